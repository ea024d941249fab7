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

    private static JSONPullParser parser(final String json) {
        return new JSONPullParser(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }

    private static void assertEvent(final int event, final String name, final String value, final PullParser parser)
            throws IOException {
        assertEquals(event, parser.next());
        assertEquals(event, parser.current());
        assertEquals(name, parser.getName());
        assertEquals(value, parser.getValue());
    }

    @Test
    public void eventsFollowTheDocument() throws IOException {
        PullParser parser = parser("{\"response\":{\"route\":[{\"shape\":[\"52.5,13.4\"]}]}}");
        assertEvent(62, null, null, parser);
        assertEvent(62, "response", null, parser);
        assertEvent(62, "route", null, parser);
        assertEvent(62, null, null, parser);
        assertEvent(62, "shape", null, parser);
        assertEvent(61, null, "52.5,13.4", parser);
        for (int i = 0; i < 5; i++) {
            assertEvent(60, null, null, parser);
        }
        assertEvent(45, null, null, parser);
        assertEvent(45, null, null, parser);
    }

    @Test
    public void valuesAreUnescapedAndNumbersKeptAsWritten() throws IOException {
        PullParser parser = parser(" { \"a\\\"b\" : \"x\\n\\u00e9\\/\" , \"n\" : -1.5e2, \"t\": true, \"z\": null, \"e\": [] } ");
        parser.assertNext(62);
        assertEvent(61, "a\"b", "x\n\u00e9/", parser);
        assertEvent(61, "n", "-1.5e2", parser);
        assertEquals(-150, parser.getDoubleValue(), 0);
        assertEvent(61, "t", "true", parser);
        assertEvent(61, "z", "null", parser);
        assertEvent(62, "e", null, parser);
        assertEvent(60, null, null, parser);
        assertEvent(60, null, null, parser);
        assertEvent(45, null, null, parser);
    }

    @Test
    public void skipCurrentElemReadsThroughTheMatchingClose() throws IOException {
        PullParser parser = parser("{\"skip\":{\"a\":[1,{\"b\":2}],\"c\":{}},\"after\":3}");
        parser.assertNext(62);
        parser.assertNext(62);
        parser.skipCurrentElem();
        assertEvent(61, "after", "3", parser);
    }

    @Test
    public void malformedInputThrowsIOException() {
        String[] inputs = {"", "{\"a\" 1}", "{\"a\":1 \"b\":2}", "[1,]", "{\"a\":tru}", "[01]", "[1}", "[1",
            "\"open", "\"\\x\"", "{} {}", "{a:1}"};
        for (int i = 0; i < inputs.length; i++) {
            PullParser parser = parser(inputs[i]);
            try {
                while (parser.next() != 45) {
                    // read to the end
                }
                fail("no IOException for " + inputs[i]);
            } catch (IOException expected) {
                // expected
            }
        }
        try {
            parser("[1]").assertNext(60);
            fail("assertNext accepted another event");
        } catch (IOException expected) {
            // expected
        }
    }
}
