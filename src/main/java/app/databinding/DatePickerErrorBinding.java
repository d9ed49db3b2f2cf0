/*
 * Binds a date-picker layout that has an error row: one mapping pass finds the root and four
 * id-tagged views and passes all five to the superclass. No expressions are bound, so the dirty
 * flag only records whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

@SuppressWarnings("unchecked")
public class DatePickerErrorBinding extends DatePickerDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    private  long mDirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorMessageLayout, 1);
        sViewsWithIds.put(R.id.errorIcon, 2);
        sViewsWithIds.put(R.id.errorMsgTextView, 3);
        sViewsWithIds.put(R.id.datePicker, 4);
    }

    public DatePickerErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 5 is the highest slot, 4, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private DatePickerErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed to the superclass cast as a LinearLayout, so the layout's
        // root must be one or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // buttonsLayout is inherited and must already be non-null after the super call, or this
        // line throws.
        this.buttonsLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view properties are written.
            mDirtyFlags = 0;
        }
    }
}
