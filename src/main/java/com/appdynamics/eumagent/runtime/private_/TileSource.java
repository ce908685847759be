/*
 * Names one tile's content, held either as a byte array or as a stream. Each constructor sets the
 * other field to null.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.InputStream;

public final class TileSource {
    final String name;
    final InputStream stream;
    final byte[] bytes;

    TileSource(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
        stream = null;
    }

    TileSource(String name, InputStream stream) {
        this.name = name;
        this.stream = stream;
        bytes = null;
    }
}
