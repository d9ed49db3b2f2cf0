/*
 * Holds typed references to the eight views of activity_foreign_trade_receipts, stored as public
 * final fields by the protected constructor. They include a FragmentContainerView, a loading view
 * and a SearchButtonView. inflate supplies the default binding component to inflateWithComponent.
 * That method inflates the layout with no parent and unattached, so the caller receives a detached
 * root and must place it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ValreRoReceiptsBinding extends ViewDataBinding {

    public final DiscountFontTextView titleText;
    public final ImageView iconView;
    public final DiscountColorLoadingView loadingView;
    public final FragmentContainerView fragmentContainer;
    public final SearchButtonView searchButton;
    public final DiscountFontTextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final ImageView arrowIcon;

    /**
     * A subclass passes the views in this order. fragmentContainer is only stored here, and
     * nothing in this class adds a fragment to it.
     */
    protected ValreRoReceiptsBinding(Object bindingComponent, View root, int mLocalFieldCount
            , DiscountFontTextView titleText
            , ImageView iconView
            , DiscountColorLoadingView loadingView
            , FragmentContainerView fragmentContainer
            , SearchButtonView searchButton
            , DiscountFontTextView subtitleText
            , ConstraintLayout rootLayout
            , ImageView arrowIcon
    ) {
        super(bindingComponent, root, mLocalFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.loadingView = loadingView;
        this.fragmentContainer = fragmentContainer;
        this.searchButton = searchButton;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
    }

    @Deprecated
    public static ValreRoReceiptsBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Returns the concrete binding for this layout. If the layout were not bound to a subclass
        // of this type, the generic result would fail its cast at the call site.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_foreign_trade_receipts, null, false, bindingComponent);
    }

    public static ValreRoReceiptsBinding inflate(LayoutInflater inflater) {
        // The component comes from DataBindingUtil and is null until one is installed there.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
