/*
 * A checked exception for failed encryption or decryption that carries an integer error code, with
 * or without the underlying cause.
 */
package com.vivo.secboxsdk;

/**
 * 加密、解密失败时抛出的异常，带错误码
 */
public class SecBoxCipherException extends Exception {

    private final int errorCode;

    public SecBoxCipherException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public SecBoxCipherException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
