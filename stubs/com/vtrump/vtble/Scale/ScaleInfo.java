/*
 * Stand-in for the scale vendor's SDK result (com.vtrump.vtble.Scale.ScaleInfo), which no registry
 * serves: only the members BodyCompositionCalc calls. Each setter keeps its value under its own
 * name, get(name) gives it back; both status setters (ilO1l8x8 and Oi) write the status code that
 * ll1() reads, and a fresh ScaleInfo reports status 0.
 */
package com.vtrump.vtble.Scale;

import com.android.mltcode.paycertificationapi.BodyCompositionCalc;
import java.util.HashMap;
import java.util.Map;

public class ScaleInfo {
    private final Map<String, Object> values = new HashMap<>();
    private int status;

    /** Body shape codes. */
    public enum a {
        VT_BODY_SHAPE_INVALID(-10000);

        public final int m;

        a(int m) {
            this.m = m;
        }
    }

    /** Nutrition state codes. */
    public enum b {
        VT_NUTRITRUE_STATE_INVALID(-10000),
        VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION(1),
        VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION(2),
        VT_NUTRITRUE_STATE_MALNUTRITION(3),
        VT_NUTRITRUE_STATE_NORMAL(4),
        VT_NUTRITRUE_STATE_OVERNUTRITION(5),
        VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION(6);

        public final int j;

        b(int j) {
            this.j = j;
        }
    }

    /** Obesity level codes. */
    public enum c {
        VT_OBESITY_LEVEL_INVALID(-10000),
        VT_OBESITY_LEVEL_LIGHT(0),
        VT_OBESITY_LEVEL_NORMAL(1),
        VT_OBESITY_LEVEL_OVERWEIGHT(2),
        VT_OBESITY_LEVEL_MILD(3),
        VT_OBESITY_LEVEL_MODERATE(4),
        VT_OBESITY_LEVEL_SEVERE(5);

        public final int i;

        c(int i) {
            this.i = i;
        }
    }

    /** The value last given to the setter of that name, or null. */
    public Object get(String name) {
        return values.get(name);
    }

    /** The status code: 0 for a good reading. */
    public int ll1() {
        return status;
    }

    public void ilO1l8x8(int code) {
        status = code;
    }

    public void Oi(int code) {
        status = code;
    }

    /** Starts a summary: clears what an earlier fill left. */
    public void ili1ii1() {
        values.clear();
        status = 0;
    }

    public void ixOil8xO(BodyCompositionCalc.IntRange zone) {
        values.put("ixOil8xO", zone);
    }

    public void xiOOlx(int[] v) {
        values.put("xiOOlx", v);
    }

    public void lO(double v) {
        values.put("lO", v);
    }

    public void xi1xO(double v) {
        values.put("xi1xO", v);
    }

    public void lx(double v) {
        values.put("lx", v);
    }

    public void llx(double v) {
        values.put("llx", v);
    }

    public void il11Oix(double v) {
        values.put("il11Oix", v);
    }

    public void il1ix1iil(double v) {
        values.put("il1ix1iil", v);
    }

    public void x18(double v) {
        values.put("x18", v);
    }

    public void xiixO8(double v) {
        values.put("xiixO8", v);
    }

    public void lli(double v) {
        values.put("lli", v);
    }

    public void xxO8(double v) {
        values.put("xxO8", v);
    }

    public void xlxlli(double v) {
        values.put("xlxlli", v);
    }

    public void ix(double v) {
        values.put("ix", v);
    }

    public void llxOill(double v) {
        values.put("llxOill", v);
    }

    public void OxOxxO(double v) {
        values.put("OxOxxO", v);
    }

    public void lxi81(double v) {
        values.put("lxi81", v);
    }

    public void liiiO1x(double v) {
        values.put("liiiO1x", v);
    }

    public void xOliO88ll(double v) {
        values.put("xOliO88ll", v);
    }

    public void xxiilllOl(double v) {
        values.put("xxiilllOl", v);
    }

    public void Ox(double v) {
        values.put("Ox", v);
    }

    public void Oix8i(double v) {
        values.put("Oix8i", v);
    }

    public void i1xli1ll(double v) {
        values.put("i1xli1ll", v);
    }

    public void Ox11O1(double v) {
        values.put("Ox11O1", v);
    }

    public void l1O(int v) {
        values.put("l1O", v);
    }

    public void Oxli(int v) {
        values.put("Oxli", v);
    }

    public void li18(int v) {
        values.put("li18", v);
    }

    public void iO1xl(int v) {
        values.put("iO1xl", v);
    }

    public void O1O11(int v) {
        values.put("O1O11", v);
    }

    public void OOOiO1l(int v) {
        values.put("OOOiO1l", v);
    }

    public void xi8ix(int v) {
        values.put("xi8ix", v);
    }

    public void OOlix8iil(int v) {
        values.put("OOlix8iil", v);
    }

    public void OxxliOOl(int v) {
        values.put("OxxliOOl", v);
    }

    public void xOi118li(double[] v) {
        values.put("xOi118li", v);
    }

    public void l81Oi(double[] v) {
        values.put("l81Oi", v);
    }

    public void OiiO11i(double[] v) {
        values.put("OiiO11i", v);
    }

    public void Oix1i(double[] v) {
        values.put("Oix1i", v);
    }

    public void Ox18l8Ol(double[] v) {
        values.put("Ox18l8Ol", v);
    }

    public void l81x88li(double[] v) {
        values.put("l81x88li", v);
    }

    public void OxO8ix(double[] v) {
        values.put("OxO8ix", v);
    }

    public void xOl(double[] v) {
        values.put("xOl", v);
    }

    public void xlxi(double[] v) {
        values.put("xlxi", v);
    }

    public void l18l1OxlO(double[] v) {
        values.put("l18l1OxlO", v);
    }

    public void i8Oi1l8(double[] v) {
        values.put("i8Oi1l8", v);
    }

    public void Olx(double[] v) {
        values.put("Olx", v);
    }

    public void x8xl(double[] v) {
        values.put("x8xl", v);
    }

    public void OixO8O8O(double[] v) {
        values.put("OixO8O8O", v);
    }

    public void O1x8(double[] v) {
        values.put("O1x8", v);
    }

    public void Oxx(double[] v) {
        values.put("Oxx", v);
    }

    public void ilxOxi1x(double[] v) {
        values.put("ilxOxi1x", v);
    }

    public void l88iOx11x(double[] v) {
        values.put("l88iOx11x", v);
    }

    public void x18lOi8x(double[] v) {
        values.put("x18lOi8x", v);
    }

    public void OlOOi8O8(double[] v) {
        values.put("OlOOi8O8", v);
    }
}
