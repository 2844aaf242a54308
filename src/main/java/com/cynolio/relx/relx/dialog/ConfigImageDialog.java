/*
 * Shows a popup whose views are looked up in the constructor, so the layout named by getLayoutId()
 * must already be inflated when super(context) returns. The constructor stores the link and
 * analytics label, wires both image views to onClick and starts the image load. onClick either
 * dismisses at once or reports the tap, routes to linkUrl and then dismisses. onDismiss reads the
 * clicked flag to decide whether the outside listener hears about this dismissal, then resets the
 * flag.
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;

import unnamed.EventKeys;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;
import unnamed.ViewImageLoader;

/**
 * Popup showing one remote image. Tapping the image records an analytics event and opens linkUrl;
 * tapping the close icon only calls dismiss().
 */
public class ConfigImageDialog extends BusinessPopDialog implements View.OnClickListener {

    /**
     * Callback for a dismissal that did not come from tapping the image.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    private Context context;
    private ImageView image;
    private ImageView closeButton;


    private String imageUrl;
    private String linkUrl;
    private String eventValue;

    private OnDismissListener listener;

    // Set when the image was clicked, so the dismiss listener is skipped for that dismissal
    private boolean clicked = false;


    /**
     * An empty or null url skips the load, so iv_image keeps whatever the layout draws.
     */
    public ConfigImageDialog(Context context, String url, String linkUrl, String eventValue) {
        super(context);
        this.context = context;
        this.imageUrl = url;
        this.linkUrl = linkUrl;
        this.eventValue = eventValue;

        image = findViewById(R.id.iv_image);
        closeButton = findViewById(R.id.iv_dialog_close);

        closeButton.setOnClickListener(this);
        image.setOnClickListener(this);

        if (!TextUtils.isEmpty(url)) {
            ViewImageLoader.buildRequest(image).loadUrlPlaceholder(url, 0);
        }
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        if (listener != null && !clicked) {
            listener.onDismiss();
        }
        // Reset so that a later dismissal, for example by the close icon after the dialog is shown
        // again, notifies the listener.
        clicked = false;
        super.onDismiss();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.iv_image:
                // Set before dismiss() below, so the flag is already true if onDismiss runs.
                clicked = true;
                SensorsAnalytics.eventBuilder()
                        .put(EventKeys.BottomTab.windowName, eventValue)
                        .put(EventKeys.BottomTab.windowClickLocation, linkUrl)
                        .track2(EventKeys.BottomTab.openWindowClick);

                if (!TextUtils.isEmpty(linkUrl)) {
                    RouterUtils.openUrl(context, linkUrl);
                }
                dismiss();
                break;
        }
        // Runs after either branch, so close taps and image taps are both reported to auto
        // tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_config_image;
    }


}
