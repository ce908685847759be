/*
 * Builds a collector request of type "screenshot" with a fresh empty set of fields. Its body adds
 * the image width and height, the column count and the tile keys in array order.
 */
package com.appdynamics.eumagent.runtime.private_;

public class ScreenshotRequest extends CollectorRequest {

    private int width;
    private int height;
    private String[] tiles;
    private int cols;

    public ScreenshotRequest(String uuid, ReportContext context, int width, int height, String[] tiles, int cols) {
        super("screenshot", context, null, uuid);
        this.width = width;
        this.height = height;
        this.tiles = tiles;
        this.cols = cols;
    }

    @Override
    protected final void writeBody(JsonWriter writer) {
        writer.name("width").value(width);
        writer.name("height").value(height);
        writer.name("cols").value(cols);
        writer.name("tiles").beginArray();
        // Throws NullPointerException if the request was built with a null tiles array.
        for (int i = 0; i < tiles.length; i++) {
            writer.value(tiles[i]);
        }
        writer.endArray();
    }
}
