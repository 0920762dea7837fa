/*
 * A match span from start to end; face matches also carry desc and drawable_id.
 */
package chat.icloudsoft.userwebchatlib.bean;

public class MatchBean {

    public String desc;
    public int drawable_id;
    public int start;
    public int end;
}
