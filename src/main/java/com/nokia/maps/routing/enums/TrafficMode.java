package com.nokia.maps.routing.enums;

/**
 * Defines traffic mode values.
 */
public interface TrafficMode {

    /**
     * Traffic mode enabled.
     */
    int ENABLED = 0;
    /**
     * Traffic mode disabled.
     */
    int DISABLED = 1;
    /**
     * Traffic mode left to the backend to handle.
     */
    int DEFAULT = 2;
}
