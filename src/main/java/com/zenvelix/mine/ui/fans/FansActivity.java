/*
 * Shows a paged list of users, either followers or followed users as picked by the type extra, and
 * lets the viewer follow or unfollow from each row. The activity hands the presenter's own list to
 * FansAdapter, so the presenter fills or trims that list and then calls showFansList or
 * notifyAdapter to redraw. Pull to refresh reloads page one and scrolling to the end loads the
 * next page. A row tap opens that user's page, and the row's state button goes through followUser.
 */
package com.zenvelix.mine.ui.fans;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.LoginManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FansActivity extends BusinessMvpActivity<FansPresenter> implements BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.OnItemClickListener, FansContract.FansView {

	/**
	 * TYPE_FOLLOW selects the follow wording for the title and the empty view; any other type
	 * value gets the fans wording.
	 */
	public static final String TYPE_FAN = "2"; //粉丝
	public static final String TYPE_FOLLOW = "1"; //关注
	@BindView(R2.id.titleBar)
	CommonTitleBar mTitleBar;
  @BindView(R2.id.rv_view)
  RecyclerView mRvView;
  @BindView(R2.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  /**
   * Public so the extra injector can write them from the intent.
   */
  public String mType;
	public String mUserId;

	private FansAdapter mAdapter;
	private int mFollowId;
	private String mFollowType;
	private String mIsFollow;

	@Override
	public int getContentViewId() {
		return R.layout.mine_activity_fans;
	}

  @Override
	public void initView() {
		// Reads the type extra again, so a missing extra leaves mType null and the screen falls
		// back to the fans wording.
		mType = getIntent().getStringExtra("type");
		//设置显示文案
		if (TYPE_FOLLOW.equals(mType)) {
			mTitleBar.getCenterTextView().setText(getString(R.string.mine_fans_follow_title));
		} else {
			mTitleBar.getCenterTextView().setText(getString(R.string.mine_fans_fans_title));
		}

		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.setEnableLoadMore(true);
		initAdapter();
	}

	private void initAdapter() {
		// The adapter is given the presenter's list object, which the presenter later clears,
		// fills and trims before asking for a redraw.
		mAdapter = new FansAdapter(mPresenter.getFansList(), mType);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(RecyclerView.VERTICAL);
		mRvView.setLayoutManager(manager);
		mRvView.setAdapter(mAdapter);
		//空数据显示
		View emptyView = LayoutInflater.from(this).inflate(R.layout.mine_item_fans_empty_adapter, null);
		TextView content = emptyView.findViewById(R.id.tv_content);
		if (TYPE_FOLLOW.equals(mType)) {
			content.setText(getString(R.string.mine_fans_not_follow));
		} else {
			content.setText(getString(R.string.mine_fans_not_fans));
		}
		mAdapter.setEmptyView(emptyView);
    mAdapter.setOnItemClickListener(this);
		mAdapter.setOnItemChildClickListener(this);
	}

	private void followUser(final int position) {
		mIsFollow = mPresenter.getFansList().get(position).getIsFollow();
		mFollowId = mPresenter.getFansList().get(position).getId();
		// A row whose isFollow is "0" sends type "1" only after the user confirms in a dialog; any
		// other value sends "0" at once. The position is passed on so the presenter can drop that
		// row.
		mFollowType = "0".equals(mIsFollow) ? "1" : "0";
		if ("0".equals(mIsFollow)) {
			new ConfirmDialog(this,
					getString(R.string.mine_are_you_sure_cancel_follow)).setCallback(
					new ConfirmDialog.ConfirmCallback() {
				@Override
				public void confirm() {
					mPresenter.followUser("" + mFollowId, mFollowType,
							position);
				}
			}).showDialog();

		} else {
			mPresenter.followUser("" + mFollowId, mFollowType, position);
		}
	}

	@Override
	public void initListener() {
		//刷新监听
		mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				mPresenter.loadFans(true,false);
			}

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				mPresenter.loadFans(false,false);
			}
		});

		// The first load resets to page one and shows the loading indicator, unlike the refresh
		// and load-more calls.
		mPresenter.loadFans(true,true);
	}

	@Override
	public void showFansList() {
		// Both finish calls run on every successful load, so whichever gesture started the load
		// stops its indicator.
		mRefreshLayout.finishRefresh();
		mRefreshLayout.finishLoadMore();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void notifyAdapter(){
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void followUserSuccess() {

	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		//点击关注按钮
		followUser(position);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		LoginManager.getInstance().openUserPage(String.valueOf(mPresenter.getFansList().get(position).getId()));
	}
}
