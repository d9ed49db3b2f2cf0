package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the depose_to_deposit_wizard_personal_customization_deposit_layout layout: finds the views of WelviToPersonalizationBinding by id.
 */
public class DeposeToDepositWizardPersonalCustomizationDepositLayoutBindingImpl extends WelviToPersonalizationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.amountOne, 3);
        sViewsWithIds.put(R.id.amountTwo, 4);
        sViewsWithIds.put(R.id.labelOne, 5);
        sViewsWithIds.put(R.id.buttonOne, 6);
        sViewsWithIds.put(R.id.buttonTwo, 7);
        sViewsWithIds.put(R.id.buttonThree, 8);
        sViewsWithIds.put(R.id.labelTwo, 9);
        sViewsWithIds.put(R.id.amountThree, 10);
        sViewsWithIds.put(R.id.summaryLayout, 11);
        sViewsWithIds.put(R.id.labelThree, 12);
        sViewsWithIds.put(R.id.labelFour, 13);
        sViewsWithIds.put(R.id.action_button, 14);
        sViewsWithIds.put(R.id.iconOne, 15);
        sViewsWithIds.put(R.id.iconTwo, 16);
        sViewsWithIds.put(R.id.contentLayout, 17);
        sViewsWithIds.put(R.id.footerText, 18);
        sViewsWithIds.put(R.id.guidelineOne, 19);
        sViewsWithIds.put(R.id.guidelineTwo, 20);
        sViewsWithIds.put(R.id.guidelineThree, 21);
        sViewsWithIds.put(R.id.guidelineFour, 22);
        sViewsWithIds.put(R.id.guidelineFive, 23);
        sViewsWithIds.put(R.id.guidelineSix, 24);
        sViewsWithIds.put(R.id.guidelineSeven, 25);
        sViewsWithIds.put(R.id.guidelineEight, 26);
        sViewsWithIds.put(R.id.guidelineNine, 27);
        sViewsWithIds.put(R.id.keyboardView, 28);
        sViewsWithIds.put(R.id.arrow_image, 29);
        sViewsWithIds.put(R.id.closeImage, 30);
        sViewsWithIds.put(R.id.shadowLayoutOne, 31);
        sViewsWithIds.put(R.id.shadowLayoutTwo, 32);
        sViewsWithIds.put(R.id.shadowLayoutThree, 33);
        sViewsWithIds.put(R.id.shadowLayoutFour, 34);
        sViewsWithIds.put(R.id.shadowLayoutFive, 35);
        sViewsWithIds.put(R.id.imageTwo, 36);
        sViewsWithIds.put(R.id.confirmButton, 37);
        sViewsWithIds.put(R.id.imageThree, 38);
        sViewsWithIds.put(R.id.bottomLayout, 39);
        sViewsWithIds.put(R.id.footerTitle, 40);
        sViewsWithIds.put(R.id.footerLayout, 41);
    }

    private long mDirtyFlags = -1L;

    public DeposeToDepositWizardPersonalCustomizationDepositLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private DeposeToDepositWizardPersonalCustomizationDepositLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (DiscountFontTextView) bindings[2], (DiscountAmountTextView) bindings[3], (DiscountAmountTextView) bindings[4], (DiscountFontTextView) bindings[5], (DiscountFontButton) bindings[6], (DiscountFontButton) bindings[7], (DiscountFontButton) bindings[8], (DiscountFontTextView) bindings[9], (DiscountAmountTextView) bindings[10], (LinearLayout) bindings[11], (DiscountFontTextView) bindings[12], (DiscountFontTextView) bindings[13], (DiscountFontButton) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (ConstraintLayout) bindings[17], (DiscountFontTextView) bindings[18], (Guideline) bindings[19], (Guideline) bindings[20], (Guideline) bindings[21], (Guideline) bindings[22], (Guideline) bindings[23], (Guideline) bindings[24], (Guideline) bindings[25], (Guideline) bindings[26], (Guideline) bindings[27], (KeyBoardTopView) bindings[28], (ImageView) bindings[29], (ImageView) bindings[30], (ConstraintLayoutWithShadows) bindings[31], (ConstraintLayoutWithShadows) bindings[32], (ConstraintLayoutWithShadows) bindings[33], (ConstraintLayoutWithShadows) bindings[34], (ConstraintLayoutWithShadows) bindings[35], (ImageView) bindings[36], (DiscountFontButton) bindings[37], (ImageView) bindings[38], (ConstraintLayout) bindings[39], (DiscountFontTextView) bindings[40], (LinearLayout) bindings[41]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
