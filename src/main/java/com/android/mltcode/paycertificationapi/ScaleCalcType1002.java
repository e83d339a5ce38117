/*
 * The calculator for scale device type 1002. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1002 extends BodyCompositionCalc {
    private static ScaleCalcType1002 sInstance;

    public static synchronized ScaleCalcType1002 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1002();
        }
        return sInstance;
    }
}
