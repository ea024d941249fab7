package routing.impl;

import com.nokia.maps.routing.RouteFactory;
import com.nokia.maps.routing.RouteRequest;

/**
 * RouteFactoryImpl is the factory of the Route instances. It creates
 * RouteRequest instances, which send request to server and return the parsed
 * response.
 */
public final class RouteFactoryImpl extends RouteFactory {

    /**
     * Creates route request which allows to send request to server.
     *
     * @return RouteRequest the new route request
     */
    @Override
    public final RouteRequest createRouteRequest() {
        // Returns a new instance on each call. Each instance serves one asynchronous request at a
        // time, so concurrent calculations need separate requests.
        return new RouteRequestImpl();
    }
}
