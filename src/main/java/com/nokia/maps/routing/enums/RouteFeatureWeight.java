package com.nokia.maps.routing.enums;

/**
 * Route feature weights definitions. See category {@see RouteFeature}.
 */
public interface RouteFeatureWeight {

    /**
     * exclude link if possible.
     */
    int STRICT_EXCLUDE = -3;
    /**
     * exclude link only if no other connections to the destination exist.
     */
    int SOFTEXCLUDE = -2;
    /**
     * avoid the link but try to route if there is no other connection.
     */
    int AVOID = -1;
    /**
     * normal weighting of links.
     */
    int NORMAL = 0;
    /**
     * prefer roads with this attribute.
     */
    int PREFER = 1;
}
