package com.melnovan.core.http.core.exception;

/**
 * A response whose envelope reports a failure, with the server's code and message.
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
