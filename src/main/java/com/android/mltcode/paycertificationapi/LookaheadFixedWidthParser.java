/*
 * Cuts one fixed-width line at a time into fields using configured widths, alignments and padding
 * characters. When lookahead or lookbehind specs are configured, parseRecord first peeks at the
 * line through a LookaheadReader. It then picks the first matching spec's layout, a layout
 * remembered from an earlier lookbehind match, or the default layout. The per-field loop sets
 * fieldLength, padding and alignment, and the skip and write helpers then consume that budget from
 * the shared current char ch, appending to the output.
 */
package com.android.mltcode.paycertificationapi;

import com.univocity.parsers.common.TextParsingException;
import com.univocity.parsers.fixed.FieldAlignment;

public class LookaheadFixedWidthParser extends BaseRecordParser<ParserSettings> {
   public final boolean skipLeadingWhitespace;
   public final boolean usePadding;
   public final boolean skipRemaining;
   public final boolean readUntilLineEnd;
   public final boolean keepEmptyRows;
   /**
    * Current layout, reassigned per record when specs exist; the default* fields hold the
    * configured layout to fall back to.
    */
   public int[] fieldLengths;
   public FieldAlignment[] fieldAlignments;
   public char[] paddingChars;
   public final FieldSpec[] lookaheadFields;
   public final FieldSpec[] lookbehindFields;
   public int[] defaultLengths;
   public FieldAlignment[] defaultAlignments;
   public char[] defaultPaddings;
   public int lookaheadWindow;
   public FieldAlignment alignment;
   /**
    * selectedField drives headers() in the wrapped context; matchedField persists across records
    * until a later lookahead match clears it.
    */
   public FieldSpec selectedField;
   public FieldSpec matchedField;
   /**
    * Characters left for the current field, shared and decremented by the skip and write helpers.
    */
   public int fieldLength;
   public char padding;
   public final char defaultPadding;
   public boolean needsLookaheadInit = false;
   public LookaheadReader lookaheadReader;
   public final char lineEnd;
   /**
    * True only with header extraction and default header padding enabled; parseRecord clears it
    * after the first record that parses values, so only that row uses defaultPadding.
    */
   public boolean useDefaultPadding;

   public LookaheadFixedWidthParser(ParserSettings settings) {
      super(settings);
      this.skipLeadingWhitespace = settings.getSkipLeadingWhitespace();
      this.usePadding = settings.getUsePadding();
      this.skipRemaining = settings.getSkipRemaining();
      this.readUntilLineEnd = settings.getReadUntilLineEnd();
      this.keepEmptyRows = settings.getKeepEmptyRows();
      this.fieldLengths = settings.getFieldLengths();
      this.fieldAlignments = settings.getFieldAlignments();
      this.paddingChars = settings.getFieldPaddings();
      this.lookaheadFields = settings.getLookaheadFields();
      this.lookbehindFields = settings.getLookbehindFields();
      if (this.lookaheadFields != null || this.lookbehindFields != null) {
         this.needsLookaheadInit = true;
         // The configured layout is saved before per-record matches start overwriting
         // fieldLengths, fieldAlignments and paddingChars.
         this.defaultLengths = this.fieldLengths;
         this.defaultAlignments = this.fieldAlignments;
         this.defaultPaddings = this.paddingChars;
         this.lookaheadWindow = FieldSpec.lookaheadLength(this.lookaheadFields, this.lookbehindFields);
         // Wraps the context so headers follow the current record's layout: the selected spec's
         // headers, or the inherited ones when none is selected.
         this.context = new RowHeaders(this.context) {
            @Override
            public String[] headers() {
               return LookaheadFixedWidthParser.this.selectedField != null ? LookaheadFixedWidthParser.this.selectedField.headers : super.headers();
            }
         };
      }

      LineSeparators lineSeparators = settings.getLineSeparators();
      this.padding = lineSeparators.getPadding();
      this.defaultPadding = this.padding;
      this.lineEnd = lineSeparators.getLineEnd();
      this.useDefaultPadding = settings.getUseDefaultPaddingForHeaders() && settings.isHeaderExtractionEnabled();
   }

