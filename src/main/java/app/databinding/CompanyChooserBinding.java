/*
 * Binds a chooser dialog layout made of a container, a title, two image views, a list, a button
 * row, a continue text view and an error text view. The views are all found by id into a nine-slot
 * array. The private constructor passes every slot to the superclass, so this class keeps no root
 * field of its own. No expressions are bound, so each pass only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CompanyChooserBinding extends CompanyChooserDialogBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The eight ids fill slots 1 to 8, and slot 0 holds the root, giving the array size of 9
        // used in mapBindings.
        sViewsWithIds.put(R.id.company_chooser_popup_container, 1);
        sViewsWithIds.put(R.id.company_chooser_popup_title, 2);
        sViewsWithIds.put(R.id.company_chooser_Top_scroll, 3);
        sViewsWithIds.put(R.id.company_chooser_recyclerView, 4);
        sViewsWithIds.put(R.id.company_chooser_bottom_scroll, 5);
        sViewsWithIds.put(R.id.company_chooser_buttons_layout, 6);
        sViewsWithIds.put(R.id.company_chooser_continue_button, 7);
        sViewsWithIds.put(R.id.company_chooser_error, 8);
    }

    /**
     * All bits are set at first, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public CompanyChooserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock that invalidateAll also takes, so a concurrent invalidation
            // is either seen before the clear or sets the flag again after it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending, and requestRebind schedules the pass
            // that resets it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CompanyChooserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes to the superclass with the other eight slots. Their order
        // follows the superclass parameters, for example slot 5 second and slot 3 last.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.ImageView) bindings[3]
        );
        // Clears the mapping tag on headerLayout, tags root with this binding, and then forces the
        // first pass.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
