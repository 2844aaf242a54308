/*
 * Shows a post's comment list with pull-to-refresh and load-more. Rows come from the presenter's
 * shared comments list and are redrawn when the presenter calls back through
 * CommentListContract.CommentView. Tapping a row or its text opens an operations dialog whose type
 * depends on who wrote the comment and who wrote the post. The reply button and the bottom bar
 * both open a single input dialog that sends text together with mCommentId. Other row buttons open
 * the commenter's home page or the full reply list, or toggle a like after a login check.
 */
package com.zenvelix.social.ui.commentlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.ReplyCommentEntity;
import com.zenvelix.social.dialog.CommentOperationDialog;
import com.zenvelix.social.dialog.CommonTipsDialog;
import com.zenvelix.social.dialog.VerifyTipDialog;
import com.zenvelix.social.ui.socialdetail.SocialDetailCommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ClickThrottle;
import unnamed.InputDialog;
import unnamed.LoginManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouteNavigator2;

public class CommentListActivity extends BusinessMvpActivity<CommentListPresenter> implements CommentListContract.CommentView {
  private static final String TAG = CommentListActivity.class.getSimpleName();
  @BindView(R2.id.rv_view)
  RecyclerView mRvView;
  @BindView(R2.id.sl_layout)
  SmartRefreshLayout mSlLayout;
  @BindView(R2.id.tv_public_comment)
  TextView mTvPublicComment;
  @BindView(R2.id.ll_public_comment)
  LinearLayout mLlPublicComment;

  private SocialDetailCommentAdapter mDetailAdapter;
  private String mUserId = "";//用户id
  private InputDialog inputTextMsgDialog;// 评论框
  /**
   * This field is public so the intent-extra injector can assign it. When it is null, no viewer
   * counts as the post author.
   */
  public String mPostUserId;// 作者

  // 是否是帖子的评论
  private boolean mIsComment = false;
  // 评论id
  private String mCommentId = "0";

  @Override
  public int getContentViewId() {
    return R.layout.social_activity_commentlist;
  }

  @Override
  public void initView() {
    // 详情评论adapter
    mDetailAdapter = new SocialDetailCommentAdapter(mPresenter.getComments());
    // 用户id
    mUserId = LoginManager.getInstance().getUserId();
    mRvView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter wraps the presenter's own list, so notifyAdapter only has to redraw after the
    // presenter changes that list.
    mDetailAdapter.bindToRecyclerView(mRvView);
  }

