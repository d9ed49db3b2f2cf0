/*
 * Binds foreign_account_holder_layout, exposing a loading view, account info and IBAN views, two
 * observable horizontal scroll views and a set of container layouts as final fields. Construction
 * is positional: a concrete subclass hands the views to the constructor in field order. inflate
 * adds the default binding component and passes the caller's parent and attach flag through
 * inflateWithGroup to ViewDataBinding.inflateInternal, which inflates the layout and returns the
 * typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.foreign_account.views.ForeignAccountInfo;
import com.evnovia.discount_business.ui.foreign_account.views.IbanFullLayout;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.nestedscrolling.NGSObservableHorizontalScrollView;

public abstract class ForeignAccountHolderBinding extends ViewDataBinding {
  /**
   * A DiscountColorLoadingView; the same view type appears in UpdateMailDialogBinding.
   */
  public final DiscountColorLoadingView loadingView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * ForeignAccountInfo and IbanFullLayout are custom view classes from the foreign_account views
   * package, held here as the views themselves.
   */
  public final ForeignAccountInfo accountInfo;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final LinearLayout thirdContainer;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final IbanFullLayout ibanLayout;

  public final ConstraintLayout thirdLayout;

  /**
   * Both scroll fields share the NGSObservableHorizontalScrollView type. firstScroll and
   * secondScroll are told apart only by position in the constructor, not by type.
   */
  public final NGSObservableHorizontalScrollView firstScroll;

  public final ConstraintLayout fourthLayout;

  public final CardView cardView;

  public final NGSObservableHorizontalScrollView secondScroll;

  public final RelativeLayout firstRelative;

  public final RelativeLayout secondRelative;

  /**
   * After the base arguments come nineteen views. Several share a type (three LinearLayouts, four
   * ConstraintLayouts, two scroll views, two RelativeLayouts), so an ordering error among them
   * compiles and binds the wrong view.
   */
  protected ForeignAccountHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountColorLoadingView loadingView, ImageView leftIcon,
      ImageView rightIcon, ForeignAccountInfo accountInfo, LinearLayout firstContainer,
      LinearLayout secondContainer, LinearLayout thirdContainer, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, ConstraintLayout firstLayout,
      ConstraintLayout secondLayout, IbanFullLayout ibanLayout, ConstraintLayout thirdLayout,
      NGSObservableHorizontalScrollView firstScroll, ConstraintLayout fourthLayout,
      CardView cardView, NGSObservableHorizontalScrollView secondScroll,
      RelativeLayout firstRelative, RelativeLayout secondRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.accountInfo = accountInfo;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.ibanLayout = ibanLayout;
    this.thirdLayout = thirdLayout;
    this.firstScroll = firstScroll;
    this.fourthLayout = fourthLayout;
    this.cardView = cardView;
    this.secondScroll = secondScroll;
    this.firstRelative = firstRelative;
    this.secondRelative = secondRelative;
  }

  @Deprecated
  public static ForeignAccountHolderBinding inflateWithGroup(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The layout id and generic type must match the class, so the result can be returned as a
    // ForeignAccountHolderBinding.
    return ViewDataBinding.<ForeignAccountHolderBinding>inflateInternal(inflater, R.layout.foreign_account_holder_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * The non-deprecated entry point; it differs from inflateWithGroup only in using
   * DataBindingUtil's default component.
   */
  public static ForeignAccountHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
