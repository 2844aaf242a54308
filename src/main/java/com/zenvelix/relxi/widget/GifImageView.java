/*
 * ImageView that decodes a GIF with android.graphics.Movie and plays it by redrawing itself frame
 * by frame. setGifPath or setAssetsPath decode the file on an io thread and store the movie and
 * its duration on the main thread, then request a new layout. onMeasure sizes the view from the
 * GIF or the screen, and onDraw calls drawMovieFrame, which gets the frame time from
 * getCurrentFrameTime. It keeps posting invalidates while playing. A play count, reverse mode,
 * pause flag and a zoom animator that writes the shared matrix all change what each frame shows.
 */
package com.zenvelix.relxi.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;
import unnamed.ScreenUtil;

public class GifImageView extends AppCompatImageView {

    private Movie movie;
    /**
     * Until play is called, only the current frame is drawn and no redraw loop runs.
     */
    private boolean hasStart;
    /**
     * Uptime in milliseconds when the current cycle began; 0 means the next frame restarts timing
     * from now.
     */
    private long mMovieStart;
    private boolean mPaused = false;
    /** 缩放矩阵  */
    private Matrix matrix;
    private ValueAnimator animator;
    /** 播放次数  */
    private int count = Integer.MAX_VALUE;
    /**
     * Horizontal draw offset that centres a GIF narrower than the screen.
     */
    private int offsetX;
    private int height;
    private int width;
    /** 是否反向播放 */
    private boolean reverse;
    /**
     * Full-screen mode: the view measures normally and the movie is stretched to the screen size.
     */
    private boolean isAutoScreen = false;
    /** 动画总时长  */
    private int movieDuration;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Outside full-screen mode, the size comes from checkIfNeedScale. Before a movie is loaded
        // that gives 0x0, and the requestLayout after loading measures again.
        if(isAutoScreen) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else{
            if (width == 0 || height == 0) {
                checkIfNeedScale(movie,false);
            }
            setMeasuredDimension(width,height);
        }
    }

    /**
     * 开启缩放效果
     *
     * @param duration 动画时间
     */
    public void startZoomAnim(long duration) {
        if(isAutoScreen){
            return;
        }
        if(animator == null){
            // Created once, scaling from 1 to 0.7; later calls reuse it with a new duration
            // ignored.
            animator = ValueAnimator.ofFloat(1,0.7f);
            animator.setupEndValues();
            animator.setDuration(duration);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if(matrix == null){
                    matrix= new Matrix();
                }
                // Scales around the view centre. The matrix is applied the next time
                // drawMovieFrame draws a frame.
                matrix.setScale(value, value,  getMeasuredWidth() / 2f,  getMeasuredHeight() / 2f);
            }
        });
        // The listener pauses the animator at the end, so the 0.7 scale stays in place.
        animator.addListener(animatorListener);
        animator.start();
    }



    /**
     *反转动画
     */
    public void revertZoomAnim() {
        if (animator != null) {
            // Detaching the end listener lets the reverse run all the way back to scale 1 without
            // being paused.
            animator.removeListener(animatorListener);
            animator.reverse();

        }

    }


    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if(animator!=null){
                animator.pause();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if(animator!=null){
                animator.pause();
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };


    /**
     * 检查gif图片是否需要放大或者缩小
     *
     * @param mMovie       gif动画
     * @param isAllScreen 是否全屏显示
     */
    private void checkIfNeedScale(Movie mMovie, boolean isAllScreen) {
        if (mMovie == null || mMovie.width() == 0 || mMovie.height() == 0) {
            return;
        }


        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();
        int mMovieWidth = mMovie.width();
        int mMovieHeight = mMovie.height();

        // Full-screen mode stretches each axis on its own to fill the screen, so the aspect ratio
        // can change.
        if (isAllScreen) {
            matrix = new Matrix();
            matrix.setScale(screenWidth * 1.0f / mMovieWidth,
                    screenHeight * 1.0f / mMovieHeight);
            width = screenWidth;
            height = screenHeight;
            offsetX = 0;
        } else {
            //正常模式
            if (mMovieWidth <= screenWidth) {
                // For example, a 540px-wide GIF on a 1080px screen gets offsetX 270; a wider GIF
                // is drawn from x 0.
                offsetX = (screenWidth - mMovieWidth) / 2;
            } else {
                offsetX = 0;
            }

            float sx = screenWidth * 1.0f / mMovieWidth;
            float sy = screenHeight * 1.0f / mMovieHeight;
            if (matrix == null) {
                matrix = new Matrix();
            }
            if (mMovieWidth <= screenWidth) {
                // A narrower gif is drawn at its own size.
                matrix.reset();
            } else {
                // A GIF wider than the screen is scaled on both axes to the screen size.
                matrix.setScale(sx , sy);
            }
            width = screenWidth;
            // The view is always screen width, and its height is capped at the screen height.
            height = Math.min(screenHeight, mMovieHeight);
        }
    }

    public void setAllScreen() {
        // Switches to full-screen sizing; if no movie is loaded yet, loadGifMove applies the
        // full-screen scale when decoding finishes.
        isAutoScreen =  true;
        checkIfNeedScale(movie,true);
    }


    /**
     * 加载gif动画--通过路径
     *
     * @param path 绝对路径
     */
    public void setGifPath(String path) {
        resetWidthAndHeight();
        // Movie frames are drawn on a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        try {
            // A missing file is only logged, and the current movie stays as it is.
            loadGifMove(new FileInputStream(new File(path)));
        } catch (FileNotFoundException e) {
            Logger.log("加载gif异常", e.getLocalizedMessage());
        }
    }

    /** 重置gif图的长度和宽度  */
    private void resetWidthAndHeight() {
        height = width =  0;
    }



    /**
     * 播放
     */
    public void play() {
        hasStart = true;
        mPaused = false;
        // Resetting the start to 0 makes the first frame restart timing at the current uptime.
        mMovieStart = 0;
        postInvalidate();
    }

    public void play(int time) {
        hasStart = true;
        mPaused = false;
        // Starts playback the given number of milliseconds into the animation.
        mMovieStart = SystemClock.uptimeMillis() - time;
        postInvalidate();
    }

    /**
     * 设置播放次数,不调用这个方法，默认是无限次数播放
     */

    public void setGifPlayCount(int count) {
        // Counts down as cycles finish; a value of 1 stops on the last frame of the current cycle.
        this.count = count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(movie!=null){
            // Both branches draw. drawMovieFrame itself also posts another invalidate while playing.
            if(mPaused || !hasStart){
                drawMovieFrame(canvas);
            }else{
                drawMovieFrame(canvas);
                postInvalidate();
            }
        }else{
            if (isAutoScreen) {
                // In full-screen mode with no movie yet, the view is painted black.
                canvas.drawColor(Color.BLACK);
            }

        }
    }

    private void drawMovieFrame(Canvas canvas) {
        final int relTime = getCurrentFrameTime();
        // Reaching exactly the duration marks a finished cycle. With one play left, it draws that
        // final frame, pauses and returns without applying the matrix.
        if(relTime == movie.duration()){
            if(count == 1){
                mPaused = true;
                {
                    movie.setTime(relTime);

                    movie.draw(canvas, offsetX, 0);

                }

                return;
            }
            count--;
        }
        movie.setTime(relTime);
        // Applies the zoom or scale matrix, if one exists, before drawing the frame.
        if (matrix != null) {
            canvas.setMatrix(matrix);
        }

        movie.draw(canvas, offsetX, 0);


        if (!mPaused && hasStart) {
            postInvalidate();
        }
    }

    /**
     * 获取当前帧播放的时间
     */
    private int getCurrentFrameTime() {
        int time;
        final long now = SystemClock.uptimeMillis();
        // A zero start is replaced by the current uptime, which is how play() restarts timing.
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        // movieDuration 不为 0，避免时长为 0 的 gif 取模出错
        if (reverse) {
           // Runs the cycle backwards: with a duration of 1000, 250ms in gives frame time 750, and
           // the start of each cycle gives 1000.
           time = movieDuration - (int) ((now - mMovieStart) % movieDuration);
           if(time<=0){
               time = 0;

           }
        } else {
            // Wraps every cycle. With one play left, it is held at the end after a full cycle so
            // that drawMovieFrame can stop.
            // Each completed cycle uses up one play.
            while (count > 1 && now - mMovieStart >= movieDuration) {
                count--;
                mMovieStart += movieDuration;
            }
            time = (int) ((now - mMovieStart) % movieDuration);
            // Example: duration 1000, count 3, 2500ms elapsed. The loop lowers count to 1 and
            // moves the start forward 2000, giving time 500. At 1000ms into that last cycle the
            // time is held at 1000, so drawMovieFrame pauses.
            if (count == 1) {
                if (now - mMovieStart >= movieDuration) {
                    time = movieDuration;
                }
            }
        }
        return time;
    }

    /**
     * 反向播放
     */
    public void playRevert(){
        if(movie != null){
            // Only takes effect once a movie is loaded; timing continues from the current start in
            // reverse.
            reverse = true;
            postInvalidate();
        }
    }

    public void paused() {
        mPaused  = true;
    }

    /**
     * 加载gif动画
     *
     * @param is gif文件
     */
    private void loadGifMove(InputStream is) {
        Observable.just(is)
                .map(new Function<InputStream, Movie>() {
                    @Override
                    public Movie apply(InputStream inputStream) throws Exception {

                        try {
                            // The stream is closed whether or not decoding succeeds.
                            return  Movie.decodeStream(inputStream);
                        } finally {
                            inputStream.close();
                        }


                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Movie>() {
                    @Override
                    public void accept(Movie movie) throws Exception {
                        if(GifImageView.this != null){
                            GifImageView.this.movie = movie;
                            // A zero duration is replaced with 1000ms, so the modulo in
                            // getCurrentFrameTime never divides by zero.
                            GifImageView.this.movieDuration = movie.duration() == 0 ? 1000 : movie.duration();
                            if (isAutoScreen) {
                                checkIfNeedScale(movie, true);
                            }
                            // Triggers a new measure so the zeroed width and height are worked out
                            // from the new movie.
                            requestLayout();

                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("解析异常",throwable.getLocalizedMessage());
                    }
                });



    }



    /**
     * 加载gif动画--通过assets/gifPath
     *
     * @param gifPath gif的assets文件asset路径
     */
    public void setAssetsPath(String gifPath) {
        resetWidthAndHeight();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        try {
            // An unreadable asset is only logged, like a missing file path.
            loadGifMove(getContext().getAssets().open(gifPath));
        } catch (IOException e) {
            Logger.log("解析异常",e.getLocalizedMessage());
        }
    }



}
