package com.nokia.maps.routing;

import com.nokia.maps.common.GeoBoundingBox;
import com.nokia.maps.common.GeoCoordinate;

/**
 * It is immutable class for perceiving route data.
 * @see Waypoint, RouteLeg
 */
public interface Route {

    /**
     * Returns route's legs.
     *
     * @return array of legs.
     * @see RouteLeg
     */
    public RouteLeg[] getLegs();

    /**
     * Returns list of waypoints used by route.
     *
     * @return array of Waypoint
     * @see Waypoint
     */
    public Waypoint[] getWaypoints();

    /**
     * Returns shape - smooth curve of route track.
     *
     * @return array of geographic coords which makes route shape
     * @see GeoCoordinate
     */
    public GeoCoordinate[] getShape();

    /**
     * @return The bounding box of this route response.
     */
    public GeoBoundingBox getBoundingBox();

    /**
     * Returns route's summary.
     *
     * @return route's summary
     * @see RouteSummary
     */
    public RouteSummary getSummary();

    /**
     * Return route's mode.
     *
     * @return route mode
     * @see Mode
     */
    public Mode getMode();

    /**
     * Returns start waypoint of the route.
     *
     * @return start waypoint
     * @see Waypoint
     */
    public Waypoint getStart();

    /**
     * Returns destination waypoint of this route.
     *
     * @return destination waypoint
     * @see Waypoint
     */
    Waypoint getDestination();
}
