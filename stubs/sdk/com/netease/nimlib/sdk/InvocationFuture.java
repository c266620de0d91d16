// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.InvocationFuture: the pending result of a
// service call, handed to the callback set on it.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallbackWrapper<T> callback);
}
