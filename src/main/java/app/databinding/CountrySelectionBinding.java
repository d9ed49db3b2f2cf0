/*
 * Holds typed references to six views of one inflated layout for CountryStepBinding, and binds no
 * variables. Five view ids take slots 1 to 5 and the root takes slot 0. The private constructor
 * casts each slot and hands it to the superclass, then clears the container's tag, tags the root
 * and schedules a first rebind. The dirty flag goes from -1 to 1 on invalidateAll, then to 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CountrySelectionBinding extends CountryStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.topCard, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.countryText, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public CountrySelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count, 0 through 5; the root in slot 0 is passed to the superclass as a
        // ConstraintLayout instead of being kept in a field here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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

    private CountrySelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        // container is a superclass field filled by the super call above, so its tag can only be
        // cleared after that call returns.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
