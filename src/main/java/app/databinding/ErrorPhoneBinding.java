/*
 * Binds a layout with a phone number card, a divider image, an error row and an important row to
 * CardDetailBinding. mapBindings fills eight slots. The private constructor casts slots 1 to 7
 * into the superclass's parameter order and keeps the ConstraintLayout root from slot 0 itself.
 * Invalidation only toggles a dirty flag, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ErrorPhoneBinding extends CardDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.topCard, 1);
        sViewsWithIds.put(R.id.phoneNumber, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.error, 4);
        sViewsWithIds.put(R.id.error_text, 5);
        sViewsWithIds.put(R.id.important, 6);
        // The ids topCard and line also appear in FirstCheckBinding's table; that causes no clash,
        // because each class keeps its own SparseIntArray.
        sViewsWithIds.put(R.id.important_text, 7);
    }
    private final ConstraintLayout rootLayout;

    public ErrorPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ErrorPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 4, 5, 6, 7, 3, 2, 1, so the CardView from slot 1 comes
        // last; match each cast to its id before moving one.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[3]
            , (DiscountFontTextView) bindings[2]
            , (CardView) bindings[1]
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
