/*
 * Abstract binding for my_profile_chooser_activity_layout with references to the root layout, a
 * frame layout, a content layout, a title text and a recycler view. It offers only parentless
 * inflation through two overloads, with the default-component one delegating to the deprecated
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MyProfileChooserBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;
  public final FrameLayout frameLayout;
  public final ConstraintLayout contentLayout;
  public final DiscountFontTextView titleText;
  public final RecyclerView recyclerView;

  /**
   * Subclasses supply the five views in field order; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected MyProfileChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout frameLayout, ConstraintLayout contentLayout,
      DiscountFontTextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses DataBindingUtil's default component so callers need not supply one.
   */
  public static MyProfileChooserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyProfileChooserBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and no attaching: the caller gets a detached tree to place in a container
    // itself.
    return (MyProfileChooserBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.my_profile_chooser_activity_layout, null, false, component);
  }
}
