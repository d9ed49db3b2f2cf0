/*
 * Takes the views of an inflated layout, hands ten of them to the ListItemBinding3 parent and
 * keeps the root in its own field. Construction always ends in invalidateAll. Because the layout
 * has no binding expressions, a rebind only clears mDirtyFlags. Every read and write of that flag
 * inside the methods holds this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class BankNotesCountItemBinding extends ListItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 of the bindings array is the root, which has no id here, so the ten ids take slots 1
     * to 10 and mapBindings is asked for 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainContentView, 1);
        sViewsWithIds.put(R.id.paperImage, 2);
        sViewsWithIds.put(R.id.bankNotesAmountView, 3);
        sViewsWithIds.put(R.id.timesSymbol, 4);
        sViewsWithIds.put(R.id.numberOfBankNotes, 5);
        sViewsWithIds.put(R.id.totalAmountView, 6);
        sViewsWithIds.put(R.id.errorIcon, 7);
        sViewsWithIds.put(R.id.totalAmount, 8);
        sViewsWithIds.put(R.id.totalAmountTitle, 9);
        sViewsWithIds.put(R.id.emptyLine, 10);
    }
    private final FrameLayout mRootLayout;
    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public BankNotesCountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BankNotesCountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first
        // view passed is bindings[3], the view registered under R.id.bankNotesAmountView. Changing
        // a slot number in the static block without changing the matching index here hands the
        // parent the wrong view or fails on the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    // Invalidate all binding expressions that needs invalidation.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No binding expressions in this layout; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Once this is zero, hasPendingBindings returns false until invalidateAll sets the
                // flag again.
                mDirtyFlags = 0x0L;
        }
    }
}
