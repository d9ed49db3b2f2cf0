package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Here the root is passed to the parent as bindings[0], so rootLayout belongs to the parent class.
 */
public class CheckDepositImportantInfoPopUpBindingImpl extends CheckDepositImportantInfoPopUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two ids come from the Firebase R class; they must resolve to the same ids the layout
        // uses, or the views end up in no slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.exitIcon, 3);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 4);
        sViewsWithIds.put(com.google.firebase.R.id.title, 5);
        sViewsWithIds.put(R.id.important_info_text, 6);
        sViewsWithIds.put(R.id.terms, 7);
        sViewsWithIds.put(R.id.terms_text, 8);
    }

    private long mDirtyFlags = -1;

    public CheckDepositImportantInfoPopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 is the root plus eight mapped ids.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CheckDepositImportantInfoPopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[4]
                , (DiscountFontTextView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (DiscountFontTextView) bindings[7]
                , (DiscountFontTextView) bindings[8]
                , (DiscountFontTextView) bindings[5]
        );
        // rootLayout is set by the parent constructor, which runs before this line, so it is not
        // null here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit so hasPendingBindings returns true until the next
            // execution.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
