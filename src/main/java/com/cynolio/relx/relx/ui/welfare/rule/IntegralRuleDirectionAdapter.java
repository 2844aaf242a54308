/*
 * Binds each rule entry into a list row. The title goes to tv_title. The content goes to
 * tv_content either as plain text or, for link entries, followed by a clickable phrase. Clicks on
 * that phrase reach the listener set through setOnClickListener.
 */
package com.cynolio.relx.relx.ui.welfare.rule;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.IntegtalRuleDirectionBean;

import java.util.List;

import unnamed.ClickThrottle;
import unnamed.StringHelper;

public class IntegralRuleDirectionAdapter  extends BaseQuickAdapter<IntegtalRuleDirectionBean, BaseViewHolder> {

    public IntegralRuleDirectionAdapter(List<IntegtalRuleDirectionBean> data) {
        super(R.layout.item_integtal_rule_direction_adapter, data);
    }

    /**
     * Read when the click happens, not when the row is bound, so a listener set after binding
     * still receives clicks; while it is null, a phrase click is only tracked.
     */
    private View.OnClickListener clickListener;

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, IntegtalRuleDirectionBean item) {
        bindContent(helper, item);
    }

    protected void bindContent(BaseViewHolder helper, IntegtalRuleDirectionBean item) {
        final TextView tvContent = helper.getView(R.id.tv_content);
        if (item.getLink()) {
            String content = item.getContent();
            String bindPhone = mContext.getString(R.string.bt_integral_rule_add_exc);
            // The span covers only the appended phrase: for content of 20 characters and a phrase
            // of 6, it runs from index 20 to 26.
            tvContent.setText(StringHelper.createClickableSpan(content + bindPhone, content.length(), (content + bindPhone).length(), Color.parseColor("#669ED8"), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicks that isFastClick flags are still tracked but never reach
                    // clickListener.
                    if (ClickThrottle.isFastClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onClick(tvContent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }));
            // Without LinkMovementMethod the TextView does not pass touches to the clickable span,
            // so the link would do nothing.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }

        helper.setText(R.id.tv_title, item.getTitle());
    }

}
