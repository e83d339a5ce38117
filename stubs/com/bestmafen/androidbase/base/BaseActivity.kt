/*
 * Stand-in for bestmafen androidbase's BaseActivity (not served by any registry): an
 * AppCompatActivity that takes the mArg0..mArg3 extras, shows layoutId(), calls init(bundle) and
 * initView(), and registers itself with EventBusHub while it lives when initEvent() is true.
 */
package com.bestmafen.androidbase.base

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.android.mltcode.paycertificationapi.EventBusHub
import java.io.Serializable

abstract class BaseActivity : AppCompatActivity() {
    lateinit var mContext: Context
    var mArg0: String? = null
    var mArg1: Int = 0
    var mArg2: Parcelable? = null
    var mArg3: Serializable? = null

    abstract fun layoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)

    open fun initView() {}

    open fun initEvent(): Boolean = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        intent?.let {
            mArg0 = it.getStringExtra("mArg0")
            mArg1 = it.getIntExtra("mArg1", 0)
            mArg2 = it.getParcelableExtra("mArg2")
            mArg3 = it.getSerializableExtra("mArg3")
        }
        setContentView(layoutId())
        init(savedInstanceState)
        initView()
        if (initEvent()) EventBusHub.getInstance().register(this)
    }

    override fun onDestroy() {
        EventBusHub.getInstance().unregister(this)
        super.onDestroy()
    }
}
