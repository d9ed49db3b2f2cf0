/*
 * Binds a file details panel to MultiTransferWizardThirdStepRecyclerTransferHolderBinding: a
 * title, a file name, an account name, a highest amount and notes, with their labels. Unlike the
 * other bindings here, it keeps no root field of its own. The root ConstraintLayout in slot 0 goes
 * to the superclass with the other nine views, and the rest of the constructor works on the
 * inherited rootLayout. Rebinds apply no expressions and only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class FileDetailsBinding extends MultiTransferWizardThirdStepRecyclerTransferHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.detailsTitle, 1);
        sViewsWithIds.put(R.id.fileName, 2);
        sViewsWithIds.put(R.id.fileNameLabel, 3);
        sViewsWithIds.put(R.id.accountName, 4);
        sViewsWithIds.put(R.id.accountNameLabel, 5);
        sViewsWithIds.put(R.id.highestAmount, 6);
        sViewsWithIds.put(R.id.highestAmountLabel, 7);
        sViewsWithIds.put(R.id.notes, 8);
        sViewsWithIds.put(R.id.title_file, 9);
    }

    public FileDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FileDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is cast to DiscountAmountTextView while every other text slot is a
        // DiscountFontTextView, so the highestAmount view in the layout must be that type.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[4]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[1]
            , (DiscountFontTextView) bindings[2]
            , (DiscountFontTextView) bindings[3]
            , (DiscountAmountTextView) bindings[6]
            , (DiscountFontTextView) bindings[7]
            , (DiscountFontTextView) bindings[8]
            , (DiscountFontTextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            );
        // Relies on the superclass constructor having stored the slot-0 root in rootLayout; if it
        // stayed null, this call would throw NullPointerException.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
