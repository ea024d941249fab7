package com.nokia.maps.routing;

import com.nokia.maps.common.GeoCoordinate;

/**
 * Waypoint class allows to get or set waypoint's properties.
 */
public interface Waypoint {

    /**
     * Guaranteed to be accessible on the road.
     *
     * @return waypoint mapped to a road.
     */
    GeoCoordinate getMappedPosition();

    /**
     * Returns the original position of the waypoint.
     *
     * @return the original geo coordinate.
     */
    GeoCoordinate getOriginalPosition();
}
