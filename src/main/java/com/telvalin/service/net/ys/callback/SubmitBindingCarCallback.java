/*
 * Two-method listener: onSuccess receives a SubmitBindingCarResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.SubmitBindingCarResponse;

public interface SubmitBindingCarCallback {
    void onSuccess(SubmitBindingCarResponse response);

    void onError(int errorCode, String errorMessage);
}
