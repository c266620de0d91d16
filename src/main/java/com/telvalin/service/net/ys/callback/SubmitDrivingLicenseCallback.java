/*
 * Result listener with two outcomes: success carries a SubmitDrivingLicenseResponse, and failure
 * carries an int code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.SubmitDrivingLicenseResponse;

public interface SubmitDrivingLicenseCallback {
    void onSuccess(SubmitDrivingLicenseResponse response);

    void onError(int errorCode, String errorMessage);
}
