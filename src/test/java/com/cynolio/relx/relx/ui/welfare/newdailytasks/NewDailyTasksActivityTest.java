/*
 * Opens the new daily task page by route with one canned answer holding three task sections and
 * banners. It checks the section headers, each row's reward or completion label, and that an empty
 * section stays hidden. Then the description icon must open one dialog window. Row texts are
 * compared with the app's own formatted strings, so the check follows whatever those resources
 * say.
 */
package com.cynolio.relx.relx.ui.welfare.newdailytasks;

import static com.cynolio.relx.relx.host.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class NewDailyTasksActivityTest {

    @Before
    public void start() {
        // as SplashActivity does once the privacy dialog is closed
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    @Test
    public void taskSectionsFromTheServerAndTheRules() throws Exception {
        // Rows with complete false show their relx_coin through the coin string, and the complete
        // true row shows the completion string. activity_tasks is empty, so its header must not
        // show.
        Host.answer("user/task/v2", "{\"newbie_tasks\":[{\"name\":\"Bind your device\",\"relx_coin\":\"50\",\"complete\":false}],"
                + "\"daily_tasks\":[{\"name\":\"Daily sign-in\",\"relx_coin\":\"5\",\"complete\":true},"
                + "{\"name\":\"Share a post\",\"relx_coin\":\"10\",\"complete\":false}],"
                + "\"activity_tasks\":[],"
                + "\"banners\":[{\"imgUrl\":\"\",\"name\":\"a\"},{\"imgUrl\":\"\",\"name\":\"b\"}]}");
        Context app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/integral/dailyTaskPage").navigation(app);
        // Share a post is the last daily row, so its presence marks the answer as rendered.
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("Share a post"), 10000));
        assertEquals(NewDailyTasksActivity.class, Host.current().getClass());
        String texts = Host.texts();
        View page = Host.current().getWindow().getDecorView();
        assertTrue(texts, texts.contains("新手任务") && texts.contains("每日任务"));
        // The expected label is formatted from the same resource with 50, the newbie task's
        // relx_coin.
        String coin = app.getString(R.string.social_main_do_task_coin, "50");
        assertTrue(row(page, "Bind your device").contains(coin));
        assertTrue(row(page, "Daily sign-in").contains(app.getString(R.string.social_main_do_task_complete)));
        assertTrue(row(page, "Share a post").contains(app.getString(R.string.social_main_do_task_coin, "10")));
        assertFalse("an empty section stays hidden", texts.contains("积分任务"));

        // Counting roots before the click lets the check expect exactly one more window.
        int roots = Host.roots().size();
        Host.current().findViewById(R.id.iv_daily_task_desc).performClick();
        Host.runUntil(() -> Host.roots().size() == roots + 1, 5000);
        assertEquals("DailyRuleDialog shown", roots + 1, Host.roots().size());
    }
}
