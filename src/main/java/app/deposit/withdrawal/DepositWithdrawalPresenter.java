/*
 * Holds the selection logic for the deposit withdrawal step and drives the fragment only through
 * the DepositWithdrawalView interface. On construction, init fills the dates, maturity value and
 * note from the wizard view model's deposit entry and the cached deposit details. It then restores
 * any option saved earlier, rebuilds both cards' accessibility summaries and sends the host its
 * info text. Selecting a card restyles both cards and rebuilds the summaries. saveOption writes
 * the current choice back to the shared view model, and restoreOption reads it from there when the
 * step is built again.
 */
package app.deposit.withdrawal;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity;
import com.evnovia.discount_business.utils.DateHelper;

import app.databinding.DepositWithdrawlOptionsLayoutBinding;
import app.format.FormatUtils;
import deposit.viewmodel.DepositDetailsViewModel;

/**
 * Deposit withdrawl presenter.
 */
public class DepositWithdrawalPresenter 
{
    /** Context */
    private Context context;

    /** View */
    private final DepositWithdrawalView view;

    /** Selected option */
    private ExitOption selectedOption;

    /** Deposit view model */
    private DepositDetailsViewModel wizardViewModel;

    /** Life cycle owner */
    private LifecycleOwner lifecycleOwner;

    /**
     * Deposit withdrawal constructor.
     */
    public DepositWithdrawalPresenter(DepositWithdrawlWizardActivity activity, DepositDetailsViewModel viewModel, DepositWithdrawalView view) 
    {
        this.context = activity;
        this.lifecycleOwner = activity;
        this.wizardViewModel = viewModel;
        this.view = view;
        // Runs the whole setup at once, so the view's binding must already be inflated when the
        // presenter is built.
        init();
    }

    /**
     * Build maturity summary.
     */
    private void buildMaturitySummary() 
    {
        // Despite its name, this describes the header card. It joins the header's four texts with
        // commas, for example texts A, B, C, D give "A, B, C, D". When maturity is selected it
        // adds the chosen-option phrase, and the result goes to setNextStopDescription, which
        // labels the header.
        StringBuilder rightSummaryBuilder = new StringBuilder();
        DepositWithdrawlOptionsLayoutBinding binding = this.view.getBinding();
        rightSummaryBuilder.append(binding.subtitleText.getText().toString());
        rightSummaryBuilder.append(", ");
        rightSummaryBuilder.append(binding.titleText.getText().toString());
        rightSummaryBuilder.append(", ");
        rightSummaryBuilder.append(binding.labelText.getText().toString());
        rightSummaryBuilder.append(", ");
        rightSummaryBuilder.append(binding.amountText.getText().toString());
        if (selectedOption == ExitOption.MATURITY_DATE) 
        {
            rightSummaryBuilder.append(", ");
            rightSummaryBuilder.append(this.context.getResources().getString(R.string.deposit_withdrawl_step2_this_option_is_chosen));
        }

        view.setNextStopDescription(rightSummaryBuilder.toString());
    }

    /**
     * Build next stop summary.
     */
    private void buildNextStopSummary() 
    {
        // Joins the footer, date and action texts and labels the footer card through
        // setMaturityDescription. The texts are read back from the views, so updateDetails must
        // have filled them first.
        StringBuilder leftSummaryBuilder = new StringBuilder();
        DepositWithdrawlOptionsLayoutBinding binding = this.view.getBinding();
        leftSummaryBuilder.append(binding.footerText.getText().toString());
        leftSummaryBuilder.append(", ");
        leftSummaryBuilder.append(binding.option3Text.getText().toString());
        leftSummaryBuilder.append(", ");
        leftSummaryBuilder.append(binding.actionText.getText().toString());
        if (selectedOption == ExitOption.NEXT_STOP_DATE) 
        {
            leftSummaryBuilder.append(", ");
            leftSummaryBuilder.append(this.context.getResources().getString(R.string.deposit_withdrawl_step2_this_option_is_chosen));
        }

        view.setMaturityDescription(leftSummaryBuilder.toString());
    }


    /**
     * Restore option.
     */
    private void restoreOption() 
    {
        // The view model holds whatever saveOption stored earlier; null means nothing was saved
        // yet.
        ExitOption exitOption = wizardViewModel.getDepositType();
        if (exitOption == null) 
        {
            exitOption = ExitOption.NONE;
        }

        if (exitOption == ExitOption.NEXT_STOP_DATE)
        {
            setNextStopOption(true);
            setMaturityOption(false);
        }
        else if (exitOption == ExitOption.MATURITY_DATE)
        {
            setNextStopOption(false);
            setMaturityOption(true);
        }
        else
        {
            // Set explicitly because the setters record an option only when passed true, and the
            // field otherwise starts out null.
            selectedOption = ExitOption.NONE;
            setNextStopOption(false);
            setMaturityOption(false);
        }
    }

