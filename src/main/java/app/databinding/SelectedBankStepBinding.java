/*
 * Holds the four views of the selected bank step as final fields: two images, a custom font text
 * view and a CardView. The three-argument inflate supplies the default binding component and
 * forwards to the deprecated form. That form passes the layout, parent and attach flag to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SelectedBankStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final DiscountFontTextView bankName;

  @NonNull
  public final CardView bankCard;

  /**
   * bankLogo and bankIcon are both ImageViews. Their order in this parameter list alone decides
   * which image each field refers to.
   */
  protected SelectedBankStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankLogo, ImageView bankIcon, DiscountFontTextView bankName, CardView bankCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankLogo = bankLogo;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.bankCard = bankCard;
  }

  @NonNull
  @Deprecated
  public static SelectedBankStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is also added to root. If it is false, the view
    // only takes root's layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.selected_bank_step, root, attachToRoot, component);
  }

  @NonNull
  public static SelectedBankStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
