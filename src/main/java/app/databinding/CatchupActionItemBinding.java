/*
 * Connects the catch-up action card layout, whose root is a FrameLayout, to the fields of
 * TextImageCardBinding. mapBindings returns six slots: the root at 0 and the five id-mapped views
 * at 1 to 5. The private constructor passes them to the parent starting with slot 4; slot 5 is
 * typed only as View. Construction ends in invalidateAll, so hasPendingBindings stays true until
 * the scheduled executeBindings clears the flag, and this class sets no view content.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CatchupActionItemBinding extends TextImageCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainItemView, 1);
        sViewsWithIds.put(R.id.catchupIcon, 2);
        // This id comes from com.google.firebase.R rather than the app's R; mapBindings matches
        // only the id value found on a view, so the layout's view must carry that same id.
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.action, 4);
        sViewsWithIds.put(R.id.actionUnderline, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public CatchupActionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CatchupActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );

        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
