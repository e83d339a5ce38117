/*
 * The calculator for scale device type 1014. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1014 extends BodyCompositionCalc {
    private static ScaleCalcType1014 sInstance;

    public static synchronized ScaleCalcType1014 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1014();
        }
        return sInstance;
    }
}
