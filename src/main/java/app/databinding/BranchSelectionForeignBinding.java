/*
 * Binds a layout with an icon, a title, a RecyclerView and a ConstraintLayout container. Its
 * factory inflates R.layout.branch_selection_foreign into a new binding: the single-argument
 * inflate supplies the default binding component, and the deprecated overload calls the base
 * class's inflateInternal.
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

public abstract class BranchSelectionForeignBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final ImageView iconImage;

  public final RecyclerView recyclerList;

  public final DiscountFontTextView titleText;

  /**
   * The icon comes before the container here, unlike the field order, so callers must match this
   * signature.
   */
  protected BranchSelectionForeignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, ConstraintLayout containerLayout,
      RecyclerView recyclerList, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
  }

  public static BranchSelectionForeignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchSelectionForeignBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout params from a parent. The caller must add it to a hierarchy itself.
    return inflateInternal(inflater, R.layout.branch_selection_foreign, null, false, component);
  }
}
