/*
 * Wraps an inflated date-range chooser card with a fixed binding: one tree walk fills thirteen
 * slots, and the id'd views are handed to FourTextCardBinding as typed fields. Unlike the other
 * bindings here, the root view is passed up as the superclass field rightLayout instead of being
 * kept in a private field. No variables are bound. The dirty flag set by invalidateAll and cleared
 * by executeBindings therefore only records whether a rebind pass is still queued.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;

public class DateChooseBinding extends FourTextCardBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are layout ids and values are slot indexes in the bindings array. Slot 0 is
        // reserved for the root, so the ids use 1 through 12. A second put with the same id would
        // replace the earlier index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.by_date, 1);
        sViewsWithIds.put(R.id.left_arrow_date, 2);
        sViewsWithIds.put(R.id.DateChooseView, 3);
        sViewsWithIds.put(R.id.greyLineSeperator1, 4);
        sViewsWithIds.put(R.id.dateType, 5);
        sViewsWithIds.put(R.id.fromDateView, 6);
        sViewsWithIds.put(R.id.from_date, 7);
        sViewsWithIds.put(R.id.dateChooseFrom, 8);
        sViewsWithIds.put(R.id.grayLineSeperator, 9);
        sViewsWithIds.put(R.id.toDateView, 10);
        sViewsWithIds.put(R.id.to_date, 11);
        sViewsWithIds.put(R.id.dateChooseTo, 12);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public DateChooseBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 13 is the twelve ids plus the root slot, and it must exceed the largest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DateChooseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observable fields to watch, which is none. Each argument
        // is read from the slot its id was given. For example, R.id.by_date maps to 1, so
        // bindings[1] is cast to DiscountFontTextView. A cast that disagrees with the view's real
        // class throws ClassCastException here.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
        // The root (slot 0, now rightLayout) has its plain tag cleared. setRootTag then stores
        // this binding on the root so it can be found from the view later.
        this.rightLayout.setTag(null);
        setRootTag(root);
        // Narrows the initial all-bits flag to 0x1L and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the instance lock so that a hasPendingBindings call on
                // another thread sees it. requestRebind runs only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flag. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
