/*
 * Checks the JSON that ScreenshotRequest writes as its body. writeBody adds only fields, so the
 * test opens and closes the surrounding object itself. The expected tiles keep the order they were
 * given rather than a sorted one.
 */
package com.appdynamics.eumagent.runtime.private_;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;

public class ScreenshotRequestTest {

    @Test
    public void bodyHoldsTheSizeTheColumnsAndTheTilesInOrder() {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        new ScreenshotRequest("uuid", new ReportContext(), 720, 1280, new String[]{"c3", "a1", "b2"}, 2).writeBody(writer);
        writer.endObject();

        assertEquals("{\"width\":720,\"height\":1280,\"cols\":2,\"tiles\":[\"c3\",\"a1\",\"b2\"]}", out.toString());
    }
}
