/*
 * Sets up the one-tap login page of the phone-number auth SDK and tracks the agreement checkbox.
 * configure registers AuthClickListener and adds a custom layout: its title-bar back button closes
 * everything, and two extra buttons post OneKeyEvent values 1 and 2. It then sets the page UI. The
 * SDK reports control clicks to AuthClickListener by code. The listener keeps agreementChecked
 * current for isAgreementChecked, warns on login while the box is unchecked, and closes the page
 * on the default back button. release drops the listener, the page and the held references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;
import com.zenvelix.mine.event.EventManager;
import com.zenvelix.mine.event.OneKeyEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyAuthPage extends OneKeyAuthHelper {
    /**
     * Stays false until the SDK reports a checkbox state through the click listener.
     */
    private boolean agreementChecked=false;

    /**
     * Used for both the status bar and the web view navigation bar.
     */
    private String statusBarColor = "#333333";
    private AuthClickListener clickListener = new AuthClickListener();

    public OneKeyAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configure(){
        authHelper.setUIClickListener(clickListener);
        // API 26 gets SCREEN_ORIENTATION_BEHIND; every other level gets sensor portrait.
        int screenOrientation = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.mine_layout_onekey_custom, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        CommonTitleBar titleBar=(CommonTitleBar)findViewById(R.id.titleBar);
                        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (activity != null) {
                                    activity.finish();
                                }
                                // Unregisters the click listener before quitting the page, in the
                                // same order as release.
                                clickListener = null;
                                authHelper.setUIClickListener(null);
                                authHelper.quitLoginPage();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        findViewById(R.id.layout_login_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The choice is passed on only as an event: 1 from layout_login_wx
                                // and 2 from layout_login_phone. The page itself stays open.
                                EventManager.getInstance().postOneKeyEvent(new OneKeyEvent(1));
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });

                        findViewById(R.id.layout_login_phone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventManager.getInstance().postOneKeyEvent(new OneKeyEvent(2));
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                })
                .build();

        authHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig);

        // The number, login button and agreement text are stacked by their Y offsets of 269, 361
        // and 432, so changing one offset can make them overlap.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavReturnHidden(true)
                .setNavHidden(true)
                .setStatusBarColor(Color.parseColor(statusBarColor))
                .setSloganHidden(true)
                .setNumberColor(Color.parseColor("#111111"))
                .setNumberSize(29)
                .setNumFieldOffsetY(269)
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnMarginLeftAndRight(36)
                .setLogBtnOffsetY(361)
                .setLogBtnTextSize(15)
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnHeight(48)
                .setLogBtnBackgroundPath("mine_onekey_login_btn_able")
                .setSwitchAccHidden(true)
                .setPrivacyOffsetY(432)
                .setProtocolGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyOne("ACME用户协议", "https://app.acme.example/app/protocol/user")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#287DF2"))
                .setPrivacyEnd("，并确认已满18周岁")
                .setPrivacyTextSize(12)
                .setPrivacyMargin(36)
                .setCheckedImgPath("icon_login_user_deal_checked")
                .setUncheckedImgPath("mine_shape_login_uncheck")
                .setLogBtnToastHidden(true)

                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setWebNavColor(Color.parseColor(statusBarColor))
                .setScreenOrientation(screenOrientation)
                .create());
    }

    @Override
    public boolean isAgreementChecked(){
        // Reflects only states the SDK has reported, so it stays false if no checkbox state was
        // ever sent.
        return agreementChecked;
    }

    @Override
    public void release(){
        // Unregisters the listener, closes the page, then drops the activity and helper
        // references. After this the instance holds neither.
        clickListener = null;
        authHelper.setUIClickListener(null);
        authHelper.quitLoginPage();
        activity = null;
        if (authHelper != null) {
            authHelper = null;
        }
    }

    /**
     * Receives each SDK control click as a code plus an optional JSON string.
     */
    public class AuthClickListener implements AuthUIControlClickListener{

        @Override
        public void onClick(String code, Context context, String data) {
            // jsonObj stays null for null or empty data, and becomes an empty object for
            // unparsable data; the branches below treat these two cases differently.
            JSONObject jsonObj = null;
            try {
                if (!TextUtils.isEmpty(data)) {
                    jsonObj = new JSONObject(data);
                }
            } catch (JSONException e) {
                jsonObj = new JSONObject();
            }

            switch (code) {
                case "700001":
                    break;
                case "700003":
                    // 协议勾选框状态
                    if (jsonObj != null) {
                        // optBoolean returns false when "isChecked" is absent, so a payload
                        // without that key clears the stored state.
                        agreementChecked = jsonObj.optBoolean("isChecked");
                    }
                    break;
                case "700004":
                    break;
                case "700002":
                    // 一键登录
                    if (jsonObj != null && !jsonObj.optBoolean("isChecked")) {
                        ToastUtils.showShort("同意服务条款才可以登录");
                    }
                    break;
                case "700000":
                    // 返回按钮
                    Logger.debug("FullPortConfig","点击了授权页默认返回按钮");
                    // Both references are checked because release may already have cleared them.
                    if (authHelper != null) {
                        authHelper.quitLoginPage();
                    }
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
