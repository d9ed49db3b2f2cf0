/*
 * Resolves an info card with a title row and three value text views into typed fields of its
 * parent class. That parent is the same type DiscountDetailsBinding holds for its five included
 * layouts. Nine IDs get slots 1 to 9, and mapBindings fills a 10-slot array. The private
 * constructor reorders the slots into the parent's parameter order, passing the root LinearLayout
 * from slot 0 second. One dirty flag, guarded by the instance lock, records whether a rebind is
 * due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ValuesCardBinding extends ExpandItemInformationBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.valueInfoIcon, 1);
        sViewsWithIds.put(R.id.valueLine, 2);
        sViewsWithIds.put(R.id.valuesLayout, 3);
        sViewsWithIds.put(R.id.value1, 4);
        sViewsWithIds.put(R.id.value2, 5);
        sViewsWithIds.put(R.id.value3, 6);
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.infoIcon, 8);
        sViewsWithIds.put(R.id.titleLine, 9);
    }

    /**
     * Nonzero, so the card reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ValuesCardBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus nine IDs, matching 9 as the largest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
            // Set under the lock; requestRebind then queues executeBindings outside it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ValuesCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (DiscountFontTextView) bindings[9]
            , (DiscountFontTextView) bindings[4]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[6]
            , (ImageView) bindings[1]
            , (DiscountFontTextView) bindings[2]
            , (LinearLayout) bindings[3]
        );
        // Clears the tag of the inherited headerLayout, then ties this binding to the root before
        // the first invalidation.
        this.headerLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
