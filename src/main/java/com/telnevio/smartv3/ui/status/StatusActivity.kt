/*
 * The launcher: the status screen, a list of the watch's health cards (the health summary card).
 */
package com.telnevio.smartv3.ui.status

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ui.status.item.FTWXStatusFunctionsItem

/**
 * Shows one screen: a vertical list whose adapter holds a single FTWXStatusFunctionsItem.
 */
class StatusActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvStatus: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status)
        rvStatus = findViewById(R.id.rv_status)
        // A RecyclerView with no layout manager lays out no items; this one stacks them top to
        // bottom.
        rvStatus.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty, so after this call it holds exactly one item.
        rvStatus.adapter = DslAdapter().apply { addLastItem(FTWXStatusFunctionsItem()) }
    }
}
