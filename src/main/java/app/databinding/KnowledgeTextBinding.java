/*
 * Binds a small layout holding a dot and a text view. The public constructor maps the root and
 * both views into a three-slot array, and the private one passes the two text views up to the
 * superclass and keeps the root itself. The dirty flag is set on construction and by
 * invalidateAll, and cleared by executeBindings under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class KnowledgeTextBinding extends BigDotTextBinding {
    private static final IncludedLayouts sIncludes;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public KnowledgeTextBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Array of three: root at 0, dot at 1 and to_your_knowledge_text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, KnowledgeTextBinding.sIncludes, KnowledgeTextBinding.sViewsWithIds));
    }

    private KnowledgeTextBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Here the slots go up in order, dot first and then the text, so the superclass sees them
        // as the static block numbers them.
        super(bindingComponent, root, 0, (DiscountFontTextView)bindings[1], (DiscountFontTextView)bindings[2]);
        // Begins fully dirty so the following invalidateAll leaves a rebind pending.
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        // Stores this binding on the root view so it can be fetched back from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags only; there are no expressions whose results would be pushed into
            // the views.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.dot, 1);
        KnowledgeTextBinding.sViewsWithIds.put(R.id.to_your_knowledge_text, 2);
    }
}
