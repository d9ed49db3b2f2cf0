/*
 * Binds a title text view and a button under a root constraint layout to the parent binding's
 * fields, tags the root with this binding and keeps a single dirty flag that executeBindings
 * clears without binding any values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TitleActionBinding
        extends app.databinding.ButtonTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.title_action, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.details, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleActionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is the root slot plus title_action in slot 1 and details in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // details from slot 2 must be a font button and is passed first; title_action from slot 1
        // is a font text view and goes second. Changing either view's type in the layout throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // True from construction until the first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
