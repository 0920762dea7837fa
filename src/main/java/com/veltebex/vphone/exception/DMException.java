/*
 * An SDK error with a numeric code. Wrapping another exception reuses its message and sets the
 * code to 3.
 */
package com.veltebex.vphone.exception;

/**
 * SDK错误：错误码与说明（见DMErrorReturn）
 */
public class DMException extends Exception {

    private final int code;

    public DMException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public DMException(Exception cause) {
        super(cause.getMessage(), cause);
        this.code = 3;
    }

    @Override
    public String toString() {
        return "DMException{code=" + code + ", msg=" + getMessage() + "}";
    }
}
