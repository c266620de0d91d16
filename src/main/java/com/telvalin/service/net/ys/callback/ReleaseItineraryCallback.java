/*
 * Two-method listener: onSuccess receives a ReleaseItineraryResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.ReleaseItineraryResponse;

public interface ReleaseItineraryCallback {
    void onSuccess(ReleaseItineraryResponse response);

    void onError(int errorCode, String errorMessage);
}
