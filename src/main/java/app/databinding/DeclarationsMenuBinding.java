/*
 * Binds the declarations_menu layout, a title and subtitle followed by a series of rows that each
 * expose their container, icon and text, with two frames between them. The single public factory
 * inflates with no parent and the default binding component by way of inflateWithObject, so the
 * returned binding's root view is detached. The caller must add it to a hierarchy before it is
 * shown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeclarationsMenuBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  /**
   * The first row exposes only an icon and its container; no text field is kept for it, unlike
   * rows two to seven.
   */
  public final ImageView firstIcon;

  public final ConstraintLayout firstRow;

  public final ImageView secondIcon;

  public final DiscountFontTextView secondText;

  public final ConstraintLayout secondRow;

  public final ImageView thirdIcon;

  public final DiscountFontTextView thirdText;

  /**
   * The two frames sit in the field and parameter order between the third and fourth rows, and
   * between the fifth and sixth rows.
   */
  public final FrameLayout firstFrame;

  public final ConstraintLayout fourthRow;

  public final ImageView fourthIcon;

  public final DiscountFontTextView fourthText;

  public final ImageView fifthIcon;

  public final ConstraintLayout fifthRow;

  public final FrameLayout secondFrame;

  public final ConstraintLayout sixthRow;

  public final ImageView sixthIcon;

  public final DiscountFontTextView sixthText;

  public final ConstraintLayout seventhRow;

  public final ImageView seventhIcon;

  public final DiscountFontTextView seventhText;

  /**
   * The eighth row exposes only its container, with no icon or text field.
   */
  public final ConstraintLayout eighthRow;

  /**
   * There are 23 view parameters after the three base arguments. Rows are not grouped by kind, so
   * when the layout changes the subclass must keep this exact positional order.
   */
  protected DeclarationsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText, ImageView firstIcon,
      ConstraintLayout firstRow, ImageView secondIcon, DiscountFontTextView secondText,
      ConstraintLayout secondRow, ImageView thirdIcon, DiscountFontTextView thirdText,
      FrameLayout firstFrame, ConstraintLayout fourthRow, ImageView fourthIcon,
      DiscountFontTextView fourthText, ImageView fifthIcon, ConstraintLayout fifthRow,
      FrameLayout secondFrame, ConstraintLayout sixthRow, ImageView sixthIcon,
      DiscountFontTextView sixthText, ConstraintLayout seventhRow, ImageView seventhIcon,
      DiscountFontTextView seventhText, ConstraintLayout eighthRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstIcon = firstIcon;
    this.firstRow = firstRow;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.secondRow = secondRow;
    this.thirdIcon = thirdIcon;
    this.thirdText = thirdText;
    this.firstFrame = firstFrame;
    this.fourthRow = fourthRow;
    this.fourthIcon = fourthIcon;
    this.fourthText = fourthText;
    this.fifthIcon = fifthIcon;
    this.fifthRow = fifthRow;
    this.secondFrame = secondFrame;
    this.sixthRow = sixthRow;
    this.sixthIcon = sixthIcon;
    this.sixthText = sixthText;
    this.seventhRow = seventhRow;
    this.seventhIcon = seventhIcon;
    this.seventhText = seventhText;
    this.eighthRow = eighthRow;
  }

  /**
   * Inflates with a null parent and attachToRoot false. As a result, LayoutInflater does not build
   * layout parameters from the root element's layout attributes until the view is attached
   * somewhere.
   */
  @Deprecated
  public static DeclarationsMenuBinding inflateWithObject(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<DeclarationsMenuBinding>inflateInternal(inflater, R.layout.declarations_menu, null, false, _bindingComponent);
  }

  /**
   * Shorthand for the no-parent inflation using DataBindingUtil.getDefaultComponent() as the
   * binding component.
   */
  public static DeclarationsMenuBinding inflate(LayoutInflater inflater) {
    return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
  }
}
