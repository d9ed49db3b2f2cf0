/*
 * Binds a layout with a ConstraintLayout root by finding four child views by id and passing them,
 * cast to their types, to the FragmentMultiSignatueConfirmationBinding base. mapBindings fills an
 * array from the view tree; the private constructor casts each slot, clears the root tag, stores
 * the binding on the root and marks everything dirty. The dirty flag is the only state a binding
 * pass touches.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public class ConfirmationItemBinding extends FragmentMultiSignatueConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the subtitle card, subtitle text, errors subtitle text and recycler
        // view; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirmation_subtitle_view, 1);
        sViewsWithIds.put(R.id.confirmation_subtitle_text, 2);
        sViewsWithIds.put(R.id.confirmation_errors_subtitle_text, 3);
        sViewsWithIds.put(R.id.confirmation_recyclerview, 4);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ConfirmationItemBinding(DataBindingComponent bindingComponent, View root) {
        // Length 5 is the root slot plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfirmationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order: slot 3 (errors text), then 4 (RecyclerView),
        // 2 (subtitle text) and 1 (CardView).
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks the library to schedule executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing to evaluate, so only the flag is cleared; after this, hasPendingBindings
                // reports false.
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
