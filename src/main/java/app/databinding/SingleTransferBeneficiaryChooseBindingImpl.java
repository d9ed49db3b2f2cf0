package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds a layout whose root view is also one of the superclass fields, so no separate root field
 * is kept here.
 */
public class SingleTransferBeneficiaryChooseBindingImpl extends SingleTransferBeneficiaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.recyclerView, 1);
        sparseIntArray.put(R.id.noBeneficiaries, 2);
        sparseIntArray.put(R.id.notAuthorizedAfterSearch, 3);
        sparseIntArray.put(R.id.newBeneficiaryLayout, 4);
        // The icon id comes from the firebase R class, while the other ids come from the app's R
        // class. Slot 5 feeds the ImageView argument.
        sparseIntArray.put(com.google.firebase.R.id.icon, 5);
        sparseIntArray.put(R.id.beneficiaryName, 6);
    }

    public SingleTransferBeneficiaryChooseBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size is 7: the root in slot 0 plus six mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEW_IDS));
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

    private SingleTransferBeneficiaryChooseBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Slot 0, the root ConstraintLayout, is handed to the superclass. That is why topPanel is
        // the view whose tag is cleared below.
        super(dataBindingComponent, view, 0, (DiscountFontTextView) objArr[6], (ImageView) objArr[5], (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[4], (DiscountFontTextView) objArr[2], (DiscountFontTextView) objArr[3], (RecyclerView) objArr[1]);
        this.dirtyFlags = -1L;
        // Clearing the root's tag here happens before setRootTag writes the binding's own tag onto
        // the view.
        this.topPanel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
