/*
 * A parsing context that hands on to another; a parser overrides headers() to name the values of
 * the current row.
 */
package com.android.mltcode.paycertificationapi;

import com.univocity.parsers.common.ParsingContext;
import com.univocity.parsers.common.ParsingContextWrapper;

public class RowHeaders extends ParsingContextWrapper {
    public RowHeaders(ParsingContext context) {
        super(context);
    }
}
