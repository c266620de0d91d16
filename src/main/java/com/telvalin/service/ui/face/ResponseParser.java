/*
 * Turns a raw response string into a result of type T, or throws FaceException when it cannot.
 */
package com.telvalin.service.ui.face;

/**
 * 格式数据
 */

public interface ResponseParser<T> {
    T parse(String response) throws FaceException;
}
