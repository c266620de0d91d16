// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.Observer: receives events the IM service
// reports.
package com.netease.nimlib.sdk;

public interface Observer<T> {

    void onEvent(T t);
}
