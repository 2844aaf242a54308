/*
 * Checks that routing to the integral rule page shows its three questions and answers, with the
 * task link joined to the second answer. Both app init stages run before the test, and the test
 * waits on the page's last answer before it reads the screen.
 */
package com.cynolio.relx.relx.ui.welfare.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
public class IntegralRuleDirectionActivityTest {

    @Before
    public void start() {
        // as SplashActivity does once the privacy dialog is closed
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    @Test
    public void threeRulesWithTheTaskLinkOnTheSecond() {
        Context app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/integral/integralRulePage").navigation(app);
        // The wait ends only once the third answer is on screen, and gives up after 10000 ms, so
        // the reads below see the whole list and not a half-drawn page.
        Host.runUntil(() -> Host.current() instanceof IntegralRuleDirectionActivity
                && Host.texts().contains(app.getString(R.string.integtal_rule_diretions_content2)), 10000);
        assertEquals(IntegralRuleDirectionActivity.class, Host.current().getClass());
        String texts = Host.texts();
        // The second answer is left out here because the check after the loop covers it, together
        // with the link text that must follow it.
        int[] ids = {R.string.integtal_rule_diretions_question0, R.string.integtal_rule_diretions_content0,
                R.string.integtal_rule_diretions_question1, R.string.integtal_rule_diretions_question2,
                R.string.integtal_rule_diretions_content2};
        for (int id : ids) {
            assertTrue(texts, texts.contains(app.getString(id)));
        }
        // The link text must come straight after the second answer in the collected screen text,
        // with nothing in between, so the link sits in that answer's own text and not in a
        // separate row.
        assertTrue("only the second answer links to the tasks", texts.contains(
                app.getString(R.string.integtal_rule_diretions_content1) + app.getString(R.string.bt_integral_rule_add_exc)));
    }
}
