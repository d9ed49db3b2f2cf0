/*
 * Holds final, non-null references to twenty-two views of a keyboard sheet layout: eight
 * FrameLayouts, two ConstraintLayouts, four ImageViews, a KeyBoardTopView, a plain View, a
 * ScrollView, an AppCompatAutoCompleteTextView, three LinearLayouts and two DiscountFontTextViews.
 * The protected constructor assigns each field once from its arguments. The class is abstract and
 * declares no inflate method, so instances come only from a subclass that resolves these views and
 * passes them in order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class KeyboardSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final KeyBoardTopView topView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout seventhFrame;

  @NonNull
  public final FrameLayout eighthFrame;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The only text-entry view here; it is an AppCompatAutoCompleteTextView, so a suggestion adapter
   * can be set on it directly.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView inputText;

  @NonNull
  public final LinearLayout suggestionsLayout;

  @NonNull
  public final DiscountFontTextView helperText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout secondaryFooterLayout;

  /**
   * All twenty-two arguments are positional. The eight FrameLayout parameters, from firstFrame to
   * eighthFrame, are not contiguous: titleText, closeIcon and several others sit between
   * fifthFrame, sixthFrame and seventhFrame. A caller must follow this exact order, because
   * swapping two arguments of the same type still compiles.
   */
  protected KeyboardSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout firstFrame, FrameLayout secondFrame,
      FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame,
      DiscountFontTextView titleText, FrameLayout sixthFrame, ImageView closeIcon,
      View separatorView, ImageView searchIcon, KeyBoardTopView topView,
      ConstraintLayout contentLayout, FrameLayout seventhFrame, FrameLayout eighthFrame,
      ImageView arrowIcon, ScrollView scrollView, AppCompatAutoCompleteTextView inputText,
      LinearLayout suggestionsLayout, DiscountFontTextView helperText,
      LinearLayout footerLayout, LinearLayout secondaryFooterLayout) {
    // _localFieldCount goes unchanged to ViewDataBinding; the view fields are assigned only after
    // the base constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.fifthFrame = fifthFrame;
    this.titleText = titleText;
    this.sixthFrame = sixthFrame;
    this.closeIcon = closeIcon;
    this.separatorView = separatorView;
    this.searchIcon = searchIcon;
    this.topView = topView;
    this.contentLayout = contentLayout;
    this.seventhFrame = seventhFrame;
    this.eighthFrame = eighthFrame;
    this.arrowIcon = arrowIcon;
    this.scrollView = scrollView;
    this.inputText = inputText;
    this.suggestionsLayout = suggestionsLayout;
    this.helperText = helperText;
    this.footerLayout = footerLayout;
    this.secondaryFooterLayout = secondaryFooterLayout;
  }


}
