package com.melnovan.core.http.core.exception;

import java.io.IOException;

/**
 * The server answered with an HTTP error status.
 */
public class StatusCodeException extends IOException {

    private final String url;
    private final int statusCode;

    public StatusCodeException(String url, int statusCode) {
        super("HTTP " + statusCode + " " + url);
        this.url = url;
        this.statusCode = statusCode;
    }

    public String getUrl() {
        return url;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
