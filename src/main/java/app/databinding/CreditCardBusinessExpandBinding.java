/*
 * Binds a screen made of an app bar, a collapsing toolbar and a coordinator layout, together with
 * header, toolbar, collapsed and expanded containers, amount, balance and date texts, four
 * dividers, a NestedScrollView with a content container and a FragmentContainerView, footer
 * containers and a loading view. The binding only stores these references; any behaviour belongs
 * to code that reads the fields after inflation. Calls flow from the three-argument inflate, which
 * supplies the default component, to the deprecated overload that inflates
 * credit_card_business_expand_layout and casts the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardBusinessExpandBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout headerContainer;

  public final LinearLayout toolbarContainer;

  public final DiscountFontTextView titleText;

  public final LinearLayout collapsedContainer;

  public final LinearLayout expandedContainer;

  public final DiscountFontTextView subtitleText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final ImageView headerImage;

  public final LinearLayout amountContainer;

  public final DiscountFontTextView amountLabel;

  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView balanceText;

  public final LinearLayout balanceContainer;

  public final DiscountFontTextView dateText;

  /**
   * NestedScrollView passes nested scroll events to a parent that supports them, such as a
   * CoordinatorLayout.
   */
  public final NestedScrollView scrollView;

  public final LinearLayout contentContainer;

  /**
   * FragmentContainerView accepts only views that belong to fragments. Content here is placed by
   * committing a fragment to this container, not by calling addView.
   */
  public final FragmentContainerView fragmentContainer;

  public final LinearLayout footerContainer;

  public final DiscountFontTextView footerText;

  public final LinearLayout bottomContainer;

  public final ConstraintLayout rootLayout;

  public final FrameLayout frameLayout;

  public final DiscountColorLoadingView progressView;

  public final LinearLayout footerLayout;

  /**
   * Many parameters share a type, such as the LinearLayout containers, the four dividers and the
   * text views, so they are matched to fields only by position. Reordering the arguments still
   * compiles but binds the wrong views.
   */
  protected CreditCardBusinessExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout headerContainer,
      LinearLayout toolbarContainer, DiscountFontTextView titleText, LinearLayout collapsedContainer,
      LinearLayout expandedContainer, DiscountFontTextView subtitleText,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, View divider1,
      View divider2, View divider3, View divider4, ImageView headerImage,
      LinearLayout amountContainer, DiscountFontTextView amountLabel, DiscountAmountTextView amountText,
      DiscountFontTextView balanceText, LinearLayout balanceContainer,
      DiscountFontTextView dateText, NestedScrollView scrollView, LinearLayout contentContainer,
      FragmentContainerView fragmentContainer, LinearLayout footerContainer,
      DiscountFontTextView footerText, LinearLayout bottomContainer, ConstraintLayout rootLayout,
      FrameLayout frameLayout, DiscountColorLoadingView progressView, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerContainer = headerContainer;
    this.toolbarContainer = toolbarContainer;
    this.titleText = titleText;
    this.collapsedContainer = collapsedContainer;
    this.expandedContainer = expandedContainer;
    this.subtitleText = subtitleText;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.headerImage = headerImage;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.balanceContainer = balanceContainer;
    this.dateText = dateText;
    this.scrollView = scrollView;
    this.contentContainer = contentContainer;
    this.fragmentContainer = fragmentContainer;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
    this.bottomContainer = bottomContainer;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.progressView = progressView;
    this.footerLayout = footerLayout;
  }

  /**
   * root and attachToRoot follow LayoutInflater: root lends its layout params and receives the
   * view only when attachToRoot is true.
   */
  public static CreditCardBusinessExpandBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardBusinessExpandBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only while credit_card_business_expand_layout maps to this binding type.
    // If the layout resolves to a different binding class, the cast throws ClassCastException.
    return (CreditCardBusinessExpandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.credit_card_business_expand_layout, root, attachToRoot, component);
  }
}
