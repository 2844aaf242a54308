/*
 * Pages through a fixed list of fragments that is copied in the constructor, so later changes to
 * the caller's list do not change the pager's count or items.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    @Override
    public Fragment getItem(int i) {
        // i runs from 0 to getCount() - 1; the fragment instances come from the copied list.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
