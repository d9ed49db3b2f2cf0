/*
 * Binds a transfer-summary list made of seven included layouts and one separator view. The static
 * block declares six ext_transfer_summary_holder includes and one notes_layout include, placed in
 * slots 1 to 7, with the separator ID in slot 8. Each included binding is registered as a child,
 * and this binding forwards work to them. invalidateAll cascades to every child, executeBindings
 * runs each child's pending bindings, and hasPendingBindings reports true if this binding or any
 * child is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ExtTransferSummaryBinding extends ItemListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so the first hasPendingBindings call returns true before any child
     * is asked.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ExtTransferSummaryBinding(androidx.databinding.DataBindingComponent template, View root) {
        this(template, root, ViewDataBinding.mapBindings(template, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each included binding right away in the same pass, instead of waiting for its own
        // scheduled rebind. The parent's flag is cleared first.
        ViewDataBinding.executeBindingsOn(this.item1);
        ViewDataBinding.executeBindingsOn(this.item2);
        ViewDataBinding.executeBindingsOn(this.item3);
        ViewDataBinding.executeBindingsOn(this.item4);
        ViewDataBinding.executeBindingsOn(this.item5);
        ViewDataBinding.executeBindingsOn(this.item6);
        ViewDataBinding.executeBindingsOn(this.infoView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0. The children are then checked in order,
        // and the first dirty one ends the search.
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        if (item6.hasPendingBindings()) {
            return true;
        }
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is 1 << 7, the bit just above bits 0 to 6.
            mDirtyFlags = 0x80L;
        }
        // Every child is marked dirty before requestRebind. The next executeBindings then runs
        // them all through executeBindingsOn.
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        item4.invalidateAll();
        item5.invalidateAll();
        item6.invalidateAll();
        infoView.invalidateAll();
        requestRebind();
    }
    private ExtTransferSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here matches the seven included bindings. Slot 7 (notes_layout) is cast to
        // FourPanelBinding, slot 8 is the separator View, and slots 1 to 6 are ItemRowBinding.
        super(bindingComponent, root, 7
        , (app.databinding.ItemRowBinding) bindings[1]
        , (android.view.View) bindings[8]
        , (app.databinding.FourPanelBinding) bindings[7]
        , (app.databinding.ItemRowBinding) bindings[2]
        , (app.databinding.ItemRowBinding) bindings[3]
        , (app.databinding.ItemRowBinding) bindings[4]
        , (app.databinding.ItemRowBinding) bindings[5]
        , (app.databinding.ItemRowBinding) bindings[6]
        );
        // Links the included binding to this one, so its rebind requests go through this parent
        // binding.
        setContainedBinding(this.item1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.infoView);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        setContainedBinding(this.item4);
        setContainedBinding(this.item5);
        setContainedBinding(this.item6);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(9);
        // The includes sit inside the view in slot 0. The three arrays line up by position, so the
        // k-th layout name, the k-th slot index and the k-th layout resource describe the same
        // include.
        sIncludes.setIncludes(0, new String[] {"ext_transfer_summary_holder", "ext_transfer_summary_holder", "ext_transfer_summary_holder", "ext_transfer_summary_holder", "ext_transfer_summary_holder", "ext_transfer_summary_holder", "notes_layout"}, new int[] {1, 2, 3, 4, 5, 6, 7}, new int[] {R.layout.ext_transfer_summary_holder, R.layout.ext_transfer_summary_holder, R.layout.ext_transfer_summary_holder, R.layout.ext_transfer_summary_holder, R.layout.ext_transfer_summary_holder, R.layout.ext_transfer_summary_holder, R.layout.notes_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the separator needs an ID entry, because slots 1 to 7 are filled through the
        // include table.
        sViewsWithIds.put(R.id.grayLineSeperator4, 8);
    }

}
