/*
 * Maps a title row, made of a margin view, a text container and a title text view, onto typed
 * fields of its parent binding class. The three IDs take slots 1 to 3, and mapBindings fills a
 * 4-slot array. The private constructor passes all four slots up in order, with the root at 0.
 * Since nothing is bound from data, a dirty flag alone tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class MarginTextBinding extends ForeignChooseBeneficiaryTitleBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin, 1);
        sViewsWithIds.put(R.id.text_layout, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
    }

    /**
     * -1 marks the binding as pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public MarginTextBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus the three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the lock; requestRebind then queues executeBindings to clear
                // it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    private MarginTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (DiscountFontTextView) bindings[3]
            );
        // Clears the tag of the inherited rootLayout. setRootTag links this binding to the root,
        // and invalidateAll then queues the first pass.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
