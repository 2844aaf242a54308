/*
 * Inflates an empty-state layout once in the constructor and returns it from getView; showTip and
 * showHint do the same thing, setting the icon and the plain text and making the view visible, and
 * hide sets it GONE.
 */
package com.melnovan.coreui.ui.emptyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovan.coreui.R;

import unnamed.EmptyView;

public class CustomEmptyView implements EmptyView {
    private View rootView;
    private ImageView iconView;
    private TextView textView;
    private Context context;

    public CustomEmptyView(Context context) {
        this.context = context;
        initViews();
    }

    @Override
    public void showTip(int iconResId, String text) {
        iconView.setImageResource(iconResId);
        // The text is set as given, so any HTML markup in it appears literally.
        textView.setText(text);
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHint(int iconResId, String text) {
        iconView.setImageResource(iconResId);
        textView.setText(text);
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return rootView;
    }

    private void initViews() {
        // Inflating with a null parent leaves the root's layout params unapplied until a caller
        // attaches the view to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.coreui_empty_layout, null);
        iconView = rootView.findViewById(R.id.iv_tip_icon);
        textView = rootView.findViewById(R.id.tv_tip_text);
    }
}
