/*
 * Maps the company accounts layout's views to typed fields of its parent binding. mapBindings
 * fills a 15-slot array from the root and the fourteen ids below. The private constructor casts
 * each slot and passes the views to super. No variables or expressions are bound, so the
 * dirty-flag methods only track a pending rebind, which invalidateAll sets at the end of
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class CompanyAccountsBinding extends AccountChangeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order of these puts; slot 0 is kept for the root, so mainLayout,
        // the first id, takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.CompanyFrame, 2);
        sViewsWithIds.put(R.id.CompanyName, 3);
        sViewsWithIds.put(R.id.leftArrow, 4);
        sViewsWithIds.put(R.id.rightArrow, 5);
        sViewsWithIds.put(R.id.chooseAll, 6);
        sViewsWithIds.put(R.id.grayLineSeperator, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.grayLine2, 9);
        sViewsWithIds.put(R.id.change_default_account_btn, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.buttonsLayout, 12);
        sViewsWithIds.put(R.id.secondButton, 13);
        sViewsWithIds.put(R.id.firstButton, 14);
    }

    /**
     * All bits set at first, so a new binding reports pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CompanyAccountsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = fourteen id-mapped views + the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with invalidateAll's write, so a flag set during a
            // rebind is never half seen.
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
        // Any nonzero value, either -1 from creation or 1 from invalidateAll, counts as pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CompanyAccountsBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Views are passed in the parent constructor's parameter order: slot 2 (CompanyFrame)
        // comes first and slot 0 (the root ConstraintLayout) comes third. A cast that does not
        // match the view's type fails at construction with ClassCastException.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14],
                (android.view.View) bindings[9],
                (android.view.View) bindings[7],
                (android.widget.ImageButton) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (android.widget.ImageButton) bindings[5],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        );

        // accountLayout is a parent field set by the super call; its tag is cleared before this
        // binding is stored on the root.
        this.accountLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
