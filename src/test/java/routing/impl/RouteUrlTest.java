/*
 * Builds RouteUrl queries against the shared ApplicationContext singleton and checks their decoded
 * query parameters. The parameter helper pulls one value out of the URL text. The language helper
 * sets a locale and then builds a fresh RouteUrl. resetContext undoes every context change after
 * each test, so imperial units, a locale or an extra language list cannot leak into the next test.
 */
package routing.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nokia.maps.common.ApplicationContext;
import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.routing.Mode;
import com.nokia.maps.routing.WaypointParameterList;
import com.nokia.maps.routing.enums.RoutingType;
import com.nokia.maps.routing.enums.TrafficMode;
import com.nokia.maps.routing.enums.TransportMode;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/**
 * Checks the query that RouteUrl builds from the waypoints, the mode and the
 * application context.
 */
public class RouteUrlTest {

    private static final String LANGUAGES_KEY = "com.nokia.routelanguages";

    /**
     * Needed because the context is one shared instance and the tests change its units, locale and
     * language list.
     */
    @After
    public void resetContext() {
        ApplicationContext context = ApplicationContext.getInstance();
        context.setImperialUnits(false);
        context.setLocale(null);
        context.setAdditionalData(LANGUAGES_KEY, null);
    }

    /**
     * Returns the decoded value of a query parameter, or null if it is absent.
     */
    private static String parameter(final RouteUrl url, final String name) {
        String text = url.toString();
        // Takes everything after the first '?'. With no '?', indexOf gives -1, so the whole text
        // is split.
        String[] pairs = text.substring(text.indexOf('?') + 1).split("&");
        for (int i = 0; i < pairs.length; i++) {
            // Matching on the name plus '=' keeps "mode" from matching a longer name such as
            // "modeX". On duplicates the first matching pair wins.
            if (pairs[i].startsWith(name + "=")) {
                return URLDecoder.decode(pairs[i].substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String language(final String locale) {
        ApplicationContext.getInstance().setLocale(locale);
        return parameter(new RouteUrl(), "language");
    }

    @Test
    public void waypointsAndModeWithOptionsAndWeightsAreSent() {
        WaypointParameterList waypoints = new WaypointParameterList();
        waypoints.addCoordinate(new GeoCoordinate(52.5, 13.4, 0f));
        waypoints.addCoordinate(new GeoCoordinate(-33.86, 151.2, 0f));
        // The weights array is shorter than the options array. The expected mode shows tollroad
        // with -1 and park with 0, and only the first transport mode, pedestrian.
        Mode mode = new Mode(RoutingType.ECONOMIC, new int[]{TransportMode.PEDESTRIAN, TransportMode.CAR},
                new String[]{"tollroad", "park"}, new int[]{-1});
        mode.setTrafficMode(TrafficMode.DEFAULT);
        RouteUrl url = new RouteUrl();
        url.appendWaypoints(waypoints);
        url.appendMode(mode);

        assertTrue(url.toString(), url.toString().startsWith("http://localhost:8080/calculateroute.json?"));
        assertEquals("geo!52.5,13.4", parameter(url, "waypoint0"));
        assertEquals("geo!-33.86,151.2", parameter(url, "waypoint1"));
        assertEquals("economic;pedestrian;traffic:default;tollroad:-1,park:0", parameter(url, "mode"));

        RouteUrl plain = new RouteUrl();
        plain.appendMode(new Mode());
        assertEquals("shortest;car;traffic:enabled", parameter(plain, "mode"));
    }

    @Test
    public void unitsFollowTheContext() {
        assertEquals("metric", parameter(new RouteUrl(), "metricSystem"));
        ApplicationContext.getInstance().setImperialUnits(true);
        assertEquals("imperial", parameter(new RouteUrl(), "metricSystem"));
    }

    @Test
    public void languageFollowsTheLocale() {
        assertEquals("en-US", language("en-US"));
        assertEquals("de", language("de-DE"));
        // Without the extra language list, is-IS yields no language parameter. After "ga,is" is
        // stored under the languages key it yields "is", while de-DE is cut to "de" and en-US is
        // kept whole.
        assertNull(language("is-IS"));
        ApplicationContext.getInstance().setAdditionalData(LANGUAGES_KEY, "ga,is");
        assertEquals("is", language("is-IS"));
    }
}
