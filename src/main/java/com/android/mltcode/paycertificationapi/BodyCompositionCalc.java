/*
 * Turns one scale reading (weight, impedance and a third raw value) plus a user's height, age and
 * type into a filled ScaleInfo of BMI, reference ranges, body values and a status code. Callers
 * obtain the shared instance with createForType, may call one init method to set a mode flag and a
 * fresh ScaleInfo, then call parseScaleData. parseScaleData copies its inputs into the public
 * fields, and every range and value getter reads those fields, so the getters only give meaningful
 * results after a parse or buildScaleInfo. Rejected input is reported through ilO1l8x8 codes, and
 * values that do not apply are written as -10000.
 */
package com.android.mltcode.paycertificationapi;

import android.text.TextUtils;
import android.util.Log;

import com.vtrump.vtble.Scale.ScaleInfo;
import com.vtrump.vtble.Scale.ScaleUserInfo;

/**
 * Every field is public and mutable, and one instance is reused across readings. Each parse
 * overwrites the inputs, and nothing in this class sets a mode flag back to false once an init
 * method has set it.
 */
public class BodyCompositionCalc
{
    /**
     * This is the shared instance handed out by createForType. resetInstance clears it.
     */
    public static BodyCompositionCalc instance = null;
    /**
     * Read from userInfo.iOO88l18(). calcBmi divides by height squared and multiplies by 10000, so
     * the formulas treat it as centimetres.
     */
    public double height;
    /**
     * Set by initAdvancedInfo. In parseScaleData it counts as a mode flag in both flag checks.
     */
    public boolean hasAdvancedInfo;
    public double weight;
    /**
     * Measured in years. The infant checks use fractions of a year up to 0.42.
     */
    public double age;
    /**
     * Holds the result of the current reading. An init method replaces it, or parseScaleData does
     * when no mode flag is set.
     */
    public ScaleInfo scaleInfo;
    /**
     * This is a mode flag set by initForMale. The gender-dependent ranges use the isMale() method
     * instead, which reads userType and not this field.
     */
    public boolean isMale;
    public boolean hasFatInfo;
    /**
     * parseScaleData accepts values 0 to 5. isMale() treats 0 and 2 as male, and 4 and 5 select
     * the infant BMI tables.
     */
    public int userType;
    public double impedance;
    /**
     * Stores the third measurement argument of parseScaleData.
     */
    public double boneMassRaw;
    public boolean hasFullInfo = false;
    public boolean hasRawBytes = false;
    /**
     * Cleared at the start of every parse and set by the device-specific or zero-impedance checks.
     * When set, it produces code 4008.
     */
    public boolean impedanceInvalid = false;
    public boolean hasWeightOnly = false;

    /**
     * After this call, the default branch of createForType builds a new base instance instead of
     * reusing the previous one.
     */
    public static void resetInstance() {
        instance = null;
    }

    // Infant reference rows for user type 4, indexed by (int) (age * 100)
    public double[][] bmiTableType4 = {
            {10.2, 11.1, 14.8, 16.3, 18.1},
            {11.3, 12.4, 16.3, 17.8, 19.4},
            {12.5, 13.7, 17.8, 19.4, 21.1},
            {13.1, 14.3, 18.4, 20.0, 21.8},
            {13.4, 14.5, 18.7, 20.3, 22.1},
            {13.5, 14.7, 18.8, 20.5, 22.3},
            {13.6, 14.7, 18.8, 20.5, 22.3},
            {13.7, 14.8, 18.8, 20.5, 22.3},
            {13.6, 14.7, 18.7, 20.4, 22.2},
            {13.6, 14.7, 18.6, 20.3, 22.1},
            {13.5, 14.6, 18.5, 20.1, 22.0},
            {13.4, 14.5, 18.4, 20, 21.8},
            {13.4, 14.4, 18.2, 19.8, 21.6},
            {13.3, 14.3, 18.1, 19.7, 21.5},
            {13.2, 14.2, 18, 19.6, 21.3},
            {13.1, 14.1, 17.8, 19.4, 21.2},
            {13.1, 14, 17.7, 19.3, 21.0},
            {13.0, 13.9, 17.6, 19.1, 20.9},
            {12.9, 13.9, 17.5, 19, 20.8},
            {12.9, 13.8, 17.4, 18.9, 20.7},
            {12.8, 13.7, 17.3, 18.8, 20.6},
            {12.8, 13.7, 17.2, 18.7, 20.5},
            {12.7, 13.6, 17.2, 18.7, 20.4},
            {12.7, 13.6, 17.1, 18.6, 20.3},
            {12.7, 13.6, 17.0, 18.5, 20.3},
            {12.8, 13.8, 17.3, 18.8, 20.5},
            {12.8, 13.7, 17.3, 18.8, 20.5},
            {12.7, 13.7, 17.2, 18.7, 20.4},
            {12.7, 13.6, 17.2, 18.7, 20.4},
            {12.7, 13.6, 17.1, 18.6, 20.3},
            {12.6, 13.6, 17.1, 18.6, 20.2},
            {12.6, 13.5, 17.1, 18.5, 20.2},
            {12.5, 13.5, 17, 18.5, 20.1},
            {12.5, 13.5, 17, 18.5, 20.1},
            {12.5, 13.4, 17, 18.4, 20},
            {12.4, 13.4, 16.9, 18.4, 20},
            {12.4, 13.4, 16.9, 18.4, 20},
            {12.4, 13.3, 16.9, 18.3, 19.9},
            {12.3, 13.3, 16.8, 18.3, 19.9},
            {12.3, 13.3, 16.8, 18.3, 19.9},
            {12.3, 13.2, 16.8, 18.2, 19.9},
            {12.2, 13.2, 16.8, 18.2, 19.9},
            {12.2, 13.2, 16.8, 18.2, 19.8}};

