/*
 * An image to preview; path is the file that gets decoded.
 */
package chat.icloudsoft.userwebchatlib.bean;

public class ImageBean {

    public String path;
    public String imgPositionFlag;
}
