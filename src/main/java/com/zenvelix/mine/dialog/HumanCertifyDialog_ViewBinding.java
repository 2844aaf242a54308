/*
 * Binds HumanCertifyDialog's WebView field and routes the close image's clicks to onViewClicked
 * through a debouncing listener. unbind clears both and may run only once.
 */
package com.zenvelix.mine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;
import com.zenvelix.mine.widget.CustomJsBridgeWebView;

public class HumanCertifyDialog_ViewBinding implements Unbinder {
    private HumanCertifyDialog target;

    private View viewImage;

    public HumanCertifyDialog_ViewBinding(HumanCertifyDialog target, View source) {
        this.target = target;

        View view;
        // The view must be a CustomJsBridgeWebView, otherwise the typed lookup throws.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomJsBridgeWebView.class);
        view = Utils.findRequiredView(source, R.id.iv_image, "method 'onViewClicked'");
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HumanCertifyDialog target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;

        viewImage.setOnClickListener(null);
        viewImage = null;
    }
}
