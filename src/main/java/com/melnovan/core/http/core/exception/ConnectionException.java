package com.melnovan.core.http.core.exception;

import java.io.IOException;

/**
 * The device has no network connection, so the request was not sent.
 */
public class ConnectionException extends IOException {

    public ConnectionException() {
        super("network is not connected");
    }
}
