/*
 * The blood glucose bands (mmol/L), ascending, with the colour each is drawn in.
 */
package com.telnevio.smartv3.model

import android.graphics.Color
import com.android.mltcode.paycertificationapi.BloodGlucoseSegment

val bloodGlucoseSegments: List<BloodGlucoseSegment> = listOf(
    BloodGlucoseSegment(0f, 3.9f, Color.rgb(255, 152, 0)),
    BloodGlucoseSegment(3.9f, 7.8f, Color.rgb(76, 175, 80)),
    BloodGlucoseSegment(7.8f, 11.1f, Color.rgb(255, 235, 59)),
    BloodGlucoseSegment(11.1f, 33.3f, Color.rgb(244, 67, 54))
)
