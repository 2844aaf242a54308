/*
 * Serves category fragments and titles to a pager by direct index, so titles needs an entry for
 * every fragment position. fragments must be non-null, because getCount reads its size. Every page
 * reports POSITION_NONE, so the pager rebuilds pages on each data change.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

import java.util.List;

public class PostPagerAdapter extends BasePagerAdapter {

    private List<TopClassificationFragment> fragments;
    private String[] titles;

    public PostPagerAdapter(FragmentManager fm, String[] titles, List<TopClassificationFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return (fragments == null || fragments.isEmpty()) ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
