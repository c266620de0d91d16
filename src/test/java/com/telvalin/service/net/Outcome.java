package com.telvalin.service.net;

import com.telvalin.service.StubBackend;

/**
 * What a ServiceApiClient callback reported: success with a value, or failure with code and
 * message.
 */
class Outcome<T> {
    boolean done;
    boolean success;
    T value;
    int code;
    String message;

    void succeed(T value) {
        this.value = value;
        success = true;
        done = true;
    }

    void succeed() {
        succeed(null);
    }

    void fail(int code, String message) {
        this.code = code;
        this.message = message;
        done = true;
    }

    /** waits for the callback (running the main looper) and returns this */
    Outcome<T> await() throws Exception {
        StubBackend.await(() -> done);
        return this;
    }
}
