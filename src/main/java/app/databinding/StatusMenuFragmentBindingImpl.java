/*
 * Binds a layout whose RelativeLayout root holds a status button container, its text and a
 * notifications image, which mapBindings places in four slots. The private constructor passes the
 * image (3), container (1) and text (2) to the superclass in that order and keeps the root for
 * itself. No data flows through executeBindings; it only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class StatusMenuFragmentBindingImpl extends SimpleRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.statusButton, 1);
        sparseIntArray.put(R.id.statusButtonText, 2);
        sparseIntArray.put(R.id.notificationsImage, 3);
    }

    public StatusMenuFragmentBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: slot 0 for the root plus the three ids in VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reading under the same lock that invalidateAll and executeBindings hold keeps this check
        // consistent with writes made on other threads.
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

    private StatusMenuFragmentBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[3], (LinearLayout) objArr[1], (DiscountFontTextView) objArr[2]);
        // Setting all bits and then calling invalidateAll leaves dirtyFlags at 1 with a rebind
        // requested, so hasPendingBindings is true until executeBindings runs.
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
