/*
 * Binds a header layout with an amount view, an icon, a constraint root, and title and subtitle
 * labels, keeping each as a final field assigned once in the constructor. The three-argument
 * inflate supplies DataBindingUtil's default component. It forwards to the deprecated
 * four-argument overload, which inflates the layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExpandGuaranteesHeaderBinding extends ViewDataBinding {
  /**
   * This field uses the amount view type, unlike the plain text views used for the title and
   * subtitle.
   */
  public final DiscountAmountTextView amountText;

  public final ImageView icon;

  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  protected ExpandGuaranteesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, ImageView icon, ConstraintLayout rootLayout,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Deprecated
  public static ExpandGuaranteesHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a parent with attachToRoot false gives the header the parent's layout parameters
    // while leaving the parent's children unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.intermediate_expand_guarantees_header, root, attachToRoot, component);
  }

  public static ExpandGuaranteesHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
