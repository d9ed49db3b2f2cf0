/*
 * Holds final references to seven views of the layout R.layout.fragment_gold_transfer_summary: a
 * RecyclerView, a ScrollView, three FrameLayouts, a LinearLayout and a ConstraintLayout. Both
 * inflate overloads create the layout with no parent. The public one adds the default binding
 * component and forwards to the deprecated one, which calls ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class PelvaToSummaryBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout footerFrame;

  /**
   * The argument order is fixed: a subclass must pass recyclerView first and footerFrame last.
   */
  protected PelvaToSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout topFrame, FrameLayout bottomFrame,
      ConstraintLayout container, LinearLayout summaryLayout, ScrollView scrollView,
      FrameLayout footerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.container = container;
    this.summaryLayout = summaryLayout;
    this.scrollView = scrollView;
    this.footerFrame = footerFrame;
  }

  @NonNull
  public static PelvaToSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PelvaToSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false give the root no parent and no layout params from one.
    return ViewDataBinding.<PelvaToSummaryBinding>inflateInternal(inflater, R.layout.fragment_gold_transfer_summary, null, false, component);
  }
}
