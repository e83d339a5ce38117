/*
 * A TextView in the PFMedium font (assets/fonts/PFMedium.ttf).
 */
package com.telnevio.smartv3.view.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class PFMedium extends TextView {
    /**
     * Static, so the first constructed view loads the font and later ones reuse it.
     */
    private static Typeface typeface;

    public PFMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/PFMedium.ttf");
        }
        // Runs after the XML attributes are applied, so this font overrides any typeface set in
        // layout XML.
        setTypeface(typeface);
    }
}
