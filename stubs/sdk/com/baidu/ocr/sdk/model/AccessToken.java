// Stand-in for Baidu OCR SDK's com.baidu.ocr.sdk.model.AccessToken: the token initAccessToken
// hands back. The stand-in OCR service never grants one (see OCR).
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
