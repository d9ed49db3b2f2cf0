/*
 * Exposes the views of a single-check step screen: a RecyclerView list, header and summary texts,
 * an image, three guidelines, and the content, bottom and shadow layouts. Unlike the item
 * bindings, neither inflate overload takes a parent. The root view is therefore inflated detached,
 * with a null root and attachToRoot false, and the caller must add it to a hierarchy itself. The
 * constructor assigns every view once, and the fields never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckCancellationSingleCheckBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final DiscountFontTextView header;

  public final ImageView image;

  /**
   * Guidelines are invisible ConstraintLayout anchors that other views in the layout can be
   * positioned against.
   */
  public final Guideline startGuideline;

  public final Guideline centerGuideline;

  public final Guideline endGuideline;

  public final DiscountFontTextView summaryText;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayoutWithShadows shadowLayout;

  protected CheckCancellationSingleCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, DiscountFontTextView header, ImageView image,
      Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline,
      DiscountFontTextView summaryText, ConstraintLayout contentLayout,
      ConstraintLayout bottomLayout, ConstraintLayoutWithShadows shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.header = header;
    this.image = image;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.summaryText = summaryText;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.shadowLayout = shadowLayout;
  }

  @Deprecated
  public static CheckCancellationSingleCheckBinding inflate(LayoutInflater inflater,
      Object component) {
    // Because root is null here, layout params declared on the root element in XML are not
    // resolved against a parent. They are ignored until the view is added somewhere.
    return (CheckCancellationSingleCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.check_cancellation_wizard_single_check_step1_layout, null, false, component);
  }

  public static CheckCancellationSingleCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
