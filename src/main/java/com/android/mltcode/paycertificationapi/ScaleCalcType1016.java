/*
 * The calculator for scale device type 1016. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1016 extends BodyCompositionCalc {
    private static ScaleCalcType1016 sInstance;

    public static synchronized ScaleCalcType1016 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1016();
        }
        return sInstance;
    }
}
