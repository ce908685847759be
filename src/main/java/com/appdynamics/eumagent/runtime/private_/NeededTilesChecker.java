/*
 * Asks the collector which screenshot tiles it still needs. fetchNeededTiles sends the candidate
 * keys as a JSON object {"tiles":[...]} over a channel from the factory, then parses the reply's
 * "tiles" array into a set. The request headers are set first, then the body is written and the
 * output closed, and only then are the response stream and code read.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.CollectorChannel;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NeededTilesChecker {
    final ChannelFactory channelFactory;

    public NeededTilesChecker(ChannelFactory channelFactory) {
        this.channelFactory = channelFactory;
    }

    /**
     * Returns the needed keys on HTTP 200, or an empty set when that reply has no body. It returns
     * null on any other status or on an IOException, so callers can tell "none needed" from
     * "unknown".
     */
    final Set<String> fetchNeededTiles(List<String> tileKeys) {
        try {
            CollectorChannel channel = channelFactory.createChannel();
            channel.addRequestProperty("Content-type", "application/json");
            channel.addRequestProperty("accept", "application/json");
            OutputStream outputStream = channel.getOutputStream();
            OutputStreamWriter streamWriter = new OutputStreamWriter(outputStream);
            JsonWriter writer = new JsonWriter(streamWriter);
            writeTilesRequest(writer, tileKeys);
            // The writer is flushed because only the raw stream is closed below. Without the
            // flush, characters still buffered in the OutputStreamWriter would never reach the
            // channel.
            streamWriter.flush();
            outputStream.close();

            // An IOException from obtaining the stream skips the inner block and reaches the outer
            // catch, which yields null.
            InputStream inputStream = channel.getInputStream();

            try {
                final int responseCode = channel.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    return parseNeededTiles(inputStream);
                } else {
                    AgentLog.log("Check tile request returned response code: " + responseCode);
                }
            } catch (IOException ioe) {
                InstrumentationCallbacks.safeLog("Failed to check needed tiles", ioe);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException ioe) {
            InstrumentationCallbacks.safeLog("Failed to check needed tiles", ioe);
        }
        return null;
    }

    private static void writeTilesRequest(JsonWriter writer, List<String> missingTiles) {
        writer.beginObject();
        writer.name("tiles");
        writer.beginArray();
        for (String tileKey : missingTiles) {
            writer.value(tileKey);
        }
        writer.endArray();
        writer.endObject();
    }

    /**
     * The stream is wrapped once, so the buffered stream that hasData inspects is the same one
     * handed to the reader. Keys other than "tiles" are skipped, and repeats collapse in the set.
     * For example, {"tiles":["a","b","a"],"x":1} gives {a, b}, and a reply with no "tiles" key
     * gives an empty set.
     */
    private static Set<String> parseNeededTiles(InputStream inputStream) {
        final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        if (!ByteUtils.hasData(bufferedInputStream)) {
            return Collections.emptySet();
        }
        final InputStreamReader reader = new InputStreamReader(bufferedInputStream);
        final JsonReader jsonReader = new JsonReader(reader);
        Set<String> results = new HashSet<String>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final String name = jsonReader.nextName();
            if ("tiles".equals(name)) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    results.add(jsonReader.nextString());
                }
                jsonReader.endArray();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return results;
    }
}
