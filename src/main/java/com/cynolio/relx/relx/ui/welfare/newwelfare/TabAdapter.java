/*
 * Gives the horizontal tab strip one plain TextView per tab, spaced 19dp apart, and styles each
 * from its tab's selected flag: dark and bold when selected, grey and regular otherwise. selectTab
 * moves the flag to one position and asks the strip to rebind.
 */
package com.cynolio.relx.relx.ui.welfare.newwelfare;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.WelfareHiCoinTabBean;
import com.cynolio.relx.relx.view.HorizontalScrollTabView;

import unnamed.DensityUtil;

public class TabAdapter extends HorizontalScrollTabView.BaseTabAdapter<WelfareHiCoinTabBean, TextView> {

    private final Context context;

    public TabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TextView getTabView(View parent, int type) {
        return new TextView(context);
    }

    @Override
    public void bindData(TextView tabView, WelfareHiCoinTabBean data, int position) {
        tabView.setText(data.getTabName());
        ((LinearLayout.LayoutParams)tabView.getLayoutParams()).rightMargin = DensityUtil.dp2px(19.0F);
        tabView.requestLayout();
        if(data.isSelected()) {
            tabView.setTextColor(context.getResources().getColor(R.color.color_0F1D37));
            tabView.getPaint().setFakeBoldText(true);
        } else {
            tabView.setTextColor(context.getResources().getColor(R.color.color_9598A7));
            tabView.getPaint().setFakeBoldText(false);
        }
    }

    public void selectTab(int position) {
        for (int i = 0; i < getData().size(); i++) {
            // A position outside the list leaves no tab selected.
            getData().get(i).setSelected(i == position);
        }
        notifyDataSetChange();
    }
}
