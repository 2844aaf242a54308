/*
 * Walks account cancellation through its three pages as a logged-in member with phone 13800000005.
 * The second page's code request is released by answering the human check inside its popup web
 * view. The code field must reach four characters before confirm is enabled. The third confirm
 * sends the cancel request and leaves the member logged out with an empty token.
 */
package com.zenvelix.mine.ui.logoff;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.mine.R;
import com.zenvelix.mine.ui.logoff.second.LogoffSecondActivity;
import com.zenvelix.mine.ui.logoff.third.LogoffThirdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppInitializer;
import unnamed.LoginManager;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class LogoffFirstActivityTest {

    @Test
    public void threeStepsCancelTheAccountAndLogOut() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        // The phone set here is what the second page displays and what the code request carries.
        UserPrefs.setToken("tk-5");
        UserPrefs.setPhone("13800000005");
        UserPrefs.setLogin(true);

        ARouter.getInstance().build("/user/logoffFirst").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof LogoffFirstActivity, 10000);
        Activity first = Host.current();
        assertTrue(first instanceof LogoffFirstActivity);
        // Confirming on the first page opens the second page.
        first.findViewById(R.id.tv_logoff_confirm).performClick();

        Host.runUntil(() -> Host.current() instanceof LogoffSecondActivity && Host.texts().contains("13800000005"), 10000);
        Activity second = Host.current();
        assertTrue(second instanceof LogoffSecondActivity);
        assertTrue(Host.texts().contains("13800000005"));
        // the code goes to the member's phone once the human check in its popup has passed
        Host.tap(second.findViewById(R.id.tv_time_count));
        assertTrue(Host.runUntil(() -> Host.find(R.id.web_view) != null, 5000));
        WebView check = (WebView) Host.find(R.id.web_view);
        // Calls the web view's AndroidJsBridge interface directly, as the page script would, with
        // a passing setVerificationResult so the app goes on to request the code.
        ReflectionHelpers.callInstanceMethod(Shadows.shadowOf(check).getJavascriptInterface("AndroidJsBridge"), "send",
                ReflectionHelpers.ClassParameter.from(String.class, "{\"handlerName\":\"setVerificationResult\","
                        + "\"data\":{\"scene\":\"nc\",\"session_id\":\"s1\",\"sig\":\"g1\",\"token\":\"t1\"}}"));
        assertTrue(Host.runUntil(() -> Host.backendLog().contains("verification-code?"), 5000));
        // Cutting the log at the first code request ties the phone and biz_type checks to that
        // request rather than to earlier entries.
        String sent = Host.backendLog().substring(Host.backendLog().indexOf("verification-code?"));
        assertTrue(sent, sent.contains("phone=13800000005") && sent.contains("biz_type=8"));
        ((EditText) second.findViewById(R.id.edit_underline)).setText("123");
        // Three characters keep confirm disabled; the fourth enables it.
        assertFalse(second.findViewById(R.id.tv_logoff_confirm).isEnabled());
        ((EditText) second.findViewById(R.id.edit_underline)).setText("1234");
        assertTrue(second.findViewById(R.id.tv_logoff_confirm).isEnabled());
        second.findViewById(R.id.tv_logoff_confirm).performClick();

        Host.runUntil(() -> Host.current() instanceof LogoffThirdActivity, 10000);
        Activity third = Host.current();
        assertTrue(third instanceof LogoffThirdActivity);
        third.findViewById(R.id.tv_logoff_confirm).performClick();
        // Logout happens after the cancel request, so the wait is on the login state.
        Host.runUntil(() -> !LoginManager.getInstance().isLoggedIn(), 10000);

        assertTrue(Host.backendLog().contains("POST /v1/user/account/cancel"));
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // Cancelling also empties the stored token, not only the logged-in flag.
        assertTrue(LoginManager.getInstance().getToken().isEmpty());
    }

}
