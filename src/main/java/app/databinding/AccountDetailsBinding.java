/*
 * Binds a layout of four title/value rows (account, branch, bank, number) to view references, with
 * no variables to bind. The public constructor walks the root once through mapBindings, which
 * fills an array of views by slot. The private constructor passes those views to the superclass in
 * the order it expects. Rebind state is kept in mDirtyFlags and is read and written only under
 * this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AccountDetailsBinding extends CardSectionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Starts at -1 so every bit is set and a fresh binding reports pending work until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.account_layout, 1);
        sViewsWithIds.put(R.id.acc_title, 2);
        sViewsWithIds.put(R.id.acc_value, 3);
        sViewsWithIds.put(R.id.branch_layout, 4);
        sViewsWithIds.put(R.id.branch_title, 5);
        sViewsWithIds.put(R.id.branch_value, 6);
        sViewsWithIds.put(R.id.bank_layout, 7);
        sViewsWithIds.put(R.id.bank_title, 8);
        sViewsWithIds.put(R.id.bank_value, 9);
        sViewsWithIds.put(R.id.number_layout, 10);
        sViewsWithIds.put(R.id.number_title, 11);
        sViewsWithIds.put(R.id.number_value, 12);
    }

    public AccountDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 13 is the array size: slot 0 for the root plus the twelve ids from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot but passed in superclass order, so acc_title (slot 2) goes first
        // and account_layout (slot 1) third; reordering the casts moves views into the wrong
        // fields.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (DiscountFontTextView) bindings[8]
                , (DiscountFontTextView) bindings[9]
                , (ConstraintLayout) bindings[4]
                , (DiscountFontTextView) bindings[5]
                , (DiscountFontTextView) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (DiscountFontTextView) bindings[11]
                , (DiscountFontTextView) bindings[12]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings has read, before setRootTag attaches this
        // binding to the root view.
        this.mRootView.setTag(null);
        setRootTag(root);

// rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
