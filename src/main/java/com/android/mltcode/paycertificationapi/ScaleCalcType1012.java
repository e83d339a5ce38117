/*
 * The calculator for scale device type 1012. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1012 extends BodyCompositionCalc {
    private static ScaleCalcType1012 sInstance;

    public static synchronized ScaleCalcType1012 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1012();
        }
        return sInstance;
    }
}
