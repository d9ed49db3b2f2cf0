/*
 * Holds typed references to the two included row bindings of one inflated layout and offers
 * factories that build the binding from R.layout.declaration_patternt_selection. inflate fills in
 * DataBindingUtil's default component and hands off to inflateInternal, which passes the layout
 * id, parent and attach flag to the ViewDataBinding helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding whose two fields are nested ImageCardRowBinding instances for included layouts, not
 * plain views.
 */
public abstract class DeclarationPatternSelectionBinding extends ViewDataBinding {
  public final ImageCardRowBinding firstItem;

  public final ImageCardRowBinding secondItem;

  /**
   * Java requires the super call first, so the base class records the root view and local field
   * count before the two row bindings are stored. Both fields are final and stay fixed for the
   * binding's lifetime.
   */
  protected DeclarationPatternSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageCardRowBinding firstItem, ImageCardRowBinding secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Deprecated
  public static DeclarationPatternSelectionBinding inflateInternal(
      final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.<DeclarationPatternSelectionBinding>inflateInternal(inflater, R.layout.declaration_patternt_selection, root, attachToRoot, component);
  }

  public static DeclarationPatternSelectionBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
