/*
 * Gives ImageTextBinding typed references to an image view and a text view, keeps the root layout,
 * and binds no variables. Ids icon and index take slots 1 and 2 of a three-slot array, with the
 * root in slot 0. The private constructor casts slot 1 to ImageView and slot 2 to the custom text
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

public class IconIndexBinding extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.index, 2);
    }

    public IconIndexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is one past the highest slot, 2, in the table above.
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
            // Read under the same lock that executeBindings and invalidateAll write under, so a
            // reader on another thread sees the whole long value.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private IconIndexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, after rootLayout is set and the root is tagged, so the scheduled rebind finds
        // a complete binding.
        invalidateAll();
    }
}
