/*
 * Holds an access token and its expires_in value parsed from a token response, plus the raw
 * response text. TokenParser fills it in, and only the token itself can be read back.
 */
package com.telvalin.service.ui.face;

/**
 * Token解析数据
 */

public class AccessToken2 {
    private String accessToken;
    private int expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    private String rawResponse;

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }
}
