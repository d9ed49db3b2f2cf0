package com.evnovia.discount_business.ui.tutorial;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ideomobile.DiscountBusiness.R;

import java.util.HashMap;

/**
 * Serves one TutorialFragment per video and keeps the created pages in a map by position, so the
 * activity can play, pause and announce them.
 */
public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    private final int[] movieResIds;
    private final TutorialFragment.TutorialPageListener listener;
    private FragmentManager fragmentManager;

    private HashMap<Integer, TutorialFragment> fragmentMap = new HashMap<>();

    public TutorialPagerAdapter(FragmentManager fm, int[] movieResIds, TutorialFragment.TutorialPageListener listener) {
        super(fm);
        this.fragmentManager = fm;
        this.movieResIds = movieResIds;
        this.listener = listener;
    }

    @Override
    public int getCount() { return movieResIds.length; }

    @Override
    public Fragment getItem(int position) {

        // FragmentStatePagerAdapter adds its pages without a tag, so this lookup finds nothing;
        // restored pages come back through instantiateItem, which registers them.
        String tag = "android:switcher:" + R.id.view_pager + ":" + position;

        TutorialFragment fragment = ((TutorialFragment)fragmentManager.findFragmentByTag(tag));
        if (fragment == null) {
            fragment = TutorialFragment.newInstance(position, movieResIds[position]);
            // instantiateItem sets the listener again on every page, restored ones included.
            fragment.setListener(listener);
        }

        // The map is filled only as pages are requested and entries are never removed, so a
        // missing key means that page has not been created yet.
        fragmentMap.put(position, fragment);

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Restored pages come back through here without a getItem call, so register them too.
        TutorialFragment fragment = (TutorialFragment) super.instantiateItem(container, position);
        fragment.setListener(listener);
        fragmentMap.put(position, fragment);
        return fragment;
    }

    public HashMap<Integer, TutorialFragment> getFragmentMap() { return fragmentMap; }

}
