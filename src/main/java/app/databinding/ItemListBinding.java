/*
 * Holds six row bindings, a divider view and a FourPanelBinding for a list-style layout. No static
 * factory is declared, so instances come from a concrete subclass through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding made of six ItemRowBinding entries plus a FourPanelBinding; these are
 * nested bindings, not views.
 */
public abstract class ItemListBinding extends ViewDataBinding {
  public final ItemRowBinding item1;

  /**
   * The one plain View among the fields.
   */
  public final View divider;

  public final FourPanelBinding infoView;

  public final ItemRowBinding item2;

  public final ItemRowBinding item3;

  public final ItemRowBinding item4;

  public final ItemRowBinding item5;

  public final ItemRowBinding item6;

  /**
   * In the positional order, divider and infoView come between item1 and item2, and item2 to item6
   * follow. Reordering the five trailing rows still compiles.
   */
  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemRowBinding item1, View divider, FourPanelBinding infoView,
      ItemRowBinding item2, ItemRowBinding item3,
      ItemRowBinding item4, ItemRowBinding item5,
      ItemRowBinding item6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.divider = divider;
    this.infoView = infoView;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
  }
}
