/*
 * Rains copies of a bitmap down the layout. startRain sizes each copy to 46dp wide with the
 * bitmap's aspect ratio, then starts a background thread that posts message 1 to mHandler: every
 * 180 ms until 1000 ms of counted time, then every 120 ms until 2500 ms. Each message makes
 * addPacket add an image view, reused from mCacheQueue when one is waiting, and run a 3-second
 * Bezier animation from above the top edge to the bottom edge. When an animation ends the view is
 * removed and pooled, and once the layout has no children the end listener is called.
 */
package com.cynolio.relx.relx.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.DensityUtil2;
import unnamed.Logger;

public class RedPacketsLayout extends RelativeLayout {
    private Random                mRandom = new Random();
    private int                   dHeight;
    private int                   dWidth;
    private Bitmap mBitmap;
    /**
     * Volatile because startRain swaps it while the rain thread reads it; each rain thread stops
     * as soon as it is no longer the one stored here, so a restart replaces the old rain instead
     * of running two.
     */
    private volatile Thread       mRainThread;
    private volatile boolean      isStop;
    private RelativeLayout.LayoutParams mLp;
    private int                   mWidth;
    private int                   mHeight;
    private AnimationEndListenter mAnimationEndListenter;
    /**
     * Pool of image views whose animation ended; addPacket takes from it before creating new ones.
     */
    private LinkedBlockingQueue<View> mCacheQueue = new LinkedBlockingQueue<>();
    //红包雨总时长
    private static  int TIME_COUNT =2500;
    //到此时长后加快下落频率
    private static  int TIME_TIME1 = 1000;
    //记录当前时间流程
    private  volatile  int mTimeCount = 0;

    public RedPacketsLayout(Context context) {
        super(context);
        init();
    }

    public RedPacketsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedPacketsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so
     * addPacket runs on that thread, not on the rain thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    addPacket();
                    break;

