/*
 * Covers the member information page and its change page as a logged-in member with canned server
 * answers. The first test opens the page by router, checks the formatted fields, then renames the
 * member on the change page and expects the new nickname in the request. The second launches the
 * change page directly in sex mode and expects sex=2 after picking women.
 */
package com.zenvelix.mine.ui.user.info;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;
import com.zenvelix.mine.ui.user.change.ChangeMemberInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class MemberInformationActivityTest {

    /** The page shows the member from the server (phone masked); a new nickname goes to the server and the change page closes. */
    @Test
    public void showsTheMemberAndChangesTheNickname() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        UserPrefs.setToken("tk-3");
        UserPrefs.setId("3");
        UserPrefs.setLogin(true);
        // The raw values here come back formatted on the page: phone 13812345678 as 138****5678,
        // birthday 1990-01-02 as 1990·01·02, and sex "1" as the mine_information_man string.
        Host.answer("v1/user-info", "{\"nickName\":\"Neo\",\"phone\":\"13812345678\",\"sex\":\"1\",\"birthday\":\"1990-01-02\"}");

        ARouter.getInstance().build("/user/userInfoPage").navigation(RuntimeEnvironment.getApplication());
        // Waiting for the masked phone makes sure the user-info answer has been bound, not just
        // that the page opened.
        Host.runUntil(() -> Host.current() instanceof MemberInformationActivity && Host.texts().contains("138****5678"), 10000);
        Activity info = Host.current();
        assertTrue(info instanceof MemberInformationActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Neo") && texts.contains("138****5678") && texts.contains("1990·01·02")
                && texts.contains(info.getString(R.string.mine_information_man)));

        // The name row opens the change page.
        info.findViewById(R.id.llyt_member_name).performClick();
        Host.runUntil(() -> Host.current() instanceof ChangeMemberInformationActivity, 10000);
        Activity change = Host.current();
        assertTrue(change instanceof ChangeMemberInformationActivity);
        ((EditText) change.findViewById(R.id.et_name)).setText("Trinity");
        // Set just before saving; a check of 0 lets the change page finish.
        Host.answer("user-info/update", "{\"check\":0,\"tips\":\"saved\"}");
        ((CommonTitleBar) change.findViewById(R.id.titleBar)).getRightTextView().performClick();
        Host.runUntil(change::isFinishing, 10000);

        assertTrue(change.isFinishing());
        assertTrue(Host.backendLog().contains("\"nickname\":\"Trinity\""));
    }

    /** On the change page in sex mode, the sex picked goes to the server and the page closes. */
    @Test
    public void changesTheSex() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        UserPrefs.setToken("tk-3");
        UserPrefs.setLogin(true);
        // Flag 5 with content "1" opens the change page in sex mode with the current sex preset,
        // so picking women is a real change.
        Activity change = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ChangeMemberInformationActivity.class)
                .putExtra("flag", 5).putExtra("content", "1"));
        Host.tap(change.findViewById(R.id.llyt_women_layout));
        // The woman mark becoming visible shows the pick took effect before saving.
        Host.runUntil(() -> change.findViewById(R.id.iv_woman).getVisibility() == View.VISIBLE, 5000);
        ((CommonTitleBar) change.findViewById(R.id.titleBar)).getRightTextView().performClick();
        Host.runUntil(change::isFinishing, 10000);

        assertTrue(change.isFinishing());
        // Women goes to the server as sex=2, against "1" shown as man on the information page.
        assertTrue(Host.backendLog(), Host.backendLog().contains("updateUserSex") && Host.backendLog().contains("sex=2"));
    }
}
