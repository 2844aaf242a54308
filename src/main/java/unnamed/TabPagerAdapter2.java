/*
 * Serves a ViewPager a list of fragments that can be replaced, with page titles taken from a
 * parallel array. Replacing the list moves baseId on, so the new pages get item ids never used
 * before. Because getItemPosition answers POSITION_NONE, notifyDataSetChanged makes the pager drop
 * every current page and ask getItem again.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fixed fragments with a title each, for a tab strip over a ViewPager.
 */
public class TabPagerAdapter2 extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final String[] titles;
    private long baseId = 0;

    public TabPagerAdapter2(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments.addAll(fragments);
        this.titles = titles;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        // With 3 old pages baseId goes from 0 to 3, so the new first page gets id 3;
        // FragmentPagerAdapter tags its fragments by id, and a reused id could reattach an old
        // fragment.
        baseId += this.fragments.size();
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
