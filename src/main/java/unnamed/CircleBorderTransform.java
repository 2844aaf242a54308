package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 在（已裁成圆形的）头像外圈画一道白色描边，宽 1dp
 */
public class CircleBorderTransform extends BitmapTransformation {

    private static final String ID = "unnamed.CircleBorderTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final Paint borderPaint;
    private final float borderWidth;

    public CircleBorderTransform() {
        borderWidth = DensityUtil.dp2px(1);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.WHITE);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, (size - toTransform.getWidth()) / 2f, (size - toTransform.getHeight()) / 2f, null);
        float radius = size / 2f - borderWidth / 2f;
        canvas.drawCircle(size / 2f, size / 2f, radius, borderPaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
