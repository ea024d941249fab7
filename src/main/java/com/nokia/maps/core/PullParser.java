package com.nokia.maps.core;

import java.io.IOException;

/**
 * Reads a structured document as a stream of events: OPEN when an element
 * opens, CLOSE when it closes, VALUE for each value, and END at the end of
 * the input.
 */
public interface PullParser {

    /**
     * An element opens.
     */
    int OPEN = 62;
    /**
     * An element closes.
     */
    int CLOSE = 60;
    /**
     * A value is read.
     */
    int VALUE = 61;
    /**
     * The input ends.
     */
    int END = 45;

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
