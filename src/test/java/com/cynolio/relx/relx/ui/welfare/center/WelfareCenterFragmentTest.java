package com.cynolio.relx.relx.ui.welfare.center;

import static org.junit.Assert.assertTrue;


import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.AppInitializer;
import unnamed.LoginManager;
import unnamed.RouterUtils;

/**
 * The welfare tab of the main page: points header, the points mall (its page lays itself out after each layout) and
 * the redeemed list, whose first answer comes while the main page starts.
 */
@RunWith(HostRunner.class)
public class WelfareCenterFragmentTest {

    @Test
    public void theWelfareTabShowsThePointsAndTheMall() throws Exception {
        // the user allowed what the pages ask for earlier
        Host.allowPermissions();
        Host.answer("v1/config/base", "null");
        Host.answer("red_packet/v2", "null");
        Host.answer("welfare-center/config/base", "{\"user_info\":{\"coin_amount\":350,\"level\":3,\"nick_name\":\"Ann\","
                + "\"experience\":20,\"max_experience\":100}}");
        Host.answer("getWelfareMallByPage", "[{\"title\":\"Mint pod\",\"facePrice\":2000,\"credits\":120}]");
        Host.answer("duiba/exchange/records",
                "{\"records\":[{\"title\":\"Tote bag\",\"credits\":\"80\",\"callback_timestamp\":\"1700000500000\"}]}");
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        LoginManager.getInstance().setToken("token-1");

        // the in-app link to the points page opens the main page on the welfare tab, which loads its header, the mall and
        // the redeemed list (its page not shown, not swiped to)
        RouterUtils.navigate("relx://page/integral/integralPage");
        assertTrue(Host.runUntil(() -> Host.texts().contains("Mint pod") && Host.texts().contains("Ann")
                && Host.texts().contains("Tote bag"), 10000));
        String texts = Host.texts();
        assertTrue(texts, texts.contains("350") && texts.contains("Ann") && texts.contains("120积分"));
        assertTrue(Host.backendLog().contains("GET /welfare-center/config/base"));
    }
}
