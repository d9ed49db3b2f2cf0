/*
 * Binds a constraint-layout screen made of a selection card with no-limit, crossed and
 * beneficiary-only choices and their info icons, personal and customer detail rows, an
 * update-in-branch text, a sample check with an arrow, separator lines and an info note. Eighteen
 * id-mapped views plus the root are located by mapBindings and passed to the parent constructor.
 * With no bound variables, the only runtime state is the dirty flag shared by invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CustomerSelectionBinding extends CheckBookOrderLimitsStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * Held only so its tag can be cleared in the constructor; nothing else in this class reads it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectionLayout, 1);
        sViewsWithIds.put(R.id.noLimit, 2);
        // grayLineSeperate and grayLineSeperator are distinct ids at slots 3 and 5; the similar
        // names refer to two separate views.
        sViewsWithIds.put(R.id.grayLineSeperate, 3);
        sViewsWithIds.put(R.id.cross, 4);
        sViewsWithIds.put(R.id.grayLineSeperator, 5);
        sViewsWithIds.put(R.id.beneficiary_only, 6);
        sViewsWithIds.put(R.id.crossInfo, 7);
        sViewsWithIds.put(R.id.beneficiary_only_Info, 8);
        sViewsWithIds.put(R.id.personalDetails, 9);
        sViewsWithIds.put(R.id.updtaInBranch, 10);
        sViewsWithIds.put(R.id.grayLine, 11);
        sViewsWithIds.put(R.id.costumerDetails, 12);
        sViewsWithIds.put(R.id.grayLine2, 13);
        sViewsWithIds.put(R.id.checkImage, 14);
        sViewsWithIds.put(R.id.exampleCheck, 15);
        sViewsWithIds.put(R.id.arrow, 16);
        sViewsWithIds.put(R.id.infoIcon, 17);
        sViewsWithIds.put(R.id.info_text, 18);
    }

    public CustomerSelectionBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count is 19: the root at slot 0 plus the 18 ids at slots 1 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CustomerSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's parameter order. For example, the arrow at slot 16 comes
        // first and the selection card at slot 1 is second to last, so reordering the id map means
        // re-checking every index here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[16]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (ImageView) bindings[14]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13], (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[17]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which only clears the flag because there
        // are no expressions to evaluate.
        invalidateAll();
    }


}
