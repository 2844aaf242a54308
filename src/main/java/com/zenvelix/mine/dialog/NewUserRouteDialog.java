/*
 * Popup showing a three-column grid of route icons read from AppSpCache. Tapping an icon records a
 * user-journey event with the entry's description, navigates to its link_address, and dismisses.
 * The entities list is filled once in the constructor and shared with the adapter.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.common.bean.NewUserRouteEntity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSpCache;
import unnamed.EventKeys;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;
import unnamed.ViewImageLoader;

public class NewUserRouteDialog extends BusinessPopDialog {

    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;

    private List<NewUserRouteEntity> entities = new ArrayList<>();

    public NewUserRouteDialog(Context context) {
        super(context);
        // #CC000000 is black at alpha 0xCC (204/255, about 80%), dimming what lies behind the
        // popup.
        setOutSideDismiss(true);
        setBackgroundColor(Color.parseColor("#CC000000"));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);

        // The routes are read once, so later cache changes show only in a newly built dialog.
        entities.clear();
        entities.addAll(AppSpCache.getNewUserRoutes());

        // The adapter gets this same list, so a click position indexes entities directly.
        NewUserRouteAdapter adapter = new NewUserRouteAdapter(entities);

        // mRecyclerView is bound by the ButterKnife binding, so the base constructor must have
        // bound the views by now.
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // Fires only for child views registered in convert, here only iv_function. position is the
        // adapter data index.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //神策埋点-用户旅程点击
                SensorsAnalytics.eventBuilder()
                        .put(EventKeys.UserJourney.choiceSource, "年龄验证弹窗")
                        .put(EventKeys.UserJourney.choiceName, entities.get(position).description)
                        .track2(EventKeys.UserJourney.userJourneyChoice);

                // Navigation happens after tracking, and the dialog is dismissed afterwards.
                RouterUtils.navigate(entities.get(position).link_address);
                dismiss();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_dialog_certify_gotask;
    }

    /**
     * Renders each entry's img_url into iv_function, with mine_icon_free as placeholder.
     */
    public static class NewUserRouteAdapter extends BaseQuickAdapter<NewUserRouteEntity, BaseViewHolder> {

        public NewUserRouteAdapter(List<NewUserRouteEntity> data) {
            super(R.layout.common_item_route, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewUserRouteEntity item) {
            ImageView mIvFunction = helper.getView(R.id.iv_function);
            ViewImageLoader.buildRequest(mIvFunction)
                    .loadUrlPlaceholder(item.img_url, R.mipmap.mine_icon_free);

            // Without this registration, the dialog's child-click listener would never fire for
            // the icon.
            helper.addOnClickListener(R.id.iv_function);
        }
    }
}
