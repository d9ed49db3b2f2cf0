/*
 * Binds a receipt information layout to its superclass's twenty view fields. The layout has day,
 * date, transferor, reference, beneficiary and beneficiary comments rows, plus dividers,
 * guidelines and a swift action area. The constructor maps the view tree into twenty-one slots and
 * casts slots 1 to 20 in the superclass's parameter order. It keeps the root ConstraintLayout from
 * slot 0 in its own field, tags the root and schedules a rebind. Afterwards the class only tracks
 * one dirty flag, guarded by the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class QuanoRoCustomInfoBinding extends QuanoRoInfoCustomViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 20 with no gaps and slot 0 is the root, so mapBindings is called
        // with 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_guideline_end, 1);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_guideline_start, 2);
        sViewsWithIds.put(R.id.foreign_receipts_custom_confirmation_info, 3);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_day, 4);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_day_value, 5);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_date, 6);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_date_value, 7);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_divider2, 8);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_transferor, 9);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_transferor_value, 10);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_reference, 11);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_reference_value, 12);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_divider3, 13);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_beneficiary, 14);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_beneficiary_value, 15);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_beneficiary_comments, 16);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_beneficiary_comments_value, 17);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_add_key_value, 18);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_swift_action_layout, 19);
        sViewsWithIds.put(R.id.foreign_receipts_custom_info_swift_action_text, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QuanoRoCustomInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private QuanoRoCustomInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order: the confirmation info text in slot 3 comes first and the
        // add key value layout in slot 18 second. Reordering these arguments without changing the
        // superclass would put views into the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[20]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            );
        // Cast from slot 0, so the layout's root must be a ConstraintLayout or construction fails
        // with ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By now the field initializer has set all 64 dirty bits. invalidateAll narrows them to
        // 0x1 and calls requestRebind.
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
            // Any nonzero flag means a rebind was requested and executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flag to 0 is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
