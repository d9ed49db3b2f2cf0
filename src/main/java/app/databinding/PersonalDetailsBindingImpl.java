package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.my_profile.my_account_lobby.PersonalDetail;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the personal details card with phone, email and password rows; no variables.
 */
public class PersonalDetailsBindingImpl extends PersonalDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personal_details, 1);
        sViewsWithIds.put(R.id.personal_details_title, 2);
        sViewsWithIds.put(R.id.alert_icon, 3);
        sViewsWithIds.put(R.id.personal_details_message, 4);
        sViewsWithIds.put(R.id.phone_layout, 5);
        sViewsWithIds.put(R.id.email_layout, 6);
        sViewsWithIds.put(R.id.password_layout, 7);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public PersonalDetailsBindingImpl(DataBindingComponent component, View view) {
        // Eight slots: the root at 0 and the seven ids at 1 to 7.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private PersonalDetailsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Superclass order is alert icon, email, password, card, message, title, phone; this is
        // slots 3, 6, 7, 1, 4, 2, 5, with phone last though its slot is 5.
        super(component, view, 0
                , (ImageView) bindings[3]
                , (PersonalDetail) bindings[6]
                , (PersonalDetail) bindings[7]
                , (ShadowWithRadiusLayout) bindings[1]
                , (DiscountFontTextView) bindings[4]
                , (DiscountFontTextView) bindings[2]
                , (PersonalDetail) bindings[5]
        );
        this.dirtyFlags = -1L;
        // The root ConstraintLayout is not passed to the superclass, so it is held here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Nulls the inflation tag on the root so it is not read as a binding marker.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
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

        // Called after the flag is set and outside the lock, so the lock is not held while the
        // rebind is scheduled.
        this.requestRebind();
    }
}