  @Override
  public void initListener() {
    // 刷新加载
    mSlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadComments(false, false);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // The presenter keeps the page counting; this only tells it to start again from page 1.
        mPresenter.loadComments(true, false);
      }
    });
    // 评论回复
    mDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showCommitOperateDialog(position);
      }
    });
    mDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps inside ClickThrottle's window are dropped before any row data is read.
        if (ClickThrottle.isFastClick()) {
          return;
        }
        // Both IDs are turned into strings by concatenation before any branch uses them.
        String commentId = mPresenter.getComments().get(position).getId() + "";
        String commentUserId = mPresenter.getComments().get(position).getUserId() + "";
        int viewId = view.getId();
        if (viewId == R.id.civ_icon) {
          // 头像
          LoginManager.getInstance().toUserHome(commentUserId);
        } else if (viewId == R.id.tv_conent) {
          // 点击评论内容
          showCommitOperateDialog(position);
        } else if (viewId == R.id.tv_reply) {
          // 回复
          replyMsg(position);
        } else if (viewId == R.id.llyt_reply) {
          // 查看回复
          RouteNavigator2.openCommentListAll(mPresenter.getPostId(), commentId, mPostUserId, mPresenter.getComments().get(position));
        } else if (viewId == R.id.ll_like) {
          // 点赞评论
          // 检查是否登录
          if (LoginManager.getInstance().isNotLogin()) {
            LoginManager.getInstance().toLogin(CommentListActivity.this);
          } else {
            // The like is toggled only for a logged-in user; everyone else is sent to the login
            // screen first.
            mPresenter.toggleLike(position);
          }
        }
      }
    });
  }

  @Override
  public void notifyAdapter() {
    mDetailAdapter.notifyDataSetChanged();
  }

  @Override
  public void finishRefresh() {
    // Both are stopped because one callback ends both a refresh and a load-more.
    mSlLayout.finishRefresh();
    mSlLayout.finishLoadMore();
  }

  public void notiftyAdapterByPosition(int position) {
    mDetailAdapter.notifyItemChanged(position);
  }

  // 提交评论成功
  @Override
  public void commentSuccess() {
    mPresenter.loadComments(true, true);
  }

  @Override
  public void showVerifyTips(ReplyCommentEntity entity) {
    new VerifyTipDialog(CommentListActivity.this)
        .setTips(entity.audit_tips)
        .setConfirmListener(new VerifyTipDialog.ConfirmListener() {
          @Override
          public void onConfirm() {
            // Confirming the review tips hands the same entity back to the presenter.
            mPresenter.confirmComment(entity);
          }
        }).showDialog();
  }

  @Override
  public void startCommentLikeAnim(int position) {
    mDetailAdapter.startLikeAnim(position);
  }

  // 打开评论
  @OnClick(R2.id.tv_public_comment)
  public void onViewClicked() {
    // 发表评论
    mLlPublicComment.setVisibility(View.GONE);
    // Resetting mCommentId to "0" clears any reply target left from an earlier reply, so the next
    // send goes out with "0".
    mIsComment = true;
    mCommentId = "0";
    showCommentDialog(getString(R.string.social_detail_public_your_comment));
  }

  public void showCommentDialog(String hint) {
    initInputTextMsgDialog(hint);
  }

  private void initInputTextMsgDialog(String hint) {
    // Any earlier dialog is dismissed and dropped first, so a new dialog is built each time with
    // the hint for this opening.
    dismissInputDialog();
    if (inputTextMsgDialog == null) {
      inputTextMsgDialog =
          new InputDialog(CommentListActivity.this, R.style.dialog_center);
      inputTextMsgDialog.setHint(hint);
      inputTextMsgDialog.setmOnTextSendListener(new InputDialog.TextSendListener() {
        @Override
        public void onTextSend(String msg) {
          // mCommentId is read when the text is sent, not when the dialog opens, so it reflects
          // whichever of reply or comment was chosen last.
          mPresenter.submitComment(msg, "0", mCommentId);
        }

        @Override
        public void onDismissed() {
          // Brings back the bottom bar that was hidden when the dialog opened.
          mLlPublicComment.setVisibility(View.VISIBLE);
        }
      });
    }
    showInputTextMsgDialog();
  }

  private void dismissInputDialog() {
    if (inputTextMsgDialog != null) {
      if (inputTextMsgDialog.isShowing()) {
        inputTextMsgDialog.dismiss();
      }
      // cancel runs even after dismiss. The reference is then cleared so the next opening builds a
      // new dialog.
      inputTextMsgDialog.cancel();
      inputTextMsgDialog = null;
    }
  }

  private void showInputTextMsgDialog() {
    inputTextMsgDialog.show();
  }

  private void showCommitOperateDialog(final int position) {
    final String commentId = mPresenter.getComments().get(position).getId() + "";
    final String commentUserId = mPresenter.getComments().get(position).getUserId() + "";

    mLlPublicComment.setVisibility(View.VISIBLE);
    // 是否是帖子的发布者
    boolean isAuthor = mUserId.equals(mPostUserId);
    int type;
    // Type 1 is chosen when the viewer wrote the comment, 0 when the viewer wrote the post but not
    // the comment, and 2 otherwise. For example, viewer "7" on a post by "7" with a comment by "9"
    // gets type 0.
    if (mUserId.equals(commentUserId)) {
      // 对自己评论的操作 ：回复 删除
      type = 1;
    } else {
      // 对别人评论的操作 ：回复
      // 对别人的评论的操作：回复 举报
      if (isAuthor) {
        type = 0;
      } else {
        type = 2;
      }
    }
    new CommentOperationDialog(CommentListActivity.this, type, new CommentOperationDialog.OperationListener() {
      @Override
      public void onClick(int type) {
        if (type == 0) {
          // 回复
          replyMsg(position);
        } else if (1 == type) {
          // 删除
          showCommentDeleteDialog(position);
        } else if (2 == type) {
          // 举报
          showReport(commentUserId, mPresenter.getPostId(), commentId);
        }
      }
    }).showDialog();
  }

  private void showCommentDeleteDialog(final int position) {
    CommonTipsDialog dialog = new CommonTipsDialog(this, new CommonTipsDialog.ConfirmListener() {
      @Override
      public void onConfirm() {
        // The row position is captured when the dialog opens and passed unchanged when the user
        // confirms.
        mPresenter.deleteComment(position);
      }
    });
    dialog.setContent("确认删除Ta的评论吗？");
    dialog.setLeftText("取消");
    dialog.setRightText("删除");
    dialog.showDialog();
  }

  private void replyMsg(final int position) {
    mLlPublicComment.setVisibility(View.GONE);
    mIsComment = false;
    // The reply target is the tapped comment's ID, and the hint is the reply prefix followed by
    // that comment's author name.
    mCommentId = mPresenter.getComments().get(position).getId() + "";
    showCommentDialog(getString(R.string.social_itam_reply2) + mPresenter.getComments().get(position).getUsername());
  }

  private void showReport(String userId, String momentId, String commentId) {
    RouteNavigator2.openReport(userId, momentId + "", commentId);
  }
}
