/*
 * Two-method listener: onSuccess receives a RefuseInvitationResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.RefuseInvitationResponse;

public interface RefuseInvitationCallback {
    void onSuccess(RefuseInvitationResponse response);

    void onError(int errorCode, String errorMessage);
}
