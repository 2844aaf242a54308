/*
 * Static helpers that build Glide requests through ViewImageLoader for an ImageView; they differ
 * in placeholders, disk caching and transforms. Every helper does nothing when the view is null.
 * loadImage, loadImageWithPlaceholder, loadImageNoCache and loadImageCached also do nothing when
 * called off the main thread. The circle helpers crop to a circle and then apply
 * CircleBorderTransform, and loadRoundedImage centre-crops and rounds the corners by a dp amount.
 * Placeholder and error images fall back to the default photo and avatar resources declared here.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

/**
 * <pre>
 *         Glide加载网络图片的帮助工具类
 * </pre>
 */
public class GlideUtils {

    /**
     * 默认图片
     */
    public static final int defaultPhoto = com.zenvelix.common.R.mipmap.common_bg_default_photo;

    /**
     * 加载失败图片
     */
    public static final int errorPhoto = defaultPhoto;

    /**
     * 默认头像
     */
    public static final int defaultAvatar = com.zenvelix.common.R.mipmap.common_icon_default_avatar;

    /**
     * 图片加载--缓存所有版本（在缓存源资源和转换后的资源）
     *
     * @param obj      资源：String,int,Drawable、Bitmap、File、Uri...
     * @param imageView 图片控件
     */
    public static void loadImage(Object obj, ImageView imageView) {
        // Logs the thread check on every call; the load runs only on the main thread, so a call
        // from a worker thread leaves the view unchanged.
        Log.d("GlideUtils", "Util.isOnMainThread()=" + Util.isOnMainThread());
        if (Util.isOnMainThread()) {
            if (imageView == null) {
                return;
            }
            // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk;
            // the same resource serves as placeholder and error image because errorPhoto equals
            // defaultPhoto.
            ViewImageLoader.with(imageView)
                    .buildRequest(obj)
                    .placeholder(defaultPhoto)//占位图
                    .error(errorPhoto)//错误警告图
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 把所有类型图片缓存
                    .into(imageView);
        }
    }


    /**
     * 圆角图片加载--不做缓存
     *
     * @param url       图片url
     * @param imageView 图片控件
     * @param dpValue   圆角大小（dp）
     */
    public static void loadRoundedImage(String url, ImageView imageView, int dpValue) {
        if (imageView == null) {
            return;
        }
        // Transforms run in order, so the corners are rounded on the centre-cropped result. The
        // radius is passed through DimenUtils.dp, and nothing is written to the disk cache.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterCrop(),
                        new RoundedCorners(DimenUtils.dp(dpValue))
                );
        ViewImageLoader.with(imageView)
                .buildRequest(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载图片，带占位图和加载错误图
     *
     * @param obj    资源：String,int,Drawable、Bitmap、File、Uri...
     * @param imageView 图片控件
     * @param resId  资源id
     */
    public static void loadImageWithPlaceholder(Object obj, ImageView imageView, int resId) {
        /**
         * 只在主线程中使用Glide
         */
        if (Util.isOnMainThread()) {
            if (imageView == null) {
                return;
            }
            // The single resId serves as both placeholder and error image, and nothing is cached
            // on disk.
            ViewImageLoader.with(imageView)
                    .buildRequest(obj)
                    .placeholder(resId)
                    .error(resId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * 圆形图片加载--缓存所有版本(在缓存源资源和转换后的资源)
     * 添加圆形边框
     *
     * @param url       资源：type-可以是String,int,Drawable、Bitmap、File、Uri...
     * @param iv 图片控件
     */
    public static void loadCircleImage(String url, ImageView iv) {
        if (iv == null) {
            return;
        }
        // CircleCrop runs before CircleBorderTransform, so the border is applied to the already
        // circular bitmap; the default avatar covers both loading and failure.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL) //所有图片缓存
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .transform(
                        new CircleCrop(),
                        new CircleBorderTransform()
                );
        ViewImageLoader.with(iv)
                .buildRequest(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv);
    }

    /**
     * 圆形图片加载--缓存所有版本--可以设置占位图resId
     *
     * @param url
     * @param iv
     * @param placeholderRes
     */
    public static void loadCircleImageWithRes(String url, ImageView iv, int placeholderRes) {
        // Same as loadCircleImage, except that the caller supplies the placeholder and error
        // resource.
        if (iv == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL) //所有图片缓存
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .transform(
                        new CircleCrop(),
                        new CircleBorderTransform()
                );
        ViewImageLoader.with(iv)
                .buildRequest(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv);
    }


    /**
     * 圆形Drawable加载--缓存所有版本--可以设置占位图resId
     *
     * @param drawable
     * @param iv
     * @param placeholderRes
     */
    public static void loadCircleDrawable(Drawable drawable, ImageView iv, int placeholderRes) {
        // Takes an already loaded Drawable rather than a URL and runs it through the same circle
        // crop and border pipeline.
        if (iv == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL) //所有图片缓存
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .transform(
                        new CircleCrop(),
                        new CircleBorderTransform()
                );
        ViewImageLoader.with(iv)
                .buildRequest(drawable)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv);
    }


    /**
     * 图片加载--不做缓存
     *
     * @param obj      资源：String,int,Drawable、Bitmap、File、Uri...
     * @param imageView 图片控件
     */
    public static void loadImageNoCache(Object obj, ImageView imageView) {
        if (Util.isOnMainThread()) {
            if (imageView == null) {
                return;
            }
            // Uses the avatar images as placeholder and error, skips the disk cache and applies
            // only the border transform, with no circle crop.
            ViewImageLoader.with(imageView)
                    .buildRequest(obj)
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存
                    .transform(new CircleBorderTransform())
                    .into(imageView);
        }
    }

    /**
     * 图片加载--缓存所有版本（在缓存源资源和转换后的资源）
     *
     * @param url       图片url
     * @param imageView 图片控件
     */
    public static void loadImageCached(String url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            if (imageView == null) {
                return;
            }
            // Sets no placeholder or error image of its own; all versions are cached on disk.
            ViewImageLoader.with(imageView)
                    .buildRequest(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 把所有类型图片缓存
                    .into(imageView);
        }
    }

}
