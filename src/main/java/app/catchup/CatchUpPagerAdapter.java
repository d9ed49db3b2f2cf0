package app.catchup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.k_2;
import androidx.fragment.app.o_2;

import java.util.ArrayList;

/**
 * Serves pages from a fixed list owned by the caller, so the page count follows the list size at
 * each call.
 */
public class CatchUpPagerAdapter extends o_2{
    private final ArrayList<Fragment> fragments;
    CatchUpPagerAdapter(k_2 fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }

    @Override
    public int e() {
        return fragments.size();
    }

}
