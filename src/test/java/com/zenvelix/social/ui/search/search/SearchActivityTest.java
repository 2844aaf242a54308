/*
 * Opens the search page through the router and checks the blank-search path. With a default word
 * stubbed, tapping search without typing opens the result page with posts, users and products for
 * that word. With an empty default word, the page stays. @Before stubs the hot words, an empty
 * hot-post list, two posts, two users and two products. Each test stubs its own default word
 * before open.
 */
package com.zenvelix.social.ui.search.search;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.OnScreen;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.search.result.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class SearchActivityTest {

    @Before
    public void start() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        Host.answer("search/hot/words", "[{\"id\":\"1\",\"name\":\"Cool mint\"},{\"id\":\"2\",\"name\":\"Ice tea\"}]");
        Host.answer("v2/community/posts/hot", "[]");
        Host.answer("search/posts", "[{\"id\":11,\"username\":\"Ann\",\"title\":\"Mint review\",\"likeNum\":3},"
                + "{\"id\":12,\"username\":\"Bob\",\"content\":\"Mint all day\",\"likeNum\":5}]");
        Host.answer("search/users", "[{\"id\":\"21\",\"nick_name\":\"MintFan\",\"level\":2},{\"id\":\"22\",\"nick_name\":\"MintLover\",\"level\":3}]");
        Host.answer("goods/list", "[{\"id\":31,\"name\":\"Mint pod\",\"type\":2,\"nicotine_name\":\"3%\",\"flavor_name\":\"cool\"},"
                + "{\"id\":32,\"name\":\"Mint max\",\"type\":2,\"nicotine_name\":\"5%\",\"flavor_name\":\"icy\"}]");
    }

    /**
     * Waits up to ten seconds for the page and the second hot word, then returns the page.
     */
    private SearchActivity open() {
        ARouter.getInstance().build("/search/search").navigation(RuntimeEnvironment.getApplication());
        // the default word comes with the hot words
        Host.runUntil(() -> Host.current() instanceof SearchActivity && Host.texts().contains("Ice tea"), 10000);
        return (SearchActivity) Host.current();
    }

    @Test
    public void blankSearchUsesTheDefaultWordAndShowsPostsUsersAndProducts() throws Exception {
        Host.answer("search/default", "{\"text\":\"mint\"}");
        SearchActivity page = open();
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Cool mint") && texts.contains("Ice tea"));

        page.findViewById(R.id.tv_search).performClick();
        // All three result lists are waited for, since each comes from its own stubbed request.
        Host.runUntil(() -> Host.current() instanceof SearchResultActivity && Host.texts().contains("Mint all day")
                && Host.texts().contains("MintLover") && Host.texts().contains("Mint max"), 10000);
        assertTrue(Host.current() instanceof SearchResultActivity);
        OnScreen.assertRows((RecyclerView) Host.find(R.id.recycle_view), 2);
        texts = Host.texts();
        // Each of the seven texts is checked on its own, so a failure names the missing one along
        // with the page text.
        for (String shown : new String[]{"mint", "Mint review", "Mint all day", "MintFan", "MintLover", "Mint pod", "Mint max"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        String log = Host.backendLog();
        // Each request must carry the default word mint; posts ask for the first page and products
        // for type 2.
        assertTrue(log, log.contains("GET /search/posts?recommend=1&text=mint&page_num=1"));
        assertTrue(log, log.contains("GET /search/users?text=mint"));
        assertTrue(log, log.contains("GET /goods/list?text=mint&type=2"));
    }

    @Test
    public void blankSearchWithoutADefaultWordStaysOnThePage() throws Exception {
        Host.answer("search/default", "{\"text\":\"\"}");
        SearchActivity page = open();
        page.findViewById(R.id.tv_search).performClick();
        // Runs the host for 500 ms to give any navigation time to happen before checking that the
        // same page is current and open.
        Host.run(500);
        assertTrue(Host.current() == page && !page.isFinishing());
    }
}
