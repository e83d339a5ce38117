/*
 * Stand-in for the maker's network library logging interceptor (not served by any registry),
 * handing on to okhttp's HttpLoggingInterceptor. Its member names are the ones the app's code
 * calls: the logger `i8O.i8O` and the level setter `xlOOOlO`.
 */
package com.telnevio.androidnetworklib

import okhttp3.Interceptor
import okhttp3.Response

class HttpLoggingInterceptor(logger: i8O) : Interceptor {
    /** Where log lines go. */
    fun interface i8O {
        fun log(message: String)

        companion object {
            /** The platform log. */
            @JvmField
            val i8O = i8O { okhttp3.logging.HttpLoggingInterceptor.Logger.DEFAULT.log(it) }
        }
    }

    enum class Level(val okhttpLevel: okhttp3.logging.HttpLoggingInterceptor.Level) {
        BODY(okhttp3.logging.HttpLoggingInterceptor.Level.BODY)
    }

    private val delegate = okhttp3.logging.HttpLoggingInterceptor { logger.log(it) }

    /** Sets how much of each call is logged. */
    fun xlOOOlO(level: Level) {
        delegate.level = level.okhttpLevel
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
