/*
 * Binds the currency_selection layout to seven final fields: two ConstraintLayout cards, each with
 * two font text views, plus a plain View. The one-argument inflate adds the default binding
 * component and forwards to the deprecated two-argument form, which always inflates with no
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CurrencySelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final DiscountFontTextView text1;

  @NonNull
  public final DiscountFontTextView text2;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final DiscountFontTextView text3;

  @NonNull
  public final DiscountFontTextView text4;

  @NonNull
  public final View view;

  /**
   * Arguments are positional; card1 and card2 share a type, as do text1 to text4, so swapping them
   * compiles but exposes the wrong views.
   */
  protected CurrencySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout card1, DiscountFontTextView text1, DiscountFontTextView text2,
      ConstraintLayout card2, DiscountFontTextView text3, DiscountFontTextView text4, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.text1 = text1;
    this.text2 = text2;
    this.card2 = card2;
    this.text3 = text3;
    this.text4 = text4;
    this.view = view;
  }

  @NonNull
  @Deprecated
  public static CurrencySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the returned root carries no layout parameters from a
    // container until the caller adds it.
    return ViewDataBinding.<CurrencySelectionBinding>inflateInternal(inflater, R.layout.currency_selection, null, false, component);
  }

  @NonNull
  public static CurrencySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
