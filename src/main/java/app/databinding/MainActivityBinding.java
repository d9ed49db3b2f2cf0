/*
 * Binds the main activity layout: a root ConstraintLayout and five id'd views passed to the
 * superclass, with no bound variables. Construction maps a six-slot array, tags the root with this
 * binding and marks it dirty. executeBindings() only clears the flags that invalidateAll() sets,
 * so hasPendingBindings() reports only whether that rebind is still to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.banners.TabBanner;

public class MainActivityBinding extends MainFabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 for the ids plus slot 0 for the root give the length of 6 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainMenuFrame, 1);
        sViewsWithIds.put(R.id.activityFrame, 2);
        sViewsWithIds.put(R.id.floatingActionButton, 3);
        sViewsWithIds.put(R.id.mainOverlayFrame, 4);
        sViewsWithIds.put(R.id.tab_banner, 5);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order, with slot 2 first and slot 5 last; slot 0 is
        // kept below instead.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FloatingActionButton) bindings[3], (FrameLayout) bindings[1], (FrameLayout) bindings[4], (TabBanner) bindings[5]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
