package com.solneto.xbqsdk.net.base;

import androidx.annotation.Keep;

/**
 * The vendor API's reply: code 0 is success, any other code comes with the server's message.
 */
@Keep
public class ApiResponse {
    public static final int SUCCESS = 0;

    private int code;
    private String message;

    public ApiResponse() {
    }

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean success() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
