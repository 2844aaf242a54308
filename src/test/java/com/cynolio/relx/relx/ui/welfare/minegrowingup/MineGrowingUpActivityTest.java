/*
 * Opens the growth page by route and checks the level sentence, each task's progress and the task
 * title. It then checks that the rules button opens exactly one dialog window.
 */
package com.cynolio.relx.relx.ui.welfare.minegrowingup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class MineGrowingUpActivityTest {

    @Before
    public void start() {
        // as SplashActivity does once the privacy dialog is closed
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    @Test
    public void levelProgressAndTasksShowAndRulesOpen() throws Exception {
        // next_level_exp 120 and next_level_over_rate 85 both land in one sentence, and
        // finish_count over total_count gives 1/3 and 1/1.
        Host.answer("user/level-task", "{\"level\":3,\"head_img\":\"\",\"next_level_exp\":120,\"next_level_over_rate\":85,"
                + "\"current_level_exp_rate\":30,\"tasks\":["
                + "{\"name\":\"Post a review\",\"exp\":20,\"finish_count\":1,\"total_count\":3},"
                + "{\"name\":\"Daily sign-in\",\"exp\":5,\"finish_count\":1,\"total_count\":1}]}");
        ARouter.getInstance().build("/integral/mineCenterPage").navigation(RuntimeEnvironment.getApplication());
        // Daily sign-in is the last task in the answer, so its presence marks the task list as
        // shown.
        Host.runUntil(() -> Host.current() instanceof MineGrowingUpActivity && Host.texts().contains("Daily sign-in"), 10000);
        assertEquals(MineGrowingUpActivity.class, Host.current().getClass());
        String texts = Host.texts();
        assertTrue(texts, texts.contains("还需120经验值可升级,升级后超越85%悦友"));
        assertTrue(texts, texts.contains("Post a review"));
        assertTrue(texts, texts.contains("1/3"));
        assertTrue(texts, texts.contains("Daily sign-in"));
        assertTrue(texts, texts.contains("1/1"));
        // isShown also requires every ancestor to be visible, so the title's section must be on
        // screen, not only the title.
        assertTrue(Host.current().findViewById(R.id.tv_task_title).isShown());

        // The window count is taken before the click, so exactly one new root, the dialog, is
        // expected.
        int roots = Host.roots().size();
        Host.current().findViewById(R.id.tv_coin_rule).performClick();
        Host.runUntil(() -> Host.roots().size() == roots + 1, 5000);
        assertEquals("LevelInstructionDialog shown", roots + 1, Host.roots().size());
    }
}
