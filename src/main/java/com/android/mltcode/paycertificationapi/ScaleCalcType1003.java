/*
 * The calculator for scale device type 1003. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1003 extends BodyCompositionCalc {
    private static ScaleCalcType1003 sInstance;

    public static synchronized ScaleCalcType1003 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1003();
        }
        return sInstance;
    }
}
