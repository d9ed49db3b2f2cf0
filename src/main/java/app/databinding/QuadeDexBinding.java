/*
 * Holds the views of the activity_deposit_statement_details_tables layout: left and right icons, a
 * title, a loading view and a fragment container for tables, all inside one container. The inflate
 * methods build it from that resource with no parent.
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
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuadeDexBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView leftIcon;
    public final DiscountColorLoadingView loadingView;
    public final ImageView rightIcon;
    public final FragmentContainerView tablesContainer;
    public final DiscountFontTextView titleText;

    /**
     * leftIcon and rightIcon share a type, so only their argument positions decide which is which.
     */
    protected QuadeDexBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, ConstraintLayout container, DiscountColorLoadingView loadingView, FragmentContainerView tablesContainer, DiscountFontTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.loadingView = loadingView;
        this.tablesContainer = tablesContainer;
        this.titleText = titleText;
    }


    @Deprecated
    public static QuadeDexBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and no attach, so layout_ attributes on the layout's root
        // are ignored and the caller must give parameters when it adds the root view.
        return inflateInternal
                (inflater, R.layout.activity_deposit_statement_details_tables, null, false, component);
    }

    public static QuadeDexBinding inflate(LayoutInflater inflater) {
        // Same inflation, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
