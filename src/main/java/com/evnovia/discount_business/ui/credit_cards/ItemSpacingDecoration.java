/*
 * Gives a RecyclerView extra space below its last item only: for each child view, getItemOffsets
 * compares the view's adapter position with the adapter's item count and sets just the bottom
 * offset.
 */
package com.evnovia.discount_business.ui.credit_cards;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds bottom spacing below the last item only.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int bottomSpacing;

    public ItemSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // With 5 items, only position 4 equals itemCount - 1 and gets bottomSpacing; positions 0
        // to 3 get a bottom offset of 0.
        if (position == itemCount - 1) {
            outRect.bottom = bottomSpacing;
        } else {
            outRect.bottom = 0;
        }
    }
}
