/*
 * Writes a white text watermark into the bottom-right corner of an image and saves it as a JPEG in
 * an image folder under StorageUtils' root directory. It then tries to compress the file and
 * returns the compressed file's path, falling back to the uncompressed one. Sizing helpers sit
 * alongside: a width limit by screen width, a resize query for image URLs, and a display height
 * chosen from the image's aspect ratio.
 */
package unnamed;

import com.blankj.utilcode.util.ImageUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * 水印工具
 *
 */
public class WatermarkUtils {

    /**
     * 添加水印
     * @param context 上下文
     * @param imageFile 图片文件
     * @param markStr 水印文本
     * @return 水印图片路径
     */
    public static String addWatermark(Context context, File imageFile, String markStr) {
        // A file that cannot be decoded is returned as it is, without a watermark.
        Bitmap bitmap = ImageUtils.getBitmap(imageFile);
        if (bitmap == null) {
            return imageFile.getPath();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int base = width > height ? height : width;
        // Text size scales with the shorter side: a 1080 by 1920 image gives a base of 1080 and a
        // text size of 39, which puts the text near y 1832 and x 1044 minus the text width.
        int markSize = (int) (base * 0.036111113f);

        String watermarkString = markStr;// 水印文本
        Paint paint = new Paint();
        paint.setTextSize(markSize);
        int textWidth = (int) paint.measureText(watermarkString);// 获取水印文字宽度

        // 设置水印位置
        int ys = (int) (height - markSize - height * 0.025f);
        int xs = (int) (width - textWidth - width * 0.033333335f);
        // Clamping keeps the text start inside the image when the text is wider or taller than the
        // space left.
        if (ys < 0) {
            ys = 0;
        }

        if (xs < 0) {
            xs = 0;
        }

        // The last argument asks ImageUtils to recycle the source bitmap, so bitmap is not usable
        // after this call.
        Bitmap bitmapApp = ImageUtils.addTextWatermark(bitmap, watermarkString, markSize, Color.parseColor("#ffffff"), xs, ys, true);

        String watermarkDirPath = StorageUtils.getRootDir() + File.separator + "image" + File.separator;
        File watermarkDirFile = new File(watermarkDirPath);
        if (!watermarkDirFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            watermarkDirFile.mkdirs();
        }

        // The timestamp plus a random int, which may be negative, makes name collisions in the
        // shared folder unlikely.
        String watermarkFileName = "" + System.currentTimeMillis() + new Random().nextInt() + ".jpg";
        String watermarkFilePath = watermarkDirPath + watermarkFileName;
        ImageUtils.save(bitmapApp, watermarkFilePath, Bitmap.CompressFormat.JPEG, true);
        //压缩
        try {
            List<File> fileList = ImageCompressor.with(context)
                    .setQuality(50)
                    .load(watermarkFilePath)
                    .get();
            // The first compressed file is returned; an empty result or an IOException leaves the
            // uncompressed watermark file as the result.
            if (fileList != null && fileList.size() > 0) {
                return fileList.get(0).getAbsolutePath();
            }
        } catch (IOException e) {
            LogUtils.e(e);
        }
        return watermarkFilePath;
    }

    /**
     * 清除水印缓存
     */
    public static void clearWatermarkCache() {
        // Deletes the whole folder that addWatermark writes into.
        FileUtils.delete(StorageUtils.getRootDir() + File.separator + "image" + File.separator);
    }

    public static int getImageWidthLimit() {
        int width = 300;
        int screenWidth = ScreenUtils.getScreenWidth();
        // For example, a 1080 px wide screen falls in the middle band and gets 500.
        if (screenWidth < 800) {
            width = 300;
        } else if (screenWidth < 1500) {
            width = 500;
        } else {
            width = 800;
        }
        return width;
    }

    public static String appendResizeParam(String url, int width) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // URLs that already have a query come back unchanged; otherwise "img.jpg" with width 500
        // gets the resize query ending in w_500.
        if (url.contains("?")) {
            return url;
        }
        return url + "?x-oss-process=image/resize,w_" + width;
    }

    /**
     * 计算显示区域大小
     *
     * @param width
     * @param height
     * @return
     */
    public static int getDisplaySize(String width, String height) {
        //如果没有宽高，则返回默认大小
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height) || "0".equals(width) || "0".equals(height)) {
            return DensityUtil.dp2px(184);
        }

        int realWidth = 0;
        int realHeight = 0;
        try {
            // Decimal strings are accepted and truncated, so "1080.7" becomes 1080; unparsable
            // text leaves 0, which falls back to the default.
            realWidth = Double.valueOf(width).intValue();
            realHeight = Double.valueOf(height).intValue();
        } catch (Exception e) {
        }

        if (realWidth == 0 || realHeight == 0) {
            return DensityUtil.dp2px(184);
        }

        int aspectType = getAspectType(realWidth, realHeight);

        int screenHeight = ScreenUtils.getScreenHeight();
        switch (aspectType) {
            case 1:
                return screenHeight / 2;
            case 2:
                return screenHeight * 3 / 4;
            case 3:
                return screenHeight;
            case 4:
                return screenHeight * 4 / 3;
            default:
                return screenHeight * 3 / 4;
        }
    }

    /**
     * 计算宽高比
     *
     * @param width
     * @param height
     * @return
     */
    public static int getAspectType(int width, int height) {
        if (width == 0 || height == 0) {
            return 2;
        }
        // Integer math: 1920 by 1080 gives type 2, since 1920 is below 2160 but at least 1440; 100
        // by 100 gives 3; 300 by 400 gives 4, as 300 is not above 300.
        if (width >= height * 2) {
            return 1;
        } else if (width >= height * 4 / 3) {
            return 2;
        } else if (width > height * 3 / 4) {
            return 3;
        } else {
            return 4;
        }
    }
}
