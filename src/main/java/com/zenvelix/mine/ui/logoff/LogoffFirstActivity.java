/*
 * First screen of account logoff: it inflates mine_activity_logoff_first, needs no view setup or
 * listeners, and a tap on the confirm view routes on to the second logoff step.
 */
package com.zenvelix.mine.ui.logoff;

import butterknife.OnClick;

import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;

import unnamed.MineRouter;

public class LogoffFirstActivity extends BusinessActivity {

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_logoff_first;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R2.id.tv_logoff_confirm)
    public void onViewClicked() {
        MineRouter.openLogoffSecond();
    }
}
