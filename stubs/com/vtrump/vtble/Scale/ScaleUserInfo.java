/*
 * Stand-in for the scale vendor's SDK user (com.vtrump.vtble.Scale.ScaleUserInfo), which no
 * registry serves: height in cm, age in years (months / 100 for user types 4 and 5) and user type
 * 0 to 5, read through the members BodyCompositionCalc calls.
 */
package com.vtrump.vtble.Scale;

public class ScaleUserInfo {
    private final double height;
    private final double age;
    private final int userType;

    public ScaleUserInfo(double height, double age, int userType) {
        this.height = height;
        this.age = age;
        this.userType = userType;
    }

    public double iOO88l18() {
        return height;
    }

    public double O8() {
        return age;
    }

    public int xi1xO() {
        return userType;
    }
}
