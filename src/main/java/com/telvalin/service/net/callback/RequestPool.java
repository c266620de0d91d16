/*
 * Limits how many requests run at once. Enqueued requests wait in pending until a slot is free,
 * each started request runs on its own new thread, and each finish pulls the next one from the
 * queue. All changes to both queues happen under the pool's lock.
 */
package com.telvalin.service.net.callback;

import java.util.Iterator;
import java.util.Vector;

class RequestPool {// 请求池
    private final Vector<Request> pending = new Vector<>();
    private final Vector<Request> running = new Vector<>();
    private final int maxConcurrent;

    RequestPool(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
    }

    synchronized void enqueue(Request request) {//排队
        pending.add(request);

        startPending();
    }

    synchronized void cancelRequest(Request request) {//取消
        // A request still pending is dropped here and never executes, so its listeners get neither
        // onStart nor onComplete. A running request is stopped through its own cancel.
        pending.remove(request);

        request.cancel();
    }

    /**
     * Runs with the pool lock held, called from enqueue or onFinished. With a cap of 3, one
     * running and four pending, two are started and two stay queued.
     */
    private void startPending() {//执行
        if (running.size() >= maxConcurrent)
            return;

        if (pending.isEmpty())
            return;

        Iterator<Request> iterator = pending.iterator();

        while (iterator.hasNext()) {
            Request request = iterator.next();
            iterator.remove();
            running.add(request);

            runRequest(request);

            if (running.size() >= maxConcurrent)
                break;
        }
    }

    private void runRequest(final Request request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new RequestWorker(request).execute();//worker
                } catch (Throwable t) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
                } finally {
                    // The finally block frees the slot even when the worker throws; without it the
                    // pool would stay full and stop starting requests.
                    onFinished(request);
                }
            }
        }).start();
    }

    private synchronized void onFinished(Request request) {//完成
        running.remove(request);
        startPending();
    }
}
