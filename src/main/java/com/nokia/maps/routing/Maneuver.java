package com.nokia.maps.routing;

import com.nokia.maps.common.GeoCoordinate;

/**
 * Maneuver interface provides access to GetManeuver attributes.
 */
public interface Maneuver {

    /**
     * Returns geographic coordinates of maneuver position.
     *
     * @return geographic coordinates of maneuver position.
     */
    GeoCoordinate getPosition();

    /**
     * Returns text description of maneuver.
     *
     * @return text description of maneuver.
     */
    String getInstruction();

    /**
     * Returns travel time to maneuver position in seconds.
     *
     * @return travel time to maneuver position in seconds.
     */
    long getTravelTime();

    /**
     * Returns distance to maneuver position from the start of the leg in
     * meters.
     *
     * @return distance to maneuver position from the start of the leg in
     * meters.
     */
    int getLength();

    /**
     * Returns maneuver action code.
     *
     * @return maneuver action code.
     */
    int getAction();

    /**
     * Returns maneuver direction code.
     *
     * @return maneuver direction code.
     */
    int getDirection();
}
