/*
 * The calculator for scale device type 1001. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1001 extends BodyCompositionCalc {
    private static ScaleCalcType1001 sInstance;

    public static synchronized ScaleCalcType1001 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1001();
        }
        return sInstance;
    }
}
