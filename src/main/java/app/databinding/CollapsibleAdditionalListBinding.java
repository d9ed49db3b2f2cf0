/*
 * Binds a collapsible item layout with three text views, an arrow image, an additional list text
 * and two plain View elements. Construction walks the tree once and casts seven keyed views out of
 * an eight-slot array into the parent constructor. It then tags the root and requests a bind that
 * has nothing to write, so afterwards hasPendingBindings reports false until invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CollapsibleAdditionalListBinding extends ActionsStatusHistoryExpandItemInformationLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys 1 to 7 fill the slots after the root's slot 0, which is why mapBindings below is
        // given a length of 8. A key with no matching view in the inflated layout leaves its slot
        // null.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.value, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.linkText, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.collapseArrow, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.additionalList, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.additionalList_left_background, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.additionalList_bottom_padding, 7);
    }
    private final ConstraintLayout rootLayout;

    public CollapsibleAdditionalListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CollapsibleAdditionalListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in the order 5, 7, 6, 4, 3, 1, 2. So the additional list
        // comes first and the title, from slot 1, comes sixth.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[5]
            , (View) bindings[7]
            , (View) bindings[6]
            , (ImageView) bindings[4]
            , (DiscountFontTextView) bindings[3]
            , (DiscountFontTextView) bindings[1]
            , (DiscountFontTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from the all-ones value set by the field initializer. One bit is enough
                // to mark the pending bind that requestRebind schedules.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
