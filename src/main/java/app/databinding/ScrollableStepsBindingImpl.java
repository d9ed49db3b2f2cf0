package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ScrollableStepsBindingImpl extends ScrollableStepsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_popup_button, 1);
        sViewsWithIds.put(R.id.popup_icon, 2);
        sViewsWithIds.put(R.id.popup_title, 3);
        sViewsWithIds.put(R.id.scroll_message_container, 4);
        sViewsWithIds.put(R.id.popup_message_container, 5);
    }

    /**
     * Starts at -1 so the binding reports pending work until first executed.
     */
    private long dirtyFlags = -1L;

    public ScrollableStepsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: the root at 0 and five ids mapped at 1 to 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
                dirtyFlags = 1;
        }
        requestRebind();
    }

    private ScrollableStepsBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The root at bindings[0] is passed second and becomes leftLayout, which is why
        // leftLayout's tag is cleared below.
        super(dataBindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (DiscountFontTextView) bindings[3]
            , (ScrollView) bindings[4]
            );
        // leftLayout is the root view; its tag is cleared before setRootTag claims it for this
        // binding.
        this.leftLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
