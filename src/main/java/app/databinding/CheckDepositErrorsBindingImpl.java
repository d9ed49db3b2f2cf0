package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding whose root at slot 0 is handed to the parent and exposed as rootLayout.
 */
public class CheckDepositErrorsBindingImpl extends CheckDepositErrorsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // Indices 1 to 13 fit the 14-slot array; adding a view means raising that size too.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.mainLayout, 1);
        viewIdToIndex.put(R.id.exitIcon, 2);
        viewIdToIndex.put(R.id.bot_scrollView_bottomShape, 3);
        viewIdToIndex.put(R.id.check_deposit_errors_scroll, 4);
        viewIdToIndex.put(R.id.check_deposit_errors_title, 5);
        viewIdToIndex.put(R.id.check_deposit_error_container, 6);
        viewIdToIndex.put(R.id.check_deposit_bottom_scroll, 7);
        viewIdToIndex.put(R.id.check_deposit_disclaimer1, 8);
        viewIdToIndex.put(R.id.check_deposit_disclaimer2, 9);
        viewIdToIndex.put(R.id.check_deposit_buttons_layout, 10);
        viewIdToIndex.put(R.id.check_deposit_continue_button, 11);
        viewIdToIndex.put(R.id.separator, 12);
        viewIdToIndex.put(R.id.check_deposit_cancel_button, 13);
    }

    public CheckDepositErrorsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdToIndex));
    }

    private CheckDepositErrorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several arguments share a type, so a reordering mistake compiles silently; keep this
        // order matched to the parent's parameters.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[10]
                , (DiscountFontTextView) bindings[13]
                , (DiscountFontTextView) bindings[11]
                , (DiscountFontTextView) bindings[8]
                , (DiscountFontTextView) bindings[9]
                , (LinearLayout) bindings[6]
                , (ScrollView) bindings[4]
                , (DiscountFontTextView) bindings[5]
                , (ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (View) bindings[12]
        );
        // Clears the tag on the root set by the parent before marking the view as bound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means work is pending; executeBindings resets it to 0.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids are reported as handled, so setting a variable never fails.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
