/*
 * Shows a row of bitsNum character boxes for entering a verification code, with the real text held
 * in a single EditText, codeInput. The constructor runs readAttributes, checkDefaults,
 * inflateLayout and initViews in that order, because the views are sized and counted from the
 * checked attribute values. Text edits in codeInput go to a PadTextWatcher that is given this pad,
 * and the two listener fields are exposed through getters. A main-looper Handler blinks the cursor
 * by re-posting one message every 500 ms; detaching stops it and attaching starts it again. Saved
 * instance state is the state of codeInput.
 */
package com.zenvelix.android.widget.vcodepad;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.BitsInputtedListener;
import unnamed.BitsInputtingListener;
import unnamed.PadTextWatcher;

public class VCodeInputPad extends FrameLayout {

    // 默认值（像素或资源 id）
    public static final int defaultTextSize = dpToPx(32.0f);
    /**
     * Converted once when the class loads, using the system display density rather than the view's
     * context, so on density 2.0 a 56dp box becomes 112 px.
     */
    public static final int defaultBoxSize = dpToPx(56.0f);
    public static final int defaultHorizontalSpace = dpToPx(24.0f);
    public static final int defaultBackgroundNormal = R.drawable.vcodepad_bg_number_box_normal;
    public static final int defaultBackgroundFocus = R.drawable.vcodepad_bg_number_box_focused;
    public static final int defaultBackgroundInput = R.drawable.vcodepad_bg_number_box_input;
    public static final int defaultCursorWidth = dpToPx(2.0f);
    public static final int defaultCursorHeight = dpToPx(28.0f);

    // 比特数量
    public int bitsNum = 1;
    // 字形大小
    public int textSize = defaultTextSize;
    // 字形颜色
    public int textColor = Color.BLACK;
    // 方框大小
    public int boxSize = defaultBoxSize;
    // 方框间隔
    public int horizontalSpace = defaultHorizontalSpace;
    // 方框背景已填充
    public int backgroundInput = defaultBackgroundInput;
    // 方框背景已聚焦
    public int backgroundFocus = defaultBackgroundFocus;
    // 方框背景未聚焦
    public int backgroundNormal = defaultBackgroundNormal;
    //游标背景
    public int cursorBackground = -1;
    //游标的宽度
    public int cursorWidth = defaultCursorWidth;
    //游标的高度
    public int cursorHeight = defaultCursorHeight;
    //游标的颜色
    public int cursorColor = Color.BLACK;
    //游标是否显示
    public boolean cursorVisible = true;

    // 测试数字码
    public int testText = -1;
    public EditText codeInput; public EditText[] bitInputs; public FrameLayout cursorContainer; public View cursorView;

    // 监听：输入完成
    public BitsInputtedListener bitsInputtedListener = null;
    public BitsInputtingListener bitsInputtingListener = null;


    public VCodeInputPad(Context context) { this(context, null); }

