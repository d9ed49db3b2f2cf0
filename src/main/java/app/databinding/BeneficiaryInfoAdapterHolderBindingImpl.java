package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class BeneficiaryInfoAdapterHolderBindingImpl extends BeneficiaryInfoAdapterHolderBinding  {

    /**
     * No included layouts; only the id below is mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Uses the id from the com.google.firebase R class imported above; it must resolve to the
        // same view id as the layout's title.
        sViewsWithIds.put(R.id.title, 1);
    }

    public BeneficiaryInfoAdapterHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 2 covers the root at index 0 and the title at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BeneficiaryInfoAdapterHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the root ConstraintLayout from bindings[0] as holderLayout, which the
        // next line dereferences.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag so it is not read as a binding tag.
        this.holderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound from variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
