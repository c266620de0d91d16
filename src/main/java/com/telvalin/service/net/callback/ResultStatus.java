/*
 * Status a RequestResult can carry, from a successful parse to a cancellation or a rejected token.
 */
package com.telvalin.service.net.callback;

public enum ResultStatus {
    SUCCESS,
    FAILED,
    CANCEL,
    TOKEN_ERROR
}
