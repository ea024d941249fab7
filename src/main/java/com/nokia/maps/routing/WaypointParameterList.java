package com.nokia.maps.routing;

import com.nokia.maps.common.GeoCoordinate;

import java.util.Vector;

/**
 * Class represents the list of the waypoints calculated in the route request.
 *
 * @see RouteRequest
 */
public class WaypointParameterList {

    /**
     * The list of waypoint coordinates.
     */
    private Vector coordinates = new Vector();

    /**
     * Appends the geographic coordinates to the list of waypoints.
     *
     * @param coordinate The geographic coordinates.
     * @see GeoCoordinate
     */
    public void addCoordinate(GeoCoordinate coordinate) {
        // Rejecting null keeps every element a GeoCoordinate, which RouteUrl.appendWaypoints
        // dereferences without checking.
        if (coordinate == null) {
            throw new IllegalArgumentException("coordinate is null");
        }
        coordinates.addElement(coordinate);
    }

    /**
     * Removes all of the waypoints.
     */
    public void clear() {
        coordinates.removeAllElements();
    }

    /**
     * Returns list of waypoints.
     *
     * @return the waypoint coordinates as an array
     * @see GeoCoordinate
     */
    public GeoCoordinate[] getWaypointCoordinates() {

        // Returns a new array on each call, in insertion order. An empty list gives a zero-length
        // array.
        GeoCoordinate[] coords = new GeoCoordinate[coordinates.size()];
        coordinates.copyInto(coords);
        return coords;
    }
}
