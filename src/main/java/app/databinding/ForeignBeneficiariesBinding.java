/*
 * Binds eight views of a beneficiaries layout, among them a RecyclerView, and creates that layout
 * without a parent. inflate forwards the default binding component to inflateWithComponent, which
 * gets the layout from ViewDataBinding.inflateInternal and returns the binding that a concrete
 * subclass has filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Generated binding class for foreing_beneficiaries_to_transfer_layout.xml.
 */
public abstract class ForeignBeneficiariesBinding extends ViewDataBinding {

    public final DiscountFontTextView titleText;

    public final View divider;

    public final DiscountFontTextView subtitleText;

    public final ConstraintLayout contentLayout;

    public final ImageView iconView;

    public final ConstraintLayout footerLayout;

    public final ImageView closeIcon;

    /**
     * This class sets neither an adapter nor a layout manager on the list. What shows the items is
     * whatever the caller or the layout XML provides.
     */
    public final RecyclerView itemsList;

    /**
     * Views are stored as given. titleText and subtitleText share a type, as do the two
     * ConstraintLayouts and the two ImageViews, so argument order matters.
     */
    protected ForeignBeneficiariesBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        DiscountFontTextView titleText,
        View divider,
        DiscountFontTextView subtitleText,
        ConstraintLayout contentLayout,
        ImageView iconView,
        ConstraintLayout footerLayout,
        ImageView closeIcon,
        RecyclerView itemsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.closeIcon = closeIcon;
        this.itemsList = itemsList;
    }

    /**
     * Because no parent is given, the returned root is detached. Add binding.getRoot() to a
     * container or dialog to show it.
     */
    public static ForeignBeneficiariesBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForeignBeneficiariesBinding inflateWithComponent(LayoutInflater inflater,
            Object bindingComponent) {
        // The resource id picks the generated binding, and that binding is cast to this class on
        // return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.foreing_beneficiaries_to_transfer_layout,
            null, false, bindingComponent);
    }
}
