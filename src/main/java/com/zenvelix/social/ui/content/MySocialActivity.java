/*
 * Shows the user's own posts. It sets the title text and puts one MySocialFragment into
 * fl_content. It has no listeners.
 */
package com.zenvelix.social.ui.content;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.mysocial.MySocialFragment;

/**
 * My posts (/user/myDynamicPage): hosts MySocialFragment in fl_content under a title bar.
 */
public class MySocialActivity extends BusinessActivity {

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_my_social;
    }

    @Override
    public void initView() {
        CommonTitleBar titleBar = findViewById(R.id.common_titleBar);
        titleBar.getCenterTextView().setText(R.string.social_my_dynamic_title);
        // After recreation the fragment manager restores the old fragment into fl_content. This
        // check keeps a second copy from being added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new MySocialFragment())
                    .commit();
        }
    }

    @Override
    public void initListener() {

    }
}
