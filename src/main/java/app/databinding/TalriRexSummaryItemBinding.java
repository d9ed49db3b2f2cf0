/*
 * Concrete binding for a summary item layout with a title, a key and a value text inside a
 * container. The public constructor maps the view tree into four slots and passes them to the
 * TitleValueBinding constructor in the order key, container, title, value. There are no binding
 * expressions, so executeBindings only clears the dirty flags that invalidateAll sets and
 * hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class TalriRexSummaryItemBinding extends TitleValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each resource id maps to its slot; slot 0 is the root container, which mapBindings finds
        // without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gov_elvevo_summary_item_title, 1);
        sViewsWithIds.put(R.id.gov_elvevo_summary_item_key, 2);
        sViewsWithIds.put(R.id.gov_elvevo_summary_item_value, 3);
    }
    private long dirtyFlags = -1L;

    public TalriRexSummaryItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TalriRexSummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );
        // The container field comes from the parent binding. Its tag is cleared after mapping, and
        // the root is then tagged with this binding so DataBindingUtil.getBinding can return it
        // later.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
