/*
 * Binds a layout of a loading view, a ViewPager and a TabLayout of dots, with no bound variables.
 * The root goes to the superclass as its container field instead of a field kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;

public class CatchUpBinding extends ColorLoadingTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 leaves every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.catch_up_loader, 1);
        sViewsWithIds.put(R.id.catch_up_pager, 2);
        sViewsWithIds.put(R.id.tabDots, 3);
    }

    public CatchUpBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Array size 4: slot 0 for the root, slots 1 to 3 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CatchUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (DiscountColorLoadingView) bindings[1]
                , (ViewPager) bindings[2]
                , (TabLayout) bindings[3]
        );
        // The root is reached through container, the superclass field filled from slot 0; its tag
        // is cleared and setRootTag ties this binding to it.
        this.container.setTag(null);
        setRootTag(root);

// rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen.
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