    // Infant reference rows for user type 5, indexed by (int) (age * 100)
    public double[][] bmiTableType5 = {
            {10.1, 11.1, 14.6, 16.1, 17.7},
            {10.8, 12, 16, 17.5, 19.1},
            {11.8, 13, 17.3, 19, 20.7},
            {12.4, 13.6, 17.9, 19.7, 21.5},
            {12.7, 13.9, 18.3, 20, 22},
            {12.9, 14.1, 18.4, 20.2, 22.2},
            {13.0, 14.1, 18.5, 20.3, 22.3},
            {13.0, 14.2, 18.5, 20.3, 22.3},
            {13.0, 14.1, 18.4, 20.2, 22.2},
            {12.9, 14.1, 18.3, 20.1, 22.1},
            {12.9, 14.0, 18.2, 19.9, 21.9},
            {12.8, 13.9, 18.0, 19.8, 21.8},
            {12.7, 13.8, 17.9, 19.6, 21.6},
            {12.6, 13.7, 17.7, 19.5, 21.4},
            {12.6, 13.6, 17.6, 19.3, 21.3},
            {12.5, 13.5, 17.5, 19.2, 21.1},
            {12.4, 13.5, 17.4, 19.1, 21},
            {12.4, 13.4, 17.3, 18.9, 20.9},
            {12.3, 13.3, 17.2, 18.8, 20.8},
            {12.3, 13.3, 17.1, 18.8, 20.7},
            {12.2, 13.2, 17, 18.7, 20.6},
            {12.2, 13.2, 17, 18.6, 20.5},
            {12.2, 13.1, 16.9, 18.5, 20.4},
            {12.2, 13.1, 16.9, 18.5, 20.4},
            {12.1, 13.1, 16.8, 18.4, 20.3},
            {12.4, 13.3, 17.1, 18.7, 20.6},
            {12.3, 13.3, 17, 18.7, 20.6},
            {12.3, 13.3, 17, 18.6, 20.5},
            {12.3, 13.3, 17, 18.6, 20.5},
            {12.3, 13.2, 17, 18.6, 20.4},
            {12.3, 13.2, 16.9, 18.5, 20.4},
            {12.2, 13.2, 16.9, 18.5, 20.4},
            {12.2, 13.2, 16.9, 18.5, 20.4},
            {12.2, 13.1, 16.9, 18.5, 20.3},
            {12.2, 13.1, 16.8, 18.5, 20.3},
            {12.1, 13.1, 16.8, 18.4, 20.3},
            {12.1, 13.1, 16.8, 18.4, 20.3},
            {12.1, 13.1, 16.8, 18.4, 20.3},
            {12.1, 13, 16.8, 18.4, 20.3},
            {12, 13, 16.8, 18.4, 20.3},
            {12, 13, 16.8, 18.2, 19.9},
            {12, 13, 16.8, 18.4, 20.4},
            {12, 12.9, 16.8, 18.4, 20.4}};

