/*
 * The application: creates the shared parts and sets them going when the process starts.
 */
package com.telnevio.smartv3

import android.app.Application
import com.blankj.utilcode.util.Utils

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
