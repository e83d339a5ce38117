/*
 * Stand-in for angcyo's DslAdapter (served only from JitPack, which this build cannot reach): a
 * RecyclerView adapter whose rows are DslAdapterItems, each with its own layout and bind step.
 */
package com.angcyo.dsladapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class DslAdapterItem {
    open val itemLayoutId: Int = -1

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int) {}
}

class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <T : View> v(id: Int): T? = itemView.findViewById(id)

    fun rv(id: Int): RecyclerView? = v(id)
}

open class DslAdapter : RecyclerView.Adapter<DslViewHolder>() {
    val dataItems = mutableListOf<DslAdapterItem>()

    fun addLastItem(item: DslAdapterItem) {
        dataItems.add(item)
        notifyItemInserted(dataItems.size - 1)
    }

    override fun getItemCount() = dataItems.size

    override fun getItemViewType(position: Int) = dataItems[position].itemLayoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DslViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) {
        dataItems[position].onItemBind(holder, position)
    }
}
