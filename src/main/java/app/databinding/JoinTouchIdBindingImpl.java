/*
 * Concrete binding for the join_touchid layout. It finds the layout's views by id, passes them to
 * the JoinTouchIdFragmentBinding constructor and keeps the root for itself. The constructor maps
 * the views into an array, fills the fields, clears the root tag, registers the binding on the
 * root and marks everything dirty. The layout has no bound variables, so a rebind only resets the
 * dirty flag and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class JoinTouchIdBindingImpl extends JoinTouchIdFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so ids
     * start at 1.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.join_touchid_close_button, 1);
        viewIndexById.put(R.id.join_touchid_text_layout, 2);
        viewIndexById.put(R.id.join_touchid_title_text_view, 3);
        viewIndexById.put(R.id.join_touchid_msg_text_view, 4);
        viewIndexById.put(R.id.join_touchid_more_info_layout, 5);
        viewIndexById.put(R.id.join_touchid_terms_of_service_layout, 6);
        viewIndexById.put(R.id.join_touchid_terms_of_service_text, 7);
        viewIndexById.put(R.id.join_touchid_terms_of_service_msg_text, 8);
        viewIndexById.put(R.id.join_touchid_confirmation_checkbox, 9);
        viewIndexById.put(R.id.join_touchid_confirmation_button, 10);
    }
    
    public JoinTouchIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 11 is one root slot plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, bindingIncludes, viewIndexById));
    }

    private JoinTouchIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are listed in the superclass parameter order, not by slot index. Each cast
        // must match the view's real type in the XML, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (DiscountFontButton) bindings[10]
            , (CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (DiscountFontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (DiscountFontTextView) bindings[8]
            , (DiscountFontButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (DiscountFontTextView) bindings[3]
            );
        // Slot 0 holds the layout root, kept here because the superclass takes no parameter for
        // it.
        this.rootLayout27 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout27.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field starts at -1, with every bit set. The constructor's invalidateAll then narrows it
     * to the single bit 0x1.
     */
    private long dirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout27;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock as the writes, so a rebind on another thread is
            // seen consistently.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
