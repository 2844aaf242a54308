package com.zenvelix.relxi.ui.flavour;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.relxi.host.Relxi;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class FlavourActivityTest {

    @Test
    public void showsTheWeeksFlavours() throws Exception {
        Application app = Relxi.start();
        Host.answer("v2/relx-i/vaping/taste/summary", "{\"date_desc\":\"This week\",\"vaping_count\":42,\"vaping_duration\":105.5,"
                + "\"avg_vaping_duration_per_times\":2.5,\"vaping_tastes\":["
                + "{\"taste_code\":\"03\",\"taste_name\":\"Mint\",\"taste_count\":30,\"taste_duration\":75.0,\"taste_background_color\":\"#00AF98\"},"
                + "{\"taste_code\":\"05\",\"taste_name\":\"Mango\",\"taste_count\":12,\"taste_duration\":30.5,\"taste_background_color\":\"#FFAA00\"}]}");
        ARouter.getInstance().build("/relxi/flavourDistributePage").withInt("type", 2).navigation(app);

        assertTrue(Host.runUntil(() -> Host.current() instanceof FlavourActivity, 10000));
        assertTrue(Host.runUntil(() -> Host.texts().contains("This week"), 10000));
        String texts = Host.texts();
        for (String shown : new String[]{"This week", "42口", "105.5s", "平均每口抽吸时长2.5s"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        assertTrue(Host.backendLog().contains("GET /v2/relx-i/vaping/taste/summary?type=2"));
    }
}
