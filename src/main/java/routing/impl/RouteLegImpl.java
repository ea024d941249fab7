package routing.impl;

import com.nokia.maps.routing.Maneuver;
import com.nokia.maps.routing.RouteLeg;

/**
 * Class RouteLeg describes a part of the route between two waypoints.
 *
 * @see RouteSummary
 */
public final class RouteLegImpl implements RouteLeg {

    /**
     * Length of the leg in meters.
     */
    private double length;
    /**
     * There is no default array, so getManuevers returns null until setManeuvers is called. Length
     * and travel time default to 0.
     */
    private Maneuver[] maneuvers;
    private double travelTime;

    /**
     * Length in meters of the leg.
     *
     * @return the length of the leg in meters.
     */
    public final double getLength() {
        return length;
    }

    /**
     * An array of maneuvers that are possible in this leg.
     *
     * @return an array of maneuvers
     * @see Maneuver
     */
    public final Maneuver[] getManuevers() {
        return maneuvers;
    }

    /**
     * Retrieves the travel time for this leg, in seconds.
     *
     * @return The travel time for this leg, in seconds.
     */
    public final double getTravelTime() {
        return travelTime;
    }

    /**
     * The setters store values unchecked; length is in meters and travel time in seconds.
     */
    public final void setLength(final double value) {
        length = value;
    }

    public final void setTravelTime(final double value) {
        travelTime = value;
    }

    public final void setManeuvers(final Maneuver[] value) {
        maneuvers = value;
    }
}
