/*
 * Bottom popup that lists the given sub-tabs through MainSubTabAdapter; tapping a tab dismisses
 * the popup and navigates to that tab's route index. mRecyclerView is assigned by
 * MainSubTabDialog_ViewBinding and is used in the constructor, so binding must be complete when
 * super(context) returns.
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.TabBottomBean;
import com.cynolio.relx.relx.ui.main.MainSubTabAdapter;

import java.util.List;

import unnamed.DimenUtils;
import unnamed.RouterUtils;

public class MainSubTabDialog extends BusinessPopDialog {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private List<TabBottomBean> tabs;
    private MainSubTabAdapter adapter;

    public MainSubTabDialog(Context context, List<TabBottomBean> tabs) {
        super(context);
        // Fixed size and placement: the popup is 170 dp tall with a Y offset of minus 60 dp, both
        // converted to pixels by DimenUtils.
        setPopupGravity(Gravity.BOTTOM);
        setHeight(DimenUtils.dip2px(170.0F));
        setOffsetY(-DimenUtils.dip2px(60.0F));
        this.tabs = tabs;
        adapter = new MainSubTabAdapter(this.tabs);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // dismiss() runs before navigation; the route comes from the tab at the clicked position.
            dismiss();
            RouterUtils.navigate(this.tabs.get(position).getRouteIndex());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_dialog_main_sub_tab;
    }

}
