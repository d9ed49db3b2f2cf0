/*
 * Gives LoadingViewBinding typed references to a frame layout and a loading view inside a
 * constraint-layout root, and binds no variables. The static table puts mainOverlayFrame in slot 1
 * and worldLoadingAnimation in slot 2 of the three slots mapBindings fills. The constructor casts
 * the two views in that order and keeps slot 0 as rootLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class LoadingOverlayBinding extends LoadingViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static and filled once in the class initializer, so every instance shares the same
     * id-to-slot table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.mainOverlayFrame, 1);
        sViewsWithIds.put(R.id.worldLoadingAnimation, 2);
    }

    public LoadingOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock, so scheduling the rebind does not hold this binding's monitor.
        requestRebind();
    }

    private LoadingOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[2]
        );
        // A root that is not a ConstraintLayout fails this cast with ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
