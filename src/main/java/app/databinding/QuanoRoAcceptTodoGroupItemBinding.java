/*
 * Exposes the eight views of the foreign_receipts_accept_todo_group_item layout and inflates it
 * into an optional parent. The three-argument inflate supplies DataBindingUtil's default component
 * to the deprecated four-argument overload, which names the layout and calls
 * ViewDataBinding.inflateInternal. When root is non-null and attachToRoot is true, binding covers
 * the views added to root; otherwise it covers the single inflated view. The constructor stores
 * each reference once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuanoRoAcceptTodoGroupItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final LinearLayout containerLayout;

  public final DiscountFontTextView titleText;

  /**
   * firstImage, secondImage and thirdImage are three separate ImageViews in addition to iconImage.
   */
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView valueText;

  protected QuanoRoAcceptTodoGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, LinearLayout containerLayout,
      DiscountFontTextView titleText, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, DiscountFontTextView labelText, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public static QuanoRoAcceptTodoGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing null for root returns a detached view regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuanoRoAcceptTodoGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false and a non-null root, the view is not added, but root still supplies
    // its layout parameters.
    return ViewDataBinding.<QuanoRoAcceptTodoGroupItemBinding>inflateInternal(inflater, R.layout.foreign_receipts_accept_todo_group_item, root, attachToRoot, component);
  }
}
