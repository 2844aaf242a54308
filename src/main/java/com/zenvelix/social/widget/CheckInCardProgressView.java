/*
 * Draws a circular check-in progress ring: a background bitmap stretched to the view, a gradient
 * arc starting at twelve o'clock and sweeping clockwise, a centered inner bitmap, a fixed dot at
 * the start and a knob at the arc's end. setProgress turns a percentage into degree and redraws.
 * onLayout builds the scale matrix, the ring rectangles and the gradient from the measured size,
 * and onDraw relies on them, so nothing can draw before the first layout.
 */
package com.zenvelix.social.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zenvelix.social.R;

import unnamed.DensityUtil;

public class CheckInCardProgressView extends View {

    /**
     * 外面的圆
     */
    private Bitmap outBitmap;

    /**
     * 里面的圆
     */
    private Bitmap innerBitmap;

    /**
     * 变色的圆
     */
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 变色圆的角度
     */
    private float degree = 0;

    /**
     * Scales outBitmap to the measured view size; rebuilt on each layout.
     */
    private Matrix matrix;

    /**
     * 控件距离的边距
     */
    private int PADDING = 0;

    /**
     * Knob paint whose color is recomputed on every draw.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Paint for the fixed start dot, using the gradient's first color.
     */
    private Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LinearGradient linearGradient;

    /**
     * 进度条外环的矩形
     */
    private RectF outRect;

    /**
     * 滑块扫过的矩形
     */
    private RectF rectF;

    /**
     * 外环的半径
     */
    float mMinOvalR;

    /**
     * Diameter of the knob and the start dot, 12dp, the same as the arc's stroke width.
     */
    float mMinWidth;



    public CheckInCardProgressView(Context context) {
        super(context);
        initView();
    }

    public CheckInCardProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CheckInCardProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 根据进度画弧形
     */
    public void setProgress(float progress){
        // A percentage maps to degrees: 25 gives 90 and 100 gives a full 360.
        degree = progress * 360 /100;
        invalidate();
    }

    /**
     * 初始化这些资源
     */
    private void initView(){
        PADDING = DensityUtil.dpToPx(8);
        outBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_check_in_card_progress_out);
        innerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_check_in_card_progress_inner);
        progressPaint.setColor(Color.RED);
        progressPaint.setStyle(Paint.Style.STROKE);
        // 圆环的宽度
        progressPaint.setStrokeWidth(DensityUtil.dpToPx(12));
        paint.setStrokeWidth(DensityUtil.dpToPx(16));

        startPaint.setColor(Color.parseColor("#48AAAA"));
        startPaint.setStrokeWidth(DensityUtil.dpToPx(16));
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //放大外面的圆,计算将外面的圆放大到多少倍,填充这个View
        float scaleX = getMeasuredWidth() * 1.0f / outBitmap.getWidth();
        float scaleY = getMeasuredHeight() * 1.0f / outBitmap.getHeight();
        matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);

        //进度条外环的矩形
        outRect = new RectF();
        outRect.left = PADDING;
        outRect.top = PADDING;
        outRect.right = getMeasuredWidth() - PADDING;
        outRect.bottom = getMeasuredHeight() - PADDING;

        // Ring radius measured at the stroke center: a 300px-wide view with 24px padding gives
        // (276 - 24) / 2 = 126.
        mMinOvalR = (outRect.right - outRect.left) / 2;
        mMinWidth = DensityUtil.dpToPx(12);
        // Vertical gradient from the top of the view to its bottom; the knob color reproduces the
        // same pair of colors by position.
        linearGradient = new LinearGradient(0,0 ,0 ,
                getMeasuredHeight(),
                new int[]{Color.parseColor("#48AAAA"), Color.parseColor("#8FE2B7")}, null, Shader.TileMode.CLAMP);
        progressPaint.setShader(linearGradient);
        //滑块扫动的矩形
        rectF = new RectF(getMeasuredWidth()/2 - mMinOvalR, getMeasuredHeight()/2 - mMinOvalR, getMeasuredWidth()-(getMeasuredWidth()/2 - mMinOvalR),
                getMeasuredHeight()-(getMeasuredHeight()/2 - mMinOvalR));
    }

    /**
     * 获取滑块位置颜色值
     */
    public int getColorFrom(int startColor, int endColor, float ratio) {
        // Each channel is interpolated linearly with +0.5 rounding and alpha fixed at 255: red 72
        // to 143 at ratio 0.5 gives 72 + (35.5 + 0.5) = 108.
        int red1 = Color.red(startColor);
        int blue1 = Color.blue(startColor);
        int green1 = Color.green(startColor);
        int red2 = Color.red(endColor);
        int blue2 = Color.blue(endColor);
        int green2 = Color.green(endColor);
        // 按比例在起始色和结束色之间线性插值
        int red = (int)(red1 + ((red2-red1)*ratio + 0.5F));
        int green = (int)(green1 + ((green2-green1)*ratio +0.5F));
        int blue = (int)(blue1 + ((blue2-blue1)* ratio + 0.5F));
        return Color.argb(255,red,green, blue);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The knob's angle is degree minus 90, so degree 0 puts it at the top of the ring and
        // degree 90 puts it at center x plus the radius, at three o'clock.
        super.onDraw(canvas);
        //画外面的圆
        canvas.drawBitmap(outBitmap,matrix,new Paint());

        //画扇形,用360度画扇形,最长不能超过360度
        canvas.drawArc(outRect, -90, degree, false, progressPaint);

        //画出里面的圆
        canvas.drawBitmap(innerBitmap, (getMeasuredWidth() - innerBitmap.getWidth()) / 2,
                (getMeasuredHeight() - innerBitmap.getHeight()) / 2, new Paint());
        // 画出起始位置的那个点
        canvas.drawCircle(PADDING + outRect.width() / 2, PADDING, mMinWidth / 2, startPaint);
        // 以坑定的原点开始画滑块，滑块扫过的角度是 degree    -90
        double d = degree - 90;
        // 角度转弧
        float radians = (float) (d * 0.017453292519943295);
        //画小圆
        double x = rectF.left + rectF.width() / 2 + mMinOvalR * Math.cos(radians);

        double y = rectF.top + rectF.height() / 2 + mMinOvalR * Math.sin(radians);
        // The knob's y divided by the ring height approximates its place in the vertical gradient,
        // so near the top the knob is close to the start color.
        int color = getColorFrom(Color.parseColor("#48AAAA"),Color.parseColor("#8FE2B7"),(float)y/(outRect.bottom-outRect.top));
        paint.setColor(color);
        // The knob uses the same diameter as the start dot.
        canvas.drawCircle((float) x, (float) y, mMinWidth / 2, paint);

    }


}
