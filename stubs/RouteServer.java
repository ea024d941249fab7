/*
 * A stand-in for the routing service, for trying the library where the real service can't be
 * reached. It has no road network: it routes in straight lines between consecutive waypoints, with
 * one leg for each pair, whose length is the great-circle distance and whose time is that length at
 * a plain speed for the transport mode. It answers the query that routing.impl.RouteUrl sends, in
 * the JSON shape that routing.impl.RouteParser reads, and answers HTTP 400 with a "details" text
 * when the query can't be read. Instructions are in English whatever the language.
 *
 * Start: java stubs/RouteServer.java [port]   (default 8080, path /calculateroute.json)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Answers route requests with straight-line routes.
 */
@SuppressWarnings("unchecked")
public final class RouteServer {

    private static final double EARTH_RADIUS = 6371000.0;
    private static final double METERS_PER_MILE = 1609.344;
    private static final String[] ROUTING_TYPES = {"shortest", "fastest", "economic"};
    private static final String[] TRAFFIC_MODES = {"enabled", "disabled", "default"};
    private static final String[] TRANSPORT_MODES = {"car", "pedestrian", "publicTransport"};
    /** Speeds in km/h, by transport mode. */
    private static final double[] SPEEDS = {50.0, 5.0, 30.0};
    private static final String[] FEATURES = {"tollroad", "motorway", "boatFerry", "railFerry",
        "publicTransport", "tunnel", "dirtRoad", "park", "HOVLane", "stairs"};

    /**
     * A query that can't be answered, with the text sent as "details".
     */
    private static final class BadRequest extends Exception {
        BadRequest(final String details) {
            super(details);
        }
    }

    public static void main(final String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/calculateroute.json", RouteServer::handle);
        server.start();
        System.out.println("Routing stand-in listening on http://localhost:" + port + "/calculateroute.json");
    }

