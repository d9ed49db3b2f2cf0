package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding without expressions for a disclaimer screen layout with two guidelines, a title and a
 * scrolling content area.
 */
public class SingleCheckCancellationWizardClientDisclaimLayoutBindingImpl extends SingleCheckCancellationWizardDisclaimBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slots 1..5, since slot 0 holds the root view.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.guideline_start, 1);
        viewsWithIds.put(R.id.guideline_end, 2);
        viewsWithIds.put(R.id.client_disclaim_title, 3);
        viewsWithIds.put(R.id.statement_scroll_view, 4);
        viewsWithIds.put(R.id.statement_layout, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 marks bindings as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public SingleCheckCancellationWizardClientDisclaimLayoutBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 6 slots: the root plus five ids. Update it together with the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SingleCheckCancellationWizardClientDisclaimLayoutBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Parameter order is the superclass's: title (3), guideline_end (2), guideline_start (1),
        // layout (5), scroll view (4).
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[4]
        );
        // The root is kept only here and is not passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; clearing the flag makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding as pending again under the lock, before the call that follows.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
