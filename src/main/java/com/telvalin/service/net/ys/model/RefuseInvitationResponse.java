package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/refuseInvitation (拒绝邀请).
 * Only resultCode and message are read.
 */
public class RefuseInvitationResponse {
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
