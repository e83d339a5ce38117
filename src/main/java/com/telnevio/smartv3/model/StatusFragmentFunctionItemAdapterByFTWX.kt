/*
 * Shows the status card's rows; tapping a row opens its detail screen.
 */
package com.telnevio.smartv3.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnevio.smartv3.R

/**
 * The adapter keeps the list it was given and never changes it. The same context inflates the rows
 * and starts each row's detail screen.
 */
class StatusFragmentFunctionItemAdapterByFTWX(
    private val list: List<StatusFragmentFunctionItemDataByFTWX>,
    private val context: Context
) : RecyclerView.Adapter<StatusFragmentFunctionItemAdapterByFTWX.Holder>() {

    /**
     * The six views are looked up once per inflated row, so each id must exist in ftwx_status_item
     * or creating the holder fails.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val title: TextView = view.findViewById(R.id.tv_title)
        val time: TextView = view.findViewById(R.id.tv_time)
        val value: TextView = view.findViewById(R.id.tv_value)
        val unit: TextView = view.findViewById(R.id.tv_unit)
        val bmi: TextView = view.findViewById(R.id.tv_bmi)
    }

    override fun getItemCount() = list.size

    /**
     * parent supplies the layout parameters, but attachToRoot is false because the RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.ftwx_status_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        holder.time.text = item.time
        holder.value.text = item.value
        holder.unit.text = item.unit
        holder.bmi.text = item.bmi
        // Both branches are set because rows are reused. GONE rather than INVISIBLE means a row
        // without BMI keeps no space for it.
        holder.bmi.visibility = if (item.showBmi) View.VISIBLE else View.GONE
        // Each bind replaces the old listener, so a reused row opens the intent of the item it now
        // shows.
        holder.itemView.setOnClickListener { context.startActivity(item.intent) }
    }
}
