/*
 * Builds the rows of the transfer confirmation list as a RecyclerView adapter. Rows come in five
 * view types: 10 transfer type, 0 commission, 1 reference details, 2 summary, and 3 (or any other
 * value) info. Which rows appear, and in what order, depends on whether this is a reference step
 * and whether the layout is compact. The layout is compact when the beneficiary is at the app's
 * own bank and the transfer is not future, or when the view model is a draft. Each bind method
 * fills its binding from the constructor data, the shared SingleTransferViewModel and the
 * application caches. The transferType code changes over the adapter's life: it is forced to "F"
 * for future transfers and defaults to "R" when null.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.List;

import app.databinding.InfoSingleTransferBinding;
import app.databinding.MultiTransferCommissionHolderBinding;
import app.databinding.SingleTransferDetailsHolderBinding;
import app.databinding.SingleTransferWizardReferenceBinding;
import app.databinding.TransferTypeHolderBinding;
import app.format.FormatUtils;
import app.attrs.PilotScreenMapper;
import app.attrs.TransferUtils;
import tracing.ClickTracer;

public class SingleTransferSummaryAdapter extends ContextualActionAdapter {

    /**
     * Feeds the date in the future-transfer hint of the type row.
     */
    private final String businessDate;
    private final boolean immediateAllowed;
    /**
     * Called when the type row's left icon is tapped.
     */
    private final ActionListener summaryActionListener;
    private final Context context;
    private final SingleTransferDataInterface dataInterface;
    private final SingleTransferBeneficiary beneficiary;
    private final String accountNumber;
    private final String amountText;
    private final String fallbackText;
    private final SolbelioData solbelioData;
    private String dateTime;
    private ActionsStatusItemClass actionStatus;
    private boolean isReferenceStep;
    private final SingleTransferViewModel viewModel;

    /**
     * A one-letter code, "R", "I" or "F", matched in bindTypeHolder and getTransferTypeTitle. It
     * is not final because both the constructor and bindTypeHolder can change it.
     */
    private String transferType;

    public SingleTransferSummaryAdapter(Context context,
                                        SingleTransferDataInterface dataInterface,
                                        SingleTransferBeneficiary beneficiary, String accountNumber,
                                        ActionsStatusItemClass actionStatusItemClass,
                                        boolean isReferenceStep,
                                        String amountText,
                                        String dateTime,
                                        String fallbackText,
                                        SolbelioData solbelioData,
                                        String transferType,
                                        String businessDate,
                                        ActionListener actionListener,
                                        SingleTransferViewModel viewModel) {
        super();
        this.context = context;
        this.dataInterface = dataInterface;
        this.beneficiary = beneficiary;
        this.accountNumber = accountNumber;
        this.actionStatus = actionStatusItemClass;
        this.isReferenceStep = isReferenceStep;
        this.amountText = amountText;
        this.dateTime = dateTime;
        this.fallbackText = fallbackText;
        this.solbelioData = solbelioData;
        this.viewModel = viewModel;
        this.transferType = transferType;
        // A future view model overrides whatever type was passed in.
        if(viewModel.isFuture())
            this.transferType = "F";
        summaryActionListener = actionListener;
        this.businessDate = businessDate;
        immediateAllowed =new PilotScreenMapper().isPilotEnabled(ActionBannerTab.MenuAction.ImmediateTransfer)
                && TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.ImmediateTransfer);
    }

    private boolean isOwnBank() {
        // Compares the beneficiary's bank, after FormatUtils.trimLeadingZerosAndSpaces, with the
        // app's bank number. The result helps choose between the compact and full layouts.
        return FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBank()).equals(DiscountApplication.bankDetails.getBank().getBankNumber());
    }

    private void bindCommissionHolder(CommissionHolder holder) {
        String commisionsTitle = context.getResources().getString(R.string.commisions_title);
        holder.binding.secondText.setText(commisionsTitle);
        String commissionText;
        // Without SolbelioData, the simulation's plain text and footer text are joined directly.
        // Otherwise the text is built line by line from the blocks.
        if(solbelioData==null)
            commissionText = dataInterface.getSolbelioText() + dataInterface.getSolbelioFooterBlockText();
        else commissionText = buildSolbelioText();
        holder.binding.thirdText.setText(commissionText);
        holder.binding.getRoot().setContentDescription(commisionsTitle + commissionText);

    }

    private void bindFutureHolder(FutureHolder holder) {
        // The label changes only for a future transfer. Any other transfer keeps the layout's
        // default text.
        if(dataInterface.isFutureTransfer())
            holder.binding.labelText.setText(context.getResources().getString(R.string.future_text));
        // An immediate transfer hides the whole info row.
        if("I".equals(transferType))
            holder.binding.getRoot().setVisibility(View.GONE);
    }

    private void bindDetailsHolder(DetailsHolder holder) {

        // A null or empty amount shows the fallback text in the top layout instead of the amount
        // in the middle layout. Exactly one of the two layouts is visible.
        if(FormatUtils.isNullOrEmpty(amountText)){
            holder.binding.firstText.setText(fallbackText);
            holder.binding.topLayout.setVisibility(View.VISIBLE);
            holder.binding.middleLayout.setVisibility(View.GONE);
        }else {
            holder.binding.thirdText.setText(amountText);
            holder.binding.middleLayout.setVisibility(View.VISIBLE);
            holder.binding.topLayout.setVisibility(View.GONE);
        }

        if(FormatUtils.isNullOrEmpty(dateTime)) {
            holder.binding.bottomLayout.setVisibility(View.GONE);
        } else {

            String displayDate;
            // A date containing the localized time word has that word removed. Any other date is
            // reformatted from "dd/MM/yyyy HH:mm" to "HH:mm dd/MM/yyyy", so the time comes first.
            if(dateTime.contains(context.getString(R.string.time))) {
                displayDate = dateTime.replace(context.getString(R.string.time), "");
            } else {
                displayDate = DateHelper.convertDate(dateTime, "dd/MM/yyyy HH:mm", "HH:mm dd/MM/yyyy");
                // When the conversion returns null or empty, the raw string is shown unchanged.
                if(displayDate==null || displayDate.isEmpty())
                    displayDate = dateTime;
            }
        holder.binding.fourthText.setText(displayDate);
        holder.binding.bottomLayout.setVisibility(View.VISIBLE);

        }
    }

    private void bindTypeHolder(TypeHolder holder) {
        // The default is assigned to the field itself, so later binds and getTransferTypeTitle
        // also see "R".
        if(transferType == null) transferType = "R";
        String transferText="";
        CharSequence hintText="";
        int iconId=0;

        switch (transferType){
            case "R":
                iconId = R.drawable.ic_transfer_regular;
                transferText = context.getResources().getString(R.string.regular_transfer_title);
                hintText = "";
                break;
            case "I":
                iconId = R.drawable.ic_transfer_immediate;
                transferText = context.getResources().getString(R.string.immediate_transfer_title);
                hintText = context.getResources().getString(R.string.immediate_transfer_text_summary);
                break;
            case "F":
                iconId = R.drawable.ic_transfer_future;
                transferText = context.getResources().getString(R.string.future_trans);
                // The hint is the localized "transfer in date" text, a space, and the business
                // date passed through the "dd/MM/yyyy" pattern.
                String fullHint = context.getResources().getString(R.string.transfer_in_date) + " " + DateHelper.convertDate(businessDate, "dd/MM/yyyy", "dd/MM/yyyy");
                int idx = 19;
                Spannable spannable = new SpannableString(fullHint);
                // Colour and bold cover the characters from index 19 to the end of the hint.
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trout)),
                        idx, fullHint.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), idx, fullHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hintText = spannable;
                break;
        }
        holder.binding.rightIcon.setImageResource(iconId);
        holder.binding.subtitleText.setText(transferText);
        holder.binding.titleText.setText(hintText);

        boolean immediateTransferPilotEnabled = new PilotScreenMapper().isPilotEnabled(ActionBannerTab.MenuAction.ImmediateTransfer);
        // The edit icon shows only when the step is not a reference step, the type is not future,
        // the view model is enabled and neither confirmed, cancelled nor an account-to-account
        // transfer. For "R" it also needs the immediate-transfer pilot. For example, "I" with
        // those flags passes even with the pilot off, while "R" with the pilot off does not.
        if(!isReferenceStep && !transferType.equals("F") && !viewModel.isConfirmed() && viewModel.isEnabled() && !viewModel.isAccountsTransferFlag()
                && (!transferType.equals("R") || immediateTransferPilotEnabled)
                && !viewModel.isCancelled()) {
            holder.binding.leftIcon.setVisibility(View.VISIBLE);
            holder.binding.leftIcon.setOnClickListener(new ActionClickListener());
        } else {
            // INVISIBLE keeps the icon's space, so the row's layout does not shift.
            holder.binding.leftIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void bindSummaryHolder(SummaryHolder holder) {
        // Signing-status fields appear only when status data was supplied. Without it the whole
        // row8 block is gone.
        if(actionStatus!=null){
            holder.binding.row8.setVisibility(View.VISIBLE);
            // transaction date
            holder.binding.text16.setText(DateHelper.convertDateOrNow(actionStatus.getDate(), "dd/MM/yy", "dd/MM/yyyy"));
            // transaction reference
            holder.binding.text3.setText(actionStatus.getReference());

            // customer name
            if (actionStatus.getClientName() != null && !actionStatus.getClientName().isEmpty()) {
                holder.binding.card1.setVisibility(View.VISIBLE);
                holder.binding.text1.setText(actionStatus.getClientName());
            }
            // Commission, payer, last action time and last approval date are shown only for an
            // open-bank action, and each only when its value is non-empty.
            if (actionStatus.isOpenBank()) {
                // commision value
                if (actionStatus.getCommissionValue() != null && !actionStatus.getCommissionValue().isEmpty()) {
                    holder.binding.card4.setVisibility(View.VISIBLE);
                    holder.binding.text14.setText(actionStatus.getCommissionValue());
                }
                // payedBy
                if (actionStatus.getCommissionByDesc() != null && !actionStatus.getCommissionByDesc().isEmpty()) {
                    holder.binding.card3.setVisibility(View.VISIBLE);
                    holder.binding.text6.setText(actionStatus.getCommissionByDesc());
                }
                // last action time
                if (actionStatus.getPaymentRequestTimestamp() != null && !actionStatus.getPaymentRequestTimestamp().isEmpty()) {
                    holder.binding.row6.setVisibility(View.VISIBLE);
                    // The request timestamp arrives as "yyyyMMddHHmmss" and is reformatted by
                    // DateHelper for display.
                    String lastActionTimeStamInString = DateHelper.formatDateTime(DateHelper.parseDate(actionStatus.getPaymentRequestTimestamp(), "yyyyMMddHHmmss"));
                    holder.binding.text18.setText(lastActionTimeStamInString);
                }
                if (actionStatus.getLastDueForApproval() != null && !actionStatus.getLastDueForApproval().isEmpty()) {
                    holder.binding.card6.setVisibility(View.VISIBLE);
                    holder.binding.text23.setText(actionStatus.getLastDueForApproval());
                }
            }
            holder.binding.text25.setText(actionStatus.getName());

        }else {
            holder.binding.row8.setVisibility(View.GONE);
        }

        String businessDay = FormatUtils.formatCompactDate(dataInterface.getBusinessDate());

        // A future transfer shows the view model's description in place of the business date and
        // relabels the field as the transfer date.
        if(dataInterface.isFutureTransfer()){
            businessDay = viewModel.getDescription();
            holder.binding.text20.setText(context.getResources().getString(R.string.transfer_date));
        }
        // An empty result shows "--" instead of a blank field.
        if (FormatUtils.hasText(businessDay)) {
            holder.binding.text19.setText(businessDay);
        } else {
            holder.binding.text19.setText("--");
        }

        holder.binding.text27.setText(beneficiary.getName());

        String bankName = DiscountApplication.cacheManager.getBankName(beneficiary.getBank());
        holder.binding.text8.setText(bankName);

        String branchNumber = beneficiary.getBranch();
        String branchName = DiscountApplication.cacheManager.getBranchName(beneficiary.getBank(), beneficiary.getBranch());
        // Shows the trimmed branch number, " - ", and the branch name from the application cache.
        holder.binding.text12.setText(FormatUtils.trimLeadingZerosAndSpaces(branchNumber) + " - " + branchName);

        holder.binding.primaryText.setText(FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getAccountNumber()));
        holder.binding.text21.setText(accountNumber);
        holder.binding.row3.setVisibility(View.VISIBLE);

        String description = beneficiary.getDescription();
        if (description != null && !description.isEmpty()) {
            holder.binding.text10.setText(description);
        }else {
            holder.binding.text10.setText("--");
        }

        holder.binding.text29.setText(getTransferTypeTitle());

        setAccessibilityDescriptions(holder);


    }
    /**
     * An unknown or "R" type falls back to the regular title. A null transferType is treated as
     * "R", so this does not rely on bindTypeHolder having run first.
     */
    public String getTransferTypeTitle(){
        String transferText = context.getResources().getString(R.string.regular_transfer_title);
        switch (transferType == null ? "R" : transferType){
            case "I":
                transferText = context.getResources().getString(R.string.immediate_transfer_title);
                break;
            case "F":
                transferText = context.getResources().getString(R.string.future_trans);
                break;

        }
        return transferText;
    }

    private void setAccessibilityDescriptions(SummaryHolder holder) {
        // Runs only when accessibility is on. Each container's description is its label text
        // followed by its value text, so this must run after the values are set.
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {

            SingleTransferDetailsHolderBinding binding = holder.binding;

            binding.row5.setContentDescription(binding.text17.getText() + " " + binding.text16.getText());
            binding.card2.setContentDescription(binding.text4.getText() + " " + binding.text3.getText());
            binding.card7.setContentDescription(binding.text26.getText() + " " + binding.text25.getText());

            binding.row5.setContentDescription(binding.text20.getText() + " " + binding.text19.getText());
            binding.card8.setContentDescription(binding.text28.getText() + " " + binding.text27.getText());

            binding.row2.setContentDescription(binding.text9.getText() + " " + binding.text8.getText());
            binding.row4.setContentDescription(binding.text13.getText() + " " + binding.text12.getText());

            binding.row1.setContentDescription(binding.text5.getText() + " " + binding.primaryText.getText());
            binding.card5.setContentDescription(binding.text22.getText() + " " + binding.text21.getText());
        }

    }

    /**
     * Each text line is followed by a newline, then one blank line separates the footer lines,
     * which also end in newlines. For example, text lines "a" and "b" with footer "c" give
     * "a\nb\n\nc\n".
     */
    private String buildSolbelioText() {
        SolbelioData.SolbelioTextBlock solbelioTextBlock = solbelioData.getSolbelioTextBlockList();
        SolbelioData.SolbelioFooterBlock solbelioFooterBlock = solbelioData.getSolbelioFooterBlockList();

        StringBuilder stringBuilder = new StringBuilder();
        List<SolbelioData.SolbelioTextBlock.SolbelioText> solbelioTextList = solbelioTextBlock.getSolbelioTextList();

        for (SolbelioData.SolbelioTextBlock.SolbelioText solbelioText : solbelioTextList) {
            stringBuilder.append(solbelioText.getSolbelioTextLine());
            stringBuilder.append("\n");
        }

        stringBuilder.append("\n");
        List<SolbelioData.SolbelioFooterBlock.SolbelioFooter> solbelioFooterList = solbelioFooterBlock.getSolbelioFooterList();
        for (SolbelioData.SolbelioFooterBlock.SolbelioFooter solbelioFooter : solbelioFooterList) {
            stringBuilder.append(solbelioFooter.getSolbelioFooterLine());
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }
    /**
     * The reference-details row, type 1, exists only on a reference step. A reference step gives
     * 0, 1, 2, 3 and any other step gives 0, 2, 3.
     */
    private int mapPositionToTypeCompact(int position) {
        // Without the transfer type row: commission, reference details (reference step only), summary, info
        if (isReferenceStep) {
            switch (position) {
                case 0:  return 0; // CommissionHolder
                case 1:  return 1; // DetailsHolder
                case 2:  return 2; // SummaryHolder
                default: return 3; // FutureHolder
            }
        } else {
            switch (position) {
                case 0:  return 0;
                case 1:  return 2;
                default: return 3;
            }
        }

    }
    /**
     * Puts the transfer type row, type 10, first and then follows the same order as the compact
     * layout.
     */
    private int mapPositionToTypeFull(int position) {
        // Transfer type row first, then the same rows as the compact layout
        if (isReferenceStep) {
            switch (position) {
                case 0:  return 10; // TypeHolder
                case 1:  return 0;  // CommissionHolder
                case 2:  return 1;  // DetailsHolder
                case 3:  return 2;  // SummaryHolder
                default: return 3;  // FutureHolder
            }
        } else {
            switch (position) {
                case 0:  return 10;
                case 1:  return 0;
                case 2:  return 2;
                default: return 3;
            }
        }

    }



    @Override
    public int getItemCount() {
        // A reference step has four base rows and other steps three. The non-compact layout adds
        // the type row. For example, a reference step to another bank that is not a draft gives
        // five rows: 10, 0, 1, 2, 3.
        int i = isReferenceStep ? 4 : 3;
        // This condition is the negation of the compact test in getItemViewType, and the two must
        // stay in step, or positions map to rows that are never counted or counted rows map to the
        // wrong type.
        if(!(isOwnBank() && !viewModel.isFuture()) && !viewModel .isDraft())
            i++;
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout is compact for a non-future own-bank transfer or for a draft. Everything else
        // uses the full layout with the type row.
        return (isOwnBank() && !viewModel.isFuture()) || viewModel.isDraft()
                ? mapPositionToTypeCompact(position)
                : mapPositionToTypeFull(position);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any type other than 0, 1, 2 or 10 is bound as the info row, matching the default branch
        // in onCreateViewHolder.
        if (getItemViewType(position) == 0) {
            bindCommissionHolder((CommissionHolder) holder);
        } else if (getItemViewType(position) == 1) {
            bindDetailsHolder((DetailsHolder) holder);
        } else if (getItemViewType(position) == 2) {
            bindSummaryHolder((SummaryHolder) holder);
        } else if (getItemViewType(position) == 10) {
            bindTypeHolder((TypeHolder) holder);
        }else {
            bindFutureHolder((FutureHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Each view type inflates its own binding without a parent. The holder class must match
        // the cast in onBindViewHolder.
        if (viewType == 0) {
            MultiTransferCommissionHolderBinding binding = MultiTransferCommissionHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new CommissionHolder(binding);

        } else if (viewType == 1) {
            SingleTransferWizardReferenceBinding binding = SingleTransferWizardReferenceBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new DetailsHolder(binding);

        } else if (viewType == 2) {
            SingleTransferDetailsHolderBinding binding = SingleTransferDetailsHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new SummaryHolder(binding);
        } else if (viewType == 10) {
            TransferTypeHolderBinding binding = TransferTypeHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new TypeHolder(binding);
        } else {
            InfoSingleTransferBinding binding = InfoSingleTransferBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new FutureHolder(binding);
        }

        return holder;
    }
    interface ActionListener {
        void onAction();
    }
    /**
     * The try/finally makes ClickTracer.onClickExit run even if the action listener throws.
     */
    private class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                summaryActionListener.onAction();
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }
    private class TypeHolder extends RecyclerView.ViewHolder {

        public final TransferTypeHolderBinding binding;

        public TypeHolder(TransferTypeHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class FutureHolder extends RecyclerView.ViewHolder {

        private final InfoSingleTransferBinding binding;

        public FutureHolder(InfoSingleTransferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    private class DetailsHolder extends RecyclerView.ViewHolder {

        public SingleTransferWizardReferenceBinding binding;

        public DetailsHolder(SingleTransferWizardReferenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class SummaryHolder extends RecyclerView.ViewHolder {

        public final SingleTransferDetailsHolderBinding binding;

        public SummaryHolder(SingleTransferDetailsHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    private class CommissionHolder extends RecyclerView.ViewHolder {

        public MultiTransferCommissionHolderBinding binding;

        public CommissionHolder(MultiTransferCommissionHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
