/*
 * Binds one salary payment entry into a row. The subtitle is the beneficiary's first and last
 * name, the amount is shown as text, and the title line depends on the item type. For Salary the
 * title is a label followed by the ID number; for MultiTransfer it is bank, branch and account
 * joined with " | ". Each name and field has leading zeros and spaces trimmed. One content
 * description covers the whole row, and taps report the index set through setItemIndex to the
 * listener.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.BeneficiarViewHolderBinding;
import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import tracing.ClickTracer;

/**
 * Salary item UI is reusable item for the salary list
 * and for the multi transfer list.
 */
public class SalaryItemView extends ConstraintLayout {

    private BeneficiarViewHolderBinding binding;
    private int itemIndex;
    private ItemClickListener listener;
    /**
     * The constructor assigns type before bindView, because the switch in bindView reads it.
     */
    private SalaryItemType type;

    public SalaryItemView(Context context, final SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean salary, SalaryItemType type) {
        super(context);
        this.type = type;
        bindView(context, salary);
    }

    private void bindView(Context context, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean salary){
        binding = BeneficiarViewHolderBinding.inflate(LayoutInflater.from(context), this, true);

        String name1 = salary.getBeneficiaryLastName();
        String name2 = salary.getBeneficiaryFirstName();
        // Names are trimmed before joining, and the result puts the first name before the last.
        name1 = FormatUtils.trimLeadingZerosAndSpaces(name1);
        name2 = FormatUtils.trimLeadingZerosAndSpaces(name2);
        binding.subtitleText.setText(name2 + " " + name1);
        // String.valueOf turns whatever type the amount has into text.
        binding.amountText.setText(String.valueOf(salary.getBeneficiarySalaryAmount()));

        // Each of the two enum constants assigns data in the switch below.
        String data = null;
        switch (type){
            case Salary:
                data = context.getResources().getString(R.string.identifier) + " " + FormatUtils.trimLeadingZerosAndSpaces(salary.getBeneficiaryIDNumber()) ;
                break;
            case MultiTransfer:
                data =  FormatUtils.trimLeadingZerosAndSpaces(salary.getBeneficiaryBank()) + " | " +FormatUtils.trimLeadingZerosAndSpaces(salary.getBeneficiaryBranch()) + " | " +
                        FormatUtils.trimLeadingZerosAndSpaces(salary.getBeneficiaryAccount());
                break;
        }
        binding.titleText.setText(data);

        // Joins the name, the amount text passed through moveCurrencySuffix, and the type-specific
        // line, ending with " \n. ". The texts are read back from the views, so this must run
        // after they are set.
        String accessibilityText = binding.subtitleText.getText() + " " + AccessibilityHelper.moveCurrencySuffix(binding.amountText.getText().toString()) + " " +
                data + " \n. ";
        binding.contentLayout.setContentDescription(accessibilityText);

        binding.getRoot().setOnClickListener(new SalaryItemClickHandler());
    }

    public void setItemIndex(int idx) {
        itemIndex = idx;
    }

    /**
     * Reads itemIndex and listener when the click happens, so they can be set after construction.
     */
    private class SalaryItemClickHandler implements OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (listener != null) {
                    listener.onItemClick(itemIndex);
                }
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(int itemIndex);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public enum SalaryItemType{
        Salary,
        MultiTransfer,
    }
}
