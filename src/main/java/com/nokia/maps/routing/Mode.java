package com.nokia.maps.routing;

import com.nokia.maps.routing.enums.RouteFeature;
import com.nokia.maps.routing.enums.RoutingType;
import com.nokia.maps.routing.enums.TrafficMode;
import com.nokia.maps.routing.enums.TransportMode;

/**
 * Class defines characteristics of a route.
 */
public class Mode {

    /**
     * Defaults form a complete mode, so one built with the no-argument constructor can be sent as
     * is: shortest, car only, no options, traffic enabled.
     */
    private int routingType = RoutingType.SHORTEST;
    private int[] transportModes = new int[]{TransportMode.CAR};
    private int[] featureWeights = new int[]{};
    private String[] routingOptions = new String[]{};
    private int trafficMode = TrafficMode.ENABLED;

    /**
     * Constructor for the Mode.
     *
     * @param routingType    type of routing
     * @param transportModes mode of transport
     * @param routingOptions routing options
     * @param featureWeights feature weights
     *
     * @see com.nokia.maps.routing.enums.RoutingType
     * @see com.nokia.maps.routing.enums.TransportMode
     * @see com.nokia.maps.routing.enums.RouteFeature
     * @see com.nokia.maps.routing.enums.RouteFeatureWeight
     */
    public Mode(final int routingType, final int[] transportModes, final String[] routingOptions, final int[] featureWeights) {
        // Each setter validates its value and throws IllegalArgumentException on bad input. The
        // traffic mode keeps its ENABLED default because there is no parameter for it.
        setRoutingType(routingType);
        setTransportModes(transportModes);
        setRoutingOptions(routingOptions);
        setFeatureWeights(featureWeights);
    }

    /**
     * Default empty constructor for Mode.
     */
    public Mode() {
    }

    /**
     * Returns the routing type value.
     *
     * @return The current routing type.
     * @see com.nokia.maps.routing.enums.RoutingType
     */
    public int getRoutingType() {
        return routingType;
    }

    /**
     * The routing type.
     *
     * @param routingType routing type
     * @throws IllegalArgumentException If the routing type value is invalid.
     * @see com.nokia.maps.routing.enums.RoutingType
     */
    public void setRoutingType(final int routingType) {
        // The range test relies on RoutingType values being contiguous from SHORTEST to ECONOMIC.
        // RouteUrl.appendMode uses the accepted value as an array index.
        if (routingType >= RoutingType.SHORTEST && routingType <= RoutingType.ECONOMIC) {
            this.routingType = routingType;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the transport modes.
     *
     * @return the current transport mode values.
     * @see com.nokia.maps.routing.enums.TransportMode
     */
    public int[] getTransportModes() {
        return transportModes;
    }

    /**
     * Set transport modes.
     *
     * @param transportModes array of transport modes
     * @throws IllegalArgumentException If the transport mode value is invalid.
     *                                  At least one transport mode has to be specified.
     * @see com.nokia.maps.routing.enums.TransportMode
     */
    public void setTransportModes(final int[] transportModes) {
        // Null or empty arrays are rejected, which guarantees that the first element read by
        // RouteUrl.appendMode exists.
        if (transportModes != null && transportModes.length > 0) {
            for (int i = 0; i < transportModes.length; i++) {
                // Every element must lie in the contiguous range CAR to PUBLICTRANSPORT. One bad
                // entry rejects the whole array and leaves the previous value in place.
                if (transportModes[i] < TransportMode.CAR || transportModes[i] > TransportMode.PUBLICTRANSPORT) {
                    throw new IllegalArgumentException("invalid mode"); // NOI18N
                }
            }
            this.transportModes = transportModes;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the array of routing options set for this mode.
     *
     * @return array of routing options set for this mode
     * @see com.nokia.maps.routing.enums.RouteLinkFlag
     */
    public String[] getRoutingOptions() {
        return routingOptions;
    }

    /**
     * Sets routing options.
     *
     * @param routingOptions array of routing options
     * @see com.nokia.maps.routing.enums.RouteLinkFlag
     */
    public void setRoutingOptions(final String[] routingOptions) {
        if (routingOptions == null) {
            throw new IllegalArgumentException();
        }
        // An empty array is accepted and means no options. Matching against the RouteFeature
        // strings is exact and case-sensitive, and a null entry fails every equals test and is
        // rejected.
        for (int i = 0; i < routingOptions.length; i++) {
            if (RouteFeature.TOLLROAD.equals(routingOptions[i])
                    || RouteFeature.MOTORWAY.equals(routingOptions[i])
                    || RouteFeature.BOATFERRY.equals(routingOptions[i])
                    || RouteFeature.RAILFERRY.equals(routingOptions[i])
                    || RouteFeature.PUBLICTRANSPORT.equals(routingOptions[i])
                    || RouteFeature.TUNNEL.equals(routingOptions[i])
                    || RouteFeature.DIRTROAD.equals(routingOptions[i])
                    || RouteFeature.PARK.equals(routingOptions[i])
                    || RouteFeature.HOVLANE.equals(routingOptions[i])
                    || RouteFeature.STAIRS.equals(routingOptions[i])) {
            } else {
                throw new IllegalArgumentException("invalid option: " + routingOptions[i]); // NOI18N
            }
        }
        this.routingOptions = routingOptions;
    }

    /**
     * Set routing weights.
     *
     * @param featureWeights array of feature weights
     * @see com.nokia.maps.routing.enums.RouteFeatureWeight
     */
    public void setFeatureWeights(final int[] featureWeights) {
        // Weights are not range-checked. They pair with routingOptions by position, and RouteUrl
        // sends 0 for an option that has no weight.
        if (featureWeights == null) {
            throw new IllegalArgumentException();
        } else {
            this.featureWeights = featureWeights;
        }
    }

    /**
     * Gets traffic mode.
     *
     * @return current traffic mode value
     * @see com.nokia.maps.routing.enums.TrafficMode
     */
    public int getTrafficMode() {
        return this.trafficMode;
    }

    /**
     * Set the traffic mode value.
     *
     * @param trafficMode the mode of traffic
     * @see com.nokia.maps.routing.enums.TrafficMode
     */
    public void setTrafficMode(int trafficMode) {
        // Exactly the three TrafficMode values are accepted. RouteUrl.appendMode uses the stored
        // value as an array index.
        if (trafficMode == TrafficMode.DEFAULT || trafficMode == TrafficMode.DISABLED || trafficMode == TrafficMode.ENABLED) {
            this.trafficMode = trafficMode;
        } else {
            throw new IllegalArgumentException("Illegal traffic mode."); // NOI18N
        }
    }

    /**
     * Returns feature weights.
     *
     * @return array of feature weights
     * @see com.nokia.maps.routing.enums.RouteFeatureWeight
     */
    public int[] getFeatureWeights() {
        return this.featureWeights;
    }
}
