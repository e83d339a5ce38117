/*
 * Checks BodyCompositionCalc in three ways: the status code and values that parseScaleData returns
 * for adults, infants and children, the summary from buildScaleInfo, and which calculator
 * createForType returns for a device type code. Results are read from ScaleInfo by string key, and
 * ll1() gives the status, with 0 meaning the reading was accepted. resetInstance runs before each
 * test because createForType can hand back a shared instance, as the assertSame on 1010 shows.
 */
package com.android.mltcode.paycertificationapi

import com.vtrump.vtble.Scale.ScaleInfo
import com.vtrump.vtble.Scale.ScaleUserInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BodyCompositionCalcTest {

    private val adult = ScaleUserInfo(175.0, 30.0, 0)

    @Before
    fun reset() {
        BodyCompositionCalc.resetInstance()
    }

    /**
     * Every parse goes through a calculator from createForType(0) with the fourth number fixed at
     * 0.0. The mode string defaults to "fat12"; other modes change which impedance and weight
     * values are rejected.
     */
    private fun parse(user: ScaleUserInfo?, weight: Double, impedance: Double,
        mode: String = "fat12"): ScaleInfo =
        BodyCompositionCalc.createForType(0).parseScaleData(user, weight, impedance, 0.0, mode)

    @Test
    fun validAdultReadingGivesBmiZoneLevelsAndRanges() {
        val info = parse(adult, 70.0, 500.0)
        assertEquals(0, info.ll1())
        // 22.86 equals 70 divided by 1.75 squared.
        assertEquals(22.86, info.get("lx") as Double, 0.01)
        val zone = info.get("ixOil8xO") as BodyCompositionCalc.IntRange
        assertEquals(114, zone.min)
        assertEquals(152, zone.max)
        assertEquals(ScaleInfo.c.VT_OBESITY_LEVEL_INVALID.i, info.get("li18"))
        assertArrayEquals(doubleArrayOf(0.0, 18.5, 24.0, 28.0, 42.0),
            info.get("l81Oi") as DoubleArray, 0.0)
        // This key is -10000 in parseScaleData's result, but buildScaleInfo gives 74.11 for the
        // same user and weight.
        assertEquals(-10000.0, info.get("il11Oix") as Double, 0.0)

        val summary = BodyCompositionCalc.createForType(0).buildScaleInfo(adult, 70.0)
        assertEquals(ScaleInfo.b.VT_NUTRITRUE_STATE_NORMAL.j, summary.get("iO1xl"))
        assertEquals(74.11, summary.get("il11Oix") as Double, 0.01)
        // Only the weight differs from the summary above: 90 kg moves the state from normal to
        // severely over.
        assertEquals(ScaleInfo.b.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION.j,
            BodyCompositionCalc.createForType(0).buildScaleInfo(adult, 90.0).get("iO1xl"))
    }

    @Test
    fun eachRejectionGivesItsCode() {
        // Each case changes one input from the accepted adult reading to get its code: 4004 for a
        // null user, 4006 for age, height or third value out of range, and 4007 for a 60 cm adult.
        // Impedance gives 4008 when it is 0, 16777215, or too low for the mode; weight out of
        // bounds gives 4013.
        assertEquals(4004, parse(null, 70.0, 500.0).ll1())
        assertEquals(4006, parse(ScaleUserInfo(175.0, 200.0, 0), 70.0, 500.0).ll1())
        assertEquals(4006, parse(ScaleUserInfo(300.0, 30.0, 0), 70.0, 500.0).ll1())
        assertEquals(4006, parse(ScaleUserInfo(175.0, 30.0, 6), 70.0, 500.0).ll1())
        assertEquals(4006, parse(ScaleUserInfo(175.0, 0.3, 0), 70.0, 500.0).ll1())
        assertEquals(4007, parse(ScaleUserInfo(60.0, 30.0, 0), 30.0, 500.0).ll1())
        assertEquals(4008, parse(adult, 70.0, 0.0).ll1())
        assertEquals(4008, parse(adult, 70.0, 16777215.0).ll1())
        // The same mode rejects an impedance of 200 but accepts 500, and mode "other" rejects
        // 65535.
        assertEquals(4008, parse(adult, 70.0, 200.0, "advxhsic").ll1())
        assertEquals(0, parse(adult, 70.0, 500.0, "advxhsic").ll1())
        assertEquals(4008, parse(adult, 70.0, 65535.0, "other").ll1())
        assertEquals(4013, parse(adult, 20.0, 500.0).ll1())
        val tall = ScaleUserInfo(220.0, 30.0, 0)
        assertEquals(4013, parse(tall, 200.0, 500.0).ll1())
        // Under "xhtjhw", 200 kg for the 220 cm user passes where the default mode gives 4013, but
        // 260 kg still fails.
        assertEquals(0, parse(tall, 200.0, 500.0, "xhtjhw").ll1())
        assertEquals(4013, parse(tall, 260.0, 500.0, "xhtjhw").ll1())
    }

    @Test
    fun infantAndChildPathsGiveTheirBands() {
        val calc = BodyCompositionCalc.createForType(0)
        // A copy of the row is taken before parsing. The check after the loop shows that scaling
        // the last band by 1.5 does not write into the shared table, even after two runs.
        val tableRow = calc.bmiTableType4[5].clone()
        repeat(2) {
            // An age of 0.05 with third value 4 takes the infant path through bmiTableType4 row 5,
            // and an impedance of 0 is accepted there. The girl case below, with third value 5,
            // reads bmiTableType5 instead.
            val info = parse(ScaleUserInfo(60.0, 0.05, 4), 6.0, 0.0)
            assertEquals(0, info.ll1())
            assertEquals(15.0, info.get("lx") as Double, 0.0)
            val bands = info.get("l81Oi") as DoubleArray
            assertArrayEquals(doubleArrayOf(0.0, tableRow[1], tableRow[2], tableRow[3],
                tableRow[4] * 1.5), bands, 1e-9)
            // The second band array holds the first scaled by 0.36, checked at index 2.
            assertEquals(bands[2] * 0.36, (info.get("OiiO11i") as DoubleArray)[2], 1e-9)
            assertEquals(-10000, info.get("iO1xl"))
        }
        assertArrayEquals(tableRow, calc.bmiTableType4[5], 0.0)
        val girl = parse(ScaleUserInfo(60.0, 0.05, 5), 6.0, 0.0).get("l81Oi") as DoubleArray
        assertEquals(calc.bmiTableType5[5][2], girl[2], 0.0)

        val child = parse(ScaleUserInfo(130.0, 8.0, 0), 28.0, 500.0)
        assertEquals(0, child.ll1())
        // 16.57 is 28 divided by 1.3 squared (1.69). The nutrition state is invalid and the x18
        // value is -10000 at age 8.
        assertEquals(16.57, child.get("lx") as Double, 0.01)
        assertEquals(ScaleInfo.b.VT_NUTRITRUE_STATE_INVALID.j, child.get("iO1xl"))
        assertEquals(-10000.0, child.get("x18") as Double, 0.0)
        // At age 8, a 40 cm height is rejected with 4007.
        assertEquals(4007, parse(ScaleUserInfo(40.0, 8.0, 1), 28.0, 500.0).ll1())
    }

    @Test
    fun deviceTypeCodePicksItsCalculator() {
        // Codes 1005 and 1010 both give the ScaleCalcType1005 singleton, and 1020 gives
        // ScaleCalcType1020. After a reset, 1017 falls back to the base class itself.
        assertTrue(BodyCompositionCalc.createForType(1005) is ScaleCalcType1005)
        assertSame(ScaleCalcType1005.getInstance(), BodyCompositionCalc.createForType(1010))
        assertTrue(BodyCompositionCalc.createForType(1020) is ScaleCalcType1020)
        BodyCompositionCalc.resetInstance()
        assertEquals(BodyCompositionCalc::class.java,
            BodyCompositionCalc.createForType(1017).javaClass)
    }
}
