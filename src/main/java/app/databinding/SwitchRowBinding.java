/*
 * Binds a switch row: an icon, title and value texts, an info icon, a Switch and a line view,
 * under a root ConstraintLayout. Each view is found by id and passed to the superclass. The root
 * itself is kept in this class; its tag is cleared, this binding is registered on it, and a rebind
 * is requested. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SwitchRowBinding extends SwitchItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.value_holder, 2);
        sViewsWithIds.put(R.id.title_holder, 3);
        sViewsWithIds.put(R.id.info_icon, 4);
        sViewsWithIds.put(R.id.switch_selector, 5);
        sViewsWithIds.put(R.id.line_stamp, 6);
    }

    // views
    private final ConstraintLayout mRootLayout;

    public SwitchRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root is slot 0 and the six ids take slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SwitchRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // switch_selector (slot 5) must be an android.widget.Switch and line_stamp (6) may be any
        // View; the title (3) goes in before the value (2) because the superclass parameters are
        // in that order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (View) bindings[6]
            , (Switch) bindings[5]
            , (DiscountFontTextView) bindings[3]
            , (DiscountFontTextView) bindings[2]
        );
        // The superclass does not take the root, so it is kept here.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound variables, this reset is all the bind does.
            mDirtyFlags = 0;

        }
    }
}
