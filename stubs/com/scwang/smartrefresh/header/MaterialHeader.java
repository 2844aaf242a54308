// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a round progress spinner as refresh header.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ProgressBar implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always spins; the library's spinner grows with the pull.
        setIndeterminate(true);
    }

    @Override
    public View getView() {
        return this;
    }
}
