/*
 * Binds an expandable detail layout to FullScreenBannerDetailBinding without data variables. Three
 * ids fill slots 1 to 3, the private constructor hands them to the base class in the order text,
 * lessDetail, lessDetailLayout, and keeps the root ConstraintLayout from slot 0 in its own field.
 * A dirty flag is set on construction, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExpandableDetailBindingImpl extends FullScreenBannerDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.detailText, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.lessDetailLayout, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.lessDetail, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout detailRoot;
    private long dirtyFlags = -1L;

    public ExpandableDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root and 1 to 3 for detailText, lessDetailLayout and lessDetail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpandableDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (lessDetail) is passed before slot 2 (lessDetailLayout) to match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root is kept here rather than in the base class, which receives only the three inner
        // views.
        this.detailRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.detailRoot.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit and asks for a rebind; executeBindings later clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
