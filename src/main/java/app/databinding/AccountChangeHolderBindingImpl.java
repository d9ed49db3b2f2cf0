package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AccountChangeHolderBindingImpl extends AccountChangeHolderBinding  {

    /**
     * No included layouts; only the seven ids below are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.account_layout, 1);
        sViewsWithIds.put(R.id.allAccounts, 2);
        sViewsWithIds.put(R.id.name_and_default_icon_layout, 3);
        // The ids Name and AccountNumber are capitalised as they stand and must match the layout
        // exactly.
        sViewsWithIds.put(R.id.Name, 4);
        sViewsWithIds.put(R.id.default_account_icon, 5);
        sViewsWithIds.put(R.id.AccountNumber, 6);
        sViewsWithIds.put(R.id.checkBox, 7);
    }
    private final ConstraintLayout rootLayout;

    public AccountChangeHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 8 covers the root plus indices 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountChangeHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the superclass: AccountNumber at 6, Name at 4, account_layout at 1,
        // allAccounts at 2, checkBox at 7, default icon at 5, then the name row at 3.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[6]
            , (DiscountFontTextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (DiscountFontTextView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Cleared so the root's tag is not read as a binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used since nothing is bound from variables.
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
            // No expressions, so executing only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
