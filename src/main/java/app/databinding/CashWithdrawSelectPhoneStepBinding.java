/*
 * Keeps typed references to the views of one step card: three icons, title, subtitle and label
 * texts, the inner content layout and the card itself. Callers get an instance from the inflate
 * methods, which inflate the layout into an optional parent and return the binding. All fields are
 * final and set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CashWithdrawSelectPhoneStepBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * Subclasses must pass the eight views in this order, starting with the two icons and ending
   * with the card. The assignments below then store each view under its own name, whatever order
   * they appear in.
   */
  protected CashWithdrawSelectPhoneStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      LinearLayout contentLayout, ImageView iconView, DiscountFontTextView labelText,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.labelText = labelText;
    this.cardView = cardView;
  }

  @NonNull
  @Deprecated
  public static CashWithdrawSelectPhoneStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component argument is forwarded unchanged; the overload below supplies the default one
    // from DataBindingUtil.
    return ViewDataBinding.<CashWithdrawSelectPhoneStepBinding>inflateInternal(inflater, R.layout.cash_withdraw_select_phone_step, parent, attachToParent, component);
  }

  @NonNull
  public static CashWithdrawSelectPhoneStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
