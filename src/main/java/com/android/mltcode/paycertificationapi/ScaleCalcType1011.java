/*
 * The calculator for scale device type 1011. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1011 extends BodyCompositionCalc {
    private static ScaleCalcType1011 sInstance;

    public static synchronized ScaleCalcType1011 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1011();
        }
        return sInstance;
    }
}
