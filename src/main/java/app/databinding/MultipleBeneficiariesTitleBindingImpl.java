package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class MultipleBeneficiariesTitleBindingImpl extends MultipleBeneficiariesTitleBinding {
    private static final IncludedLayouts sIncludes;
    private long mDirtyFlags;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public MultipleBeneficiariesTitleBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root) {
        // The count 2 is the root plus title at slot 1; the root also goes to the superclass as
        // rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, MultipleBeneficiariesTitleBindingImpl.sIncludes, MultipleBeneficiariesTitleBindingImpl.sViewsWithIds));
    }

    private MultipleBeneficiariesTitleBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the root element of the layout must be one.
        super(bindingComponent, root, 0, (DiscountFontTextView)bindings[1], (ConstraintLayout)bindings[0]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 1);
    }
}
