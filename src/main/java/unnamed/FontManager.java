/*
 * Lazily creates one process-wide Typeface from a bundled asset font, so every caller shares a
 * single instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {

    private static FontManager instance;

    private Typeface typeface;


    private FontManager() {

    }

    public static FontManager getInstance() {

        if (instance == null) {
            instance = new FontManager();
        }

        return instance;
    }


    public Typeface getTypeface(Context context) {

        if (typeface == null) {
            // Only the first caller's Context is used to load the font; later contexts are ignored
            // once it is cached.
            typeface = Typeface.createFromAsset(context.getAssets(), "RELXmeAppiFont-Regular.otf");
        }

        return typeface;
    }


}
