/*
 * One row of a clickable message; link is null for plain text.
 */
package chat.icloudsoft.userwebchatlib.bean;

public class ClickTextBean {

    public String text;
    public String link;
}
