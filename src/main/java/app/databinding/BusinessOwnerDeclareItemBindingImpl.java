package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for an account row with number, name and branch text views and a bottom line. It has no
 * bound variables.
 */
public class BusinessOwnerDeclareItemBindingImpl extends BusinessOwnerDeclareItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers for views that have ids. Slot 0 is the root, and slots match the indexes
        // read in the private constructor.
        sViewsWithIds.put(R.id.account_number, 1);
        sViewsWithIds.put(R.id.account_name, 2);
        sViewsWithIds.put(R.id.branch_name, 3);
        sViewsWithIds.put(R.id.bottom_line, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public BusinessOwnerDeclareItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped ids. Adding a view to the map without raising
        // this count overflows the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusinessOwnerDeclareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, so name comes from slot 2 before number from slot
        // 1. Swapping them still compiles, because both are the same view type.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag is only needed while views are being mapped, so it is cleared once that
        // is done.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Ensures one rebind is requested after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables to track.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to copy into views, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
