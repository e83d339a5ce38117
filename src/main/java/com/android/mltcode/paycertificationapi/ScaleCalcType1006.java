/*
 * The calculator for scale device type 1006. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1006 extends BodyCompositionCalc {
    private static ScaleCalcType1006 sInstance;

    public static synchronized ScaleCalcType1006 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1006();
        }
        return sInstance;
    }
}
