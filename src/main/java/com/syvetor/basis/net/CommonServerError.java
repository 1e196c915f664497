package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * A failed call to the server: HTTP status, the server's error code and message, and the raw
 * response text.
 */
public class CommonServerError extends VolleyError {

    private int status;
    private int errorCode;
    /**
     * Kept apart from the Throwable's own message so setMessage can change what getMessage returns
     * after construction.
     */
    private String message;
    private String response;

    /**
     * The message stays null until setMessage is called; status and error code stay 0 until set.
     */
    public CommonServerError() {
    }

    public CommonServerError(String detail) {
        super(detail);
        this.message = detail;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
