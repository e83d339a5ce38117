/*
 * The calculator for scale device type 1009. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1009 extends BodyCompositionCalc {
    private static ScaleCalcType1009 sInstance;

    public static synchronized ScaleCalcType1009 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1009();
        }
        return sInstance;
    }
}
