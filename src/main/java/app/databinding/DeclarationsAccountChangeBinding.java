/*
 * Binds the views of the declarations_account_change layout: two shadow layouts each paired with a
 * button, a container, a RecyclerView and a frame. Inflation always uses no parent, so the caller
 * attaches the returned root itself. The constructor registers the root with the base class and
 * then stores each view in a public final field.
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
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class DeclarationsAccountChangeBinding extends ViewDataBinding {
  public final ShadowWithRadiusLayout primaryShadow;

  public final DiscountFontButton primaryButton;

  public final ShadowWithRadiusLayout secondaryShadow;

  public final DiscountFontButton secondaryButton;

  public final ConstraintLayout contentContainer;

  /**
   * No adapter or layout manager is set here, so the list stays empty until the binding's holder
   * supplies both.
   */
  public final RecyclerView itemsList;

  public final FrameLayout buttonFrame;

  /**
   * Parameter order alternates shadow and button for the primary and then the secondary pair.
   * Swapping the pairs would compile but wire the buttons to the wrong fields.
   */
  protected DeclarationsAccountChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowWithRadiusLayout primaryShadow, DiscountFontButton primaryButton,
      ShadowWithRadiusLayout secondaryShadow, DiscountFontButton secondaryButton,
      ConstraintLayout contentContainer, RecyclerView itemsList, FrameLayout buttonFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryShadow = primaryShadow;
    this.primaryButton = primaryButton;
    this.secondaryShadow = secondaryShadow;
    this.secondaryButton = secondaryButton;
    this.contentContainer = contentContainer;
    this.itemsList = itemsList;
    this.buttonFrame = buttonFrame;
  }

  @Deprecated
  public static DeclarationsAccountChangeBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the layout's root width and height attributes produce no layout
    // parameters until the view is added to a container.
    return ViewDataBinding.<DeclarationsAccountChangeBinding>inflateInternal(inflater, R.layout.declarations_account_change, null, false, component);
  }

  public static DeclarationsAccountChangeBinding inflate(LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
