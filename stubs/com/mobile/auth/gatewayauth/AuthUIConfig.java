// Stand-in for Aliyun one-key login (com.mobile.auth.gatewayauth): how the authorisation page would look. No page is shown
// here (one-key login is not available), so the options are only held, by name.
package com.mobile.auth.gatewayauth;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> options;

    private AuthUIConfig(Map<String, Object> options) {
        this.options = options;
    }

    public static class Builder {
        private final Map<String, Object> options = new LinkedHashMap<>();

        public Builder setNavReturnHidden(boolean value) {
            options.put("NavReturnHidden", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            options.put("NavHidden", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            options.put("StatusBarColor", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            options.put("SloganHidden", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            options.put("NumberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            options.put("NumberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            options.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setNumberLayoutGravity(int value) {
            options.put("NumberLayoutGravity", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            options.put("LogBtnText", value);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            options.put("LogBtnMarginLeftAndRight", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            options.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            options.put("LogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            options.put("LogBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            options.put("LogBtnHeight", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            options.put("LogBtnBackgroundPath", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            options.put("SwitchAccHidden", value);
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            options.put("PrivacyOffsetY", value);
            return this;
        }

        public Builder setProtocolGravity(int value) {
            options.put("ProtocolGravity", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            options.put("PrivacyBefore", value);
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            options.put("AppPrivacyOne", Arrays.asList(first, second));
            return this;
        }

        public Builder setAppPrivacyColor(int first, int second) {
            options.put("AppPrivacyColor", Arrays.asList(first, second));
            return this;
        }

        public Builder setPrivacyEnd(String value) {
            options.put("PrivacyEnd", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            options.put("PrivacyTextSize", value);
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            options.put("PrivacyMargin", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            options.put("CheckedImgPath", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            options.put("UncheckedImgPath", value);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            options.put("LogBtnToastHidden", value);
            return this;
        }

        public Builder setAuthPageActIn(String first, String second) {
            options.put("AuthPageActIn", Arrays.asList(first, second));
            return this;
        }

        public Builder setAuthPageActOut(String first, String second) {
            options.put("AuthPageActOut", Arrays.asList(first, second));
            return this;
        }

        public Builder setWebNavColor(int value) {
            options.put("WebNavColor", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            options.put("ScreenOrientation", value);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(options);
        }
    }
}
