/*
 * Binds a container layout whose only mapped child is a LinearLayout for services. mapBindings
 * fills a two-slot array, the root and that LinearLayout, and the LinearLayout is passed to the
 * superclass. The dirty flag is raised on construction and by invalidateAll and cleared by
 * executeBindings without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ServicesContainerBinding extends ContainerBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * 1 while a rebind is pending, 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public ServicesContainerBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Two slots: the root at 0 and servicesContainerLayout at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ServicesContainerBinding.sIncludes, ServicesContainerBinding.sViewsWithIds));
    }

    private ServicesContainerBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 1 must really be a LinearLayout in the layout, or this cast throws when the binding
        // is built.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag mapBindings relied on; setRootTag then puts this binding on the root
        // view.
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a rebind here is resetting this flag.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.servicesContainerLayout, 1);
    }
}
