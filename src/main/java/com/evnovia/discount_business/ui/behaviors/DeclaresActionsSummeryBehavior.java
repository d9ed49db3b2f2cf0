package com.evnovia.discount_business.ui.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DeclaresActionsSummeryCardView;
import com.evnovia.discount_business.utils.StatusBarHelper;

/**
 * Shrinks the summary card as the app bar collapses, keeping its height between the first measured
 * height and the space left above the gradient background.
 */
public class DeclaresActionsSummeryBehavior extends CoordinatorLayout.Behavior<DeclaresActionsSummeryCardView> {

    private Context context;
    private int headerOffset;
    private int expandedHeight;

    public DeclaresActionsSummeryBehavior(){}

    public DeclaresActionsSummeryBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Both values are captured once, on the first dependency change, and then kept as the
     * reference for the expanded state. A real measurement of 0 is taken again on the next pass.
     */
    private void captureInitialSizes(View card, View appBar) {
        if (headerOffset == 0) {
            headerOffset = (int) appBar.getY()+ StatusBarHelper.getStatusBarHeight();
        }

        if (expandedHeight == 0) { // get it and do not change it anymore
            expandedHeight = card.getHeight();
        }
    }
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, DeclaresActionsSummeryCardView child, View dependency) {
        // Only the view with id appBar drives this behavior.
        return dependency.getId() == R.id.appBar;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, DeclaresActionsSummeryCardView child, View dependency) {
        captureInitialSizes(child, dependency);
        AppBarLayout appBarLayout = (AppBarLayout) dependency;
        View backgroundView = parent.findViewById(R.id.worldGradientView);
        // Collapse progress of the app bar, shifted back a little and capped at 1
        float progress = (headerOffset - dependency.getY()) / appBarLayout.getTotalScrollRange();
        // Clamps the start of the range at 0 so the card never grows past its expanded height.
        progress = Math.max(0, progress);   // Sometimes is negative
        // After the 0.15 shift progress is clamped at 0 again, so it stays between 0 and 1. For
        // example, with a scroll range of 200 and the app bar moved up 100, progress is
        // 0.5 - 0.15 = 0.35.
        progress = (float) Math.max(0, Math.min(progress - 0.15, 1.0));

        // This is the collapsed target: the height of the background view minus the card's top
        // offset, plus the card's bottom padding.
        int smallHeight = (int) (backgroundView.getHeight() - child.getY()+child.getPaddingBottom());
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Interpolates linearly between the two heights. For example, expanded 400, small 200 and
        // progress 0.35 give 400 - 200 * 0.35 = 330.
        layoutParams.height = (int) (expandedHeight - (expandedHeight - smallHeight) * progress);
        child.setLayoutParams(layoutParams);
        child.animateCollapse(progress);
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
