/*
 * Holds a root LinearLayout and two text views for the legal conditions layout and adds static
 * factories that inflate that layout. inflateDefault passes the library's default component to
 * inflate, which always inflates with no parent and without attaching, then returns the result
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LegalConditionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView bodyText;

    /**
     * Argument order must be rootLayout, titleText, bodyText; the two text views share a type, so
     * a swap would compile.
     */
    protected LegalConditionsBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LinearLayout rootLayout,
        DiscountFontTextView titleText,
        DiscountFontTextView bodyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @Deprecated
    @NonNull
    public static LegalConditionsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // Parent is null and attachToRoot false, so the new view is detached and its root layout
        // attributes get no parent to apply to; the caller must add the view to a container.
        return ViewDataBinding.<LegalConditionsBinding>inflateInternal(
            inflater,
            R.layout.legal_conditions_view,
            null,
            false,
            component
        );
    }
    @NonNull
    public static LegalConditionsBinding inflateDefault(
        @NonNull LayoutInflater inflater
    ) {
        // getDefaultComponent returns what DataBindingUtil.setDefaultComponent stored, or null if
        // nothing was set.
        return inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }
}
