/*
 * The calculator for scale device type 1004. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1004 extends BodyCompositionCalc {
    private static ScaleCalcType1004 sInstance;

    public static synchronized ScaleCalcType1004 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1004();
        }
        return sInstance;
    }
}
