/*
 * Binds a checkbox row layout to GreenCheckboxItemBinding with no data variables: two ids map to
 * slots 1 and 2, the root LinearLayout takes slot 0, and the private constructor passes all three
 * to the base class. The dirty flag goes from all bits set to 0x1 in the constructor and to zero
 * once executeBindings runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckboxBindingImpl extends GreenCheckboxItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // checkbox_text takes slot 1 and is cast to the text view; checkbox_icon takes slot 2,
        // cast to ImageView.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.checkbox_text, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.checkbox_icon, 2);
    }
    private long dirtyFlags = -1L;

    public CheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        // Clears the tag on the slot 0 view once mapBindings has read it.
        this.container.setTag(null);
        setRootTag(root);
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
            // Any nonzero value, including the initial -1, counts as pending.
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
