/*
 * Supplies the rows of the confirmation list: a solbelio text row, a reference row in the workflow
 * flow, a signer status row when actionStatus is set, a details row, then one row per beneficiary.
 * getItemCount, getItemViewType and the index offsets in onBindViewHolder encode the same layout,
 * so a change to one must be made in all three. The constructor fixes the largest transfer amount
 * once. Solbelio text comes from the view model when it has data, otherwise from the simulated
 * event. hasStatusRow links holder creation to binding, so the details row's look depends on a
 * status holder having been created first.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;
import app.databinding.MultiTransferCommissionHolderBinding;
import app.databinding.MultiTransferWizardThirdStepRecyclerTransferHolderBinding;
import app.databinding.SecondStepTransferHolderBinding;
import app.databinding.SingleTransferWizardReferenceBinding;
import app.databinding.WorkflowDetailsAddedToSignerBinding;

import java.util.ArrayList;

import wizard.SolbelioViewModel;

/*
    Rows of the multiple transfer confirmation step: solbelio text, signer status, reference,
    transfer details and one row per beneficiary.
 */
class TransferSummaryAdapter extends ContextualActionAdapter {

    /**
     * Source of solbelio text; when it holds no data, the header falls back to the solbelio block
     * inside the simulation.
     */
    private final SolbelioViewModel solbelioSource;
    /**
     * Signer status; when null there is no status row, and the details row shows the cached
     * account name instead.
     */
    private final ActionsStatusItemClass actionStatus;
    // Flag for "Details added to signer" row.
    private boolean hasStatusRow = false;
    // Last operation simulation.
    private CreateSalaryEventData simulatedData;
    /**
     * Shown with its label in the details row only when it has text.
     */
    private String nickName;
    // Operation notes.
    private String notes;
    // List of beneficiaries.
    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    /**
     * Text of the largest single beneficiary amount, computed once in the constructor, so later
     * changes to beneficiaries do not update it.
     */
    private String maxTransferAmount;

    /**
     * Adds the reference row at position 1 and shifts every later row down by one.
     */
    private boolean workflow;

    /**
     * When null or empty, the reference row shows finalStepReferenceTitle instead of a number.
     */
    private String referenceNumber;
    /**
     * Rewritten in place by bindReferenceRow once the time label has been stripped.
     */
    private String timeStamp;

    private String finalStepReferenceTitle;
    /**
     * When false, the reference row hides secondText next to a reference number.
     */
    private boolean isReferenceStep;

    /**
     * Used to look up the time label string that is stripped from timeStamp.
     */
    private final Context context;

    /**
     * beneficiaries must be non-null, because computeMaxTransferAmount walks it during
     * construction and getItemCount reads its size.
     */
    public TransferSummaryAdapter(SolbelioViewModel solbelioSource, CreateSalaryEventData simulatedData, String nickName, String notes,
                                  ArrayList<BeneficiaryEntryBean> beneficiaries, ActionsStatusItemClass actionsStatusItemClass, boolean isWorkflowFlow,
                                  String referenceNumber, String timeStamp, String finalStepReferenceTitle, boolean isReferenceStep,
                                  Context context) {

        super();
        this.solbelioSource = solbelioSource;
        this.simulatedData = simulatedData;
        this.actionStatus = actionsStatusItemClass;
        this.nickName = nickName;
        this.notes = notes;
        this.beneficiaries = beneficiaries;
        this.workflow = isWorkflowFlow;
        this.referenceNumber = referenceNumber;
        this.timeStamp = timeStamp;
        this.finalStepReferenceTitle = finalStepReferenceTitle;
        this.isReferenceStep = isReferenceStep;
        this.context = context;
        computeMaxTransferAmount();
    }

