/*
 * Holds the views of the expand_linked_account layout in final fields, including three nested
 * TitleValueHolderBinding objects, a keyboard-top bar, a loading view and an action button. Its
 * inflate overloads take a parent ViewGroup and an attachToRoot flag and pass both unchanged to
 * ViewDataBinding.inflateInternal with the layout id. The three-argument overload supplies the
 * default binding component and delegates to the deprecated four-argument one, so both paths
 * inflate the same layout the same way. The constructor only records the views and nested bindings
 * it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding for expand_linked_account. Three fields are TitleValueHolderBinding and come from the
 * same package, which is why they have no import.
 */
public abstract class ExpandLinkedAccountBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final View separator;

  /**
   * A nested binding object, not a View. The included views are reached through its own fields,
   * and accountCard, balanceCard and footerCard are three separate instances.
   */
  @NonNull
  public final TitleValueHolderBinding accountCard;

  @NonNull
  public final TitleValueHolderBinding balanceCard;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final DiscountFontTextView labelOne;

  @NonNull
  public final DiscountFontTextView labelTwo;

  @NonNull
  public final KeyBoardTopView keyboardTop;

  @NonNull
  public final DiscountColorLoadingView loadingView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Separate from the _root handed to the constructor. That _root is what getRoot() returns, so
   * this field and getRoot() need not refer to the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DiscountFontTextView detailTextOne;

  @NonNull
  public final DiscountFontTextView detailTextTwo;

  @NonNull
  public final DiscountFontButton actionButton;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final DiscountFontTextView statusText;

  @NonNull
  public final TitleValueHolderBinding footerCard;

  @NonNull
  public final View bottomDivider;

  /**
   * Twenty-three arguments arrive in field order. separator, divider and bottomDivider share the
   * type View, and the three nested bindings share a type too, so swapping any of them still
   * compiles but misassigns fields.
   */
  protected ExpandLinkedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText, View separator,
      TitleValueHolderBinding accountCard, TitleValueHolderBinding balanceCard, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, DiscountFontTextView labelOne,
      DiscountFontTextView labelTwo, KeyBoardTopView keyboardTop,
      DiscountColorLoadingView loadingView, View divider, ImageView arrowIcon,
      ConstraintLayout rootLayout, DiscountFontTextView detailTextOne,
      DiscountFontTextView detailTextTwo, DiscountFontButton actionButton, ImageView chevronIcon,
      DiscountFontTextView statusText, TitleValueHolderBinding footerCard, View bottomDivider) {
    // Hands the component, root and local field count to ViewDataBinding before any field
    // assignment, which Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separator = separator;
    this.accountCard = accountCard;
    this.balanceCard = balanceCard;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.keyboardTop = keyboardTop;
    this.loadingView = loadingView;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.rootLayout = rootLayout;
    this.detailTextOne = detailTextOne;
    this.detailTextTwo = detailTextTwo;
    this.actionButton = actionButton;
    this.chevronIcon = chevronIcon;
    this.statusText = statusText;
    this.footerCard = footerCard;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  @Deprecated
  public static ExpandLinkedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root at once. With false, root only
    // supplies layout parameters. A null root gives no parameters, whatever the flag. For example,
    // inflate(inflater, parent, false) in an adapter keeps the parent's layout parameters without
    // adding the view twice.
    return ViewDataBinding.<ExpandLinkedAccountBinding>inflateInternal(inflater, R.layout.expand_linked_account, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandLinkedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same behaviour as the overload above, using the component registered with
    // DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
