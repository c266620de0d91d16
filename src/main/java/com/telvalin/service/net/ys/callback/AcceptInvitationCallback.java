/*
 * Two-method listener: onSuccess receives an AcceptInvitationResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.AcceptInvitationResponse;

public interface AcceptInvitationCallback {
    void onSuccess(AcceptInvitationResponse response);

    void onError(int errorCode, String errorMessage);
}
