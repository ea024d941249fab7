package com.nokia.maps.core;

import com.nokia.maps.common.ServiceError;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with an HTTP GET.
 */
public class DataSource {

    private HttpURLConnection connection;

    /**
     * Sends the request.
     *
     * @param url the URL to fetch
     * @throws IOException  if the request fails on I/O
     * @throws ServiceError of type 0 if the service answers with an HTTP error
     *                      status; openStream then returns the error body
     */
    public void connect(final String url) throws IOException, ServiceError {
        connection = (HttpURLConnection) new URL(url).openConnection();
        int status = connection.getResponseCode();
        if (status >= 400) {
            throw new ServiceError("HTTP " + status, 0); // NOI18N
        }
    }

    /**
     * Returns the body of the answer, or of the error answer.
     *
     * @return the body
     * @throws IOException if the body cannot be read
     */
    public InputStream openStream() throws IOException {
        if (connection.getResponseCode() >= 400) {
            InputStream error = connection.getErrorStream();
            return error != null ? error : new ByteArrayInputStream(new byte[0]);
        }
        return connection.getInputStream();
    }

    /**
     * Releases the connection, also when connect failed.
     */
    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
