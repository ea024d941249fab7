package routing.impl;

import com.nokia.maps.common.ServiceError;
import com.nokia.maps.core.DataSource;
import com.nokia.maps.core.DataSourceFactory;
import com.nokia.maps.core.JSONPullParser;
import com.nokia.maps.core.Log;
import com.nokia.maps.core.PullParser;
import com.nokia.maps.routing.Mode;
import com.nokia.maps.routing.Route;
import com.nokia.maps.routing.RouteListener;
import com.nokia.maps.routing.RouteRequest;
import com.nokia.maps.routing.WaypointParameterList;

import java.io.IOException;

/**
 * RouteRequestImpl sends request to server and returns parsed routes
 * available for returning.
 *
 * @see Route RouteFactory
 */
public final class RouteRequestImpl implements RouteRequest {

    private String calledTwiceMessage = "Listener is set. Calling the object twice."; // NOI18N
    private Route[] routes;
    private RouteUrl request;
    private RequestThread thread;
    /**
     * A non-null listener marks an asynchronous request in progress, and ensureIdle rejects new
     * calls while it is set.
     */
    private RouteListener listener;

    /**
     * Constructor.
     */
    public RouteRequestImpl() {
        reset();
    }

    public final void doRequest() throws IOException, ServiceError {
        PullParser parser = null;
        Log.log(20, "doRequest: " + request); // NOI18N
        // Each call has its own source, so a thread left running by cancelRequest never touches
        // the source of a request started after it.
        final DataSource dataSource = DataSourceFactory.createSource();
        try {
            parser = openParser(dataSource, request);
            routes = RouteParser.parseRoutes(parser);
        } finally {
            // Closed in finally so that the connection is released whether parsing succeeds or
            // throws.
            dataSource.close();
        }
    }

    private PullParser openParser(final DataSource dataSource, RouteUrl url) throws ServiceError {
        try {
            try {
                dataSource.connect(url.toString());
                return new JSONPullParser(dataSource.openStream());
            } catch (ServiceError e) {
                // Errors of type 0 are raised again with the details text read from the response
                // body. Other types propagate unchanged.
                if (e.getType() == 0) {
                    // the error body carries the details message
                    PullParser parser = new JSONPullParser(dataSource.openStream());
                    
                    throw new ServiceError(DetailsParser.parseDetails(parser), 0);
                } else {
                    throw e;
                }
            }
        } catch (IOException e) {
            // This also catches an IOException raised while the error body above is read. As a
            // result, openParser reports I/O failures only as a ServiceError of type 1.
            throw new ServiceError(e.toString(), 1);
        }
    }

    /**
     * This method calculates route and returns routes. Throws IOException and
     * ServiceError.
     *
     * @param waypoints the list of waypoints
     * @param mode      the route characteristic
     * @return the array of returned routes
     * @throws IOException              if an error occurs while processing the
     *                                  request and the data sent
     * @throws ServiceError             if the request results in an error
     * @throws IllegalArgumentException if waypoints or mode is null
     * @throws IllegalStateException    if a listener is already set
     * @see RouteRequest
     */
    @Override
    public final synchronized Route[] calculateRoute(WaypointParameterList waypoints, final Mode mode)
            throws IOException, ServiceError {

        // Throws IllegalStateException while an asynchronous request with a listener is pending.
        // The checks run before any field is changed.
        ensureIdle();
        validateParameters(waypoints, mode);
        buildUrl(waypoints, mode);
        doRequest();
        return routes;
    }

    private static void validateParameters(WaypointParameterList waypoints, final Mode mode) {

        if (waypoints == null) {
            throw new IllegalArgumentException("Waypoints cannot be null");
        }
        if (mode == null) {
            throw new IllegalArgumentException("mode cannot be null.");
        }
    }

    /**
     * Calculates the routes asynchronously. Routes will be delivered to the
     * listener.
     *
     * @param waypoints the list of waypoints
     * @param mode      the route characteristic
     * @param listener  the listener to handle the completion off the route
     *                  request
     */
    @Override
    public final synchronized void calculateRoute(
            WaypointParameterList waypoints, final Mode mode, final RouteListener listener) {

        ensureIdle();
        validateParameters(waypoints, mode);
        this.listener = listener;
        buildUrl(waypoints, mode);
        thread = new RequestThread(this);
        thread.start();
    }

    private void buildUrl(WaypointParameterList waypoints, final Mode mode) {
        request = new RouteUrl();
        request.appendWaypoints(waypoints);
        request.appendMode(mode);
    }

    private void reset() {
        listener = null;
        routes = null;
    }

    /**
     * This method cancels the on-going request.
     */
    @Override
    public final void cancelRequest() {

        // The listener is cleared first, so a thread that still completes afterwards calls no
        // callback.
        reset();
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void ensureIdle() {
        if (listener != null) {
            throw new IllegalStateException(calledTwiceMessage);
        }
    }

    /**
     * Notify that processing of the request is completed.
     */
    public final void notifyComplete() {
        // A thread left running by cancelRequest returns here, so it never reaches the listener of
        // a request started after it.
        if (thread != null && thread != Thread.currentThread()) {
            return;
        }
        thread = null;
        // The listener is cleared only after the callback returns, so calling calculateRoute from
        // inside onRequestComplete throws IllegalStateException.
        if (listener != null) {
            listener.onRequestComplete(this, routes);
            reset();
        }
    }

    /**
     * Notify that an error has occurred during request.
     *
     * @param e the error thrown
     */
    public final void notifyError(final Throwable e) {
        if (thread != null && thread != Thread.currentThread()) {
            return;
        }
        thread = null;
        if (listener != null) {
            // The listener is cleared before the callback, so onRequestError may start a new
            // request on this object.
            RouteListener tempListener = listener;
            this.listener = null;
            tempListener.onRequestError(this, e);
        }
    }
}
