/*
 * Has two halves. FitField stores FIT values as raw integers ((value + offset) × scale), with the
 * base type's invalid sentinel for values that do not fit. The tests cover subfields with their
 * own scale and type, bit ranges across values, and binary write and read against a
 * FieldDefinition. LookaheadFixedWidthParser picks each line's fixed-width layout from a FieldSpec
 * prefix. Lookahead specs apply to the matching line, lookbehind specs to the rows after it, and
 * other lines fall back to the default lengths in ParserSettings. With no default, a non-matching
 * line throws TextParsingException.
 */
package com.android.mltcode.paycertificationapi

import com.garmin.fit.Factory
import com.garmin.fit.FieldDefinition
import com.garmin.fit.Fit
import com.univocity.parsers.common.TextParsingException
import com.univocity.parsers.fixed.FieldAlignment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.StringReader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class FitFieldAndParserTest {

    @Test
    fun scaledValuesReadBackInEachType() {
        // Scale 1000 and offset 0: 2.5 stores as 2500. getInteger gives 2 and getString gives
        // "2.5".
        val speed = FitField("speed", 6, 132, 1000.0, 0.0, "m/s")
        speed.setValue(2.5)
        assertEquals(2500L, speed.getRawValue())
        assertEquals(2.5, speed.getValue() as Double, 1e-9)
        assertEquals(2.5f, speed.getFloat(0, null as FieldDescriptor?)!!, 1e-6f)
        assertEquals(2, speed.getInteger(0, null as FieldDescriptor?))
        assertEquals("2.5", speed.getString(0, null as FieldDescriptor?))

        // (100 + 500) × 5 = 3000, and reading back gives 3000 / 5 − 500 = 100.
        val altitude = FitField("altitude", 2, 132, 5.0, 500.0, "m")
        altitude.setValue(100.0)
        assertEquals(3000L, altitude.getRawValue())
        assertEquals(100.0, altitude.getValue() as Double, 1e-9)

        // setRawValue stores 300 without scaling. Raw values of this type come back as BigInteger,
        // so setValue(2.5) with scale 10 reads 25.
        val total = FitField("total", 4, 143, 10.0, 0.0, "")
        total.setRawValue(0, 300.0)
        assertEquals(java.math.BigInteger.valueOf(300), total.getRawValue())
        total.setValue(2.5)
        assertEquals(java.math.BigInteger.valueOf(25), total.getRawValue())
    }

    @Test
    fun outOfRangeAndInvalidValues() {
        val hr = FitField("heart_rate", 3, 2, 1.0, 0.0, "bpm")
        // 300 does not fit this type, so the raw value becomes UINT8_INVALID, isValid() is false
        // and getString returns null. An empty string is stored as invalid too.
        hr.setValue(300)
        assertEquals(Fit.UINT8_INVALID, hr.getRawValue())
        assertFalse(hr.isValid())
        assertNull(hr.getString(0, null as FieldDescriptor?))
        hr.setValue(80)
        assertTrue(hr.isValid())
        hr.setValue("")
        assertEquals(Fit.UINT8_INVALID, hr.getRawValue())
    }

    @Test
    fun subfieldValuesUseTheSubfieldsBaseType() {
        val field = FitField("data", 7, 134, 1.0, 0.0, "")
        field.subfields.add(FieldDescriptor("speed", 5, 132, "m/s", 10.0, 0.0))
        // Naming the subfield applies its scale of 10, so 3.0 stores as 30. Its units are also
        // reported.
        field.setValue(0, 3.0, "speed")
        assertEquals(30L, field.getRawValue())
        assertEquals(3.0, field.getValue(0, "speed") as Double, 1e-9)
        assertEquals("3.0", field.getString(0, "speed"))
        assertEquals("m/s", field.getUnits("speed"))
        // isValid checks the active subfield's type, so UINT16_INVALID makes the field invalid.
        // getValue then returns that raw sentinel unscaled.
        field.activeSubfield = 0
        assertTrue(field.isValid())
        field.setRawValue(0, Fit.UINT16_INVALID)
        assertFalse(field.isValid())
        assertEquals(Fit.UINT16_INVALID, field.getValue(0, "speed"))
    }

    @Test
    fun bitFieldSpansValues() {
        val field = FitField("bits", 0, 2, 1.0, 0.0, "")
        // The two bytes form 0xCDAB with the first value lowest, so bits 4 to 11 give 0xDA (218).
        // Read as signed 8-bit, that is 218 − 256 = −38. Asking for 24 bits from 16 returns null.
        field.addValue(0xAB.toShort())
        field.addValue(0xCD.toShort())
        assertEquals(0xDAL, field.getBitsValue(4, 8, false))
        assertEquals(-38L, field.getBitsValue(4, 8, true))
        assertNull(field.getBitsValue(0, 24, false))
    }

    @Test
    fun fieldWrittenToFitStreamReadsBack() {
        val field = FitField("power", 7, 132, 1.0, 0.0, "W")
        field.setValue(0, 1000 as Any)
        field.setValue(1, 2000 as Any)
        // Size 6 gives three two-byte slots. 1000 and 2000 are written big-endian, the empty third
        // slot is written as FF FF and read back as UINT16_INVALID.
        val definition = FieldDefinition(Factory.createField(20, 7))
        definition.setSize(6)
        val out = ByteArrayOutputStream()
        field.write(out, definition)
        assertArrayEquals(byteArrayOf(0x03, 0xE8.toByte(), 0x07, 0xD0.toByte(), 0xFF.toByte(),
            0xFF.toByte()), out.toByteArray())

        val read = FitField("power", 7, 132, 1.0, 0.0, "W")
        assertTrue(read.readFrom(ByteArrayInputStream(out.toByteArray()), 6))
        assertEquals(listOf<Any>(1000, 2000, Fit.UINT16_INVALID), read.values)

        val name = FitField("name", 0, 7, 1.0, 0.0, "")
        name.setValue("Ride")
        // writeValues emits only the string's bytes, and readFrom with that length restores
        // "Ride".
        val bytes = ByteArrayOutputStream().also { name.writeValues(it) }.toByteArray()
        val back = FitField("name", 0, 7, 1.0, 0.0, "")
        back.readFrom(ByteArrayInputStream(bytes), bytes.size)
        assertEquals("Ride", back.getString(0, null as FieldDescriptor?))
    }

    /**
     * Default layout: a 4-wide left field and a 6-wide right-aligned field padded with '0', so
     * "000042" reads as "42".
     */
    private fun settings() = ParserSettings().apply {
        fieldLengths = intArrayOf(4, 6)
        fieldAlignments = arrayOf(FieldAlignment.LEFT, FieldAlignment.RIGHT)
        fieldPaddings = charArrayOf(' ', '0')
    }

    @Test
    fun lineLayoutIsChosenByLookaheadWithDefaultFallback() {
        val s = settings()
        // "Hbob__007" matches "H": its '_' padding is trimmed from "bob__", and "007" loses its
        // leading zeros. "AB1234xx" takes only 2 + 4 characters, so "xx" and the CRLF are dropped.
        // The spec's names become the headers, while a line parsed with the default layout has
        // null headers.
        s.lookaheadFields = arrayOf(
            FieldSpec("H", arrayOf("type", "name", "id"), intArrayOf(1, 5, 3),
                arrayOf(FieldAlignment.LEFT, FieldAlignment.LEFT, FieldAlignment.RIGHT),
                charArrayOf(' ', '_', '0')),
            FieldSpec("AB", arrayOf("tag", "value"), intArrayOf(2, 4), null, null)
        )
        val parser = LookaheadFixedWidthParser(s)
        parser.beginParsing(StringReader("Hbob__007\nname000042\nAB1234xx\r\n"))
        assertArrayEquals(arrayOf("H", "bob", "7"), parser.parseNext())
        assertArrayEquals(arrayOf("type", "name", "id"), parser.context.headers())
        assertArrayEquals(arrayOf("name", "42"), parser.parseNext())
        assertNull(parser.context.headers())
        assertArrayEquals(arrayOf("AB", "1234"), parser.parseNext())
        assertArrayEquals(arrayOf("tag", "value"), parser.context.headers())
        assertNull(parser.parseNext())
    }

    @Test
    fun lookbehindLayoutAppliesToTheRowsAfterIt() {
        val s = settings()
        s.lookbehindFields = arrayOf(
            FieldSpec("#", arrayOf("item"), intArrayOf(3), arrayOf(FieldAlignment.LEFT),
                charArrayOf('.'))
        )
        // Each "#" line is itself read with the default layout ("#ord", "1"). The row after it
        // uses the one-field "item" layout with '.' padding, so "ab." reads as "ab".
        val input = StringReader("#ord000001\nab.\n#ord000002\ncd.")
        val rows = LookaheadFixedWidthParser(s).parseAll(input)
        assertEquals(listOf(listOf("#ord", "1"), listOf("ab"), listOf("#ord", "2"), listOf("cd")),
            rows.map { it.toList() })
    }

    @Test
    fun noMatchWithoutDefaultLayoutFails() {
        // These settings have no field lengths, so there is no default layout, and a line starting
        // with 'Y' matches nothing.
        val s = ParserSettings()
        s.lookaheadFields = arrayOf(FieldSpec("X", arrayOf("x"), intArrayOf(1), null, null))
        val parser = LookaheadFixedWidthParser(s)
        parser.beginParsing(StringReader("Yabc\n"))
        try {
            parser.parseNext()
            fail()
        } catch (e: TextParsingException) {
            assertTrue(e.message!!.contains("no lookahead/lookbehind value match 'Y'"))
        }
    }
}
