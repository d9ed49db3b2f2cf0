/*
 * Formats the selected deposit from a DepositsViewModel into text and pushes it into up to three
 * passive views. Each attach method stores its view and renders into it at once, so the view model
 * must already hold a selected deposit. Calling a render method before its view is attached fails
 * on the null field. Summary rendering covers product name, deposit id, remaining renewals and,
 * when an option is chosen, the placement type. Details rendering covers maturity date, current
 * value, next exit point and interest text.
 */
package app.ui.deposit;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;

import app.deposits.viewmodel.DepositsViewModel;
import app.format.FormatUtils;

import deposit.details.InterestTextFormatter;

import renewal.type.RenewalTypeFragment;

public class RenewPresenter {


    /**
     * Values of the channel's remaining renewals matched as switch case labels in renderRenewals.
     */
    private final String unlimitedRenewals = "999";
    private final String singleRenewal = "1";
    private final String noRenewals = "0";
    private final Context context;
    private final LifecycleOwner view;
    private DepositsViewModel viewModel;
    private SummaryView summaryView;
    private ExemptView exemptView;
    private DetailsView detailsView;


    public RenewPresenter(Context context, LifecycleOwner view, DepositsViewModel viewModel) {

        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        summaryView = null;
        exemptView = null;
        detailsView = null;


    }


    /**
     * Switching on a String calls hashCode, so a null remaining renewals value throws
     * NullPointerException. A value other than the three constants is formatted into the count
     * resource with a leading space; for example "4" gives a space followed by that resource
     * filled with 4. The zero case calls setRenewalCount instead of setting text.
     */
    public void renderRenewals() {

        String num = viewModel.getSelectedDeposit().getChannelLeftRenewals();


        switch (num) {
            case unlimitedRenewals:
                summaryView.setRenewalsLeft(context.getString(R.string.unlimited_of_renewals));
                break;

            case singleRenewal:
                summaryView.setRenewalsLeft(context.getString(R.string.deposit_renewal_one_renewal_possible));
                break;
            case noRenewals:
                summaryView.setRenewalCount(8);
                break;
            default:
                String text = " " + context.getResources().getString(R.string.depose_to_deposit_renewal_type_num_of_renewal,
                        viewModel.getSelectedDeposit().getChannelLeftRenewals());
                summaryView.setRenewalsLeft(text);
                break;

        }
    }



    public void renderPlacementType() {
        // Calls equals on the selected option, so the option must be non-null; renderSummary
        // checks this first. Every option except PLACEMENT_ONLY shows the placement and interest
        // text, prefixed with a colon and a space.
        if (viewModel.getSelectedOption().equals(RenewalTypeFragment.RenewalOption.PLACEMENT_ONLY)) {
            summaryView.setTypeText(":" + " " + context.getString(R.string.principal_only));
        } else {
            summaryView.setTypeText(":" + " " + context.getString(R.string.placement_and_interest));
        }
    }

    public void renderDepositDetails() {


        String subtitleText;
        String date = FormatUtils.formatCompactDate(viewModel.getSelectedDeposit().getMaturityDate());
        subtitleText = date;
        detailsView.setSubtitle(subtitleText);
        // The current value passes through a double and then a string; for example 1500 becomes
        // "1500.0" before thousands formatting.
        String amountTxt = FormatUtils.formatThousandsTwo(Double.toString(viewModel.getSelectedDeposit().getCurrentValue().doubleValue()));
        detailsView.setValue(amountTxt);
        // A missing exit point shows "--" as the title; otherwise leading zeros and spaces are
        // trimmed before formatting.
        if (viewModel.getSelectedDeposit().getNextExitPointValue() != null) {
            String text = FormatUtils.formatThousandsTwo(FormatUtils.trimLeadingZerosAndSpaces(viewModel.getSelectedDeposit().getNextExitPointValue().toString()));


            detailsView.setTitle(text);
        } else {
            detailsView.setTitle("--");
        }

        // A single info object supplies both the note text and the action icon's visibility and
        // dialog content.
        InterestTextFormatter.InterestInfo interestInfo = InterestTextFormatter.buildInterestInfo(context, viewModel.getSelectedDeposit(), 0);
        detailsView.setNote(interestInfo.getRateText());
        detailsView.setActionButton(interestInfo);

    }

    public void renderExemptNote() {
        exemptView.setExemptNote(context.getResources().getString(R.string.exempt_from_commission_note));

    }

    public void renderSummary() {
        summaryView.setProductName(viewModel.getSelectedDeposit().getProductLongName());
        renderDepositId(viewModel.getSelectedDeposit());
        renderRenewals();
        // Without a selected option the placement type text is left untouched.
        if (viewModel.getSelectedOption() != null)
        renderPlacementType();
    }


    public interface SummaryView {

        void setProductName(String text);

        void setDepositId(String text);

        void setRenewalsLeft(String text);

        void setTypeText(String text);

        void setRenewalCount(int size);
    }

    public interface ExemptView {
        void setExemptNote(String text);
    }

    public interface DetailsView {

        void setTitle(String title);

        void setValue(String value);

        void setSubtitle(String subtitle);

        void setNote(CharSequence noteText);

        void setActionButton(InterestTextFormatter.InterestInfo interestInfo);
    }



    /**
     * Renders immediately, so the view must be ready to receive texts when it is attached.
     */
    public void attachSummaryView(SummaryView view) {
        summaryView = view;
        renderSummary();
    }

    public void attachExemptView(ExemptView view) {
        exemptView = view;
        renderExemptNote();
    }


    public void attachDetailsView(DetailsView view) {
        detailsView = view;
        renderDepositDetails();
    }


    /**
     * An account number longer than 10 characters keeps only its last 10; for example
     * "123456789012" becomes "3456789012". A null or empty account or deposit id becomes an empty
     * string, and the deposit id loses its leading zeros and spaces before both go into one
     * formatted string.
     */
    public void renderDepositId(DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntryBean) {

        String accountForTitle = depositEntryBean.getTermNewAccountNumber();


        if (FormatUtils.isNullOrEmpty(accountForTitle)) {
            accountForTitle = "";
        } else {
            if (accountForTitle.length() > 10) {
                accountForTitle = accountForTitle.substring(accountForTitle.length() - 10);
            }
        }
        String depositId = depositEntryBean.getDepositID();
        String depositIdForTitle = FormatUtils.isNullOrEmpty(depositId) ? "" : FormatUtils.trimLeadingZerosAndSpaces(depositId);


        String depositIdString = context.getResources()
                .getString(R.string.deposit_withdrawl_step5_deposit_detail_id_and_number, depositIdForTitle, accountForTitle);


       summaryView.setDepositId(depositIdString);
    }
}
