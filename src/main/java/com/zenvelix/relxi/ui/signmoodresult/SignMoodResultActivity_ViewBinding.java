/*
 * Connects SignMoodResultActivity to its inflated views by id and routes four clicks to its
 * handlers. The constructor looks up each view by id, checks its type, and stores it in the
 * activity's fields. The wechat, friends, download and close views also get a debouncing click
 * listener that calls the matching handler. unbind reverses this by nulling every field and
 * removing those listeners. It may run only once.
 */
package com.zenvelix.relxi.ui.signmoodresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.relxi.R;

public class SignMoodResultActivity_ViewBinding implements Unbinder {

    /**
     * The target is cleared in unbind, and its null state is how a second unbind is detected.
     */
    private SignMoodResultActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity
     * fields have been nulled.
     */
    private View viewIvWechat;

    private View viewIvFriends;

    private View viewIvDownload;

    private View viewIvClose;

    /**
     * The lookup calls throw if a required id is missing from source or the view has another type.
     * The quoted descriptions name the field and method in that error message.
     */
    public SignMoodResultActivity_ViewBinding(final SignMoodResultActivity target,
        View source) {
        this.target = target;

        View view;
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'",
            ImageView.class);
        target.mTvSmokeTaste = Utils.findRequiredViewAsType(source, R.id.tv_smoke_taste,
            "field 'mTvSmokeTaste'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'",
            TextView.class);
        target.mIvColon = Utils.findRequiredViewAsType(source, R.id.iv_colon, "field 'mIvColon'",
            ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'",
            TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'",
            CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
            TextView.class);
        target.mClLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'mClLayout'",
            ConstraintLayout.class);
        // The clickable views are fetched as plain View first and cast separately, because the
        // same reference also receives the click listener and is saved for unbind.
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onMIvWechatClicked'");
        target.mIvWechat = Utils
            .castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
        viewIvWechat = view;
        // The debouncing listener drops rapid repeated taps before forwarding one to the activity
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvWechatClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_friends, "field 'mIvFriends' and method 'onMIvFriendsClicked'");
        target.mIvFriends = Utils
            .castView(view, R.id.iv_friends, "field 'mIvFriends'", ImageView.class);
        viewIvFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvFriendsClicked();
            }
        });
        view = Utils
            .findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onMIvDownloadClicked'");
        target.mIvDownload = Utils.castView(view, R.id.iv_download, "field 'mIvDownload'",
            ImageView.class);
        viewIvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvDownloadClicked();
            }
        });
        // The scroll view is only bound to a field and gets no click handling.
        target.mNtsView = Utils
            .findRequiredViewAsType(source, R.id.nts_view, "field 'mNtsView'", NestedScrollView.class);
        view = Utils
            .findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvCloseClicked();
            }
        });
    }

    /**
     * The activity's Glide callbacks rely on these fields turning null to ignore results that
     * arrive after teardown.
     */
    @Override
    public void unbind() {
        SignMoodResultActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBg = null;
        target.mTvSmokeTaste = null;
        target.mTvTime = null;
        target.mIvColon = null;
        target.mTvContent = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mClLayout = null;
        target.mIvWechat = null;
        target.mIvFriends = null;
        target.mIvDownload = null;
        target.mNtsView = null;
        target.mIvClose = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        viewIvWechat.setOnClickListener(null);
        viewIvWechat = null;
        viewIvFriends.setOnClickListener(null);
        viewIvFriends = null;
        viewIvDownload.setOnClickListener(null);
        viewIvDownload = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
