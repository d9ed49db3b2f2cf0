/*
 * Binds thirteen id'd views and the root to the parent binding, passing every slot, the root
 * included, so this class keeps no view field of its own. The constructor maps the tree once,
 * casts each slot to the type the parent expects, clears a layout tag, tags the root with this
 * binding and requests the first rebind. A single dirty flag tracks pending rebinds;
 * executeBindings binds nothing and only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WorldSummaryBinding
        extends app.databinding.WorldSummaryLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 are taken by these ids in order; slot 0 is always the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.infoIcon, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldSummaryAmount, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.secondAmount, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldSummaryTitle, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.frameLayout, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldSummarySubtitleLayout, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldSummarySubtitleAmount, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldSummarySubtitleText, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.greeUnderscoreLine, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldSummaryOptionalSubtitleText, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.subtitleErrorIcon, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.subtitleInfoIcon, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 13);
    }

    public WorldSummaryBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the root plus the thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WorldSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order: frameLayout (slot 5) comes first, the
        // root from slot 0 is the fifth argument, and worldSummaryAmount (2) and
        // worldSummarySubtitleAmount (7) use the amount text view type while the other texts use
        // the font text view. Slots 5 and 6 are LinearLayouts, and slots 1, 11 and 12 are
        // ImageViews.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            );
        // contentLayout is a parent field filled by the super call; its layout tag is cleared here
        // after mapping.
        this.contentLayout.setTag(null);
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
