/*
 * Maps R.layout.credit_cards_future_historic_item_layout to typed fields: three amount views,
 * three LinearLayout rows, two labels, a title, an icon and a ConstraintLayout container. inflate
 * forwards the caller's parent and attach flag with the default binding component to
 * inflateWithComponent, which inflates through the base class and casts the result.
 */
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
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardsFutureHistoricItemBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView firstAmountTextView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final DiscountAmountTextView secondAmountTextView;

  @NonNull
  public final DiscountFontTextView titleTextView;

  @NonNull
  public final DiscountAmountTextView thirdAmountTextView;

  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountFontTextView firstLabelTextView;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final DiscountFontTextView secondLabelTextView;

  @NonNull
  public final LinearLayout thirdRowLayout;

  /**
   * Order is positional and interleaves types: amount, container, amount, title, amount, row,
   * icon, label, row, label, row. Three arguments each share the DiscountAmountTextView and
   * LinearLayout types, so a swap among them compiles and misplaces values; every view must be
   * non-null.
   */
  protected CreditCardsFutureHistoricItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView firstAmountTextView,
      ConstraintLayout containerLayout, DiscountAmountTextView secondAmountTextView,
      DiscountFontTextView titleTextView, DiscountAmountTextView thirdAmountTextView,
      LinearLayout firstRowLayout, ImageView iconImage, DiscountFontTextView firstLabelTextView,
      LinearLayout secondRowLayout, DiscountFontTextView secondLabelTextView,
      LinearLayout thirdRowLayout) {
    // Base setup runs first; the local field count sizes its listeners for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAmountTextView = firstAmountTextView;
    this.containerLayout = containerLayout;
    this.secondAmountTextView = secondAmountTextView;
    this.titleTextView = titleTextView;
    this.thirdAmountTextView = thirdAmountTextView;
    this.firstRowLayout = firstRowLayout;
    this.iconImage = iconImage;
    this.firstLabelTextView = firstLabelTextView;
    this.secondRowLayout = secondRowLayout;
    this.secondLabelTextView = secondLabelTextView;
    this.thirdRowLayout = thirdRowLayout;
  }

  @NonNull
  @Deprecated
  public static CreditCardsFutureHistoricItemBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the view is added to root during inflation; with false and a non-null
    // root, root only supplies LayoutParams; with a null root, neither happens. A layout bound to
    // another type fails the cast with ClassCastException.
    return (CreditCardsFutureHistoricItemBinding)inflateInternal(inflater, R.layout.credit_cards_future_historic_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreditCardsFutureHistoricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
