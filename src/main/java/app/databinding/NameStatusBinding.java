/*
 * Binds a ConstraintLayout root with two text views, name and status, and no bound variables.
 * mapBindings fills a three-slot array from the ids in the static block, and the private
 * constructor passes slots 1 and 2 to the superclass. invalidateAll sets the dirty flag to 0x1 and
 * executeBindings resets it to 0, both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class NameStatusBinding extends UncancellableItemBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public NameStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 the root, slot 1 name, slot 2 status.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private NameStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[1]
                , (DiscountFontTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending binding right after construction.
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.name, 1);
        viewsWithIds.put(R.id.status, 2);
    }
    /**
     * No variables exist, so a binding pass only clears dirtyFlags.
     */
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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
