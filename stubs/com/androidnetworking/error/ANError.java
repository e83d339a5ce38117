/*
 * Stand-in for Fast Android Networking's error (not served by any registry): what went wrong.
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorDetail;

    public ANError(String errorDetail) {
        super(errorDetail);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
