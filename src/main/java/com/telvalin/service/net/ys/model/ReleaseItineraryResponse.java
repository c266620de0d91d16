package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/releaseRoute (发布行程).
 * Only resultCode and message are read.
 */
public class ReleaseItineraryResponse {
    private Object data;
    private String message;
    private int resultCode;

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }
}
