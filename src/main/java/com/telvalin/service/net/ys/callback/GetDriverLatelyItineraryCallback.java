/*
 * Result listener with two outcomes: success carries a GetDriverLatelyItineraryResponse, and
 * failure carries an int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.GetDriverLatelyItineraryResponse;

public interface GetDriverLatelyItineraryCallback {

    void onSuccess(GetDriverLatelyItineraryResponse response);

    void onError(int errorCode, String errorMessage);

}
