/*
 * Binds the simple_recycler layout: an icon, a title, header and content containers, and a
 * RecyclerView. It offers inflation both with a parent and without one. Each non-deprecated method
 * forwards to a deprecated overload and passes DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SimpleRecyclerBinding extends ViewDataBinding {
  public final ConstraintLayout headerLayout;

  public final DiscountFontTextView titleText;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final RecyclerView itemList;

  /**
   * headerLayout and contentLayout are adjacent ConstraintLayouts, so swapping them compiles.
   */
  protected SimpleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      DiscountFontTextView titleText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.itemList = itemList;
  }

  @Deprecated
  public static SimpleRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.simple_recycler, parent, attachToParent, component);
  }

  @Deprecated
  public static SimpleRecyclerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Always inflates with a null parent and no attachment, whatever the caller holds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.simple_recycler, null, false, component);
  }

  public static SimpleRecyclerBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Calls the four-argument inflate with the default component. parent supplies layout
    // parameters and, when attachToParent is true, receives the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static SimpleRecyclerBinding inflate(LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates with a null parent and leaves the root
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
