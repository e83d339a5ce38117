package com.android.mltcode.paycertificationapi;

import com.garmin.fit.FieldDefinition;
import com.garmin.fit.Fit;
import com.garmin.fit.FitRuntimeException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public abstract class DataField {
    public static boolean keepInvalid = false;
    public ArrayList<Object> values = new ArrayList();

    public abstract int getType();

    public abstract FieldDescriptor getSubfield(int subfieldIndex);

    public abstract FieldDescriptor getSubfield(String subfieldName);

    public abstract String getDefaultName();

    public abstract String getDefaultUnits();

    public abstract double getDefaultScale();

    public abstract double getDefaultOffset();

    public DataField() {
    }

    public DataField(DataField dataField) {
        if (dataField != null) {
            Iterator it = dataField.values.iterator();
            while (it.hasNext()) {
                this.values.add(it.next());
            }
        }
    }

    public String getName() {
        return getName((FieldDescriptor) null);
    }

    public String getName(String subfieldName) {
        return getName(getSubfield(subfieldName));
    }

    public String getName(int subfieldIndex) {
        return getName(getSubfield(subfieldIndex));
    }

    public final String getName(FieldDescriptor subfield) {
        if (subfield == null) {
            return getDefaultName();
        }
        return subfield.name;
    }

    public final int getFieldNumber(FieldDescriptor subfield) {
        if (subfield == null) {
            return getType();
        }
        return subfield.fieldNumber;
    }

    public int getFieldNumber(String subfieldName) {
        return getFieldNumber(getSubfield(subfieldName));
    }

    public int getFieldNumber(int subfieldIndex) {
        return getFieldNumber(getSubfield(subfieldIndex));
    }

    public boolean isSignedInteger() {
        return isSignedInteger((FieldDescriptor) null);
    }

    public boolean isSignedInteger(String subfieldName) {
        return isSignedInteger(getSubfield(subfieldName));
    }

    public boolean isSignedInteger(int subfieldIndex) {
        return isSignedInteger(getSubfield(subfieldIndex));
    }

    public boolean isSignedInteger(FieldDescriptor subfield) {
        int type;
        if (subfield == null) {
            type = getType();
        } else {
            type = subfield.getType();
        }
        return type == Fit.BASE_TYPE_SINT8 || type == Fit.BASE_TYPE_SINT16 || type == Fit.BASE_TYPE_SINT32
                || type == Fit.BASE_TYPE_SINT64;
    }

    public String getUnits(String subfieldName) {
        return getUnits(getSubfield(subfieldName));
    }

    public String getUnits(int subfieldIndex) {
        return getUnits(getSubfield(subfieldIndex));
    }

    public final String getUnits(FieldDescriptor subfield) {
        if (subfield == null) {
            return getDefaultUnits();
        }
        return subfield.units;
    }

    public Object getValue() {
        return getValue(0, (FieldDescriptor) null);
    }

    public void setValue(Object value) {
        setValue(0, value, (FieldDescriptor) null);
    }

    public void setValue(Object value, String subfieldName) {
        setValue(0, value, getSubfield(subfieldName));
    }

    public void setValue(Object value, int subfieldIndex) {
        setValue(0, value, getSubfield(subfieldIndex));
    }

    public void setValue(int index, Object value) {
        setValue(index, value, (FieldDescriptor) null);
    }

    public void setValue(int index, Object value, int subfieldIndex) {
        FieldDescriptor subfield;
        if (subfieldIndex != Fit.SUBFIELD_INDEX_MAIN_FIELD) {
            subfield = getSubfield(subfieldIndex);
            if (subfield == null) {
                throw new FitRuntimeException("com.garmin.fit.Field.setValue(): " + subfieldIndex
                        + " is not a valid subfield index of " + getName() + ".");
            }
        } else {
            subfield = null;
        }
        setValue(index, value, subfield);
    }

    public void setValue(int index, Object value, String subfieldName) {
        setValue(index, value, getSubfield(subfieldName));
    }

    public void setValue(int index, Object value, FieldDescriptor subfield) {
        while (index >= getCount()) {
            appendValue(new Object());
        }
        double scale;
        double offset;
        if (subfield == null) {
            scale = getDefaultScale();
            offset = getDefaultOffset();
        } else {
            scale = subfield.scale;
            offset = subfield.offset;
        }
        if (value == null) {
            this.values.set(index, null);
        } else if (!(value instanceof Number) || (scale == 1.0d && offset == 0.0d)) {
            storeValue(index, value);
        } else {
            double dvalue = (((Number) value).doubleValue() + offset) * scale;
            switch (getType()) {
                case Fit.BASE_TYPE_ENUM:
                case Fit.BASE_TYPE_UINT8:
                case Fit.BASE_TYPE_UINT8Z:
                case Fit.BASE_TYPE_SINT16:
                    this.values.set(index, checkRange(getType(), Long.valueOf(Math.round(dvalue))));
                    return;
                case Fit.BASE_TYPE_SINT8:
                    this.values.set(index, checkRange(getType(), Long.valueOf(Math.round(dvalue))));
                    return;
                case Fit.BASE_TYPE_BYTE:
                    this.values.set(index, Long.valueOf(Math.round(dvalue)));
                    return;
                case Fit.BASE_TYPE_STRING:
                    this.values.set(index, Double.valueOf(dvalue).toString());
                    return;
                case Fit.BASE_TYPE_UINT16:
                    break;
                case Fit.BASE_TYPE_SINT32:
                case Fit.BASE_TYPE_UINT32Z:
                    this.values.set(index, checkRange(getType(), Long.valueOf(Math.round(dvalue))));
                    return;
                case Fit.BASE_TYPE_UINT32:
                    break;
                case Fit.BASE_TYPE_FLOAT32:
                    this.values.set(index, checkRange(getType(), Double.valueOf(dvalue)));
                    return;
                case Fit.BASE_TYPE_FLOAT64:
                    this.values.set(index, checkRange(getType(), Double.valueOf(dvalue)));
                    return;
                case Fit.BASE_TYPE_UINT16Z:
                    break;
                case Fit.BASE_TYPE_SINT64:
                    break;
                case Fit.BASE_TYPE_UINT64:
                case Fit.BASE_TYPE_UINT64Z:
                    long uvalue = Math.round(dvalue);
                    int bytesPerElement = Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK];
                    byte[] array = new byte[bytesPerElement];
                    for (int i = 0; i < bytesPerElement; i++) {
                        array[bytesPerElement - 1 - i] = (byte) ((int) (uvalue >>> (i * 8)));
                    }
                    this.values.set(index, checkRange(getType(), new BigInteger(1, array)));
                    return;
                default:
                    return;
            }
            this.values.set(index, checkRange(getType(), Long.valueOf(Math.round(dvalue))));
        }
    }

    public void setRawValue(int index, Object value) {
        while (index >= getCount()) {
            appendValue(new Object());
        }
        if (value == null) {
            this.values.set(index, null);
        } else if (value instanceof Double) {
            switch (getType()) {
                case Fit.BASE_TYPE_ENUM:
                case Fit.BASE_TYPE_UINT8:
                case Fit.BASE_TYPE_UINT8Z:
                case Fit.BASE_TYPE_BYTE:
                case Fit.BASE_TYPE_SINT16:
                    this.values.set(index, Short.valueOf((short) ((int) Math.round(((Number) value).doubleValue()))));
                    return;
                case Fit.BASE_TYPE_SINT8:
                    this.values.set(index, Byte.valueOf((byte) ((int) Math.round(((Number) value).doubleValue()))));
                    return;
                case Fit.BASE_TYPE_STRING:
                    this.values.set(index, value.toString());
                    return;
                case Fit.BASE_TYPE_UINT16:
                case Fit.BASE_TYPE_SINT32:
                case Fit.BASE_TYPE_UINT16Z:
                    this.values.set(index, Integer.valueOf((int) Math.round(((Number) value).doubleValue())));
                    return;
                case Fit.BASE_TYPE_UINT32:
                case Fit.BASE_TYPE_UINT32Z:
                case Fit.BASE_TYPE_SINT64:
                    this.values.set(index, Long.valueOf(Math.round(((Number) value).doubleValue())));
                    return;
                case Fit.BASE_TYPE_FLOAT32:
                case Fit.BASE_TYPE_FLOAT64:
                    this.values.set(index, value);
                    return;
                case Fit.BASE_TYPE_UINT64:
                case Fit.BASE_TYPE_UINT64Z:
                    long uvalue = Math.round(((Number) value).doubleValue());
                    int bytesPerElement = Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK];
                    byte[] array = new byte[bytesPerElement];
                    for (int i = 0; i < bytesPerElement; i++) {
                        array[bytesPerElement - 1 - i] = (byte) ((int) (uvalue >>> (i * 8)));
                    }
                    this.values.set(index, new BigInteger(1, array));
                    return;
                default:
                    return;
            }
        } else {
            storeValue(index, value);
        }
    }

    public final void storeValue(int index, Object value) {
        if ((value instanceof String) && value.equals("")) {
            switch (getType()) {
                case Fit.BASE_TYPE_ENUM:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_SINT8:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_UINT8:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_STRING:
                    this.values.set(index, checkRange(getType(), value));
                    return;
                case Fit.BASE_TYPE_UINT8Z:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_BYTE:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_SINT16:
                case Fit.BASE_TYPE_UINT16:
                case Fit.BASE_TYPE_SINT32:
                case Fit.BASE_TYPE_UINT32:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_FLOAT32:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_FLOAT64:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_UINT16Z:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_UINT32Z:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                case Fit.BASE_TYPE_SINT64:
                case Fit.BASE_TYPE_UINT64:
                case Fit.BASE_TYPE_UINT64Z:
                    this.values.set(index, Fit.baseTypeInvalidMap.get(getType()));
                    return;
                default:
                    return;
            }
        } else if (value instanceof String) {
            String string = (String) value;
            int length = string.getBytes(StandardCharsets.UTF_8).length;
            if (length > Fit.STRING_MAX_BYTE_COUNT) {
                throw new FitRuntimeException(String.format("Invalid string size. Byte count can not be greater than %d bytes.", Fit.STRING_MAX_BYTE_COUNT));
            }
            this.values.set(index, string);
        } else {
            this.values.set(index, checkRange(getType(), value));
        }
    }

    public final Object checkRange(Integer type, Object value) {
        if (Fit.baseTypeMinMap.get(type) == null || Fit.baseTypeMaxMap.get(type) == null) {
            return value;
        }
        try {
            BigDecimal minValueBD = new BigDecimal(Fit.baseTypeMinMap.get(type).toString());
            BigDecimal maxValueBD = new BigDecimal(Fit.baseTypeMaxMap.get(type).toString());
            BigDecimal valueBD = new BigDecimal(value.toString());
            if (valueBD.compareTo(minValueBD) < 0 || valueBD.compareTo(maxValueBD) > 0) {
                return Fit.baseTypeInvalidMap.get(type);
            }
            return value;
        } catch (NumberFormatException e) {
            return Fit.baseTypeInvalidMap.get(type);
        }
    }

    public Byte getByte() {
        return getByte(0, (FieldDescriptor) null);
    }

    public Byte getByte(int index) {
        return getByte(index, (FieldDescriptor) null);
    }

    public Byte getByte(int index, String subfieldName) {
        return getByte(index, getSubfield(subfieldName));
    }

    public Byte getByte(int index, int subfieldIndex) {
        return getByte(index, getSubfield(subfieldIndex));
    }

    public Byte getByte(int index, FieldDescriptor subfield) {
        Object value = getValue(index, subfield);
        if (value == null) {
            return null;
        }
        return Byte.valueOf(((Number) value).byteValue());
    }

    public Byte[] getBytes() {
        return getBytes((FieldDescriptor) null);
    }

    public Byte[] getBytes(String subfieldName) {
        return getBytes(getSubfield(subfieldName));
    }

    public Byte[] getBytes(int subfieldIndex) {
        return getBytes(getSubfield(subfieldIndex));
    }

    public Byte[] getBytes(FieldDescriptor subfield) {
        Byte[] b = new Byte[getCount()];
        for (int i = 0; i < getCount(); i++) {
            b[i] = getByte(i, subfield);
        }
        return b;
    }

    public Double getDouble() {
        return getDouble(0, (FieldDescriptor) null);
    }

    public Double getDouble(int index) {
        return getDouble(index, (FieldDescriptor) null);
    }

    public Double getDouble(int index, String subfieldName) {
        return getDouble(index, getSubfield(subfieldName));
    }

    public Double getDouble(int index, int subfieldIndex) {
        return getDouble(index, getSubfield(subfieldIndex));
    }

    public Double getDouble(int index, FieldDescriptor subfield) {
        Object value = getValue(index, subfield);
        if (value == null) {
            return null;
        }
        return Double.valueOf(((Number) value).doubleValue());
    }

    public Double[] getDoubles() {
        return getDoubles((FieldDescriptor) null);
    }

    public Double[] getDoubles(String subfieldName) {
        return getDoubles(getSubfield(subfieldName));
    }

    public Double[] getDoubles(int subfieldIndex) {
        return getDoubles(getSubfield(subfieldIndex));
    }

    public Double[] getDoubles(FieldDescriptor subfield) {
        Double[] d = new Double[getCount()];
        for (int i = 0; i < getCount(); i++) {
            d[i] = getDouble(i, subfield);
        }
        return d;
    }

    public Float getFloat() {
        return getFloat(0, (FieldDescriptor) null);
    }

    public Float getFloat(int index) {
        return getFloat(index, (FieldDescriptor) null);
    }

    public Float getFloat(int index, String subfieldName) {
        return getFloat(index, getSubfield(subfieldName));
    }

    public Float getFloat(int index, int subfieldIndex) {
        return getFloat(index, getSubfield(subfieldIndex));
    }

    public Float getFloat(int index, FieldDescriptor subfield) {
        Object value = getValue(index, subfield);
        if (value == null) {
            return null;
        }
        return Float.valueOf((float) ((Number) value).doubleValue());
    }

    public Float[] getFloats() {
        return getFloats((FieldDescriptor) null);
    }

    public Float[] getFloats(String subfieldName) {
        return getFloats(getSubfield(subfieldName));
    }

    public Float[] getFloats(int subfieldIndex) {
        return getFloats(getSubfield(subfieldIndex));
    }

    public Float[] getFloats(FieldDescriptor subfield) {
        Float[] f = new Float[getCount()];
        for (int i = 0; i < getCount(); i++) {
            f[i] = getFloat(i, subfield);
        }
        return f;
    }

    public Integer getInteger() {
        return getInteger(0, (FieldDescriptor) null);
    }

    public Integer getInteger(int index) {
        return getInteger(index, (FieldDescriptor) null);
    }

    public Integer getInteger(int index, String subfieldName) {
        return getInteger(index, getSubfield(subfieldName));
    }

    public Integer getInteger(int index, int subfieldIndex) {
        return getInteger(index, getSubfield(subfieldIndex));
    }

    public Integer getInteger(int index, FieldDescriptor subfield) {
        Object value = getValue(index, subfield);
        if (value == null) {
            return null;
        }
        return Integer.valueOf(((Number) value).intValue());
    }

    public Integer[] getIntegers() {
        return getIntegers((FieldDescriptor) null);
    }

    public Integer[] getIntegers(String subfieldName) {
        return getIntegers(getSubfield(subfieldName));
    }

    public Integer[] getIntegers(int subfieldIndex) {
        return getIntegers(getSubfield(subfieldIndex));
    }

    public Integer[] getIntegers(FieldDescriptor subfield) {
        Integer[] i = new Integer[getCount()];
        for (int j = 0; j < getCount(); j++) {
            i[j] = getInteger(j, subfield);
        }
        return i;
    }

    public Long getLong() {
        return getLong(0, (FieldDescriptor) null);
    }

    public Long getLong(int index) {
        return getLong(index, (FieldDescriptor) null);
    }

    public Long getLong(int index, String subfieldName) {
        return getLong(index, getSubfield(subfieldName));
    }

    public Long getLong(int index, int subfieldIndex) {
        return getLong(index, getSubfield(subfieldIndex));
    }

    public Long getLong(int index, FieldDescriptor subfield) {
        Object value = getValue(index, subfield);
        if (value == null) {
            return null;
        }
        return Long.valueOf(((Number) value).longValue());
    }

    public Long[] getLongs() {
        return getLongs((FieldDescriptor) null);
    }

    public Long[] getLongs(String subfieldName) {
        return getLongs(getSubfield(subfieldName));
    }

    public Long[] getLongs(int subfieldIndex) {
        return getLongs(getSubfield(subfieldIndex));
    }

    public Long[] getLongs(FieldDescriptor subfield) {
        Long[] l = new Long[getCount()];
        for (int i = 0; i < getCount(); i++) {
            l[i] = getLong(i, subfield);
        }
        return l;
    }

    /**
     * Reads {@code bits} bits starting at bit {@code offset} across the raw values,
     * optionally sign-extending the result.
     */
    public Long getBitsValue(int offset, int bits, boolean signed) {
        long value = 0L;
        int bitsRead = 0;
        int index = 0;
        while (bitsRead < bits) {
            Object rawValue = getRawValue(index++, (FieldDescriptor) null);
            if (rawValue == null) {
                return null;
            }
            if (!(rawValue instanceof Number)) {
                return null;
            }
            long data = ((Number) rawValue).longValue() >> offset;
            int bitsInValue = Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK] * 8 - offset;
            offset -= Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK] * 8;
            if (bitsInValue > 0) {
                int remainingBits = bits - bitsRead;
                if (bitsInValue > remainingBits) {
                    bitsInValue = remainingBits;
                }
                value |= (data & ((1L << bitsInValue) - 1L)) << bitsRead;
                bitsRead += bitsInValue;
                offset = 0;
            }
        }
        if (signed) {
            long signBit = 1L << (bits - 1);
            if ((value & signBit) != 0L) {
                value = -signBit + (value & (signBit - 1L));
            }
        }
        return value;
    }

    public BigInteger getBigInteger() {
        return getBigInteger(0, (FieldDescriptor) null);
    }

    public BigInteger getBigInteger(int index) {
        return getBigInteger(index, (FieldDescriptor) null);
    }

    public BigInteger getBigInteger(int index, String subfieldName) {
        return getBigInteger(index, getSubfield(subfieldName));
    }

    public BigInteger getBigInteger(int index, int subfieldIndex) {
        return getBigInteger(index, getSubfield(subfieldIndex));
    }

    public BigInteger getBigInteger(int index, FieldDescriptor subfield) {
        Object value = getValue(index, subfield);
        if (value == null) {
            return null;
        }
        return (BigInteger) value;
    }

    public BigInteger[] getBigIntegers() {
        return getBigIntegers((FieldDescriptor) null);
    }

    public BigInteger[] getBigIntegers(String subfieldName) {
        return getBigIntegers(getSubfield(subfieldName));
    }

    public BigInteger[] getBigIntegers(int subfieldIndex) {
        return getBigIntegers(getSubfield(subfieldIndex));
    }

    public BigInteger[] getBigIntegers(FieldDescriptor subfield) {
        BigInteger[] i = new BigInteger[getCount()];
        for (int j = 0; j < getCount(); j++) {
            i[j] = getBigInteger(j, subfield);
        }
        return i;
    }

    public Short getShort() {
        return getShort(0, (FieldDescriptor) null);
    }

    public Short getShort(int index) {
        return getShort(index, (FieldDescriptor) null);
    }

    public Short getShort(int index, String subfieldName) {
        return getShort(index, getSubfield(subfieldName));
    }

    public Short getShort(int index, int subfieldIndex) {
        return getShort(index, getSubfield(subfieldIndex));
    }

    public Short getShort(int index, FieldDescriptor subfield) {
        Object value = getValue(index, subfield);
        if (value == null) {
            return null;
        }
        return Short.valueOf(((Number) value).shortValue());
    }

    public Short[] getShorts() {
        return getShorts((FieldDescriptor) null);
    }

    public Short[] getShorts(String subfieldName) {
        return getShorts(getSubfield(subfieldName));
    }

    public Short[] getShorts(int subfieldIndex) {
        return getShorts(getSubfield(subfieldIndex));
    }

    public Short[] getShorts(FieldDescriptor subfield) {
        Short[] s = new Short[getCount()];
        for (int i = 0; i < getCount(); i++) {
            s[i] = getShort(i, subfield);
        }
        return s;
    }

    public String getString() {
        return getString(0, (FieldDescriptor) null);
    }

    public String getString(int index) {
        return getString(index, (FieldDescriptor) null);
    }

    public String getString(int index, String subfieldName) {
        return getString(index, getSubfield(subfieldName));
    }

    public String getString(int index, int subfieldIndex) {
        return getString(index, getSubfield(subfieldIndex));
    }

    public String getString(int index, FieldDescriptor subfield) {
        Object value = getValue(index, subfield);
        int baseType = subfield == null ? getType() : subfield.getType();
        if (value == null) {
            return null;
        }
        if (!keepInvalid && Fit.baseTypeInvalidMap.get(Integer.valueOf(baseType)).equals(value)) {
            return null;
        }
        return value.toString();
    }

    public String[] getStrings() {
        return getStrings((FieldDescriptor) null);
    }

    public String[] getStrings(String subfieldName) {
        return getStrings(getSubfield(subfieldName));
    }

    public String[] getStrings(int subfieldIndex) {
        return getStrings(getSubfield(subfieldIndex));
    }

    public String[] getStrings(FieldDescriptor subfield) {
        String[] s = new String[getCount()];
        for (int i = 0; i < getCount(); i++) {
            s[i] = getString(i, subfield);
        }
        return s;
    }

    public Object getValue(int index) {
        return getValue(index, (FieldDescriptor) null);
    }

    public Object getValue(int index, String subfieldName) {
        return getValue(index, getSubfield(subfieldName));
    }

    public Object getValue(int index, int subfieldIndex) {
        return getValue(index, getSubfield(subfieldIndex));
    }

    public Object getValue(int index, FieldDescriptor subfield) {
        if (index >= this.values.size()) {
            return null;
        }
        double offset;
        double scale;
        if (subfield == null) {
            scale = getDefaultScale();
            offset = getDefaultOffset();
        } else {
            scale = subfield.scale;
            offset = subfield.offset;
        }
        int baseType = subfield == null ? getType() : subfield.getType();
        Object value = this.values.get(index);
        if ((value instanceof Number)
                && Fit.baseTypeInvalidMap.get(Integer.valueOf(baseType)).equals(value)) {
            return Fit.baseTypeInvalidMap.get(Integer.valueOf(baseType));
        }
        if ((value instanceof Number) && !(scale == 1.0d && offset == 0.0d)) {
            return Double.valueOf((((Number) value).doubleValue() / scale) - offset);
        }
        return value;
    }

    public Object getRawValue() {
        return getRawValue(0, (FieldDescriptor) null);
    }

    public Object getRawValue(int index) {
        return getRawValue(index, (FieldDescriptor) null);
    }

    public Object getRawValue(int index, String subfieldName) {
        return getRawValue(index, getSubfield(subfieldName));
    }

    public Object getRawValue(int index, int subfieldIndex) {
        return getRawValue(index, getSubfield(subfieldIndex));
    }

    public Object getRawValue(int index, FieldDescriptor subfield) {
        if (index >= this.values.size()) {
            return null;
        }
        return this.values.get(index);
    }

    public void writeValues(OutputStream out) {
        for (Object value : this.values) {
            writeValue(out, value);
        }
    }

    /** Writes the values, then pads with invalid values up to the size given by the definition. */
    public void write(OutputStream out, FieldDefinition fieldDefinition) {
        int padding = fieldDefinition.getSize() - getSize();
        writeValues(out);
        for (; padding > 0; padding -= Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK]) {
            writeValue(out, null);
        }
    }

    public final void writeValue(OutputStream out, Object value) {
        try {
            DataOutputStream dataOut = new DataOutputStream(out);
            if (value == null) {
                switch (getType()) {
                    case Fit.BASE_TYPE_ENUM:
                        dataOut.writeByte(Fit.ENUM_INVALID.shortValue());
                        return;
                    case Fit.BASE_TYPE_SINT8:
                        dataOut.writeByte(Fit.SINT8_INVALID.byteValue());
                        return;
                    case Fit.BASE_TYPE_UINT8:
                        dataOut.writeByte(Fit.UINT8_INVALID.shortValue());
                        return;
                    case Fit.BASE_TYPE_STRING:
                        dataOut.writeByte(0);
                        return;
                    case Fit.BASE_TYPE_UINT8Z:
                        dataOut.writeByte(Fit.UINT8Z_INVALID.shortValue());
                        return;
                    case Fit.BASE_TYPE_BYTE:
                        dataOut.writeByte(Fit.BYTE_INVALID.shortValue());
                        return;
                    case Fit.BASE_TYPE_SINT16:
                        dataOut.writeShort(Fit.SINT16_INVALID.shortValue());
                        return;
                    case Fit.BASE_TYPE_UINT16:
                        dataOut.writeShort(Fit.UINT16_INVALID);
                        return;
                    case Fit.BASE_TYPE_SINT32:
                        dataOut.writeInt(Fit.SINT32_INVALID);
                        return;
                    case Fit.BASE_TYPE_UINT32:
                        dataOut.writeInt((int) Fit.UINT32_INVALID.longValue());
                        return;
                    case Fit.BASE_TYPE_FLOAT32:
                        dataOut.writeFloat(Fit.FLOAT32_INVALID);
                        return;
                    case Fit.BASE_TYPE_FLOAT64:
                        dataOut.writeDouble(Fit.FLOAT64_INVALID);
                        return;
                    case Fit.BASE_TYPE_UINT16Z:
                        dataOut.writeShort(Fit.UINT16Z_INVALID);
                        return;
                    case Fit.BASE_TYPE_UINT32Z:
                        dataOut.writeInt((int) Fit.UINT32Z_INVALID.longValue());
                        return;
                    case Fit.BASE_TYPE_SINT64:
                        dataOut.writeLong(Fit.SINT64_INVALID);
                        return;
                    case Fit.BASE_TYPE_UINT64:
                        dataOut.writeLong(Fit.UINT64_INVALID.longValue());
                        return;
                    case Fit.BASE_TYPE_UINT64Z:
                        dataOut.writeLong(Fit.UINT64Z_INVALID.longValue());
                        return;
                    default:
                        return;
                }
            }
            switch (getType()) {
                case Fit.BASE_TYPE_ENUM:
                case Fit.BASE_TYPE_SINT8:
                case Fit.BASE_TYPE_UINT8:
                case Fit.BASE_TYPE_UINT8Z:
                case Fit.BASE_TYPE_BYTE:
                    if (value instanceof String) {
                        System.err.printf("Field.write(): Field %s value should not be string value %s\n", getDefaultName(), value);
                    }
                    dataOut.writeByte((int) Math.round(((Number) value).doubleValue()));
                    return;
                case Fit.BASE_TYPE_STRING:
                    OutputStreamWriter outWriter = new OutputStreamWriter(out, "UTF-8");
                    outWriter.write(value.toString());
                    outWriter.flush();
                    out.write(0);
                    return;
                case Fit.BASE_TYPE_SINT16:
                    dataOut.writeShort((int) Math.round(((Number) value).doubleValue()));
                    return;
                case Fit.BASE_TYPE_UINT16:
                    dataOut.writeShort((int) Math.round(((Number) value).doubleValue()));
                    return;
                case Fit.BASE_TYPE_SINT32:
                    dataOut.writeInt((int) Math.round(((Number) value).doubleValue()));
                    return;
                case Fit.BASE_TYPE_UINT32:
                    dataOut.writeInt((int) Math.round(((Number) value).doubleValue()));
                    return;
                case Fit.BASE_TYPE_FLOAT32:
                    dataOut.writeFloat(((Number) value).floatValue());
                    return;
                case Fit.BASE_TYPE_FLOAT64:
                    dataOut.writeDouble(((Number) value).doubleValue());
                    return;
                case Fit.BASE_TYPE_UINT16Z:
                    dataOut.writeShort((int) Math.round(((Number) value).doubleValue()));
                    return;
                case Fit.BASE_TYPE_UINT32Z:
                    dataOut.writeInt((int) Math.round(((Number) value).doubleValue()));
                    return;
                case Fit.BASE_TYPE_SINT64:
                    dataOut.writeLong(((Number) value).longValue());
                    return;
                case Fit.BASE_TYPE_UINT64:
                    dataOut.writeLong(((Number) value).longValue());
                    return;
                case Fit.BASE_TYPE_UINT64Z:
                    dataOut.writeLong(((Number) value).longValue());
                    return;
                default:
                    return;
            }
        } catch (IOException e) {
            throw new FitRuntimeException(e);
        }
    }

    public boolean readFrom(InputStream inputStream, int size) {
        try {
            DataInputStream dataIn = new DataInputStream(inputStream);
            if (getType() != Fit.BASE_TYPE_STRING) {
                int type = getType();
                int bytesPerElement = Fit.baseTypeSizes[type & Fit.BASE_TYPE_NUM_MASK];
                Object invalidValue = Fit.baseTypeInvalidMap.get(type);
                boolean invalid = true;
                for (int remainingSize = size; remainingSize > 0;
                        remainingSize -= Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK]) {
                    Number value;
                    switch (type) {
                        case Fit.BASE_TYPE_ENUM:
                            value = Short.valueOf((short) (dataIn.readByte() & 255));
                            break;
                        case Fit.BASE_TYPE_SINT8:
                            value = Byte.valueOf(dataIn.readByte());
                            break;
                        case Fit.BASE_TYPE_UINT8:
                            value = Short.valueOf((short) (dataIn.readByte() & 255));
                            break;
                        case Fit.BASE_TYPE_UINT8Z:
                            value = Short.valueOf((short) (dataIn.readByte() & 255));
                            break;
                        case Fit.BASE_TYPE_BYTE:
                            value = Short.valueOf((short) (dataIn.readByte() & 255));
                            break;
                        case Fit.BASE_TYPE_SINT16:
                            value = Short.valueOf(dataIn.readShort());
                            break;
                        case Fit.BASE_TYPE_UINT16:
                        case Fit.BASE_TYPE_UINT16Z:
                            value = Integer.valueOf(((dataIn.readByte() & 255) << 8) | (dataIn.readByte() & 255));
                            break;
                        case Fit.BASE_TYPE_SINT32:
                            value = Integer.valueOf(dataIn.readInt());
                            break;
                        case Fit.BASE_TYPE_UINT32:
                        case Fit.BASE_TYPE_UINT32Z:
                        case Fit.BASE_TYPE_SINT64: {
                            long longValue = (long) (dataIn.readByte() & 255);
                            for (int i = 1; i < bytesPerElement; i++) {
                                longValue = (longValue << 8) | ((long) (dataIn.readByte() & 255));
                            }
                            value = Long.valueOf(longValue);
                            break;
                        }
                        case Fit.BASE_TYPE_FLOAT32:
                            value = Float.valueOf(dataIn.readFloat());
                            break;
                        case Fit.BASE_TYPE_FLOAT64:
                            value = Double.valueOf(dataIn.readDouble());
                            break;
                        case Fit.BASE_TYPE_UINT64:
                        case Fit.BASE_TYPE_UINT64Z: {
                            byte[] buffer = new byte[bytesPerElement];
                            dataIn.read(buffer, 0, bytesPerElement);
                            value = new BigInteger(1, buffer);
                            break;
                        }
                        default:
                            return false;
                    }
                    this.values.add(value);
                    if (!value.equals(invalidValue)) {
                        invalid = false;
                    }
                }
                if (invalid && !keepInvalid) {
                    this.values.clear();
                }
                return true;
            }
        } catch (IOException e) {
            return false;
        }
        try {
            byte[] stringBuffer = new byte[size];
            inputStream.read(stringBuffer, 0, size);
            ByteBuffer buffer = ByteBuffer.wrap(stringBuffer);
            CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder();
            decoder.onMalformedInput(CodingErrorAction.IGNORE);
            decoder.onUnmappableCharacter(CodingErrorAction.IGNORE);
            Arrays.stream(decoder.decode(buffer).toString().split("\u0000")).forEach(string -> addString(string));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public final void addString(String string) {
        this.values.add(string);
    }

    public void addValue(Object value) {
        if (value == null) {
            this.values.add(null);
        } else if (value instanceof Double) {
            switch (getType()) {
                case Fit.BASE_TYPE_ENUM:
                    this.values.add(Short.valueOf((short) ((int) Math.round(((Number) value).doubleValue()))));
                    return;
                case Fit.BASE_TYPE_SINT8:
                    this.values.add(Byte.valueOf((byte) ((int) Math.round(((Number) value).doubleValue()))));
                    return;
                case Fit.BASE_TYPE_UINT8:
                    this.values.add(Short.valueOf((short) ((int) Math.round(((Number) value).doubleValue()))));
                    return;
                case Fit.BASE_TYPE_STRING:
                    this.values.add(value.toString());
                    return;
                case Fit.BASE_TYPE_UINT8Z:
                    this.values.add(Short.valueOf((short) ((int) Math.round(((Number) value).doubleValue()))));
                    return;
                case Fit.BASE_TYPE_BYTE:
                    this.values.add(Short.valueOf((short) ((int) Math.round(((Number) value).doubleValue()))));
                    return;
                case Fit.BASE_TYPE_SINT16:
                    this.values.add(Short.valueOf((short) ((int) Math.round(((Number) value).doubleValue()))));
                    return;
                case Fit.BASE_TYPE_UINT16:
                    this.values.add(Integer.valueOf((int) Math.round(((Number) value).doubleValue())));
                    return;
                case Fit.BASE_TYPE_SINT32:
                    this.values.add(Integer.valueOf((int) Math.round(((Number) value).doubleValue())));
                    return;
                case Fit.BASE_TYPE_UINT32:
                    this.values.add(Long.valueOf(Math.round(((Number) value).doubleValue())));
                    return;
                case Fit.BASE_TYPE_FLOAT32:
                    this.values.add(value);
                    return;
                case Fit.BASE_TYPE_FLOAT64:
                    this.values.add(value);
                    return;
                case Fit.BASE_TYPE_UINT16Z:
                    this.values.add(Integer.valueOf((int) Math.round(((Number) value).doubleValue())));
                    return;
                case Fit.BASE_TYPE_UINT32Z:
                    this.values.add(Long.valueOf(Math.round(((Number) value).doubleValue())));
                    return;
                default:
                    return;
            }
        } else if ((value instanceof String) && value.equals("")) {
            switch (getType()) {
                case Fit.BASE_TYPE_ENUM:
                    this.values.add(Fit.ENUM_INVALID);
                    return;
                case Fit.BASE_TYPE_SINT8:
                    this.values.add(Fit.SINT8_INVALID);
                    return;
                case Fit.BASE_TYPE_UINT8:
                    this.values.add(Fit.UINT8_INVALID);
                    return;
                case Fit.BASE_TYPE_STRING:
                    this.values.add(value);
                    return;
                case Fit.BASE_TYPE_UINT8Z:
                    this.values.add(Fit.UINT8Z_INVALID);
                    return;
                case Fit.BASE_TYPE_BYTE:
                    this.values.add(Fit.BYTE_INVALID);
                    return;
                case Fit.BASE_TYPE_SINT16:
                    this.values.add(Fit.SINT16_INVALID);
                    return;
                case Fit.BASE_TYPE_UINT16:
                    this.values.add(Fit.UINT16_INVALID);
                    return;
                case Fit.BASE_TYPE_SINT32:
                    this.values.add(Fit.SINT32_INVALID);
                    return;
                case Fit.BASE_TYPE_UINT32:
                    this.values.add(Fit.UINT32_INVALID);
                    return;
                case Fit.BASE_TYPE_FLOAT32:
                    this.values.add(Fit.FLOAT32_INVALID);
                    return;
                case Fit.BASE_TYPE_FLOAT64:
                    this.values.add(Fit.FLOAT64_INVALID);
                    return;
                case Fit.BASE_TYPE_UINT16Z:
                    this.values.add(Fit.UINT16Z_INVALID);
                    return;
                case Fit.BASE_TYPE_UINT32Z:
                    this.values.add(Fit.UINT32Z_INVALID);
                    return;
                default:
                    return;
            }
        } else {
            this.values.add(value);
        }
    }

    public void appendValue(Object value) {
        if ((value instanceof Number) && getType() == Fit.BASE_TYPE_STRING) {
            String string = getString(0, (FieldDescriptor) null);
            if (string == null) {
                string = "";
            }
            setValue(0, string + ((char) ((Number) value).intValue()), (FieldDescriptor) null);
            return;
        }
        this.values.add(value);
    }

    public int getSize() {
        int size = 0;
        switch (getType()) {
            case Fit.BASE_TYPE_STRING:
                Iterator it = this.values.iterator();
                while (it.hasNext()) {
                    try {
                        size += it.next().toString().getBytes("UTF-8").length + 1;
                    } catch (UnsupportedEncodingException e) {
                    }
                }
                return size;
            case Fit.BASE_TYPE_ENUM:
            case Fit.BASE_TYPE_SINT8:
            case Fit.BASE_TYPE_UINT8:
            case Fit.BASE_TYPE_UINT8Z:
            case Fit.BASE_TYPE_BYTE:
            case Fit.BASE_TYPE_SINT16:
            case Fit.BASE_TYPE_UINT16:
            case Fit.BASE_TYPE_SINT32:
            case Fit.BASE_TYPE_UINT32:
            case Fit.BASE_TYPE_UINT16Z:
                return getCount() * Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK];
            case Fit.BASE_TYPE_FLOAT32:
                return getCount() * Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK];
            case Fit.BASE_TYPE_FLOAT64:
                return getCount() * Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK];
            case Fit.BASE_TYPE_UINT32Z:
                return getCount() * Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK];
            case Fit.BASE_TYPE_SINT64:
                return getCount() * Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK];
            case Fit.BASE_TYPE_UINT64:
                return getCount() * Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK];
            case Fit.BASE_TYPE_UINT64Z:
                return getCount() * Fit.baseTypeSizes[getType() & Fit.BASE_TYPE_NUM_MASK];
            default:
                return size;
        }
    }

    public int getCount() {
        return this.values.size();
    }

    public boolean isValid() {
        return isValid(0);
    }

    public boolean isValid(int index) {
        FieldDescriptor activeSubfield = getSubfield(Fit.SUBFIELD_INDEX_ACTIVE_SUBFIELD);
        int baseType = activeSubfield == null ? getType() : activeSubfield.getType();
        if (index >= this.values.size()) {
            return false;
        }
        Object value = this.values.get(index);
        if ((value instanceof Number)
                && Fit.baseTypeInvalidMap.get(Integer.valueOf(baseType)).equals(value)) {
            return false;
        }
        return true;
    }
}
