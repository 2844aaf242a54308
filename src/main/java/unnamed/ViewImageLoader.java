/*
 * Loads images into one ImageView through Glide, holding the view only weakly so the loader does
 * not keep it reachable. Each load method returns without loading when the view has been collected
 * or when it is called off the main thread. URLs ending in .GIF, in any letter case, go through
 * Glide's GIF request, and resource ids become android.resource URIs. The static helpers build
 * RequestOptions with a placeholder, an error image and an optional circle crop.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

import java.lang.ref.WeakReference;

/**
 *
 * 描述：加载imageview组合类
 */
public class ViewImageLoader {

    /**
     * The garbage collector clears this once the view is unreachable elsewhere, and every getter
     * then yields null.
     */
    private WeakReference<ImageView> imageViewRef;

    private Object tag;

    private Handler mainHandler;

    /**
     * with, from, load and buildRequest(ImageView) all delegate here, so each returns a new loader
     * for the view.
     */
    public static ViewImageLoader create(ImageView imageView) {
        return new ViewImageLoader(imageView);
    }

    /**
     * The names callers use for create; buildRequest(ImageView) is the static one, buildRequest(Object) below
     * builds a Glide request on the instance.
     */
    public static ViewImageLoader buildRequest(ImageView imageView) {
        return create(imageView);
    }

    public static ViewImageLoader with(ImageView imageView) {
        return create(imageView);
    }

    public static ViewImageLoader from(ImageView imageView) {
        return create(imageView);
    }

    public static ViewImageLoader load(ImageView imageView) {
        return create(imageView);
    }

    private ViewImageLoader(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private ViewImageLoader() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public ImageView getImageView() {
        if (imageViewRef != null) {
            return imageViewRef.get();
        }

        return null;
    }

    /**
     * Null once the view is gone, which the load methods treat as their signal to stop.
     */
    public Context getContext() {
        if (getImageView() != null) {
            return getImageView().getContext();
        }

        return null;
    }

    public Uri getResourceUri(int resourceId) {

        if (getContext() == null) {
            return null;
        }
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + getContext().getPackageName() + "/" + resourceId);
    }

    /**
     * A null URI from a collected view makes loadUri return without loading.
     */
    public void loadResource(int resourceId, RequestOptions options) {
        Uri uri = getResourceUri(resourceId);
        loadUri(uri, options);
    }

    public void loadUri(Uri uri, RequestOptions options) {
        if (uri == null || getContext() == null) {
            return;
        }
        // A call from any other thread returns without loading anything.
        if (!Util.isOnMainThread()) {
            return;
        }
        buildRequestWithOptions(uri, options).into(getImageView());
    }

    public void loadUrl(String url, RequestOptions options) {
        if (getContext() == null) {
            return;
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        // The match is on the end of the URL, so "a.gif" and "A.GIF" load as GifDrawable while
        // "a.gif?x=1" loads as a regular Drawable. A null url skips this check and takes the
        // regular request.
        if (url != null && url.toUpperCase().endsWith(".GIF")) {
            buildGifRequest(url, options).into(getImageView());
        } else {
            buildRequestWithOptions(url, options).into(getImageView());
        }
    }


    /**
     * Records source in tag and returns the request without starting it, so callers still call
     * into themselves. getContext must be non-null here.
     */
    public RequestBuilder<Drawable> buildRequest(Object source) {
        tag = source;
        return Glide.with(getContext())
                .load(source);
    }

    public RequestBuilder<Drawable> buildRequestWithOptions(Object source, RequestOptions options) {
        tag = source;
        return Glide.with(getContext())
                .load(source)
                .apply(options);
    }

    /**
     * asGif comes before load so that the request decodes to a GifDrawable.
     */
    public RequestBuilder<GifDrawable> buildGifRequest(Object source, RequestOptions options) {
        tag = source;
        return Glide.with(getContext())
                .asGif()
                .load(source)
                .apply(options);
    }


    /**
     * Uses the same resource as both the loading placeholder and the error image.
     */
    public static RequestOptions createOptions(int defaultPlaceholderResId) {
        return createPlaceholderOptions(defaultPlaceholderResId, defaultPlaceholderResId);
    }

    /**
     * create RequestOptions
     *
     * @param placeholderResId the loading placeholder of image.
     * @param errorResId the error image
     * @return the RequestOptions
     */
    public static RequestOptions createPlaceholderOptions(int placeholderResId, int errorResId) {
        return new RequestOptions().placeholder(placeholderResId).error(errorResId);
    }

    public static RequestOptions createCircleOptions(int defaultPlaceholderResId) {
        return createCircleOptionsWithPlaceholders(defaultPlaceholderResId, defaultPlaceholderResId);
    }

    /**
     * create Circle RequestOptions
     *
     * @param placeholderResId the loading placeholder of image.
     * @param errorResId the error image
     * @return the Circle RequestOptions
     */
    public static RequestOptions createCircleOptionsWithPlaceholders(int placeholderResId, int errorResId) {
        // CircleCrop is added on top of the placeholder and error settings, so the loaded image is
        // cropped to a circle.
        return createPlaceholderOptions(placeholderResId, errorResId).transform(new CircleCrop());
    }


    public void loadUrlPlaceholder(String url, int defaultPlaceholderResId) {
        loadUrl(url, createOptions(defaultPlaceholderResId));
    }

    public void loadResourceCircle(int resourceId, int defaultPlaceholderResId) {
        loadResource(resourceId, createCircleOptions(defaultPlaceholderResId));
    }


    /**
     * Follows loadUrl's rules, so a .gif URL still gets the circle options, through the GIF
     * request.
     */
    public void loadUrlCircle(String url, int defaultPlaceholderResId) {
        loadUrl(url, createCircleOptions(defaultPlaceholderResId));
    }

}
