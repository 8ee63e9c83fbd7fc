/*
 * Adds a typed data payload to ApiResponse's code and message; data stays null on replies built by
 * fail.
 */
package com.solneto.xbqsdk.net.base;

import androidx.annotation.Keep;

/**
 * A reply that carries data on success.
 */
@Keep
public class DataResponse<T> extends ApiResponse {
    private T data;

    public DataResponse() {
    }

    public DataResponse(int code, String message, T data) {
        super(code, message);
        this.data = data;
    }

    /**
     * Leaves data null; success() still reads true if code is 0.
     */
    public static <T> DataResponse<T> fail(int code, String message) {
        return new DataResponse<>(code, message, null);
    }

    public T getData() {
        return data;
    }
}
