/*
 * Shows one comment as a list header, built from the injected entity, with a paged list of its
 * replies held by the presenter below it, and lets the user reply, delete or report. initView
 * hands mId and mCommentId to the presenter, builds the adapter over the presenter's comment list
 * and starts the first load. Pull-to-refresh and load-more call loadComments again, and the
 * presenter answers through the CommentView methods. Tapping a row or the header opens
 * CommentOperationDialog with a type chosen from who the current user is. Operation 0 opens the
 * input dialog, 1 a delete confirmation and 2 the report page. Replies send pid, the comment
 * replied to ("0" for the header comment), and gid, which is always mCommentId.
 */
package com.zenvelix.social.ui.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.PostCommentEntity;
import com.zenvelix.social.data.entity.ReplyCommentEntity;
import com.zenvelix.social.dialog.CommentOperationDialog;
import com.zenvelix.social.dialog.CommonTipsDialog;
import com.zenvelix.social.dialog.VerifyTipDialog;
import com.zenvelix.social.event.CommentDeleteEvent;
import com.zenvelix.social.event.EventManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DateTimeUtils;
import unnamed.ClickThrottle;
import unnamed.InputDialog;
import unnamed.LoginManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouteNavigator2;
import unnamed.ViewImageLoader;

public class AllCommentActivity extends BusinessMvpActivity<AllCommentPresenter> implements View.OnClickListener, AllCommentContract.CommentView {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.rv_view)
    RecyclerView mRvView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * These four fields are filled from the intent by the autowiring injector, so they must stay
     * public with these names; the strings default to "" when no extra is given.
     */
    public PostCommentEntity mByPostsIdBean;
    public String mId = "";
    public String mCommentId = "";
    public String mPostUserId = "";

    private CircleImageView civ_icon;
    private TextView tv_conent;
    private String mCommentUserId = "";
    /**
     * mCommentUserId stays "" and mCommentNum stays 0 when no entity was passed in.
     */
    private int mCommentNum = 0;

    private AllCommentAdapter mAdapter;
    private InputDialog inputTextMsgDialog;

    /**
     * The last pid/gid chosen from a row's reply button or the public comment bar; replyMsg uses
     * its own locals instead.
     */
    private String pid = "";
    private String gid = "";
    @BindView(R2.id.tv_public_comment)
    TextView mTvPublicComment;
    @BindView(R2.id.ll_public_comment)
    LinearLayout mLlPublicComment;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_all_comment;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true).init();
        getIntent().getBundleExtra("bundle");

        this.mPresenter.setPostId(mId);
        this.mPresenter.setPostUserId(mCommentId);

        // With no entity the title text is left unset here until showTitleInfo sets it; with
        // getCommentNum() of 5 the title is formatted with the argument "5".
        if (mByPostsIdBean != null) {
            mCommentUserId = mByPostsIdBean.getUserId() + "";
            mCommentNum = mByPostsIdBean.getCommentNum();
            mTitleBar.getCenterTextView().setText(getString(R.string.social_detail_count_reply, mCommentNum + ""));
        }
        initAdapter();
        this.mPresenter.loadComments(true, true);
    }

    private void initAdapter() {
        // The adapter is built over whatever list getComments returns now; refreshList only calls
        // notifyDataSetChanged, so presenter updates show only if they land in that same list.
        mAdapter = new AllCommentAdapter(this.mPresenter.getComments());
        mRvView.setLayoutManager(new LinearLayoutManager(this));
        mRvView.setAdapter(mAdapter);
        mRvView.setNestedScrollingEnabled(false);
        // The header shows the root comment and sends taps on its avatar and its text to this
        // activity's onClick.
        View inflate = LayoutInflater.from(this).inflate(R.layout.social_item_all_comment_head_adapter, null);
        civ_icon = inflate.findViewById(R.id.civ_icon);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_nameTag = inflate.findViewById(R.id.tv_name_tag);
        TextView tv_time = inflate.findViewById(R.id.tv_time);
        tv_conent = inflate.findViewById(R.id.tv_conent);
        civ_icon.setOnClickListener(this);
        if (mByPostsIdBean != null) {
            tv_name.setText(mByPostsIdBean.getUsername() + "");
            tv_nameTag.setText(mByPostsIdBean.getLevel() + "");
            tv_time.setText(DateTimeUtils.formatRelativeTime(mByPostsIdBean.getCreateDate()));
            tv_conent.setText(mByPostsIdBean.getContent() + "");
            // An empty head image URL falls back to the default avatar resource instead of a
            // remote load.
            if (!TextUtils.isEmpty(mByPostsIdBean.getHeadImg())) {
                ViewImageLoader.buildRequest(civ_icon)
                        .loadUrlPlaceholder(mByPostsIdBean.getHeadImg(), 0);
            } else {
                civ_icon.setImageResource(R.mipmap.common_icon_default_avatar);
            }
        }
        mAdapter.addHeaderView(inflate);
        tv_conent.setOnClickListener(this);
        initAdapterListener();
    }

    private void initAdapterListener() {
        // Row type: 1 if the current user wrote this reply, otherwise 0 if the current user owns
        // the post (mPostUserId), otherwise 2. A post owner tapping their own reply gets 1, since
        // authorship is checked first.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int type;
            boolean isPostOwner = mPresenter.getCurrentUserId().equals(mPostUserId);
            // The numeric user id is turned into a string with + "" so it can be compared with the
            // string current-user id.
            if (mPresenter.getCurrentUserId().equals(mPresenter.getComments().get(position).getUserId() + "")) {
                type = 1;
            } else {
                if (isPostOwner) {
                    type = 0;
                } else {
                    type = 2;
                }
            }
            // Row actions are never top-comment deletes, and reports for a row pass mId as the
            // post id.
            showReplayDialog(type, position, false, mId, String.valueOf(mPresenter.getComments().get(position).getUserId()), String.valueOf(mPresenter.getComments().get(position).getId()));
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_reply) {
                // Replying from a row's button targets that reply (pid) under the root comment
                // (gid).
                pid = mPresenter.getComments().get(position).getId() + "";
                gid = mCommentId;
                showCommentDialog(getString(R.string.social_itam_reply2) + mPresenter.getComments().get(position).getUsername(), pid, gid);
            } else if (view.getId() == R.id.civ_icon) {
                LoginManager.getInstance().openUserProfile(String.valueOf(mPresenter.getComments().get(position).getUserId()));
            }
        });
    }

    /**
     * Maps the dialog's chosen operation: 0 replies to the comment at replyIndex, 1 asks to delete
     * commentId, 2 opens the report page.
     */
    private void showReplayDialog(int type, int replyIndex, boolean isTopComment, String rootCommentId, String userId, String commentId) {
        CommentOperationDialog dialog = new CommentOperationDialog(this, type, operation -> {
            if (operation == 0) {
                replyMsg(replyIndex);
            } else if (1 == operation) {
                showCommentDeleteDialog(isTopComment, commentId);
            } else if (2 == operation) {
                showReport(userId, rootCommentId, commentId);
            }
        });
        dialog.show();
    }

    private void showCommentDeleteDialog(boolean isTopComment, String commentId) {
        CommonTipsDialog dialog = new CommonTipsDialog(this, new CommonTipsDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Deletion runs only after the user confirms; the presenter reports success
                // through finishPage.
                mPresenter.deleteComment(isTopComment, commentId);
            }
        });
        dialog.setContent("确认删除Ta的评论吗？");
        dialog.setLeftText("取消");
        dialog.setRightText("删除");
        dialog.show();
    }

    private void replyMsg(int replyIndex) {
        String tip;
        String pid;

        // replyIndex -1 stands for the header comment: pid is "0" and the hint names the header
        // author, or no name when there is no entity.
        if (-1 == replyIndex) {
            tip = getString(R.string.social_itam_reply2) + (mByPostsIdBean != null ? mByPostsIdBean.getUsername() : "");
            pid = "0";
        } else {
            pid = mPresenter.getComments().get(replyIndex).getId() + "";
            tip = getString(R.string.social_itam_reply2) + mPresenter.getComments().get(replyIndex).getUsername();
        }

        String gid = mCommentId;
        showCommentDialog(tip, pid, gid);
    }


    @Override
    public void initListener() {
        // Load-more passes false as the first argument and refresh passes true; the second
        // argument is true in both.
        this.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onLoadMore(RefreshLayout refreshLayout) {
                AllCommentActivity.this.mPresenter.loadComments(false, true);
            }

            public void onRefresh(RefreshLayout refreshLayout) {
                AllCommentActivity.this.mPresenter.loadComments(true, true);
            }
        });
    }

    @Override
    public void finishRefresh() {
        // Both are called because either the refresh or the load-more indicator may be the one
        // running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showTitleInfo(Integer s) {
        mTitleBar.getCenterTextView().setText(getString(R.string.social_detail_count_reply, String.valueOf(s)));
    }

    @Override
    public void setLoadEnable(boolean isEnd) {
        // The argument goes straight to setEnableLoadMore, so true keeps load-more switched on.
        mRefreshLayout.setEnableLoadMore(isEnd);
    }

    @Override
    public void refreshList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishPage() {
        // 删除成功
        EventManager.getInstance().postCommentDeleteEvent(new CommentDeleteEvent());
        AllCommentActivity.this.finish();
    }

    @Override
    public void showVerifyTips(ReplyCommentEntity entity) {
        // The audit tips are shown, and confirming sends the same entity back to the presenter via
        // confirmComment.
        new VerifyTipDialog(AllCommentActivity.this)
                .setTips(entity.audit_tips)
                .setConfirmListener(new VerifyTipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.confirmComment(entity);
                    }
                })
                .show();
    }

    private void showReport(String userId, String postId, String commentId) {
        RouteNavigator2.openReport(userId + "", postId + "", commentId);
    }

    private void deleteComment(boolean isTopComment, String commentId) {
        mPresenter.deleteComment(isTopComment, commentId);
    }

    /**
     * @param hintText 提示
     * @param pid      回复的评论id
     * @param gid      根评论id
     */
    public void showCommentDialog(String hintText, String pid, String gid) {
        initInputTextMsgDialog(hintText, pid, gid);
    }

    /**
     * 展示评论/回复弹框
     *
     * @param hintText 提示
     * @param pid      回复的评论id
     * @param gid      根评论id
     */
    private void initInputTextMsgDialog(String hintText, final String pid, final String gid) {
        // dismissInputDialog always clears the field, so the null check below always passes and a
        // fresh dialog is built each call; its listener therefore captures this call's pid and gid
        // rather than an earlier pair.
        dismissInputDialog();
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setHint(hintText);

            //文本回调
            inputTextMsgDialog.setmOnTextSendListener(new InputDialog.TextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    //点击发送按钮后，回调此方法，msg为输入框内的值
                    mPresenter.sendComment(msg, pid, gid);
                }

                /** 当前弹窗消失回调 */
                @Override
                public void onDismissed() {
                    // Brings back the public comment bar that onViewClicked hides while the input
                    // dialog is open.
                    mLlPublicComment.setVisibility(View.VISIBLE);
                }
            });
        }
        //显示软键盘
        showInputTextMsgDialog();
    }

    /** 关闭并释放输入弹框 */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            // dismiss runs only while the dialog is showing; cancel and the reset to null follow
            // either way.
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 显示弹框
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.civ_icon) {
            // A throttled avatar tap is still tracked but returns early, so no profile opens and
            // the tracking call at the end is not reached.
            if (ClickThrottle.isFastClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            LoginManager.getInstance().openUserProfile(mCommentUserId);
        }

        if (view.getId() == R.id.tv_conent) {
            int type = getType();
            new CommentOperationDialog(this, type, new CommentOperationDialog.OperationListener() {
                @Override
                public void onClick(int operation) {
                    if (operation == 0) {
                        // Operation 1 on the header deletes the root comment itself (isTopComment
                        // true, mCommentId).
                        replyMsg(-1); //-1 表示回复顶部评论
                    } else if (1 == operation) {
                        showCommentDeleteDialog(true, mCommentId);
                    } else if (2 == operation) {
                        showReport(mCommentUserId, mId, mCommentId);
                    }
                }
            }).show();
        }
        // Each click that gets past the throttle check is tracked exactly once here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same rule as for rows, applied to the header comment: comment author 1, post owner 0, anyone
     * else 2. With an empty mCommentUserId the comment-author test passes only if the current user
     * id is also "".
     */
    private int getType() {
        boolean isOwner = mPresenter.getCurrentUserId().equals(mPostUserId);
        boolean isCommentOwner = mPresenter.getCurrentUserId().equals(mCommentUserId);
        int type;
        if (isCommentOwner) {
            //评论者
            type = 1;
        } else if (isOwner) {
            //帖子作者
            type = 0;
        } else {
            //其他人
            type = 2;
        }
        return type;
    }


    @OnClick(R2.id.tv_public_comment)
    public void onViewClicked() {
        // The bar is hidden while the input dialog is open and shown again by its onDismissed
        // callback.
        mLlPublicComment.setVisibility(View.GONE);
        pid = "0";
        gid = mCommentId;
        showCommentDialog(getString(R.string.social_detail_public_your_comment), pid, gid);
    }
}
