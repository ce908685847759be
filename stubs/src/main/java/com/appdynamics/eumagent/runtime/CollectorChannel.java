/*
 * Stand-in for the AppDynamics runtime's CollectorChannel (a monitoring service's SDK that no
 * registry here serves): one request to the collector over an HTTP connection.
 */
package com.appdynamics.eumagent.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class CollectorChannel {
    private final HttpURLConnection connection;

    public CollectorChannel(HttpURLConnection connection) {
        this.connection = connection;
        connection.setDoOutput(true);
    }

    public void addRequestProperty(String key, String value) {
        connection.addRequestProperty(key, value);
    }

    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }
}
