package com.nokia.maps.core;

/**
 * Writes log messages to standard error.
 */
public final class Log {

    /**
     * Logs a message.
     *
     * @param level   the level of the message
     * @param message the message
     */
    public static void log(final int level, final String message) {
        System.err.println(message);
    }
}
