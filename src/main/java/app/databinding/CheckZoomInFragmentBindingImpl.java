package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binds a zoomable check view layout; the root is passed to the superclass as its container.
 */
public class CheckZoomInFragmentBindingImpl extends CheckZoomInFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flip, 1);
        // The image in slot 2 is cast to ZoomImageView, so the layout must declare that view type
        // under this id.
        sViewsWithIds.put(R.id.checkImage, 2);
        sViewsWithIds.put(R.id.checkDepositTextView, 3);
        sViewsWithIds.put(R.id.operationAmountText, 4);
        sViewsWithIds.put(R.id.errorLayout, 5);
        sViewsWithIds.put(R.id.error, 6);
        sViewsWithIds.put(R.id.errorText, 7);
        sViewsWithIds.put(R.id.exit, 8);
        sViewsWithIds.put(R.id.detailsNumberlayout, 9);
        sViewsWithIds.put(R.id.location, 10);
        sViewsWithIds.put(R.id.checkDetails, 11);
        sViewsWithIds.put(R.id.missingLayout, 12);
        sViewsWithIds.put(R.id.missingCheckImage, 13);
        // Slot 14 is cast to VerticalTextView; changing its view type in the layout breaks the
        // cast.
        sViewsWithIds.put(R.id.missingCheckText, 14);
    }

    public CheckZoomInFragmentBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Fifteen slots: the root at 0 plus fourteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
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

    private CheckZoomInFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the third superclass argument, which becomes the container field
        // used below.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.evnovia.discount_business.ui.views.zoom.ZoomImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (com.evnovia.discount_business.ui.views.textViews.VerticalTextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
        );
        // Relies on the superclass storing the root as container before this line runs.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