   /**
    * Because ch is tested before the budget, a non-whitespace char stops the loop without spending
    * budget. Example: fieldLength 3 over "  x" skips two chars, leaving fieldLength 1 and ch 'x'.
    */
   public final void skipWhitespace() {
      while(this.ch <= ' ' && this.fieldLength-- > 0) {
         this.ch = this.input.nextChar();
      }

   }

   /**
    * If a whole field is padding, e.g. width 2 over "__" with '_' padding, both chars are consumed
    * and fieldLength ends at 0 or -1, so the write step appends nothing.
    */
   public final void skipPadding() {
      while(this.ch == this.padding && this.fieldLength-- > 0) {
         this.ch = this.input.nextChar();
      }

   }

   /**
    * Consumes the remaining budget. Right-aligned fields have already lost their leading padding
    * in skipPadding, so chars are appended as is; other alignments pass the padding char to the
    * appender's unpadded methods.
    */
   public final void writeField() {
      if (this.usePadding) {
         if (this.alignment == FieldAlignment.RIGHT) {
            while(this.fieldLength-- > 0) {
               this.output.appender.appendTrimmed(this.ch);
               this.ch = this.input.nextChar();
            }
         } else {
            while(this.fieldLength-- > 0) {
               this.output.appender.appendTrimmedUnpadded(this.ch, this.padding);
               this.ch = this.input.nextChar();
            }
         }
      } else if (this.alignment == FieldAlignment.RIGHT) {
         while(this.fieldLength-- > 0) {
            this.output.appender.append(this.ch);
            this.ch = this.input.nextChar();
         }
      } else {
         while(this.fieldLength-- > 0) {
            this.output.appender.appendUnpadded(this.ch, this.padding);
            this.ch = this.input.nextChar();
         }
      }

   }

   /**
    * Same four cases as writeField, but it returns as soon as ch is the line end, leaving it
    * unconsumed so parseRecord can tell that the line ended early.
    */
   public final void writeUntilLineEnd() {
      if (this.usePadding) {
         if (this.alignment == FieldAlignment.RIGHT) {
            while(this.fieldLength-- > 0) {
               if (this.ch == this.lineEnd) {
                  return;
               }

               this.output.appender.appendTrimmed(this.ch);
               this.ch = this.input.nextChar();
            }
         } else {
            while(this.fieldLength-- > 0) {
               if (this.ch == this.lineEnd) {
                  return;
               }

               this.output.appender.appendTrimmedUnpadded(this.ch, this.padding);
               this.ch = this.input.nextChar();
            }
         }
      } else if (this.alignment == FieldAlignment.RIGHT) {
         while(this.fieldLength-- > 0) {
            if (this.ch == this.lineEnd) {
               return;
            }

            this.output.appender.append(this.ch);
            this.ch = this.input.nextChar();
         }
      } else {
         while(this.fieldLength-- > 0) {
            if (this.ch == this.lineEnd) {
               return;
            }

            this.output.appender.appendUnpadded(this.ch, this.padding);
            this.ch = this.input.nextChar();
         }
      }

   }

   /**
    * Stops on the line end without consuming it.
    */
   public final void skipToLineEnd() {
      while(this.ch != this.lineEnd) {
         this.ch = this.input.nextChar();
      }

   }

