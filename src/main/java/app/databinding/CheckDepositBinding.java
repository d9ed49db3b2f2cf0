/*
 * Ties the check-deposit form layout to the twelve view fields of CheckDepositFormBinding.
 * mapBindings fills thirteen slots from the inflated tree: slot 0 gets the root ConstraintLayout
 * and slots 1 to 12 get the views in sViewsWithIds. The private constructor casts each slot to the
 * type the parent expects. Slots 5 to 8 are CheckDepositManualFieldView and are passed in the
 * order 5, 7, 6, 8. A single dirty flag is set by invalidateAll, reported by hasPendingBindings
 * and cleared by executeBindings without touching the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CheckDepositBinding extends CheckDepositFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number is used once, and the highest, 12, sets the array size of 13 passed to
        // mapBindings below.
        sViewsWithIds.put(R.id.exit, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.info_icon, 4);
        sViewsWithIds.put(R.id.acc_num, 5);
        sViewsWithIds.put(R.id.branch, 6);
        sViewsWithIds.put(R.id.bank, 7);
        sViewsWithIds.put(R.id.cheque_num, 8);
        sViewsWithIds.put(R.id.check_image, 9);
        sViewsWithIds.put(R.id.buttonsLayout, 10);
        sViewsWithIds.put(R.id.confirm, 11);
        sViewsWithIds.put(R.id.cancel, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public CheckDepositBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CheckDepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: bindings[5] comes first and
        // bindings[2] last. Adding a view therefore means updating both the slot table and this
        // argument list.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.wizards.check_deposit.CheckDepositManualFieldView) bindings[5]
            , (com.evnovia.discount_business.ui.wizards.check_deposit.CheckDepositManualFieldView) bindings[7]
            , (com.evnovia.discount_business.ui.wizards.check_deposit.CheckDepositManualFieldView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.evnovia.discount_business.ui.wizards.check_deposit.CheckDepositManualFieldView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag set and a rebind requested, so a rebind is queued right after
        // inflation.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
