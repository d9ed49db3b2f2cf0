/*
 * Binds a content layout holding a frame, an exit icon, two titles, an amount, a separator line
 * and a RecyclerView. The constructor maps the root and seven views matched by id into an
 * eight-slot array and passes all eight to the superclass. The root is reached through the
 * inherited contentLayout field. The dirty flag is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class MainContentBinding extends RecyclerLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven ids take slots 1 to 7 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainContentFrame, 1);
        sViewsWithIds.put(R.id.exitIcon, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.secondTitle, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.grayLineSeperator, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    /**
     * All bits set at start, so the binding is pending before any pass.
     */
    private long dirtyFlags = -1;
    public MainContentBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order passed to the superclass: 5, 0, 2, 6, 1, 7, 4, 3. The root in slot 0 is included,
        // which is why no separate root field is declared.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );
        // The tag is cleared through the inherited field that holds slot 0's layout.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears the flag; nothing else is bound.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag value written after construction.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
