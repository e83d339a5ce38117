/*
 * The calculator for scale device type 1018. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1018 extends BodyCompositionCalc {
    private static ScaleCalcType1018 sInstance;

    public static synchronized ScaleCalcType1018 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1018();
        }
        return sInstance;
    }
}
