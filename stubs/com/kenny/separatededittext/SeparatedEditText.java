// Stand-in for SeparatedEditText (com.kenny.separatededittext): an EditText for a fixed-length code (the layout's
// android:maxLength, else 6). Its listener (named `a` as the callers name it) hears a(text) on each change below the
// full length and b(text) once the full length is typed.
package com.kenny.separatededittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class SeparatedEditText extends EditText {

    public interface a {
        void a(CharSequence text);

        void b(CharSequence text);
    }

    private final int maxLength;
    private a listener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxLength = attrs == null ? 6
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                if (s.length() >= maxLength) listener.b(s); else listener.a(s);
            }
        });
    }

    public void setTextChangedListener(a listener) {
        this.listener = listener;
    }
}
