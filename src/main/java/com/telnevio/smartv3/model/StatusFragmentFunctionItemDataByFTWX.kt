/*
 * One row of the status card: icon, title, time and value of the latest reading, its unit, the
 * detail screen it opens, and for weight the BMI.
 */
package com.telnevio.smartv3.model

import android.content.Intent

data class StatusFragmentFunctionItemDataByFTWX(
    val icon: Int,
    val title: String,
    val time: String,
    val value: String,
    val unit: String,
    val intent: Intent,
    val bmi: String = "",
    val showBmi: Boolean = false
)
