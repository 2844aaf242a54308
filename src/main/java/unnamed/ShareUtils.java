/*
 * Builds WeChat SendMessageToWX requests for text, image or webpage shares and passes each one to
 * ShareCallback.onShareSuccess for the caller to send. Failures go to onShareFailed with a type
 * code. Image and webpage shares resolve a bitmap off the main thread with RxJava, either the
 * given one or a blocking Glide download. That bitmap is shrunk and delivered on the main thread.
 * Text shares complete synchronously on the calling thread.
 */
package unnamed;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvelix.share.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public class ShareUtils {

    /**
     * Limit in bytes of decoded pixels, 9 * 1024 * 1024 = 9,437,184; a larger source bitmap is
     * scaled down to fit and re-encoded by compressBelowSize.
     */
    private static int maxThumbnailBytes = 9 * 1024 * 1024;

    /**
     * Type 1 uses only des; type 2 uses imgUrl or bitmap; any other value builds a webpage share
     * from all arguments.
     */
    public static void share(
            Context context,
            String title,
            String des,
            String imgUrl,
            Bitmap bitmap,
            String url,
            int type,
            ShareCallback callback
    ) {
        if (type == 1) {
            //文本分享
            shareText(des, callback);
        } else if (type == 2) {
            shareImage(context, imgUrl, bitmap, callback);
        } else {
            /*URL分享*/
            shareWebpage(context, title, des, imgUrl, bitmap, url, callback);
        }
    }

    private static void shareText(String des, ShareCallback callback) {
        // A null or empty des fails with code 2, the same code the image path uses.
        if (!TextUtils.isEmpty(des)) {
            String mLastWXString = des;
            WXTextObject textObj = new WXTextObject();
            textObj.text = mLastWXString;
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = textObj;
            mediaMessage.description = mLastWXString;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Key is the type prefix plus the current milliseconds, so two requests of one type in
            // the same millisecond get the same key.
            req.transaction = makeUniqueKey("text");
            req.message = mediaMessage;
            // Reports type 1; the image path reports 2 and the webpage path 4.
            if (callback != null)
                callback.onShareSuccess(req, 1);
        } else {
            if (callback != null)
                callback.onShareFailed(2, "\u5206\u4eab\u6587\u672c\u4e3a\u7a7a");
        }
    }


    /**
     * 分享图片
     */
    private static void shareImage(Context context, String mUrl, Bitmap mLastBitmap, ShareCallback callback) {
        // just(1) only starts the chain. The mapper's blocking Glide download and scaling run on
        // the io scheduler, and the result is handled on the main thread.
        Observable.just(1)
                .flatMap(createImageThumbnailMapper(mLastBitmap, mUrl, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BitmapPair>() {
                               @Override
                               public void accept(BitmapPair bitmapPair) throws Exception {
                                   // The mapper signals an error when no bitmap could be resolved
                                   // from either the given bitmap or the URL.
                                   if (bitmapPair != null) {
                                       // The full-size resolved bitmap becomes the image, and the
                                       // 150 px wide copy becomes the thumbnail bytes.
                                       WXImageObject imageObject = new WXImageObject(bitmapPair.normalBitmap);
                                       WXMediaMessage mediaMessage = new WXMediaMessage();
                                       mediaMessage.mediaObject = imageObject;
                                       mediaMessage.thumbData = ImageUtils.bitmap2Bytes(
                                               bitmapPair.pressedBitmap,
                                               Bitmap.CompressFormat.JPEG,
                                               100
                                       );
                                       SendMessageToWX.Req req = new SendMessageToWX.Req();
                                       req.transaction = makeUniqueKey("img");
                                       req.message = mediaMessage;
                                       if (callback != null)
                                           callback.onShareSuccess(req, 2);
                                   } else {
                                       if (callback != null)
                                           callback.onShareFailed(2, "\u8bf7\u6c42\u7684\u56fe\u7247\u4e3a\u7a7a");
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Also receives the mapper's error when neither the bitmap nor the
                                // URL produced an image.
                                if (callback != null)
                                    callback.onShareFailed(2, throwable.getMessage());
                            }
                        }
                );
    }


    /**
     * Resolves the source bitmap and pairs it with a 150 px wide thumbnail, or signals an error
     * when no source exists.
     */
    private static Function<Integer, ObservableSource<BitmapPair>> createImageThumbnailMapper(
            Bitmap urlSourceBitmap,
            String imageUrl,
            Context context
    ) {
        return new Function<Integer, ObservableSource<BitmapPair>>() {
            @Override
            public ObservableSource<BitmapPair> apply(Integer integer) throws Exception {
                Bitmap src = urlSourceBitmap;
                src = resolveImageBitmap(src, context, imageUrl);
                if (src != null) {
                    int w = 150;
                    // Keeps the aspect ratio with integer division: a 600x400 source gives 150 *
                    // 400 / 600 = 100. A source narrower than 150 px is scaled up.
                    int h = 150 * src.getHeight() / src.getWidth();
                    Bitmap bmp = Bitmap.createScaledBitmap(src, w, h, true);
                    BitmapPair result = new BitmapPair();
                    result.normalBitmap = src;
                    result.pressedBitmap = bmp;
                    return Observable.just(result);
                } else {
                    return Observable.error(new Exception("\u8bf7\u6c42\u7684\u56fe\u7247\u4e3a\u7a7a"));
                }
            }
        };
    }

    /**
     * Uses the given bitmap if present, else downloads mUrl; either result above maxThumbnailBytes
     * is scaled down to fit and re-encoded. Returns null with no bitmap, an empty URL or a null
     * context.
     */
    private static Bitmap resolveImageBitmap(Bitmap mLastBitmap, Context context, String mUrl) {
        // A given bitmap wins; the URL is downloaded only when no bitmap was passed.
        Bitmap src = mLastBitmap;
        if (src != null) {
            //如果请求到的图片大于9Mb的话
            if (byteCountOf(src) > maxThumbnailBytes) {
                // The square root is used because byte count grows with width times height. A
                // 4000x3000 ARGB_8888 bitmap is 48,000,000 bytes, so the scale is sqrt(9,437,184 /
                // 48,000,000) ≈ 0.4434. That gives 1773x1330, or 9,432,360 bytes.
                double scale = Math.sqrt((double) maxThumbnailBytes / byteCountOf(src));
                src = Bitmap.createScaledBitmap(src, (int) (src.getWidth() * scale), (int) (src.getHeight() * scale), true);
                src = compressBelowSize(src, maxThumbnailBytes);
            }
        }

        //下载bitmap
        else if (src == null && !TextUtils.isEmpty(mUrl)) {
            if (context != null) {

                src = null;
                try {
                    // Blocks until Glide finishes. On an execution error or interrupt the failure
                    // is logged, src stays null, and the method returns null.
                    src = Glide.with(context)
                            .asBitmap()
                            .load(mUrl)
                            .apply(new RequestOptions())
                            .submit()
                            .get();
                } catch (ExecutionException e) {
                    Logger.error("\u83b7\u53d6bitmap\u5f02\u5e38", e.toString());
                } catch (InterruptedException e) {
                    Logger.error("\u83b7\u53d6bitmap\u5f02\u5e38", e.toString());
                    // Restores the interrupt flag cleared by catching the exception, so code
                    // further up can still see it.
                    Thread.currentThread().interrupt();
                }

                if (src != null) {
                    if (byteCountOf(src) > maxThumbnailBytes) {
                        double scale = Math.sqrt((double) maxThumbnailBytes / byteCountOf(src));
                        src = Bitmap.createScaledBitmap(src, (int) (src.getWidth() * scale), (int) (src.getHeight() * scale), true);
                        src = compressBelowSize(src, maxThumbnailBytes);
                    }
                }
            }
        }
        return src;
    }


    /**
     * Unlike the image path, the thumbnail falls back to a bundled logo, so a missing image URL
     * fails only when the context is also null.
     */
    private static void shareWebpage(Context context, String title, String des, String imgUrl, Bitmap bitmap, String url, ShareCallback callback) {
        Observable.just(1)
                .flatMap(createLogoThumbnailMapper(bitmap, imgUrl, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                               @Override
                               public void accept(Bitmap bitmap) throws Exception {
                                   if (bitmap != null) {
                                       WXWebpageObject webpage = new WXWebpageObject();
                                       webpage.webpageUrl = url;
                                       WXMediaMessage msg = new WXMediaMessage(webpage);
                                       msg.title = title;
                                       msg.description = des;
                                       msg.thumbData = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100);
                                       SendMessageToWX.Req req = new SendMessageToWX.Req();
                                       req.transaction = makeUniqueKey("webpage");
                                       req.message = msg;
                                       if (callback != null)
                                           callback.onShareSuccess(req, 4);
                                   } else {
                                       callback.onShareFailed(4, "\u7f29\u7565\u56fe\u4e3a\u7a7a");
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (callback != null)
                                       callback.onShareFailed(4, throwable.getMessage());
                               }
                           }
                );

    }


    private static Function<Integer, ObservableSource<Bitmap>> createLogoThumbnailMapper(
            Bitmap urlSourceBitmap,
            String imageUrl,
            Context appContext
    ) {
        return new Function<Integer, ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> apply(Integer integer) throws Exception {
                Bitmap src = urlSourceBitmap;
                // Returns the given bitmap, else the downloaded one, else null.
                src = fetchBitmapFromUrl(src, appContext, imageUrl);
                if (src == null && appContext != null) {
                    // Fallback when nothing was supplied or the download failed.
                    src = BitmapFactory.decodeResource(
                            appContext.getResources(),
                            R.mipmap.share_default_logo
                    );
                }

                if (src != null) {
                    int thumbSize = 150;

                    // Only images at least 150 px wide are scaled to 150 wide. A 1080x1920 image
                    // becomes 150x266, since 150 * 1920 / 1080 = 266.67 and integer division
                    // truncates it.
                    if (src.getWidth() >= thumbSize) {
                        int width = thumbSize;
                        int height = thumbSize * src.getHeight() / src.getWidth();
                        src = Bitmap.createScaledBitmap(src, width, height, true);
                    }

                    Bitmap result;
                    // 150x266 in ARGB_8888 is 159,600 bytes, above 32768, so it is JPEG re-encoded
                    // until the encoded size fits 32768 bytes.
                    if (byteCountOf(src) > 32768) {
                        long maxBytes = 32768;
                        result = compressBelowSize(src, maxBytes);
                    } else {
                        result = src;
                    }

                    return Observable.just(result);
                }

                return Observable.error(new Exception("\u7f29\u7565\u56fe\u4e3a\u7a7a"));
            }
        };
    }

    private static Bitmap fetchBitmapFromUrl(Bitmap mLastBitmap, Context appContext, String mUrl) {
        Bitmap src = mLastBitmap;
        if (src == null && !TextUtils.isEmpty(mUrl)) {
            Context context = appContext;
            if (context != null) {
                src = null;

                try {
                    src = Glide.with(context)
                            .asBitmap()
                            .load(mUrl)
                            .apply(new RequestOptions())
                            .submit()
                            .get();
                } catch (ExecutionException e) {
                    Logger.error("\u83b7\u53d6bitmap\u5f02\u5e38", e.toString());
                } catch (InterruptedException e) {
                    Logger.error("\u83b7\u53d6bitmap\u5f02\u5e38", e.toString());
                    Thread.currentThread().interrupt();
                }

                if (src != null) {
                    // The download replaces the parameter, which is what the method returns.
                    mLastBitmap = src;
                }
            }
        }
        return mLastBitmap;
    }


    private static String makeUniqueKey(String type) {
        // A null type yields just the milliseconds as a string.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private static int byteCountOf(Bitmap bitmap) {
        // API 19 and above report the allocation size, which can exceed the pixel size for a
        // reused bitmap. API 12 to 18 report the pixel byte count, and older versions compute row
        // bytes times height.
        if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        } else {
            return Build.VERSION.SDK_INT >= 12 ? bitmap.getByteCount() : bitmap.getRowBytes() * bitmap.getHeight();
        }
    }


    /**
     * Re-encodes as JPEG at falling quality until the encoded bytes fit maxSize, then decodes the
     * last encoding. The result keeps target's dimensions, so only the encoded size is bounded.
     */
    private static Bitmap compressBelowSize(Bitmap target, long maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        target.compress(format, quality, baos);

        // Compares the encoded size in bytes with maxSize.
        while (baos.toByteArray().length > maxSize && quality >= 0) {
            baos.reset();
            target.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais, null, null);
    }

    /**
     * type is 1, 2 or 4 for text, image or webpage. i on failure is 2 for text and image and 4 for
     * webpage.
     */
    public interface ShareCallback {
        void onShareSuccess(SendMessageToWX.Req req, int type);

        void onShareFailed(int i, String msg);
    }
}
