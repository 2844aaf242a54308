/*
 * Loads a URL, file or resource into an ImageView with Glide, tying the request to that view.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoadUtils {

    /**
     * model 可以是网址、文件或资源 id
     */
    public static void loadImage(Object model, ImageView imageView) {
        Glide.with(imageView).load(model).into(imageView);
    }
}
