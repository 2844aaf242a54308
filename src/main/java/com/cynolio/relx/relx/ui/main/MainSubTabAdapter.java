/*
 * Binds bottom sub-tab items to the app_item_main_sub_tab layout, each row showing an icon and the
 * tab name. convert hands every item to bindTabItem, which subclasses can override. The icon
 * always comes from the selected-state image: the remote URL when one is set, otherwise the tab's
 * default local resource.
 */
package com.cynolio.relx.relx.ui.main;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.TabBottomBean;

import java.util.List;

import unnamed.ViewImageLoader;

public class MainSubTabAdapter extends BaseQuickAdapter<TabBottomBean, BaseViewHolder> {

    public MainSubTabAdapter(List<TabBottomBean> data) {
        super(R.layout.app_item_main_sub_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBottomBean tab) {
        bindTabItem(helper, tab);
    }

    protected void bindTabItem(BaseViewHolder helper, TabBottomBean tab) {
        if (TextUtils.isEmpty(tab.getSelectedIcon())) {
            helper.setImageResource(R.id.iv_icon, tab.getDefaultSelectedIcon());
        } else {
            ViewImageLoader.with((ImageView) helper.getView(R.id.iv_icon))
                    .loadUrlPlaceholder(tab.getSelectedIcon(), 0);
        }
        helper.setText(R.id.tv_name, tab.getTabName());
    }
}
