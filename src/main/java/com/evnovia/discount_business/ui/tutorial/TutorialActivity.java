/*
 * Runs a swipeable video tutorial in which a mirrored ViewPager holds one TutorialFragment per raw
 * video, with a mirrored tab row linked to it. onCreate wires four buttons (close, next, previous,
 * and a continue/finish label) and then builds the pager and tabs. Each page selection refreshes
 * button visibility, the label text and video playback, and when touch exploration is on it also
 * announces the page. Playback goes through the adapter's position-to-fragment map: selecting a
 * page pauses every playing page and starts the selected one, and a page whose video finishes
 * preparing later calls back through updatePlayback.
 */
package com.evnovia.discount_business.ui.tutorial;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.databinding.TabsBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.HashMap;

import tracing.ClickTracer;

public class TutorialActivity extends ActionBannerTab implements TutorialFragment.TutorialPageListener {

    private TabsBinding binding;

    private TutorialPagerAdapter pagerAdapter;
    /**
     * Recomputed on every onStart from the accessibility and touch-exploration state, and read by
     * every accessibility branch in this class.
     */
    private boolean accessibilityEnabled = false;

    // Raw video resources, one per tutorial page.
    private int[] movieResIds = {
            R.raw.tutorial_video_1,
            R.raw.tutorial_video_2,
            R.raw.tutorial_video_3,
            R.raw.tutorial_video_4,
            R.raw.tutorial_video_5
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);

        // secondIcon moves forward and thirdIcon moves back, and updateNavigationButtons hides one
        // of them on the first and last pages. titleText continues or finishes, and firstIcon
        // closes.
        binding.secondIcon.setOnClickListener(new NextClickListener());
        binding.thirdIcon.setOnClickListener(new PreviousClickListener());
        binding.titleText.setOnClickListener(new ContinueClickListener());
        binding.firstIcon.setOnClickListener(new CloseClickListener());

        // The pager gets its adapter first, because setupWithViewPager builds the tabs from that
        // adapter.
        setupViewPager();
        setupTabLayout();

