/*
 * Holds two Android bitmaps in public fields that callers set and read directly.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapPair {
    public Bitmap normalBitmap;
    public Bitmap pressedBitmap;
}
