/*
 * Drives the flavour distribution page through the router against answers set on the test backend.
 * One test checks that a week's summary is rendered and that it was requested with type 2. The
 * other two open the all-time page (type 4) while the server fails, store one puff locally and
 * press retry, and expect the stored puff to be merged into the shown figures. The last one holds
 * the page's io work in a queue, so both retries are answered before either merge runs, and it
 * still expects the puff to count once.
 */
package com.zenvelix.relxi.ui.flavour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.SmokeGifEntity;
import com.zenvelix.relxi.data.db.BleSmokeDbEntity;
import com.zenvelix.relxi.data.local.BleSmokeDbHelper;
import com.zenvelix.relxi.host.Relxi;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.SmokeGifCache;

@RunWith(HostRunner.class)
public class FlavourActivityTest {

    @Test
    public void showsTheWeeksFlavours() throws Exception {
        Application app = Relxi.start();
        // The summary answer: 42 puffs over 105.5 s, split between two tastes (30 + 12 = 42 puffs,
        // 75.0 + 30.5 = 105.5 s).
        Host.answer("v2/relx-i/vaping/taste/summary", "{\"date_desc\":\"This week\",\"vaping_count\":42,\"vaping_duration\":105.5,"
                + "\"avg_vaping_duration_per_times\":2.5,\"vaping_tastes\":["
                + "{\"taste_code\":\"03\",\"taste_name\":\"Mint\",\"taste_count\":30,\"taste_duration\":75.0,\"taste_background_color\":\"#00AF98\"},"
                + "{\"taste_code\":\"05\",\"taste_name\":\"Mango\",\"taste_count\":12,\"taste_duration\":30.5,\"taste_background_color\":\"#FFAA00\"}]}");
        ARouter.getInstance().build("/relxi/flavourDistributePage").withInt("type", 2).navigation(app);

        assertTrue(Host.runUntil(() -> Host.current() instanceof FlavourActivity, 10000));
        assertTrue(Host.runUntil(() -> Host.texts().contains("This week"), 10000));
        String texts = Host.texts();
        // Each figure only has to appear somewhere on screen; the message prints all shown text,
        // so a failure shows what was rendered instead.
        for (String shown : new String[]{"This week", "42口", "105.5s", "平均每口抽吸时长2.5s"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        assertTrue(Host.backendLog().contains("GET /v2/relx-i/vaping/taste/summary?type=2"));
    }

    @Test
    public void aRetryWhileTheServerFailsShowsThePuffsStoredSince() throws Exception {
        openAllTimeWithNothingStored();
        storeOnePuff();

        Relxi.find(R.id.tv_refresh).performClick();

        assertTrue(Host.runUntil(() -> Relxi.find(R.id.layout_content) != null, 10000));
        // Once content shows, the retry view must be gone, so the local puff alone is enough to
        // leave the empty state.
        assertTrue(Relxi.find(R.id.layout_empty) == null);
        assertEquals("1口", ((TextView) Relxi.find(R.id.tv_flavour_count)).getText().toString());
    }

    @Test
    public void aRetryAnsweredBeforeTheLastMergeRanCountsEachStoredPuffOnce() throws Exception {
        openAllTimeWithNothingStored();
        storeOnePuff();

        // two retries; the second is answered while the merge of the first still waits for its thread
        List<Runnable> io = new ArrayList<>();
        // Every io task is appended to the list instead of run, so the test decides when the
        // request and each merge happen.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io::add));
        try {
            for (int retry = 0; retry < 2; retry++) {
                int queued = io.size();
                Relxi.find(R.id.tv_refresh).performClick();
                // Assumes the click queued exactly one task, at index queued; running it sends the
                // request, and its answer then queues the merge that the next line waits for.
                io.remove(queued).run();
                assertTrue("answered", Host.runUntil(() -> io.size() > queued, 10000));
            }
        } finally {
            RxJavaPlugins.reset();
        }
        // With the plugins reset, the queued merges run in order on this thread; one puff of 2.5 s
        // must still yield 1口 and 2.5s, not a doubled count.
        while (!io.isEmpty()) {
            io.remove(0).run();
        }

        assertTrue(Host.runUntil(() -> Relxi.find(R.id.layout_content) != null, 10000));
        assertEquals("1口", ((TextView) Relxi.find(R.id.tv_flavour_count)).getText().toString());
        assertEquals("2.5s", ((TextView) Relxi.find(R.id.tv_aspiration_duration)).getText().toString());
    }

    /** The all-time page while the server fails and the device has stored nothing: the retry view. */
    private static void openAllTimeWithNothingStored() throws Exception {
        Application app = Relxi.start();
        // Clears every stored puff, so the failing server leaves nothing to show and the empty
        // view appears.
        BleSmokeDbHelper.deleteSmokeData(BleSmokeDbHelper.getSmokeData());
        Host.answer("v2/relx-i/vaping/taste/summary", "{\"code\":\"500\",\"msg\":\"busy\",\"data\":null}");
        ARouter.getInstance().build("/relxi/flavourDistributePage").withInt("type", 4).navigation(app);
        assertTrue("nothing stored yet", Host.runUntil(() -> Relxi.find(R.id.layout_empty) != null, 10000));
    }

    /** One puff of 2.5 s stored from the device, of a taste that the device page's config names. */
    private static void storeOnePuff() {
        SmokeGifEntity mint = new SmokeGifEntity();
        mint.taste_code = "03";
        mint.taste_name = "Mint";
        // The gif cache gets a Mint entry under code 03, the same code the stored record carries.
        SmokeGifCache.getInstance().setGifList(Collections.singletonList(mint));
        BleSmokeDbHelper.saveSmokeData(Collections.singletonList(new BleSmokeDbEntity("C0:11:22:33:44:55", "03", "2.5",
                "2026-01-01 10:00:00", "1", "", "", "", "", Relxi.USER, "")));
    }
}
