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
 * Binding for a list screen: a RecyclerView plus an empty-state group with an icon and a message.
 */
public class BranchSelectionBindingImpl extends BranchSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the order of these puts; slot 0 is the root, so mapBindings is given
        // 5.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.noBranches, 2);
        // This id comes from a different R class than the others; the slot number is what links it
        // to its cast.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 3);
        sViewsWithIds.put(R.id.textNoBranches, 4);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Non-zero until the first pass, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1;

    public BranchSelectionBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BranchSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in its own order, not slot order: icon, empty group, list,
        // then message.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (DiscountFontTextView) bindings[4]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clearing the tag keeps the root from being treated as an untagged bound view later.
        this.mRootView.setTag(null);
        setRootTag(root);

// rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit is enough because no variables are declared.
            mDirtyFlags = 1;
        }
        // Runs outside the synchronized block so the rebind request does not hold this object's
        // lock.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
}
