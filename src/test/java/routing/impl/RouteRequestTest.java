/*
 * Starts an HTTP server on a free local port for each test, points the routing.url property at it,
 * and calls RouteRequest through the factory as a caller would. The handler records the decoded
 * query, can hold its reply on a latch, and then answers with the status and JSON resource the
 * test has chosen. Each test therefore sets status, answer or release before its request. Tests
 * cover reading a full route, listener callbacks, cancellation, rejection of a second call while
 * one is pending, error answers, an unreachable service and null arguments.
 */
package routing.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.common.ServiceError;
import com.nokia.maps.routing.Maneuver;
import com.nokia.maps.routing.Mode;
import com.nokia.maps.routing.Route;
import com.nokia.maps.routing.RouteFactory;
import com.nokia.maps.routing.RouteLeg;
import com.nokia.maps.routing.RouteListener;
import com.nokia.maps.routing.RouteRequest;
import com.nokia.maps.routing.WaypointParameterList;
import com.nokia.maps.routing.enums.Action;
import com.nokia.maps.routing.enums.Direction;
import com.nokia.maps.routing.enums.RoutingType;
import com.nokia.maps.routing.enums.TrafficMode;
import com.nokia.maps.routing.enums.TransportMode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs route requests, made as a caller makes them, against a local HTTP
 * server that answers with the JSON files of the test resources.
 */
public class RouteRequestTest {

