/*
 * RecyclerView adapter that shows one selectable card per renewable deposit, followed by a single
 * footer row with a clickable link. Positions 0 to entries.size()-1 map to entries and the last
 * position is the footer, and getItemCount, getItemViewType and onBindViewHolder all rely on that
 * one-extra-row layout. The selection is a single index held in selectedPosition: row clicks
 * toggle it and rebind the whole list, and the controller can preset it by deposit ID through
 * selectDeposit. The only outward actions are footer link taps, which go to AdapterListener, and
 * interest-arrow taps, which open an interest dialog.
 */
package app.deposit.renewal2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.ui.wizards.deposit_renew.RenewWizardActivity;
import com.evnovia.discount_business.utils.DateHelper;

import app.databinding.DepositChooseBottomMessageBinding;
import app.databinding.DepositRenewalItemBinding;
import app.format.FormatUtils;

import deposit.details.InterestDialogBuilder;
import deposit.details.InterestTextFormatter;

import tracing.ClickTracer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DepositRenewalAdapter extends RecyclerView.Adapter {

    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> entries;
    private Context context;
    private AdapterListener callbacks;
    /**
     * An index into entries. Because the footer is last, entry indices and adapter positions
     * coincide. Only one deposit can be selected at a time.
     */
    private int selectedPosition = -1; // -1 - no selection


    public DepositRenewalAdapter(Context context, ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> entries, AdapterListener callbacks) {
        this.entries = entries;
        this.context = context;
        this.callbacks = callbacks;
    }


    private void bindFooter(RecyclerView.ViewHolder vh) {
        FooterViewHolder holder = (FooterViewHolder) vh;
        String fullMessage = context.getResources().getString(R.string.renewal_step1_bottom_viewholder_text);
        String linkMessage = context.getResources().getString(R.string.deposit_renewal_step1_bottom_viewholder_link_text);
        SpannableString messageText = new SpannableString(fullMessage);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.dark_sea_green));
        // The styling and click spans cover only the link substring found inside the full message.
        int start = fullMessage.indexOf(linkMessage);
        int end = start + linkMessage.length();
        messageText.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        messageText.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan cs = new LinkClickSpan();
        // This clickable span routes footer link taps to callbacks.onLinkClicked.
        messageText.setSpan(cs, start, end, 0);

        holder.binding.message.setText(messageText);
        // LinkMovementMethod lets the TextView pass touches to the ClickableSpan; without it the
        // link is styled but does not respond to taps.
        holder.binding.message.setMovementMethod(LinkMovementMethod.getInstance());
        holder.binding.message.setText(messageText);
    }

    private void bindEntry(RecyclerView.ViewHolder vh, int position) {
        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean e = entries.get(position);
        DepositViewHolder holder = (DepositViewHolder) vh;
        holder.setProductName(e.getProductLongName());
        holder.setMaturityValue(e.getMaturityValue());
        holder.bindMaturityDate(e);
        holder.bindRenewButton(e);
        // Selection state is recomputed on every bind, so a recycled holder does not keep a stale
        // highlight.
        holder.setSelectedState(position == selectedPosition);
        // Each bind creates a listener that captures this row's position. Because
        // notifyDataSetChanged rebinds every row, the captured position stays current.
        holder.setItemClickListener(new ItemClickListener(position));
    }

    private int indexOfDeposit(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> entries,
                               String depositID) {
        for (int i = 0; i < entries.size(); i++) {
            DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean e = entries.get(i);
            // Entries without an ID are skipped so equals is never called on null. A null
            // depositID matches nothing and yields -1.
            if (e.getDepositID() == null) {
                continue;
            }

            if (e.getDepositID().equals(depositID)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: with 3 entries the count is 4 and position 3 is the
        // footer. An empty list still shows the footer on its own.
        return entries.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets type 1, the footer; every other position is a deposit card
        // of type 0.
        if (position + 1 == getItemCount()) {
            return 1; //footer type
        }
        return 0;
    }

    public void selectDeposit(String depositId) {
        int index = indexOfDeposit(entries, depositId);
        // An unknown ID leaves the current selection unchanged rather than clearing it.
        if (index > -1) {
            selectedPosition = index;
        }
    }

    public DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean getSelectedDeposit() {
        // Returns null when nothing is selected.
        return selectedPosition > -1 ? entries.get(selectedPosition) : null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Despite its name, this is just position + 1, and it is below the item count for every
        // entry row. With 3 entries, position 2 gives 3 < 4, so an entry is bound; position 3
        // gives 4, so the footer is bound.
        int viewType = position + 1;
        if (viewType < getItemCount()) {
            bindEntry(holder, position);
        } else {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret;

        // Matches getItemViewType: type 0 inflates a deposit card, and any other type inflates the
        // footer.
        if (viewType == 0) {
            DepositRenewalItemBinding itemBinding = DepositRenewalItemBinding.inflate(LayoutInflater.from(context), parent, false);
            ret = new DepositViewHolder(itemBinding);
        } else {
            DepositChooseBottomMessageBinding footerBinding = DepositChooseBottomMessageBinding.inflate(LayoutInflater.from(context), parent, false);
            ret = new FooterViewHolder(footerBinding);
        }

        return ret;
    }

    private class LinkClickSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            callbacks.onLinkClicked();
        }
    }

    private class DepositViewHolder extends RecyclerView.ViewHolder {
        private DepositRenewalItemBinding binding;

        public DepositViewHolder(DepositRenewalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindMaturityDate(DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry) {
            setMaturityDate(depositEntry.getMaturityDate());
        }

        public void setProductName(String productName) {
            binding.subtitleText.setText(productName);
        }

        public void bindRenewButton(DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry) {
            // The rate text is always shown. The arrow that opens the interest dialog is shown
            // only when InterestInfo reports that extra information exists.
            InterestTextFormatter.InterestInfo interestInfo = InterestTextFormatter.buildInterestInfo(context, depositEntry, 0);
            binding.totalAmountText.setText(interestInfo.getRateText());
            if (interestInfo.isShowInterestInfo()) {
                binding.arrowImage.setOnClickListener(new ApplyClickListener(interestInfo));
                binding.arrowImage.setVisibility(View.VISIBLE);
            } else
                binding.arrowImage.setVisibility(View.GONE);
        }

        public void setMaturityDate(String maturityDate) {
            // Without a maturity date, the whole footer area of the card is hidden instead of
            // showing an empty label.
            if (!FormatUtils.isNullOrEmpty(maturityDate)) {
                String formattedDate = DateHelper.reformatDate(maturityDate, new SimpleDateFormat("dd/MM/yy"), "yyyyMMdd");
                binding.detailText.setText(formattedDate);
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
            }
        }

        public void setMaturityValue(BigDecimal value) {
            // The BigDecimal goes through double and Double.toString before FormatUtils adds
            // thousands grouping, and then the currency sign is prefixed.
            String formattedValue = "\u20AA" + FormatUtils.formatThousandsTwo(Double.toString(value.doubleValue()));
            binding.amountText.setText(formattedValue);
        }

        public void setItemClickListener(ItemClickListener icl) {
            binding.getRoot().setOnClickListener(icl);
        }

        public void setSelectedState(Boolean selection) {
            // A selected card shows the icon and a green shadow. An unselected card hides the icon
            // with INVISIBLE, which keeps its space so the layout does not shift.
            if (selection) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.greenish_teal_55));
            } else {
                binding.iconImage.setVisibility(View.INVISIBLE);
                binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.steel_blue_15a));
            }
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private DepositChooseBottomMessageBinding binding;

        public FooterViewHolder(DepositChooseBottomMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    private class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Clicking the selected card clears the selection back to -1, and clicking any
                // other card moves the selection to it. notifyDataSetChanged then rebinds every
                // row, so the previously selected card loses its highlight.
                if (this.position != selectedPosition) {
                    selectedPosition = this.position;
                } else {
                    selectedPosition = -1;
                }
                notifyDataSetChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ApplyClickListener implements View.OnClickListener {
        private InterestTextFormatter.InterestInfo interestInfo;

        public ApplyClickListener(InterestTextFormatter.InterestInfo interestInfo) {
            this.interestInfo = interestInfo;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                InterestDialogBuilder dialogBuilder = new InterestDialogBuilder(interestInfo);
                // The adapter's context must be a RenewWizardActivity, because the dialog is shown
                // through its support fragment manager. Any other context makes this cast throw.
                dialogBuilder.createDialog(context).showDialog(((RenewWizardActivity) context).getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    public interface AdapterListener {
        void onLinkClicked();
    }
}
