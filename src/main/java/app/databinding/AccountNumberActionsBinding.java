/*
 * Binds a three-view row layout whose views are fixed at creation and never updated. The public
 * constructor scans the view tree once with mapBindings, passes the found views to the parent
 * binding, tags the root and asks for a first rebind. With no variables or observed fields, that
 * rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AccountNumberActionsBinding extends AccountWvExpandListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 holds the root, so three ids need
        // an array of length 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_number, 1);
        sViewsWithIds.put(R.id.number_of_actions, 2);
        sViewsWithIds.put(R.id.bottom_line, 3);
    }
    private final ConstraintLayout rootLayout;

    public AccountNumberActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountNumberActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order 1, 3, 2. A view of another class at a slot
        // fails its cast here with a ClassCastException.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[1]
            , (View) bindings[3]
            , (DiscountFontTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root, and setRootTag then stores this binding on the root
        // view so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a bind is pending, and this replaces the all-ones start
                // value with a single bit.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No view is written, so after this hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
