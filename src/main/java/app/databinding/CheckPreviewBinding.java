/*
 * Binds the check preview layout. mapBindings fills a 14-slot array with the root, one included
 * dots layout and twelve views found by id, and the private constructor casts each slot into the
 * superclass fields. The included binding is registered as contained, so executeBindings,
 * hasPendingBindings and invalidateAll each forward to it after handling this binding's own dirty
 * flag. No variables are bound, so a rebind only clears flags here and in the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CheckPreviewBinding extends app.databinding.ConcessionsExpandCheckPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final LinearLayout rootLayout;

    static {
        // Slot 0, the root, holds one include: the layout tagged expand_item_dots_layout is mapped
        // into slot 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"expand_item_dots_layout"},
                new int[]{1}, new int[]{R.layout.expand_item_dots_layout});
        // Ids map to slots 2 to 13. With slot 0 for the root and slot 1 for the include, that
        // gives the 14 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_preview, 2);
        sViewsWithIds.put(R.id.check_no_results, 3);
        sViewsWithIds.put(R.id.no_check_preview, 4);
        sViewsWithIds.put(R.id.success_code, 5);
        sViewsWithIds.put(R.id.code_text, 6);
        sViewsWithIds.put(R.id.returned_code, 7);
        sViewsWithIds.put(R.id.redIcon, 8);
        sViewsWithIds.put(R.id.returned_text_code, 9);
        sViewsWithIds.put(R.id.switch_side_button, 10);
        sViewsWithIds.put(R.id.magnify_button, 11);
        sViewsWithIds.put(R.id.grayLineSeperator, 12);
        sViewsWithIds.put(R.id.grayLineSeperator2, 13);
    }

    // members
    private long mDirtyFlags = -1L;

    public CheckPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the included binding runs, so an
            // invalidation made during that run stays pending.
            mDirtyFlags = 0;

        }
        ViewDataBinding.executeBindingsOn(expandable);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // A pending change in the included layout counts as pending for this binding too.
        if (expandable.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding pending. The included binding is invalidated as
            // well before a single rebind is requested.
            this.mDirtyFlags = 0x2L;
        }

        expandable.invalidateAll();
        requestRebind();
    }

    private CheckPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding. Each index matches the id
        // table: for example, bindings[11] is the magnify_button view and bindings[1] is the
        // included layout's binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ThreeLinearBinding) bindings[1]
                , (DiscountFontTextView) bindings[6]
                , (View) bindings[12]
                , (View) bindings[13]
                , (AppCompatImageButton) bindings[11]
                , (DiscountFontTextView) bindings[4]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (DiscountFontTextView) bindings[9]
                , (LinearLayout) bindings[5]
                , (AppCompatImageButton) bindings[10]);

        // view binding
        setContainedBinding(expandable);
        // Slot 0 is the root. Its mapping tag is cleared, setRootTag ties the root view to this
        // binding, and invalidateAll leaves the first bind pending.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