    /**
     * Validates the reading in a fixed order and returns scaleInfo with an ilO1l8x8 code: 4006 for
     * a bad age, height or type, 4013 for a bad weight, 4008 for a bad impedance, 4007 for a BMI
     * outside 10 to 60. Plausible adult readings get ranges, a heart-rate zone and body values.
     * Ages above 0.42 and up to 10 with types below 4 take a reduced child path, and infant types
     * take a baby path. The fields are overwritten before any check, so later getter calls see
     * this reading even when it is rejected.
     */
    public ScaleInfo parseScaleData(ScaleUserInfo userInfo, double weight, double impedance,double boneRaw,String deviceModeName) {
        // Cleared here so that an invalid impedance from the previous reading cannot reject this
        // one.
        impedanceInvalid = false;
        // For "fat12" devices, the values 16777215 and 0 mark the impedance as invalid.
        if ("fat12".equals(deviceModeName)) {
            if (impedance == 16777215 || impedance == 0) {
                impedanceInvalid = true;
            }
        }
        // For "advxhsic" devices, only impedances from 300 to 4000 inclusive are accepted.
        if ("advxhsic".equals(deviceModeName)) {
            if (impedance < 300 || impedance > 4000) {
                impedanceInvalid = true;
            }
        }
        // If no init method ran, a fresh result object is created here. Otherwise the object
        // created by the init method is reused and filled in further.
        if (!hasRawBytes && !hasFullInfo && !hasWeightOnly && !hasFatInfo && !hasAdvancedInfo) {
            scaleInfo = new ScaleInfo();
        }
        // Without user info, only code 4004 is written through Oi, and control falls through to
        // the final return with nothing else set.
        if (userInfo == null) {
            scaleInfo.Oi(4004);
        } else {
            // The inputs are stored before validation because calcBmi, fillScaleInfo and every
            // range getter read these fields, not parameters.
            height = userInfo.iOO88l18();
            age = userInfo.O8();
            userType = userInfo.xi1xO();
            this.weight = weight;
            this.impedance = impedance;
            this.boneMassRaw = boneRaw;
            scaleInfo.lO(age);
            scaleInfo.l1O(userType);
            scaleInfo.Oxli((int) height);
            scaleInfo.xi1xO(weight);
            // For infant types under one year old, a fixed 15 is written in place of the
            // calculated BMI.
            if (isInfantSpecialType()) {
                scaleInfo.lx(15);
            } else {
                scaleInfo.lx(calcBmi());
            }
            // In any mode with a flag set, a nonzero ll1() ends the parse early, so the result
            // holds only age, type, height, weight and BMI.
            if (hasFatInfo || hasWeightOnly || hasFullInfo || hasRawBytes || hasAdvancedInfo || isMale) {
                Log.e("0000Calc", "parse: " + scaleInfo.ll1());
                if (scaleInfo.ll1() != 0) {
                    return scaleInfo;
                }
            }
            // Infant user types need an age in (0, 0.42]
            if (userType >= 4 && (!(age * 100 > 0) || !(age * 100 <= 42))) {
                // For example, type 4 at age 0.5 gives 50, which is above 42, so code 4006 is set
                // and nothing further is filled.
                scaleInfo.ilO1l8x8(4006);
                return scaleInfo;
            }
            // After the infant check above, this is true for every type below 4 whose age is
            // outside (0, 0.42], and for infant types with a valid age. A type-0 user aged 0.3
            // fails it and gets 4006 at the else branch.
            if (!(age * 100 > 0) || !(age * 100 <= 42) || userType >= 4) {
                // The reference ranges are written before the weight, height and impedance checks,
                // so the results with codes 4013, 4006, 4008 and 4007 still carry them.
                fillScaleInfo();
                // isInfantAgeValid is true for types below 4 aged over 0.42 and up to 10, and
                // those readings take the child branch. Everything else continues here, for
                // example a type-0 user aged 8 goes to the child branch and one aged 30 stays
                // here.
                if (!isInfantAgeValid()) {
                    // The upper weight limit is 250 for "xhtjhw" devices and 180 for all others.
                    int maxWeight = TextUtils.equals("xhtjhw", deviceModeName) ? 250 : 180;
                    // Weight-only mode skips both the baby shortcut and the weight bounds.
                    if (!hasWeightOnly) {
                        // Infant types reaching here are aged in (0, 0.42]. They get a BMI of 15
                        // and code 0, and every body value is set to -10000 in baby mode.
                        if (isInfantSpecialType()) {
                            scaleInfo.lx(15);
                            scaleInfo.ilO1l8x8(0);
                            markOtherDataInvalid("baby");
                            return scaleInfo;
                        }
                        // Weights from 25 to maxWeight inclusive pass. For example, 20 kg on a
                        // non-"xhtjhw" device gets 4013.
                        if (weight < 25 || weight > maxWeight) {
                            scaleInfo.ilO1l8x8(4013);
                            return scaleInfo;
                        }
                    }
                    // In full-info or weight-only mode with a nonzero ll1(), the ranges are
                    // written again, no body values are computed, and no new code is set.
                    if ((hasFullInfo || hasWeightOnly) && scaleInfo.ll1() != 0) {
                        fillScaleInfo();
                    } else if (height < 10 || height > 226) {
                        scaleInfo.ilO1l8x8(4006);
                    } else if (age <= 0 || age > 150) {
                        scaleInfo.ilO1l8x8(4006);
                    } else if (userType > 5 || userType < 0) {
                        scaleInfo.ilO1l8x8(4006);
                    } else {
                        // The heart-rate zone and the raw impedance are written before the
                        // impedance test, so they also appear in results with code 4008.
                        scaleInfo.ixOil8xO(getHeartRateZone());
                        scaleInfo.llx(this.impedance);
                        // Only when not in full-info mode, an impedance of 0 or 65535 also counts
                        // as invalid.
                        if(!hasFullInfo) {
                            if (this.impedance == 0 || this.impedance == 65535) {
                                impedanceInvalid = true;
                            }
                        }
                        // An invalid impedance takes priority over a BMI outside the range, so
                        // only one of the codes 4008 and 4007 is ever set.
                        if (impedanceInvalid) {
                            scaleInfo.ilO1l8x8(4008);
                        } else if (!hasWeightOnly && isOutOfRange(calcBmi())) {
                            scaleInfo.ilO1l8x8(4007);
                        } else {
                            // Base weight and obesity level are always written on this path. The
                            // remaining values depend on the condition below.
                            scaleInfo.il11Oix(getBaseWeight());
                            scaleInfo.li18(getObesityLevel().i);
                            // The base getDefaultBodyFatBase returns -10000, so for it this block
                            // is skipped and the body-value slots keep whatever they held.
                            if (scaleInfo.ll1() == 0 && getDefaultBodyFatBase() > 0) {
                                scaleInfo.il1ix1iil(getDefaultBodyFatBase());
                                scaleInfo.x18(getBodyFatMass());
                                scaleInfo.xiixO8(getUnsetCodeF());
                                scaleInfo.lli(getUnsetCodeG());
                                scaleInfo.xxO8(getDefaultUserType());
                                scaleInfo.xlxlli(getMusclePercent());
                                scaleInfo.ix(getMuscleMass());
                                scaleInfo.llxOill(getSubcutaneousFatDefault());
                                scaleInfo.OxOxxO(getUnsetCodeC());
                                scaleInfo.OOOiO1l(getUnsetCodeJ());
                                scaleInfo.xi8ix(getUnsetCodeK());
                                scaleInfo.OOlix8iil(getUnsetCodeE());
                                scaleInfo.lxi81(getUnsetCodeI());
                                scaleInfo.liiiO1x(getLeanMassBase());
                                scaleInfo.xOliO88ll(getUnsetCodeM());
                                scaleInfo.xxiilllOl(getUnsetCodeB());
                                scaleInfo.Ox(getUnsetCodeL());
                                scaleInfo.Oix8i(getImpedanceDefault());
                                scaleInfo.i1xli1ll(getUnsetCodeH());
                                scaleInfo.Ox11O1(getUnsetCodeD());
                                scaleInfo.O1O11(getInvalidBodyShape().m);
                                scaleInfo.iO1xl(getInvalidNutritionState().j);
                                scaleInfo.OxxliOOl(getUnsetCodeA());
                            }
                            return scaleInfo;
                        }
                    }
                } else {
                    // Child path: BMI is written, the nutrition state is set to invalid, and code
                    // 0 is set, then replaced by 4007 if BMI is outside 10 to 60. The body values
                    // are then cleared to -10000.
                    scaleInfo.lx(calcBmi());
                    scaleInfo.iO1xl(getInvalidNutritionState().j);
                    scaleInfo.ilO1l8x8(0);
                    if (isOutOfRange(calcBmi())) {
                        scaleInfo.ilO1l8x8(4007);
                    }
                    markOtherDataInvalid("child");
                }
            } else {
                // Reached only by types below 4 aged in (0, 0.42], which are treated as an invalid
                // age.
                scaleInfo.ilO1l8x8(4006);
            }
        }
        return scaleInfo;
    }

    /**
     * Forwards to parseScaleData with 0 as the bone raw value.
     */
    public ScaleInfo parseWithDefaultBoneRaw(ScaleUserInfo userInfo, double weight, double impedance, String deviceModeName) {
        return parseScaleData(userInfo, weight, impedance, 0, deviceModeName);
    }

    /**
     * BMI values from 10 to 60 inclusive count as in range.
     */
    public final boolean isOutOfRange(double bmi) {
        return bmi > 60 || bmi < 10;
    }

