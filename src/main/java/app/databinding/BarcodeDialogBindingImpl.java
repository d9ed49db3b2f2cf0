/*
 * Binds the barcode dialog layout to ShadowScrollBinding's view fields without any data variables.
 * The static table maps eight view ids to slots 1 to 8 of the array that mapBindings fills, the
 * public constructor builds that array, and the private one casts each slot into the base
 * constructor. After construction the dirty flag runs through a fixed cycle: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings only clears it because
 * nothing is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BarcodeDialogBindingImpl extends ShadowScrollBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the casts in the private constructor; for example exit goes
        // to slot 2, which is cast to ImageView and passed as the fifth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.mainLayout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exit, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.scroll, 4);
        sViewsWithIds.put(com.google.firebase.R.id.text, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.barcodeImage, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.close, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.closeButton, 8);
    }
    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings;
     * the constructor then narrows it to 0x1 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public BarcodeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 receives the root view and indexes 1 to 8 the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BarcodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );
        // The root field comes from slot 0 and is set by the base constructor before this
        // line.
        this.root.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock pairs with the one in hasPendingBindings and executeBindings, so each reads
            // and writes the flag under the same monitor.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or expressions, clearing the flag is all a rebind does;
            // hasPendingBindings then returns false until invalidateAll runs again.
            dirtyFlags = 0x0L;
        }
    }
}
