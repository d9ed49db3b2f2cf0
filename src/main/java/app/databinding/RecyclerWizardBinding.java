/*
 * Binds a wizard screen with a top bar, a title block, a RecyclerView and an included bottom
 * continue-button layout, whose own binding becomes a child of this one. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding and then forward to header. The
 * child is therefore invalidated, checked and executed together with the parent. The constructor
 * registers header with setContainedBinding before its first invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class RecyclerWizardBinding extends CheckCancellationWizardUncancellableChecksLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the root (index 0) includes base_wizard_bottom_continue_button, whose
        // binding mapBindings stores in slot 1; IncludedLayouts is sized 10 to match the slot
        // count.
        includes.setIncludes(
                0, new String[]{"base_wizard_bottom_continue_button"}, new int[]{1}, new int[]{R.layout.base_wizard_bottom_continue_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bar_layout, 2);
        viewsWithIds.put(R.id.exit_button, 3);
        viewsWithIds.put(R.id.title_layout, 4);
        viewsWithIds.put(com.google.firebase.R.id.icon, 5);
        viewsWithIds.put(com.google.firebase.R.id.title, 6);
        viewsWithIds.put(R.id.subtitle, 7);
        viewsWithIds.put(R.id.recycler_view, 8);
        viewsWithIds.put(R.id.bot_scrollView_bottomShape, 9);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public RecyclerWizardBinding(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private RecyclerWizardBinding(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // The 1 after root tells the superclass to track one local field, unlike the 0 used by the
        // other bindings here.
        super(bindingComponent, root, 1, (ImageView) bindings[9], (WizardBottomButtonBinding) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (RecyclerView) bindings[8], (DiscountFontTextView) bindings[7], (DiscountFontTextView) bindings[6], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2]);
        this.dirtyFlags = 0xffffffffffffffffL;
        // Links header to this binding as its container, so the child follows this binding.
        setContainedBinding(header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 belongs to the tracked field, so the full-rebind marker here is 0x2.
            dirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout counts as pending for this screen too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings right away instead of waiting for its own scheduled
        // rebind.
        ViewDataBinding.executeBindingsOn(header);
    }
}
