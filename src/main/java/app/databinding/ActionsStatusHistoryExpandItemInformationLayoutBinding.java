package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding for the expandable information item, holding its texts, icon and two dividers.
 */
public abstract class ActionsStatusHistoryExpandItemInformationLayoutBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final View topDivider;

  public final View bottomDivider;

  public final ImageView icon;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView valueText;

  public final DiscountFontTextView noteText;

  protected ActionsStatusHistoryExpandItemInformationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, View topDivider, View bottomDivider,
      ImageView icon, DiscountFontTextView labelText, DiscountFontTextView valueText,
      DiscountFontTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
  }

  /**
   * This variant takes an explicit binding component; the overload below passes the default one.
   */
  @Deprecated
  public static ActionsStatusHistoryExpandItemInformationLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates the history expand item layout; attachToRoot decides whether the view is added to
    // root.
    return ViewDataBinding.<ActionsStatusHistoryExpandItemInformationLayoutBinding>inflateInternal(inflater, R.layout.actions_status_history_expand_item_information_layout, root, attachToRoot, component);
  }

  public static ActionsStatusHistoryExpandItemInformationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set globally through DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
