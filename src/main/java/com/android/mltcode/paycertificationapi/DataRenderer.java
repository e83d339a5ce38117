/*
 * Base of the chart renderers: the viewport they draw into.
 */
package com.android.mltcode.paycertificationapi;

public abstract class DataRenderer {
    protected ViewPortHandler mViewPortHandler;

    public DataRenderer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }
}
