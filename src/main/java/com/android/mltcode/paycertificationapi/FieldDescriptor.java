/*
 * A subfield of a FIT DataField: its name, field number, base type, units, scale and offset.
 */
package com.android.mltcode.paycertificationapi;

public class FieldDescriptor {
    public final String name;
    public final int fieldNumber;
    public final int type;
    public final String units;
    public final double scale;
    public final double offset;

    public FieldDescriptor(String name, int fieldNumber, int type, String units, double scale,
            double offset) {
        this.name = name;
        this.fieldNumber = fieldNumber;
        this.type = type;
        this.units = units;
        this.scale = scale;
        this.offset = offset;
    }

    /** The FIT base type code of the subfield's values. */
    public int getType() {
        return type;
    }
}
