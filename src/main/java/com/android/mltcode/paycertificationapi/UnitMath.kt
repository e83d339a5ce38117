/*
 * Unit conversions.
 */
package com.android.mltcode.paycertificationapi

object UnitMath {
    /**
     * Pounds in one kilogram, so 70 kg gives about 154.32 lb.
     */
    private const val LB_PER_KG = 2.2046226f

    fun kgToLb(kg: Float): Float = kg * LB_PER_KG
}
