/*
 * Binds a picture-step card inside a relative layout: a before-layout, an image, title and sub
 * text, an instruction link, a check mark and a camera icon. Unlike the sibling bindings it keeps
 * no root field of its own: slot 0 goes straight to the parent constructor, and the root tag is
 * cleared through the inherited pictureLayout. The dirty flag works the same way as elsewhere, set
 * by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CameraInstructionBinding extends CheckDepositPictureItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topCard, 1);
        sViewsWithIds.put(R.id.beforeLayout, 2);
        // This id comes from the Material library's R class rather than the app's, so it must
        // match the id used on the image in the layout.
        sViewsWithIds.put(com.google.android.material.R.id.image, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subText, 5);
        sViewsWithIds.put(R.id.instructionLink, 6);
        sViewsWithIds.put(R.id.checkImage, 7);
        sViewsWithIds.put(R.id.cameraIcon, 8);
    }

    public CameraInstructionBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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

    private CameraInstructionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        // pictureLayout is not declared here; it must already be set when super returns, or this
        // line throws.
        this.pictureLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
