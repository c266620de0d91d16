/*
 * Keeps the listeners of one request and sends each lifecycle event to all of them in the order
 * they were added.
 */
package com.telvalin.service.net.callback;

import java.util.ArrayList;

public abstract class ListenerDispatcher<Response> {// 包含全部监听器的消息派发器
    /**
     * Every access is synchronized on this list, and callbacks run while the lock is held. A
     * thread adding a listener during a dispatch waits until that dispatch ends.
     */
    private final ArrayList<RequestListener> listeners = new ArrayList<RequestListener>();

    protected void addListener(RequestListener<Response> listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Reached through AbstractRequest.onStart on the thread running the worker.
     */
    void dispatchStart() {// 派发preExecute
        synchronized (listeners) {
            for (RequestListener listener : listeners)
                listener.onStart();
        }
    }

    void dispatchProgress(long transferred, long total) {
        synchronized (listeners) {
            for (RequestListener listener : listeners)
                listener.onProgress(transferred, total);
        }
    }

    /**
     * Each listener receives this dispatcher as its first argument so it can tell which request
     * finished.
     */
    void dispatchComplete(Response response, RequestResult requestResult) {//派发complete
        synchronized (listeners) {
            for (RequestListener listener : listeners) {
                //noinspection unchecked
                listener.onComplete(this, response, requestResult);
            }
        }
    }
}
