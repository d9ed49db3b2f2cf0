package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding with a single view, the continue button text in slot 0, and no expressions, includes or
 * extra ids.
 */
public class WizardWhiteBgBottomContinueButtonBindingImpl extends WizardWhiteBgBottomContinueButtonBinding {

    /**
     * Null is valid here: with no includes and no id map, mapBindings only fills slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    public WizardWhiteBgBottomContinueButtonBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private WizardWhiteBgBottomContinueButtonBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (DiscountFontTextView) bindings[0]
        );
        // The root view is the text view itself, so clearing its tag clears the root's layout tag.
        this.continueButtonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, because this class observes no fields.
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

}