    /**
     * Overwrites every body-value slot with -10000. "baby" also clears iO1xl, the slot that
     * receives the nutrition state at other points. Any other string behaves like "child", and
     * type must not be null because equals is called on it.
     */
    public final void markOtherDataInvalid(String type) {
        CalcLogger.i("0000Calc","makeOtherDataInvalid: ");
        if (type.equals("baby")) {
            scaleInfo.iO1xl(-10000);
        }
        scaleInfo.il1ix1iil(-10000.0);
        scaleInfo.x18(-10000.0);
        scaleInfo.xiixO8(-10000.0);
        scaleInfo.lli(-10000.0);
        scaleInfo.xxO8(-10000.0);
        scaleInfo.xlxlli(-10000.0);
        scaleInfo.ix(-10000.0);
        scaleInfo.llxOill(-10000.0);
        scaleInfo.OxOxxO(-10000.0);
        scaleInfo.OOOiO1l(-10000);
        scaleInfo.xi8ix(-10000);
        scaleInfo.OOlix8iil(-10000);
        scaleInfo.lxi81(-10000.0);
        scaleInfo.liiiO1x(-10000.0);
        scaleInfo.xOliO88ll(-10000.0);
        scaleInfo.xxiilllOl(-10000.0);
        scaleInfo.Ox(-10000.0);
        scaleInfo.Oix8i(-10000.0);
        scaleInfo.i1xli1ll(-10000.0);
        scaleInfo.Ox11O1(-10000.0);
        scaleInfo.O1O11(-10000);
        scaleInfo.il11Oix(-10000.0);
        scaleInfo.OxxliOOl(-10000);
    }

    /**
     * Multiplies a factor by height in metres squared: 24.2 for types 0 and 2, otherwise 20. For
     * example, a male at 175 cm gives 24.2 × 3.0625 ≈ 74.11. The float literal adds a tiny
     * rounding error.
     */
    public double getBasalMetabolism() {
        return (isMale() ? 24.2f : 20) * height * height / 10000;
    }

    /**
     * Bands are chosen by BMI with inclusive upper bounds. For example, 22.86 falls in the band at
     * or below 24 and gives NORMAL, and a BMI of exactly 28 gives OVERNUTRITION.
     */
    public ScaleInfo.b getNutritionState() {
        double bmi = calcBmi();
        if (bmi <= 16) {
            return ScaleInfo.b.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        }
        if (bmi <= 17.5) {
            return ScaleInfo.b.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        }
        if (bmi <= 18.5) {
            return ScaleInfo.b.VT_NUTRITRUE_STATE_MALNUTRITION;
        }
        if (bmi <= 24) {
            return ScaleInfo.b.VT_NUTRITRUE_STATE_NORMAL;
        }
        if (bmi <= 28) {
            return ScaleInfo.b.VT_NUTRITRUE_STATE_OVERNUTRITION;
        }
        return ScaleInfo.b.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
    }

    /**
     * Used on the parse path to fill the nutrition-state slot when no real state is calculated.
     */
    public ScaleInfo.b getInvalidNutritionState() {
        return ScaleInfo.b.VT_NUTRITRUE_STATE_INVALID;
    }

    public ScaleInfo.a getInvalidBodyShape() {
        return ScaleInfo.a.VT_BODY_SHAPE_INVALID;
    }

    /**
     * -10000 is the same marker that markOtherDataInvalid writes. parseScaleData copies this and
     * the similar getters below into ScaleInfo only when getDefaultBodyFatBase() is positive.
     */
    public int getUnsetCodeA() {
        return -10000;
    }

    public double getUnsetCodeB() {
        return -10000;
    }

    public double getUnsetCodeC() {
        return -10000;
    }

    public double getUnsetCodeD() {
        return -10000;
    }

    public int getUnsetCodeE() {
        return -10000;
    }

    public double getDefaultUserType() {
        return -10000;
    }

    public double getUnsetCodeF() {
        return -10000;
    }

    public double getUnsetCodeG() {
        return -10000;
    }

    public double getUnsetCodeH() {
        return -10000;
    }

    public double getUnsetCodeI() {
        return -10000;
    }

    public int getUnsetCodeJ() {
        return -10000;
    }

    public int getUnsetCodeK() {
        return -10000;
    }

    public double getUnsetCodeL() {
        return -10000;
    }

    public double getUnsetCodeM() {
        return -10000;
    }

    public double getImpedanceDefault() {
        return -10000;
    }

    /**
     * Delegates to getBaseWeight, so any change to the base weight moves this value too.
     */
    public double getLeanMassBase() {
        return getBaseWeight();
    }

    /**
     * Written to il11Oix on the parse path, and used as the reference and divisor in
     * getObesityLevel.
     */
    public double getBaseWeight() {
        return -10000;
    }

    public double getMusclePercent() {
        return -10000;
    }

    public double getSubcutaneousFatDefault() {
        return -10000;
    }

    /**
     * This value gates the body-value block in parseScaleData and is the percentage that
     * getBodyFatMass applies to weight.
     */
    public double getDefaultBodyFatBase() {
        return -10000;
    }

    /**
     * Treats the base as a percentage of weight. For example, 20 at 70 kg gives 14.
     */
    public double getBodyFatMass() {
        return getDefaultBodyFatBase() * weight / 100;
    }

    /**
     * Same percentage-of-weight pattern. For example, 40 at 70 kg gives 28.
     */
    public double getMuscleMass() {
        return getMusclePercent() * weight / 100;
    }