    private HttpServer server;
    /**
     * These fields are volatile because the test thread sets them while the server thread reads
     * them.
     */
    private volatile int status = 200;
    private volatile String answer = "route.json";
    /**
     * Written by the server thread; tests read it only after a synchronous call has returned.
     */
    private volatile String query;
    /** When set, the server holds each answer until it is counted down. */
    private volatile CountDownLatch release;
    /**
     * Counted down by every request, but it starts at one, so it opens on the first. Tests wait on
     * it to know a request is in flight before they cancel.
     */
    private final CountDownLatch received = new CountDownLatch(1);
    private RouteRequest request;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so tests do not depend on a fixed one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/calculateroute.json", this::answer);
        server.start();
        // The path must match the context created above, or the server answers 404.
        System.setProperty("routing.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/calculateroute.json");
        request = RouteFactory.getInstance().createRouteRequest();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property makes the default service address apply again outside these tests.
        System.clearProperty("routing.url");
    }

    private void answer(final HttpExchange exchange) throws IOException {
        // The raw query is decoded once, so assertions can compare texts such as "geo!52.5,13.4"
        // without URL encoding.
        query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
        // release is read once, before received fires. A test that replaces release right after
        // that still holds this answer on the old latch.
        CountDownLatch hold = release;
        received.countDown();
        try {
            if (hold != null) {
                // The wait gives up after 10 seconds, and the answer is then sent anyway.
                hold.await(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] body;
        // The resource is chosen at reply time, so a test can change answer between two requests.
        try (InputStream in = getClass().getResourceAsStream("/" + answer)) {
            body = in.readAllBytes();
        }
        // With status 400, the body is error.json, whose message the request turns into the error
        // the tests check.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Three waypoints become waypoint0 to waypoint2 in the query. The two legs in the results come
     * from the answer file, not from this list.
     */
    private static WaypointParameterList waypoints() {
        WaypointParameterList waypoints = new WaypointParameterList();
        waypoints.addCoordinate(new GeoCoordinate(52.5, 13.4, Float.NaN));
        waypoints.addCoordinate(new GeoCoordinate(52.52, 13.45, Float.NaN));
        waypoints.addCoordinate(new GeoCoordinate(52.48, 13.5, Float.NaN));
        return waypoints;
    }

    private static Mode mode() {
        // One option, "tollroad", with weight -1; it appears in the query as "tollroad:-1".
        return new Mode(RoutingType.FASTEST, new int[]{TransportMode.CAR}, new String[]{"tollroad"}, new int[]{-1});
    }

    private static void assertPosition(final double latitude, final double longitude, final GeoCoordinate position) {
        assertEquals(latitude, position.getLatitude(), 1e-9);
        assertEquals(longitude, position.getLongitude(), 1e-9);
    }

    private static void assertManeuver(final int length, final long travelTime, final int action, final int direction,
            final Maneuver maneuver) {
        assertEquals(length, maneuver.getLength());
        assertEquals(travelTime, maneuver.getTravelTime());
        assertEquals(action, maneuver.getAction());
        assertEquals(direction, maneuver.getDirection());
    }

    @Test
    public void calculateRouteReadsEveryPartOfTheRoute() throws Exception {
        Route[] routes = request.calculateRoute(waypoints(), mode());

        // No traffic mode was given, yet the request sends "traffic:enabled" between the transport
        // mode and the options.
        assertTrue(query, query.contains("waypoint0=geo!52.5,13.4&waypoint1=geo!52.52,13.45&waypoint2=geo!52.48,13.5"));
        assertTrue(query, query.contains("mode=fastest;car;traffic:enabled;tollroad:-1"));
        assertEquals(1, routes.length);
        Route route = routes[0];

        assertEquals(3, route.getWaypoints().length);
        assertPosition(52.5, 13.4, route.getStart().getMappedPosition());
        // The mapped and original positions come from the answer and differ here: 52.5 against
        // 52.501.
        assertPosition(52.501, 13.401, route.getStart().getOriginalPosition());
        assertPosition(52.52, 13.45, route.getWaypoints()[1].getMappedPosition());
        assertPosition(52.48, 13.5, route.getDestination().getMappedPosition());

        assertEquals(4, route.getShape().length);
        assertPosition(52.47, 13.5, route.getShape()[3]);
        assertPosition(52.53, 13.38, route.getBoundingBox().getTopLeft());
        assertPosition(52.47, 13.5, route.getBoundingBox().getBottomRight());

        RouteLeg[] legs = route.getLegs();
        assertEquals(2, legs.length);
        // The legs add up to the summary: 4500 + 2000 = 6500 m and 340 + 150 = 490 s of base time.
        // The traffic time of 530 s is read separately.
        assertEquals(4500, legs[0].getLength(), 0);
        assertEquals(340, legs[0].getTravelTime(), 0);
        assertEquals(2000, legs[1].getLength(), 0);
        assertEquals(150, legs[1].getTravelTime(), 0);
        Maneuver[] first = legs[0].getManuevers();
        assertEquals(3, first.length);
        assertEquals("Head north.", first[0].getInstruction());
        assertPosition(52.5, 13.4, first[0].getPosition());
        // Maneuver lengths 3000 + 1500 + 0 give the leg length of 4500, and travel times 240 + 100
        // + 0 give 340.
        assertManeuver(3000, 240, Action.DEPART, Direction.FORWARD, first[0]);
        assertManeuver(1500, 100, Action.RIGHT_TURN, Direction.RIGHT, first[1]);
        assertManeuver(0, 0, Action.ARRIVE, Direction.BEAR_LEFT, first[2]);
        Maneuver[] second = legs[1].getManuevers();
        assertEquals(2, second.length);
        assertManeuver(2000, 150, Action.LEFT_ROUNDABOUT_EXIT_1, Direction.LEFT, second[0]);
        assertManeuver(0, 0, Action.ARRIVE, Direction.UNKNOWN, second[1]);

        Mode mode = route.getMode();
        assertEquals(RoutingType.FASTEST, mode.getRoutingType());
        // The mode comes from the answer, not from the request, which asked for car only with
        // traffic enabled.
        assertArrayEquals(new int[]{TransportMode.CAR, TransportMode.PUBLICTRANSPORT}, mode.getTransportModes());
        assertEquals(TrafficMode.DISABLED, mode.getTrafficMode());
        assertArrayEquals(new String[]{"tollroad", "park"}, mode.getRoutingOptions());

        assertEquals(6500, route.getSummary().getDistance(), 0);
        assertEquals(490, route.getSummary().getBaseTime());
        assertEquals(530, route.getSummary().getTrafficTime());
        // Link flags are kept as text, including "unknown".
        assertArrayEquals(new String[]{"tollroad", "unknown"}, route.getSummary().getLinkFlags());
    }

    /**
     * Records the callbacks of one request.
     */
    private static final class Recorder implements RouteListener {

        /**
         * Counted down by either callback, so await returns after the first one. The fields are
         * volatile because a callback may run on a thread other than the test's.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile Route[] routes;
        private volatile Throwable error;

        @Override
        public void onRequestComplete(final RouteRequest request, final Route[] routes) {
            this.routes = routes;
            done.countDown();
        }

        @Override
        public void onRequestError(final RouteRequest request, final Throwable error) {
            this.error = error;
            done.countDown();
        }

        private void await() throws InterruptedException {
            // The test fails if no callback arrives within 10 seconds.
            assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        }
    }

    @Test
    public void listenerReceivesRoutesOrError() throws Exception {
        Recorder complete = new Recorder();
        // The listener form returns before the answer; the result arrives through the callback.
        request.calculateRoute(waypoints(), mode(), complete);
        complete.await();
        assertNull(complete.error);
        assertEquals(2, complete.routes[0].getLegs().length);

        // The listener is cleared only after onRequestComplete returns, so the failure runs on a
        // request of its own.
        status = 400;
        answer = "error.json";
        Recorder failed = new Recorder();
        RouteFactory.getInstance().createRouteRequest().calculateRoute(waypoints(), mode(), failed);
        failed.await();
        assertNull(failed.routes);
        // The listener gets the message from the answer body, the same one the synchronous form
        // puts in its ServiceError.
        assertEquals("Waypoint 1 is missing", failed.error.getMessage());
    }

    @Test
    public void cancelRequestCallsNoListener() throws Exception {
        // The server holds the answer, and received confirms the request reached it, so the cancel
        // below lands while the request is still waiting.
        release = new CountDownLatch(1);
        Recorder recorder = new Recorder();
        request.calculateRoute(waypoints(), mode(), recorder);
        assertTrue(received.await(10, TimeUnit.SECONDS));
        request.cancelRequest();
        release.countDown();
        // Waits one second for a callback that must not come.
        assertFalse("callback after cancelRequest", recorder.done.await(1, TimeUnit.SECONDS));
        // The cancelled request no longer blocks a new one.
        assertEquals(1, request.calculateRoute(waypoints(), mode()).length);
    }

    @Test
    public void requestAfterCancelGetsOnlyItsOwnAnswer() throws Exception {
        // The first request is held on this latch, which the handler captures before release is
        // replaced below.
        CountDownLatch cancelled = new CountDownLatch(1);
        release = cancelled;
        request.calculateRoute(waypoints(), mode(), new Recorder());
        assertTrue(received.await(10, TimeUnit.SECONDS));
        request.cancelRequest();
        release = new CountDownLatch(1);
        Recorder recorder = new Recorder();
        request.calculateRoute(waypoints(), mode(), recorder);
        // The cancelled request's thread now finishes while the new one still waits for its answer.
        cancelled.countDown();
        // After the cancelled answer is released, the new listener must still stay silent until
        // its own answer comes.
        assertFalse("cancelled answer reached the new listener", recorder.done.await(1, TimeUnit.SECONDS));
        release.countDown();
        recorder.await();
        assertNull(recorder.error);
        // The second answer is route.json again, so its first route has two legs.
        assertEquals(2, recorder.routes[0].getLegs().length);
    }

    @Test
    public void secondCallWhileListenerRequestPendingIsRejected() throws Exception {
        release = new CountDownLatch(1);
        Recorder recorder = new Recorder();
        request.calculateRoute(waypoints(), mode(), recorder);
        // While a listener request is pending, both the synchronous and the listener form throw
        // IllegalStateException. The pending request still completes without error.
        assertThrows(IllegalStateException.class, () -> request.calculateRoute(waypoints(), mode()));
        assertThrows(IllegalStateException.class, () -> request.calculateRoute(waypoints(), mode(), new Recorder()));
        release.countDown();
        recorder.await();
        assertNull(recorder.error);
    }

    @Test
    public void errorAnswerGivesServiceErrorWithDetails() throws Exception {
        status = 400;
        answer = "error.json";
        try {
            request.calculateRoute(waypoints(), mode());
            fail("no ServiceError");
        } catch (ServiceError e) {
            // Type 0, and the message is taken from the error body rather than from the HTTP
            // status.
            assertEquals(0, e.getType());
            assertEquals("Waypoint 1 is missing", e.getMessage());
        }
    }

    @Test
    public void unreachableServiceGivesServiceErrorOfType1() throws Exception {
        // With the server stopped, the connection fails, which gives type 1.
        server.stop(0);
        try {
            request.calculateRoute(waypoints(), mode());
            fail("no ServiceError");
        } catch (ServiceError e) {
            assertEquals(1, e.getType());
        }
    }

    @Test
    public void nullWaypointsOrModeAreRejected() {
        // A null waypoint list is checked on the synchronous form, and a null mode on the listener
        // form.
        assertThrows(IllegalArgumentException.class, () -> request.calculateRoute(null, mode()));
        assertThrows(IllegalArgumentException.class, () -> request.calculateRoute(waypoints(), null, new Recorder()));
    }
}
