/*
 * A TextView in the DINCondBold font (assets/fonts/DINCondBold.ttf).
 */
package com.telnevio.smartv3.view.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DINCondBold extends TextView {
    /**
     * Shared by all instances, so the font file is read from assets only once per process.
     */
    private static Typeface typeface;

    public DINCondBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINCondBold.ttf");
        }
        // Runs after super has applied the XML attributes, so this font replaces any typeface
        // those attributes set.
        setTypeface(typeface);
    }
}
