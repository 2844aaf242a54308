/*
 * Pairs the member-information view, which receives a loaded MemberBean to display, with its
 * presenter interface.
 */
package com.zenvelix.mine.ui.user.info;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.mine.data.entity.MemberBean;

import unnamed.TrackedPage;

public interface MemberInformationContract {

  interface MemberInformationView extends TrackedPage {
    void showUserInfo(MemberBean bean);
  }

  interface IPresenter extends IBusinessPresenter {}

}
