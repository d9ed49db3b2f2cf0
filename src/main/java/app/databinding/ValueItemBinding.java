/*
 * Binds a row with an icon, a title, a value, an edit icon and a divider line to
 * PersonalDetailHolderBinding. The import makes a bare R refer to com.google.firebase.R, so the
 * icon and title ids come from that class, while value, edit and line are qualified with the app's
 * R. Slots are passed up in the order 4, 1, 5, 3, 2, and then the binding invalidates; rebinds
 * only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ValueItemBinding extends PersonalDetailHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.value, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.edit, 4);
        // All five keys must be distinct ints: SparseIntArray.put on an existing key overwrites
        // its index, which would leave one slot unfilled.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.line, 5);
    }
    private final ConstraintLayout rootLayout;

    public ValueItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ValueItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (View) bindings[5]
            , (DiscountFontTextView) bindings[3]
            , (DiscountFontTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
