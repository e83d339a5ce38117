/*
 * The calculator for scale device type 1020. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1020 extends BodyCompositionCalc {
    private static ScaleCalcType1020 sInstance;

    public static synchronized ScaleCalcType1020 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1020();
        }
        return sInstance;
    }
}
