/*
 * Stand-in for the AppDynamics runtime's ChannelFactory (a monitoring service's SDK that no
 * registry here serves): opens a CollectorChannel to one collector address.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.CollectorChannel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ChannelFactory {
    private final URL collectorUrl;

    public ChannelFactory(URL collectorUrl) {
        this.collectorUrl = collectorUrl;
    }

    CollectorChannel createChannel() throws IOException {
        return new CollectorChannel((HttpURLConnection) collectorUrl.openConnection());
    }
}
