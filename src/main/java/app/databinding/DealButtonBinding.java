/*
 * Binds a layout whose root is a RelativeLayout holding a shadow container and its button text,
 * taken from slots 1 and 2 and passed to the superclass; the root from slot 0 stays in a private
 * field. There are no variables, so dirtyFlags is the whole binding state: the constructor and
 * invalidateAll set it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DealButtonBinding extends CreditCardsNabatDealButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    /**
     * Used only to clear its tag during construction; no other method reads it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.dealButton, 1);
        sparseIntArray.put(R.id.dealButtonText, 2);
    }

    public DealButtonBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEW_IDS));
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
        // requestRebind schedules executeBindings, which here resets the flag so that
        // hasPendingBindings turns false.
        requestRebind();
    }

    private DealButtonBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(dataBindingComponent, view, 0, (ShadowWithRadiusLayout) objArr[1], (DiscountFontTextView) objArr[2]);
        // -1 marks every bit dirty until invalidateAll overwrites it with 1 at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        // Clearing the root tag first, then calling setRootTag, leaves the view tagged with this
        // binding instead of the tag set at inflation.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
