package com.nokia.maps.routing.enums;

/**
 * Route types definitions.
 */
public interface RoutingType {

    /**
     * Routing type shortest.
     */
    int SHORTEST = 0;
    /**
     * Routing type fastest (not necessarily shortest).
     */
    int FASTEST = 1;
    /**
     * Routing type economic.
     */
    int ECONOMIC = 2;
}
