/*
 * A ViewPager placed inside a scroll view.
 */
package com.telnevio.smartv3.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerForScrollView extends ViewPager {
    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
