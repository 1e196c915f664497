package com.yao.guang.base.net;

import com.android.volley.VolleyError;

/**
 * The server answered, but with an error code and message instead of data.
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    /**
     * This hides Throwable's own message. getMessage() returns only this field, which is null
     * until setMessage is called.
     */
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
