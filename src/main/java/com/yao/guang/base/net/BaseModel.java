package com.yao.guang.base.net;

/**
 * Base of the models a server answer is parsed into: whether the call succeeded, and the server's
 * error code when it did not.
 */
public class BaseModel {

    /**
     * Until the setters run, success is false and code is 0.
     */
    private boolean success;
    private int code;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
