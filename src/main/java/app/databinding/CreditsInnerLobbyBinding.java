/*
 * Exposes an amount text view, a title text and the enclosing constraint layout of one inflated
 * layout. inflate looks up the default binding component and forwards it to inflateWithComponent,
 * which inflates the layout detached from any parent and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditsInnerLobbyBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final ConstraintLayout lobbyLayout;

  public final DiscountFontTextView titleText;

  protected CreditsInnerLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView titleText,
      ConstraintLayout lobbyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.lobbyLayout = lobbyLayout;
  }

  @Deprecated
  public static CreditsInnerLobbyBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // The inflation is detached: the caller must attach the root, and its layout attributes have
    // no parent to resolve against here.
    return ViewDataBinding.<CreditsInnerLobbyBinding>inflateInternal(inflater, R.layout.credits_inner_lobby_holder, null, false, component);
  }

  public static CreditsInnerLobbyBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
