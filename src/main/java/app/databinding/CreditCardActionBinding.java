/*
 * Binds a layout with an action button, title, subtitle and footer texts, a loading view, a
 * RecyclerView and a constraint layout, and inflates it into an optional parent. inflate forwards
 * to inflateWithParent with the default binding component. inflateWithParent hands the layout
 * resource, parent and attach flag to the data binding base, whose result is returned as this
 * binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardActionBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView footerText;

  @NonNull
  public final DiscountColorLoadingView loadingView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * The three DiscountFontTextView arguments are titleText, subtitleText and footerText, in that
   * order, with other types between them. Only that order keeps each text in its own field.
   */
  protected CreditCardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, DiscountFontTextView titleText, ConstraintLayout contentLayout,
      DiscountFontTextView subtitleText, DiscountColorLoadingView loadingView,
      RecyclerView itemList, DiscountFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.loadingView = loadingView;
    this.itemList = itemList;
    this.footerText = footerText;
  }

  @NonNull
  @Deprecated
  public static CreditCardActionBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent, Object component) {
    // parent is @Nullable here. When it is null, the attach flag has no effect and the root gets
    // no layout params from the layout file.
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_card_action, parent, attachParent, component);
  }

  @NonNull
  public static CreditCardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }
}
