/*
 * Holds typed references to the views of the declares_actions_activity_summery_bug_content_layout
 * layout, so callers reach each child through a final field instead of looking it up by id. The
 * two inflate methods build the view hierarchy and return a concrete subclass, since this class is
 * abstract. The three-argument overload adds DataBindingUtil's default binding component and
 * delegates to the four-argument one. That overload hands the layout id, parent and attach flag to
 * ViewDataBinding.inflateInternal. Every field is assigned once, in the constructor, so a caller
 * never sees a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DeclaresActionsActivitySummeryLinkView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeclaresActionsSummeryBugContentBinding extends ViewDataBinding {

  public final LinearLayout headerLayout;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ImageView iconImage;

  public final DiscountFontTextView valueText;

  public final DiscountFontTextView dateText;

  public final DiscountFontTextView statusText;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final DiscountFontTextView amountText;

  public final DiscountFontTextView descriptionText;

  public final ImageView checkImage;

  public final ImageView infoImage;

  /**
   * Typed as the app's own link view rather than a framework widget, so its own methods can be
   * called without a cast.
   */
  public final DeclaresActionsActivitySummeryLinkView linkView;

  public final CardView cardView;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  /**
   * A ConstraintLayout helper whose position follows the views it references; it draws nothing and
   * only serves as an anchor for other constraints.
   */
  public final Barrier barrier;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView buttonText;

  /**
   * View arguments arrive in the same order as the fields are declared. Many of them share the
   * DiscountFontTextView or ImageView type, so a caller that swaps two of them still compiles but
   * puts the wrong view in a field. _localFieldCount goes to the base class, which tracks that
   * many observable variables.
   */
  protected DeclaresActionsSummeryBugContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, ImageView iconImage, DiscountFontTextView valueText,
      DiscountFontTextView dateText, DiscountFontTextView statusText, ImageView leftImage,
      ImageView rightImage, LinearLayout contentLayout, LinearLayout footerLayout,
      DiscountFontTextView amountText, DiscountFontTextView descriptionText, ImageView checkImage,
      ImageView infoImage, DeclaresActionsActivitySummeryLinkView linkView, CardView cardView,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, View firstDivider,
      View secondDivider, View thirdDivider, Barrier barrier, DiscountFontTextView labelText,
      DiscountFontTextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.checkImage = checkImage;
    this.infoImage = infoImage;
    this.linkView = linkView;
    this.cardView = cardView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.barrier = barrier;
    this.labelText = labelText;
    this.buttonText = buttonText;
  }

  /**
   * Deprecated form that takes the binding component explicitly, typed as Object. With
   * attachToRoot true the inflated root is added to root. With a non-null root and false, root
   * only supplies LayoutParams for the inflated view.
   */
  @Deprecated
  public static DeclaresActionsSummeryBugContentBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.declares_actions_activity_summery_bug_content_layout, root, attachToRoot, component);
  }

  public static DeclaresActionsSummeryBugContentBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the component registered through DataBindingUtil.setDefaultComponent, which is null
    // if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
