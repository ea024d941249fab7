package com.nokia.maps.common;

/**
 * Thrown when a request to a service fails. Type 0: the service answered with
 * an error; type 1: the request failed on I/O.
 */
public class ServiceError extends Exception {

    private int type;

    /**
     * Constructor.
     *
     * @param message the error message
     * @param type    the error type
     */
    public ServiceError(final String message, final int type) {
        super(message);
        this.type = type;
    }

    /**
     * Returns the error type.
     *
     * @return the error type
     */
    public int getType() {
        return type;
    }
}
