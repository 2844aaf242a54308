/*
 * Maps a list of label feed fragments and their titles onto pager pages, returning an empty title
 * or a null fragment for a position past either array. The page count follows the fragment list
 * alone, and the constructor notifies the pager once both arrays are set.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.zenvelix.social.ui.labelsocial.labelsocialf.LabelSocialFFragment;

import java.util.List;

public class LabelSocialPagerAdapter extends BasePagerAdapter {

    private List<LabelSocialFFragment> fragments;//每个Fragment对应一个Page
    private String[] titles;//每个Page的标题

    public LabelSocialPagerAdapter(FragmentManager fm, List<LabelSocialFFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = "";
        if (position < titles.length) {
            title = titles[position];
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (fragments.size() > position) {
            fragment = fragments.get(position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed on notifyDataSetChanged, so the pager rebuilds them. No
        // adapter state is saved.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
