/*
 * Binds the deposit statement status layout: a canceled badge plus a status bar with top, middle
 * and bottom markers, each with a text view and a number view. The constructor fills fifteen slots
 * in one tree walk. It passes fourteen id'd views to QuadeDexStatusBarBinding and keeps the root
 * ConstraintLayout itself in mboundView0. With no bound variables, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty flag under the
 * instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;

public class DepositStatusBinding extends QuadeDexStatusBarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot so that mapBindings can place the view it finds with that id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 through 14, and slot 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deposit_statement_details_canceled_bauble_container, 1);
        sViewsWithIds.put(R.id.deposit_statement_details_canceled_bauble, 2);
        sViewsWithIds.put(R.id.deposit_statement_details_canceled_bauble_text, 3);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_container, 4);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar, 5);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_top_bauble, 6);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_top_bauble_text, 7);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_top_bauble_num, 8);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_mid_bauble, 9);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_mid_bauble_text, 10);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_mid_bauble_num, 11);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_bottom_bauble, 12);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_bottom_bauble_text, 13);
        sViewsWithIds.put(R.id.deposit_statement_details_status_bar_bottom_bauble_num, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DepositStatusBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 15 is fourteen ids plus the root. The count must be larger than every index in
        // sViewsWithIds, or mapBindings has no slot for the highest ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DepositStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot numbers. The mid marker
        // image from slot 9 comes first, and the canceled badge container from slot 1 comes
        // second. Swapping two same-typed arguments compiles but binds the wrong views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
        );
        // The root is not one of the superclass fields, so this class keeps its own reference to
        // slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L, so hasPendingBindings is already true before this call. This
        // call sets it to 0x1L and queues the pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there are no variables needing bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all bits at once. This is the only place the flag returns to zero.
            mDirtyFlags = 0L;
        }
    }
}
