/*
 * Stand-in for Fast Android Networking's parsed-reply listener (not served by any registry).
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
