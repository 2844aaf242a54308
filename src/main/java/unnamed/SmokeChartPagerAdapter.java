package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The chart pages of the device tab (today, week, month, all), one SmokeChartFragment each, in
 * list order.
 */
public class SmokeChartPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public SmokeChartPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
