/*
 * Shows a bottom-anchored comment input dialog with the soft keyboard open. The constructor sets
 * the animation, inflates and wires the views, then sizes the window full width at the bottom.
 * Typed text enables the send button, and sending passes the trimmed text to
 * TextSendListener.onTextSend before closing. The dialog also closes when the keyboard disappears,
 * which is detected both by a layout listener and by a KeyboardUtils listener on the activity. It
 * likewise closes on outside taps, back, or the done action. Each dismiss unregisters the activity
 * listener, resets keyboardHeight and calls onDismissed.
 */
package unnamed;

import com.blankj.utilcode.util.KeyboardUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class InputDialog extends AppCompatDialog {
    private Activity activity;
    TextView sendButton;
    // 评论内容
    private EditText commentInput;
    private InputMethodManager inputMethodManager;

    private RelativeLayout rootLayout;
    private int keyboardHeight = 0;

    /**
     * The activity is kept for the InputMethodManager, toasts and the activity-wide keyboard
     * listener.
     */
    public InputDialog(Activity context, int theme) {
        super(context, theme);
        activity = context;
        getWindow().setWindowAnimations(R.style.social_bottom_input_anim);
        //底部弹出动画
        initViews();
        initWindow();
    }

    /**
     * Works at any time after construction, because initViews has already found commentInput.
     */
    public void setHint(String hit) {
        commentInput.setHint(hit);
    }

    private void initViews() {
        setContentView(R.layout.social_dialog_input);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        sendButton = (TextView) findViewById(R.id.tv_public);
        commentInput = (EditText) findViewById(R.id.et_public_comment);
        ConstraintLayout secondRootLayout = findViewById(R.id.layout_second_root);
        // Focuses the field so typing goes into it as soon as the window opens with the keyboard
        // visible.
        commentInput.requestFocus();
        rootLayout = findViewById(R.id.layout_root);
        secondRootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect mRect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(mRect);
                // Keyboard overlap equals the decor root height minus the visible frame's bottom.
                // For example, a 2000 px root with the visible bottom at 1200 gives 800. When the
                // bottom returns to 2000 the value becomes 0.
                int height = (getWindow().getDecorView().getRootView().getHeight() - mRect.bottom);
                // Closes only on a change from a positive height to zero, so the first layout
                // pass, before the keyboard has appeared, does not close the dialog.
                if (height <= 0 && keyboardHeight > 0) {
                    dismiss();
                }
                keyboardHeight = height;
            }
        });
        secondRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard for the field before closing, so it does not stay up over the
                // activity.
                inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // initClickListeners also calls initInputListeners, so every listener is attached during
        // construction.
        initClickListeners();

    }

    //文本变化监听,决定回贴按钮是否可点
    private void initInputListeners() {
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, including a space, enables the button; the send handler trims and
                // rejects whitespace-only text.
                sendButton.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.debug("TAG", actionId + "");
                // Done and the enter value share a branch that closes only when there is text,
                // shows a toast otherwise, and consumes the action. Send closes without handing
                // text to the listener and returns false, so default handling still runs. Other
                // actions are not consumed.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (commentInput.getText().length() > 0) {
                            inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                            dismiss();
                        } else
                            Toast.makeText(activity, "\u8bf7\u8f93\u5165\u6587\u5b57", Toast.LENGTH_LONG).show();

                        return true;
                    case EditorInfo.IME_ACTION_SEND:
                        dismiss();
                        break;
                    default:
                        return false;
                }
                return false;
            }
        });
        commentInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only logs the key; returning false leaves the key for normal handling.
                Log.d("My test", "onKey " + keyEvent.getCharacters());
                return false;
            }
        });

    }

    private void initClickListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentInput.getText().toString().trim();
                // Text that is empty after trimming keeps the dialog open and shows a toast.
                if (!TextUtils.isEmpty(content)) {
                    if (textSendListener != null) {
                        // Receives the trimmed text before the field is cleared and the dialog
                        // closes.
                        textSendListener.onTextSend(content);
                    }
                    inputMethodManager.showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);
                    //告知InputMethodManager强制隐藏输键盘
                    inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                    commentInput.setText("");
                    dismiss();
                } else {
                    ToastUtils.showShort("\u8bf7\u8f93\u5165\u6587\u5b57");
                }
                // Runs in both branches, so rejected whitespace-only input is cleared as well.
                commentInput.setText(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A second watch on the activity: a keyboard height of 0 closes the dialog. dismiss
        // removes it.
        KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int newH) {
                Logger.debug("TAG", newH);
                if (newH == 0) {
                    dismiss();
                }
            }
        });
        initInputListeners();
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the outer root itself, so a tap there reaches dismiss.
                if (v.getId() != R.id.layout_second_root)
                    dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Reacts only to the first back event, not key repeats. Returning false lets the
                // dialog's own cancel handling run too.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }


    private void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);//基于父容器底部居中
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度占满
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        // Cancelable, so back and outside touches may also close the window through the framework.
        setCancelable(true);
        // Asks for the keyboard to show when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//弹出键盘

    }


    /**
     * Optional listener; every use checks for null.
     */
    private InputDialog.TextSendListener textSendListener;

    public void setmOnTextSendListener(InputDialog.TextSendListener textSendListener) {
        this.textSendListener = textSendListener;

    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Unregisters the listener registered on the activity in initClickListeners, so it no
        // longer fires after the dialog closes.
        KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
        keyboardHeight = 0;
        if (textSendListener != null) {
            textSendListener.onDismissed();
        }
    }


    public interface TextSendListener {
        void onTextSend(String msg);

        void onDismissed();
    }


    @Override
    public void show() {
        super.show();
    }
}
