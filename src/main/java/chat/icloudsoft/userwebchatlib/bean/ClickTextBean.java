package chat.icloudsoft.userwebchatlib.bean;

public class ClickTextBean {
}
