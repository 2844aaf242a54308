/*
 * Bottom-anchored sheet whose share, collect and report-or-delete buttons each turn a tap into an
 * integer action code for one ShareActionListener. createContentView binds the views through
 * ButterKnife, and the constructor body then relabels them, so it depends on that binding having
 * happened inside super(context). Every handler dismisses first and then calls the listener
 * without a null check, so setActionListener must be called before the sheet can be tapped.
 * onDestroy releases the bindings.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

public class ShareOrCollectDialog extends BasePopupWindow {
    private Context context;
    /**
     * Codes sent are 0 cancel, 1 tv_share_chat, 2 tv_share_friend, 3 collect, 4 remove from
     * collection, 5 delete and 6 report.
     */
    public interface ShareActionListener{
        void onClick(int action);
    }
    private ShareActionListener listener;
    private Unbinder unbinder;
    /**
     * 是否可删除
     */
    private boolean deletable;
    /**
     * 是否已经收藏
     */
    private boolean collected;

    public ShareOrCollectDialog(Context context, boolean deletable, boolean collected) {
        super(context);
        this.context = context;
        this.deletable = deletable;
        this.collected = collected;
        // One button serves as delete for deletable content and as report otherwise, with its icon
        // drawn above the text.
        if(deletable){
            mTvReport.setText("删除");
            mTvReport.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.social_share_dialog_delete, 0, 0);
        }else {
            mTvReport.setText("举报");
            mTvReport.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.social_share_dialog_report, 0, 0);
        }

        if(collected){
            mTvCollect.setText("取消收藏");
        }else {
            mTvCollect.setText("收藏");
        }
        setOutsideTouchable(true);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public ShareOrCollectDialog setActionListener(ShareActionListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public View createContentView() {
        View view = inflateLayout(R.layout.social_share_dialog_share_collect);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @BindView(R2.id.tv_share_chat)
    TextView mTvShareChat;
    @BindView(R2.id.tv_share_friend)
    TextView mTvShareFriend;
    @BindView(R2.id.tv_collect)
    TextView mTvCollect;
    @BindView(R2.id.tv_report)
    TextView mTvReport;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;

    @OnClick(R2.id.tv_share_chat)
    public void onMTvShareChatClicked() {
        dismiss();
        listener.onClick(1);
    }

    @OnClick(R2.id.tv_share_friend)
    public void onMTvShareFriendClicked() {
        dismiss();
        listener.onClick(2);
    }

    @OnClick(R2.id.tv_collect)
    public void onMTvCollectClicked() {
        dismiss();
        // collected is fixed at construction, so this button sends 4 when the item was already
        // collected and 3 when it was not, matching the label the constructor chose.
        if(collected){
            //已经收藏，再次点击要取消收藏
            listener.onClick(4);
        }else {
            listener.onClick(3);
        }
    }

    @OnClick(R2.id.tv_report)
    public void onMTvReportClicked() {
        dismiss();
        // deletable picks code 5 or code 6 in the same way the constructor picked the delete or
        // report label.
        if(deletable){
            listener.onClick(5);
        }else{
            listener.onClick(6);
        }
    }

    @OnClick(R2.id.tv_cancel)
    public void onMTvCancelClicked() {
        dismiss();
        listener.onClick(0);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.social_bottomview_anim_enter);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.social_bottomview_anim_exit);
    }


}
