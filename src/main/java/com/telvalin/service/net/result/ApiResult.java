/*
 * Holds a numeric status code and a message through plain getters and setters; the result classes
 * that extend it add their own payload fields.
 */
package com.telvalin.service.net.result;

/**
 * 请求结果：应答中的 resultCode 与 message。其余结果类在此之上加各自的数据。
 */
public class ApiResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