   @Override
   public void parseRecord() {
      // A kept empty line yields no values, and the line end stays in ch.
      if (this.ch == this.lineEnd && this.keepEmptyRows) {
         return;
      }

      if (this.lookaheadFields != null || this.lookbehindFields != null) {
         boolean matched = false;
         // Wraps the input once, on the first record; from then on all reads go through the
         // LookaheadReader.
         if (this.needsLookaheadInit) {
            this.needsLookaheadInit = false;
            this.input = this.lookaheadReader = new LookaheadReader(this.input, this.lineEnd);
         }

         // Buffers lookaheadWindow chars so the spec values can be compared with the text starting
         // at ch.
         this.lookaheadReader.fill(this.lookaheadWindow);
         int index;
         // The first lookahead spec in array order wins, and its whole layout applies.
         if (this.lookaheadFields != null) {
            for(index = 0; index < this.lookaheadFields.length; ++index) {
               if (this.lookaheadReader.matches(this.ch, this.lookaheadFields[index].value)) {
                  this.selectedField = this.lookaheadFields[index];
                  this.fieldLengths = this.selectedField.lengths;
                  this.fieldAlignments = this.selectedField.alignments;
                  this.paddingChars = this.selectedField.paddings;
                  matched = true;
                  break;
               }
            }
         }

         // After a lookahead match, matchedField is cleared and then set only if a lookbehind spec
         // also matches, so an earlier lookbehind layout is forgotten.
         if (this.lookbehindFields != null && matched) {
            this.matchedField = null;

            for(index = 0; index < this.lookbehindFields.length; ++index) {
               if (this.lookaheadReader.matches(this.ch, this.lookbehindFields[index].value)) {
                  this.matchedField = this.lookbehindFields[index];
                  break;
               }
            }
         } else if (this.lookaheadFields == null) {
            // With only lookbehind specs, a matching row is itself cut with the default layout,
            // and its spec's full layout applies to the unmatched rows after it.
            for(index = 0; index < this.lookbehindFields.length; ++index) {
               if (this.lookaheadReader.matches(this.ch, this.lookbehindFields[index].value)) {
                  this.matchedField = this.lookbehindFields[index];
                  matched = true;
                  this.fieldLengths = this.defaultLengths;
                  this.fieldAlignments = this.defaultAlignments;
                  this.paddingChars = this.defaultPaddings;
                  break;
               }
            }
         }

         // A lookbehind match stays in effect for the rows that follow it.
         if (!matched) {
            if (this.matchedField != null) {
               this.fieldLengths = this.matchedField.lengths;
               this.fieldAlignments = this.matchedField.alignments;
               this.paddingChars = this.matchedField.paddings;
               this.selectedField = this.matchedField;
            } else {
               // With no match and nothing remembered, defaults are required, or parsing fails and
               // the message shows the upcoming text.
               if (this.defaultLengths == null) {
                  throw new TextParsingException(this.context, "Cannot process input with the given configuration. No default field lengths defined and no lookahead/lookbehind value match '" + this.lookaheadReader.getLookahead(this.ch) + "'");
               }

               this.fieldLengths = this.defaultLengths;
               this.fieldAlignments = this.defaultAlignments;
               this.paddingChars = this.defaultPaddings;
               // Clearing selectedField makes headers() fall back to the inherited headers.
               this.selectedField = null;
            }
         }
      }

      for(int index = 0; index < this.fieldLengths.length; ++index) {
         this.fieldLength = this.fieldLengths[index];
         if (this.paddingChars != null) {
            // For the header row, the single configured padding replaces the per-field padding.
            this.padding = this.useDefaultPadding ? this.defaultPadding : this.paddingChars[index];
         }

         if (this.fieldAlignments != null) {
            this.alignment = this.fieldAlignments[index];
         }

         // Leading padding is skipped before optional whitespace, both out of the same width
         // budget.
         this.skipPadding();
         if (this.skipLeadingWhitespace) {
            this.skipWhitespace();
         }

         if (this.readUntilLineEnd) {
            this.writeUntilLineEnd();
            // A line shorter than the layout ends the record here: the partial value is recorded
            // and later fields are not parsed.
            if (this.ch == this.lineEnd) {
               this.output.valueParsed();
               this.useDefaultPadding = false;
               return;
            }
         } else {
            this.writeField();
         }

         this.output.valueParsed();
      }

      // Discards characters after the last field up to the line end, which stays in ch.
      if (this.skipRemaining) {
         this.skipToLineEnd();
      }

      this.useDefaultPadding = false;
   }
}
