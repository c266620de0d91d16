/*
 * Receives the outcome of a call: either the parsed result or the FaceException that stopped it.
 */
package com.telvalin.service.ui.face;

/**
 * 结果回调
 */

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(FaceException exception);
}
