package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class CheckCancellationWizardAmountOfChecksLayoutBindingImpl extends CheckCancellationWizardAmountOfChecksLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picker, 1);
    }

    private long mDirtyFlags = -1L;

    public CheckCancellationWizardAmountOfChecksLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CheckCancellationWizardAmountOfChecksLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );

        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
