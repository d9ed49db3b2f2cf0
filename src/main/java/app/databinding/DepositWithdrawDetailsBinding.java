/*
 * Binds a layout rooted in a ScrollView by locating 47 views with ids and passing them, cast to
 * their types, to the superclass constructor. Construction maps the whole tree in one walk, keeps
 * the root, tags it with this binding and requests a rebind. Because the layout binds no
 * variables, the only moving part is a dirty-flag word under the instance lock: invalidateAll sets
 * it, hasPendingBindings reports it and executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DepositWithdrawDetailsBinding extends DepositWithdrawalSummaryStepBinding {
  /**
   * Null since the layout includes no other layouts, so no child bindings exist.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives every id a slot in the bindings array, listed here in order from 1 to 47; slot 0 is not
   * in the table because mapBindings stores the root there.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 12 are the title_ ids, including five guidelines at slots 2 to 6.
    sViewsWithIds.put(R.id.title_header_layout, 1);
    sViewsWithIds.put(R.id.title_guideline_top, 2);
    sViewsWithIds.put(R.id.title_guideline_bottom, 3);
    sViewsWithIds.put(R.id.title_guideline_start, 4);
    sViewsWithIds.put(R.id.title_guideline_start_info_text, 5);
    sViewsWithIds.put(R.id.title_guideline_end, 6);
    sViewsWithIds.put(R.id.title_asked_to_withdraw, 7);
    sViewsWithIds.put(R.id.title_withdraw_amount, 8);
    sViewsWithIds.put(R.id.title_from_deposit, 9);
    sViewsWithIds.put(R.id.title_deposit_name, 10);
    sViewsWithIds.put(R.id.title_info_text, 11);
    sViewsWithIds.put(R.id.title_info_icon, 12);
    // Slots 13 to 43 are the details_deposit_ ids, mostly in groups of a layout, a value and its
    // constant text, as with slots 30, 31 and 32.
    sViewsWithIds.put(R.id.details_deposit_layout, 13);
    sViewsWithIds.put(R.id.details_deposit_title, 14);
    sViewsWithIds.put(R.id.details_deposit_number_line, 15);
    sViewsWithIds.put(R.id.details_deposit_number, 16);
    sViewsWithIds.put(R.id.details_deposit_number_constant_text, 17);
    sViewsWithIds.put(R.id.details_deposit_withdraw_date_layout, 18);
    sViewsWithIds.put(R.id.details_deposit_withdraw_date, 19);
    sViewsWithIds.put(R.id.details_deposit_withdraw_date_constant_text, 20);
    sViewsWithIds.put(R.id.details_deposit_withdraw_value_layout, 21);
    sViewsWithIds.put(R.id.details_deposit_withdraw_value, 22);
    sViewsWithIds.put(R.id.details_deposit_withdraw_value_constant_text, 23);
    sViewsWithIds.put(R.id.details_deposit_next_stop_value_layout, 24);
    sViewsWithIds.put(R.id.details_deposit_next_stop_value, 25);
    sViewsWithIds.put(R.id.details_deposit_next_stop_value_constant_text, 26);
    sViewsWithIds.put(R.id.details_deposit_maturity_value_layout, 27);
    sViewsWithIds.put(R.id.details_deposit_maturity_value, 28);
    sViewsWithIds.put(R.id.details_deposit_maturity_value_constant_text, 29);
    sViewsWithIds.put(R.id.details_deposit_current_value_layout, 30);
    sViewsWithIds.put(R.id.details_deposit_current_value, 31);
    sViewsWithIds.put(R.id.details_deposit_current_value_constant_text, 32);
    sViewsWithIds.put(R.id.details_deposit_yearly_interest_layout, 33);
    sViewsWithIds.put(R.id.details_deposit_yearly_interest, 34);
    sViewsWithIds.put(R.id.details_deposit_yearly_interest_info_icon, 35);
    sViewsWithIds.put(R.id.details_deposit_yearly_interest_constant_text, 36);
    sViewsWithIds.put(R.id.details_deposit_next_exit_stop_layout, 37);
    sViewsWithIds.put(R.id.details_deposit_next_exit_stop, 38);
    sViewsWithIds.put(R.id.details_deposit_next_exit_stop_constant_text, 39);
    sViewsWithIds.put(R.id.details_deposit_maturity_date_layout, 40);
    sViewsWithIds.put(R.id.details_deposit_maturity_date, 41);
    sViewsWithIds.put(R.id.details_deposit_maturity_date_constant_text, 42);
    sViewsWithIds.put(R.id.details_deposit_maturity_date_note, 43);
    // Slots 44 to 47 are the additional_info_ and legal_terms_ pairs.
    sViewsWithIds.put(R.id.additional_info_layout, 44);
    sViewsWithIds.put(R.id.additional_info_text, 45);
    sViewsWithIds.put(R.id.legal_terms_layout, 46);
    sViewsWithIds.put(R.id.legal_terms_text, 47);
  }
  // views
  private final android.widget.ScrollView mRoot;

  public DepositWithdrawDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // 48 is the 47 mapped ids plus the root at index 0; a new id numbered 48 would need this
    // raised to 49 or it would fall outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }
  private DepositWithdrawDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. The first is bindings[44],
    // additional_info_layout, cast to LinearLayout, and the third is bindings[31],
    // details_deposit_current_value, cast to the amount text view type. Each cast must match the
    // view at its slot or construction throws ClassCastException, and a view's position in this
    // list, not its slot, decides which superclass field it lands in. The leading 0 means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[44]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[45]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[31]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[32]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[13]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[41]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[42]
        , (android.widget.LinearLayout) bindings[40]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[43]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[28]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[29]
        , (android.widget.LinearLayout) bindings[27]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[38]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[39]
        , (android.widget.LinearLayout) bindings[37]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[25]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[26]
        , (android.widget.LinearLayout) bindings[24]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
        , (android.widget.LinearLayout) bindings[15]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[19]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[20]
        , (android.widget.LinearLayout) bindings[18]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[22]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[23]
        , (android.widget.LinearLayout) bindings[21]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[34]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[36]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[46]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[47]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[8]
        );
    // Slot 0 holds the root, here a ScrollView, so this cast depends on the layout's top element.
    this.mRoot = (android.widget.ScrollView) bindings[0];
    // Removes the tag the inflated root carried, which mapping used to identify it.
    this.mRoot.setTag(null);
    // Stores this binding on the root view for later lookup from that view.
    setRootTag(root);
    // Runs after field initializers, so it replaces the all-ones starting flags with the single
    // bit and schedules executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, as there is nothing else to track.
        mDirtyFlags = 0x1L;
    }
    // Called after leaving the lock; the base class schedules the pass rather than running it
    // here.
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero from construction until the first pass, and again after each invalidateAll call.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The pass has no expressions to evaluate, so resetting the flags is all it does.
        mDirtyFlags = 0;
    }
  }
// dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
