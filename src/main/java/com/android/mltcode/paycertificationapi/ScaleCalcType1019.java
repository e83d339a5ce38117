/*
 * The calculator for scale device type 1019. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1019 extends BodyCompositionCalc {
    private static ScaleCalcType1019 sInstance;

    public static synchronized ScaleCalcType1019 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1019();
        }
        return sInstance;
    }
}
