/*
 * Binds the credit_card_contextual layout. It exposes a header of title, amount and subtitle
 * views, followed by eight rows. Each row is built from a ConstraintLayout, an icon, a divider
 * View and a value text, and only the first row also has a chevron image. All references are final
 * and non-null, set once in the constructor in the order the parameters are listed. The static
 * inflate pair turns the layout resource into this binding through
 * ViewDataBinding.inflateInternal, and the shorter overload fills in the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardContextualBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  /**
   * Rows 1 to 8 share one naming scheme: rowLayoutN, iconImageN, dividerN and valueTextN belong
   * together. Code that loops over rows must map index N to these four fields by hand.
   */
  @NonNull
  public final ConstraintLayout rowLayout1;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final View divider1;

  @NonNull
  public final DiscountFontTextView valueText1;

  /**
   * Only the first row has a chevron field and rows 2 through 8 expose none, so per-row code
   * cannot treat every row the same.
   */
  @NonNull
  public final ImageView chevronImage1;

  @NonNull
  public final ConstraintLayout rowLayout2;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final View divider2;

  @NonNull
  public final DiscountFontTextView valueText2;

  @NonNull
  public final ConstraintLayout rowLayout3;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final View divider3;

  @NonNull
  public final DiscountFontTextView valueText3;

  @NonNull
  public final ConstraintLayout rowLayout4;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final View divider4;

  @NonNull
  public final DiscountFontTextView valueText4;

  @NonNull
  public final ConstraintLayout rowLayout5;

  @NonNull
  public final ImageView iconImage5;

  @NonNull
  public final View divider5;

  @NonNull
  public final DiscountFontTextView valueText5;

  @NonNull
  public final ConstraintLayout rowLayout6;

  @NonNull
  public final ImageView iconImage6;

  @NonNull
  public final View divider6;

  @NonNull
  public final DiscountFontTextView valueText6;

  @NonNull
  public final ConstraintLayout rowLayout7;

  @NonNull
  public final ImageView iconImage7;

  @NonNull
  public final View divider7;

  @NonNull
  public final DiscountFontTextView valueText7;

  @NonNull
  public final ConstraintLayout rowLayout8;

  @NonNull
  public final ImageView iconImage8;

  @NonNull
  public final View divider8;

  @NonNull
  public final DiscountFontTextView valueText8;

  /**
   * The constructor takes 36 views in a fixed positional sequence, and many of them share a type.
   * Swapping two ImageView or text arguments still compiles but wires the wrong view to a field.
   */
  protected CreditCardContextualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountAmountTextView amountText, DiscountFontTextView subtitleText,
      ConstraintLayout rowLayout1, ImageView iconImage1, View divider1, DiscountFontTextView valueText1,
      ImageView chevronImage1, ConstraintLayout rowLayout2, ImageView iconImage2, View divider2,
      DiscountFontTextView valueText2, ConstraintLayout rowLayout3, ImageView iconImage3, View divider3,
      DiscountFontTextView valueText3, ConstraintLayout rowLayout4, ImageView iconImage4, View divider4,
      DiscountFontTextView valueText4, ConstraintLayout rowLayout5, ImageView iconImage5, View divider5,
      DiscountFontTextView valueText5, ConstraintLayout rowLayout6, ImageView iconImage6, View divider6,
      DiscountFontTextView valueText6, ConstraintLayout rowLayout7, ImageView iconImage7, View divider7,
      DiscountFontTextView valueText7, ConstraintLayout rowLayout8, ImageView iconImage8, View divider8,
      DiscountFontTextView valueText8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.rowLayout1 = rowLayout1;
    this.iconImage1 = iconImage1;
    this.divider1 = divider1;
    this.valueText1 = valueText1;
    this.chevronImage1 = chevronImage1;
    this.rowLayout2 = rowLayout2;
    this.iconImage2 = iconImage2;
    this.divider2 = divider2;
    this.valueText2 = valueText2;
    this.rowLayout3 = rowLayout3;
    this.iconImage3 = iconImage3;
    this.divider3 = divider3;
    this.valueText3 = valueText3;
    this.rowLayout4 = rowLayout4;
    this.iconImage4 = iconImage4;
    this.divider4 = divider4;
    this.valueText4 = valueText4;
    this.rowLayout5 = rowLayout5;
    this.iconImage5 = iconImage5;
    this.divider5 = divider5;
    this.valueText5 = valueText5;
    this.rowLayout6 = rowLayout6;
    this.iconImage6 = iconImage6;
    this.divider6 = divider6;
    this.valueText6 = valueText6;
    this.rowLayout7 = rowLayout7;
    this.iconImage7 = iconImage7;
    this.divider7 = divider7;
    this.valueText7 = valueText7;
    this.rowLayout8 = rowLayout8;
    this.iconImage8 = iconImage8;
    this.divider8 = divider8;
    this.valueText8 = valueText8;
  }

  /**
   * Shorthand that looks up DataBindingUtil's default component, which is null when none was
   * registered with setDefaultComponent, then defers to the four-argument inflate.
   */
  @NonNull
  public static CreditCardContextualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardContextualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once. With false, root only
    // provides layout parameters. A null root gives neither.
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_card_contextual, root, attachToRoot, component);
  }
}
