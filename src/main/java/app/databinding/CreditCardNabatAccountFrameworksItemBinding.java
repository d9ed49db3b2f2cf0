/*
 * Exposes the twelve views of the fragment_credit_card_nabat_account_frameworks_item layout as
 * typed fields and inflates that layout on demand. A caller uses the one-argument inflate, which
 * supplies DataBindingUtil's default component to the two-argument overload. That overload alone
 * names the layout and calls ViewDataBinding.inflateInternal with no parent and attachToRoot
 * false. The returned binding's root is therefore detached, and the caller must add it to a view
 * hierarchy. The constructor fills every field once, right after the superclass call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.CreditCardNabatAmountProgressBarView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardNabatAccountFrameworksItemBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView labelText;

  public final DiscountAmountTextView amountText;

  public final ImageView iconImage;

  public final View dividerView;

  public final DiscountFontTextView statusText;

  /**
   * progressView is the only progress-bar view in this binding. dividerView is typed as a plain
   * View, so only View methods are available on it.
   */
  public final CreditCardNabatAmountProgressBarView progressView;

  public final ConstraintLayout detailLayout;

  public final ImageView arrowImage;

  protected CreditCardNabatAccountFrameworksItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, ConstraintLayout rootLayout,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView labelText, DiscountAmountTextView amountText, ImageView iconImage,
      View dividerView, DiscountFontTextView statusText,
      CreditCardNabatAmountProgressBarView progressView, ConstraintLayout detailLayout,
      ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.statusText = statusText;
    this.progressView = progressView;
    this.detailLayout = detailLayout;
    this.arrowImage = arrowImage;
  }

  /**
   * Marked deprecated, yet the public one-argument overload still routes through it. Keeping the
   * layout id here means both overloads always inflate the same resource.
   */
  @Deprecated
  public static CreditCardNabatAccountFrameworksItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null, so the layout root's layout_ attributes produce no LayoutParams until
    // the view is added to a parent.
    return ViewDataBinding.<CreditCardNabatAccountFrameworksItemBinding>inflateInternal(inflater, R.layout.fragment_credit_card_nabat_account_frameworks_item, null, false, component);
  }

  /**
   * Takes no parent, so it cannot attach the view. Callers that need parent-derived layout
   * parameters must attach the returned root themselves.
   */
  public static CreditCardNabatAccountFrameworksItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
