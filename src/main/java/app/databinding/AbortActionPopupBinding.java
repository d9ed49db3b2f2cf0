/*
 * Holds final, non-null references to the eleven views of an abort-action popup and obtains them
 * by inflating the layout named in the inflate call through the Android Data Binding base class.
 * The three-argument inflate passes the library's default binding component to the deprecated
 * four-argument one. That overload hands everything to ViewDataBinding.inflateInternal. Because
 * the class is abstract, the object returned is a concrete subclass, and it fills these fields
 * through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AbortActionPopupBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final DiscountFontButton abortButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final DiscountFontTextView messageText;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final DiscountFontTextView actionText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Each field is assigned exactly once, in parameter order. Three parameters share the type
   * DiscountFontTextView and two share ImageView, so a subclass that swaps two of them still
   * compiles but points the fields at the wrong views. _localFieldCount goes unchanged to the base
   * class.
   */
  protected AbortActionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ConstraintLayout rootLayout, CheckBox checkBox,
      DiscountFontButton abortButton, ImageView iconView, CardView topCard,
      FrameLayout popupContainer, DiscountFontTextView messageText, CardView bottomCard,
      DiscountFontTextView actionText, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.abortButton = abortButton;
    this.iconView = iconView;
    this.topCard = topCard;
    this.popupContainer = popupContainer;
    this.messageText = messageText;
    this.bottomCard = bottomCard;
    this.actionText = actionText;
    this.closeIcon = closeIcon;
  }

  /**
   * Inflates the popup layout for root. With attachToRoot true the new view is added to root; with
   * false it is left detached and root only supplies layout parameters. The component is passed
   * through untouched, even when null.
   */
  @NonNull
  @Deprecated
  public static AbortActionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbortActionPopupBinding>inflateInternal(inflater, R.layout.actions_status_recycler_item_abort_action_popup_layout, root, attachToRoot, component);
  }

  /**
   * Uses the same path as the deprecated overload, with the default component from DataBindingUtil
   * filled in for the caller.
   */
  @NonNull
  public static AbortActionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
