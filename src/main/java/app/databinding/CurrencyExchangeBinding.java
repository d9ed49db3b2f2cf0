/*
 * Binds the foreign-exchange amount screen to ForeignExchangeAmountSelectionBinding. Inside a
 * scroll view, the screen has a debit block, an error line, a credit block and an info section.
 * The public constructor builds a 19-slot array with mapBindings. The private constructor casts
 * the slots and passes them up in the superclass's parameter order, keeping the LinearLayout root
 * itself. With no includes and no observed fields, the class tracks only one dirty bit across
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CurrencyExchangeBinding extends ForeignExchangeAmountSelectionBinding {

  /**
   * Null because this layout has no include tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Ids take slots 1 to 18 after the root at slot 0.
   */
  @Nullable
  private static final SparseIntArray viewIdIndexes;

  static {
    INCLUDES = null;
    viewIdIndexes = new SparseIntArray();
    // This id is read from the Material library's R class rather than the app's, and it is still
    // mapped to slot 1.
    viewIdIndexes.put(com.google.android.material.R.id.scrollView, 1);
    viewIdIndexes.put(R.id.topLayout, 2);
    viewIdIndexes.put(R.id.exchangeAmount, 3);
    viewIdIndexes.put(R.id.fromCurrencyTitle, 4);
    viewIdIndexes.put(R.id.fromCurrencyText, 5);
    viewIdIndexes.put(R.id.debitAmount, 6);
    viewIdIndexes.put(R.id.topLine, 7);
    viewIdIndexes.put(R.id.errorIcon, 8);
    viewIdIndexes.put(R.id.errorMassage, 9);
    viewIdIndexes.put(R.id.bottomLayout, 10);
    viewIdIndexes.put(R.id.wantedAmount, 11);
    viewIdIndexes.put(R.id.toCurrencyTitle, 12);
    viewIdIndexes.put(R.id.toCurrencyText, 13);
    viewIdIndexes.put(R.id.creditAmount, 14);
    viewIdIndexes.put(R.id.bottomLine, 15);
    viewIdIndexes.put(R.id.infoSection, 16);
    viewIdIndexes.put(R.id.infoIcon, 17);
    viewIdIndexes.put(R.id.bottom_filler_layout, 18);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout11;

  public CurrencyExchangeBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the root plus eighteen ids. Chaining constructors lets the array exist before super()
    // is called.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
        INCLUDES, viewIdIndexes));
  }

  private CurrencyExchangeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 18, the bottom filler, comes first and slot 1, the scroll view, comes thirteenth,
    // because order follows the superclass parameters. A cast that does not match the inflated
    // view throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[15]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[14]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
        , (android.widget.ImageView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.ScrollView) bindings[1]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
    );
    // The root is held here as a LinearLayout, and its plain tag is cleared after mapping.
    this.rootLayout11 = (android.widget.LinearLayout) bindings[0];
    this.rootLayout11.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Guarded by this object's monitor. It starts as all ones until the constructor's invalidateAll
   * sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used, since 0 observed fields were declared to super.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole bind step; nothing is written to the views.
      mDirtyFlags = 0;
    }
  }
}
