/*
 * Binds a ConstraintLayout root holding three image views, an edit text, a note text view and a
 * LinearLayout to superclass fields, with no bound variables. mapBindings fills a seven-slot array
 * once, and the private constructor hands the casts to the superclass. The lock-guarded dirtyFlags
 * marks whether executeBindings still has to run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class EditTextBinding extends ViewHolderLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.textLayout, 1);
        viewsWithIds.put(R.id.delete, 2);
        viewsWithIds.put(R.id.eye_icon, 3);
        viewsWithIds.put(R.id.textAndHint, 4);
        // icon is the only id taken from the Firebase library's R class. The rest come from the
        // app's R imported above.
        viewsWithIds.put(com.google.firebase.R.id.icon, 5);
        viewsWithIds.put(R.id.note, 6);
    }

    private long dirtyFlags = -1;

    public EditTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private EditTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so the binding library can later look
        // it up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads happen under the same lock that invalidateAll and executeBindings use when
            // they write the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
