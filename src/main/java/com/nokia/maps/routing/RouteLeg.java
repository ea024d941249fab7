package com.nokia.maps.routing;

/**
 * RouteLeg describes a part of the route between two waypoints.
 */
public interface RouteLeg {

    /**
     * Length in meters of the leg.
     *
     * @return the length of the leg in meters.
     */
    public double getLength();

    /**
     * An array of maneuvers that are possible in this leg.
     *
     * @return an array of maneuvers
     * @see Maneuver
     */
    public Maneuver[] getManuevers();

    /**
     * Retrieves the travel time for this leg, in seconds.
     *
     * @return The travel time for this leg, in seconds.
     */
    public double getTravelTime();
}
