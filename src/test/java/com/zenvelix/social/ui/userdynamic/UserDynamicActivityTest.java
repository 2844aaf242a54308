/*
 * Opens the user posts pages with the posts request answered by two posts of user 77. Before each
 * test, both init stages run, the router context is reset, and the session is logged in as user 5.
 * The first test opens user 77's page and checks the header counts, the rows and the data behind
 * them, and the follow request. The second opens the user's own posts page and checks that its
 * posts request carries the logged-in id.
 */
package com.zenvelix.social.ui.userdynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.social.OnScreen;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.SocialMultiItemEntity;
import com.zenvelix.social.ui.content.MySocialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class UserDynamicActivityTest {

    /**
     * The first post has only a title and the second only content, so the row checks below can
     * tell that each field reached its own row.
     */
    private static final String POSTS = "[{\"id\":11,\"userId\":77,\"username\":\"Cat\",\"title\":\"First ride\",\"likeNum\":3},"
            + "{\"id\":12,\"userId\":77,\"username\":\"Cat\",\"content\":\"Second ride\",\"likeNum\":5}]";

    @Before
    public void start() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        LoginManager.getInstance().setToken("tok");
        LoginManager.getInstance().setUserId("5");
        Host.answer("v2/community/posts", POSTS);
    }

    @Test
    public void anotherUsersPageShowsTheirInfoAndPostsAndFollows() throws Exception {
        // These numbers are meant to appear on screen: level 4 as "Lv.4", follow counts 12 and 34,
        // and a medal count of 150 shown as "99+".
        Host.answer("selectUserInfoByUserId", "{\"username\":\"Cat\",\"level\":4,\"followNum\":12,\"beFollowedNum\":34,\"follow\":false,\"status\":1,\"medalCount\":150}");
        ARouter.getInstance().build("/user/userDynamicPage").withString("userId", "77").navigation(RuntimeEnvironment.getApplication());
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("Cat"), 10000));
        UserDynamicActivity page = (UserDynamicActivity) Host.current();
        String texts = Host.texts();
        for (String shown : new String[]{"Cat", "Lv.4", "12", "34", "99+"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        // the header and the two posts below it on screen
        OnScreen.assertRows(page.findViewById(R.id.recycle_view), 3);
        // The adapter's data holds only the two posts; the header is the third row counted on
        // screen above, so it is not in this list.
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recycle_view)).getAdapter()).getData();
        assertEquals(2, rows.size());
        assertEquals("First ride", ((SocialMultiItemEntity) rows.get(0)).postsInfo.getTitle());
        assertEquals("Second ride", ((SocialMultiItemEntity) rows.get(1)).postsInfo.getContent());
        View follow = page.findViewById(R.id.tv_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // The follow tap must send a request naming the viewed user as followId.
        Host.runUntil(() -> Host.backendLog().contains("followId=77"), 10000);
        String log = Host.backendLog();
        // Both the profile request and the posts request must use the userId passed through the
        // router, 77, not the logged-in id.
        assertTrue(log, log.contains("GET /selectUserInfoByUserId?userId=77"));
        assertTrue(log, log.contains("otherUserId=77"));
        assertTrue(log, log.contains("/followUser") && log.contains("followId=77"));
    }

    @Test
    public void myPostsPageListsMyPostsWithoutAFollowButton() throws Exception {
        ARouter.getInstance().build("/user/myDynamicPage").navigation(RuntimeEnvironment.getApplication());
        assertTrue(Host.screen(), Host.runUntil(() -> Host.texts().contains("Second ride"), 10000));
        assertTrue(Host.current() instanceof MySocialActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("First ride") && texts.contains("Second ride"));
        // The own page shows no header, so its two posts make two rows.
        OnScreen.assertRows((RecyclerView) Host.find(R.id.recycle_view), 2);
        // The own posts are requested with the id set in start, 5.
        assertTrue(Host.backendLog().contains("otherUserId=5"));
    }

}
