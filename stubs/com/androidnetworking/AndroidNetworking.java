/*
 * Stand-in for Fast Android Networking (not served by any registry): the request calls the app
 * makes, handing on to OkHttp and Gson. Asynchronous replies arrive on the main thread.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {
    private AndroidNetworking() {}

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }
}
