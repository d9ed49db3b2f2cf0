/*
 * Binds an error layout of an image and a text view inside a root ConstraintLayout and hands both
 * to QuadeDexDetailsErrorBinding. It binds no variables: invalidateAll sets a single dirty flag
 * and schedules a rebind, executeBindings only clears that flag, and hasPendingBindings reports
 * whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class StatementErrorBinding extends QuadeDexDetailsErrorBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root and the two ids take slots 1 and 2, so mapBindings is asked for 3 slots.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.deposit_statement_details_error_image, 1);
        viewsWithIds.put(R.id.deposit_statement_details_error_text, 2);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * All bits set at first, so pending is reported until invalidateAll lowers the flags to 0x1.
     */
    private long dirtyFlags = -1L;

    public StatementErrorBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private StatementErrorBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Image from slot 1 and text from slot 2, in the order the superclass constructor expects.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (DiscountFontTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view's tag so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
