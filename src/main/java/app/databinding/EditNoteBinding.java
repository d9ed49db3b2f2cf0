/*
 * Binds a layout whose mapped views include a main layout, an exit icon, a title, a subtitle, a
 * scroll view, a note edit text and a confirm card with its text. They also include a success
 * layout with its own exit icon, image, title, subtitle and confirm card with button, plus an
 * overlay frame and a keyboard top view. The public constructor collects all eighteen slots with
 * ViewDataBinding.mapBindings, and the private constructor passes them to the superclass.
 * Construction then tags the root and requests a rebind; executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class EditNoteBinding extends ActionsStatusReturnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.exitIcon, 2);
        // The title id comes from a library's R class, not the app's; the lookup finds the view
        // only if that constant matches the id in the layout.
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.edit_note_scroll_view, 5);
        sViewsWithIds.put(R.id.noteEdit, 6);
        sViewsWithIds.put(R.id.confirmLayout, 7);
        sViewsWithIds.put(R.id.confirm, 8);
        sViewsWithIds.put(R.id.successLayout, 9);
        sViewsWithIds.put(R.id.successExitIcon, 10);
        sViewsWithIds.put(R.id.viImage, 11);
        sViewsWithIds.put(R.id.successTitle, 12);
        sViewsWithIds.put(R.id.successSubtitle, 13);
        sViewsWithIds.put(R.id.successConfirmLayout, 14);
        sViewsWithIds.put(R.id.successConfirm, 15);
        sViewsWithIds.put(R.id.mainOverlayFrame, 16);
        sViewsWithIds.put(R.id.keyboardTopView, 17);
    }

    public EditNoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: slot 0 for the root and slots 1 to 17 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private EditNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: root 0, then confirm
        // text 8, confirm card 7, scroll view 5, exit icon 2, and so on. Each cast throws
        // ClassCastException if the view in that slot has another type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.evnovia.discount_business.ui.views.KeyBoardTopView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            );
        // rootLayout is not declared in this class, so it is inherited; clearing its tag and
        // calling setRootTag links the root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so dirtyFlags is all ones here;
        // invalidateAll replaces it with bit 0 and schedules the binding pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