    /**
     * v is the percentage by which the weight exceeds the base weight. For example, a base of 60
     * and a weight of 70 give about 16.7, which is OVERWEIGHT. INVALID is reached when the base
     * weight is the unset marker -10000, or when v is NaN, as with both values 0. A zero base with
     * a nonzero weight gives an infinite v, which falls into SEVERE or LIGHT.
     */
    public ScaleInfo.c getObesityLevel() {
        if (getBaseWeight() == -10000) {
            return ScaleInfo.c.VT_OBESITY_LEVEL_INVALID;
        }
        double v = (weight - getBaseWeight()) / getBaseWeight() * 100;
        if (v < -15) {
            return ScaleInfo.c.VT_OBESITY_LEVEL_LIGHT;
        } else if (v <= 15) {
            return ScaleInfo.c.VT_OBESITY_LEVEL_NORMAL;
        } else if (v <= 32) {
            return ScaleInfo.c.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (v <= 52) {
            return ScaleInfo.c.VT_OBESITY_LEVEL_MILD;
        } else if (v <= 74) {
            return ScaleInfo.c.VT_OBESITY_LEVEL_MODERATE;
        } else if (v > 74) {
            return ScaleInfo.c.VT_OBESITY_LEVEL_SEVERE;
        } else {
            return ScaleInfo.c.VT_OBESITY_LEVEL_INVALID;
        }
    }

    // 60% and 80% of (220 - age)
    public IntRange getHeartRateZone() {
        // For example, age 30 gives 190 and a zone of 114 to 152. The int casts truncate, so 0.6 ×
        // 185 = 111.0 stays 111 and fractional results are rounded down.
        double heartRate = 220 - this.age;
        return new IntRange((int) (0.6 * heartRate), (int) (heartRate * 0.8));
    }

    /**
     * Reads height, weight, age and userType, so it must run after those fields are set. Infant
     * types get only the bone range and their two BMI-table rows. All others get the full set of
     * gender- and age-dependent ranges.
     */
    public final void fillScaleInfo() {
        scaleInfo.xOi118li(getBoneRangeByBmi());
        if (isInfantSpecialType()) {
            scaleInfo.l81Oi(getBmiPercentRow());
            scaleInfo.OiiO11i(getScaledBmiRow());
        } else {
            scaleInfo.l81Oi(getBmiRanges());
            scaleInfo.OiiO11i(getMuscleRange2());
            scaleInfo.Oix1i(getMuscleRatios());
            scaleInfo.Ox18l8Ol(getMuscleRange());
            scaleInfo.l81x88li(getFatRanges());
            scaleInfo.OxO8ix(getBodyFatRange());
            scaleInfo.xOl(getProteinRange());
            scaleInfo.xlxi(getBoneMassRange());
            scaleInfo.l18l1OxlO(getWaterRange());
            scaleInfo.i8Oi1l8(getFatMassRange());
            scaleInfo.Olx(getWaterPercentRange());
            scaleInfo.x8xl(getBoneRange());
            scaleInfo.OixO8O8O(getLeanBodyRange());
            scaleInfo.O1x8(getBodyWaterRange());
            scaleInfo.Oxx(getWeightRangeByGender());
            scaleInfo.ilxOxi1x(getBoneMassRanges());
            scaleInfo.l88iOx11x(getIdealWeightRange());
            scaleInfo.x18lOi8x(getFatPercentRanges());
            scaleInfo.OlOOi8O8(getAgeRange());
            scaleInfo.xiOOlx(getScoreLevels());
        }
    }

    /**
     * These are the fixed BMI band edges that this class also uses for non-infant users.
     */
    public double[] getBmiRanges() {
        return new double[]{0, 18.5, 24, 28, 42};
    }

    public double[] getMuscleRatios() {
        return new double[]{0, 18.5, 25, 30, 45};
    }

    /**
     * Gives the weights at BMI 18.5 and 25 for the current height, plus 1.5 times the upper one.
     * For example, at 170 cm the raw values are 53.465, 72.25 and 108.375 before
     * ValueRounder.round.
     */
    public double[] getBoneRangeByBmi() {
        double min = 18.5 * Math.pow(height / 100, 2);
        double max = 25 * Math.pow(height / 100, 2);
        return new double[]{0, ValueRounder.round(min, 1), ValueRounder.round(max, 1), ValueRounder.round(max * 1.5, 1)};
    }

    /**
     * The band is chosen by weight and gender, and buildRange3 leaves the two bounds unrounded.
     * For example, a male at 70 kg gets {0, 2.0, 6.0, 9.0}.
     */
    public double[] getBoneRange() {
        if (isMale()) {
            if (weight < 60) {
                return buildRange3(0.5, 4.5);
            } else if (weight < 75) {
                return buildRange3(2.0, 6.0);
            } else {
                return buildRange3(2.5, 7.5);
            }
        } else {
            if (weight < 45) {
                return buildRange3(0.5, 3.0);
            } else if (weight < 60) {
                return buildRange3(1.8f, 4.2f);
            } else {
                return buildRange3(2.0, 6.5);
            }
        }
    }

    public double[] getLeanBodyRange() {
        return new double[]{0, 10, 15, 23};
    }

    public double[] getBodyWaterRange() {
        return new double[]{0, 10, 15, 22.5};
    }

    /**
     * Uses the split at 19 years and builds the array with buildPercentRange, whose last element
     * is 1.5 times the upper bound.
     */
    public double[] getBoneMassRange() {
        if (isMale()) {
            if (age < 19) {
                return buildPercentRange(30, 75);
            } else {
                return buildPercentRange(25, 55);
            }
        }
        if (age < 19) {
            return buildPercentRange(25, 65);
        }
        return buildPercentRange(20, 55);
    }

    /**
     * Each bound is a fraction of the weight. For example, an adult male at 70 kg gets raw bounds
     * of about 12.43 and 27.34, and the last element is 1.5 times the upper bound. The float
     * literals add small errors before rounding.
     */
    public double[] getBoneMassRanges() {
        if (isMale()) {
            if (age < 19) {
                return buildPercentRange(0.213f * weight, 0.5325f * weight);
            } else {
                return buildPercentRange(0.1775f * weight, 0.3905f * weight);
            }
        } else {
            if (age < 19) {
                return buildPercentRange(0.1775f * weight, 0.4615f * weight);
            } else {
                return buildPercentRange(0.142f * weight, 0.3905f * weight);
            }
        }
    }

    /**
     * The age bands are below 19, below 41, below 61, and the rest. In every row the last entry
     * equals 1.5 times the fourth, for example 25 × 1.5 = 37.5.
     */
    public double[] getMuscleRange() {
        if (isMale()) {
            if (age < 19) {
                return new double[]{0, 9, 20, 25, 37.5};
            } else if (age < 41) {
                return new double[]{0, 10, 21, 26, 39};
            } else if (age < 61) {
                return new double[]{0, 11, 22, 27, 40.5};
            } else {
                return new double[]{0, 13, 24, 29, 43.5};
            }
        } else {
            if (age < 19) {
                return new double[]{0, 19, 33, 38, 57};
            } else if (age < 41) {
                return new double[]{0, 20, 34, 39, 58.5};
            } else if (age < 61) {
                return new double[]{0, 21, 35, 40, 60};
            } else {
                return new double[]{0, 22, 36, 41, 61.5};
            }
        }
    }

    /**
     * max holds the weight at BMI 18.5 and min the weight at BMI 24, so the array still ascends.
     * For example, at 170 cm the raw values are 53.465, 69.36 and 104.04.
     */
    public double[] getMuscleRange2() {
        double min = 18.5 * Math.pow(height / 100, 2);
        double max = 24 * Math.pow(height / 100, 2);
        return new double[]{0, ValueRounder.round(min, 1), ValueRounder.round(max, 1), ValueRounder.round(max * 1.5, 1)};
    }

    /**
     * The three bounds are fractions of the weight, chosen by gender and by the age bands 19, 41
     * and 61, and the last element is 1.5 × c. For example, a male aged 30 at 70 kg gets raw
     * values of about 7, 14.7, 18.2 and 27.3.
     */
    public double[] getFatRanges() {
        double a;
        double b;
        double c;
        if (isMale()) {
            if (age < 19) {
                a = 0.09f * weight;
                b = 0.2f * weight;
                c = 0.25 * weight;
            } else if (age < 41) {
                a = 0.1f * weight;
                b = 0.21f * weight;
                c = 0.26f * weight;
            } else if (age < 61) {
                a = 0.11f * weight;
                b = 0.22f * weight;
                c = 0.27f * weight;
            } else {
                a = 0.13f * weight;
                b = 0.23f * weight;
                c = 0.29f * weight;
            }
        } else {
            if (age < 19) {
                a = 0.19f * weight;
                b = 0.33f * weight;
                c = 0.38f * weight;
            } else if (age < 41) {
                a = 0.2f * weight;
                b = 0.34f * weight;
                c = 0.39f * weight;
            } else if (age < 61) {
                a = 0.21f * weight;
                b = 0.35f * weight;
                c = 0.4f * weight;
            } else {
                a = 0.22f * weight;
                b = 0.36f * weight;
                c = 0.41f * weight;
            }
        }
        return new double[]{0, ValueRounder.round(a, 1), ValueRounder.round(b, 1), ValueRounder.round(c, 1), ValueRounder.round(c * 1.5, 1)};
    }

    /**
     * Constant bounds by gender and the split at 19 years, passed through buildPercentRange.
     */
    public double[] getFatMassRange() {
        if (isMale()) {
            if (age < 19) {
                return buildPercentRange(10.75, 46.875);
            } else {
                return buildPercentRange(15.625, 34.375);
            }
        } else {
            if (age < 19) {
                return buildPercentRange(15.625, 40.625);
            } else {
                return buildPercentRange(12.5, 34.375);
            }
        }
    }

    public int[] getScoreLevels() {
        return new int[]{0, 60, 70, 80, 90, 100};
    }

    public double[] getAgeRange() {
        return new double[]{0, this.age, this.age * 1.5};
    }

    public double[] getWeightRangeByGender() {
        if (isMale()) {
            return new double[]{0, 49, 59, 88.5};
        } else {
            return new double[]{0, 40, 50, 75};
        }
    }

    /**
     * Like getWaterRange but with other fractions of weight. For example, an adult female at 60 kg
     * gets raw bounds of 7.5 and 20.625.
     */
    public double[] getWaterPercentRange() {
        if (isMale()) {
            if (age < 19) {
                return buildPercentRange(0.1075f * weight, weight * 0.46875);
            } else {
                return buildPercentRange(0.15625 * weight, 0.34375 * weight);
            }
        } else {
            if (age < 19) {
                return buildPercentRange(0.15625 * weight, 0.40625 * weight);
            } else {
                return buildPercentRange(0.125 * weight, 0.34375 * weight);
            }
        }
    }

    /**
     * Here a, b and c descend, unlike the other ranges, and buildRange5 appends 1.5 × c. For
     * example, a male aged 25 at 70 kg gets raw values of about 61.32, 57.4, 53.9 and 80.85.
     */
    public double[] getFatPercentRanges() {
        double a, b, c;
        if (isMale()) {
            if (age < 19) {
                a = 0.88f * weight;
                b = 0.83f * weight;
                c = 0.78f * weight;
            } else if (age < 31) {
                a = 0.876f * weight;
                b = 0.82f * weight;
                c = 0.77f * weight;
            } else if (age < 41) {
                a = 0.87f * weight;
                b = 0.816f * weight;
                c = 0.77f * weight;
            } else if (age < 61) {
                a = 0.866f * weight;
                b = 0.81f * weight;
                c = 0.766f * weight;
            } else {
                a = 0.86f * weight;
                b = 0.806f * weight;
                c = 0.76f * weight;
            }
        } else {
            if (age < 19) {
                a = 0.85f * weight;
                b = 0.78f * weight;
                c = 0.736f * weight;
            } else if (age < 31) {
                a = 0.846f * weight;
                b = 0.77f * weight;
                c = 0.73f * weight;
            } else if (age < 41) {
                a = 0.84f * weight;
                b = 0.766f * weight;
                c = 0.726f * weight;
            } else if (age < 61) {
                a = 0.836f * weight;
                b = 0.76f * weight;
                c = 0.72f * weight;
            } else {
                a = 0.83f * weight;
                b = 0.756f * weight;
                c = 0.716f * weight;
            }
        }
        return buildRange5(a, b, c);
    }

    /**
     * These bands split at 19, 30, 50 and 70 years, unlike the 19, 31, 41 and 61 splits used in
     * the other getters. The result is {0, value, 1.5 × value}.
     */
    public double[] getIdealWeightRange() {
        double value;
        if (isMale()) {
            if (age < 19) {
                value = 1620;
            } else if (age < 30) {
                value = 1560;
            } else if (age < 50) {
                value = 1561;
            } else if (age < 70) {
                value = 1501;
            } else {
                value = 1398;
            }
        } else {
            if (age < 19) {
                value = 1265;
            } else if (age < 30) {
                value = 1298;
            } else if (age < 50) {
                value = 1302;
            } else if (age < 70) {
                value = 1242;
            } else {
                value = 1035;
            }
        }
        return new double[]{0, value, value * 1.5};
    }

    /**
     * Two bounds as fractions of weight, chosen by gender and the age bands 19, 31, 41 and 61. The
     * last element from buildRange4 is 1.5 × b.
     */
    public double[] getProteinRange() {
        double a, b;
        if (isMale()) {
            if (age < 19) {
                a = 0.57f * weight;
                b = 0.62f * weight;
            } else if (age < 31) {
                a = 0.565f * weight;
                b = 0.615f * weight;
            } else if (age < 41) {
                a = 0.56f * weight;
                b = 0.61f * weight;
            } else if (age < 61) {
                a = 0.555f * weight;
                b = 0.605f * weight;
            } else {
                a = 0.55f * weight;
                b = 0.6f * weight;
            }
        } else {
            if (age < 19) {
                a = 0.54f * weight;
                b = 0.6f * weight;
            } else if (age < 31) {
                a = 0.535f * weight;
                b = 0.595f * weight;
            } else if (age < 41) {
                a = 0.53f * weight;
                b = 0.59f * weight;
            } else if (age < 61) {
                a = 0.525f * weight;
                b = 0.585f * weight;
            } else {
                a = 0.52f * weight;
                b = 0.58f * weight;
            }
        }
        return buildRange4(a, b);
    }

    /**
     * The same gender and age bands as getProteinRange, but with constant bounds in place of
     * fractions of weight.
     */
    public double[] getBodyFatRange() {
        if (isMale()) {
            if (age < 19) {
                return buildRange4(57, 62);
            } else if (age < 31) {
                return buildRange4(56.5, 61.5);
            } else if (age < 41) {
                return buildRange4(56, 61);
            } else if (age < 61) {
                return buildRange4(55.5, 60.5);
            } else {
                return buildRange4(55, 60);
            }
        } else {
            if (age < 19) {
                return buildRange4(54, 60);
            } else if (age < 31) {
                return buildRange4(53.5, 59.5);
            } else if (age < 41) {
                return buildRange4(53, 59);
            } else if (age < 61) {
                return buildRange4(52.5, 58.5);
            } else {
                return buildRange4(52, 58);
            }
        }
    }

    /**
     * Builds {0, a, b, 1.5 × b} with every entry rounded through ValueRounder.round(…, 1).
     */
    public double[] buildPercentRange(double a, double b) {
        return new double[]{0, ValueRounder.round(a, 1), ValueRounder.round(b, 1), ValueRounder.round(b * 1.5, 1)};
    }

    /**
     * Unlike buildRange4, a and b are stored unrounded. Only 1.5 × b goes through
     * ValueRounder.round.
     */
    public double[] buildRange3(double a, double b) {
        return new double[]{0, a, b, ValueRounder.round(b * 1.5, 1)};
    }

    public double[] buildRange4(double a, double b) {
        return new double[]{0, ValueRounder.round(a, 1), ValueRounder.round(b, 1), ValueRounder.round(b * 1.5, 1)};
    }

    /**
     * Adds a third bound, and the last element is derived from c.
     */
    public double[] buildRange5(double a, double b, double c) {
        return new double[]{0, ValueRounder.round(a, 1), ValueRounder.round(b, 1), ValueRounder.round(c, 1), ValueRounder.round(c * 1.5, 1)};
    }

    /**
     * The bounds are fractions of weight by gender and the split at 19 years. For example, an
     * adult male at 80 kg gets raw bounds of 20 and 44 before rounding.
     */
    public double[] getWaterRange() {
        if (isMale()) {
            if (age < 19) {
                return buildPercentRange(0.3f * weight, weight * 0.75);
            } else {
                return buildPercentRange(0.25 * weight, 0.55f * weight);
            }
        } else {
            if (age < 19) {
                return buildPercentRange(0.25 * weight, 0.65f * weight);
            } else {
                return buildPercentRange(0.2f * weight, 0.55f * weight);
            }
        }
    }

    /**
     * Converts each value to a percentage of the current weight. For example, 14 at 70 kg gives
     * 20, and a weight of 0 yields infinite or NaN entries.
     */
    public double[] toWeightPercent(double[] ranges) {
        double[] result = new double[ranges.length];
        for (int i = 0; i < ranges.length; i++) {
            result[i] = ranges[i] * 100 / weight;
        }
        return result;
    }

    /**
     * True for types 4 and 5 aged at least 0 and under 1. It selects the fixed BMI of 15 and the
     * table rows.
     */
    public final boolean isInfantSpecialType() {
        return (userType == 4 || userType == 5) && age >= 0 && age < 1;
    }

    /**
     * The row index is the age times 100, truncated. For example, type 4 at age 0.05 uses row 5,
     * and the first entry is set to 0 and the last to 1.5 times its value. Indexes outside 0 to 42
     * get all -10000. A type other than 4 or 5 starts from a zero row.
     */
    public double[] getBmiPercentRow() {
        double[] row = new double[5];
        int index = (int) (age * 100);
        if (index >= 0 && index <= 42) {
            if (userType == 4) row = bmiTableType4[index];
            if (userType == 5) row = bmiTableType5[index];
            row = ValueRounder.replaceAt(row, 0, 0);
            row = ValueRounder.replaceAt(row, row.length - 1, row[row.length - 1] * 1.5);
        } else {
            row[0] = -10000;
            row[1] = -10000;
            row[2] = -10000;
            row[3] = -10000;
            row[4] = -10000;
        }
        return row;
    }

    /**
     * Turns each table BMI into a weight at the current height by multiplying by (height/100)².
     * For example, 18.8 at 60 cm gives 6.768. The index check is repeated so that out-of-range
     * ages stay at -10000 instead of being scaled.
     */
    public final double[] getScaledBmiRow() {
        double[] row = getBmiPercentRow();
        double[] result = new double[row.length];
        int index = (int) (age * 100);
        if (index >= 0 && index <= 42) {
            for (int i = 0; i < row.length; i++) {
                result[i] = row[i] * height * height / 10000;
            }
        } else {
            result[0] = -10000;
            result[1] = -10000;
            result[2] = -10000;
            result[3] = -10000;
            result[4] = -10000;
        }
        return result;
    }

    /**
     * Reverses toWeightPercent by treating each entry as a percentage of weight. For example, 20
     * at 70 kg gives 14.
     */
    public double[] scaleToWeight(double[] ranges) {
        double[] result = new double[ranges.length];
        for (int i = 0; i < ranges.length; i++) {
            result[i] = ranges[i] * weight / 100;
        }
        return result;
    }

    /**
     * Uses none of its arguments. It only sets the mode flag and a fresh result object, and
     * returns this so parseScaleData can be chained.
     */
    public BodyCompositionCalc initWithRawBytes(ScaleUserInfo userInfo, byte[] bytes) {
        scaleInfo = new ScaleInfo();
        hasRawBytes = true;
        return this;
    }

    public BodyCompositionCalc initWithWeightOnly(ScaleUserInfo userInfo, double weight, double impedance) {
        hasWeightOnly = true;
        scaleInfo = new ScaleInfo();
        return this;
    }

    public BodyCompositionCalc initWithFatInfo(ScaleUserInfo userInfo, double weight, double impedance) {
        hasFatInfo = true;
        scaleInfo = new ScaleInfo();
        return this;
    }

    /**
     * Sets the isMale field, which parseScaleData treats as a mode flag. The gender ranges still
     * follow userType through isMale().
     */
    public BodyCompositionCalc initForMale(ScaleUserInfo userInfo, double weight, double impedance) {
        isMale = true;
        scaleInfo = new ScaleInfo();
        return this;
    }

    /**
     * None of the measurement arguments are stored. Only the full-info flag and a fresh result
     * object are set.
     */
    public BodyCompositionCalc initWithFullInfo(ScaleUserInfo userInfo, double weight, int nutritionState, int heartState, int fatGrade, int musclePercent, int subcutaneousFat, int visceralFatGrade, boolean needHeartRate) {
        scaleInfo = new ScaleInfo();
        hasFullInfo = true;
        return this;
    }

    public BodyCompositionCalc initAdvancedInfo(ScaleUserInfo userInfo, double weight, double impedance) {
        hasAdvancedInfo = true;
        scaleInfo = new ScaleInfo();
        return this;
    }

    public boolean isAdvancedType() {
        return userType > 1;
    }

    /**
     * True only for types below 4 aged above 0.42 and up to 10. These readings take the child path
     * in parseScaleData.
     */
    public final boolean isInfantAgeValid() {
        return userType < 4 && age > 0.42 && age <= 10;
    }

    public boolean isMale() {
        return userType == 0 || userType == 2;
    }

    /**
     * Computes weight in kg divided by height in metres squared. For example, 70 kg at 175 cm
     * gives 700000 / 30625 ≈ 22.86. A height of zero or less returns 0, which isOutOfRange then
     * rejects.
     */
    public double calcBmi() {
        CalcLogger.d("0000Calc","calcBmi: Height "+ height);
        if (height <= 0) {
            return 0;
        }
        return weight * 10000 / (height * height);
    }

    /**
     * Listed codes replace the shared instance with that type's getInstance() result. Codes not
     * listed, such as 1010 or 1017, reuse whatever instance is already stored, which can be a
     * type-specific one from an earlier call. A base instance is created only when none exists.
     */
    public static BodyCompositionCalc createForType(int type) {
        Log.d("0000calc",""+type);
        switch (type) {
            case 1000:
                instance = ScaleCalcType1000.getInstance();
                return instance;
            case 1001:
                instance = ScaleCalcType1001.getInstance();
                return instance;
            case 1002:
                instance = ScaleCalcType1002.getInstance();
                return instance;
            case 1003:
                instance = ScaleCalcType1003.getInstance();
                return instance;
            case 1004:
                instance = ScaleCalcType1004.getInstance();
                return instance;
            case 1005:
                instance = ScaleCalcType1005.getInstance();
                return instance;
            case 1006:
                instance = ScaleCalcType1006.getInstance();
                return instance;
            case 1007:
                instance = ScaleCalcType1007.getInstance();
                return instance;
            case 1008:
                instance = ScaleCalcType1008.getInstance();
                return instance;
            case 1009:
                instance = ScaleCalcType1009.getInstance();
                return instance;
            case 1011:
                instance = ScaleCalcType1011.getInstance();
                return instance;
            case 1012:
                instance = ScaleCalcType1012.getInstance();
                return instance;
            case 1013:
                instance = ScaleCalcType1013.getInstance();
                return instance;
            case 1014:
                instance = ScaleCalcType1014.getInstance();
                return instance;
            case 1015:
                instance = ScaleCalcType1015.getInstance();
                return instance;
            case 1016:
                instance = ScaleCalcType1016.getInstance();
                return instance;
            case 1018:
                instance = ScaleCalcType1018.getInstance();
                return instance;
            case 1019:
                instance = ScaleCalcType1019.getInstance();
                return instance;
            case 1020:
                instance = ScaleCalcType1020.getInstance();
                return instance;
            default:
                if(instance==null) {
                    instance = new BodyCompositionCalc();
                }
                return instance;
        }
    }

    /**
     * Fills a new ScaleInfo that is separate from the scaleInfo field, without any validation. A
     * null userInfo fails on the first call. It still overwrites the shared fields, so later
     * getter calls use this user and weight.
     */
    public ScaleInfo buildScaleInfo(ScaleUserInfo userInfo, double weight) {
        this.height = userInfo.iOO88l18();
        this.age = userInfo.O8();
        this.userType = userInfo.xi1xO();
        this.weight = weight;
        ScaleInfo info = new ScaleInfo();
        info.ili1ii1();
        info.xi1xO(weight);
        info.lx(calcBmi());
        info.OiiO11i(getMuscleRange2());
        info.l81Oi(getBmiRanges());
        info.ixOil8xO(getHeartRateZone());
        info.li18(getObesityLevel().i);
        info.il11Oix(getBasalMetabolism());
        info.iO1xl(getNutritionState().j);
        return info;
    }

    /**
     * A plain pair of int bounds used for the heart-rate zone. The constructor does not check that
     * min is at most max.
     */
    public static class IntRange {
        public int min;
        public int max;

        public IntRange(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }
}
