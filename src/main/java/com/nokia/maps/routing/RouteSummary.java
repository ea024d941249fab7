package com.nokia.maps.routing;

/**
 * RouteSummary contains the information about the route.
 */
public interface RouteSummary {

    /**
     * Total distance in meters.
     *
     * @return total distance in meters
     */
    public double getDistance();

    /**
     * Time with traffic in seconds.
     *
     * @return time with traffic in seconds
     */
    public long getTrafficTime();

    /**
     * Time without traffic in seconds.
     *
     * @return time without traffic in seconds
     */
    public long getBaseTime();

    /**
     * Returns an array of flags describing the road links.
     *
     * @return An array of flags describing the road links.
     * @see com.nokia.maps.routing.enums.RouteLinkFlag
     */
    public String[] getLinkFlags();
}
