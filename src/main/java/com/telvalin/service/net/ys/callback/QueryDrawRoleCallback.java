/*
 * Two-method listener: onSuccess receives a QueryDrawRoleResponse, and onError receives an int
 * code and a message.
 */
package com.telvalin.service.net.ys.callback;

import com.telvalin.service.net.ys.model.QueryDrawRoleResponse;

public interface QueryDrawRoleCallback {

    void onSuccess(QueryDrawRoleResponse response);

    void onError(int errorCode, String errorMessage);
}
