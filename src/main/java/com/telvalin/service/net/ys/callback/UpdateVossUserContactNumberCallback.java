/*
 * Result listener with two outcomes: success carries an UpdateVossUserContactNumberResponse, and
 * failure carries an int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.UpdateVossUserContactNumberResponse;

public interface UpdateVossUserContactNumberCallback {
    void onSuccess(UpdateVossUserContactNumberResponse response);

    void onError(int errorCode, String errorMessage);
}
