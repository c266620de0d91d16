/*
 * Callback for a request's lifecycle; only onComplete must be implemented, and start and progress
 * do nothing by default.
 */
package com.telvalin.service.net.callback;

public abstract class RequestListener<Response> {//监听器

    public void onStart() {
    }

    public void onProgress(long transferred, long total) {
    }

    public abstract void onComplete(ListenerDispatcher dispatcher, Response response,
                                    RequestResult requestResult);
}
