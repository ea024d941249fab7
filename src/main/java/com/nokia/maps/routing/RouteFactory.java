package com.nokia.maps.routing;

import routing.impl.RouteFactoryImpl;

/**
 * RouteFactory is the factory of the Route instances, it creates instances of
 * {@link RouteRequest} which send route request to server.
 *
 * @see Route RouteRequest
 */
public abstract class RouteFactory {

    /**
     * Singleton instance.
     */
    private static RouteFactory instance;

    /**
     * Gets instance of RouteFactory.
     *
     * @return RouteFactory instance
     */
    public static RouteFactory getInstance() {
        // Created on the first call and reused afterwards, so every caller gets the same
        // RouteFactoryImpl.
        if (instance == null) {
            instance = new RouteFactoryImpl();
        }
        return instance;
    }

    /**
     * Creates route request.
     *
     * @return RouteRequest the new route request
     * @see RouteRequest
     */
    public abstract RouteRequest createRouteRequest();
}
