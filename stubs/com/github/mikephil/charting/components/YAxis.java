/*
 * Stand-in for MPAndroidChart's YAxis (served only from JitPack, which this build cannot reach):
 * only the side an axis is on.
 */
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
