/*
 * A group of settings rows.
 */
package com.telnevio.smartv3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SettingsPanel extends LinearLayout {
    /**
     * LayoutInflater builds this panel through this constructor; the XML attributes go unread
     * beyond LinearLayout's own.
     */
    public SettingsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
