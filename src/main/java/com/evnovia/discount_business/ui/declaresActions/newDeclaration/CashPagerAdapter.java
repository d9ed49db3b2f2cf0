/*
 * Pager adapter that builds one DeclareNoteFragment per CashCalculateStep and keeps the created
 * pages in a list indexed by position. Through that list the presenter sends digits, deletes and
 * the spinner to the current page, and reads all pages on submit. The page count can shrink to end
 * at the current page and can be restored to all steps.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CashPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<DeclareNoteFragment> fragments;
    /**
     * Set by the presenter's onPageSelected; every routed call indexes the fragments list with it.
     */
    private int currentPosition;
    private int count;

    CashPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();

        this.count = CashCalculatePresenter.CashCalculateStep.values().length;
    }

    void resetToAllNotes() {
        this.count = CashCalculatePresenter.CashCalculateStep.values().length;
        notifyDataSetChanged();
    }

    void trimToCurrentPage() {
        this.count = currentPosition + 1;
        notifyDataSetChanged();
    }

    void inputDigit(String digit) {
        fragments.get(currentPosition).appendDigit(digit);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Pads with nulls so that set works when a later position is created first; for example,
        // position 2 in an empty list adds three slots.
        while (this.fragments.size() <= position) {
            this.fragments.add(null);
        }
        this.fragments.set(position, (DeclareNoteFragment) fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Each position maps to the step with that ordinal.
        return DeclareNoteFragment.newInstance(CashCalculatePresenter.CashCalculateStep.values()[position]);
    }

    public ArrayList<DeclareNoteFragment> getFragments() {
        return this.fragments;
    }

    void deleteDigit() {
        fragments.get(currentPosition).deleteDigit();
    }

    void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    void showLoading() {
        fragments.get(currentPosition).showLoading();
    }
}