    public VCodeInputPad(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public VCodeInputPad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs); checkDefaults(); inflateLayout(); initViews();
    }

    /**
     * Rounds by adding 0.5 before truncating to int, so 2dp at density 0.75 gives 1.5 + 0.5 = 2.0,
     * which becomes 2 px instead of being truncated to 1.
     */
    public static int dpToPx(float dip) {
        float scale = Resources.getSystem().getDisplayMetrics().density; return (int)(dip * scale + 0.5f);
    }

    /**
     * Only attributes that are present overwrite the field initializers, so an absent attribute
     * keeps its default.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VCodeInputPad);

        // Returning early here skips the recycle call, which is fine because there is no
        // TypedArray to release.
        if (a == null) return;

        // bitsNum is assigned without a hasValue check and falls back to 1. Values below 1 are
        // corrected later in checkDefaults.
        bitsNum = a.getInt(R.styleable.VCodeInputPad_vcpad_bitsNum, 1);

        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_textSize)) {
            textSize = a.getDimensionPixelSize(R.styleable.VCodeInputPad_vcpad_bits_textSize, defaultTextSize);
        }

        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_boxSize)) {
            boxSize = a.getDimensionPixelSize(R.styleable.VCodeInputPad_vcpad_bits_boxSize, defaultBoxSize);
        }

        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_horizontalSpace)) {
            horizontalSpace = a.getDimensionPixelSize(R.styleable.VCodeInputPad_vcpad_bits_horizontalSpace, defaultHorizontalSpace);
        }

        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_background_normal)) {
            backgroundNormal = a.getResourceId(R.styleable.VCodeInputPad_vcpad_bits_background_normal, defaultBackgroundNormal);
        }

        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_background_focus)) {
            backgroundFocus = a.getResourceId(R.styleable.VCodeInputPad_vcpad_bits_background_focus, defaultBackgroundFocus);
        }

        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_background_input)) {
            backgroundInput = a.getResourceId(R.styleable.VCodeInputPad_vcpad_bits_background_input, defaultBackgroundInput);
        }
        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_textColor)) {
            textColor = a.getColor(R.styleable.VCodeInputPad_vcpad_bits_textColor, Color.BLACK);
        }
        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_testText)) {
            testText = a.getInt(R.styleable.VCodeInputPad_vcpad_bits_testText, -1);
        }
        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_cursor)) {
            // -1 is the "no cursor drawable" marker; initViews then paints the cursor with
            // cursorColor instead.
            cursorBackground = a.getResourceId(R.styleable.VCodeInputPad_vcpad_bits_cursor, -1);
        }
        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_cursor_width)) {
            cursorWidth = a.getDimensionPixelSize(R.styleable.VCodeInputPad_vcpad_bits_cursor_width, cursorWidth);
        }
        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_cursor_height)) {
            cursorHeight = a.getDimensionPixelSize(R.styleable.VCodeInputPad_vcpad_bits_cursor_height, cursorHeight);
        }
        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_cursor_color)) {
            cursorColor = a.getColor(R.styleable.VCodeInputPad_vcpad_bits_cursor_color, cursorColor);
        }
        if (a.hasValue(R.styleable.VCodeInputPad_vcpad_bits_cursor_visible)) {
            cursorVisible = a.getBoolean(R.styleable.VCodeInputPad_vcpad_bits_cursor_visible, cursorVisible);
        }
        // Must come after every read, because the TypedArray cannot be used once it is recycled.
        a.recycle();
    }

    /**
     * Only negative values are replaced with defaults, so a size of 0 is kept as 0.
     */
    public final void checkDefaults() {
        if (1 > bitsNum) {
            bitsNum = 1; //默认为1
        }
        if (textSize < 0) {
            textSize = defaultTextSize;
        }
        if (boxSize < 0) {
            boxSize = defaultBoxSize;
        }
        if (horizontalSpace < 0) {
            horizontalSpace = defaultHorizontalSpace;
        }
        if (testText < 0) {
            // Any negative test value is normalized to -1, the single marker that initViews
            // checks; for example, -5 becomes -1.
            testText = -1;
        }
        if (cursorWidth < 0) {
            cursorWidth = defaultCursorWidth;
        }
        if (cursorHeight < 0) {
            cursorHeight = defaultCursorHeight;
        }
        // Runs after the negative-value fixes so the cursor never exceeds the box: a 60-px cursor
        // in a 56-px box becomes 56 px.
        if (cursorHeight > boxSize) {
            cursorHeight = boxSize;
        }
    }

    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches the pad layout as children of this view; every findViewById in initViews
        // depends on this having run first.
        inflater.inflate(R.layout.vcodepad_layout_pwd_pad, this, true);
    }

    public final void initViews() {
        codeInput = findViewById(R.id.et_verify_code);
        bitInputs = new EditText[bitsNum];
        LinearLayout boxLayout = findViewById(R.id.bits_container);

        cursorContainer = findViewById(R.id.cursor_container);
        // The cursor container is sized to exactly one box, so the cursor sits within a square of
        // boxSize pixels.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(boxSize, boxSize);
        cursorContainer.setLayoutParams(containerParams);

        cursorView = findViewById(R.id.cursor);

        ViewGroup.LayoutParams cursorParams = cursorView.getLayoutParams();
        cursorParams.width = cursorWidth;
        cursorParams.height = cursorHeight;
        cursorView.setLayoutParams(cursorParams);

        // A cursor drawable, when given, takes precedence over cursorColor.
        if (cursorBackground != -1) {
            cursorView.setBackgroundResource(cursorBackground);
        } else {
            cursorView.setBackgroundColor(cursorColor);
        }

        // When the cursor is hidden, no blink message is posted. Otherwise the first message shows
        // the cursor 500 ms from now.
        if (!cursorVisible) {
            cursorContainer.setVisibility(View.INVISIBLE);
        } else {
            Message msg = Message.obtain(); msg.obj = true; msg.what = 1;
            messageHandler.sendMessageDelayed(msg, 500);
        }

        for (int i = 0; i < bitsNum; i++) {
            // Inflated with a null parent, so the layout params for each box come from the addView
            // call below.
            LinearLayout layout = (LinearLayout) LayoutInflater.from (getContext() ).inflate(R.layout.vcodepad_layout_pwd_pad_bit, null);

            EditText et1 = layout.findViewById(R.id.et_verify_code_bit1);
            et1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            et1.setTextColor(textColor);
            // The box backgrounds start as focus for the first box and normal for the rest;
            // backgroundInput is not applied here.
            et1.setBackgroundResource( (i == 0) ? backgroundFocus : backgroundNormal);  //第一个设置为聚焦

            MarginLayoutParams params = new MarginLayoutParams(boxSize, boxSize);
            // Margins sit only between boxes, so the row width is bitsNum*boxSize +
            // (bitsNum-1)*horizontalSpace; for example, 4 boxes of 56dp with 24dp gaps span 224 +
            // 72 = 296dp.
            if (i != 0) {
                params.leftMargin = horizontalSpace; //去掉第一个的 leftMargin
            }
            boxLayout.addView(layout, params);

            bitInputs[i] = et1;
        }
        // Caps codeInput at bitsNum characters, matching the number of boxes created above.
        codeInput.setFilters( new InputFilter[] { new InputFilter.LengthFilter(bitsNum) } );
        codeInput.addTextChangedListener(new PadTextWatcher(this));

        // The test value is an int, so leading zeros cannot be expressed; 0123 would be filled as
        // "123".
        if (testText != -1) {
            String txt = String.valueOf(testText);
            setVerifyCode(txt);
        }
    }

    /**
     * Does nothing if called before initViews has found codeInput.
     */
    public void clearBits() {
        if (codeInput != null) {
            codeInput.setText("");
        }
    }

    public BitsInputtedListener getBitsInputtedListener() { return bitsInputtedListener; }

    public BitsInputtingListener getBitsInputtingListener() { return bitsInputtingListener; }

    /**
     * The same state object is passed to both the superclass and codeInput, mirroring
     * onSaveInstanceState, which returns codeInput's state whenever it exists.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

        if (codeInput != null) { codeInput.onRestoreInstanceState(state); }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // When codeInput exists, the FrameLayout's own superState is discarded and only
        // codeInput's state is returned.
        return (codeInput != null) ? codeInput.onSaveInstanceState() : superState;
    }

    /**
     * Returns this so the two listener setters can be chained.
     */
    public VCodeInputPad setBitsInputtedListener(BitsInputtedListener lsn) {
        this.bitsInputtedListener = lsn; return this;
    }

    public VCodeInputPad setBitsInputtingListener(BitsInputtingListener lsn) {
        this.bitsInputtingListener = lsn; return this;
    }

    /**
     * Null or empty input clears the pad. Longer input is cut to bitsNum characters, so "123456"
     * with 4 boxes fills "1234". Shorter input is set as given.
     */
    public void setVerifyCode(String code) {
        if(TextUtils.isEmpty(code)) { clearBits(); return; }

        int len = code.length();
        if(len > bitsNum) {
            String cut = code.substring(0, bitsNum);
            Log.w("VCodeInputPad >>>", "input [" + code + "], but [" + cut + "] will be filled.");
            code = cut;
        }

        // Setting the text triggers the PadTextWatcher attached in initViews, just as typing does.
        codeInput.setText(code);
    }

    /**
     * Set while the view is off the window so handleMessage ignores any blink message that is
     * still delivered.
     */
    public boolean detached = false;

    // 游标闪烁：每 500ms 切换一次可见性
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each message carries the visibility to apply and then posts the opposite value, so
            // the cursor alternates true→VISIBLE, false→GONE, true→VISIBLE every 500 ms for as
            // long as messages keep arriving.
            super.handleMessage(msg); if (detached) { return; }

            switch (msg.what) {
                case 1: {
                    boolean flag = (Boolean) msg.obj;
                    // GONE only affects the cursor inside its fixed-size container, so the boxes
                    // do not shift.
                    cursorView.setVisibility(flag ? View.VISIBLE : View.GONE);
                    msg = Message.obtain(); msg.obj = !flag; msg.what = 1;
                    messageHandler.sendMessageDelayed(msg, 500);
                    break;
                }
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow(); detached = false;
        if (cursorVisible) {
            // Pending blink messages are removed before a new one is posted, so the message posted
            // during construction and this restart do not run as two loops that blink twice as
            // fast.
            messageHandler.removeMessages(1);
            Message msg = Message.obtain(); msg.obj = true; msg.what = 1;
            messageHandler.sendMessageDelayed(msg, 500);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the blink loop. detached is reset in onAttachedToWindow, where the blink starts
        // again.
        super.onDetachedFromWindow(); detached = true; messageHandler.removeMessages(1);
    }
}
