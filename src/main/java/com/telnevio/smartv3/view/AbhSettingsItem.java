/*
 * One row of a settings screen.
 */
package com.telnevio.smartv3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AbhSettingsItem extends LinearLayout {
    /**
     * This two-argument constructor is the one the layout inflater calls for a view declared in
     * XML.
     */
    public AbhSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
