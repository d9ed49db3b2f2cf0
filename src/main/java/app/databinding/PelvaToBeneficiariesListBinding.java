/*
 * Exposes eight views of the fragment_gold_transfer_beneficiaries_list layout, including a
 * RecyclerView, and inflates that layout without a parent. The short inflate supplies
 * DataBindingUtil's default component and delegates to the deprecated overload. That overload
 * passes the layout id to inflateInternal with a null root and attachToRoot false. The protected
 * constructor copies each view into its final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PelvaToBeneficiariesListBinding extends ViewDataBinding {
    public final DiscountFontTextView titleText;
    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final LinearLayout listLayout;
    public final ImageView iconImage;
    public final DiscountFontTextView subtitleText;
    public final ConstraintLayout footerLayout;
    /**
     * This type only holds the RecyclerView and sets no adapter or layout manager, so a caller
     * must attach both before any items are shown.
     */
    public final RecyclerView beneficiariesList;

    /**
     * Two DiscountFontTextView, two ImageView and two ConstraintLayout parameters are matched by
     * position only.
     */
    protected PelvaToBeneficiariesListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DiscountFontTextView titleText, ImageView avatarImage,
        ConstraintLayout rootLayout, LinearLayout listLayout, ImageView iconImage,
        DiscountFontTextView subtitleText, ConstraintLayout footerLayout,
        RecyclerView beneficiariesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.listLayout = listLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.beneficiariesList = beneficiariesList;
    }

    @Deprecated
    public static PelvaToBeneficiariesListBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<PelvaToBeneficiariesListBinding>inflateInternal(inflater, R.layout.fragment_gold_transfer_beneficiaries_list, null, false, component);
    }

    public static PelvaToBeneficiariesListBinding inflate(
        LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
