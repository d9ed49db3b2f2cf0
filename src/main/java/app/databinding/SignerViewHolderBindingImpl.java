package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a row with an icon and a text view under a ConstraintLayout root.
 */
public class SignerViewHolderBindingImpl extends SignerViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Both ids come from the imported firebase R class, not the app's R class.
        sViewsWithIds.put(R.id.icon, 1);
        // Two tracked views plus root slot 0 give the size 3 passed to mapBindings.
        sViewsWithIds.put(R.id.text, 2);
    }

    public SignerViewHolderBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SignerViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the argument order matches slot order: icon, then text.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (DiscountFontTextView) bindings[2]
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
            // A single dirty bit is enough since there are no variables.
            mDirtyFlags = 1;
        }
        // Outside the lock so the rebind request does not hold this object's monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
