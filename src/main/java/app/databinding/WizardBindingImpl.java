package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.WizardsViewPager;

/**
 * Wizard screen binding with 28 id'd views; the root ConstraintLayout is passed to the superclass
 * as a field instead of being kept here.
 */
public class WizardBindingImpl extends WizardBinding {

    // values
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 23 uses the material library's id for image, not an app id, so the lookup depends
        // on that library's resource.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is passed to the superclass as a plain View, so any view type works there.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldGradientView, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.final_step_container, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.titles_container, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_step_title, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_next_step_title, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.guideline_prev, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.guideline_next, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_previous_step_title, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_title_account_number, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_title, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_info_button, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.contextual_actions_icon, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.close_wizard_button, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.back_wizard_button, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.viewpager, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bot_scrollView_bottomShape, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.ContinueButtonLayout, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.mainOverlayFrame, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_loading_view, 19);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.keyboardTopView, 20);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.saveSuccessLayout, 21);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.saveSuccessMainLayout, 22);
        sViewsWithIds.put(com.google.android.material.R.id.image, 23);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exit, 24);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.save_title, 25);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.save_text, 26);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.step_titles_layout, 27);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.wizard_error_view, 28);
    }

    public WizardBindingImpl(DataBindingComponent component, View view) {
        // The count 29 covers the root plus slots 1 to 28; adding a view means raising it.
        this(component, view
                , ViewDataBinding.mapBindings(component, view, 29, sIncludes, sViewsWithIds)
        );
    }

    private WizardBindingImpl(DataBindingComponent component, View view, Object[] objects) {

        // Arguments follow the superclass field order: slot 0, the root, goes in near the end, and
        // slot 1 goes last. Several neighbours share a type, such as the ImageButtons at 14, 13,
        // 12 and 11, so a swap would compile and bind the wrong view.
        super(component, view, 0
                        , (FrameLayout) objects[17]
                        , (ImageButton) objects[14]
                        , (ImageView) objects[16]
                        , (ImageButton) objects[13]
                        , (ImageButton) objects[12]
                        , (ImageView) objects[24]
                        , (FrameLayout) objects[2]
                        , (Guideline) objects[7]
                        , (Guideline) objects[6]
                        , (ImageView) objects[23]
                        , (KeyBoardTopView) objects[20]
                        , (FrameLayout) objects[18]
                        , (ConstraintLayout) objects[21]
                        , (ConstraintLayout) objects[22]
                        , (DiscountFontTextView) objects[26]
                        , (DiscountFontTextView) objects[25]
                        , (ConstraintLayout) objects[3]
                        , (WizardsViewPager) objects[15]
                        , (ImageButton) objects[11]
                        , (DiscountColorLoadingView) objects[19]
                        , (ConstraintLayout) objects[0]
                        , (DiscountFontTextView) objects[5]
                        , (DiscountFontTextView) objects[8]
                        , (DiscountFontTextView) objects[4]
                        , (DiscountFontTextView) objects[10]
                        , (DiscountFontTextView) objects[9]
                        , (View) objects[1]
                        , (ConstraintLayout) objects[27]
                        , (FrameLayout) objects[28]
        );

        // mainLayout is the superclass field filled from slot 0; clearing its tag keeps it from
        // matching as a tagged view.
        this.mainLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Only flag bit 1 is used; any nonzero value counts as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Cleared under the same monitor so a concurrent invalidate is not dropped.
            this.mDirtyFlags = 0L;
        }
    }
}
