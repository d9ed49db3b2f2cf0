/*
 * Inflates a summary content layout and, on request, hides the zero-valued amount rows in its
 * header.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DeclaresActionsSummeryBugContentBinding;

public class DeclaresActionsActivitySummeryBugContentView extends ConstraintLayout {

    private Context context;
    public DeclaresActionsSummeryBugContentBinding binding;


    public DeclaresActionsActivitySummeryBugContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DeclaresActionsSummeryBugContentBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Walks only the direct children of headerLayout. An AmountInputView whose isZero returns true
     * becomes GONE. Other view types are left alone, and the method never makes a row visible
     * again, so call it after the amounts are filled in.
     */
    public void hideInvalidChildren() {
        int totalChildCount = binding.headerLayout.getChildCount();
        for (int i = 0; i < totalChildCount; i++) {
            View childViewAt = binding.headerLayout.getChildAt(i);
            if (childViewAt instanceof AmountInputView) {
                AmountInputView childRegionView = (AmountInputView) childViewAt;
                if (childRegionView.isZero()) {
                    childRegionView.setVisibility(GONE);
                }
            }

        }
    }
}
