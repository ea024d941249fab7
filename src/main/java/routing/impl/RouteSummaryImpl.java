/*
 * Holds a route's total distance, base time, traffic time and link flags, with setters that throw
 * IllegalArgumentException for negative numbers or a null flag array. RouteParser.parseSummary
 * fills it one field at a time, so fields that are never set stay 0 or an empty flag array.
 */
package routing.impl;

import com.nokia.maps.routing.RouteSummary;

/**
 * Implementation of RouteSummary
 *
 */
public final class RouteSummaryImpl implements RouteSummary
{
    private double distance;
    private long trafficTime;
    private long baseTime;
    /**
     * Starts as an empty array so getLinkFlags never returns null; setLinkFlags also refuses null.
     */
    private String[] linkFlags = new String[0];

    /**
     * @see com.nokia.maps.routing.RouteSummary#getDistance()
     */
    public final double getDistance()
    {
        return distance;
    }

    /**
     * Sets the summary distance of the route.
     *
     * @param distance the distance value
     *
     * @throws IllegalArgumentException if distance is negative
     */
    public final void setDistance(double distance)
    {
        // Zero is accepted; only a negative value throws, and it does so before assignment, so the
        // previous distance stays.
        if(distance < 0)
        {
            throw new IllegalArgumentException();
        }

        this.distance = distance;
    }

    /**
     * @see com.nokia.maps.routing.RouteSummary#getTrafficTime()
     */
    public final long getTrafficTime()
    {
        return trafficTime;
    }

    /**
     * Sets the summary traffic time of the route.
     *
     * @param trafficTime the traffic time value
     *
     * @throws IllegalArgumentException if trafficTime is negative
     */
    public final void setTrafficTime(long trafficTime)
    {
    	if(trafficTime < 0)
        {
            throw new IllegalArgumentException();
        }

        this.trafficTime = trafficTime;
    }

    /**
     * @see com.nokia.maps.routing.RouteSummary#getBaseTime()
     */
    public final long getBaseTime()
    {
        return baseTime;
    }

    /**
     * Sets the summary base time of the route.
     *
     * @param baseTime the base time value
     *
     * @throws IllegalArgumentException if baseTime is negative
     */
    public final void setBaseTime(long baseTime)
    {
    	if(baseTime < 0)
        {
            throw new IllegalArgumentException();
        }

        this.baseTime = baseTime;
    }

    /**
     * @see com.nokia.maps.routing.RouteSummary#getLinkFlags()
     */
    public final String[] getLinkFlags()
    {
        // Returns the stored array itself, the same one passed to setLinkFlags, so any change made
        // on either side is shared.
        return linkFlags;
    }

    /**
     * Sets linkFlags. Flags that are not known are replaced by "unknown".
     *
     * @param linkFlags the link flags
     *
     * @throws IllegalArgumentException when linkFlags is null
     */
    public final void setLinkFlags(String[] linkFlags)
    {
        if(linkFlags == null)
        {
            throw new IllegalArgumentException("linkFlags is null");
        }

        for(int i = 0; i < linkFlags.length; i++)
        {
            boolean validLinkFlag = false;

            // The inner loop stops at the first match in RouteConstants.linkFlags.
            for(int j = 0; j < RouteConstants.linkFlags.length && !validLinkFlag; j++)
            {
                if(RouteConstants.linkFlags[j].equals(linkFlags[i]))
                {
                    validLinkFlag = true;
                }
            }

            if(!validLinkFlag)
            {
                // Rewrites the caller's array in place: {"motorway", "bridge"} becomes
                // {"motorway", "unknown"}; a null entry is replaced too. "unknown" is itself in
                // the list, so a second pass changes nothing.
                linkFlags[i] = "unknown";
            }
        }

        // Keeps the caller's array reference, without copying it.
        this.linkFlags = linkFlags;
    }
}
