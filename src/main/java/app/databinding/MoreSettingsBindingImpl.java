package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;

/**
 * Binding for a layout whose root is a ConstraintLayout holding one tracked child, the button
 * passed to the parent class.
 */
public class MoreSettingsBindingImpl extends MoreSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Starts non-zero so hasPendingBindings reports true until the first executeBindings has run.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 1 in the bindings array; slot 0 is always the root, so mapBindings needs a size of
        // 2.
        sViewsWithIds.put(R.id.more_settings_button, 1);
    }

    public MoreSettingsBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * The bindings array is indexed by the slot numbers put into sViewsWithIds.
     */
    private MoreSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShadowWithRadiusLayout) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag so the root is not treated as an untagged bound view later.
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
            // One bit covers everything, since this layout has no variables.
            mDirtyFlags = 1;
        }
        // Called outside the lock so a rebind request never runs while holding this object's
        // monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
