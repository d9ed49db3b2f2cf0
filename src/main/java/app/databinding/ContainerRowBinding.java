/*
 * Binds a layout of two ConstraintLayouts and two text views, with no bound variables and no root
 * field of its own. mapBindings fills a four-slot array, slot 0 being the layout root. The private
 * constructor passes slots 1, 0, 2 and 3 to the superclass in that order. invalidateAll sets the
 * dirty flag and executeBindings clears it, under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ContainerRowBinding extends TitleValueHolderBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1;

    public ContainerRowBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids from the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ContainerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[3]
        );
        // topCard is a superclass field; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.topCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.containerRow, 1);
        // The title id is taken from com.google.firebase.R, unlike the other two.
        viewsWithIds.put(com.google.firebase.R.id.title, 2);
        viewsWithIds.put(R.id.value, 3);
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
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets the single dirty bit, then requests a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
