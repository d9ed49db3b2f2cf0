/*
 * Looks up a root constraint layout and four views inside it, passes the views to the parent
 * binding's fields, and keeps one dirty flag that says whether a rebind is pending. The
 * constructor maps the tree, tags the root with this binding and requests the first rebind;
 * executeBindings binds no values and only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AccountSelectItemBinding
        extends app.databinding.DeclarationsAccountChangeHolderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.allAccounts, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.name, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.accountNumber, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.checkBox, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountSelectItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 5 is slot 0 for the root plus the four ids mapped above, which fill slots 1 to
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountSelectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: accountNumber from slot 3
        // goes first and checkBox from slot 4 goes third, and a view whose type does not match its
        // cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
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
