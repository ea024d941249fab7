package com.nokia.maps.core;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The URL of a service request: the service URL followed by the query
 * parameters in the order they are appended.
 */
public class RequestURL {

    private StringBuffer url;
    private boolean hasQuery;

    /**
     * Constructor.
     *
     * @param serviceUrl the URL of the service
     */
    public RequestURL(final String serviceUrl) {
        url = new StringBuffer(serviceUrl);
    }

    /**
     * Appends a query parameter; the value is URL-encoded as UTF-8.
     *
     * @param name  the parameter name
     * @param value the parameter value
     */
    public void appendQuery(final String name, final String value) {
        url.append(hasQuery ? '&' : '?');
        url.append(name);
        url.append('=');
        url.append(URLEncoder.encode(value, StandardCharsets.UTF_8));
        hasQuery = true;
    }

    /**
     * Returns the whole URL.
     *
     * @return the URL with its query
     */
    @Override
    public String toString() {
        return url.toString();
    }
}
