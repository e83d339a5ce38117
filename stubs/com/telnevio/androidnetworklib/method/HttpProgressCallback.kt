/*
 * Stand-in for the maker's network library callback (not served by any registry): the result of
 * a request that reports its progress.
 */
package com.telnevio.androidnetworklib.method

abstract class HttpProgressCallback<T> {
    abstract fun handleResponse(response: T?)

    abstract fun handleError(error: String)

    /** Percent done, 0 to 100. */
    abstract fun handleProgress(progress: Int)
}
