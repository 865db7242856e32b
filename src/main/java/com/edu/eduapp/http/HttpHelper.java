package com.edu.eduapp.http;

import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.function.other.face.HttpUtil;

/**
 * The portal API at CombAppConfig.getCombUrl(), made anew when that address changes.
 */
public class HttpHelper {
    private static HttpService service;
    private static String baseUrl;

    /**
     * Synchronized so two threads cannot build two services at once.
     */
    public static synchronized HttpService getInstance() {
        String url = CombAppConfig.getCombUrl();
        // A changed address builds a new service; callers should not keep the old one.
        if (service == null || !url.equals(baseUrl)) {
            baseUrl = url;
            // The second argument is passed to HttpUtil.create as given.
            service = HttpUtil.create(url, 20);
        }
        return service;
    }
}
