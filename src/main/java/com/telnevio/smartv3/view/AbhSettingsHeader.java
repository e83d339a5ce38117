/*
 * The switch row at the top of a settings screen.
 */
package com.telnevio.smartv3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AbhSettingsHeader extends LinearLayout {
    public AbhSettingsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
