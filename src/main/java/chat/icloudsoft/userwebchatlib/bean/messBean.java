/*
 * Gson model of one chat message, nested as imcc, then request, then message. It is filled from
 * the JSON built by XmlTool.xml2JSON and by DbMessTransUtils.QueryMessages, so the private field
 * names must stay equal to those JSON keys.
 */
package chat.icloudsoft.userwebchatlib.bean;

public class messBean {

    private ImccBean imcc;

    public ImccBean getImcc() {
        return imcc;
    }

    public static class ImccBean {

        private RequestBean request;

        public RequestBean getRequest() {
            return request;
        }

        /**
         * Each getter returns null when its key was absent from the JSON.
         */
        public static class RequestBean {

            /**
             * These five names are also the columns that DbMessTransUtils reads back, so renaming
             * one breaks the round trip through the database.
             */
            private String positionFlag;
            private String imgPath;
            private String voiceReadFlag;
            private String sendStatus;
            private String msgID;
            private MessageBean message;

            public String getpositionFlag() {
                return positionFlag;
            }

            public String getimgPath() {
                return imgPath;
            }

            public String getvoiceReadFlag() {
                return voiceReadFlag;
            }

            public void setvoiceReadFlag(String voiceReadFlag) {
                this.voiceReadFlag = voiceReadFlag;
            }

            public String getsendStatus() {
                return sendStatus;
            }

            /**
             * SendMessage2Impl overwrites this before saving, whatever value was parsed.
             */
            public void setsendStatus(String sendStatus) {
                this.sendStatus = sendStatus;
            }

            public String getmsgID() {
                return msgID;
            }

            public MessageBean getMessage() {
                return message;
            }

            public static class MessageBean {

                private String datetime;
                private String content;

                public String getDatetime() {
                    return datetime;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
