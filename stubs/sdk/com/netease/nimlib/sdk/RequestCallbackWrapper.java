// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.RequestCallbackWrapper: one callback for
// the outcome of a request, with the result code (200 on success), the result and any exception.
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> {

    public abstract void onResult(int code, T result, Throwable exception);
}
