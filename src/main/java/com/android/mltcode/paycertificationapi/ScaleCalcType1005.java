/*
 * The calculator for scale device type 1005. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1005 extends BodyCompositionCalc {
    private static ScaleCalcType1005 sInstance;

    public static synchronized ScaleCalcType1005 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1005();
        }
        return sInstance;
    }
}
