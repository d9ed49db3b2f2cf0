/*
 * Binds a layout whose title section includes the same holder layout twice, and keeps the two
 * child bindings in step with this one. The static block registers both includes under slot 1, at
 * slots 2 and 3, and two plain ids at slots 4 and 5. The constructor casts the includes to
 * SwitchItemBinding, attaches leftPanel and rightPanel as contained bindings, then invalidates
 * everything. executeBindings, hasPendingBindings and invalidateAll each act on this binding first
 * and then on both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class TransactionsManagementBinding extends TransactionManagementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout transactionsLayout;
    private final ConstraintLayout titleLayout;
    private long dirtyFlags = -1;

    static {
        // Length 6 matches the bindings array; setIncludes(1, ...) says the view in slot 1 holds
        // both includes, placed in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"transaction_management_holder", "transaction_management_holder"}, new int[]{2, 3}, new int[]{R.layout.transaction_management_holder, R.layout.transaction_management_holder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transactions_managment, 4);
        sViewsWithIds.put(R.id.transactions_managment_title, 5);
    }

    public TransactionsManagementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Children run in the same pass, after this binding's flag is cleared, so neither panel is
        // left stale once this binding has executed.
        ViewDataBinding.executeBindingsOn(this.leftPanel);
        ViewDataBinding.executeBindingsOn(this.rightPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the lock is released, so this binding's monitor is never held
        // while a child's is taken.
        if (this.leftPanel.hasPendingBindings()) {
            return true;
        }
        if (this.rightPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, kept clear of bits 0 and 1, which go with the two local fields counted
            // by the 2 in the super call.
            dirtyFlags = 4;
        }
        this.leftPanel.invalidateAll();
        this.rightPanel.invalidateAll();
        requestRebind();
    }

    private TransactionsManagementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (SwitchItemBinding) bindings[2]
                , (SwitchItemBinding) bindings[3]
                , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        );
        this.transactionsLayout = (ConstraintLayout) bindings[0];
        this.transactionsLayout.setTag(null);
        this.titleLayout = (ConstraintLayout) bindings[1];
        this.titleLayout.setTag(null);
        // Linking each child to this binding routes a rebind the child requests through this one.
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.rightPanel);
        setRootTag(root);
        // Comes after setContainedBinding, so the children's own invalidateAll calls request their
        // rebinds through this binding.
        invalidateAll();
    }
}
