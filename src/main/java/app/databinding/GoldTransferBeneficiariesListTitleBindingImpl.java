package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class GoldTransferBeneficiariesListTitleBindingImpl extends GoldTransferBeneficiariesListTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // This R is the Firebase one; the id resolves only if that class exposes a title id
        // matching the layout's view.
        sViewsWithIds.put(R.id.title, 1);
    }

    public GoldTransferBeneficiariesListTitleBindingImpl(DataBindingComponent component, View root) {
        // Two slots: root at 0 and title at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private GoldTransferBeneficiariesListTitleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (DiscountFontTextView) bindings[1]);
        // The root is kept here since the superclass constructor only takes the title view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit; requestRebind below schedules the pass outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
