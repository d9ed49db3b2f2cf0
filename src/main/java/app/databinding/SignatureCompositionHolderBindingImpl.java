package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Card binding with a title, a RecyclerView and a select card; the root is kept in a private field
 * instead of being passed to the superclass.
 */
public class SignatureCompositionHolderBindingImpl extends SignatureCompositionHolderBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.compositionName, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.select, 3);
    }

    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public SignatureCompositionHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 and three ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SignatureCompositionHolderBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (DiscountFontTextView) bindings[1]
                , (RecyclerView) bindings[2]
                , (CardView) bindings[3]
        );
        // Slot 0 is always the root view from mapBindings, so the cast must match the layout's
        // top-level type.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
