/*
 * Unchecked, so it can pass through stream or callback code without throws clauses. The server's
 * code is kept apart from the message handed to RuntimeException.
 */
package com.daldalio.xgjframe.exception;

/**
 * 接口返回的业务错误：code不为200时由BaseGsonResponseBodyConverter抛出，
 * errorCode为服务端返回的code，message为服务端的提示
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
