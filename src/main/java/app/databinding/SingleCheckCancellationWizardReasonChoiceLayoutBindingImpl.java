package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a reason choice list: three options, each a LinearLayout holding a text, with two
 * dividers between them. It has no bound variables.
 */
public class SingleCheckCancellationWizardReasonChoiceLayoutBindingImpl extends ReasonChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each option's layout and text take adjacent slots, with a divider between options: 1-2,
        // 3, 4-5, 6, 7-8.
        sViewsWithIds.put(R.id.signed_stolen_or_lost_layout, 1);
        sViewsWithIds.put(R.id.signed_stolen_or_lost_checks, 2);
        sViewsWithIds.put(R.id.divider1, 3);
        sViewsWithIds.put(R.id.unsigned_lost_or_stolen_checks_layout, 4);
        sViewsWithIds.put(R.id.unsigned_lost_or_stolen_checks, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.deal_cancel_layout, 7);
        sViewsWithIds.put(R.id.deal_cancel, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public SingleCheckCancellationWizardReasonChoiceLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SingleCheckCancellationWizardReasonChoiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, which starts with the last option (slots 8, 7) and
        // then the dividers (3, 6). The three text-and-layout pairs share types, so a mix-up
        // compiles and ties a text to the wrong option.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag once mapping is done.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Requests an initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones initial value also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
