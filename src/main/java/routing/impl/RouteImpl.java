package routing.impl;

import com.nokia.maps.common.GeoBoundingBox;
import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.routing.Mode;
import com.nokia.maps.routing.Route;
import com.nokia.maps.routing.RouteLeg;
import com.nokia.maps.routing.RouteSummary;
import com.nokia.maps.routing.Waypoint;

/**
 * Route for navigating between two or more points.
 *
 * @see com.nokia.maps.routing.RouteRequest RouteRequest
 */
public final class RouteImpl implements Route {

    /**
     * Arrays start empty rather than null, so the getters return zero-length arrays before the
     * setters run. The bounding box, summary and mode stay null until set.
     */
    private Waypoint[] waypoints = new Waypoint[0];
    private GeoCoordinate[] shape = new GeoCoordinate[0];
    private RouteLeg[] legs = new RouteLeg[0];
    private GeoBoundingBox boundingBox;
    private RouteSummary summary;
    private Mode mode;

    /**
     * List of all waypoints including start point and destination point.
     *
     * @return waypoints
     */
    public final Waypoint[] getWaypoints() {
        return waypoints;
    }

    /**
     * Sets the waypoints list.
     *
     * @param value list of all waypoints
     */
    public final void setWaypoints(final Waypoint[] value) {
        if (value == null) {
            throw new IllegalArgumentException("waypoints is null");
        }
        // At least a start and a destination are required, and getStart and getDestination rely on
        // this.
        if (value.length < 2) {
            throw new IllegalArgumentException("2 points is minimum");
        }
        waypoints = value;
    }

    /**
     * Gets the array of geocoordinates made up from the shape description
     * which creates a smooth curve for the track of the route.
     *
     * @return array of GeoCoordinates.
     */
    public final GeoCoordinate[] getShape() {
        return shape;
    }

    /**
     * Sets the shape of a route track.
     *
     * @param value is the array of GeoCoordinates
     */
    public final void setShape(final GeoCoordinate[] value) {
        // Null is rejected so getShape never returns null; an empty array is allowed.
        if (value == null) {
            throw new IllegalArgumentException("shape is null");
        }
        shape = value;
    }

    /**
     * Gets the bounding box of the whole route. It contains all the links
     * (road pieces) of the route.
     *
     * @return GeoBoundingBox
     */
    public final GeoBoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * Sets route's bounding box.
     *
     * @param value the GeoBoundingBox of the route.
     */
    public final void setBoundingBox(final GeoBoundingBox value) {
        boundingBox = value;
    }

    /**
     * Gets the summary of the route.
     *
     * @return calculated RouteSummary
     * @see RouteSummary
     */
    public final RouteSummary getSummary() {
        return summary;
    }

    /**
     * Sets summary for this route.
     *
     * @param value the route's summary
     * @see RouteSummary
     */
    public final void setSummary(final RouteSummary value) {
        summary = value;
    }

    /**
     * Gets the mode of this route.
     *
     * @return the mode of this route
     * @see Mode
     */
    @Override
    public final Mode getMode() {
        return mode;
    }

    /**
     * Sets route's mode.
     *
     * @param value is the mode of this route
     * @see Mode
     */
    public final void setMode(final Mode value) {
        mode = value;
    }

    /**
     * List of all legs consisting of calculated route.
     *
     * @return legs in this route
     * @see RouteLeg
     */
    public final RouteLeg[] getLegs() {
        return legs;
    }

    /**
     * Sets the list of all legs consisting of calculated route.
     *
     * @param value list of legs
     * @see RouteLeg
     */
    public final void setLegs(final RouteLeg[] value) {
        // Unlike the other array setters, this one stores null, so getLegs can return null.
        legs = value;
    }

    /**
     * Returns the start of this route.
     *
     * @return start waypoint
     * @throws IllegalStateException If there are no waypoints for this route.
     */
    @Override
    public final Waypoint getStart() {
        // Only the empty default can fail this test, since setWaypoints rejects fewer than two.
        // Calling this before setWaypoints therefore throws.
        if (waypoints.length < 2) {
            throw new IllegalStateException("no waypoints");
        } else {
            return waypoints[0];
        }
    }

    /**
     * Returns the destination of this route.
     *
     * @return destination waypoint
     * @throws IllegalStateException If there are no waypoints for this route.
     */
    @Override
    public final Waypoint getDestination() {
        if (waypoints.length < 2) {
            throw new IllegalStateException("no waypoints");
        } else {
            // With two waypoints this is waypoints[1]; any intermediate waypoints lie between the
            // start and the destination.
            return waypoints[waypoints.length - 1];
        }
    }
}
