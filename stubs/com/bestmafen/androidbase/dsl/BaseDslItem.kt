/*
 * Stand-in for bestmafen androidbase's BaseDslItem (not served by any registry): a DslAdapter row
 * that shows layoutId(), binds with bindView then initView, and registers with EventBusHub for
 * its @EventTag handlers when initEvent is true.
 */
package com.bestmafen.androidbase.dsl

import com.android.mltcode.paycertificationapi.EventBusHub
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder

abstract class BaseDslItem : DslAdapterItem() {
    open val initEvent: Boolean = false

    abstract fun layoutId(): Int

    open fun bindView(itemHolder: DslViewHolder) {}

    open fun initView() {}

    override val itemLayoutId: Int get() = layoutId()

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int) {
        bindView(itemHolder)
        initView()
        if (initEvent) EventBusHub.getInstance().register(this)
    }
}
