package com.melnovan.core.http.api;

import java.util.HashSet;
import java.util.Set;

/**
 * Decides which failed response codes are turned into an ApiException by the response converter;
 * every other failed response reaches the caller as an ordinary result.
 */
public class ApiErrorConsumer {

    private static final ApiErrorConsumer INSTANCE = new ApiErrorConsumer();

    private final Set<String> throwCodes = new HashSet<>();

    private ApiErrorConsumer() {
    }

    public static ApiErrorConsumer getInstance() {
        return INSTANCE;
    }

    /**
     * Adds codes that are to be thrown as ApiException.
     */
    public void addThrowCodes(String... codes) {
        for (String code : codes) {
            throwCodes.add(code);
        }
    }

    public boolean shouldThrow(String code) {
        return throwCodes.contains(code);
    }
}
