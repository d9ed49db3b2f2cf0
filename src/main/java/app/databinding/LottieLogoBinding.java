/*
 * Binds a layout whose only mapped child is a Lottie animation view in slot 1. The root
 * ConstraintLayout in slot 0 is kept in a private field. As a binding with no variables, its dirty
 * flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class LottieLogoBinding extends EntranceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public LottieLogoBinding(androidx.databinding.DataBindingComponent template, View root) {
        // Two slots: the root at 0 and the animation view at 1.
        this(template, root, ViewDataBinding.mapBindings(template, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private LottieLogoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
        // The root goes into a private field because the superclass constructor receives only the
        // animation view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The only ID lookup. The root is found by its tag, so it needs no entry.
        sViewsWithIds.put(R.id.lottie_logo_view, 1);
    }

}
