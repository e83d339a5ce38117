/*
 * The application: creates the shared parts and sets them going when the process starts.
 */
package com.telnevio.smartv3

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.biz.voice.ai.WebSocketManager
import com.telnevio.smartv3.biz.wa.WAManager
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.initializer.BleInitializer

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MyDb.init(this)
        BleInitializer.init()
        WebSocketManager.init(this)
        WAManager.init(this)
    }
}
