/*
 * Gives typed access to the fragment_last_check layout: a CardView, a check icon and title and
 * value texts, held in final fields assigned by the protected constructor. The two inflate methods
 * take a parent and attach flag, and the non-deprecated one only adds the default
 * DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LastCheckBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView checkIcon;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView valueText;

  /**
   * titleText and valueText share a type, so swapping them in a call compiles but exchanges which
   * view each field holds.
   */
  protected LastCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView valueText, ImageView checkIcon,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.checkIcon = checkIcon;
    this.cardView = cardView;
  }

  public static LastCheckBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LastCheckBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The caller's root and attachToRoot pass straight through to inflateInternal.
    return ViewDataBinding.<LastCheckBinding>inflateInternal(inflater, R.layout.fragment_last_check, root, attachToRoot, component);
  }
}
