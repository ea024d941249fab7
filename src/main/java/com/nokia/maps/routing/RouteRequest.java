package com.nokia.maps.routing;

import com.nokia.maps.common.ServiceError;

import java.io.IOException;

/**
 * RouteRequest sends request to server and returns parsed routes.
 *
 * @see com.nokia.maps.routing.Route Route
 * @see com.nokia.maps.routing.RouteFactory RouteFactory
 */
public interface RouteRequest {

    /**
     * This method calculates route and returns routes. Throws IOException and
     * ServiceError.
     *
     * @param waypoints the list of waypoints
     * @param mode the route characteristic
     * @return the array of returned routes
     * @throws IllegalArgumentException If waypoints or mode is null
     * @throws IOException if an error occurs while processing the request and
     * the data sent
     * @throws ServiceError if the request results in an error
     * @see com.nokia.maps.routing.Route Route
     * @see com.nokia.maps.routing.Mode Mode
     * @see com.nokia.maps.routing.WaypointParameterList WaypointParameterList
     */
    Route[] calculateRoute(WaypointParameterList waypoints, Mode mode) throws IOException, ServiceError;

    /**
     * Calculates the routes asynchronously.
     * Routes will be delivered to the listener.
     *
     * @param waypoints the list of waypoints
     * @param mode the route characteristic
     * @param listener the listener to handle the completion off the route
     * request
     * @throws IllegalArgumentException If waypoints or mode is null
     * @see com.nokia.maps.routing.Route Route
     * @see com.nokia.maps.routing.Mode Mode
     * @see com.nokia.maps.routing.WaypointParameterList WaypointParameterList
     */
    void calculateRoute(WaypointParameterList waypoints, Mode mode, RouteListener listener);

    /**
     * Cancels the on-going routing request.
     */
    void cancelRequest();
}
