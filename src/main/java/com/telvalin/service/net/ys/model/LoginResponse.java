package com.telvalin.service.net.ys.model;

/**
 * 注册或登录的应答：Gson 按整个应答 {resultCode, message, data{userId, token}} 填写。
 */
public class LoginResponse {
    private int resultCode;
    private String message;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A refused login carries no data; an empty DataBean (userId 0, token null) is returned then,
     * so RegisterOrLoginRequest still hands the server's resultCode and message on.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int userId;
        private String token;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
