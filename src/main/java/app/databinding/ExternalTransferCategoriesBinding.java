/*
 * Binds a scrolling category form: a ScrollView wrapping a LinearLayout with six CategoryHolder
 * views and a checkbox row. The public constructor maps a twelve-slot array. The private
 * constructor casts the eleven id slots into the superclass and tags the root, then invalidateAll
 * flags the binding and asks for a rebind. The only local state is dirtyFlags, which invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears, each under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.CategoryHolder;

public class ExternalTransferCategoriesBinding extends PurposeLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 8 are the six CategoryHolder views and slots 9 to 11 are the checkbox row.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollview, 1);
        viewsWithIds.put(R.id.main_layout, 2);
        viewsWithIds.put(R.id.categories, 3);
        viewsWithIds.put(R.id.purposes, 4);
        viewsWithIds.put(R.id.subpurposes, 5);
        viewsWithIds.put(R.id.tax, 6);
        viewsWithIds.put(R.id.tax_acc, 7);
        viewsWithIds.put(R.id.vat, 8);
        viewsWithIds.put(R.id.tax_checkbox_container, 9);
        viewsWithIds.put(R.id.check_box, 10);
        viewsWithIds.put(R.id.check_box_text, 11);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public ExternalTransferCategoriesBinding(DataBindingComponent bindingComponent,
                                             View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ExternalTransferCategoriesBinding(DataBindingComponent bindingComponent,
                                              View root, Object[] bindings) {
        // The CategoryHolder casts require those ids to be that custom view in the layout; the
        // checkbox itself is cast to ImageView from slot 10.
        super(bindingComponent, root, 0, (CategoryHolder) bindings[3], (ImageView) bindings[10], (DiscountFontTextView) bindings[11], (LinearLayout) bindings[2], (CategoryHolder) bindings[4], (ScrollView) bindings[1], (CategoryHolder) bindings[5], (CategoryHolder) bindings[6], (CategoryHolder) bindings[7], (ConstraintLayout) bindings[9], (CategoryHolder) bindings[8]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // Slot 0 holds the root, cast here to ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
