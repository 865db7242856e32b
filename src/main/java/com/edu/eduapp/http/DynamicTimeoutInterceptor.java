/*
 * A caller adds the header "timeout", e.g. "60", and the connect, read and write timeouts all
 * become 60 seconds for that call only; other calls keep the client's values.
 */
package com.edu.eduapp.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request with the header "timeout" (seconds) gets that timeout instead of the client's.
 */
public class DynamicTimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String timeout = request.header("timeout");
        if (timeout == null) return chain.proceed(request);
        // A value that is not a whole number throws NumberFormatException here.
        int seconds = Integer.parseInt(timeout);
        // The header is removed before the request goes out, so the server never sees it.
        return chain.withConnectTimeout(seconds, TimeUnit.SECONDS)
                .withReadTimeout(seconds, TimeUnit.SECONDS)
                .withWriteTimeout(seconds, TimeUnit.SECONDS)
                .proceed(request.newBuilder().removeHeader("timeout").build());
    }
}
