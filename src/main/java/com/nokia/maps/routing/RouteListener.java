package com.nokia.maps.routing;

/**
 * RouteListener receives the result of a route request made with
 * {@link RouteRequest#calculateRoute(WaypointParameterList, Mode, RouteListener)}.
 *
 * @see RouteRequest
 */
public interface RouteListener {

    /**
     * Called when the routes have been calculated.
     *
     * @param request the request that completed
     * @param routes  the calculated routes
     */
    void onRequestComplete(RouteRequest request, Route[] routes);

    /**
     * Called when the request failed.
     *
     * @param request the request that failed
     * @param error   the error thrown
     */
    void onRequestError(RouteRequest request, Throwable error);
}
