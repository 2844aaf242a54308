/*
 * Loads and updates the member profile for MemberInformationActivity. onCreate reads the user id
 * that every request uses. onViewCreated starts a one-time certification check and keeps its
 * result for hasPersonCertification. loadUserInfo fetches the profile and hands it to the view.
 * updateBirthday and updateSex each send one field and, on success, reload the profile without
 * showing the loading indicator again, so the indicator they showed stays up until the reload
 * ends.
 */
package com.zenvelix.mine.ui.user.info;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.CheckPersonCertificationApi;
import com.zenvelix.mine.data.api.UserSelectByIdApi;
import com.zenvelix.mine.data.api.UserUpdateInfoApi;
import com.zenvelix.mine.data.api.UserUpdateSexApi;
import com.zenvelix.mine.data.entity.MemberBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import unnamed.UserPrefs;
import io.reactivex.functions.Consumer;
import unnamed.JsonUtils;
import com.blankj.utilcode.util.LogUtils;

public class MemberInformationPresenter
    extends BusinessPresenter<MemberInformationContract.MemberInformationView>
    implements MemberInformationContract.IPresenter {

  private String userId;
  /**
   * This stays false until a successful check reports otherwise. Errors and unsuccessful responses
   * leave it as it is.
   */
  private boolean personExist = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Read once here and reused by every request below.
    userId = UserPrefs.getId2();
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {
    checkPersonCertification();
  }

  private void checkPersonCertification() {
    ApiClient.request(new CheckPersonCertificationApi().build(), mView.bindUntilDestroy())
        .subscribe(response -> {
          this.onCertificationResult(response);
        }, e -> {
          logCertificationError(e);
        });
  }

  private void onCertificationResult(ObjectResponse response) throws Exception {
    if (response.isSuccess()) {
      CheckPersonCertificationApi.Entity entity = (CheckPersonCertificationApi.Entity) response.getBody();
      this.personExist = entity.isExist();
    }
  }

  /**
   * Failures are only logged, so the phone row stays open to edits.
   */
  private static void logCertificationError(Throwable e) throws Exception {
    LogUtils.e("获取用户人工审核状态异常", e.toString());
  }

  public void loadUserInfo(boolean isShowLoading) {
    if (isShowLoading) {
      mView.showLoading();
    }

    ApiClient.request(
        new UserSelectByIdApi(userId).build(),
        mView.bindUntilDestroy()
    ).subscribe(new Consumer<ObjectResponse<MemberBean>>() {
      @Override
      public void accept(ObjectResponse<MemberBean> voidObjectResponse) throws Exception {
        // Loading is hidden on both the success and the error path, which also ends the indicator
        // left up by an update.
        mView.hideLoading();

        if (voidObjectResponse.isSuccess() && voidObjectResponse.getBody() != null) {
          // The rank JSON is stored in UserPrefs before the view receives the profile.
          UserPrefs.setRankId(voidObjectResponse.getBody().getAbRankJson());
          mView.showUserInfo(voidObjectResponse.getBody());
        } else {
          // A successful response with a null body is handled like a failure and shows the
          // response message.
          ToastUtils.showShort(voidObjectResponse.getMessage());
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        mView.hideLoading();

        ToastUtils.showShort(throwable.getMessage());
      }
    });
  }

  public void updateBirthday(String birthday){
    mView.showLoading();

    Map<String, String> params = new HashMap<>();
    params.put("id", userId);
    // Reverses the display format from showUserInfo by turning "·" back into "-". The map is sent
    // as a JSON string.
    params.put("birthday", birthday.replace("·","-"));

    ApiClient.request(
        new UserUpdateInfoApi(JsonUtils.toJson(params))
            .build(), mView.bindUntilDestroy()
    ).subscribe(new Consumer<ObjectResponse<String>>() {
      @Override
      public void accept(ObjectResponse<String> response) throws Exception {
        if (response.isSuccess()){
          // Passing false keeps the indicator shown at the start of this method; loadUserInfo
          // hides it when the reload finishes.
          loadUserInfo(false);
        } else {
          mView.hideLoading();

          ToastUtils.showShort(response.getMessage());
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        mView.hideLoading();

        ToastUtils.showShort(throwable.getMessage());
      }
    });

  }

  public void updateSex(String sex){
    mView.showLoading();

    Map<String, String> params = new HashMap<>();
    params.put("id", userId);
    params.put("sex", sex);

    ApiClient.request(
        new UserUpdateSexApi(params).build(), mView.bindUntilDestroy()
    ).subscribe(new Consumer<ObjectResponse<String>>() {
      @Override
      public void accept(ObjectResponse<String> response) throws Exception {
        if (response.isSuccess()){
          loadUserInfo(false);
        }else {
          mView.hideLoading();

          ToastUtils.showShort(response.getMessage());
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        mView.hideLoading();

        ToastUtils.showShort(throwable.getMessage());
      }
    });

  }

  public boolean hasPersonCertification() {return this.personExist;}

}
