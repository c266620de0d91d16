package com.telvalin.service.im.model;

import java.util.List;

/**
 * Reply to /im/getChatStatus: whether a chat with an IM account can be opened, and the common
 * messages offered as quick replies in it.
 */
public class GetChatStatusResponse {
    private DataBean data;
    private String message;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private List<ImCommonMessagesBean> imCommonMessages;

        public List<ImCommonMessagesBean> getImCommonMessages() {
            return imCommonMessages;
        }

        public static class ImCommonMessagesBean {
            private String body;

            public String getBody() {
                return body;
            }
        }
    }
}
