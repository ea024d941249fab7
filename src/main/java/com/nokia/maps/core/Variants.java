package com.nokia.maps.core;

/**
 * The addresses of the services.
 */
public final class Variants {

    /**
     * The routing service used when the system property routing.url is unset.
     */
    private static final String DEFAULT_ROUTE_URL = "http://localhost:8080/calculateroute.json"; // NOI18N

    private static Variants variant;

    /**
     * Gets the shared instance.
     *
     * @return the Variants instance
     */
    public static synchronized Variants getVariant() {
        if (variant == null) {
            variant = new Variants();
        }
        return variant;
    }

    /**
     * Returns the URL of the routing service: the system property routing.url,
     * read at each call, or the default address when it is unset.
     *
     * @return the routing service URL
     */
    public String getNetRouteController() {
        return System.getProperty("routing.url", DEFAULT_ROUTE_URL); // NOI18N
    }
}
