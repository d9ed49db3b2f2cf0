/*
 * Concrete binding that fills the fields of AbortActionPopupBinding from a layout with ten
 * id-mapped views plus its root. The constructor maps the views into an eleven-slot array and
 * hands them to the superclass in its parameter order. It then clears the root's tag, registers
 * itself on the root and marks the binding dirty. No variables are bound, so rebinding only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SendUpdateConfirmationBindingImpl extends AbortActionPopupBinding  {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.mainLayout, 1);
        viewIndexById.put(R.id.exitIcon, 2);
        viewIndexById.put(R.id.viIcon, 3);
        // This id comes from com.google.firebase.R, not the app's R. The title view in the layout
        // must carry that id for mapBindings to place it in slot 4.
        viewIndexById.put(com.google.firebase.R.id.title, 4);
        viewIndexById.put(R.id.attentionText, 5);
        viewIndexById.put(R.id.sendUpdateText, 6);
        viewIndexById.put(R.id.checkBox, 7);
        viewIndexById.put(R.id.shadowLayout, 8);
        viewIndexById.put(R.id.confirm, 9);
        viewIndexById.put(R.id.mainOverlayFrame, 10);
    }
    
    public SendUpdateConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, bindingIncludes, viewIndexById));
    }

    private SendUpdateConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed to the superclass along with the other views, so this class
        // declares no separate root field.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CheckBox) bindings[7]
            , (DiscountFontButton) bindings[9]
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (FrameLayout) bindings[10]
            , (DiscountFontTextView) bindings[6]
            , (CardView) bindings[8]
            , (DiscountFontTextView) bindings[4]
            , (ImageView) bindings[3]
            );
        // rootLayout is inherited, since this class does not declare it. Its plain tag is cleared
        // before setRootTag stores the binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field starts at -1, and the constructor's invalidateAll sets it to 0x1.
     * hasPendingBindings stays true until executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }
}
