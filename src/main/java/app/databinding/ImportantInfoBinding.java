/*
 * Wraps an important-info layout with terms text and a checkbox row in a typed holder. mapBindings
 * returns the root and six views with ids, which are cast and passed to the superclass. The dirty
 * flag is changed only inside synchronized blocks and signals a pending rebind until
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ImportantInfoBinding extends IconTextRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.important_info, 1);
        sViewsWithIds.put(R.id.important_info_text, 2);
        sViewsWithIds.put(R.id.terms, 3);
        sViewsWithIds.put(R.id.terms_text, 4);
        sViewsWithIds.put(R.id.checkBox, 5);
        sViewsWithIds.put(R.id.dontShowThisAgainText, 6);
    }

    public ImportantInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root and 1 to 6 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImportantInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view under checkBox (slot 5) is cast to ImageView and passed first; a view of
        // another class would fail this cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            );
        // Clears the tag used by mapBindings to find the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 after the initializer's all-ones value and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // No values are written to views, so the pass just clears the flag and hasPendingBindings
        // turns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
