/*
 * A TextSwitcher that cycles through a list of strings: each new entry slides up from below while
 * the old one slides out at the top. A main-thread handler reposts scrollTask, which moves
 * currentId forward modulo the list size and sets the text. The scrolling flag keeps the task from
 * being posted twice. setTextList cancels the task and resets currentId to -1, so the next
 * startAutoScroll shows the first entry at once. Clicks report currentId, and style changes apply
 * both to existing child views and to those makeView builds later.
 */
package com.zenvelix.social.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的单行文字：每条停留 textStillTime 毫秒后向上滚出，下一条从下方滚入，循环播放
 */
public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        /**
         * @param clickPosition 当前显示的条目下标，没有条目时为 -1
         */
        void onItemClick(int clickPosition);
    }

    /**
     * setTextList copies the elements in, so later changes to the caller's list do not reach this
     * one.
     */
    private final List<String> textList = new ArrayList<>();
    /**
     * The task runs on the main looper, so setText and the animations run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float textSize = 14;
    private int padding = 0;
    private int textColor = 0xFF000000;
    /**
     * Milliseconds each entry stays on screen. It is also the wait before the first switch when
     * scrolling resumes.
     */
    private long textStillTime = 3000;
    private long animTime = 300;
    /**
     * -1 until an entry has been shown. startAutoScroll reads -1 as a request to show entry 0
     * immediately.
     */
    private int currentId = -1;
    private boolean scrolling;
    private OnItemClickListener onItemClickListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // If the list has been emptied, the cycle ends without rescheduling.
            if (textList.isEmpty()) {
                return;
            }
            // Wraps to 0 after the last entry: with 3 entries the order is 0, 1, 2, 0. Starting
            // from -1, the first run shows entry 0.
            currentId = (currentId + 1) % textList.size();
            setText(textList.get(currentId));
            // A single entry is shown once and not rescheduled, since there is nothing to switch
            // to.
            if (textList.size() > 1) {
                handler.postDelayed(this, textStillTime);
            }
        }
    };

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory builds the switcher's child TextViews through makeView, so they get the
        // default style fields set above.
        setFactory(this);
        // Installs the slide animations with the default 300 ms duration.
        setAnimTime(animTime);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentId);
                }
            }
        });
    }

    /**
     * 文字大小（sp）、内边距（px）与颜色，作用于已有与之后的文字
     */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // Child views already built would keep the old style, so each one is restyled here.
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle((TextView) getChildAt(i));
        }
    }

    public void setTextStillTime(long time) {
        this.textStillTime = time;
    }

    public void setAnimTime(long animDuration) {
        this.animTime = animDuration;
        // The incoming text moves from one view height below (1) to its place (0). The outgoing
        // text moves from its place to one height above (-1), so the text scrolls upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 替换全部条目，从第一条重新开始
     */
    public void setTextList(ArrayList<String> list) {
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        // Together with clearing scrolling, this leaves the new list idle until startAutoScroll is
        // called.
        currentId = -1;
        handler.removeCallbacks(scrollTask);
        scrolling = false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public int getCurrentId() {
        return currentId;
    }

    public void startAutoScroll() {
        // A second call while scrolling would post the task a second time and double the switching
        // rate.
        if (scrolling || textList.isEmpty()) {
            return;
        }
        scrolling = true;
        // A fresh list shows its first entry straight away. Resuming after stopAutoScroll keeps
        // the current text for a full textStillTime, and schedules a switch only when there is
        // more than one entry.
        if (currentId == -1) {
            handler.post(scrollTask);
        } else if (textList.size() > 1) {
            handler.postDelayed(scrollTask, textStillTime);
        }
    }

    public void stopAutoScroll() {
        // currentId is kept, so a later startAutoScroll resumes from the same entry.
        scrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Each entry is limited to one line, and longer text ends in an ellipsis.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(textView);
        return textView;
    }

    private void applyStyle(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
    }
}
