/*
 * Result listener with two outcomes: success carries a GetDriverUnexpiredItineraryResponse, and
 * failure carries an int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.GetDriverUnexpiredItineraryResponse;

public interface GetDriverUnexpiredItineraryCallback {

    void onSuccess(GetDriverUnexpiredItineraryResponse response);

    void onError(int errorCode, String errorMessage);

}
