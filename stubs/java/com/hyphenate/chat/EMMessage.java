// Stand-in for the IM SDK chat message: a text message kept in memory; sending only stores it.
package com.hyphenate.chat;

public class EMMessage {

    /**
     * The SDK's Status also has INPROGRESS and FAIL. Here a message is only ever CREATE, or
     * SUCCESS once EMChatManager stores it.
     */
    public enum Status {
        CREATE, SUCCESS
    }

    private final String from;
    private final String to;
    private final EMMessageBody body;
    private final long msgTime = System.currentTimeMillis();
    Status status = Status.CREATE;

    private EMMessage(String from, String to, EMMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, new EMTextMessageBody(content));
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Status status() {
        return status;
    }
}
