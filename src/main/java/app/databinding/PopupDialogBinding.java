package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class PopupDialogBinding extends LongFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 21 ids to slots 1 to 21; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.texts_layout, 1);
        sViewsWithIds.put(R.id.x_icon, 2);
        sViewsWithIds.put(R.id.info_icon, 3);
        sViewsWithIds.put(com.google.firebase.R.id.title, 4);
        sViewsWithIds.put(R.id.text1, 5);
        sViewsWithIds.put(R.id.text2_layout, 6);
        sViewsWithIds.put(com.google.firebase.R.id.text2, 7);
        sViewsWithIds.put(R.id.dot2, 8);
        sViewsWithIds.put(R.id.text3_layout, 9);
        sViewsWithIds.put(R.id.text3, 10);
        sViewsWithIds.put(R.id.dot3, 11);
        sViewsWithIds.put(R.id.text4_layout, 12);
        sViewsWithIds.put(R.id.text4, 13);
        sViewsWithIds.put(R.id.dot4, 14);
        sViewsWithIds.put(R.id.save_layout, 15);
        sViewsWithIds.put(R.id.save_icon, 16);
        sViewsWithIds.put(R.id.popup_buttons_container, 17);
        sViewsWithIds.put(R.id.buttonsLayout, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.leftButton, 20);
        sViewsWithIds.put(R.id.rightButton, 21);
    }

    // views
    private final ConstraintLayout mRootLayout;

    public PopupDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots = the root plus the 21 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PopupDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order sets the argument order, so the first argument is slot 18
        // (buttonsLayout), followed by the dots in slots 8, 11 and 14. Each view must have its
        // cast type: for example leftButton (20) and rightButton (21) must be
        // DiscountFontTextView, and line (19) can be any View.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[18]
            , (DiscountFontTextView) bindings[8]
            , (DiscountFontTextView) bindings[11]
            , (DiscountFontTextView) bindings[14]
            , (ImageView) bindings[3]
            , (DiscountFontTextView) bindings[20]
            , (View) bindings[19]
            , (FrameLayout) bindings[17]
            , (DiscountFontTextView) bindings[21]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (DiscountFontTextView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (DiscountFontTextView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (DiscountFontTextView) bindings[4]
            , (ImageView) bindings[2]
        );
        // The root is not among the superclass parameters, so it is held here.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; it does not run it now.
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
            // Nothing is bound to data, so clearing the flag is the whole bind.
            mDirtyFlags = 0;

        }
    }
}
