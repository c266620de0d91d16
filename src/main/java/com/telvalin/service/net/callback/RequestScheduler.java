/*
 * Public entry point that sends each request to one of two static pools by its priority.
 */
package com.telvalin.service.net.callback;

public class RequestScheduler {// 请求分发器(调度器)
    private static final RequestPool lowPriorityPool = new RequestPool(3);
    private static final RequestPool defaultPool = new RequestPool(5);

    private static RequestPool poolFor(Request request) {
        return request.getPriority() == Priority.LOW ? lowPriorityPool : defaultPool;
    }

    public static void enqueue(Request request) {
        poolFor(request).enqueue(request);
    }

    /**
     * The pool is chosen from getPriority again. A request must report the same priority it had
     * when enqueued, or its pending entry is not removed.
     */
    public static void cancel(Request request) {
        poolFor(request).cancelRequest(request);
    }
}
