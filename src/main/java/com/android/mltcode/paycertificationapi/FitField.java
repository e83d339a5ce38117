/*
 * A FIT field of one message: its name, number, base type, scale, offset, units and subfields,
 * holding its values through DataField.
 */
package com.android.mltcode.paycertificationapi;

import java.util.ArrayList;
import java.util.List;

public class FitField extends DataField {
    public final String name;
    public final int num;
    public final int type;
    public final double scale;
    public final double offset;
    public final String units;
    public final List<FieldDescriptor> subfields = new ArrayList<>();
    /** The index into subfields of the one in use, or -1 for the main field. */
    public int activeSubfield = -1;

    public FitField(String name, int num, int type, double scale, double offset, String units) {
        this.name = name;
        this.num = num;
        this.type = type;
        this.scale = scale;
        this.offset = offset;
        this.units = units;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public FieldDescriptor getSubfield(int subfieldIndex) {
        if (subfieldIndex == 65534) {
            subfieldIndex = activeSubfield;
        }
        return subfieldIndex >= 0 && subfieldIndex < subfields.size()
                ? subfields.get(subfieldIndex) : null;
    }

    @Override
    public FieldDescriptor getSubfield(String subfieldName) {
        for (FieldDescriptor subfield : subfields) {
            if (subfield.name.equals(subfieldName)) {
                return subfield;
            }
        }
        return null;
    }

    @Override
    public String getDefaultName() {
        return name;
    }

    @Override
    public String getDefaultUnits() {
        return units;
    }

    @Override
    public double getDefaultScale() {
        return scale;
    }

    @Override
    public double getDefaultOffset() {
        return offset;
    }
}
