/*
 * Checked error with a message and a code; errorCode stays -1 unless the (msg, errorCode)
 * constructor sets it, and getErrorMsg is getMessage, which for the cause-only constructor is the
 * cause's toString.
 */
package com.alderel.scsk;

/**
 * SCSK 异常类
 */
public class ScskResultException extends Exception {
    private int errorCode = -1;
    public ScskResultException(String msg) {
        super(msg);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return super.getMessage();
    }

    public ScskResultException(String msg, int errorCode) {
        super(msg);
        this.errorCode = errorCode;
    }

    public ScskResultException(String message, Throwable cause) {
        super(message, cause);
    }

    public ScskResultException(Throwable cause) {
        super(cause);
    }
}
