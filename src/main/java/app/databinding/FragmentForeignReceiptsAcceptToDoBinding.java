package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.NonScrollExpandableListView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the foreign receipts accept screen, with four NonScrollExpandableListViews, header
 * text, icons, a confirm button and a footer.
 */
public abstract class FragmentForeignReceiptsAcceptToDoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final NonScrollExpandableListView firstList;

    @NonNull
    public final DiscountFontButton confirmButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final NonScrollExpandableListView secondList;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final NonScrollExpandableListView thirdList;

    @NonNull
    public final NonScrollExpandableListView fourthList;

    /**
     * Four arguments share the type NonScrollExpandableListView, and three share ImageView. The
     * caller must keep the declared order, because a swap compiles and then binds the wrong list.
     */
    protected FragmentForeignReceiptsAcceptToDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, ConstraintLayout container, DiscountFontTextView titleText,
            DiscountFontTextView subtitleText, ImageView arrowIcon, NonScrollExpandableListView firstList,
            DiscountFontButton confirmButton, ImageView closeIcon, NonScrollExpandableListView secondList,
            LinearLayout footer, NonScrollExpandableListView thirdList, NonScrollExpandableListView fourthList) {
        // The ViewDataBinding constructor must run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.firstList = firstList;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.secondList = secondList;
        this.footer = footer;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    @NonNull
    public static FragmentForeignReceiptsAcceptToDoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Passes the default component to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentForeignReceiptsAcceptToDoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // Inflates fragment_foreign_receipts_accept_to_do and casts the result to this type. The
        // cast holds only while that layout is generated as this binding.
        return (FragmentForeignReceiptsAcceptToDoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_foreign_receipts_accept_to_do, root, attachToRoot, bindingComponent);
    }
}
