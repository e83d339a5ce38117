/*
 * The calculator for scale device type 1000. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1000 extends BodyCompositionCalc {
    private static ScaleCalcType1000 sInstance;

    public static synchronized ScaleCalcType1000 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1000();
        }
        return sInstance;
    }
}
