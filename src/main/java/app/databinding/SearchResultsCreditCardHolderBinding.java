/*
 * Binds a search result row with an amount view, a label, three subtitles and two icons. The
 * one-argument inflate defers to the two-argument form with DataBindingUtil's default component.
 * That form inflates the layout resource with a null parent and attachToRoot false and returns a
 * detached row typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SearchResultsCreditCardHolderBinding extends ViewDataBinding {
  public final DiscountAmountTextView amount;

  public final DiscountFontTextView label;

  public final ImageView icon;

  public final DiscountFontTextView subtitle;

  public final ImageView secondIcon;

  public final DiscountFontTextView secondSubtitle;

  public final DiscountFontTextView thirdSubtitle;

  protected SearchResultsCreditCardHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amount, DiscountFontTextView label,
      ImageView icon, DiscountFontTextView subtitle, ImageView secondIcon,
      DiscountFontTextView secondSubtitle, DiscountFontTextView thirdSubtitle) {
    // The constructor only stores views; the caller must set any text, amount or image on these
    // fields after inflation.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.label = label;
    this.icon = icon;
    this.subtitle = subtitle;
    this.secondIcon = secondIcon;
    this.secondSubtitle = secondSubtitle;
    this.thirdSubtitle = thirdSubtitle;
  }

  public static SearchResultsCreditCardHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsCreditCardHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Each call inflates a fresh view tree, so two rows never share one binding's views.
    return inflateInternal(inflater, R.layout.search_results_credit_card_holder, null, false, component);
  }
}
