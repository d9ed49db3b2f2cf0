/*
 * Binds a summary screen and inflates it with no parent. The screen is made of header and footer
 * shadow layouts, title and footer texts, two constraint layouts, top and bottom frames, a
 * relative layout, an observable scroll view, a summary card and a further content view. inflate
 * passes the default binding component to inflateDetached, which inflates the layout resource
 * detached and returns the typed binding. Every field is final and @NonNull and is set once from
 * the constructor's arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DeclaresActionsActivitySummeryBugContentView;
import com.evnovia.discount_business.ui.views.DeclaresActionsSummeryCardView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.nestedscrolling.NGSObservableScrollView;

public abstract class DeclaresActionsActivitySummeryLayoutBinding extends ViewDataBinding {

  @NonNull
  public final DeclaresActionsActivitySummeryBugContentView bugContentView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView footerText;

  @NonNull
  public final ShadowWithRadiusLayout footerShadow;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final NGSObservableScrollView scrollView;

  @NonNull
  public final DeclaresActionsSummeryCardView summaryCard;

  @NonNull
  public final ShadowWithRadiusLayout headerShadow;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Four pairs of arguments share a type: headerShadow and footerShadow, titleText and footerText,
   * contentLayout and summaryLayout, and topFrame and bottomFrame. Each pair binds by position
   * only, so exchanging one compiles but swaps the two fields.
   */
  protected DeclaresActionsActivitySummeryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowWithRadiusLayout headerShadow, DiscountFontTextView titleText,
      DeclaresActionsActivitySummeryBugContentView bugContentView, ConstraintLayout contentLayout,
      ConstraintLayout summaryLayout, ShadowWithRadiusLayout footerShadow,
      DiscountFontTextView footerText, FrameLayout topFrame, RelativeLayout middleLayout,
      NGSObservableScrollView scrollView, DeclaresActionsSummeryCardView summaryCard,
      FrameLayout bottomFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerShadow = headerShadow;
    this.titleText = titleText;
    this.bugContentView = bugContentView;
    this.contentLayout = contentLayout;
    this.summaryLayout = summaryLayout;
    this.footerShadow = footerShadow;
    this.footerText = footerText;
    this.topFrame = topFrame;
    this.middleLayout = middleLayout;
    this.scrollView = scrollView;
    this.summaryCard = summaryCard;
    this.bottomFrame = bottomFrame;
  }

  @NonNull
  @Deprecated
  public static DeclaresActionsActivitySummeryLayoutBinding inflateDetached(
      @NonNull LayoutInflater inflater, Object component) {
    // With a null parent and attach false, the root view's layout_ attributes from the file are
    // not applied. The container it later joins supplies default params instead.
    return ViewDataBinding.inflateInternal(inflater, R.layout.declares_actions_activity_summery_layout, null, false, component);
  }

  @NonNull
  public static DeclaresActionsActivitySummeryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
