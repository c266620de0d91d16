/*
 * Outcome of the transport step: a status plus a message, created only through the package-private
 * factories that RequestWorker uses.
 */
package com.telvalin.service.net.callback;

public class RequestResult {// 请求结果包装
    private final ResultStatus status;
    private final String message;

    static RequestResult success() {
        return new RequestResult(ResultStatus.SUCCESS, "NET_SUCCESS");
    }

    static RequestResult tokenError() {
        return new RequestResult(ResultStatus.TOKEN_ERROR, "TOKEN_ERROR");
    }

    static RequestResult cancelled() {
        return new RequestResult(ResultStatus.CANCEL, "NET_CANCEL");
    }

    /**
     * Carries the worker's detail text, such as PARSE_ERROR, the HTTP code with its reason phrase,
     * or an exception class name with its message.
     */
    static RequestResult failure(String message) {
        return new RequestResult(ResultStatus.FAILED, message);
    }

    private RequestResult(ResultStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
