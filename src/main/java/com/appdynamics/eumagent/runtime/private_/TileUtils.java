/*
 * Provides static tile helpers: a dimension scale computed in double and truncated to int, and an
 * MD5 hex digest of a bitmap's pixels.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TileUtils {
    static int scaleDimension(int fullDimension, int numTiles, int maxTileDimension) {
        return (int) (((double) numTiles) / fullDimension * maxTileDimension);
    }

    /**
     * Raw pixel bytes are hashed, so identical images give the same key.
     */
    public static String hashBitmap(Bitmap bitmap) {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Cannot hash tiles", e);
        }

        // Allocates four bytes per pixel; a 256×256 bitmap gets 262144 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getWidth() * bitmap.getHeight() << 2);
        bitmap.copyPixelsToBuffer(byteBuffer);
        ((Buffer) byteBuffer).rewind();
        // The rewind is required here because copying the pixels moves the position to the end.
        // Without it, update would read from the end and hash no pixel bytes at all.
        digest.update(byteBuffer);
        byte[] digestBytes = digest.digest();
        return ByteUtils.toHex(digestBytes);
    }

}
