/*
 * Binds the fragment_list_popup_dialog layout: a title, a close icon, two dividers, a RecyclerView
 * and a footer text, each in a final field. The three-argument inflate adds the default binding
 * component and delegates to the deprecated four-argument one. That overload inflates the layout
 * through ViewDataBinding.inflateInternal with the given parent and attachToRoot flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ListPopupDialogBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView closeIcon;

  /**
   * A RecyclerView shows nothing until it has both a LayoutManager and an adapter. Nothing in this
   * binding sets either.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final DiscountFontTextView footerText;

  /**
   * dividerView and bottomDivider share the type View, so swapping those two arguments still
   * compiles but exchanges the fields.
   */
  protected ListPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, DiscountFontTextView titleText, View bottomDivider, ImageView closeIcon,
      RecyclerView itemList, DiscountFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.closeIcon = closeIcon;
    this.itemList = itemList;
    this.footerText = footerText;
  }

  @NonNull
  @Deprecated
  public static ListPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root at once. False only borrows root's layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<ListPopupDialogBinding>inflateInternal(inflater, R.layout.fragment_list_popup_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ListPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