                default:
                    break;
            }
        }
    };

    private void addPacket() {
        ImageView packetView;
        if(mCacheQueue.isEmpty()){
            packetView = new ImageView(getContext());
        }else {
            packetView = (ImageView) mCacheQueue.poll();
        }
        // Every packet shares one LayoutParams; the animation's setX and setY decide the actual
        // position.
        packetView.setLayoutParams(mLp);
        packetView.setImageBitmap(mBitmap);
        packetView.setRotation(45);
        addView(packetView);
        //属性动画处理
        ValueAnimator valueAnimator = genBezierAnimator(packetView);
        valueAnimator.start();
    }


    /**
     * With a null bitmap it returns before touching the listener or the thread, so a rain already
     * running goes on.
     */
    public void startRain(Bitmap bitmap, AnimationEndListenter animationEndListenter) {
        mBitmap = bitmap;
        if(mBitmap == null){
            return;
        }
        mAnimationEndListenter = animationEndListenter;
        dWidth = DensityUtil2.dp2px(46.0F);
        // Example: a 100x150 bitmap gives a ratio of 1.5, so if dp2px yields 138 px for the width,
        // each packet is 207 px tall.
        float dWidthHeih = (float) mBitmap.getHeight() / mBitmap.getWidth();
        dHeight = (int) (dWidth * dWidthHeih);
        mLp = new LayoutParams(dWidth, dHeight);
        mLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        isStop = false;
        mTimeCount = 0;
        // The old thread is interrupted only after the new one is stored: its sleep then throws,
        // and since it is no longer mRainThread it returns without calling stopRain, leaving the
        // new rain's isStop false.
        Thread oldThread = mRainThread;
        mRainThread = new Thread(new Runnable() {

            @Override
            public void run() {
                while (!isStop && Thread.currentThread() == mRainThread) {
                    try {

                      // Trace: six 180 ms steps reach 1080, then twelve 120 ms steps reach 2520,
                      // which ends the loop, so one rain posts 18 packets; mTimeCount counts only
                      // the sleeps.
                      if(mTimeCount < TIME_TIME1){
                          mTimeCount = mTimeCount + 180;
                          Thread.sleep(180);
                      }else if(mTimeCount <TIME_COUNT){
                          mTimeCount = mTimeCount+120;
                          Thread.sleep(120);
                      }else{
                          if (Thread.currentThread() == mRainThread) {
                              stopRain();
                          }
                          return;
                      }

                    } catch (Exception e) {
                        Logger.d(e);
                        if (Thread.currentThread() == mRainThread) {
                            stopRain();
                        }
                        return;
                    }
                    // Checked again after sleeping so a replaced thread posts nothing more.
                    if (Thread.currentThread() != mRainThread) {
                        return;
                    }
                    mHandler.sendEmptyMessage(1);
                }

            }
        });
        if (oldThread != null) {
            oldThread.interrupt();
        }
        mRainThread.start();
    }

    /**
     * Only sets the flag; the thread notices at its next check, and packets already falling finish
     * their animations before the end listener can fire.
     */
    public void stopRain() {
        isStop = true;
    }

    /**
     * 根据属性动画生成一个贝塞尔曲线动画
     */
    private ValueAnimator genBezierAnimator(View view) {
        // Starts at a random x in [0, mWidth) just above the top and ends at a random x in [0,
        // mWidth - dWidth) on the bottom edge; the layout must be measured and wider than one
        // packet, since Random.nextInt throws for a bound that is not positive.
        ValueAnimator valueAnimator = ValueAnimator
                .ofObject(new BezierEvaluator(getPoint(1), getPoint(2)),
                        new PointF(mRandom.nextInt(mWidth), -dHeight),
                        new PointF(mRandom.nextInt(mWidth- dWidth), mHeight));
        valueAnimator.addUpdateListener(new BezierListener(view));
        valueAnimator.addListener(new AnimatorEndListener(view));
        valueAnimator.setTarget(view);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    /** 根据index设定贝塞尔曲线控制点的纵向范围 */
    private PointF getPoint(int index) {
        PointF pointF = new PointF();
        // nextInt(2) is 0 or 1, so x is the left edge, or the right edge pulled in by one packet
        // width.
        pointF.x = mRandom.nextInt(2) % 2 * mWidth;
        if (pointF.x == mWidth) {
            pointF.x = pointF.x - dWidth;
        }
        // Example: with mHeight 1100, index 1 picks y in [0, 500) and index 2 in [0, 1000);
        // mHeight must exceed 101 for the bound to stay positive.
        pointF.y = mRandom.nextInt((mHeight - 100) * index / 2);
        return pointF;
    }

    private void init() {


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the rain thread at its next check and drops the pooled views.
        isStop = true;
        mCacheQueue.clear();
    }

    public interface AnimationEndListenter {
        void onEnd();
    }

    class AnimatorEndListener extends AnimatorListenerAdapter{
        private View mTarget;

        public AnimatorEndListener(View target) {
            this.mTarget = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if(getContext() == null){
                return;
            }
            removeView(mTarget);
            // The view goes back into the pool only once it is out of the layout, ready for the
            // next addPacket.
            mCacheQueue.add(mTarget);
            // getChildCount counts every child of this layout, not only packets, so any other
            // child keeps onEnd from firing.
            if (getChildCount() == 0&&mAnimationEndListenter!=null) {
                mAnimationEndListenter.onEnd();
            }
        }
    }

    class BezierListener implements ValueAnimator.AnimatorUpdateListener {
        private View mTarget;

        public BezierListener(View mTarget) {
            this.mTarget = mTarget;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // 获取当前点坐标
            PointF pointF = (PointF) animation.getAnimatedValue();
            if (mTarget != null) {
                // Places the view's top-left corner at the evaluated point, overriding its layout
                // position.
                mTarget.setX(pointF.x);
                mTarget.setY(pointF.y);
            }
        }
    }

}
