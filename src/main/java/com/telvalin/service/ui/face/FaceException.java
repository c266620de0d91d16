/*
 * Exception that carries a numeric error code and message. getCause returns this class's own
 * field, so it is null unless the three-argument constructor was used. The no-argument form leaves
 * the code at 0 and the message null.
 */
package com.telvalin.service.ui.face;

/**
 * 异常数据
 */

public class FaceException extends Exception {
    private Throwable cause;
    private int errorCode;
    private String message;

    public FaceException(int errorCode, String errorMessage, Throwable e) {
        super(errorMessage, e);
        cause = e;
        this.errorCode = errorCode;
        this.message = errorMessage;
    }

    public FaceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.message = errorMessage;
    }

    public FaceException() {
        super();
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return message;
    }
}
