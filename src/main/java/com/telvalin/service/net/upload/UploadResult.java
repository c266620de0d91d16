/*
 * Has no setters, so its fields come from Gson parsing the reply; keys missing from the JSON leave
 * them 0 or null.
 */
package com.telvalin.service.net.upload;

/**
 * 上传应答 {resultCode, message, data}：data 为文件存放后的地址
 */
public class UploadResult {

    private int resultCode;
    private String message;
    private String data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
