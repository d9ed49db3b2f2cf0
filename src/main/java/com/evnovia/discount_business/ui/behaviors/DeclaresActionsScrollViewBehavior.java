/*
 * Keeps the child pinned just below the view whose id is summeryView: CoordinatorLayout calls
 * onDependentViewChanged whenever that view moves or resizes, and the child's Y is set to its
 * bottom edge.
 */
package com.evnovia.discount_business.ui.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ideomobile.DiscountBusiness.R;

public class DeclaresActionsScrollViewBehavior extends CoordinatorLayout.Behavior {

    public DeclaresActionsScrollViewBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout attribute.
     */
    public DeclaresActionsScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.summeryView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int bottomOfHeader = dependency.getBottom();
        child.setY(bottomOfHeader);
        return false;
    }
}
