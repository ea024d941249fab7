/*
 * Feeds short JSON strings to JSONPullParser and checks the event, current(), name and value after
 * each step. The tests cover nested containers and member names, unescaping, numbers kept as
 * written, skipping a nested element, and IOException on each kind of malformed input.
 */
package com.nokia.maps.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Checks the events, names and values that the JSON pull parser reads.
 */
public class JSONPullParserTest {

    /**
     * Encodes the text as UTF-8 to match the decoding the parser uses.
     */
    private static JSONPullParser parser(final String json) {
        return new JSONPullParser(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Checking name and value on every event also proves that each call clears the previous
     * event's name and value.
     */
    private static void assertEvent(final int event, final String name, final String value, final PullParser parser)
            throws IOException {
        assertEquals(event, parser.next());
        assertEquals(event, parser.current());
        assertEquals(name, parser.getName());
        assertEquals(value, parser.getValue());
    }

    @Test
    public void eventsFollowTheDocument() throws IOException {
        // Names come with the OPEN events of members, while array elements have a null name. The
        // five CLOSE events match the five containers.
        PullParser parser = parser("{\"response\":{\"route\":[{\"shape\":[\"52.5,13.4\"]}]}}");
        assertEvent(PullParser.OPEN, null, null, parser);
        assertEvent(PullParser.OPEN, "response", null, parser);
        assertEvent(PullParser.OPEN, "route", null, parser);
        assertEvent(PullParser.OPEN, null, null, parser);
        assertEvent(PullParser.OPEN, "shape", null, parser);
        assertEvent(PullParser.VALUE, null, "52.5,13.4", parser);
        for (int i = 0; i < 5; i++) {
            assertEvent(PullParser.CLOSE, null, null, parser);
        }
        assertEvent(PullParser.END, null, null, parser);
        // A second END shows the end is sticky.
        assertEvent(PullParser.END, null, null, parser);
    }

    @Test
    public void valuesAreUnescapedAndNumbersKeptAsWritten() throws IOException {
        // Spaces around every token, an escaped quote in a name, and an empty array as the last
        // member.
        PullParser parser = parser(" { \"a\\\"b\" : \"x\\n\\u00e9\\/\" , \"n\" : -1.5e2, \"t\": true, \"z\": null, \"e\": [] } ");
        parser.assertNext(PullParser.OPEN);
        assertEvent(PullParser.VALUE, "a\"b", "x\n\u00e9/", parser);
        assertEvent(PullParser.VALUE, "n", "-1.5e2", parser);
        assertEquals(-150, parser.getDoubleValue(), 0);
        assertEvent(PullParser.VALUE, "t", "true", parser);
        assertEvent(PullParser.VALUE, "z", "null", parser);
        assertEvent(PullParser.OPEN, "e", null, parser);
        assertEvent(PullParser.CLOSE, null, null, parser);
        assertEvent(PullParser.CLOSE, null, null, parser);
        assertEvent(PullParser.END, null, null, parser);
    }

    @Test
    public void skipCurrentElemReadsThroughTheMatchingClose() throws IOException {
        // The two OPEN events are the outer object and the "skip" member. Skipping consumes the
        // whole nested value, so the next event is "after".
        PullParser parser = parser("{\"skip\":{\"a\":[1,{\"b\":2}],\"c\":{}},\"after\":3}");
        parser.assertNext(PullParser.OPEN);
        parser.assertNext(PullParser.OPEN);
        parser.skipCurrentElem();
        assertEvent(PullParser.VALUE, "after", "3", parser);
    }

    @Test
    public void malformedInputThrowsIOException() {
        // Each input fails at a different check. "" has no value, "{\"a\" 1}" lacks ':', "{\"a\":1
        // \"b\":2}" and "[1" lack ',', "\"open" is unterminated, and "\"\\x\"" has a bad escape.
        String[] inputs = {"", "{\"a\" 1}", "{\"a\":1 \"b\":2}", "[1,]", "{\"a\":tru}", "[01]", "[1}", "[1",
            "\"open", "\"\\x\"", "{} {}", "{a:1}"};
        for (int i = 0; i < inputs.length; i++) {
            PullParser parser = parser(inputs[i]);
            try {
                // Reads to the end so that errors found late in the input still count.
                while (parser.next() != PullParser.END) {
                    // read to the end
                }
                fail("no IOException for " + inputs[i]);
            } catch (IOException expected) {
                // expected
            }
        }
        try {
            // The first event of "[1]" is OPEN, so expecting CLOSE must throw.
            parser("[1]").assertNext(PullParser.CLOSE);
            fail("assertNext accepted another event");
        } catch (IOException expected) {
            // expected
        }
    }
}
