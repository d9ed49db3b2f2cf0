/*
 * Abstract binding for the branch_selection layout, holding an icon, the root layout, a recycler
 * view and a title text. Only parentless inflation is offered, so the returned root is detached.
 * Its XML layout parameters take effect only once the caller places it in a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BranchSelectionBinding extends ViewDataBinding {

  public final ImageView iconImage;
  public final ConstraintLayout rootLayout;
  public final RecyclerView recyclerView;
  public final DiscountFontTextView titleText;

  /**
   * Subclasses supply the four views in field order after the three ViewDataBinding arguments.
   */
  protected BranchSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout rootLayout, RecyclerView recyclerView,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public static BranchSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchSelectionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and a false attach flag to inflateInternal, then casts the generic
    // result to this type.
    return (BranchSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.branch_selection, null,
        false, component);
  }
}
