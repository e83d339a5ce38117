/*
 * The calculator for scale device type 1015. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1015 extends BodyCompositionCalc {
    private static ScaleCalcType1015 sInstance;

    public static synchronized ScaleCalcType1015 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1015();
        }
        return sInstance;
    }
}
