package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the base_info_activity_layout layout: finds the views of CardInfoBinding by id.
 */
public class CallCentreInfoBinding extends CardInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelOne, 1);
        sViewsWithIds.put(R.id.labelTwo, 2);
        sViewsWithIds.put(R.id.labelThree, 3);
        sViewsWithIds.put(R.id.labelFour, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.valueOne, 7);
        sViewsWithIds.put(R.id.valueTwo, 8);
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.footerText, 10);
    }

    private long mDirtyFlags = -1L;

    public CallCentreInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CallCentreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DiscountFontTextView) bindings[1], (DiscountFontTextView) bindings[2], (DiscountFontTextView) bindings[3], (DiscountFontTextView) bindings[4], (FrameLayout) bindings[5], (ImageButton) bindings[6], (DiscountFontTextView) bindings[7], (DiscountFontTextView) bindings[8], (CardView) bindings[9], (DiscountFontTextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
