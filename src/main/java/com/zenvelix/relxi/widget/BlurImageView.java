/*
 * Shows a blurred copy of the screen region that lies behind this view. Once layout finishes, it
 * draws the given root view into a bitmap, crops the area this view covers, and blurs it with
 * RenderScript's intrinsic blur. The result is drawn clipped to a rounded rectangle, with an
 * optional colour mask painted on top.
 */
package com.zenvelix.relxi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 功能描述：带有高斯模糊效果的ImageView
 */
public class BlurImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels. It takes effect at the next layout pass that changes size, because
     * the path is only rebuilt then.
     */
    private int radius = 0;
    private Path path = new Path();
    /**
     * White means no mask; any other colour is painted over the blurred image.
     */
    private int foregroundColor = Color.WHITE;
    /**
     * Blur radius passed to the RenderScript intrinsic.
     */
    private int blurRadius = 10;
    public BlurImageView(Context context) {
        super(context);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRoundRadius(int radius) {
        this.radius = radius;
    }

    /**
     * 开启加载图片，开始对图片进行模糊
     * @param currentActivity 当前页面的根view
     */
    public void startLoadBitmap(final View currentActivity) {
        // A null root does nothing, and no layout listener is registered.
        if (null == currentActivity) {
            return;
        }

        //等待页面完成绘制
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the capture and blur run once per call, not on every
                // later layout.
                BlurImageView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Bitmap imgBitmap = getMagicDrawingCache(currentActivity);
                blurByRenderScript(imgBitmap, blurRadius);
            }
        });
    }

    /**
     * 获取根view的绘制缓存，并裁剪出当前view所在的区域
     */
    private Bitmap getMagicDrawingCache(View currentActivity) {
        // A root that has not been measured yet cannot be captured, so the blur step gets null and
        // exits early.
        if (currentActivity == null || currentActivity.getMeasuredWidth() <= 0 || currentActivity.getMeasuredHeight() <= 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(currentActivity.getMeasuredWidth(), currentActivity.getMeasuredHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        currentActivity.draw(canvas);

        int widthScreen = getWidth();
        int heightScreen = getHeight();
        //当前View在屏幕的位置
        int[] parentLocation = new int[2];
        getLocationOnScreen(parentLocation);
        //Root view在屏幕的位置
        int[] viewLocation = new int[2];
        currentActivity.getLocationOnScreen(viewLocation);
        // The crop offset is this view's screen position minus the root's. For example, this view
        // at (100, 400) with the root at (0, 0) crops from x=100, y=400 at this view's size; the
        // rectangle must lie inside the root bitmap, or createBitmap throws.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, parentLocation[0] - viewLocation[0], parentLocation[1] - viewLocation[1],  widthScreen, heightScreen);

        // The full-root capture is no longer needed once the crop exists, so its memory is freed
        // right away.
        bitmap.recycle();

        return resultBitmap;
    }

    /**
     * 对图片进行高斯模糊并显示
     * @param radius 模糊半径
     */
    private void blurByRenderScript(Bitmap bitmap, int radius) {
        if (null == bitmap) {
            return;
        }
        //高斯模糊操作
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        // 程序会把 bitmap 中的数据放置到 RenderScript 中进行处理
        RenderScript renderScript = RenderScript.create(getContext());
        // 创建高斯模糊脚本进行处理
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // 为输入位图分配脚本允许的内存
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap);
        // 定义输出内存
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outBitmap);
        // 设置模糊半径
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setRadius is only called on API 17 and above; older devices keep the script's
            // default radius.
            blurScript.setRadius(radius);
        }
        blurScript.setInput(tmpIn);
        blurScript.forEach(tmpOut);
        // 将输出内存中的数据复制到位图上
        tmpOut.copyTo(outBitmap);
        // Frees the allocations, script and context after each blur, since a new RenderScript
        // context is created per call.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        renderScript.destroy();

        setImageBitmap(outBitmap);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilds the clip path only when the size changed; it fills the whole view with the
        // current corner radius.
        if (changed) {
            path.reset();
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), radius, radius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画圆角
        canvas.clipPath(path);
        super.onDraw(canvas);

        //画蒙版
        if (foregroundColor != Color.WHITE) {
            canvas.drawColor(foregroundColor);
            canvas.clipPath(path);
        }
    }

    public void setForegroundColor(int color) {
        this.foregroundColor = color;
    }
}
