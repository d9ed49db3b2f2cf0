/*
 * Abstract binding for the locate_branch_holder layout, holding five text views, an icon and a
 * content layout. Its only inflation path is parentless. The default-component overload delegates
 * to the deprecated one, which inflates with a null parent and no attaching, so the caller
 * receives a detached view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LocateBranchHolderBinding extends ViewDataBinding {

  public final DiscountFontTextView firstText;
  public final DiscountFontTextView secondText;
  public final ImageView iconImage;
  public final ConstraintLayout contentLayout;
  public final DiscountFontTextView thirdText;
  public final DiscountFontTextView fourthText;
  public final DiscountFontTextView fifthText;

  /**
   * Subclasses supply the seven views in field order. The icon and content layout sit between the
   * second and third texts.
   */
  protected LocateBranchHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView firstText, DiscountFontTextView secondText,
      ImageView iconImage, ConstraintLayout contentLayout, DiscountFontTextView thirdText,
      DiscountFontTextView fourthText, DiscountFontTextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * Fetches DataBindingUtil's default component so callers need not pass one.
   */
  public static LocateBranchHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocateBranchHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent, the root's XML layout parameters are not resolved until the caller adds
    // the view to a container.
    return (LocateBranchHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.locate_branch_holder,
        null, false, component);
  }
}
