/*
 * The calculator for scale device type 1007. No formulas of this device are known to the app, so it
 * computes what BodyCompositionCalc does.
 */
package com.android.mltcode.paycertificationapi;

public class ScaleCalcType1007 extends BodyCompositionCalc {
    private static ScaleCalcType1007 sInstance;

    public static synchronized ScaleCalcType1007 getInstance() {
        if (sInstance == null) {
            sInstance = new ScaleCalcType1007();
        }
        return sInstance;
    }
}
