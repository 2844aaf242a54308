/*
 * Opens the home screen on its social tab through the router and checks what the tab loads from
 * stubbed endpoints: recommended posts, hot words and labels, the recommended-user popup over an
 * empty feed, following a user, loading the user's info and liking a post. The @Before step grants
 * permissions, stubs two config endpoints with a null body, initialises the app and logs in as
 * user 42. Each test then stubs its own endpoints before calling openSocialTab, so every answer is
 * in place before navigation. Results are read from the drawn text, view lookups and the backend
 * request log.
 */
package com.zenvelix.social.ui.mainsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.MainActivity;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.OnScreen;
import com.zenvelix.social.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import unnamed.AppInitializer;
import unnamed.LoginManager;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class MainSocialFragmentTest {

    @Before
    public void start() throws Exception {
        // the user allowed what the pages ask for earlier
        Host.allowPermissions();
        Host.answer("v1/config/base", "null");
        Host.answer("red_packet/v2", "null");
        AppInitializer.getInstance().initFirstStage();
        Host.resetRouterContext();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
    }

    /**
     * Navigates to the home page with the index extra naming the social tab and waits up to ten
     * seconds for MainActivity. It does not wait for any content, so each caller waits for its own
     * text.
     */
    private static void openSocialTab() {
        ARouter.getInstance().build("/home/homePage").withString("index", "PAGE_SOCIAL")
                .navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof MainActivity, 10000);
    }

    @Test
    public void socialTabShowsRecommendedPostsFromTheServer() throws Exception {
        // The second post has a title but no content and 12000 likes; the test expects 12000 to be
        // drawn as 1w+.
        Host.answer("/v2/community/posts", "[{\"id\":1,\"username\":\"Ann\",\"content\":\"First post\",\"likeNum\":3},"
                + "{\"id\":2,\"username\":\"Bob\",\"title\":\"Second post\",\"likeNum\":12000}]");
        Host.answer("/search/hot/words", "[{\"name\":\"mint\"}]");
        Host.answer("/v2/community/label", "[{\"id\":1,\"name\":\"Mint\"},{\"id\":2,\"name\":\"Mango\"},{\"id\":3,\"name\":\"Ice\"}]");
        openSocialTab();
        // the posts, the hot word and the labels (with the topic entry after them) come in their own answers
        Host.runUntil(() -> Host.texts().contains("Second post") && Host.texts().contains("mint")
                && Host.find(R.id.rv_function) != null && ((RecyclerView) Host.find(R.id.rv_function)).getChildCount() >= 4, 10000);

        assertEquals(MainActivity.class, Host.current().getClass());
        String texts = Host.texts();
        assertTrue(texts, texts.contains("First post") && texts.contains("Second post"));
        assertTrue(texts, texts.contains("1w+"));
        assertTrue(texts, texts.contains(Host.current().getString(R.string.social_main_tab_follow)));
        assertTrue(texts, texts.contains("mint"));
        assertTrue(Host.backendLog().contains("tabId=1"));
        // the home labels side by side, with the topic entry after them
        OnScreen.assertRows((RecyclerView) Host.find(R.id.rv_function), 4);
    }

    @Test
    public void emptyFollowTabOffersRecommendedUsersOnScreen() throws Exception {
        Host.answer("/v2/community/posts", "[]");
        Host.answer("/user/recommend", "[{\"id\":\"7\",\"nick_name\":\"Cat\",\"level\":2},{\"id\":\"8\",\"nick_name\":\"Dan\",\"level\":3}]");
        openSocialTab();

        // the follow tab, empty, offers the recommended users in a popup over the page
        Host.runUntil(() -> Host.texts().contains("Dan"), 10000);
        // The popup is its own window root, and the test takes the last root as the newest, so it
        // expects the popup to be added after the page.
        List<View> roots = Host.roots();
        OnScreen.assertRows(roots.get(roots.size() - 1).findViewById(R.id.recycler_view), 2);
    }

    @Test
    public void aMemberFollowsARecommendedUser() throws Exception {
        // The login flag is set here so the follow tap is made as a member; the test then expects
        // a followUser request and still MainActivity on top.
        UserPrefs.setLogin(true);
        Host.answer("/v2/community/posts", "[]");
        Host.answer("/user/recommend", "[{\"id\":\"7\",\"nick_name\":\"Cat\",\"level\":2},{\"id\":\"8\",\"nick_name\":\"Dan\",\"level\":3}]");
        openSocialTab();
        Host.runUntil(() -> Host.texts().contains("Dan"), 10000);
        List<View> roots = Host.roots();
        RecyclerView users = roots.get(roots.size() - 1).findViewById(R.id.recycler_view);
        Host.tap(users.getChildAt(0).findViewById(R.id.tv_follow));
        assertTrue(Host.runUntil(() -> Host.backendLog().contains("/followUser"), 5000));
        assertEquals(MainActivity.class, Host.current().getClass());
    }

    @Test
    public void socialTabLoadsTheUsersInfo() throws Exception {
        // With the operational location stubbed as type 3, the task icon is expected to be created
        // from the welfare mipmap, which is checked through Robolectric's shadow of the drawable.
        Host.answer("/v2/config/community/operational-location", "{\"type\":3}");
        Host.answer("/v1/user-info", "{\"nickName\":\"Ann\"}");
        openSocialTab();

        // Waiting for the nickname in LoginManager shows that the user-info reply was stored
        // before the icon is checked.
        assertTrue(Host.runUntil(() -> "Ann".equals(LoginManager.getInstance().getNickName()), 10000));
        ImageView task = (ImageView) Host.find(R.id.iv_task);
        assertEquals(R.mipmap.social_welfare_icon, Shadows.shadowOf(task.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void oneLikeAddsOne() throws Exception {
        Host.answer("/v2/community/posts", "[{\"id\":1,\"username\":\"Ann\",\"content\":\"First post\",\"likeNum\":3}]");
        openSocialTab();
        assertTrue(Host.runUntil(() -> Host.texts().contains("First post"), 10000));
        View item = Host.find(R.id.ll_like);
        // Climbs from the first like button through its parents until an ancestor also holds the
        // post text; that ancestor is taken as the post's row.
        while (Host.row(item, "First post") == null) {
            item = (View) item.getParent();
        }
        View row = item;
        assertTrue(Host.row(row, "3") != null);

        Host.tap(row.findViewById(R.id.ll_like));
        // Waits for the old count 3 to leave the row, then expects 4 in its place and the status
        // update call in the log.
        assertTrue(Host.runUntil(() -> Host.row(row, "3") == null, 5000));
        assertTrue(Host.screen(), Host.row(row, "4") != null);
        assertTrue(Host.backendLog().contains("updateIsStatus"));
    }
}
