/*
 * Loads images with Glide for the picture selector's ImageEngine contract, through one shared
 * instance. Plain and grid loads use a cross-fade. The preview loads decode a Bitmap and show it
 * in one of two views: a regular ImageView, or a SubsamplingScaleImageView when MediaUtils
 * classifies the bitmap's size as a long image. Folder thumbnails are cropped and given rounded
 * corners in a custom target. Each call starts its own Glide request bound to the given context.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageEngine implements ImageEngine {


    /**
     * The private constructor leaves getInstance as the only way to obtain an engine.
     */
    private GlideImageEngine() {
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and the JVM's class initialization builds it exactly once.
     */
    private static class SingletonHolder {
        private final static GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    public static GlideImageEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        //渐显
        final DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();

        // With cross-fade enabled, the placeholder or previous drawable fades out while the new
        // image fades in, rather than the new image being drawn over it.
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   配置
     * @param url       资源url
     * @param imageView imageView控件
     * @param callback  加载回调
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap makes Glide deliver a Bitmap, which is why the raw target below can cast the
        // resource. The callback's loading indicator is hidden on both success and failure.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget(imageView) {
                    // Overriding setResource replaces the target's own image setting, so the view
                    // switching in showBitmap decides what is displayed once Glide has a decoded
                    // bitmap.
                    @Override
                    public void setResource(Object resource) {
                        setBitmap((Bitmap) resource);
                    }

                    protected void setBitmap(Bitmap bitmap) {
                        if (null != callback) {
                            callback.onHideLoading();
                        }
                        showBitmap(bitmap, imageView, longImageView);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // super keeps the target's default failure handling, which shows the error
                        // drawable if one was set.
                        super.onLoadFailed(errorDrawable);
                        if (null != callback) {
                            callback.onHideLoading();
                        }
                    }
                });
    }

    private void showBitmap(Bitmap bitmap, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // A null bitmap leaves both views unchanged.
        if (null == bitmap) {
            return;
        }
        boolean isLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
        // Exactly one of the two views is visible afterwards, so a view reused for a different
        // image switches back correctly.
        longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
        imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
        if (!isLongImg) {
            imageView.setImageBitmap(bitmap);
        } else {
            // Sets up quick scale, zoom, pan, a 100 ms double-tap zoom and center-crop as the
            // minimum scale before setting the image, which starts from a fixed ImageViewState at
            // point (0,0).
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setPanEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
            longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
        }
    }

    /**
     * The same view switching as showBitmap, but there is no loading callback to notify and
     * nothing runs on failure.
     */
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget(imageView) {
                    @Override
                    public void setResource(Object resource) {
                        setBitmap((Bitmap) resource);
                    }

                    protected void setBitmap(Bitmap bitmap) {
                        if (null == bitmap) {
                            return;
                        }
                        boolean isLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                        longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                        if (!isLongImg) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setPanEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                        }
                    }
                });
    }

    /**
     * 加载相册目录
     *
     * @param context   配置
     * @param url       图片路径
     * @param imageView imageView控件
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Requests a 180 by 180 centre-cropped bitmap; thumbnail(0.5f) loads a half-size version
        // of the same request first so something appears sooner, and the placeholder shows until
        // then.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .thumbnail(0.5f)
                .apply(new RequestOptions()
                        .placeholder(com.zenvelix.common.R.drawable.picture_image_placeholder)
                )
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // The bitmap is wrapped in a RoundedBitmapDrawable instead of being set
                        // directly; the corner radius of 8 is in pixels, not dp.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif
     *
     * @param context   配置
     * @param url       资源url
     * @param imageView 图片控件
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Requests a GIF decode of the resource, with no placeholder or transition.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载网格图片
     *
     * @param context   配置
     * @param url       资源url
     * @param imageView 图片控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        final DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();
        // Uses the same cross-fade as loadImage, with a 200 by 200 centre crop and the shared
        // placeholder resource.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(com.zenvelix.common.R.drawable.picture_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);

    }


}
