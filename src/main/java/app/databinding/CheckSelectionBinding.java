/*
 * Binds a layout holding a title text view, an icon image and a value text view. Its inflate
 * methods take no parent. They always inflate detached with a null parent, leaving the caller to
 * add the root to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckSelectionBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final ImageView iconImage;

  public final DiscountFontTextView valueText;

  protected CheckSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ImageView iconImage, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  /**
   * Single-argument entry point; adds the default binding component and delegates.
   */
  public static CheckSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckSelectionBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach false, LayoutInflater has no parent to build layout parameters
    // from, so the root's layout_ attributes are dropped until the view is added somewhere.
    return ViewDataBinding.<CheckSelectionBinding>inflateInternal(inflater, R.layout.check_selection_holder, null, false, component);
  }
}
