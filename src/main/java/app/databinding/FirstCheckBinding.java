/*
 * Binds a card with two text views separated by a divider image to SelectCheckbookLayoutBinding.
 * mapBindings maps five slots, and the private constructor passes slots 2, 4, 3 and 1 up in that
 * order. It keeps the root and invalidates; executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class FirstCheckBinding extends SelectCheckbookLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.topCard, 1);
        sViewsWithIds.put(R.id.first_check_num, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.first_check_to_cancel, 4);
    }
    private final ConstraintLayout rootLayout;

    public FirstCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five is the root slot plus the four ids. A missing id leaves its slot null, and the
        // superclass then receives null for that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FirstCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[2]
            , (DiscountFontTextView) bindings[4]
            , (ImageView) bindings[3]
            , (CardView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and queues a rebind, so hasPendingBindings returns true right
        // after construction.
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
            // With no bound expressions, resetting the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
