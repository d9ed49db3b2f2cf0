package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.PeriodControllerView;

/**
 * Abstract binding for the deposit period layout, exposing its frame and the period controller
 * view.
 */
public abstract class FragmentDeposeToDepositPeriodBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final PeriodControllerView periodController;

    protected FragmentDeposeToDepositPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, PeriodControllerView periodController
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.periodController = periodController;
    }
  /**
   * Always inflates with a null parent and without attaching, so the caller must add the returned
   * root view to a container itself.
   */
  @Deprecated
  public static FragmentDeposeToDepositPeriodBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentDeposeToDepositPeriodBinding)androidx.databinding.ViewDataBinding
      .  inflateInternal(inflater, R.layout.fragment_depose_to_deposit_period,
      null, false, component)
      ;
  }

  /**
   * Uses the default binding component, so a component set on DataBindingUtil before this call
   * applies to the inflated layout.
   */
  @NonNull
  public static FragmentDeposeToDepositPeriodBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
