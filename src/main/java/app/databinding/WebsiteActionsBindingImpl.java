package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;

/**
 * Binds two cards, each holding an included website_action_holder layout. This binding has to
 * drive the included bindings as well as its own.
 */
public class WebsiteActionsBindingImpl extends WebsiteActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // There are 5 slots: the root, two cards and two included bindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES = includedLayouts;
        // The layout included under the view in slot 1 is placed in slot 3. The one under slot 2
        // goes to slot 4.
        includedLayouts.setIncludes(1, new String[]{"website_action_holder"}, new int[]{3}, new int[]{R.layout.website_action_holder});
        includedLayouts.setIncludes(2, new String[]{"website_action_holder"}, new int[]{4}, new int[]{R.layout.website_action_holder});
        // There are no plain mapped ids. Every extra view is reached through the includes.
        VIEW_IDS = null;
    }

    public WebsiteActionsBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The included bindings do not run on their own, so the parent executes them in its own
        // pass.
        ViewDataBinding.executeBindingsOn(this.secondActions);
        ViewDataBinding.executeBindingsOn(this.firstActions);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This returns true if either included binding still has work, even when this binding's
        // flag is clear.
        return this.secondActions.hasPendingBindings() || this.firstActions.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 is the bit after the two bits that track the included bindings, matching
            // the 2 passed to the superclass.
            this.dirtyFlags = 4L;
        }
        // Invalidating the included bindings too makes them redraw along with the parent.
        this.secondActions.invalidateAll();
        this.firstActions.invalidateAll();
        requestRebind();
    }

    private WebsiteActionsBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // The 2 here is the number of tracked fields. Slot 4 feeds secondActions and slot 3 feeds
        // firstActions, each paired with the card from slot 2 or slot 1.
        super(dataBindingComponent, view, 2, (ShadowWithRadiusLayout) objArr[1], (ButtonTextBinding) objArr[3], (ShadowWithRadiusLayout) objArr[2], (ButtonTextBinding) objArr[4]);
        this.dirtyFlags = -1L;
        this.firstCard.setTag(null);
        // This links the included binding to this one as its parent.
        setContainedBinding(this.firstActions);
        this.secondCard.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // secondActions is linked after the root tag is cleared. Both links must happen before
        // invalidateAll, which calls into them.
        setContainedBinding(this.secondActions);
        setRootTag(view);
        invalidateAll();
    }
}
