/*
 * Loads a user's follow or fans list page by page and changes follow state for single rows.
 * Results go into fansList, the same list object FansActivity's adapter displays, so each change
 * is followed by showFansList or notifyAdapter. onCreate must supply userId and type before
 * loadFans runs, since both go into every list request.
 */
package com.zenvelix.mine.ui.fans;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.FansFollowUserApi;
import com.zenvelix.mine.data.api.FansSelectFollowsApi;
import com.zenvelix.mine.data.entity.FansBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;
import unnamed.ObjectResponse;

public class FansPresenter extends BusinessPresenter<FansContract.FansView> implements
    FansContract.IPresenter {


  private List<FansBean> fansList = new ArrayList<>();
  private int pageSize = 20;
  /**
   * Pages are numbered from 1; loadFans moves this value before each request and may step it back
   * on failure.
   */
  private int pageIndex = 1;
  private String type; //类型 1：关注，2：粉丝
  private String userId;

  @Override
  public void onStart(Bundle savedInstanceState) {

  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Expects a non-null bundle; a missing key leaves the field null.
    userId = bundle.getString("userId");
    type = bundle.getString("type");
  }

  public List<FansBean> getFansList() {
    return fansList;
  }

  public void followUser(final String followUserId, final String followType, final int position) {
    Map<String, String> map = new HashMap<>();
    map.put("followId", followUserId);
    map.put("type", followType);
    view.showLoading();
    ApiClient.request(new FansFollowUserApi(map).build(), view.bindUntilDestroy())
        .subscribe(new Consumer<ObjectResponse<String>>() {

          @Override
          public void accept(ObjectResponse<String> response) throws Exception {
            view.hideLoading();
            if (response.isSuccess()) {
              view.followUserSuccess();
              // Type "1" drops the row at position locally; any other successful type reloads page
              // one with loading shown. The position must still point at the same row, or a
              // different row is removed.
              if ("1".equals(followType)) {
                fansList.remove(position);
                view.notifyAdapter();
              }else{
                loadFans(true,true);
              }
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            view.hideLoading();
            ToastUtils.showShort(throwable.getMessage());
          }
        });
  }

  public void loadFans(final boolean isRefresh, boolean showLoading) {
    if (showLoading) {
			view.showLoading();
		}
    if (isRefresh) {
      pageIndex = 1;
    } else {
      pageIndex++;
    }
    // Captured so the callbacks know which page a response belongs to, even if later calls have
    // moved pageIndex.
    final int requestPage = pageIndex;
    ApiClient.request(new FansSelectFollowsApi(userId, type, pageIndex, pageSize).build(), view.bindUntilDestroy())
        .subscribe(new Consumer<ListResponse<FansBean>>() {
          @Override
          public void accept(ListResponse<FansBean> response) throws Exception {
            view.hideLoading();
            if (response.isSuccess()) {
              //成功
              if (requestPage == 1) {
                // Page one replaces the list; later pages are appended.
                fansList.clear();
              }
              fansList.addAll(response.getData());
              view.showFansList();
            } else {
              ToastUtils.showShort(response.getMessage());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable error) throws Exception {
            view.hideLoading();
            // A failed load-more steps back only if no newer request has moved the index. For
            // example, if loading page 3 fails while pageIndex is still 3, it becomes 2, and the
            // next load-more asks for page 3 again.
            if (!isRefresh && pageIndex == requestPage) {
              pageIndex = requestPage - 1;
            }
						ToastUtils.showShort(error.getMessage());
          }
        });
  }

}
