/*
 * Base of the record parsers: reads text line by line, has parseRecord cut the current line into
 * values through output.appender and output.valueParsed(), and hands out one row of values per
 * parseNext(). With header extraction the first row names the values instead. Rows with no values
 * are not handed out.
 */
package com.android.mltcode.paycertificationapi;

import com.univocity.parsers.common.ParsingContext;
import com.univocity.parsers.common.record.Record;
import com.univocity.parsers.common.record.RecordMetaData;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns text from a Reader into rows of strings: ReaderInput hands out characters with every line
 * break folded into the settings' line-end char, the subclass's parseRecord consumes them from ch
 * and closes each value through output.valueParsed(), and parseNext gathers the closed values as
 * one row. Call beginParsing or parseAll first; until then parseNext returns null.
 */
public abstract class BaseRecordParser<S extends ParserSettings> {
    /**
     * The character parseRecord starts from; parseNext steps past it only when it is the line end,
     * so a parseRecord that stops elsewhere makes the next row start where it stopped.
     */
    public char ch;
    public CharInput input;
    public final RecordOutput output = new RecordOutput();
    public ParsingContext context;
    private final RecordContext state = new RecordContext();
    private final char lineEnd;
    private final boolean extractHeaders;
    /**
     * Starts true, so parseNext returns null until beginParsing has run, and again once the input
     * has ended.
     */
    private boolean finished = true;

    protected BaseRecordParser(S settings) {
        this.context = state;
        this.lineEnd = settings.getLineSeparators().getLineEnd();
        this.extractHeaders = settings.isHeaderExtractionEnabled();
    }

    /** Cuts the line that starts at ch into values. */
    public abstract void parseRecord();

    public void beginParsing(Reader reader) {
        input = new ReaderInput(reader, lineEnd);
        // A new text starts with no headers and zero counts, so one parser can be reused for
        // several readers.
        state.headers = null;
        state.records = 0;
        state.lines = 0;
        finished = false;
        try {
            ch = input.nextChar();
        } catch (CharInput.EndOfInput e) {
            // Empty input ends at once: ReaderInput throws on its first read, so parseNext returns
            // null.
            finished = true;
        }
    }

    /** The next row of values, or null when the input has no more. */
    public String[] parseNext() {
        while (!finished) {
            try {
                // An EndOfInput thrown inside parseRecord also ends parsing, and the values closed
                // so far still form the last row.
                parseRecord();
                state.lines++;
                if (ch == lineEnd) {
                    // Reading past the line end may throw EndOfInput, which marks the input
                    // finished once this row is taken.
                    ch = input.nextChar();
                }
            } catch (CharInput.EndOfInput e) {
                finished = true;
            }
            String[] row = output.rowParsed();
            // A line that closed no values, such as an empty one, yields null and is skipped.
            if (row == null) {
                continue;
            }
            // With header extraction the first non-empty row is kept as headers and not counted in
            // records.
            if (extractHeaders && state.headers == null) {
                state.headers = row;
                continue;
            }
            state.records++;
            return row;
        }
        return null;
    }

    /** Every row of the text. */
    public List<String[]> parseAll(Reader reader) {
        beginParsing(reader);
        List<String[]> rows = new ArrayList<>();
        for (String[] row = parseNext(); row != null; row = parseNext()) {
            rows.add(row);
        }
        return rows;
    }

    /** Where the values of the current row go. */
    public static class RecordOutput {
        public final FieldAppender appender = new FieldAppender();
        private final List<String> values = new ArrayList<>();

        public void valueParsed() {
            values.add(appender.getAndReset());
        }

        String[] rowParsed() {
            // Drops any characters appended since the last valueParsed, so a value parseRecord
            // never closed is lost rather than carried into the next row.
            appender.getAndReset();
            if (values.isEmpty()) {
                return null;
            }
            String[] row = values.toArray(new String[0]);
            values.clear();
            return row;
        }
    }

    /** Characters of a Reader, with \r\n, \r and \n read as the line end. */
    static final class ReaderInput implements CharInput {
        private final Reader reader;
        private final char lineEnd;
        /**
         * Starts true so that input with no characters at all throws EndOfInput on the first read
         * instead of yielding a line end.
         */
        private boolean lastWasLineEnd = true;
        private boolean afterCr;

        ReaderInput(Reader reader, char lineEnd) {
            this.reader = reader;
            this.lineEnd = lineEnd;
        }

        @Override
        public char nextChar() {
            try {
                int c = reader.read();
                // A \n right after \r belongs to the same line break and is skipped: "a\r\nb"
                // gives a, line end, b.
                if (afterCr && c == '\n') {
                    c = reader.read();
                }
                afterCr = c == '\r';
                if (c == -1) {
                    // Text not ending in a line break gets one made-up line end before EndOfInput,
                    // so its last line is still closed; text that does end in one stops straight
                    // away.
                    if (lastWasLineEnd) {
                        throw new EndOfInput();
                    }
                    c = lineEnd;
                } else if (c == '\r' || c == '\n') {
                    c = lineEnd;
                }
                lastWasLineEnd = c == lineEnd;
                return (char) c;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** What the parser knows of where it is: headers, records and lines so far. */
    static final class RecordContext implements ParsingContext {
        String[] headers;
        long records;
        long lines;
        private boolean stopped;

        @Override public String[] headers() { return headers; }
        @Override public String[] selectedHeaders() { return headers; }
        @Override public int[] extractedFieldIndexes() { return null; }
        @Override public boolean columnsReordered() { return false; }
        /**
         * Exact, case-sensitive match on the header names; -1 before any headers are read or when
         * none matches.
         */
        @Override public int indexOf(String header) {
            if (headers != null) {
                for (int i = 0; i < headers.length; i++) {
                    if (headers[i].equals(header)) {
                        return i;
                    }
                }
            }
            return -1;
        }
        @Override public int indexOf(Enum<?> header) { return indexOf(header.name()); }
        @Override public int currentColumn() { return 0; }
        @Override public long currentRecord() { return records; }
        @Override public void stop() { stopped = true; }
        @Override public boolean isStopped() { return stopped; }
        @Override public int errorContentLength() { return -1; }
        @Override public Record toRecord(String[] row) { return null; }
        @Override public RecordMetaData recordMetaData() { return null; }
        /**
         * One-based: while the first line is parsed, lines is 0 and this gives 1.
         */
        @Override public long currentLine() { return lines + 1; }
        @Override public long currentChar() { return 0; }
        @Override public void skipLines(long lines) {}
        @Override public String[] parsedHeaders() { return headers; }
        @Override public String currentParsedContent() { return null; }
        @Override public int currentParsedContentLength() { return 0; }
        @Override public String fieldContentOnError() { return null; }
        @Override public Map<Long, String> comments() { return Collections.emptyMap(); }
        @Override public String lastComment() { return null; }
        @Override public char[] lineSeparator() { return new char[]{'\n'}; }
    }
}
