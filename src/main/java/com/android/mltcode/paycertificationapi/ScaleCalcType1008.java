/*
 * The calculator for scale device type 1008. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1008 extends BodyCompositionCalc {
    private static ScaleCalcType1008 sInstance;

    public static synchronized ScaleCalcType1008 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1008();
        }
        return sInstance;
    }
}
