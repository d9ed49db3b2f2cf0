/*
 * Binds the six views of the fragment_depose_to_deposit_renewal_type layout to typed public
 * fields. The public inflate(LayoutInflater) passes DataBindingUtil's default component to the
 * deprecated overload, which inflates the layout with no parent and without attaching it. Callers
 * must therefore place the returned root into a hierarchy themselves. Fields are assigned once in
 * the constructor, after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeposeToDepositRenewalTypeFragmentBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView valueText;

  public final ImageView iconImage;

  protected DeposeToDepositRenewalTypeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      ConstraintLayout rootLayout, DiscountFontTextView labelText,
      DiscountFontTextView valueText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.iconImage = iconImage;
  }

  @Deprecated
  public static DeposeToDepositRenewalTypeFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with a null parent and attachToRoot false, so the root's layout_
    // attributes are not applied until the view gets a parent.
    return ViewDataBinding.<DeposeToDepositRenewalTypeFragmentBinding>inflateInternal(inflater, R.layout.fragment_depose_to_deposit_renewal_type, null, false, component);
  }

  public static DeposeToDepositRenewalTypeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
