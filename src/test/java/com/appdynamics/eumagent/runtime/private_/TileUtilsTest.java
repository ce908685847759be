/*
 * Checks TileUtils.hashBitmap on small solid tiles: equal pixels give equal 32-character hashes,
 * and one changed pixel gives a different hash.
 */
package com.appdynamics.eumagent.runtime.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileUtilsTest {

    /**
     * Builds a new 8-by-8 tile filled with blue on each call, so two calls give separate bitmaps
     * with equal pixels.
     */
    private static Bitmap tile() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    @Test
    public void equalBitmapsHashAlikeAndAChangedPixelDoesNot() {
        String hash = TileUtils.hashBitmap(tile());
        Bitmap changed = tile();
        changed.setPixel(3, 5, Color.RED);

        assertEquals(32, hash.length());
        assertEquals(hash, TileUtils.hashBitmap(tile()));
        assertNotEquals(hash, TileUtils.hashBitmap(changed));
    }
}
