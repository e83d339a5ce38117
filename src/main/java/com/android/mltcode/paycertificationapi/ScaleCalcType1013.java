/*
 * The calculator for scale device type 1013. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1013 extends BodyCompositionCalc {
    private static ScaleCalcType1013 sInstance;

    public static synchronized ScaleCalcType1013 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1013();
        }
        return sInstance;
    }
}
