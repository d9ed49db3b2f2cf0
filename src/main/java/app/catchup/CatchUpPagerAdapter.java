/*
 * Pages over a caller-supplied list of prebuilt fragments, kept by reference: getItem returns the
 * stored instance at that position and getCount follows the list's size.
 */
package app.catchup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CatchUpPagerAdapter extends FragmentStatePagerAdapter{
    private final ArrayList<Fragment> fragments;
    CatchUpPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
