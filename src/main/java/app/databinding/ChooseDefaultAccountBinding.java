/*
 * Binds a default-account chooser layout with no variables. It has an info title, an info icon, an
 * info text and a RecyclerView of companies, which go to the parent binding's fields. The root
 * ConstraintLayout stays in a private field. The constructor maps these views by id, clears the
 * root's tag and calls invalidateAll. The pass that follows just resets the dirty flag, since
 * nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ChooseDefaultAccountBinding extends DefaultLobbyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view from slot 0, kept only so its tag can be cleared after mapping.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;


    static {
        // Title 1, icon 2, text 3, list 4; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.choose_default_account_info_title, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.info_icon, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.choose_default_account_info_text, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.companies_recyclerview, 4);
    }
    // fields
    private long mDirtyFlags = -1;

    public ChooseDefaultAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChooseDefaultAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order: the text at slot 3 first, then the title (1),
        // the list (4) and the icon (2).
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that marked the root for mapping.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so the binding is pending until the next executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions exist here, so marking the binding clean is all the pass does.
                this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Zero observed fields were declared, so only this one bit is ever set.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