        adjustForScreenSize();
    }

    /**
     *
     * Adds top padding on screens with a diagonal above five inches.
     *
     **/
    private void adjustForScreenSize() {

        // The same integer is used as raw pixels for the pager's top padding and for the label's
        // bottom margin.
        int topMargin = getResources().getInteger(R.integer.tutorial_big_screen_padding);

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int w = dm.widthPixels;
        int h = dm.heightPixels;

        int densityDpi = dm.densityDpi;

        // Dividing pixels by dpi gives inches. For example, 1080x1920 at 480 dpi gives 2.25 by 4.0
        // inches, a diagonal of about 4.59, so nothing changes. 1440x2560 at 480 dpi gives 3.0 by
        // 5.33, about 6.12, so the padding is applied.
        double screenWidthInches = (double) w / densityDpi;
        double screenHeightInches = (double) h / densityDpi;

        double screenDiameterInches = Math.sqrt(Math.pow(screenWidthInches, 2) + Math.pow(screenHeightInches, 2));

        if(screenDiameterInches > 5){

            binding.viewPager.setPadding(0, topMargin, 0, 0);

            ((ViewGroup.MarginLayoutParams) binding.titleText.getLayoutParams()).bottomMargin = topMargin;

        }

    }

    /**
     *
     * Initialize pager.
     *
     **/
    private void setupViewPager() {

        pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), movieResIds, this);
        binding.viewPager.setAdapter(pagerAdapter);

        // Mirroring the pager reverses the swipe direction so pages run right to left.
        // TutorialFragment rotates each page's root back, so the content itself is not mirrored.
        binding.viewPager.setRotationY(180);

        // The first page gets no selection callback, so onStart sets up the buttons for the
        // pager's current page directly.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position){

                ClickTracer.onPageSelectedEnter(position);
                try {

                    // With accessibility on, the button update can move focus and the announcement
                    // comes last.
                    updateNavigationButtons(position);

                    updateButtonLabel(position);

                    // Manage video playback.
                    updateVideoPlayback(position);

                    // Announce page title for accessibility users.
                    if (accessibilityEnabled)
                        announcePage(position);

                } finally {
                    ClickTracer.onPageSelectedExit();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) { }

        });

    }

    private void announcePage(int position) {

        // The map only holds pages the adapter has already created, so positions with no fragment
        // yet are skipped without an announcement.
        if (pagerAdapter.getFragmentMap().size() > 0 && pagerAdapter.getFragmentMap().get(position) != null)
            binding.viewPager.announceForAccessibility(pagerAdapter.getFragmentMap().get(position).getAnnouncementText());

    }

    private void updateVideoPlayback(int position) {

        HashMap<Integer, TutorialFragment> fragmentMap = pagerAdapter.getFragmentMap();

        // Only pages that report playing are paused, and positions with no fragment are skipped.
        for (int i=0; i < pagerAdapter.getCount(); i++) {
            if(fragmentMap.size() > 0 && fragmentMap.get(i) != null && fragmentMap.get(i).isPlaying()) {
                fragmentMap.get(i).pause();
            }
        }

        TutorialFragment fragment = fragmentMap.get(position);
        // If the selected page's player is not prepared yet, play() does nothing. The page starts
        // itself once prepared and calls updatePlayback, which re-checks the current page.
        if (fragmentMap.size() > 0 && fragment != null) {
            fragment.play();
        }

    }

    private void updateButtonLabel(int position) {

        // With five videos, positions 0 to 3 show the continue text and position 4 shows the
        // finish text.
        if (position < pagerAdapter.getCount() - 1) {
            binding.titleText.setText(R.string.button_text_continue);
        } else {
            binding.titleText.setText(R.string.button_text_finish);
        }

        // The content description is copied from the new text so a screen reader speaks the
        // current label.
        binding.titleText.setContentDescription(binding.titleText.getText());

    }

    private void updateNavigationButtons(int position) {

        int lastPosition = pagerAdapter.getCount() - 1;

        // With a single page, position 0 is also the last, and this first branch wins, leaving the
        // forward button visible.
        if (position == 0) {

            // Each end branch hides one button and shows the other, so a jump straight between
            // the ends leaves the right buttons visible.
            binding.thirdIcon.setVisibility(View.INVISIBLE);
            binding.secondIcon.setVisibility(View.VISIBLE);
            if(accessibilityEnabled) AccessibilityHelper.setAccessibilityTraversal(binding.secondIcon, R.id.tutorial_button, View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        } else if (position == lastPosition) {

            binding.secondIcon.setVisibility(View.INVISIBLE);
            binding.thirdIcon.setVisibility(View.VISIBLE);
            // On the last page, screen-reader focus moves to the finish label.
            if(accessibilityEnabled) binding.titleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);

        } else {

            binding.secondIcon.setVisibility(View.VISIBLE);
            binding.thirdIcon.setVisibility(View.VISIBLE);
            if(accessibilityEnabled) AccessibilityHelper.setAccessibilityTraversal(binding.secondIcon, R.id.tutorial_close_button, View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        }

    }

    /**
     * initialize tab layout and sync it with view pager.
     **/
    private void setupTabLayout() {

        // Tabs are created from the pager's adapter, one per page. Mirroring the tab row keeps it
        // in the same order as the mirrored pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setRotationY(180);

        // Posting delays the loop until the tab views exist. Child 0 of the tab layout is the
        // strip that holds one view per tab.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {

                ViewGroup tabStrip = (ViewGroup)binding.tabLayout.getChildAt(0);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);

                    // set margins
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(R.dimen.tutorial_tab_leftRightMargin);
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = getResources().getDimensionPixelSize(R.dimen.tutorial_tab_leftRightMargin);

                    // If accessibility is enabled, hide the tabs from accessibility services.
                    if(accessibilityEnabled) tabView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                }

            }
        });

    }

    /**
     * Called by a tutorial page once its video is prepared.
     **/
    @Override public void updatePlayback(int position) {

        // play only if the pager is showing this position, otherwise pause
        if (binding.viewPager.getCurrentItem() != position) {
            // This call comes from the page itself after its video prepares, which may be after
            // the user has swiped away. The page has already started itself, so it is paused
            // unless it is still the current item.
            pagerAdapter.getFragmentMap().get(position).pause();
        } else {
            pagerAdapter.getFragmentMap().get(position).play();
        }

    }

    private class PreviousClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The try/finally pairs each ClickTracer enter with an exit even if the handler
            // throws, and every listener below follows the same pattern.
            ClickTracer.onClickEnter(view);
            try {
                if (binding.viewPager.getCurrentItem() > 0)
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Below the last index this advances one page, for example from 2 to 3 out of
                // five. On the last page it closes the activity.
                if (binding.viewPager.getCurrentItem() < pagerAdapter.getCount() - 1)
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                else
                    finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (binding.viewPager.getCurrentItem() < pagerAdapter.getCount())
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Sets the buttons and label for the page the pager is showing on every start.
     */
    @Override protected void onStart() {

        super.onStart();

        // These run before accessibilityEnabled is recomputed below, so their accessibility
        // branches use the previous start's value, which is false the first time.
        updateNavigationButtons(binding.viewPager.getCurrentItem());
        updateButtonLabel(binding.viewPager.getCurrentItem());

        // If accessibility is enabled, focus on first button automatically
        accessibilityEnabled = AccessibilityHelper.isAccessibilityEnabled(this) && AccessibilityHelper.isTouchExplorationEnabled();
        if(accessibilityEnabled) {
            // The focus request is posted so it runs after the current start work has finished.
            binding.firstIcon.post(new Runnable() {
                @Override public void run() {
                    binding.firstIcon.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });
        }

    }

}
