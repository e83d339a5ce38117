/*
 * Settings of the fixed-width parser: the default layout, the lookahead and lookbehind layouts,
 * the format and how values are trimmed and records ended.
 */
package com.android.mltcode.paycertificationapi;

import com.univocity.parsers.fixed.FieldAlignment;

/**
 * A plain mutable holder read through getters that return the fields themselves, so arrays changed
 * after they are set stay visible to whoever reads them. By default, trimming, padding, skipping
 * remaining characters, reading to the line end and keeping empty rows are on, and header
 * extraction is off. The layout arrays stay null until they are assigned.
 */
public class ParserSettings {
    public boolean skipLeadingWhitespace = true;
    public boolean usePadding = true;
    public boolean skipRemaining = true;
    public boolean readUntilLineEnd = true;
    public boolean keepEmptyRows = true;
    public boolean useDefaultPaddingForHeaders = true;
    public boolean headerExtractionEnabled = false;
    public int[] fieldLengths;
    public FieldAlignment[] fieldAlignments;
    public char[] fieldPaddings;
    /**
     * null is allowed here and for lookbehindFields: FieldSpec.lookaheadLength skips a null array.
     * For example, prefixes "AB" and "ABCD" with no lookbehind need 3 characters of lookahead.
     */
    public FieldSpec[] lookaheadFields;
    public FieldSpec[] lookbehindFields;
    /**
     * LookaheadReader stops prefix matching at this line end character, which is '\n' by default.
     */
    public LineSeparators lineSeparators = new LineSeparators(' ', '\n');

    public boolean getSkipLeadingWhitespace() {
        return skipLeadingWhitespace;
    }

    public boolean getUsePadding() {
        return usePadding;
    }

    public boolean getSkipRemaining() {
        return skipRemaining;
    }

    public boolean getReadUntilLineEnd() {
        return readUntilLineEnd;
    }

    public boolean getKeepEmptyRows() {
        return keepEmptyRows;
    }

    public int[] getFieldLengths() {
        return fieldLengths;
    }

    public FieldAlignment[] getFieldAlignments() {
        return fieldAlignments;
    }

    public char[] getFieldPaddings() {
        return fieldPaddings;
    }

    public FieldSpec[] getLookaheadFields() {
        return lookaheadFields;
    }

    public FieldSpec[] getLookbehindFields() {
        return lookbehindFields;
    }

    public LineSeparators getLineSeparators() {
        return lineSeparators;
    }

    public boolean getUseDefaultPaddingForHeaders() {
        return useDefaultPaddingForHeaders;
    }

    public boolean isHeaderExtractionEnabled() {
        return headerExtractionEnabled;
    }
}