    private void bindBeneficiary(BeneficiaryViewHolder beneficiaryViewHolder, BeneficiaryEntryBean beneficiary) {
        // The shared row layout's icon and input field are removed, and the other icon is made
        // invisible, so it still takes up its space.
        beneficiaryViewHolder.binding.targetIcon.setVisibility(View.GONE);
        beneficiaryViewHolder.binding.inputField.setVisibility(View.GONE);
        beneficiaryViewHolder.binding.iconImage.setVisibility(View.INVISIBLE);
        beneficiaryViewHolder.binding.amountText.setText(beneficiary.getTransferAmount());

        beneficiaryViewHolder.binding.actionText.setText(beneficiary.getBeneficiaryName());
        // Leading zeros and spaces are trimmed from each part, and the title then reads bank |
        // branch | account.
        String account = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryAccount());
        String bank = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBank());
        String branch = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBranch());

        String title = bank + " | " + branch + " | " + account;
        beneficiaryViewHolder.binding.titleText.setText(title);
        // The accessibility description puts fixed labels before bank, branch and account, then
        // adds the amount, so a screen reader reads the row as one phrase.
        beneficiaryViewHolder.binding.summaryLayout.setContentDescription(beneficiaryViewHolder.binding.actionText.getText() + " " + "בנק" + " " + bank + " " + "סניף" + " " + branch + " " + "חשבון" + " " + account + " " + beneficiaryViewHolder.binding.amountText.getText() + "." + "\n ");
    }

    /**
     * The view model's solbelio data wins; otherwise the text comes from the simulated event, so
     * that event must carry solbelio mode info.
     */
    private void bindSolbelioHeader(TransferSummaryAdapter.SolbelioViewHolder holder) {
        if (solbelioSource.hasSolbelioData()) {
            bindSolbelioText(holder);
        } else {
            String solbelioText = "";
            // The line counts arrive as strings and are parsed with Integer.valueOf, which throws
            // NumberFormatException on non-numeric text; each count must not exceed its list's
            // size, or get throws.
            int solbelioNumberOfLines = Integer.valueOf(simulatedData.getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioNumberOfLines());
            for (int j = 0; j < solbelioNumberOfLines; j++) {
                String solbelioTextLine = simulatedData.getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioTextBlockList().getSolbelioTextList().get(j).getSolbelioTextLine();
                // Every line, including the first, gets a leading newline: two text lines A and B
                // plus one footer C give "\nA\nB\nC".
                solbelioText = solbelioText.concat("\n").concat(solbelioTextLine);
            }
            int solbelioFooterNumberOfLines = Integer.valueOf(simulatedData.getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioFooterNumberOfLines());
            for (int j = 0; j < solbelioFooterNumberOfLines; j++) {
                String solbelioFooterLine = simulatedData.getCreateSalaryEvent().getSolbelioModeInfo().getSolbelioFooterBlockList().getSolbelioFooterList().get(j).getSolbelioFooterLine();
                solbelioText = solbelioText.concat("\n").concat(solbelioFooterLine);
            }

            holder.binding.thirdText.setText(solbelioText);
        }
    }


    /**
     * Exactly one of topLayout and middleLayout is shown: the title when there is no reference
     * number, the number otherwise.
     */
    private void bindReferenceRow(TransferSummaryAdapter.ReferenceViewHolder holder) {
        if (FormatUtils.isNullOrEmpty(referenceNumber)) {
            holder.binding.firstText.setText(finalStepReferenceTitle);
            holder.binding.topLayout.setVisibility(View.VISIBLE);
            holder.binding.middleLayout.setVisibility(View.GONE);
        } else {
            holder.binding.thirdText.setText(referenceNumber);
            holder.binding.middleLayout.setVisibility(View.VISIBLE);
            holder.binding.topLayout.setVisibility(View.GONE);
            if (!isReferenceStep) {
                holder.binding.secondText.setVisibility(View.GONE);
            }
        }
        // The bottom time row appears only for a non-empty timeStamp.
        if (FormatUtils.isNullOrEmpty(timeStamp)) {
            holder.binding.bottomLayout.setVisibility(View.GONE);
        } else {
            // Every occurrence of the localized time label is removed, and the result is kept in
            // the field, so rebinding the row finds nothing left to strip.
            if (timeStamp.contains(context.getString(R.string.time))) {
                timeStamp = timeStamp.replace(context.getString(R.string.time), "");
            }
            holder.binding.fourthText.setText(timeStamp);
            holder.binding.bottomLayout.setVisibility(View.VISIBLE);
        }
    }
    private void bindDetailsRow(TransferSummaryAdapter.DetailsViewHolder holder) {
        holder.binding.fourthText.setText(notes);
        // The cached account name is the fallback; a present actionStatus replaces it with its
        // status text.
        String status = DiscountApplication.cacheManager.getAccountName();
        if (actionStatus != null) {
            status = actionStatus.getStatus();
        }
        holder.binding.firstText.setText(status);
        // Shows the largest single beneficiary amount, not a sum.
        holder.binding.amountText.setText(maxTransferAmount);
        if (FormatUtils.hasText(nickName)) {
            holder.binding.seventhText.setText(nickName);
            holder.binding.seventhText.setVisibility(View.VISIBLE);
            holder.binding.eighthText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.seventhText.setVisibility(View.GONE);
        }
        // hasStatusRow only turns true once onCreateViewHolder builds a status holder, and it
        // never returns to false, so thirdText is hidden only if that happened before this row is
        // bound.
        if (hasStatusRow) {
            holder.binding.thirdText.setVisibility(View.GONE);
        } else {
            holder.binding.thirdText.setVisibility(View.VISIBLE);
        }
        // Pairs each label view with its value (notes, status, amount, nickname), reading
        // thirdText first, to give the row one screen reader phrase.
        holder.binding.rootLayout.setContentDescription(holder.binding.thirdText.getText() + "." + "\n " + holder.binding.fifthText.getText() + ":" + " " + holder.binding.fourthText.getText() + "." + "\n " + holder.binding.secondText.getText() + ":" + " " + holder.binding.firstText.getText() + "." + "\n " + holder.binding.sixthText.getText() + ":" + " " + holder.binding.amountText.getText() + "." + "\n " + holder.binding.eighthText.getText() + ":" + " " + holder.binding.seventhText.getText() + "." + "\n ");
    }

    private void bindStatusRow(TransferSummaryAdapter.StatusViewHolder holder) {
        if (actionStatus != null) {
            holder.binding.amountText.setText(actionStatus.getDate());
            holder.binding.titleText.setText(actionStatus.getStatus());
            holder.binding.dateText.setText(actionStatus.getName());

            // The open-bank extras each appear only when their value is non-null; a null value
            // leaves that part as the layout defines it.
            if (actionStatus.isOpenBank()) {
                if (actionStatus.getClientName() != null) {
                    holder.binding.contentLayout.setVisibility(View.VISIBLE);
                    holder.binding.subtitleText.setText(actionStatus.getClientName());
                }
                if (actionStatus.getClientOwnerName() != null) {
                    holder.binding.statusLayout.setVisibility(View.VISIBLE);
                    holder.binding.detailText.setText(actionStatus.getClientOwnerName());
                }
                if (actionStatus.getPaymentRequestTimestamp() != null) {
                    holder.binding.footerLayout.setVisibility(View.VISIBLE);
                    // DateHelper parses the request timestamp with the first pattern and returns
                    // it in dd/MM/yy form.
                    String signerDate = DateHelper.convertDate(actionStatus.getPaymentRequestTimestamp(), "yyyyMMddHHmmSS", "dd/MM/yy");
                    holder.binding.secondaryText.setText(signerDate);
                }
                if (actionStatus.getLastDueForApproval() != null) {
                    holder.binding.actionLayout.setVisibility(View.VISIBLE);
                    holder.binding.footerText.setText(actionStatus.getLastDueForApproval());
                }
            }
            holder.binding.getRoot().setVisibility(View.VISIBLE);
            if (hasStatusRow) {
                holder.binding.noteText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.noteText.setVisibility(View.GONE);
            }
        } else {
            // With no actionStatus the whole row is hidden.
            holder.binding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Starts from "0" and keeps the original text of the largest parsed amount; a tie keeps the
     * earlier entry, and an empty list leaves "0". For amounts "100", "250" and "80" the result is
     * "250".
     */
    private void computeMaxTransferAmount() {
        maxTransferAmount = "0";
        for (int i = 0; i < beneficiaries.size(); i++) {
            // Both sides go through parseLocalizedDouble, so the comparison is numeric rather than
            // textual.
            if (FormatUtils.parseLocalizedDouble(beneficiaries.get(i).getTransferAmount()) > FormatUtils.parseLocalizedDouble(maxTransferAmount)) {
                maxTransferAmount = beneficiaries.get(i).getTransferAmount();
            }
        }
    }

    /**
     * Same assembly as the fallback in bindSolbelioHeader, but from the view model's current data;
     * when that is null the text is set to empty.
     */
    private void bindSolbelioText(TransferSummaryAdapter.SolbelioViewHolder holder) {
        String solbelioText = "";
        SolbelioData data = solbelioSource.currentSolbelioData();
        if (data != null) {
            int solbelioNumberOfLines = Integer.valueOf(data.getSolbelioNumberOfLines());
            for (int j = 0; j < solbelioNumberOfLines; j++) {
                String solbelioTextLine = data.getSolbelioTextBlockList().getSolbelioTextList().get(j).getSolbelioTextLine();
                solbelioText = solbelioText.concat("\n").concat(solbelioTextLine);
            }
            int solbelioFooterNumberOfLines = Integer.valueOf(data.getSolbelioFooterNumberOfLines());
            for (int j = 0; j < solbelioFooterNumberOfLines; j++) {
                String solbelioFooterLine = data.getSolbelioFooterBlockList().getSolbelioFooterList().get(j).getSolbelioFooterLine();
                solbelioText = solbelioText.concat("\n").concat(solbelioFooterLine);
            }
        }
        holder.binding.thirdText.setText(solbelioText);
    }

    @Override
    public int getItemCount() {
        // Beneficiaries plus fixed rows: solbelio and details always, then reference only in
        // workflow, then status only when actionStatus exists. For example 5 beneficiaries in
        // workflow with a status give 9 rows.
        return workflow ? actionStatus != null ? beneficiaries.size() + 4 : beneficiaries.size() + 3 : actionStatus != null ? beneficiaries.size() + 3 : beneficiaries.size() + 2;
    }

    /**
     * View types: 0 solbelio, 99 reference, 1 status, 2 details, 3 beneficiary. Without status the
     * details row moves up into the status slot, and everything after shifts by one.
     */
    @Override
    public int getItemViewType(int position) {
        // In the workflow flow with a status, position 3 is details and 4 is the first
        // beneficiary; without a status, position 3 is already a beneficiary.
        if (workflow) {
            switch (position) {
                case 0:
                    // Both branches return 0; the solbelio row never depends on the status.
                    return actionStatus != null ? 0 : 0;
                case 1:
                    return 99;
                case 2:
                    return actionStatus != null ? 1 : 2;
                case 3:
                    return actionStatus != null ? 2 : 3;
                default:
                    return 3;
            }
        } else {
            // Outside the workflow flow there is no reference row: with a status, 1 is the status
            // row and 2 the details row; without one, 1 is the details row and 2 the first
            // beneficiary.
            switch (position) {
                case 0:
                    return actionStatus != null ? 0 : 0;
                case 1:
                    return actionStatus != null ? 1 : 2;
                case 2:
                    return actionStatus != null ? 2 : 3;
                default:
                    return 3;
            }
        }
    }

    public String getNotes() {
        return notes;
    }

    public String getMaxTransferAmount() {
        return maxTransferAmount;
    }

    /**
     * Dispatches by view type and casts to the matching holder; the casts hold because
     * onCreateViewHolder builds holders from the same view types.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (workflow) {
            if (getItemViewType(i) == 0) {
                bindSolbelioHeader((SolbelioViewHolder) viewHolder);
            } else if (getItemViewType(i) == 1) {
                bindStatusRow((StatusViewHolder) viewHolder);
            } else if (getItemViewType(i) == 99) {
                bindReferenceRow((ReferenceViewHolder) viewHolder);
            } else if (getItemViewType(i) == 2) {
                bindDetailsRow((DetailsViewHolder) viewHolder);
            } else {
                // The beneficiary index is the position minus the fixed rows above it: 4 in the
                // workflow flow with a status, so position 4 binds beneficiaries.get(0), and 3
                // without one.
                if (actionStatus != null) {
                    bindBeneficiary((BeneficiaryViewHolder) viewHolder, beneficiaries.get(i - 4));
                } else {
                    bindBeneficiary((BeneficiaryViewHolder) viewHolder, beneficiaries.get(i - 3));
                }
            }
        } else {
            if (getItemViewType(i) == 0) {
                bindSolbelioHeader((SolbelioViewHolder) viewHolder);
            } else if (getItemViewType(i) == 2) {
                bindDetailsRow((DetailsViewHolder) viewHolder);
            } else if (getItemViewType(i) == 1) {
                bindStatusRow((StatusViewHolder) viewHolder);
            } else {
                // Outside the workflow flow the fixed rows number 3 with a status and 2 without,
                // so with no status position 2 binds the first beneficiary.
                if (actionStatus != null) {
                    bindBeneficiary((BeneficiaryViewHolder) viewHolder, beneficiaries.get(i - 3));
                } else {
                    bindBeneficiary((BeneficiaryViewHolder) viewHolder, beneficiaries.get(i - 2));
                }
            }
        }
    }

    /**
     * Layouts are inflated without a parent, so RecyclerView gives each row its layout manager's
     * default params; any unknown view type falls through to the beneficiary layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            MultiTransferCommissionHolderBinding binding = MultiTransferCommissionHolderBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            viewHolder = new SolbelioViewHolder(binding);
        } else if (viewType == 99) {
            SingleTransferWizardReferenceBinding binding = SingleTransferWizardReferenceBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            viewHolder = new TransferSummaryAdapter.ReferenceViewHolder(binding);
        } else if (viewType == 2) {
            MultiTransferWizardThirdStepRecyclerTransferHolderBinding binding = MultiTransferWizardThirdStepRecyclerTransferHolderBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            viewHolder = new DetailsViewHolder(binding);
        } else if (viewType == 1) {
            WorkflowDetailsAddedToSignerBinding binding = WorkflowDetailsAddedToSignerBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            viewHolder = new StatusViewHolder(binding);
            // Records that a status row exists; bindDetailsRow reads this to hide its own
            // thirdText.
            hasStatusRow = true;
        } else {
            SecondStepTransferHolderBinding binding = SecondStepTransferHolderBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            viewHolder = new BeneficiaryViewHolder(binding);
        }
        return viewHolder;
    }

    /**
     * Keeps the binding so the bind methods reach the row's views directly.
     */
    private class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        private SecondStepTransferHolderBinding binding;

        public BeneficiaryViewHolder(SecondStepTransferHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class SolbelioViewHolder extends RecyclerView.ViewHolder {
        private MultiTransferCommissionHolderBinding binding;

        public SolbelioViewHolder(MultiTransferCommissionHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ReferenceViewHolder extends RecyclerView.ViewHolder {
        public SingleTransferWizardReferenceBinding binding;

        public ReferenceViewHolder(SingleTransferWizardReferenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class StatusViewHolder extends RecyclerView.ViewHolder {
        public final WorkflowDetailsAddedToSignerBinding binding;

        public StatusViewHolder(WorkflowDetailsAddedToSignerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class DetailsViewHolder extends RecyclerView.ViewHolder {
        private MultiTransferWizardThirdStepRecyclerTransferHolderBinding binding;

        public DetailsViewHolder(MultiTransferWizardThirdStepRecyclerTransferHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
