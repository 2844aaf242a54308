/*
 * Shows the check-in challenge rules. On setup it fetches the rule text from the server and shows
 * the returned string in a text view, and the close icon dismisses the dialog. Unlike the other
 * check-in dialogs here, its constructor does not change the cancel settings.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.GetCheckInCardRuleApi;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.Logger;
import unnamed.ObjectResponse;

/**
 * 打卡抽卡活动 规则
 */
public class CheckInCardRuleDialog extends BusinessPopDialog {
    private TextView ruleText;
    private ImageView closeButton;

    public CheckInCardRuleDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_in_card_rule;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        ruleText = contentView.findViewById(R.id.tv_rule);
        closeButton = contentView.findViewById(R.id.iv_close);
        // Views are looked up first because the response callback writes into ruleText and the
        // close binding reads closeButton.
        loadRule();
        bindCloseListener();
    }

    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindCloseListener() {
        closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void loadRule() {
        // One request per initView call. Until it answers, the text view shows whatever the layout
        // sets.
        ApiClient.request(new GetCheckInCardRuleApi().build())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> response) throws Exception {
                        onRuleLoaded(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRuleError(throwable);
                    }
                });
    }

    private void onRuleLoaded(ObjectResponse<String> response) throws Exception {
        // Skips the update when the dialog is detached or its activity is finishing.
        if (!isAttached() || getActivity().isFinishing()) {
            return;
        }

        if (response.isSuccess()) {
            // The body string is shown as plain text, with no markup handling.
            ruleText.setText(response.getBody());
        } else {
            // A non-success response shows a fixed network-check message and leaves the rule text
            // unchanged.
            ToastUtils.showShort("获取规则异常,请检查网络状态");
        }
    }

    /**
     * Transport errors are only logged; the user sees no message.
     */
    private static void onRuleError(Throwable throwable) throws Exception {
        Logger.error("打卡规则获取失败", throwable.toString());
    }
}
