/*
 * Holds nine view references as final fields. They are three images, an editable custom font text
 * field, a custom font text view, two ConstraintLayouts, a RecyclerView and a Guideline. The
 * protected constructor is the class's only code: it runs the base constructor and stores each
 * view argument once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class EditableListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final RecyclerView itemList;

  /**
   * The binding does not mirror typed text anywhere, so read the current text from this field
   * itself.
   */
  @NonNull
  public final DiscountFontEditText searchField;

  @NonNull
  public final ImageView clearIcon;

  /**
   * A Guideline is a ConstraintLayout helper. Moving it through its layout parameters shifts every
   * view constrained to it.
   */
  @NonNull
  public final Guideline listGuideline;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final DiscountFontTextView emptyText;

  /**
   * headerIcon, clearIcon and emptyIcon share the ImageView type, and the two containers share
   * ConstraintLayout. Argument order alone maps each one to its field.
   */
  protected EditableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerIcon, ConstraintLayout searchContainer, RecyclerView itemList,
      DiscountFontEditText searchField, ImageView clearIcon, Guideline listGuideline,
      ConstraintLayout listContainer, ImageView emptyIcon, DiscountFontTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.searchContainer = searchContainer;
    this.itemList = itemList;
    this.searchField = searchField;
    this.clearIcon = clearIcon;
    this.listGuideline = listGuideline;
    this.listContainer = listContainer;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }
}
