/*
 * Turns UTF-8 JSON text into a flat stream of PullParser events, reading one character at a time
 * with one character of pushback. next() checks the separators around each element against a stack
 * of open containers and reads the member name inside objects. It then passes the value's first
 * character to readValue, which opens a container, reads a string, or collects and checks a
 * literal. The last event, name and value stay in fields until the next call; the last event
 * decides whether a comma is required and whether more text may follow at top level.
 */
package com.nokia.maps.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.nio.charset.StandardCharsets;

/**
 * Streaming reader of a JSON document. An object or an array opening gives
 * OPEN, one closing CLOSE, a string, number, true, false or null VALUE, and the
 * end of the input END. The name of a member is given with the event of its
 * value.
 */
public final class JSONPullParser implements PullParser {

    /**
     * The pushback lets readValue return the character that ended a literal, such as ',' or ']',
     * so that next() sees it.
     */
    private PushbackReader in;
    /**
     * The open containers, innermost last: '{' for an object, '[' for an array.
     */
    private StringBuffer open = new StringBuffer();
    /**
     * This is 0 before the first call, which is how next() tells the start of a document from its
     * end when no container is open.
     */
    private int current;
    private String name;
    private String value;

    /**
     * Constructor.
     *
     * @param stream the JSON text, in UTF-8
     */
    public JSONPullParser(final InputStream stream) {
        in = new PushbackReader(new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)));
    }

    @Override
    public int next() throws IOException {
        // After END, every later call returns END again without reading.
        if (current == END) {
            return END;
        }
        name = null;
        value = null;
        int c = skipSpace();
        int depth = open.length();
        // With no container open, any earlier event means the document is complete, so only the
        // end of input may follow; "{} {}" fails here.
        if (depth == 0) {
            if (current != 0) {
                if (c != -1) {
                    throw new IOException("text after the end of the document"); // NOI18N
                }
                return current = END;
            }
        } else {
            char container = open.charAt(depth - 1);
            // A closing character must match the innermost container. In "[1}" the '}' is not ']',
            // so it falls through to the comma check and fails.
            if (c == (container == '{' ? '}' : ']')) {
                open.setLength(depth - 1);
                return current = CLOSE;
            }
            // A comma is required unless the last event opened this container. After a comma, a
            // closing bracket goes to readValue as a value and fails, so "[1,]" throws "value
            // expected".
            if (current != OPEN) {
                if (c != ',') {
                    throw new IOException("',' expected"); // NOI18N
                }
                c = skipSpace();
            }
            if (container == '{') {
                if (c != '"') {
                    throw new IOException("member name expected"); // NOI18N
                }
                // Names go through readString, so escapes work in names. "{a:1}" fails above
                // because 'a' is not '"'.
                name = readString();
                if (skipSpace() != ':') {
                    throw new IOException("':' expected"); // NOI18N
                }
                c = skipSpace();
            }
        }
        return current = readValue(c);
    }

    private int readValue(final int c) throws IOException {
        // Only the opening is recorded here; the container's elements come from later calls to
        // next().
        if (c == '{' || c == '[') {
            open.append((char) c);
            return OPEN;
        }
        if (c == '"') {
            value = readString();
            return VALUE;
        }
        StringBuffer literal = new StringBuffer();
        int ch = c;
        // Collects a run of letters, digits, '+', '-' and '.' and then checks the whole run. "tru"
        // is collected and rejected, "01" fails the leading-zero rule of the pattern, and an empty
        // run gives "value expected".
        while (ch != -1 && (Character.isLetterOrDigit((char) ch) || "+-.".indexOf(ch) != -1)) {
            literal.append((char) ch);
            ch = in.read();
        }
        if (ch != -1) {
            in.unread(ch);
        }
        value = literal.toString();
        // Numbers are kept as written; "-1.5e2" stays text until getDoubleValue parses it to -150.
        if (!value.equals("true") && !value.equals("false") && !value.equals("null") // NOI18N
                && !value.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")) { // NOI18N
            throw new IOException(value.length() == 0 ? "value expected" : "bad value: " + value); // NOI18N
        }
        return VALUE;
    }

    private String readString() throws IOException {
        StringBuffer buf = new StringBuffer();
        int c;
        // The opening quote has already been consumed by the caller; reading stops at the first
        // unescaped quote.
        while ((c = in.read()) != '"') {
            if (c == -1) {
                throw new IOException("unterminated string"); // NOI18N
            }
            if (c == '\\') {
                c = in.read();
                switch (c) {
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case 'u':
                        char[] hex = new char[4];
                        for (int i = 0; i < 4; i++) {
                            hex[i] = (char) in.read();
                        }
                        try {
                            c = Integer.parseInt(new String(hex), 16);
                        } catch (NumberFormatException e) {
                            throw new IOException("bad escape: \\u" + new String(hex)); // NOI18N
                        }
                        break;
                    // For these three escapes, the escaped character stands for itself.
                    case '"':
                    case '\\':
                    case '/':
                        break;
                    default:
                        throw new IOException("bad escape"); // NOI18N
                }
            }
            buf.append((char) c);
        }
        return buf.toString();
    }

    /**
     * Skips only space, tab, newline and carriage return; returns -1 at the end of input.
     */
    private int skipSpace() throws IOException {
        int c;
        do {
            c = in.read();
        } while (c == ' ' || c == '\t' || c == '\n' || c == '\r');
        return c;
    }

    @Override
    public int current() {
        return current;
    }

    @Override
    public void assertNext(final int event) throws IOException {
        if (next() != event) {
            throw new IOException("event " + event + " expected, " + current + " read"); // NOI18N
        }
    }

    @Override
    public void skipCurrentElem() throws IOException {
        // Meant to be called right after OPEN, when the depth includes that container. The loop
        // ends on the CLOSE that pops it, so nested containers are read through as well.
        int depth = open.length();
        while (open.length() >= depth) {
            next();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public double getDoubleValue() {
        // Parses the current value text on each call; "true" or a string that is not a number
        // makes Double.parseDouble throw NumberFormatException.
        return Double.parseDouble(value);
    }
}
