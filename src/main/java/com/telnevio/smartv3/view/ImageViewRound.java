/*
 * An image shown in a round frame, such as an avatar or a dial background.
 */
package com.telnevio.smartv3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewRound extends ImageView {
    public ImageViewRound(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
