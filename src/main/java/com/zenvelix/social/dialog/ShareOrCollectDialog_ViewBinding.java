/*
 * Wires ShareOrCollectDialog's five TextViews to their layout views and routes each view's clicks
 * to the matching handler method. Each view is looked up as required, so a layout that lacks one
 * of the ids, or has a non-TextView there, fails during binding. The views are also kept in
 * private fields so that unbind can remove the click listeners after the dialog's own fields are
 * nulled.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class ShareOrCollectDialog_ViewBinding implements Unbinder {
    private ShareOrCollectDialog target;

    private View shareChatView;

    private View shareFriendView;

    private View collectView;

    private View reportView;

    private View cancelView;

    public ShareOrCollectDialog_ViewBinding(ShareOrCollectDialog target, View source) {
        this.target = target;

        View view;
        // The description string is what appears in the exception message if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_share_chat, "field 'mTvShareChat' and method 'onMTvShareChatClicked'");
        target.mTvShareChat = Utils.castView(view, R.id.tv_share_chat, "field 'mTvShareChat'", TextView.class);
        shareChatView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it has
        // handled, so a fast double tap does not send the same action code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvShareChatClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_friend, "field 'mTvShareFriend' and method 'onMTvShareFriendClicked'");
        target.mTvShareFriend = Utils.castView(view, R.id.tv_share_friend, "field 'mTvShareFriend'", TextView.class);
        shareFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvShareFriendClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onMTvCollectClicked'");
        target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvCollectClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'mTvReport' and method 'onMTvReportClicked'");
        target.mTvReport = Utils.castView(view, R.id.tv_report, "field 'mTvReport'", TextView.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvReportClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onMTvCancelClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShareOrCollectDialog target = this.target;
        // target is cleared on the first call, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields means it no longer holds the views once unbound.
        target.mTvShareChat = null;
        target.mTvShareFriend = null;
        target.mTvCollect = null;
        target.mTvReport = null;
        target.mTvCancel = null;

        // Listeners are removed from the kept views too, because each anonymous listener captures
        // target.
        shareChatView.setOnClickListener(null);
        shareChatView = null;
        shareFriendView.setOnClickListener(null);
        shareFriendView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
