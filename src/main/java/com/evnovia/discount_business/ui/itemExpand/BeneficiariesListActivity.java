/*
 * Lists the payees of one salary event: a header with the event's date, title and amount, then one
 * row per payment entry in the parcelled details data. Row indexes follow list order, so a tap
 * looks up the same entry by index and opens BeneficiaryExpandActivity with it. The back icon
 * fades the screen out and closes it. onCreate reads both intent extras before bindHeader, which
 * also builds the rows.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.databinding.BeneficiariesListLayoutBinding;
import app.format.FormatUtils;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import tracing.ClickTracer;

public class BeneficiariesListActivity extends ActionBannerTab {

    private BeneficiariesListLayoutBinding binding;
    private ExpandableItem expandableItem;
    private SalariesEventsDetailsData detailsData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = (BeneficiariesListLayoutBinding) inflateBinding(R.layout.beneficiaries_list_layout);

        expandableItem = getIntent().getParcelableExtra("expandableItem");

        detailsData = getIntent().getParcelableExtra("detailsData");

        bindHeader();
    }

    private void bindHeader()
    {
        binding.infoText.setText(expandableItem.getDate());
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.amountText.setText(expandableItem.getAmount());
        binding.iconImage.setOnClickListener(new BeneficiariesBackClickListener());

        // The date is read back from its view and reformatted for speech. The three parts are
        // joined with newlines and periods into one description for the header row.
        String accessibilityDescription = FormatUtils.reformatShortDate(binding.infoText.getText().toString())
                +" \n. " + binding.titleText.getText() + "\n "
                + binding.amountText.getText() + "\n.";
        binding.secondLinearLayout.setContentDescription(accessibilityDescription);

        populateBeneficiaryRows();
        FadeInAnimation.apply(binding.getRoot());
    }

    /**
     * The "beneficiariesViewType" extra must name a SalaryItemView.SalaryItemType constant;
     * valueOf throws for any other name and for null.
     */
    private void populateBeneficiaryRows() {
        int index = 0;
        String itemType = getIntent().getStringExtra("beneficiariesViewType");
        for (SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean beneficiary :
                detailsData.getSalariesEventDetails().getSalaryPaymentBlock().getSalaryPaymentEntry()) {
            SalaryItemView itemView = new SalaryItemView(this,
                    beneficiary, SalaryItemView.SalaryItemType.valueOf(itemType));
            // The index equals the entry's list position, which BeneficiaryClickListener uses to
            // fetch the entry back: the third row gets index 2 and opens entry 2.
            itemView.setItemIndex(index++);
            itemView.setListener(new BeneficiaryClickListener());
            binding.linearLayout.addView(itemView);
        }
    }

    private class BeneficiaryClickListener implements SalaryItemView.ItemClickListener {
        @Override
        public void onItemClick(int index) {
            // Reads the list again from detailsData instead of keeping the entry, so the index
            // must still be in range for that list.
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean beneficiary =
                    detailsData.getSalariesEventDetails().getSalaryPaymentBlock().getSalaryPaymentEntry().get(index);
            Intent intent = new Intent(BeneficiariesListActivity.this, BeneficiaryExpandActivity.class);
            intent.putExtra("beneficiary", beneficiary);
            startActivity(intent);
        }
    }

    private class BeneficiariesBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);
            try {
                FadeOutAnimation.apply(binding.getRoot());
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
