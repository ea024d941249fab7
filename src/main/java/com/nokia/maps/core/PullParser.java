package com.nokia.maps.core;

import java.io.IOException;

/**
 * Reads a structured document as a stream of events: 62 when an element
 * opens, 60 when it closes, 45 at the end of the input, and a value event
 * for each value.
 */
public interface PullParser {

    /**
     * Reads the next event.
     *
     * @return the event
     * @throws IOException if the input cannot be read or is malformed
     */
    int next() throws IOException;

    /**
     * Returns the last event returned by next.
     *
     * @return the current event
     */
    int current();

    /**
     * Reads the next event and checks it.
     *
     * @param event the expected event
     * @throws IOException if another event is read
     */
    void assertNext(int event) throws IOException;

    /**
     * Reads through the end of the element that has just opened.
     *
     * @throws IOException if the input cannot be read or is malformed
     */
    void skipCurrentElem() throws IOException;

    /**
     * Returns the name of the element just opened or the value just read.
     *
     * @return the name, or null if it has none
     */
    String getName();

    /**
     * Returns the text of the value just read.
     *
     * @return the value
     */
    String getValue();

    /**
     * Returns the value just read as a number.
     *
     * @return the value as a double
     */
    double getDoubleValue();
}
