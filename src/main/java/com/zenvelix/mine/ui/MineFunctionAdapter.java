/*
 * Shows the function list of the mine page as sections of header rows and item rows, and handles a
 * tap on an item according to its type. Header rows show the entity's header text. Item rows show
 * a name, an icon and tip text, and get a bottom margin only on the last row; every other row has
 * its margin reset to 0, because rows are recycled. Each tap goes through onItemClick, which needs
 * a login for every type: it opens the login screen when the user is not logged in, and otherwise
 * records an analytics event and then navigates or acts.
 */
package com.zenvelix.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.entity.FunctionEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AgeCertifyUtils;
import unnamed.DensityUtil;
import unnamed.GlideUtils;
import unnamed.LoginManager;
import unnamed.MineRouter;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;
import unnamed.UserPrefs;

public class MineFunctionAdapter extends BaseSectionMultiItemQuickAdapter<FunctionEntity, BaseViewHolder> {

    /**
     * Headers use the title layout passed to super, and items of multi-item type 0 use the item
     * layout; no other item type is registered here.
     */
    public MineFunctionAdapter(List<FunctionEntity> data) {
        super(R.layout.item_mine_function_title, data);
        addItemType(0, R.layout.item_mine_function);
    }

    /**
     * Both callbacks delegate to protected methods, so a subclass can change how header and item
     * rows are drawn.
     */
    @Override
    public void convertHead(BaseViewHolder helper, FunctionEntity item) {
        bindHeader(helper, item);
    }

    @Override
    public void convert(BaseViewHolder helper, FunctionEntity item) {
        bindItem(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, FunctionEntity item) {
        helper.setText(R.id.tv_function_title, item.header);
    }

    protected void bindItem(BaseViewHolder helper, final FunctionEntity item) {
        helper.setText(R.id.tv_function_name, item.getFunctionName());
        // An empty or null icon URL falls back to the entity's default icon resource id, passed to
        // GlideUtils boxed as an Integer instead of the URL string.
        if (TextUtils.isEmpty(item.getIcon())) {
            GlideUtils.loadImage(Integer.valueOf(item.getDefaultIcon()), (ImageView) helper.getView(R.id.iv_icon));
        } else {
            GlideUtils.loadImage((Object) item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
        }

        // Only type 0 shows the secondary tips; other types set empty text so a recycled row does
        // not keep an earlier tip.
        if (item.getType() == 0) {
            helper.setText(R.id.tv_tips, item.getSecondTips());
        } else {
            helper.setText(R.id.tv_tips, "");
        }

        //最后一条设置底部间距30
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = DensityUtil.dpToPx(30.0F);
        } else {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = 0;
        }

        // The lambda captures this item, so binding a recycled row replaces the listener that
        // still pointed at the previous item.
        helper.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    /**
     * Types 0, 1 and 2 check the login through ensureLoggedIn, and the default branch does the
     * same check inline; trackViewOnClick runs after every branch, even when the user was sent to
     * login.
     */
    private void onItemClick(FunctionEntity item, View view) {
        switch (item.getType()) {
            case 0:
                // Type 0 records the click event and then logs the user out.
                if (ensureLoggedIn()) {
                    SensorsAnalytics
                            .eventBuilder()
                            .addProperty("function_detail", item.getFunctionName())
                            .addProperty("function_type", item.getGroupName())
                            .track("my_page_function_click");
                    LoginManager.getInstance().logout();
                }
                break;

            case 1:
                //年龄认证
                if (ensureLoggedIn()) {
                    SensorsAnalytics
                            .eventBuilder()
                            .addProperty("function_detail", item.getFunctionName())
                            .addProperty("function_type", item.getGroupName())
                            .track("my_page_function_click");
                    // Age verification tracks a second event, age_verify, in addition to the
                    // generic function click.
                    SensorsAnalytics
                            .eventBuilder()
                            .track("age_verify");
                    // A certified user sees the certification card; any other user starts ID card
                    // certification with the arguments 1 and true.
                    if (AgeCertifyUtils.isAgeCertified()) {
                        MineRouter.openAgeCertifyCard();
                    } else {
                        MineRouter.openIdCardCertify(1, true);
                    }
                }
                break;

            case 2:
                //登录后跳转
                if (ensureLoggedIn()) {
                    SensorsAnalytics
                            .eventBuilder()
                            .addProperty("function_detail", item.getFunctionName())
                            .addProperty("function_type", item.getGroupName())
                            .track("my_page_function_click");
                    // Type 2 navigates to the item's target without checking it for empty first,
                    // unlike the default branch.
                    RouterUtils.navigate(item.getTarget());
                }
                break;

            default:
                //正常跳转
                if (!UserPrefs.isLogin()) {
                    MineRouter.openLoginHome();
                    break;
                }
                if (!TextUtils.isEmpty(item.getTarget())) {
                    RouterUtils.navigate(item.getTarget());
                    SensorsAnalytics
                            .eventBuilder()
                            .addProperty("function_detail", item.getFunctionName())
                            .addProperty("function_type", item.getGroupName())
                            .track("my_page_function_click");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns true when the user is logged in; otherwise it opens the login home as a side effect
     * and returns false, so callers only need to skip their action.
     */
    private boolean ensureLoggedIn() {
        if (!UserPrefs.isLogin()) {
            MineRouter.openLoginHome();
            return false;
        }
        return true;
    }
}
