package routing.impl;

/**
 * The RequestThread is a separate thread that handles processing of the
 * network request.
 */
final class RequestThread extends Thread {

    /**
     * The RouteRequest that this thread is handling a request for.
     */
    private RouteRequestImpl request;

    /**
     * Constructs a new RequestThread for the given request.
     *
     * @param request the RouteRequestImpl
     * @see RouteRequestImpl
     */
    public RequestThread(RouteRequestImpl request) {
        this.request = request;
    }

    /**
     * Does the actual work of the request.
     *
     * @see RouteRequestImpl
     */
    @Override
    public final void run() {
        // Throwable also covers exceptions thrown by onRequestComplete. In that case the listener
        // is still set, so the same listener then receives onRequestError.
        try {
            request.doRequest();
            request.notifyComplete();
        } catch (Throwable e) {
            request.notifyError(e);
        }
    }
}
