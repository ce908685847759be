/*
 * Runs NeededTilesChecker against a local HTTP server that stands in for the collector. Each test
 * sets the status and body the server answers with, sends the tile names a, b and c, and checks
 * the JSON the checker posted and the set it returned. The handler stores the posted body in a
 * field that the test reads afterwards.
 */
package com.appdynamics.eumagent.runtime.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NeededTilesChecker against a collector on this machine that answers with a given status and body. */
@RunWith(RobolectricTestRunner.class)
public class NeededTilesCheckerTest {
    private HttpServer collector;
    /**
     * Status and body that the /tiles handler answers with. check sets both before it sends a
     * request.
     */
    private int status;
    private String answer;
    /**
     * Body of the last request the handler received, decoded as UTF-8.
     */
    private String request;

    @Before
    public void startCollector() throws Exception {
        // Port 0 lets the system pick a free port. check reads that port back to build the
        // address.
        collector = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        collector.createContext("/tiles", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            // Reads the posted body one byte at a time until the stream ends.
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            request = new String(body.toByteArray(), StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer to send no body at all, so an empty answer reaches
            // the checker as a response with no content rather than as an empty chunked one.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        collector.start();
    }

    @After
    public void stopCollector() {
        collector.stop(0);
    }

    private Set<String> check(int status, String answer) throws Exception {
        this.status = status;
        this.answer = answer;
        URL address = new URL("http://127.0.0.1:" + collector.getAddress().getPort() + "/tiles");
        return new NeededTilesChecker(new ChannelFactory(address)).fetchNeededTiles(Arrays.asList("a", "b", "c"));
    }

    @Test
    public void answersTheTilesTheCollectorNeeds() throws Exception {
        // The nested "tiles" under "seen", which holds a number and an array, and the null "n"
        // must both be passed over. Only the top-level list gives the expected set {a, c}.
        Set<String> needed = check(200, "{\"seen\": {\"tiles\": [1, [2]], \"ok\": true}, \"tiles\": [\"c\", \"a\"], \"n\": null}");

        assertEquals("{\"tiles\":[\"a\",\"b\",\"c\"]}", request);
        assertEquals(new HashSet<>(Arrays.asList("a", "c")), needed);
    }

    @Test
    public void anEmptyBodyNeedsNoTiles() throws Exception {
        assertEquals(Collections.emptySet(), check(200, ""));
    }

    @Test
    public void anErrorStatusAnswersNull() throws Exception {
        assertNull(check(500, "{\"tiles\": [\"a\"]}"));
    }
}
