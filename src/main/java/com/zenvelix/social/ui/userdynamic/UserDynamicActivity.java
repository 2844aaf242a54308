/*
 * Hosts one user's social page: the fragment for mUserId is placed in the content frame, and a new
 * intent re-reads the user id and swaps a fresh fragment into the same frame.
 */
package com.zenvelix.social.ui.userdynamic;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

import unnamed.SocialModuleImpl;
import unnamed.SocialFragment;

public class UserDynamicActivity extends BusinessActivity {

  @BindView(R2.id.common_titleBar)
  CommonTitleBar mCommonTitleBar;
  @BindView(R2.id.fl_content)
  FrameLayout mFlContent;
  /**
   * Set from the "userId" extra by the router injector; it stays null if no id was passed and
   * nothing else sets it.
   */
  public String mUserId;

  @Override
  public int getContentViewId() {
    return R.layout.social_activity_user_dynamic;
  }

  @Override
  public void initStatusBar() {
    // White status bar with dark icons, and the layout fits the system windows so content sits
    // below the bar.
    ImmersionBar.with(this)
        .statusBarColor(R.color.white)
        .fitsSystemWindows(true)
        .statusBarDarkFont(true)
        .init();
  }

  @Override
  public void initView() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    SocialFragment fragment = new SocialModuleImpl().getPage(mUserId);
    // replace rather than add, so a repeat call from onNewIntent leaves a single page in the
    // frame.
    fragmentTransaction.replace(R.id.fl_content, fragment);
    fragmentTransaction.commit();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The user id must be updated before initView, which replaces the fragment in the same
    // container.
    mUserId = intent.getStringExtra("userId");
    initView();
  }

  @Override
  public void initListener() {

  }
}
