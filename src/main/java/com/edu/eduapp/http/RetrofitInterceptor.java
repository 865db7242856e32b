/*
 * Logs only after the call returns, so a request that throws, e.g. with no network, is never
 * logged.
 */
package com.edu.eduapp.http;

import com.edu.eduapp.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request with the status it got.
 */
public class RetrofitInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Logged at error level with method, full URL and status, e.g. "GET …/api/banner -> 200".
        LogUtil.e("HttpHelper 请求", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
