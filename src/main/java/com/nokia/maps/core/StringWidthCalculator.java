package com.nokia.maps.core;

import java.util.Vector;

/**
 * Text utilities.
 */
public final class StringWidthCalculator {

    /**
     * Splits the text at each separator; "a,b" split at "," gives {"a", "b"}.
     *
     * @param text      the text
     * @param separator the separator
     * @return the parts in order
     */
    public static String[] splitText(final String text, final String separator) {
        Vector parts = new Vector();
        int start = 0;
        int end;
        while ((end = text.indexOf(separator, start)) != -1) {
            parts.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
