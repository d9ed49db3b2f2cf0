/*
 * Holds the views of a search screen: a LinearLayout root, a search icon, a title text, a text
 * input and a recycler list, and inflates that layout. Both inflate overloads reach
 * inflateInternal, and the short one fills in the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SearchBranchAndStoresBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final LinearLayout rootLayout;

    public final DiscountFontEditText searchInput;

    public final ImageView searchIcon;

    public final DiscountFontTextView titleText;

    /**
     * Parameters run root, icon, title, list, input, which differs from the field order above.
     * Each view is stored as given, null included.
     */
    protected SearchBranchAndStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, ImageView searchIcon, DiscountFontTextView titleText, RecyclerView recyclerView,
        DiscountFontEditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }

    /**
     * attachToRoot true adds the inflated layout to root. False uses root only for layout
     * parameters.
     */
    @Deprecated
    public static SearchBranchAndStoresBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<SearchBranchAndStoresBinding>inflateInternal(inflater, R.layout.fragment_declares_actions_search_branch_and_stores, root, attachToRoot, component);
    }

    public static SearchBranchAndStoresBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
