/*
 * Builds an empty-state panel by inflating one layout at construction and handing it out through
 * getView; showTip and showHint both set the icon and HTML-rendered text and make the panel
 * visible, while hide sets it GONE.
 */
package com.melnovan.coreui.ui.emptyview;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovan.coreui.R;

import unnamed.EmptyView;

public class CommonEmptyView implements EmptyView {
    /**
     * Holds 0 after construction or hide, 1 after showTip and 2 after showHint.
     */
    private int state = 0;
    private View rootView;
    private ImageView iconView;
    private TextView textView;
    private Context context;

    public CommonEmptyView(Context context) {
        this.context = context;
        initViews();
    }

    @Override
    public void showTip(int iconResId, String text) {
        iconView.setImageResource(iconResId);
        // Html.fromHtml renders markup in the text as styled spans, so a bold tag shows bold text
        // instead of appearing literally.
        textView.setText(Html.fromHtml(text));
        rootView.setVisibility(View.VISIBLE);
        state = 1;
    }

    @Override
    public void showHint(int iconResId, String text) {
        iconView.setImageResource(iconResId);
        textView.setText(Html.fromHtml(text));
        rootView.setVisibility(View.VISIBLE);
        state = 2;
    }

    @Override
    public void hide() {
        rootView.setVisibility(View.GONE);
        state = 0;
    }

    @Override
    public View getView() {
        return rootView;
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.coreui_empty_view_layout, null);
        iconView = rootView.findViewById(R.id.iv_tip_icon);
        textView = rootView.findViewById(R.id.tv_tip_text);
    }
}
