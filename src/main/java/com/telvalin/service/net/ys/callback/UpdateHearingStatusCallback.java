/*
 * Result listener with two outcomes: success carries an UpdateHearingStatusResponse, and failure
 * carries an int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.UpdateHearingStatusResponse;

public interface UpdateHearingStatusCallback {
    void onSuccess(UpdateHearingStatusResponse response);

    void onError(int errorCode, String errorMessage);
}
