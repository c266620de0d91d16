// Stand-in for Baidu OCR SDK's com.baidu.ocr.sdk.model.AccessToken: the token initAccessToken
// hands back. The stand-in OCR service grants one to every caller (see OCR).
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
