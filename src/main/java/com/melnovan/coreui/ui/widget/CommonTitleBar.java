package com.melnovan.coreui.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 通用标题栏: a back button on the left, a title in the center, a text and an image button on
 * the right, and a line at the bottom. The back button runs the listener set app-wide with
 * setCommonBackListener. In a layout, the title and the right text can be given as the plain
 * attributes app:centerText and app:rightText (text or string resource).
 */
public class CommonTitleBar extends RelativeLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private static View.OnClickListener sCommonBackListener;

    private ImageButton leftImageButton;
    private TextView centerTextView;
    private TextView rightTextView;
    private ImageButton rightImageButton;
    private View bottomLine;

    /**
     * The listener every title bar's back button runs, set once by the application.
     */
    public static void setCommonBackListener(View.OnClickListener listener) {
        sCommonBackListener = listener;
    }

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        if (attrs != null) {
            centerTextView.setText(readText(context, attrs, "centerText"));
            rightTextView.setText(readText(context, attrs, "rightText"));
        }
    }

    private static CharSequence readText(Context context, AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return context.getText(resId);
        }
        return attrs.getAttributeValue(APP_NS, name);
    }

    private void initViews(Context context) {
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int height = dp(48);
        setMinimumHeight(height);

        leftImageButton = new ImageButton(context);
        leftImageButton.setId(View.generateViewId());
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setPadding(dp(12), 0, dp(12), 0);
        leftImageButton.setContentDescription("back");
        // The back arrow is the app's common_icon_back_black image, looked up by name because
        // the shared resources are linked into the app's package.
        int backIcon = getResources().getIdentifier("common_icon_back_black", "mipmap", context.getPackageName());
        if (backIcon != 0) {
            leftImageButton.setImageResource(backIcon);
        }
        leftImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sCommonBackListener != null) {
                    sCommonBackListener.onClick(v);
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImageButton, leftParams);

        centerTextView = new TextView(context);
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setMaxWidth(dp(220));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        rightImageButton = new ImageButton(context);
        rightImageButton.setId(View.generateViewId());
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        rightImageButton.setPadding(dp(12), 0, dp(12), 0);
        rightImageButton.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightImageParams.addRule(ALIGN_PARENT_END);
        rightImageParams.addRule(CENTER_VERTICAL);
        addView(rightImageButton, rightImageParams);

        rightTextView = new TextView(context);
        rightTextView.setTextColor(0xFF333333);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightTextParams.addRule(START_OF, rightImageButton.getId());
        // while the image button is gone, the text keeps to the parent's end
        rightTextParams.alignWithParent = true;
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightTextParams);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xFFEEEEEE);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // Placed by margin, not ALIGN_PARENT_BOTTOM: in a wrap_content RelativeLayout that rule makes the bar
        // as tall as its parent allows, leaving no room for the page below it.
        lineParams.topMargin = height - 1;
        addView(bottomLine, lineParams);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * Hidden until the caller makes it visible.
     */
    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getBottomLine() {
        return bottomLine;
    }
}
