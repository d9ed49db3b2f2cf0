/*
 * Binds a layout with a title, a subtitle and three amount text views to the superclass's view
 * fields, keeping the root ConstraintLayout from slot 0 in a private field. The public constructor
 * has mapBindings fill six slots using VIEW_IDS, and the private constructor casts each slot and
 * starts the binding as pending. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings is the only method that clears the flag, and it sets no view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AmountsBinding extends CreditCardExpandHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The title id is read from a different R class than the next four ids, and mapBindings
        // matches whatever value it holds against the inflated views.
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(com.ideomobile.DiscountBusiness.R.id.subtitle, 2);
        sparseIntArray.put(com.ideomobile.DiscountBusiness.R.id.nis, 3);
        sparseIntArray.put(com.ideomobile.DiscountBusiness.R.id.usd, 4);
        sparseIntArray.put(com.ideomobile.DiscountBusiness.R.id.eur, 5);
    }

    public AmountsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private AmountsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Arguments follow the superclass's order, not slot order: eur (5), nis (3), subtitle (2),
        // title (1), usd (4). Renumbering VIEW_IDS means updating these indexes as well.
        super(dataBindingComponent, view, 0, (DiscountAmountTextView) objArr[5], (DiscountAmountTextView) objArr[3], (DiscountFontTextView) objArr[2], (DiscountFontTextView) objArr[1], (DiscountAmountTextView) objArr[4]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
