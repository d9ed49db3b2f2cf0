/*
 * Links an inflated terms layout to its binding object. The public constructor walks the view tree
 * once through mapBindings, which collects the root plus eleven views by id into an array. The
 * private constructor then casts each slot into the superclass fields. The static block fixes
 * which id lands in which slot, so its numbering, the slot count and the cast indices must stay in
 * step. invalidateAll, hasPendingBindings and executeBindings share the dirty flags under the
 * object's lock, and since no expressions are bound, a rebind only clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class JoinTermsBinding extends ScrollBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Nonzero means a rebind is owed; after construction only 1 and 0 are ever written.
     */
    private long mDirtyFlags;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRoot;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit this binding uses; requestRebind then schedules executeBindings,
            // which clears it again.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public JoinTermsBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // 12 is the array size: slot 0 for the root plus slots 1 to 11 for the ids in the static
        // block, so it must stay above the highest slot mapped there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, JoinTermsBinding.sIncludes, JoinTermsBinding.sViewsWithIds));
    }

    private JoinTermsBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9 (checkBox) goes
        // first as the ImageView and slot 1 goes last. A view of the wrong type fails with
        // ClassCastException here. The 0 tells the base binding there are no observable fields to
        // watch.
        super(bindingComponent, root, 0, (ImageView)bindings[9], (DiscountFontTextView)bindings[10], (DiscountFontTextView)bindings[11], (DiscountFontTextView)bindings[4], (DiscountFontTextView)bindings[6], (DiscountFontTextView)bindings[8], (ScrollView)bindings[2], (DiscountFontTextView)bindings[3], (DiscountFontTextView)bindings[5], (DiscountFontTextView)bindings[7], (DiscountFontTextView)bindings[1]);
        // Starting at -1 marks everything dirty before invalidateAll narrows it to 1, so
        // hasPendingBindings reports true until the first executeBindings.
        this.mDirtyFlags = -1;
        this.mRoot = (RelativeLayout)bindings[0];
        // mapBindings found the root through its tag; clearing it frees the tag, and setRootTag
        // then stores this binding on the root view.
        this.mRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so executing only clears the flags and the views keep
            // what the layout gave them.
            this.mDirtyFlags = 0;
        }
    }

    static {
        // No included layouts, so mapping matches views by id alone.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 1);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.join_terms_scroll, 2);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.join_terms_title1, 3);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.join_terms1, 4);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.join_terms_title2, 5);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.join_terms2, 6);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.join_terms_title3, 7);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.join_terms3, 8);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.checkBox, 9);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.checkbox_text, 10);
        JoinTermsBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.join_service_button, 11);
    }
}
