/*
 * Concrete binding for the upload_doc layout. It maps nine ids plus the root into a ten-slot
 * array, passes the nine views to UploadDocBinding and keeps the ConstraintLayout root itself.
 * After that it clears the root's tag, registers the binding on the root and marks it dirty. With
 * no bound variables, executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class UploadDocumentsBindingImpl extends UploadDocBinding  {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        // Slots start at 1 because mapBindings puts the root in slot 0.
        viewIndexById.put(R.id.upload_doc_background_layout, 1);
        viewIndexById.put(R.id.upload_doc_main_layout, 2);
        viewIndexById.put(R.id.upload_doc_exit, 3);
        viewIndexById.put(R.id.upload_doc_title, 4);
        viewIndexById.put(R.id.upload_doc_subtitle, 5);
        viewIndexById.put(R.id.upload_doc_from_gallery, 6);
        viewIndexById.put(R.id.upload_doc_from_docs, 7);
        viewIndexById.put(R.id.upload_doc_from_camera, 8);
        viewIndexById.put(R.id.upload_doc_cancel, 9);
    }
    
    public UploadDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 10 is one root slot plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, bindingIncludes, viewIndexById));
    }

    private UploadDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. Four are
        // DiscountFontButton, so each cast must line up with the matching superclass parameter, or
        // a button ends up in the wrong field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (DiscountFontButton) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (DiscountFontButton) bindings[8]
            , (DiscountFontButton) bindings[7]
            , (DiscountFontButton) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[4]
            );
        // Slot 0 is the root, kept in a private field because the superclass takes no root
        // parameter.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field starts at -1. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is synchronized with the writes, so a pending rebind is never missed across
            // threads.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so nothing is written to the views beyond clearing the flag.
            dirtyFlags = 0;
        }
    }
}
