/*
 * Starts the older daily task page with an explicit intent. It checks that today's experience,
 * each task's used and allowed counts, and the grade bar come from the two canned answers.
 */
package com.cynolio.relx.relx.ui.welfare.dailytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import unnamed.AppInitializer;

/** The older daily task page (no route leads to it; started as an activity). */
@RunWith(HostRunner.class)
public class DailyTasksActivityTest {

    @Before
    public void start() {
        // as SplashActivity does once the privacy dialog is closed
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
    }

    @Test
    public void todaysExperienceAndTasksFromTheServer() throws Exception {
        // userTodayExperience over totalExperience shows as 50/120 and drives the bar.
        Host.answer("getHomePageIntegral", "{\"level\":2,\"totalExperience\":120,\"userTodayExperience\":50}");
        // useCount over upperLimit shows per task as 1/1 and 0/3. 0/3 belongs to the last task, so
        // it is the text waited on.
        Host.answer("user/task/v2", "[{\"movement\":\"Daily sign-in\",\"experience\":5,\"useCount\":1,\"upperLimit\":1},"
                + "{\"movement\":\"Post a review\",\"experience\":20,\"useCount\":0,\"upperLimit\":3}]");
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), DailyTasksActivity.class));
        // Host.screen() is the failure message when the wait times out.
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("0/3"), 10000));
        String texts = Host.texts();
        for (String shown : new String[] {"50/120", "Daily sign-in", "1/1", "Post a review", "0/3"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // 50 of 120 fills 41% of the bar, animated over 500 ms
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(41, ((ProgressBar) Host.current().findViewById(R.id.bar_grade_bar)).getProgress());
    }
}
