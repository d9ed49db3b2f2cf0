package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a single text view in a ConstraintLayout root; it binds no variables.
 */
public class SaveDraftTextLayoutBindingImpl extends SaveDraftTextLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R is the firebase R class, so the text view must use that library's text id.
        sViewsWithIds.put(R.id.text, 1);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public SaveDraftTextLayoutBindingImpl(DataBindingComponent component, View view) {
        // Two slots: the root at 0 and the text view at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private SaveDraftTextLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (DiscountFontTextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        // The root is stored here because only the text view goes to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // Sets the dirty flag and asks for a first rebind, which only clears it again.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
