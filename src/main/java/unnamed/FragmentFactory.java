package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cynolio.relx.relx.ui.welfare.center.WelfareCenterFragment;
import com.zenvelix.mine.ui.MineFragment;
import com.zenvelix.relxi.ui.relxi.RelxiFragment;
import com.zenvelix.social.ui.mainsocial.MainSocialFragment;
import com.zenvelix.social.ui.topicsquare.TopicSquareFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the main page's tab fragments, one per tab index (MainActivity.INDEX_*), and keeps them
 * so a tab shown again gets the same fragment. A non-empty message tab reaches the fragment as
 * the "messageTab" argument.
 */
public class FragmentFactory {

    private final Map<String, Fragment> fragments = new HashMap<>();
    private Fragment currentFragment;

    public Fragment getFragment(String index, String msgTab) {
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            fragment = createFragment(index);
            fragments.put(index, fragment);
        }
        if (msgTab != null && !msgTab.isEmpty()) {
            Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
            args.putString("messageTab", msgTab);
            if (!fragment.isStateSaved()) {
                fragment.setArguments(args);
            }
        }
        currentFragment = fragment;
        return fragment;
    }

    private Fragment createFragment(String index) {
        switch (index) {
            case "PAGE_WELFARE":
                return new WelfareCenterFragment();
            case "PAGE_TOPIC":
                return new TopicSquareFragment();
            case "PAGE_RELXI":
                return new RelxiFragment();
            case "PAGE_USER":
                return new MineFragment();
            case "PAGE_SOCIAL":
            default:
                return new MainSocialFragment();
        }
    }

    /**
     * The fragment of the tab shown last, when it answers the main page's tab calls; else null.
     */
    public TabPage getCurrentFragment() {
        return currentFragment instanceof TabPage ? (TabPage) currentFragment : null;
    }

    public void release() {
        fragments.clear();
        currentFragment = null;
    }

    /**
     * What the main page asks of the fragment of the current tab.
     */
    public interface TabPage {
        void refresh();

        void setFloatingVisible(boolean visible);

        void handleDoubleClick();
    }
}
