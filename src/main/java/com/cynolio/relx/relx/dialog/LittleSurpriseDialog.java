/*
 * Centered popup that lists the routes cached by AppSpCache in a three-column grid. The
 * constructor fills routes from the cache, hands the list to NewUserRouteAdapter and listens for
 * child clicks. A tap on a route image reports an analytics event, navigates to that route's link,
 * sets clicked and dismisses. onDismiss forwards to the outside listener only when clicked is
 * false, so a route tap never notifies it but the close icon does; it then resets the flag.
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.common.bean.NewUserRouteEntity;
import com.cynolio.relx.relx.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSpCache;
import unnamed.EventKeys;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;
import unnamed.ViewImageLoader;

public class LittleSurpriseDialog extends BusinessPopDialog {

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Assigned by LittleSurpriseDialog_ViewBinding. The constructor uses it right after
     * super(context), so binding must be done by then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Passed to the adapter; the click handler reads the tapped entry from here by adapter
     * position.
     */
    List<NewUserRouteEntity> routes = new ArrayList<>();

    private OnDismissListener listener;
    private boolean clicked = false;

    public LittleSurpriseDialog(Context context) {
        super(context);

        setOutSideDismiss(true);
        setPopupGravity(Gravity.CENTER);

        // Three spans per row: five cached routes show as a row of three and a row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        routes.clear();
        routes.addAll(AppSpCache.getNewUserRoutes());
        NewUserRouteAdapter adapter = new NewUserRouteAdapter(routes);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // Child clicks fire only for views registered in bindItem, which here is the iv_function
        // image of each row.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            SensorsAnalytics.eventBuilder()
                    .put(EventKeys.UserJourney.choiceSource, "社区弹窗")
                    .put(EventKeys.UserJourney.choiceName, routes.get(position).description)
                    .track2(EventKeys.UserJourney.userJourneyChoice);
            RouterUtils.navigate(routes.get(position).link_address);
            // Set before dismiss() so that onDismiss sees it and does not notify the listener.
            clicked = true;
            dismiss();
        });
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        if (listener != null && !clicked) {
            listener.onDismiss();
        }
        clicked = false;
        super.onDismiss();
    }

    @OnClick(R.id.iv_dialog_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    public static class NewUserRouteAdapter extends BaseQuickAdapter<NewUserRouteEntity, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder helper, NewUserRouteEntity item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, NewUserRouteEntity item) {
            ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_function)).loadUrlPlaceholder(item.img_url, 0);
            helper.addOnClickListener(R.id.iv_function);
        }


        public NewUserRouteAdapter(List<NewUserRouteEntity> data) {
            super(R.layout.common_item_route, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_little_surprise;
    }
}
