/*
 * Hosts the two guide pages in a ViewPager and keeps the pager, the shared view model and the
 * hosting activity in step. PageObserver scrolls the pager whenever the selected index in the view
 * model changes. onPageSelected writes the matching step and index back and tells the host which
 * buttons to show. Position 1 holds FirstGuideFragment and position 0 holds SecondGuideFragment,
 * so the guide opens at index 1. The tabs serve only as page indicators.
 */
package com.evnovia.discount_business.ui.Talmelia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.TabsPagerBinding;
import tracing.ClickTracer;

public class GuideFragment extends Fragment {

    private TabsPagerBinding binding;
    private TalmeliaCouponViewModel viewModel;
    private GuideFragmentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement GuideFragmentListener, or attaching throws ClassCastException.
        this.listener = (GuideFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.talmelia_guide_fragment, container, false);
        viewModel = ViewModelProviders.of(getActivity()).get(TalmeliaCouponViewModel.class);
        // The observer is tied to this fragment's lifecycle and is removed again in onDetach.
        viewModel.getSelectedIndex().observe(this, new PageObserver());
        // Index 1 is FirstGuideFragment, the page that matches the GUID1 step TalmeliaActivity
        // sets on a fresh start.
        viewModel.setSelectedIndex(1);
        setupPager();

        return binding.getRoot();
    }


    protected void setupPager() {
        GuidePagerAdapter adapter = new GuidePagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);
        //disable the click on the tab
        LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        viewModel.getSelectedIndex().removeObservers(this);
        this.listener = null;
    }

    private class GuidePagerAdapter extends FragmentStatePagerAdapter {

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 0 is SecondGuideFragment and any other position is FirstGuideFragment,
            // which with a count of 2 means only position 1.
            if (position == 0) {
                fragment = new SecondGuideFragment();
            } else {
                fragment = new FirstGuideFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            ClickTracer.onPageSelectedEnter(position);
            try {
                // Page 0 (SecondGuideFragment) maps to GUID2 with the next and action buttons
                // shown. Page 1 (FirstGuideFragment) maps to GUID1 with both hidden. Other
                // positions change nothing.
                switch (position) {
                    case 0:
                        if (listener != null) {
                            listener.showNextButton();
                            listener.showActionButton();
                        }
                        viewModel.updateMaxIndex(1);
                        viewModel.setSelectionCallback(TalmeliaActivity.Step.GUID2);
                        break;
                    case 1:
                        if (listener != null) {
                            listener.hideNextButton();
                            listener.hideActionButton();
                        }
                        viewModel.updateMaxIndex(0);
                        viewModel.setSelectionCallback(TalmeliaActivity.Step.GUID1);
                        break;
                }
            } finally {
                ClickTracer.onPageSelectedExit();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class PageObserver implements Observer<Integer> {
        @Override
        public void onChanged(Integer integer) {
            binding.viewPager.setCurrentItem(integer, true);
        }
    }

    public interface GuideFragmentListener {

        void showActionButton();

        void hideActionButton();

        void hideNextButton();

        void showNextButton();
    }
}
