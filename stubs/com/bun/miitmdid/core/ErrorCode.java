/*
 * Stand-in for the MSA device-identifier SDK's status codes (see MdidSdkHelper).
 */
package com.bun.miitmdid.core;

public final class ErrorCode {

    /** The SDK's code for an answer that reaches the listener later, after InitSdk returns. */
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;

    private ErrorCode() {
    }
}
