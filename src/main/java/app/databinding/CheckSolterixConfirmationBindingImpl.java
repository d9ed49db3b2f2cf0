package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a confirmation card whose root CardView is kept here as rootCard; five child views
 * go to the superclass.
 */
public class CheckSolterixConfirmationBindingImpl extends CheckSolterixConfirmationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    private final CardView rootCard;

    public CheckSolterixConfirmationBindingImpl(androidx.databinding.DataBindingComponent template, View root) {
        // There are 6 slots: the card root and the five ids mapped at 1 to 5.
        this(template, root, ViewDataBinding.mapBindings(template, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private CheckSolterixConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, the reverse of the slot numbers: the icon at 5
        // comes first and the title at 1 comes last.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // The layout tag is cleared from the card so that only the binding tag set by setRootTag
        // stays on the root.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_solterix_confirmation_title, 1);
        sViewsWithIds.put(R.id.check_solterix_confirmation_subtitle, 2);
        sViewsWithIds.put(R.id.check_solterix_confirmation_notice_title, 3);
        sViewsWithIds.put(R.id.check_solterix_confirmation_notice_info, 4);
        sViewsWithIds.put(R.id.check_solterix_confirmation_info_icon, 5);
    }

}
