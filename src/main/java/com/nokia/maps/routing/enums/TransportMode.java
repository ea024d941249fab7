package com.nokia.maps.routing.enums;

/**
 * Transport modes values definitions.
 */
public interface TransportMode {

    /**
     * Transport mode car.
     */
    int CAR = 0;
    /**
     * Transport mode pedestrian.
     */
    int PEDESTRIAN = 1;
    /**
     * Transport mode publicTransport.
     */
    int PUBLICTRANSPORT = 2;
}
