/*
 * Two-method listener: onSuccess receives a ListOrderInvitationsResponse, and onError receives an
 * int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.ListOrderInvitationsResponse;

public interface ListOrderInvitationsCallback {
    void onSuccess(ListOrderInvitationsResponse response);

    void onError(int errorCode, String errorMessage);
}
