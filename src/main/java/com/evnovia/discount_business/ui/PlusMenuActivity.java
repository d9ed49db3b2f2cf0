/*
 * Shows the plus-menu screen. It inflates its layout, fades it in and shows the content at once,
 * then sizes its sections after each layout pass. The layout listener splits the usable screen
 * height (below the status bar) between a base area, the top and bottom sections, a watch-later
 * bar and a flexible separator, and only then reveals the menu.
 */
package com.evnovia.discount_business.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.databinding.ActivityPlusMenuBinding;
import app.ui.animation.FadeInAnimation;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.utils.StatusBarHelper;

public class PlusMenuActivity extends ActionBannerTab {
    ActivityPlusMenuBinding plusMenuBinding;



    public void showContentView() {
        plusMenuBinding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // With no cached user profile, the activity is asked to finish.
        if (DiscountApplication.cacheManager.getUserProfile() == null) {
            finish();
        }
        // The binding is inflated and used before super.onCreate. Its views are the ones shown.
        plusMenuBinding = (ActivityPlusMenuBinding) inflateBinding(R.layout.activity_plus_menu);
        // This listener is never removed, so the sizing runs again on every layout pass.
        plusMenuBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener());
        FadeInAnimation.apply(plusMenuBinding.getRoot());


        showContentView();
        super.onCreate(savedInstanceState);
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * All heights are in pixels and are read after layout, when the views have real sizes.
     */
    private class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override public void onGlobalLayout() {
            int screenHeight =getResources().getDisplayMetrics().heightPixels-StatusBarHelper.getStatusBarHeight();
            int topSectionHeight = plusMenuBinding.topSection.getHeight();
            int bottomSectionHeight = plusMenuBinding.bottomSection.getHeight();
            int watchLaterBarHeight = plusMenuBinding.watchLaterBar.getHeight();

            ViewGroup.LayoutParams lp;
            // The base area takes half the usable height minus the bar. For example, 1848 usable
            // and a 100 px bar give 924 - 100 = 824.
            int baseHeight = (screenHeight/2) - watchLaterBarHeight;
            lp = plusMenuBinding.baseLayout.getLayoutParams();
            lp.height = baseHeight;
            // When the two sections already fill the space above the bar, the separator collapses
            // to 0. Otherwise it takes the rest: for example, 1848 - 700 - 600 - 100 = 448.
            if (topSectionHeight + bottomSectionHeight >= (screenHeight - watchLaterBarHeight)) {
                plusMenuBinding.separator.getLayoutParams().height = 0;
            } else {
                int separatorHeight = screenHeight - bottomSectionHeight - topSectionHeight - watchLaterBarHeight;
                plusMenuBinding.separator.setLayoutParams(new LinearLayout.LayoutParams(plusMenuBinding.separator.getWidth(), separatorHeight));
            }

            // The menu stays hidden until the heights above are set.
            plusMenuBinding.menuLayout.setVisibility(View.VISIBLE);
        }
    }
}
