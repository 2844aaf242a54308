/*
 * Gathers the module's navigation behind static methods. Most targets are reached through ARouter
 * path strings, with extras attached by withString, withInt and withBoolean. The rest start
 * activity classes with explicit Intents, or delegate to static starters on those activities. Each
 * receiving page must read the same extra keys used here.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvelix.mine.ui.resetpassword.ForgetPswActivity;
import com.zenvelix.mine.ui.setting.push.PushSettingActivity;
import com.zenvelix.mine.ui.user.change.ChangeMemberInformationActivity;
import com.zenvelix.mine.ui.user.changephone.ChangePhoneActivity;
import com.zenvelix.mine.ui.user.changephonesuccess.ChangePhoneSuccessActivity;
import com.zenvelix.mine.ui.user.confirmchangephone.ConfirmChangePhoneActivity;
import com.zenvelix.mine.ui.user.photo.MemberPhotoActivity;
import com.zenvelix.mine.ui.user.realnamecertification.RealNameCertificationActivity;

/**
 * 路由跳转工具类
 */
public class MineRouter {


    /**
     * navigation() is called without a context, so ARouter starts the page from the context it was
     * initialised with rather than the one passed in.
     */
    public static void openUserInfo(Context context) {
        ARouter.getInstance().build("/user/userInfoPage").navigation();
    }

    /**
     * The page receives type and userId as string extras; the shown callers pass "1" or "2" as
     * type.
     */
    public static void openFansList(String type, String userId) {
        ARouter.getInstance().build("/user/fansListPage")
                .withString("type", type)
                .withString("userId", userId)
                .navigation();
    }

    public static void openAppSetting(Activity activity) {
        ARouter.getInstance().build("/user/appSetting").navigation();
    }

    public static void openSystemVersion(Activity activity) {
        ARouter.getInstance().build("/user/systemVersion").navigation();
    }

    public static void openLogoffFirst() {
        ARouter.getInstance().build("/user/logoffFirst").navigation();
    }

    public static void openLogoffSecond() {
        ARouter.getInstance().build("/user/logoffSecond").navigation();
    }

    /**
     * The value travels under the key "code".
     */
    public static void openLogoffThird(String personId) {
        ARouter.getInstance().build("/user/logoffThird").withString("code", personId).navigation();
    }

    public static void openLoginHome() {
            ARouter.getInstance().build("/user/loginHomePage").navigation();
    }

    public static void openLogin(Context context) {
        ARouter.getInstance().build("/user/loginPage").navigation();
    }

    /**
     * Three extras: registerType as an int, and jumpSource and WXAUTHCODE as strings.
     */
    public static void openRegister(String source, int type, String weChatLoginCode) {
        ARouter.getInstance().build("/user/registerPage").withInt("registerType",type).withString("jumpSource",source).withString("WXAUTHCODE",weChatLoginCode).navigation();
    }

    public static void openForgetPassword(Context context) {
        // No new-task flag is added, so startActivity needs an Activity context here.
        Intent intent = new Intent(context, ForgetPswActivity.class);
        context.startActivity(intent);
    }


    /**
     * flag, content and remark travel as extras under those same names.
     */
    public static void openChangeMemberInfo(Context context,int flag,String content,String remark) {
        Intent mIntent = new Intent(context, ChangeMemberInformationActivity.class);
        mIntent.putExtra("flag",flag);
        mIntent.putExtra("content",content);
        mIntent.putExtra("remark",remark);
        context.startActivity(mIntent);
    }

    /**
     * This method and the next three hand off to static starters on the target activities instead
     * of building Intents here.
     */
    public static void openChangePhone(Context context, String bindPhone) {
        ChangePhoneActivity.gotoChangePhoneActivity(context,bindPhone);
    }

    public static void openConfirmChangePhone(Context context,String confirmToken,String bindPhone) {
        ConfirmChangePhoneActivity.gotoConfirmChangePhoneActivity(context,confirmToken,bindPhone);
    }

    public static void openRealNameCertify(Context context) {
        RealNameCertificationActivity.gotoRealNameCertificationActivity(context);
    }

    public static void openChangePhoneSuccess(Context context, String verifyMobile) {
        ChangePhoneSuccessActivity.gotoChangePhoneSuccessActivity(context,verifyMobile);
    }

    public static void openMemberPhoto(Context context,String photo) {
        Intent mIntent = new Intent(context, MemberPhotoActivity.class);
        mIntent.putExtra("headImg",photo);
        context.startActivity(mIntent);
    }

    /**
     * The target sits under the /ageVerb group; source and force travel as int and boolean extras.
     */
    public static void openIdCardCertify(int flag, boolean isForceCertify) {
        ARouter.getInstance().build("/ageVerb/idCardCertifyPage")
                .withInt("source",flag)
                .withBoolean("force",isForceCertify)
                .navigation();
    }

    public static void openBlackList(String memberId) {
        ARouter.getInstance().build("/user/blackList").withString("blackId",memberId).navigation();
    }

    public static void openProductSettings() {
        ARouter.getInstance().build("/user/openRelxiSet").navigation();
    }

    /**
     * navigation(activity, 1) starts the page for a result with request code 1, so the answer
     * comes back to that activity's onActivityResult.
     */
    public static void openVoiceCertify(Activity activity, String phoneNumber) {
        ARouter.getInstance().build("/ageVerb/voiceCertifyPage")
                .withString("phone", phoneNumber)
                .navigation(activity, 1);
    }

    /**
     * faceCertify travels as a boolean extra to the result page.
     */
    public static void openCertifyResult(boolean faceCertify) {
        ARouter.getInstance().build("/ageVerb/newCertifyResultPage")
                .withBoolean("faceCertify", faceCertify)
                .navigation();
    }

    public static void openAgeCertifyCard() {
        ARouter.getInstance().build("/ageVerb/ageCertifyCardPage")
                .navigation();
    }

    public static void openPushSettings(Context context) {
        Intent intent = new Intent(context, PushSettingActivity.class);
        context.startActivity(intent);
    }
}
