/*
 * One element of a watch face dial (time, steps, heart rate …).
 */
package com.telnevio.smartv3.view.dial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DialElementView extends ImageView {
    public DialElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
