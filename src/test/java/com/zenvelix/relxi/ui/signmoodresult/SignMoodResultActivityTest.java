/*
 * Walks one puff from a simulated device through the device page to the mood page, with each
 * backend answer set up front. Once the device connects and the flavour config is loaded, a
 * recognised taste brings the online query whose activity summary is shown as the scene. The red
 * packet then posts for the reward dialog, and signing a mood posts it and opens the result page,
 * with the backend log checked at each step.
 */
package com.zenvelix.relxi.ui.signmoodresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.host.RelxDevice;
import com.zenvelix.relxi.host.Relxi;
import com.zenvelix.relxi.ui.relxi.RelxiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.BleConnectionManager;
import unnamed.LoginManager;
import unnamed.SmokeGifCache;

/** A puff's scene on the device page: its reward and the mood signed from it, shown on the mood page. */
@RunWith(HostRunner.class)
public class SignMoodResultActivityTest {

    @Test
    public void aPuffsSceneGivesTheRewardAndSignsTheMood() throws Exception {
        Application app = Relxi.start();
        // Taste code 03 appears again in the cache check, the posted mood and the feeling answer,
        // so each of them names Mint.
        Host.answer("v1/relx-i/vaping/base/config", "{\"taste_configs\":[{\"taste_code\":\"03\",\"taste_name\":\"Mint\"}],"
                + "\"vaping_remind_configs\":{\"vaping_count_remind\":\"Ten puffs today\"}}");
        Host.answer("aspiration/online", "{\"count\":3,\"activity\":{\"id\":7,\"summary\":\"A red packet for you\"}}");
        Host.answer("vaping/relx-i/activity/reward", "{\"reward_coin_amount\":\"5\",\"reward_pic_url\":\"\"}");
        Host.answer("aspiration/feeling/add", "{\"user_name\":\"Ann\",\"taste_code\":\"03\",\"taste_name\":\"Mint\","
                + "\"posts_id\":\"p1\",\"posts_content\":\"Calm evening\",\"post_time\":\"1700000000000\"}");
        RelxDevice device = new RelxDevice("C0:11:22:33:44:AA", false).advertise();
        // The address is stored before reconnectLast and the connection is awaited, so the device
        // page opens already connected.
        LoginManager.getInstance().setDeviceAddress(device.address);
        BleConnectionManager.getInstance().reconnectLast();
        assertTrue("connected", Host.runUntil(() -> BleConnectionManager.getInstance().isConnected(), 10000));
        ARouter.getInstance().build("/tools/relxi").navigation(app);
        Host.runUntil(() -> Host.current() instanceof RelxiActivity, 10000);
        // Waiting until the flavour cache knows 03 makes sure the base config has been applied
        // before the device reports a taste.
        assertTrue("flavours loaded", Host.runUntil(() -> SmokeGifCache.getInstance().findGifByTaste("03") != null, 10000));

        device.tasteRecognised(3);
        assertTrue("the scene", Host.runUntil(() -> Host.texts().contains("A red packet for you"), 10000));
        assertTrue(Host.backendLog().contains("GET /aspiration/online?"));

        // the red packet: the reward dialog with its points
        Relxi.find(R.id.tv_red_package).performClick();
        assertTrue("reward", Host.runUntil(() -> Relxi.find(R.id.iv_dialog_close) != null, 10000));
        // The dialog is taken as the newest window root, the last entry of Host.roots(), so its
        // tv_integral is read rather than one on the page beneath.
        View reward = Host.roots().get(Host.roots().size() - 1);
        assertEquals("5", ((TextView) reward.findViewById(R.id.tv_integral)).getText().toString());
        assertTrue(Host.backendLog().contains("POST /vaping/relx-i/activity/reward"));
        Relxi.find(R.id.iv_dialog_close).performClick();
        Host.run(50);

        // the mood: an empty one is refused, a written one is posted and shown on the mood page
        Relxi.find(R.id.tv_sign_mood).performClick();
        assertTrue("mood dialog", Host.runUntil(() -> Relxi.find(R.id.tv_create_pager) != null, 3000));
        Relxi.find(R.id.tv_create_pager).performClick();
        // The first tap comes with the input still empty, so the expected toast is the app's own
        // empty-mood string.
        assertEquals(app.getString(R.string.relxi_stop_mood_not_null), Relxi.toast());
        ((EditText) Relxi.find(R.id.et_input_content)).setText("Calm evening");
        Host.run(50);
        Relxi.find(R.id.tv_create_pager).performClick();
        assertTrue("mood page", Host.runUntil(() -> Host.current() instanceof SignMoodResultActivity, 10000));
        String log = Host.backendLog();
        // Searching from the first feeling/add request on checks that the posted body carries both
        // the text and the taste code.
        String add = log.substring(log.indexOf("/aspiration/feeling/add"));
        assertTrue(add, add.contains("Calm") && add.contains("03"));
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Calm evening") && texts.contains("Mint") && texts.contains("Ann"));
    }
}