    /**
     * Update details.
     */
    private void updateDetails() 
    {
    	DepositsDetailsData.DepositsDetailsBean detailsBean = null;
        // The cached details supply only the business date used in the note conditions below.
        DepositsDetailsData depositsDetailsData = DiscountApplication.cacheManager.getDepositsDetails();
        if (depositsDetailsData != null)
        {
        	detailsBean = depositsDetailsData.getDepositsDetails();
        }

        String moreInfo = null;
        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntryBean = this.wizardViewModel.getDepositEntry();
        if (depositEntryBean != null)
        {
            String nextExitDate = depositEntryBean.getNextExitDate();
            if (!FormatUtils.isNullOrEmpty(nextExitDate)) 
            {
                String nextExitDateFormatted = DateHelper.compactToShortDateYearFirst(nextExitDate);
                view.showNextStopDate(nextExitDateFormatted);
            }

            if (!FormatUtils.isNullOrEmpty(depositEntryBean.getMaturityDate())) 
            {
                String maturityDate = DateHelper.compactToShortDateYearFirst(depositEntryBean.getMaturityDate());
                view.showMaturityDate(maturityDate);
            }

            // The maturity value is read unconditionally, unlike the dates, so the entry must
            // carry a non-null value.
            String maturityValue = FormatUtils.formatCents(depositEntryBean.getMaturityValue().doubleValue());
            view.showMaturityValue(maturityValue);

            String isPlacementWithdrawalAllowed = depositEntryBean.getIsPlacementWithdrawalAllowed();
            String lastRenewalDate = depositEntryBean.getLastRenewalDate();
            // Without cached details the business date stays empty, so the date comparisons below
            // can match only an empty date.
            String businessDate = "";
            if (detailsBean != null){
                businessDate = detailsBean.getBusinessDate();
            }
            // The flag string must be non-null. The checks run in order: with "True" and a
            // non-null renewal date, a next exit date equal to the business date picks the first
            // true text even when the renewal date matches too. When no check applies, moreInfo
            // stays null and the view hides the note.
            if (isPlacementWithdrawalAllowed.equals("False")) 
            {
                moreInfo = context.getResources().getString(R.string.deposit_withdrawl_step2_more_info_text_false);
            } 
            else if (isPlacementWithdrawalAllowed.equals("True") && lastRenewalDate != null && nextExitDate != null && nextExitDate.equals(businessDate)) 
            {
                moreInfo = context.getResources().getString(R.string.deposit_withdrawl_step2_more_info_text_true1);
            } 
            else if (isPlacementWithdrawalAllowed.equals("True") && lastRenewalDate != null && lastRenewalDate.equals(businessDate))
            {
                moreInfo = context.getResources().getString(R.string.deposit_withdrawl_step2_more_info_text_true2);
            }
        }
        else
        {
            // With no deposit entry an empty string is sent, which the view shows as a visible but
            // blank note.
            moreInfo = "";
        }

        view.showMoreInfo(moreInfo);
    }

    /**
     * Set maturity option.
     */
    private void setMaturityOption(boolean selected) 
    {
        // Passing false only restyles the card and leaves selectedOption unchanged.
        if (selected) 
        {
            selectedOption = ExitOption.MATURITY_DATE;
            view.selectMaturityStyle();
            view.unselectNextStopStyle();
        } 
        else 
        {
            view.unselectMaturityStyle();
        }
    }

    /**
     * Set next stop option.
     */
    private void setNextStopOption(boolean selected) 
    {
        // Mirrors setMaturityOption: selecting also unstyles the maturity card, so at most one
        // card looks chosen.
        if (selected) 
        {
            selectedOption = ExitOption.NEXT_STOP_DATE;
            view.selectNextStopStyle();
            view.unselectMaturityStyle();
        } 
        else 
        {
            view.unselectNextStopStyle();
        }
    }

    /**
     * Refresh summaries.
     */
    private void refreshSummaries() 
    {
        buildMaturitySummary();
        buildNextStopSummary();
    }

    /**
     * Select next stop.
     */
    public void selectNextStop() 
    {
        // The summaries are rebuilt after the selection so the chosen-option phrase moves to the
        // newly selected card.
        setNextStopOption(true);
        refreshSummaries();
    }

    /**
     * Select maturity.
     */
    public void selectMaturity() 
    {
        setMaturityOption(true);
        refreshSummaries();
    }

    /**
     * Init.
     */
    public void init() 
    {
        updateDetails();
        restoreOption();
        refreshSummaries();
        view.notifyHostMessage(getInfoText());
    }

    /**
     * Is option chosen.
     */
    public boolean isOptionChosen() 
    {
        // Relies on restoreOption having set the field, since the null it starts with would count
        // as chosen.
        return selectedOption != ExitOption.NONE;
    }

    /**
     * Save option.
     */
    public void saveOption() 
    {
        // Stores NONE as well when nothing has been chosen.
        this.wizardViewModel.setDepositType(selectedOption);
    }

    /**
     * Get info text.
     */
    public String getInfoText() 
    {
        return this.context.getResources().getString(R.string.deposit_withdrawl_step2_info_text);
    }

    /**
     * Deposit withdrawal view.
     */
    public interface DepositWithdrawalView 
    {
        void notifyHostMessage(String infoText);
        void selectMaturityStyle();
        void unselectMaturityStyle();
        void unselectNextStopStyle();
        void selectNextStopStyle();
        DepositWithdrawlOptionsLayoutBinding getBinding();
        void showNextStopDate(String formattedDate);
        void showMaturityDate(String formattedDate);
        void showMaturityValue(String formattedValue);
        void showMoreInfo(String formattedInfo);
        void setMaturityDescription(String description);
        void setNextStopDescription(String description);
    }

    /**
     * Exit option enum.
     */
    public enum ExitOption 
    {
        /**
         * NONE stands for no choice and is the value restoreOption falls back to.
         */
        MATURITY_DATE, NEXT_STOP_DATE, NONE
    }
}
