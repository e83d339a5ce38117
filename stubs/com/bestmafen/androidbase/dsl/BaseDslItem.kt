/*
 * Stand-in for bestmafen androidbase's BaseDslItem (not served by any registry): a DslAdapter row
 * that shows layoutId(), binds with bindView then initView, and registers with EventBusHub for
 * its @EventTag handlers when initEvent is true, for as long as its view is attached.
 */
package com.bestmafen.androidbase.dsl

import android.view.View
import com.android.mltcode.paycertificationapi.EventBusHub
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder

abstract class BaseDslItem : DslAdapterItem() {
    open val initEvent: Boolean = false

    abstract fun layoutId(): Int

    open fun bindView(itemHolder: DslViewHolder) {}

    open fun initView() {}

    override val itemLayoutId: Int get() = layoutId()

    private val busLink = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) =
            EventBusHub.getInstance().register(this@BaseDslItem)

        override fun onViewDetachedFromWindow(v: View) =
            EventBusHub.getInstance().unregister(this@BaseDslItem)
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int) {
        bindView(itemHolder)
        initView()
        if (initEvent) {
            if (itemHolder.itemView.isAttachedToWindow) EventBusHub.getInstance().register(this)
            itemHolder.itemView.removeOnAttachStateChangeListener(busLink)
            itemHolder.itemView.addOnAttachStateChangeListener(busLink)
        }
    }
}
