/*
 * Keeps a VCodeInputPad's row of boxes in step with its hidden input. After each edit it puts one
 * character in each box, sets each box's background, moves the shared cursor container to the next
 * empty box and notifies the pad's listeners. It reads and writes the pad's fields directly.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenvelix.android.widget.vcodepad.VCodeInputPad;

/**
 * 把隐藏输入框的内容分发到各个方框，移动游标并回调监听
 */
public class PadTextWatcher implements TextWatcher {

    private final VCodeInputPad pad;

    public PadTextWatcher(VCodeInputPad pad) {
        this.pad = pad;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        int len = content.length();
        EditText[] bits = pad.bitInputs;
        // Boxes before len are filled. The box at index len gets the focus background, and any
        // later box gets the normal one. Once len reaches the box count, no box is in focus.
        for (int i = 0; i < bits.length; i++) {
            if (i < len) {
                bits[i].setText(String.valueOf(content.charAt(i)));
                bits[i].setBackgroundResource(pad.backgroundInput);
            } else {
                bits[i].setText("");
                bits[i].setBackgroundResource(i == len ? pad.backgroundFocus : pad.backgroundNormal);
            }
        }
        // 游标停在下一个待输入的方框上，填满后停在最后一个
        int index = Math.min(len, bits.length - 1);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pad.cursorContainer.getLayoutParams();
        // Example: with len 2, boxSize 40 and horizontalSpace 10, the cursor moves 2 × 50 = 100 to
        // the right. Here len is capped at the last index, so a full pad keeps the cursor on the
        // last box.
        params.leftMargin = index * (pad.boxSize + pad.horizontalSpace);
        pad.cursorContainer.setLayoutParams(params);
        if (pad.bitsInputtingListener != null) {
            // This listener runs on every change and receives the whole current text, including
            // partial or empty input.
            pad.bitsInputtingListener.onFillCompleted(content);
        }
        // Fires only when the length equals the box count exactly; for 6 boxes, "12345" does not
        // fire it and "123456" does.
        if (len == bits.length && pad.bitsInputtedListener != null) {
            pad.bitsInputtedListener.onInputted(content);
        }
    }
}
