/*
 * Binds a bottom area with an error row bounded by two Guidelines and a continue button on its own
 * background, all inside a ConstraintLayout root kept in rootLayout22. The public constructor maps
 * a seven-slot array. The private one casts six views into the superclass, clears and sets the
 * root tag, then calls invalidateAll to schedule a rebind. executeBindings clears dirtyFlags and
 * sets nothing, since no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ErrorContinueBinding extends BottomContinueButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.error_layout, 1);
        viewsWithIds.put(R.id.guideline_error_layout_start, 2);
        viewsWithIds.put(R.id.guideline_error_layout_end, 3);
        viewsWithIds.put(R.id.error_text, 4);
        viewsWithIds.put(R.id.ContinueButtonBackground, 5);
        viewsWithIds.put(R.id.ContinueButtonText, 6);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout22;

    public ErrorContinueBinding(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ErrorContinueBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // The guidelines are passed end first: slot 3 (guideline_error_layout_end) comes before
        // slot 2 (guideline_error_layout_start).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (DiscountFontButton) bindings[6], (ConstraintLayout) bindings[1], (DiscountFontTextView) bindings[4], (Guideline) bindings[3], (Guideline) bindings[2]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout22 = (ConstraintLayout) bindings[0];
        this.rootLayout22.setTag(null);
        // setRootTag records this binding on the root, so the binding can be found again from the
        // view.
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
        // Runs as the rebind requested by invalidateAll; afterwards hasPendingBindings returns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
