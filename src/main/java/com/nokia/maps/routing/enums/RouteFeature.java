package com.nokia.maps.routing.enums;

/**
 * Route features definition. See category RouteFeatureWeight.
 */
public interface RouteFeature {

    /**
     * Mode.setRoutingOptions accepts exactly these values.
     */
    String TOLLROAD = "tollroad"; //NOI18N
    String MOTORWAY = "motorway"; //NOI18N
    String BOATFERRY = "boatFerry"; //NOI18N
    String RAILFERRY = "railFerry"; //NOI18N
    String PUBLICTRANSPORT = "publicTransport"; //NOI18N
    String TUNNEL = "tunnel"; //NOI18N
    String DIRTROAD = "dirtRoad"; //NOI18N
    String PARK = "park"; //NOI18N
    String HOVLANE = "HOVLane"; //NOI18N
    String STAIRS = "stairs"; //NOI18N
}
