/*
 * A small dialog with a title, a message and a left and a right button. A button's listener
 * returns true to close the dialog.
 */
package com.android.mltcode.paycertificationapi

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.telnevio.smartv3.R

class MeasurementPopup @JvmOverloads constructor(
    context: Context,
    @LayoutRes layout: Int = R.layout.pop_measurement
) {
    private val contentView: View = LayoutInflater.from(context).inflate(layout, null)
    private val dialog = Dialog(context).apply { setContentView(contentView) }

    private fun text(id: Int): TextView? = contentView.findViewById(id)

    fun setTitle(@StringRes title: Int) {
        text(R.id.tv_title)?.setText(title)
    }

    fun setMessage(@StringRes message: Int) {
        text(R.id.tv_message)?.setText(message)
    }

    fun setMessage(message: String) {
        text(R.id.tv_message)?.text = message
    }

    fun setCancelable(cancelable: Boolean) = dialog.setCancelable(cancelable)

    fun setLeftButton(@StringRes label: Int, listener: () -> Boolean) =
        setButton(R.id.btn_left, label, listener)

    fun setRightButton(@StringRes label: Int, listener: () -> Boolean) =
        setButton(R.id.btn_right, label, listener)

    private fun setButton(id: Int, @StringRes label: Int, listener: () -> Boolean) {
        text(id)?.apply {
            setText(label)
            setOnClickListener { if (listener()) dismiss() }
        }
    }

    fun getLeftButtonView(): View? = contentView.findViewById(R.id.btn_left)

    /** Sets the dialog's window animation style; null keeps the default. */
    fun applyStyle(style: Int?) {
        style?.let { dialog.window?.setWindowAnimations(it) }
    }

    fun show() = dialog.show()

    /** Shows the popup over the anchor's window. */
    fun showAt(anchor: View) = dialog.show()

    fun dismiss() = dialog.dismiss()
}
