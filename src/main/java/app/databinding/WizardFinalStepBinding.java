/*
 * Gives WizardFinalStepSummaryBinding typed references to the 31 views of one inflated layout, and
 * binds no variables. The root sits in slot 0 and 30 id-bearing views sit in slots 1 to 30. The
 * static block builds the id-to-slot table, the public constructor has mapBindings fill a 31-slot
 * array from the root, and the private constructor casts each slot in the superclass's parameter
 * order. It then clears the footerLayout tag, tags the root with this binding and schedules the
 * first rebind; after that the dirty flag only moves between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WizardFinalStepBinding extends WizardFinalStepSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared by all instances and filled by the static block at class initialization, before the
     * first constructor call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit of the long, so a new binding reports pending work.
     */
    private long dirtyFlags = -1;

    static {
        // Ids are written fully qualified because no R class is imported here.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wisard_final_step_texts_layout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_step_done_icon, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_success_title, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_subtitle, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_success_time, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_reference, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.ContinueButtonBackground, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.ContinueButtonText, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_location, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_location_enabled, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_branch_title, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_branch_name, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_branch_address, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_navigate, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_location_not_enabled, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_open_location_title, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_open_location_permission, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_branch_search, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_share_and_save, 19);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_share_and_save_text, 20);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_another_action_link_layout, 21);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_another_action_arrow, 22);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_another_action_link, 23);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_final_optional_link, 24);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.additional_details_layout, 25);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.additional_details_space_view, 26);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.additional_details_arrow, 27);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.additional_details_text, 28);
        // step_content_frame takes slot 29, which the constructor casts to a custom frame layout;
        // slot 30, just after it, is cast to a plain FrameLayout.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.step_content_frame, 29);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.step_content_frame_white_overlay, 30);
    }

    public WizardFinalStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 is one past slot 30, the highest used above; giving a new id slot 31 means passing 32
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; nothing in the layout is set from variables.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that guards every write to the flag, so an update from another
            // thread is seen whole.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind is scheduled rather than run immediately, and is requested after the lock is
        // released.
        requestRebind();
    }

    private WizardFinalStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments follow the superclass's parameters, not slot order: slot 7 comes
        // first and the root, slot 0, is seventeenth. Each of the 31 slots is passed exactly once.
        // For example, slot 6 (wizard_final_reference) is the 25th argument, cast to the custom
        // text view. Two swapped lines with the same cast type would still compile but give fields
        // the wrong views.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.LinearLayout) bindings[25]
                , (android.view.View) bindings[26]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[28]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.evnovia.discount_business.ui.wizards.WizardFinalStepSummeryFrameLayout) bindings[29]
                , (android.widget.FrameLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[22]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[23]
                , (android.widget.LinearLayout) bindings[21]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[24]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[19]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[20]
                , (android.widget.ImageView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );
        // footerLayout is filled by the super call, so its tag can only be cleared after that
        // call.
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Last step, so the first scheduled executeBindings runs on a binding whose fields and
        // root tag are all set.
        invalidateAll();
    }
}
