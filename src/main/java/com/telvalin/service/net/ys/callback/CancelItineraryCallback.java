/*
 * Two-method listener: onSuccess receives a CancelItineraryResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.CancelItineraryResponse;

public interface CancelItineraryCallback {
    void onSuccess(CancelItineraryResponse response);

    void onError(int errorCode, String errorMessage);
}
