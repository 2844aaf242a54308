package com.cynolio.relx.relx.host;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * The host: Robolectric, with the backend stand-in started once per run, before the app is created, and the app's
 * base-URL setting pointed at it. Data directory: -Dstart.data (default: a new temporary one, which tests fill);
 * the stand-in's request log is the file named by the relx.backend.log property.
 */
public class HostRunner extends RobolectricTestRunner {

    private static BackendServer server;

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startBackend();
    }

    static synchronized void startBackend() {
        if (server != null) {
            return;
        }
        try {
            String data = System.getProperty("start.data");
            File dir = data != null ? new File(data) : Files.createTempDirectory("backend-data").toFile();
            File log = File.createTempFile("backend", ".log");
            server = new BackendServer(dir, 0, log).start();
            System.setProperty("relx.backend.data", dir.getAbsolutePath());
            System.setProperty("relx.backend.log", log.getAbsolutePath());
            System.setProperty("relx.api.base", server.baseUrl());
            System.setProperty("relx.web.base", server.baseUrl().replaceAll("/$", ""));
            System.setProperty("relx.store.base", server.baseUrl());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
