/*
 * Binds a scrollable step layout with a header, a step indicator, details and actions areas, an
 * amount view, a note, and a footer with button and link texts. Each view reference is a final
 * field assigned once in the constructor from the matching argument. Inflation runs through the
 * three-argument inflate, which supplies DataBindingUtil's default component. That call defers to
 * the four-argument overload, which calls ViewDataBinding.inflateInternal with this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CashWithdrawSimulationStepBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ConstraintLayout headerLayout;

  public final DiscountFontTextView stepText;

  public final ImageView stepIcon;

  /**
   * This field and the two divider fields below are bare Views with no text or image API, so only
   * general View operations such as visibility apply to them.
   */
  public final android.view.View stepDivider;

  public final LinearLayout detailsLayout;

  /**
   * This is the only field in the binding that uses the amount text view type; every other text
   * field uses the plain text view type.
   */
  public final DiscountAmountTextView amountText;

  public final LinearLayout actionsLayout;

  public final DiscountFontTextView noteText;

  public final ConstraintLayout footerLayout;

  public final android.view.View topDivider;

  public final android.view.View bottomDivider;

  public final NestedScrollView scrollContainer;

  public final DiscountFontTextView buttonText;

  public final DiscountFontTextView linkText;

  /**
   * Several parameters share a type, so swapping two text view arguments would still compile but
   * bind the wrong views; each assignment below maps an argument to the field of the same name.
   */
  protected CashWithdrawSimulationStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      ConstraintLayout headerLayout, DiscountFontTextView stepText, ImageView stepIcon,
      android.view.View stepDivider, LinearLayout detailsLayout, DiscountAmountTextView amountText,
      LinearLayout actionsLayout, DiscountFontTextView noteText, ConstraintLayout footerLayout,
      android.view.View topDivider, android.view.View bottomDivider,
      NestedScrollView scrollContainer, DiscountFontTextView buttonText,
      DiscountFontTextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.stepText = stepText;
    this.stepIcon = stepIcon;
    this.stepDivider = stepDivider;
    this.detailsLayout = detailsLayout;
    this.amountText = amountText;
    this.actionsLayout = actionsLayout;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.scrollContainer = scrollContainer;
    this.buttonText = buttonText;
    this.linkText = linkText;
  }

  @Deprecated
  public static CashWithdrawSimulationStepBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root; in either case a non-null
    // root supplies the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cash_withdraw_simulation_step, root, attachToRoot, component);
  }

  public static CashWithdrawSimulationStepBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
