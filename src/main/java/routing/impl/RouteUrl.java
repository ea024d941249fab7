package routing.impl;

import com.nokia.maps.common.ApplicationContext;
import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.core.RequestURL;
import com.nokia.maps.core.StringWidthCalculator;
import com.nokia.maps.core.Variants;
import com.nokia.maps.routing.Mode;
import com.nokia.maps.routing.WaypointParameterList;
import com.nokia.maps.routing.enums.RouteFeatureWeight;

/**
 * This class represents the Routing service request object.
 *
 * @see RouteRequest
 */
public final class RouteUrl extends RequestURL {

    /**
    * Supported languages to which we may want (depending on locale) to
    * convert instructions.
    */
    private static final String[] languages = {
        "en", "de", "cs", "da", "nl", "fi", "fr", "it",
        "no", "pl", "pt", "es", "sv", "zh", "hu",
        "el", "tr", "ro", "ja", "ru", "sl"
    };
    /**
    * Supported locales to which we may want (depending on locale) to
    * convert instructions.
    */
    private static final String[] locales = {
        "en-GB", "en-US", "zh-CN", "zh-TW", "pt-BR", "pt-PT"
    };

    /**
     * Initializes the Builder.
     */
    public RouteUrl() {

        super(Variants.getVariant().getNetRouteController());
        appendQuery("representation", "display"); // NOI18N
        appendQuery("routeattributes", "summary"); // NOI18N
        appendQuery("maneuverattributes", "action,direction"); // NOI18N
        String metricSystem = ApplicationContext.getInstance().isImperialUnits() ?
                "imperial" : "metric"; // NOI18N
        appendQuery("metricSystem", metricSystem); // NOI18N
        String locale = ApplicationContext.getInstance().getLocale();
        // Matching is by substring in array order, and the first hit wins; for example, locale
        // "en-US" matches "en".
        String language = findSupported(locale, languages);
        if (language == null) {
            // Under this key the application may add more languages as a comma-separated value;
            // these are tried only when the built-in list has no match.
            String extended = ApplicationContext.getInstance().getAdditionalData("com.nokia.routelanguages"); // NOI18N
            if (extended != null) {
                language = findSupported(locale, StringWidthCalculator.splitText(extended, ",")); // NOI18N
            }
        }
        if (language != null) {
            // A region form overrides the base language only when a base language was found. For
            // example, "en-US" sends language=en-US, while "de-DE" sends language=de.
            String extended = findSupported(locale, locales);
            appendQuery("language", extended != null ? extended : language); // NOI18N
        }
        appendQuery("instructionformat", "text"); // NOI18N
    }

    /**
     * Appends waypoints from parameter.
     *
     * @param waypoints the waypoints
     */
    public void appendWaypoints(WaypointParameterList waypoints) {

        GeoCoordinate[] coordinates = waypoints.getWaypointCoordinates();
        for (int i = 0; i < coordinates.length; i++) {
            GeoCoordinate coord = coordinates[i];
            // Indices follow list order from 0, for example waypoint0=geo!52.5,13.4.
            appendQuery("waypoint" + i, "geo!" + coord.getLatitude() + ","
                    + coord.getLongitude());
        }
    }

    /**
     * Appends mode from parameter.
     *
     * @param mode the mode
     */
    public void appendMode(Mode mode) {
        StringBuffer buf = new StringBuffer();
        // Indexing relies on the Mode setters limiting routing and traffic types to 0..2 and
        // requiring at least one transport mode. Only the first transport mode is sent.
        buf.append(RouteConstants.routingTypes[mode.getRoutingType()]);
        buf.append(";");
        buf.append(RouteConstants.transportModeNames[mode.getTransportModes()[0]]);
        buf.append(";");
        buf.append("traffic:");
        buf.append(RouteConstants.trafficModes[mode.getTrafficMode()]);
        String[] options = mode.getRoutingOptions();
        if (options.length > 0) {
            buf.append(";");
            int[] weights = mode.getFeatureWeights();
            for (int i = 0; i < options.length; i++) {
                buf.append(options[i]);
                buf.append(":");
                // Weights pair with options by position and default to NORMAL. For example, options
                // {tollroad, park} with weights {-1} append "tollroad:-1,park:0".
                buf.append(i < weights.length ? weights[i] : RouteFeatureWeight.NORMAL);
                buf.append(i < options.length - 1 ? "," : "");
            }
        }
        appendQuery("mode", buf.toString());
    }

    private static String findSupported(String locale, String[] supported) {
        for (int i = 0; i < supported.length; i++) {
            if (locale.indexOf(supported[i]) != -1) {
                return supported[i];
            }
        }
        return null;
    }

}
