package com.zenvelix.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class MessageActivityTest {

    @Test
    public void opensOnTheAskedTabAndEachTabListsItsMessages() throws Exception {
        Host.answer("notice-center/comment", "[{\"id\":1,\"nick_name\":\"Ann\",\"business_type\":1,\"comment_content\":\"nice\",\"source_content\":\"post A\",\"create_time\":\"1700000000000\",\"read_state\":0},"
                + "{\"id\":2,\"nick_name\":\"Bob\",\"business_type\":2,\"comment_content\":\"agreed\",\"source_content\":\"post B\",\"create_time\":\"1700000100000\",\"read_state\":1}]");
        Host.answer("notice-center/follow", "[{\"id\":3,\"from_user_id\":30,\"nick_name\":\"Cat\",\"business_type\":3,\"create_time\":\"1700000200000\",\"read_state\":0},"
                + "{\"id\":4,\"from_user_id\":40,\"nick_name\":\"Dan\",\"business_type\":3,\"create_time\":\"1700000300000\",\"read_state\":0,\"follow\":true}]");
        Host.answer("notice-center/system", "[{\"id\":5,\"business_text\":\"Notice one\",\"content\":\"Welcome\",\"create_time\":\"1700000400000\",\"read_state\":0},"
                + "{\"id\":6,\"business_text\":\"Notice two\",\"content\":\"Rules changed\",\"create_time\":\"1700000500000\",\"read_state\":1}]");
        Host.answer("notice-center/state", "{\"comment\":1,\"follow\":2,\"notice\":0}");
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Application app = RuntimeEnvironment.getApplication();

        ARouter.getInstance().build("/msg/MsgListPage").withString("messageTab", "follow").navigation(app);
        Host.run(1500);

        assertTrue(Host.current() instanceof MessageActivity);
        assertEquals(1, ((ViewPager) Host.current().findViewById(R.id.view_pager)).getCurrentItem());
        String texts = Host.texts();
        for (String shown : new String[]{"Ann", "Bob", "Cat", "Dan"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        assertTrue(Host.backendLog().contains("GET /notice-center/state"));

        ((ViewPager) Host.current().findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("Rules changed"), 10000));
        texts = Host.texts();
        assertTrue(texts, texts.contains("Welcome") && texts.contains("Rules changed"));
    }
}
