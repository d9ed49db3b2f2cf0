/*
 * Binds a partners screen made of three partner item views and a navigation view, and inflates
 * that screen's layout. The three-argument inflate supplies the default binding component to the
 * four-argument form, which inflates and casts. The constructor assigns each view to the field of
 * the same name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.main_menu.MainMenuNavigationLayout;
import com.evnovia.discount_business.ui.main_menu.MainMenuPartnerItemLayout;

public abstract class PartnersBinding extends ViewDataBinding {

    /**
     * The first of three partner item fields of one type; only the constructor order distinguishes
     * them.
     */
    @NonNull
    public final MainMenuPartnerItemLayout partnerFirst;

    @NonNull
    public final MainMenuPartnerItemLayout partnerSecond;

    /**
     * The navigation view sits between the second and third partner items in the parameter list,
     * so the third partner is the last argument.
     */
    @NonNull
    public final MainMenuNavigationLayout navigation;

    @NonNull
    public final MainMenuPartnerItemLayout partnerThird;

    /**
     * Three parameters share one type, so a swap among them compiles and places a partner in the
     * wrong slot.
     */
    protected PartnersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MainMenuPartnerItemLayout partnerFirst, MainMenuPartnerItemLayout partnerSecond,
            MainMenuNavigationLayout navigation, MainMenuPartnerItemLayout partnerThird) {
        // Stores the root and local field count before any partner view is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.partnerFirst = partnerFirst;
        this.partnerSecond = partnerSecond;
        this.navigation = navigation;
        this.partnerThird = partnerThird;
    }

    @NonNull
    public static PartnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // The default component can be null; the four-argument form accepts it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // With attachToRoot false the screen is inflated using root's layout params but is not
        // added to it. The cast needs a matching binding type.
        return (PartnersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_partners, root, attachToRoot, bindingComponent);
    }
}
