/*
 * Checks the fans list page end to end: a logged-in member opens it through the router, the list
 * fills from a canned selectFollows answer, and taps on each row's state button are checked
 * against the backend log. A follow from the first row goes straight out, while the second row's
 * request waits for a confirm dialog.
 */
package com.zenvelix.mine.ui.fans;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


import unnamed.AppInitializer;
import unnamed.UserPrefs;

@RunWith(HostRunner.class)
public class FansActivityTest {

    /** The fans list of a user comes from the server; following one back reaches the follow api, unfollowing once confirmed. */
    @Test
    public void listsTheFansAndFollowsOneBack() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        UserPrefs.setToken("tk-3");
        UserPrefs.setLogin(true);
        // Two entries, ids 31 and 32, so the list has adapter positions 0 (Ivy) and 1 (Jon).
        Host.answer("selectFollows", "[{\"id\":31,\"username\":\"Ivy\",\"level\":2,\"isFollow\":\"1\"},"
                + "{\"id\":32,\"username\":\"Jon\",\"level\":5,\"isFollow\":\"0\"}]");

        // The userId extra of "3" must reach the request, which the backend-log checks below
        // confirm.
        ARouter.getInstance().build("/user/fansListPage").withString("userId", "3").withString("type", "2")
                .navigation(RuntimeEnvironment.getApplication());
        // Waiting for "Jon", the second entry, means both rows have been bound before the holder
        // lookups below; the wait is capped at 10 seconds.
        Host.runUntil(() -> Host.current() instanceof FansActivity && Host.texts().contains("Jon"), 10000);
        Activity page = Host.current();
        assertTrue(page instanceof FansActivity);
        RecyclerView list = findList(page.getWindow().getDecorView());
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Ivy") && texts.contains("Jon"));
        assertTrue(Host.backendLog().contains("selectFollows?"));
        assertTrue(Host.backendLog().contains("userId=3"));

        // Position 0 is Ivy, whose tap is expected to reach /followUser without a dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state).performClick();
        Host.runUntil(() -> Host.backendLog().contains("/followUser"), 10000);
        assertTrue(Host.backendLog().contains("/followUser"));

        // unfollowing Jon asks first; "yes" sends it
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state).performClick();
        // Lets pending work run for 300 ms, so a request sent without confirmation would already
        // show in the log.
        Host.run(300);
        assertTrue(!Host.backendLog().contains("followId=32&type=1"));
        assertTrue(Host.runUntil(() -> Host.find(R.id.yes) != null, 5000));
        TextView yes = (TextView) Host.find(R.id.yes);
        // A nonzero height and non-empty text show the dialog is laid out, not merely attached.
        assertTrue(yes.getHeight() > 0 && yes.length() > 0);
        yes.performClick();
        Host.runUntil(() -> Host.backendLog().contains("followId=32&type=1"), 10000);
        assertTrue(Host.backendLog().contains("followId=32&type=1"));
    }

    /**
     * Depth-first search returning the first RecyclerView met in child order, or null when the
     * tree holds none.
     */
    private static RecyclerView findList(android.view.View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
