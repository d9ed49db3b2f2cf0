package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract binding for action_status_recycler_item_custom_view, with five containers, six icons,
 * fourteen labels and a barrier.
 */
public abstract class ActionStatusRecyclerItemCustomViewBinding extends ViewDataBinding {
  /**
   * The Barrier takes its position from the views it references in the layout; it holds no content
   * of its own.
   */
  public final Barrier barrier;

  public final ConstraintLayout containerLayout;

  public final ConstraintLayout containerLayout2;

  public final ConstraintLayout containerLayout3;

  public final ConstraintLayout containerLayout4;

  public final ConstraintLayout containerLayout5;

  public final ImageView iconImage1;

  public final ImageView iconImage2;

  public final ImageView iconImage3;

  public final ImageView iconImage4;

  public final ImageView iconImage5;

  public final ImageView iconImage6;

  public final LinearLayout linearRow1;

  public final LinearLayout linearRow2;

  public final LinearLayout linearRow3;

  public final View separatorView;

  /**
   * Labels are declared in string order (1, 10 through 14, 2 through 9), while the constructor
   * takes them in tree order.
   */
  public final DiscountFontTextView labelText1;

  public final DiscountFontTextView labelText10;

  public final DiscountFontTextView labelText11;

  public final DiscountFontTextView labelText12;

  public final DiscountFontTextView labelText13;

  public final DiscountFontTextView labelText14;

  public final DiscountFontTextView labelText2;

  public final DiscountFontTextView labelText3;

  public final DiscountFontTextView labelText4;

  public final DiscountFontTextView labelText5;

  public final DiscountFontTextView labelText6;

  public final DiscountFontTextView labelText7;

  public final DiscountFontTextView labelText8;

  public final DiscountFontTextView labelText9;

  /**
   * Parameter order mixes types following the view tree: icons, labels, rows and containers
   * alternate. Long runs of same-typed neighbours, such as labelText1 to labelText4, mean a
   * positional mistake compiles silently. Callers must follow this exact sequence, not the field
   * order.
   */
  protected ActionStatusRecyclerItemCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, ImageView iconImage1, View separatorView,
      DiscountFontTextView labelText1, DiscountFontTextView labelText2,
      DiscountFontTextView labelText3, DiscountFontTextView labelText4, ImageView iconImage2,
      ConstraintLayout containerLayout2, DiscountFontTextView labelText5, ImageView iconImage3,
      LinearLayout linearRow1, DiscountFontTextView labelText6, LinearLayout linearRow2,
      DiscountFontTextView labelText7, DiscountFontTextView labelText8,
      LinearLayout linearRow3, DiscountFontTextView labelText9,
      ConstraintLayout containerLayout3, DiscountFontTextView labelText10,
      DiscountFontTextView labelText11, ImageView iconImage4, DiscountFontTextView labelText12,
      DiscountFontTextView labelText13, ImageView iconImage5,
      ConstraintLayout containerLayout4, DiscountFontTextView labelText14, Barrier barrier,
      ConstraintLayout containerLayout5, ImageView iconImage6) {
    // The superclass is set up first; the assignments that follow use parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.iconImage1 = iconImage1;
    this.separatorView = separatorView;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.iconImage2 = iconImage2;
    this.containerLayout2 = containerLayout2;
    this.labelText5 = labelText5;
    this.iconImage3 = iconImage3;
    this.linearRow1 = linearRow1;
    this.labelText6 = labelText6;
    this.linearRow2 = linearRow2;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.linearRow3 = linearRow3;
    this.labelText9 = labelText9;
    this.containerLayout3 = containerLayout3;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.iconImage4 = iconImage4;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.iconImage5 = iconImage5;
    this.containerLayout4 = containerLayout4;
    this.labelText14 = labelText14;
    this.barrier = barrier;
    this.containerLayout5 = containerLayout5;
    this.iconImage6 = iconImage6;
  }

  /**
   * Forwards the caller's parent and attach flag; if attachToRoot is true, the inflated view is
   * added to root at once.
   */
  @Deprecated
  public static ActionStatusRecyclerItemCustomViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.action_status_recycler_item_custom_view, root, attachToRoot, component);
  }

  /**
   * Delegates with the default binding component.
   */
  public static ActionStatusRecyclerItemCustomViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
