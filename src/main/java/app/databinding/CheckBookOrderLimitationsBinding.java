/*
 * Gives typed access to a long form layout: a title and subtitle, two text input fields, two
 * shadowed card layouts, eight labels and eleven icons. Instances come from the inflate factories,
 * which inflate the layout with no parent and return this binding. The one-argument factory
 * forwards to the deprecated two-argument one with the default component. No binding expressions
 * or observable state live in this class; only the view references are kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckBookOrderLimitationsBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontEditText inputField;

  @NonNull
  public final DiscountFontTextView inputLabel;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ShadowWithRadiusLayout firstCard;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final DiscountFontTextView secondLabel;

  @NonNull
  public final DiscountFontEditText secondInputField;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final DiscountFontTextView thirdLabel;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final DiscountFontTextView fourthLabel;

  @NonNull
  public final DiscountFontTextView fifthLabel;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final DiscountFontTextView sixthLabel;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final ImageView ninthIcon;

  @NonNull
  public final DiscountFontTextView seventhLabel;

  @NonNull
  public final DiscountFontTextView eighthLabel;

  @NonNull
  public final ShadowWithRadiusLayout secondCard;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView tenthIcon;

  @NonNull
  public final ImageView eleventhIcon;

  /**
   * The twenty-five view parameters start with title and subtitle, an order that matches neither
   * the field declarations nor the assignments below. Several neighbours share a type, for example
   * fourthLabel and fifthLabel, or sixthIcon and seventhIcon, so swapping two of them in a
   * subclass call still compiles but wires the wrong view. Adding or removing a view means
   * updating the subclass call in the same position.
   */
  protected CheckBookOrderLimitationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontEditText inputField, DiscountFontTextView inputLabel, ImageView firstIcon,
      ShadowWithRadiusLayout firstCard, ImageView secondIcon, DiscountFontTextView secondLabel,
      DiscountFontEditText secondInputField, ImageView thirdIcon, DiscountFontTextView thirdLabel,
      ImageView fourthIcon, DiscountFontTextView fourthLabel, DiscountFontTextView fifthLabel,
      ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon,
      DiscountFontTextView sixthLabel, ImageView eighthIcon, ImageView ninthIcon,
      DiscountFontTextView seventhLabel, DiscountFontTextView eighthLabel,
      ShadowWithRadiusLayout secondCard, ImageView tenthIcon, ImageView eleventhIcon) {
    // Assignments are by name, so their order here has no effect; each of the twenty-five final
    // fields is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLabel = inputLabel;
    this.firstIcon = firstIcon;
    this.firstCard = firstCard;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.secondInputField = secondInputField;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.sixthLabel = sixthLabel;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.secondCard = secondCard;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tenthIcon = tenthIcon;
    this.eleventhIcon = eleventhIcon;
  }

  @NonNull
  @Deprecated
  public static CheckBookOrderLimitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and false, so the root gets no layout params from a container;
    // whoever adds it to a hierarchy must supply them.
    return ViewDataBinding.<CheckBookOrderLimitationsBinding>inflateInternal(inflater, R.layout.check_book_order_limitations, null, false, component);
  }

  @NonNull
  public static CheckBookOrderLimitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
