/*
 * A caller of the library: asks for a route through the coordinates given as arguments and prints
 * it. Run after the build, with the routing service (or the stand-in in stubs/) started:
 *
 *   java -cp target/classes examples/RouteExample.java 52.5,13.4 52.52,13.45 52.48,13.5
 */

import com.nokia.maps.common.GeoBoundingBox;
import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.common.ServiceError;
import com.nokia.maps.routing.Maneuver;
import com.nokia.maps.routing.Mode;
import com.nokia.maps.routing.Route;
import com.nokia.maps.routing.RouteFactory;
import com.nokia.maps.routing.RouteLeg;
import com.nokia.maps.routing.RouteSummary;
import com.nokia.maps.routing.WaypointParameterList;
import com.nokia.maps.routing.enums.RouteFeature;
import com.nokia.maps.routing.enums.RouteFeatureWeight;
import com.nokia.maps.routing.enums.RoutingType;
import com.nokia.maps.routing.enums.TransportMode;

import java.util.Arrays;

/**
 * Prints the fastest car route through the given coordinates, avoiding toll
 * roads and preferring motorways.
 */
public final class RouteExample {

    /**
     * Each argument must have the form "latitude,longitude", so "52.5,13.4" gives latitude 52.5
     * and longitude 13.4 with the altitude left unknown. Parts after a second comma are ignored.
     * An argument without a comma fails on parts[1], and that exception leaves main uncaught, as
     * does a number that cannot be parsed.
     */
    public static void main(final String[] args) throws Exception {
        // With no arguments nothing is requested; only the usage line is printed.
        if (args.length == 0) {
            System.out.println("usage: RouteExample latitude,longitude [latitude,longitude ...]");
            return;
        }
        WaypointParameterList waypoints = new WaypointParameterList();
        for (int i = 0; i < args.length; i++) {
            String[] parts = args[i].split(",");
            waypoints.addCoordinate(new GeoCoordinate(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Float.NaN));
        }
        // The option names and weights are paired by index, so toll roads get AVOID and motorways
        // get PREFER.
        Mode mode = new Mode(RoutingType.FASTEST, new int[]{TransportMode.CAR},
                new String[]{RouteFeature.TOLLROAD, RouteFeature.MOTORWAY},
                new int[]{RouteFeatureWeight.AVOID, RouteFeatureWeight.PREFER});
        try {
            // The call blocks until the service has answered. Both an error answer and a failed
            // connection arrive as a ServiceError, and the catch below prints its type.
            Route[] routes = RouteFactory.getInstance().createRouteRequest().calculateRoute(waypoints, mode);
            for (int i = 0; i < routes.length; i++) {
                print(routes[i]);
            }
        } catch (ServiceError e) {
            System.out.println("ServiceError type " + e.getType() + ": " + e.getMessage());
        }
    }

    /**
     * Prints one route from the top down: the end points, the bounding box, the mode, the summary,
     * and then each leg with its maneuvers indented beneath it.
     */
    private static void print(final Route route) {
        // The mapped positions are printed; they can differ from the original positions the route
        // also holds.
        System.out.println("start: " + text(route.getStart().getMappedPosition())
                + ", destination: " + text(route.getDestination().getMappedPosition()));
        GeoBoundingBox box = route.getBoundingBox();
        System.out.println("bounding box: " + text(box.getTopLeft()) + " to " + text(box.getBottomRight()));
        // This mode is read back with the route and can differ from the one requested. In the
        // test, a car-only request comes back as car and public transport, with traffic disabled.
        Mode mode = route.getMode();
        System.out.println("mode: routing type " + mode.getRoutingType()
                + ", transport modes " + Arrays.toString(mode.getTransportModes())
                + ", traffic mode " + mode.getTrafficMode()
                + ", options " + Arrays.toString(mode.getRoutingOptions()));
        RouteSummary summary = route.getSummary();
        System.out.println("summary: " + summary.getDistance() + " m, base time " + summary.getBaseTime()
                + " s, traffic time " + summary.getTrafficTime() + " s, link flags "
                + Arrays.toString(summary.getLinkFlags()));
        RouteLeg[] legs = route.getLegs();
        for (int i = 0; i < legs.length; i++) {
            System.out.println("leg " + i + ": " + legs[i].getLength() + " m, " + legs[i].getTravelTime() + " s");
            Maneuver[] maneuvers = legs[i].getManuevers();
            for (int j = 0; j < maneuvers.length; j++) {
                System.out.println("  " + maneuvers[j].getInstruction() + " (action " + maneuvers[j].getAction()
                        + ", direction " + maneuvers[j].getDirection() + ", at " + text(maneuvers[j].getPosition()) + ")");
            }
        }
    }

    /**
     * Prints latitude and longitude only, such as "(52.5, 13.4)"; the altitude is not shown.
     */
    private static String text(final GeoCoordinate coordinate) {
        return "(" + coordinate.getLatitude() + ", " + coordinate.getLongitude() + ")";
    }
}
