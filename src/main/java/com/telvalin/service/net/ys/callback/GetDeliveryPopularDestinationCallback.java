/*
 * Result listener with two outcomes: success carries a GetDeliveryPopularDestinationResponse, and
 * failure carries an int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.GetDeliveryPopularDestinationResponse;

public interface GetDeliveryPopularDestinationCallback {

    void onSuccess(GetDeliveryPopularDestinationResponse response);

    void onError(int errorCode, String errorMessage);

}
