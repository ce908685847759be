/*
 * Groups the bitmaps of one screenshot with their keys, their column and row counts, a new
 * ReportContext and a random UUID created per instance. Because equality looks only at the key
 * arrays, two sets of the same screen are equal even when their UUIDs and bitmaps differ.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.graphics.Bitmap;

import java.util.UUID;

final class TileSet {
    final Bitmap[] tiles;
    final String[] tileKeys;
    final ReportContext context;
    final String uuid = UUID.randomUUID().toString();
    final int batchSize;
    final int cols;
    final int rows;


    TileSet(Bitmap[] tiles, String[] tileKeys, int cols, int rows) {
        this.tiles = tiles;
        this.cols = cols;
        this.rows = rows;
        this.context = new ReportContext();
        this.tileKeys = tileKeys;
        // This is fixed at 4 for every instance, whatever the tile count.
        this.batchSize = 4;

    }

    @Override
    public final boolean equals(Object o) {
        // Only the tile keys are compared
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        TileSet other = (TileSet) o;
        // A null key array on either side makes the sets unequal. This holds even when comparing
        // an instance with itself.
        if (this.tileKeys == null || other.tileKeys == null || this.tileKeys.length != other.tileKeys.length) {
            return false;
        }
        // Keys are compared position by position, so the same keys in another order are unequal.
        for (int i = 0; i < this.tileKeys.length; i++) {
            if (!this.tileKeys[i].equals(other.tileKeys[i])) {
                return false;
            }
        }
        return true;
    }
}
