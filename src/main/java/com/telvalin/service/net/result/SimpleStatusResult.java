/*
 * Stands alone instead of extending ApiResult and names its code field resultCode, so Gson fills
 * it straight from a reply's resultCode key by field name.
 */
package com.telvalin.service.net.result;

/**
 * 由 Gson 按整个应答填写的结果：{resultCode, message}（data 不读）。
 */
public class SimpleStatusResult {
    private int resultCode;
    private String message;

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
}