    private static void handle(final HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        System.out.println(query == null ? "" : URLDecoder.decode(query, StandardCharsets.UTF_8));
        int status = 200;
        String body;
        try {
            body = route(parameters(query));
        } catch (BadRequest e) {
            status = 400;
            body = "{\"type\":\"ApplicationError\",\"details\":" + quote(e.getMessage()) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Hashtable parameters(final String query) {
        Hashtable parameters = new Hashtable();
        if (query != null) {
            String[] pairs = query.split("&");
            for (int i = 0; i < pairs.length; i++) {
                int equals = pairs[i].indexOf('=');
                if (equals > 0) {
                    parameters.put(URLDecoder.decode(pairs[i].substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pairs[i].substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return parameters;
    }

    /**
     * Reads "geo!latitude,longitude" into {latitude, longitude}.
     */
    private static double[] coordinate(final String name, final String value) throws BadRequest {
        String[] parts = value.startsWith("geo!") ? value.substring(4).split(",") : new String[0];
        try {
            if (parts.length == 2) {
                double latitude = Double.parseDouble(parts[0]);
                double longitude = Double.parseDouble(parts[1]);
                if (Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180) {
                    return new double[]{latitude, longitude};
                }
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new BadRequest(name + " is not a coordinate geo!latitude,longitude: " + value);
    }

    private static int indexOf(final String name, final String value, final String[] names) throws BadRequest {
        int index = Arrays.asList(names).indexOf(value);
        if (index < 0) {
            throw new BadRequest("unknown " + name + ": " + value + ", expected one of " + Arrays.toString(names));
        }
        return index;
    }

    private static double distance(final double[] from, final double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to[1] - from[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static String route(final Hashtable parameters) throws BadRequest {
        Vector points = new Vector();
        String value;
        while ((value = (String) parameters.get("waypoint" + points.size())) != null) {
            points.addElement(coordinate("waypoint" + points.size(), value));
        }
        if (points.size() < 2) {
            throw new BadRequest("at least two waypoints are needed, waypoint0 and waypoint1; got " + points.size());
        }
        String mode = (String) parameters.get("mode");
        String[] parts = mode == null ? new String[0] : mode.split(";");
        if (parts.length < 3 || parts.length > 4 || !parts[2].startsWith("traffic:")) {
            throw new BadRequest("mode is not type;transportMode;traffic:trafficMode[;option:weight,...]: " + mode);
        }
        indexOf("routing type", parts[0], ROUTING_TYPES);
        double speed = SPEEDS[indexOf("transport mode", parts[1], TRANSPORT_MODES)];
        String traffic = parts[2].substring("traffic:".length());
        indexOf("traffic mode", traffic, TRAFFIC_MODES);
        StringBuffer features = new StringBuffer();
        StringBuffer flags = new StringBuffer();
        String[] options = parts.length == 4 ? parts[3].split(",") : new String[0];
        for (int i = 0; i < options.length; i++) {
            String[] option = options[i].split(":");
            if (option.length != 2 || !option[1].matches("-?[0-9]{1,9}")) {
                throw new BadRequest("option is not option:weight: " + options[i]);
            }
            indexOf("option", option[0], FEATURES);
            append(features, "{\"value\":" + quote(option[0]) + "}");
            if (Integer.parseInt(option[1]) >= 0) {
                append(flags, quote(option[0]));
            }
        }
        boolean imperial = "imperial".equals(parameters.get("metricSystem"));

        StringBuffer waypoints = new StringBuffer();
        StringBuffer shape = new StringBuffer();
        StringBuffer legs = new StringBuffer();
        long distance = 0;
        long time = 0;
        for (int i = 0; i < points.size(); i++) {
            double[] point = (double[]) points.elementAt(i);
            // Both positions carry the requested coordinate unchanged. The real routing service
            // reports as mappedPosition the point it matched onto the road network, which can
            // differ from originalPosition.
            append(waypoints, "{\"mappedPosition\":" + position(point) + ",\"originalPosition\":" + position(point) + "}");
            append(shape, quote(point[0] + "," + point[1]));
            if (i > 0) {
                double[] from = (double[]) points.elementAt(i - 1);
                long length = Math.round(distance(from, point));
                long travelTime = Math.round(length * 3.6 / speed);
                String far = imperial ? String.format(Locale.ROOT, "%.1f miles", length / METERS_PER_MILE)
                        : String.format(Locale.ROOT, "%.1f km", length / 1000.0);
                String to = i == points.size() - 1 ? "your destination" : "waypoint " + i;
                append(legs, "{\"maneuver\":["
                        + maneuver(from, "Head toward " + to + " for " + far + ".", travelTime, length, "depart") + ","
                        + maneuver(point, "Arrive at " + to + ".", 0, 0, "arrive") + "]}");
                distance += length;
                time += travelTime;
            }
        }
        return "{\"response\":{\"route\":[{"
                + "\"waypoint\":[" + waypoints + "],"
                + "\"mode\":{\"type\":" + quote(parts[0]) + ",\"transportModes\":[" + quote(parts[1]) + "],"
                + "\"trafficMode\":" + quote(traffic) + ",\"feature\":[" + features + "]},"
                + "\"shape\":[" + shape + "],"
                + "\"leg\":[" + legs + "],"
                + "\"summary\":{\"distance\":" + distance + ",\"baseTime\":" + time + ",\"trafficTime\":" + time
                + ",\"flags\":[" + flags + "]}"
                + "}]}}";
    }

    private static String maneuver(final double[] point, final String instruction, final long travelTime,
            final long length, final String action) {
        return "{\"position\":" + position(point) + ",\"instruction\":" + quote(instruction)
                + ",\"travelTime\":" + travelTime + ",\"length\":" + length
                + ",\"action\":" + quote(action) + ",\"direction\":\"forward\"}";
    }

    private static String position(final double[] point) {
        return "{\"latitude\":" + point[0] + ",\"longitude\":" + point[1] + "}";
    }

    private static void append(final StringBuffer list, final String item) {
        list.append(list.length() > 0 ? "," : "").append(item);
    }

    private static String quote(final String text) {
        StringBuffer buf = new StringBuffer("\"");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                buf.append('\\').append(c);
            } else if (c < ' ') {
                buf.append(String.format("\\u%04x", (int) c));
            } else {
                buf.append(c);
            }
        }
        return buf.append('"').toString();
    }
}
