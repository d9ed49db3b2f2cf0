/*
 * Turns a barcode layout with a title, a text, an edit icon and a download icon into typed
 * references for the superclass. The root takes slot 0 and the four ids take slots 1 to 4 of a
 * five-slot array. The dirty flag starts as all bits set (-1L), is reset to 1 by invalidateAll and
 * cleared to 0 by executeBindings. No view values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class BarcodeBinding extends BarcodeLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barcodeTitle, 1);
        sViewsWithIds.put(R.id.barcodeText, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.download, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public BarcodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: the text in slot
        // 2 comes before the title in slot 1, and download in slot 4 before edit in slot 3.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set: from construction with -1L, or after invalidateAll sets 1,
     * until executeBindings stores 0.
     */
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
