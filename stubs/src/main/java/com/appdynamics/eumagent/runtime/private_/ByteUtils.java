/*
 * Stand-in for the AppDynamics runtime's ByteUtils (a monitoring service's SDK that no registry
 * here serves).
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.BufferedInputStream;
import java.io.IOException;

public final class ByteUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Tells whether the stream has at least one more byte, without consuming it.
     */
    static boolean hasData(BufferedInputStream in) {
        try {
            in.mark(1);
            int b = in.read();
            in.reset();
            return b != -1;
        } catch (IOException e) {
            return false;
        }
    }

    static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
