package com.zenvelix.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 空页面/加载失败页面: an optional icon over a message; a tap on it runs the loading listener
 * (the page's retry).
 */
public class LoadingEmptyView extends LinearLayout {

    private static final String DEFAULT_MESSAGE = "暂无数据";

    private ImageView iconView;
    private TextView messageView;

    public LoadingEmptyView(Context context) {
        this(context, null);
    }

    public LoadingEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = (int) (12 * getResources().getDisplayMetrics().density);
        addView(messageView, messageParams);
    }

    /**
     * Shows the default empty message.
     */
    public void show() {
        show(DEFAULT_MESSAGE);
    }

    /**
     * Shows the message without an icon.
     */
    public void show(String message) {
        show(message, 0);
    }

    /**
     * Shows the message under the icon (0 for none).
     */
    public void show(String message, int iconResId) {
        messageView.setText(message);
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Run when the view is tapped, to load again.
     */
    public void setOnLoadingListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
