/*
 * Gives TabBannerLayoutBinding typed references to a large screen layout, with 28 id-bearing views
 * plus the root, and binds no variables. The static block maps each id to a slot from 1 to 28, and
 * mapBindings scans the inflated root once into a 29-slot array. The private constructor casts the
 * slots in the superclass's parameter order, which differs from slot order. After that only a
 * dirty flag changes: -1 when built, 1 after invalidateAll, 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class FullScreenDialogBinding extends TabBannerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup table for mapBindings: each put pairs a view id with the array index where its view
     * is stored.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 has every bit set, so a new binding reports pending work until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.fullLayout, 1);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 2);
        sViewsWithIds.put(R.id.titles_layout, 3);
        sViewsWithIds.put(R.id.exit, 4);
        sViewsWithIds.put(com.google.firebase.R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.right_text, 7);
        sViewsWithIds.put(R.id.rigth_text_arrow, 8);
        sViewsWithIds.put(R.id.left_text, 9);
        sViewsWithIds.put(R.id.left_text_arrow, 10);
        sViewsWithIds.put(R.id.text_layout, 11);
        sViewsWithIds.put(R.id.greyLineSeperator, 12);
        sViewsWithIds.put(R.id.scrollViewWarpper, 13);
        sViewsWithIds.put(com.google.android.material.R.id.scrollView, 14);
        sViewsWithIds.put(com.google.firebase.R.id.text, 15);
        sViewsWithIds.put(R.id.closeButton, 16);
        sViewsWithIds.put(R.id.contentLayout, 17);
        sViewsWithIds.put(R.id.extendedInfoScroll, 18);
        sViewsWithIds.put(R.id.moreInfoText, 19);
        sViewsWithIds.put(R.id.moreInfoArrow, 20);
        sViewsWithIds.put(R.id.overlay, 21);
        sViewsWithIds.put(R.id.tabLayout, 22);
        sViewsWithIds.put(R.id.extendedInfoText, 23);
        sViewsWithIds.put(R.id.linkText, 24);
        sViewsWithIds.put(R.id.linkLayout, 25);
        sViewsWithIds.put(R.id.extendedInfoLayout, 26);
        sViewsWithIds.put(R.id.titleText, 27);
        sViewsWithIds.put(R.id.bannerText, 28);
    }

    /**
     * Public entry for an already inflated root; it builds the slot array once and hands it to the
     * private constructor.
     */
    public FullScreenDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 must stay one more than the highest slot (28); adding an id means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables to apply, so the pass is only the flag reset that makes
            // hasPendingBindings return false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released, so scheduling never runs while this
        // binding's monitor is held.
        requestRebind();
    }

    private FullScreenDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the root in slot 0
        // comes first, then slot 4 (exit) before slot 1. The view with id tabLayout, slot 22, is
        // cast to ConstraintLayout. Swapping two lines that share a cast type still compiles, but
        // gives fields the wrong views.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ScrollView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.view.View) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[23]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[27]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[28]
        );
        // topBar is a superclass field set by the super call, so clearing its tag has to come
        // after that call.
        this.topBar.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Last step, so the first scheduled executeBindings sees all superclass fields already
        // set.
        invalidateAll();
    }
}
