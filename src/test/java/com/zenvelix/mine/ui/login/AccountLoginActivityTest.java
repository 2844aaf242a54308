/*
 * Drives password login from the login home page through a real router navigation. Each test
 * starts logged out with a reset router context. The helper passwordLogin walks from the home
 * page's fallback toast to account login in password mode. One test shows that empty fields raise
 * toasts and send no /login request. The other shows that a canned login answer ends up as the
 * stored token and user and closes the page.
 */
package com.zenvelix.mine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppInitializer;
import unnamed.LoginManager;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class AccountLoginActivityTest {

    @Before
    public void start() {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        // Clearing stored login info and the router context keeps one test's logged-in state from
        // leaking into the next.
        UserPrefs.clearLoginInfo();
        Host.resetRouterContext();
    }

    /** The text of the latest toast, once it is the expected one (or the time is up). */
    private static String toast(String expected) {
        // Polls for up to 5 seconds; returning the latest toast even on timeout lets assertEquals
        // report the text actually shown.
        Host.runUntil(() -> expected.equals(latestToast()), 5000);
        return latestToast();
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown or its view has no tv_tips, so callers compare against null
        // instead of failing here.
        TextView tips = toast == null ? null : toast.getView().findViewById(R.id.tv_tips);
        return tips == null ? null : tips.getText().toString();
    }

    /** Login home: one-key login is unavailable, so the page falls back to its buttons; "log in" opens account login in password mode. */
    private static AccountLoginActivity passwordLogin() {
        ARouter.getInstance().build("/user/loginHomePage").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof LoginActivity, 10000);
        Activity home = Host.current();
        assertTrue(home instanceof LoginActivity);
        // The home page shows this fallback toast before its buttons are used.
        assertEquals("一键登录失败切换到其他登录方式", toast("一键登录失败切换到其他登录方式"));
        ((CheckBox) home.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement box is ticked first so the login tap opens account login.
        home.findViewById(R.id.tv_login).performClick();
        Host.runUntil(() -> Host.current() instanceof AccountLoginActivity, 10000);
        AccountLoginActivity page = (AccountLoginActivity) Host.current();
        // the page opens in code mode: the password fields show only after the switch
        assertTrue(page.findViewById(R.id.et_input_code).isShown() && !page.findViewById(R.id.et_input_psw).isShown());
        ((CommonTitleBar) page.findViewById(R.id.titleBar)).getRightTextView().performClick();
        return page;
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedWithoutARequest() throws Exception {
        AccountLoginActivity page = passwordLogin();
        // The log length here marks where this test's requests begin, so the final check looks
        // only at later entries.
        int logged = Host.backendLog().length();
        page.findViewById(R.id.tv_login).performClick();
        String noPhone = page.getString(R.string.mine_account_login_phone_number_not_null);
        // With both fields empty, the phone check fires first.
        assertEquals(noPhone, toast(noPhone));
        ((EditText) page.findViewById(R.id.et_pwd_phone)).setText("13800000000");
        page.findViewById(R.id.tv_login).performClick();
        String noPassword = page.getString(R.string.mine_account_login_psw_not_null);
        assertEquals(noPassword, toast(noPassword));
        // Gives any late request 300 ms to show up before asserting none was sent.
        Host.run(300);
        assertTrue(!Host.backendLog().substring(logged).contains("/login"));
    }

    @Test
    public void passwordLoginStoresTokenAndUser() throws Exception {
        // The answer is set before navigation so the login request made later gets this body with
        // token tk-77 and user id 77.
        Host.answer("login", "{\"userInfo\":{\"token\":\"tk-77\",\"user\":{\"id\":77,\"phone\":\"13800000077\",\"nickName\":\"Neo\",\"level\":3,\"authenticationStatus\":1}}}");
        AccountLoginActivity page = passwordLogin();
        ((EditText) page.findViewById(R.id.et_pwd_phone)).setText("13800000077");
        ((EditText) page.findViewById(R.id.et_input_psw)).setText("secret1");
        page.findViewById(R.id.tv_login).performClick();
        // Waits for both the stored token and the page finishing, since either may come first.
        Host.runUntil(() -> "tk-77".equals(LoginManager.getInstance().getToken()) && page.isFinishing(), 10000);

        assertTrue(Host.backendLog().contains("\"phone\":\"13800000077\""));
        assertEquals("tk-77", LoginManager.getInstance().getToken());
        assertTrue(LoginManager.getInstance().isLoggedIn());
        // The numeric id 77 from the answer is read back as the string "77".
        assertEquals("77", LoginManager.getInstance().getUserId());
        assertEquals("Neo", LoginManager.getInstance().getNickName());
        assertTrue(page.isFinishing());
    }
}
