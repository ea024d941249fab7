/*
 * Inherits every RouteFeature string, so link flags from RouteSummary.getLinkFlags may be any
 * route feature or one of these extra names.
 */
package com.nokia.maps.routing.enums;

/**
 * Route link flags. See category {@see RouteFeature}.
 */
public interface RouteLinkFlag extends RouteFeature {

    String GATED_AREA = "gatedArea";
    String PRIVATE_ROAD = "privateRoad";
    String STATION = "station";
    String UNPAVED = "unpaved";
    String FOUR_WHEEL_DRIVE = "fourWheelDrive";
    String NO_THROUGH_ROAD = "noThroughRoad";
    String SCENIC = "scenic";
    String UNKNOWN = "unknown";
}
