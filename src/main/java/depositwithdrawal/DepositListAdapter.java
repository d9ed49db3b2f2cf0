/*
 * Shows a list of withdrawable deposit entries in a RecyclerView, followed by one fixed footer row
 * that holds a message with a tappable link. The adapter keeps a single selected index:
 * selectDeposit can preset it by account number and deposit ID, a tap on a row toggles it and
 * rebinds every row, and getSelectedDeposit maps it back to the entry. Each bound row fills its
 * optional date and amount rows from the entry's withdrawal flags. It then builds a spoken
 * description from whichever rows ended up visible. Tapping the footer link reports to the
 * listener supplied at construction.
 */
package depositwithdrawal;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DepositChooseBottomMessageBinding;
import app.databinding.DepositWithdrawalItemBinding;
import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DepositListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Entries shown in order, so position i binds entries.get(i). The footer sits at index
     * entries.size(), one past the last entry.
     */
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> entries;
    /**
     * Index into entries of the chosen deposit, or -1 for none; selectDeposit and row taps are the
     * only writers.
     */
    private int selectedPosition = -1;
    private DepositListAdapterListener listener;

    public DepositListAdapter(Context context, ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> entries, DepositListAdapterListener listener) {
        this.entries = entries;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Linear search for the first entry whose term account number and deposit ID both equal the
     * arguments. Entries with a null in either field never match, duplicates resolve to the
     * earliest index, and -1 comes back when nothing matches.
     */
    private int findEntryIndex(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> list, String termAccountNumber, String depositId) {
        int index = 0;
        for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean entry : list) {
            if (entry.getTermNewAccountNumber() != null && entry.getTermNewAccountNumber().equals(termAccountNumber) && entry.getDepositID() != null && entry.getDepositID().equals(depositId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Joins the texts of a bound row into one comma-separated accessibility string: product name,
     * the label beside it, the amount, an optional chosen marker, then each detail row only when
     * its layout is VISIBLE. It reads the views as they currently are, so it must run after the
     * setters and setHighlighted have updated them.
     */
    private String buildContentDescription(DepositViewHolder holder){
        StringBuilder sb = new StringBuilder();
        // # Title
        sb.append(holder.binding.labelTwo.getText().toString())
                .append(", ")
                .append(holder.binding.labelOne.getText().toString())
                .append(", ")
                .append(holder.binding.amountOne.getText().toString())
                .append(", ");
        // iconImage is made VISIBLE only by setHighlighted(true), so the chosen text is added for
        // the selected row alone.
        if (holder.binding.iconImage.getVisibility() == View.VISIBLE) {
            sb.append(context.getResources().getString(R.string.deposit_withdrawl_wizard_accessibility_chosen_deposit))
                    .append(", ");
        }

        if (holder.binding.rowOne.getVisibility() == View.VISIBLE) {
            sb.append(holder.binding.labelFour.getText().toString())
                    .append(", ")
                    .append(holder.binding.labelThree.getText().toString())
                    .append(", ");
        }
        if (holder.binding.rowTwo.getVisibility() == View.VISIBLE) {
            sb.append(holder.binding.labelFive.getText().toString())
                    .append(", ")
                    .append(holder.binding.amountTwo.getText().toString())
                    .append(", ");
        }
        if (holder.binding.rowThree.getVisibility() == View.VISIBLE) {
            sb.append(holder.binding.labelSeven.getText().toString())
                    .append(", ")
                    .append(holder.binding.labelSix.getText().toString())
                    .append(", ");
        }
        // The last row adds no trailing separator; when it is hidden, the string ends with the
        // comma and space left by the previous part.
        if (holder.binding.rowFour.getVisibility() == View.VISIBLE) {
            sb.append(holder.binding.labelEight.getText().toString())
                    .append(", ")
                    .append(holder.binding.amountThree.getText().toString());
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer message, so an empty list still reports a count of 1 and
        // shows only the footer.
        return this.entries.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is type 1 (footer) and every other position is type 0; with 3 entries,
        // positions 0 to 2 return 0 and position 3 returns 1. onCreateViewHolder and
        // onBindViewHolder both rely on this split.
        return position+1 == getItemCount() ? 1 : 0;
    }

    /**
     * When no entry matches, the current selection is left as it was. Nothing notifies the
     * RecyclerView here, so the highlight shows on the next bind.
     */
    public void selectDeposit(String termAccountNumber, String depositId) {
        int selected = findEntryIndex(entries, termAccountNumber, depositId);
        if (selected > -1) {
            this.selectedPosition = selected;
        }
    }

    public DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean getSelectedDeposit() {
        // Null when nothing is chosen; otherwise the entry at the stored index.
        return this.selectedPosition >= 0 ? entries.get(this.selectedPosition) : null;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemCount = getItemCount();
        // Every position before the last is a deposit row, and the last is the footer, matching
        // getItemViewType.
        if (position + 1 < itemCount) {
            DepositViewHolder depositViewHolder = (DepositViewHolder) holder;
            DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean entry = entries.get(position);

            String isFutureAllowed = entry.getIsFutureWithdrawalAllowed();
            String isPlacementAllowed = entry.getIsPlacementWithdrawalAllowed();
            String isUnRenewAllowed = entry.getIsUnRenewalAllowed();
            // A flag counts as set only for the exact string True; null, empty or any other
            // spelling or casing gives false.
            boolean futureAllowed  = !FormatUtils.isNullOrEmpty(isFutureAllowed) && isFutureAllowed.equals("True") ? true : false;
            boolean placementAllowed = !FormatUtils.isNullOrEmpty(isPlacementAllowed) && isPlacementAllowed.equals("True") ? true : false;
            boolean unRenewAllowed = !FormatUtils.isNullOrEmpty(isUnRenewAllowed) && isUnRenewAllowed.equals("True") ? true : false;

            depositViewHolder.setProductName(entry.getProductLongName());
            depositViewHolder.setAmount(FormatUtils.formatThousandsTwo(entry.getCurrentValue().toString()));
            // The next exit rows appear only when placement or future withdrawal is allowed.
            // Passing null to the setters hides those rows, which also clears rows left visible by
            // a recycled holder.
            if (placementAllowed || futureAllowed) {
                depositViewHolder.setNextExitDate(entry.getNextExitDate());
                depositViewHolder.setNextExitValue(entry.getNextExitPointValue() != null ? FormatUtils.formatThousandsTwo(entry.getNextExitPointValue().toString()) : null);
            }
            else {
                depositViewHolder.setNextExitDate(null);
                depositViewHolder.setNextExitValue(null);
            }

            // Maturity rows depend on the unrenewal flag alone; toPlainString keeps the value out
            // of exponent notation before thousands formatting.
            if(unRenewAllowed) {
                depositViewHolder.setMaturityDate(entry.getMaturityDate());
                depositViewHolder.setMaturityValue(entry.getMaturityValue() != null ? FormatUtils.formatThousandsTwo(entry.getMaturityValue().toPlainString()) : null);
            }
            else {
                depositViewHolder.setMaturityDate(null);
                depositViewHolder.setMaturityValue(null);
            }

            // Highlight and click handler are reset on every bind because holders are reused
            // across positions.
            depositViewHolder.setHighlighted(position == this.selectedPosition);
            // The listener captures this bind's position, so each rebind replaces it with one
            // holding the current position.
            depositViewHolder.setClickListener(new ItemClickListener(position));
            // Built last so it reflects the text and visibility just set above.
            depositViewHolder.binding.getRoot().setContentDescription(buildContentDescription(depositViewHolder));
        }
        else {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;

            String messageTxt = context.getResources().getString(com.ideomobile.DiscountBusiness.R.string.deposit_withdrawl_step1_bottom_viewholder_text);
            String linkText = context.getResources().getString(com.ideomobile.DiscountBusiness.R.string.deposit_withdrawl_step1_bottom_viewholder_link_text);
            SpannableString spanTxt = new SpannableString(messageTxt);
            ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.dark_sea_green));
            // Locates the link text inside the message so the color, underline and click spans
            // cover only that substring. For example, a 10-character link starting at index 28
            // gives spans from 28 to 38.
            int spanStart = messageTxt.indexOf(linkText);
            int spanEnd = spanStart + linkText.length();
            spanTxt.setSpan(fcs, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new UnderlineSpan(), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // ClickableLinkSpan forwards taps to the listener, which is how the footer link
            // reaches the presenter.
            spanTxt.setSpan(new ClickableLinkSpan(), spanStart, spanEnd, 0);
            bottomViewHolder.binding.message.setText(spanTxt);
            // Without LinkMovementMethod on the TextView, the ClickableSpan would not receive
            // taps.
            bottomViewHolder.binding.message.setMovementMethod(LinkMovementMethod.getInstance());
            bottomViewHolder.binding.message.setText(spanTxt);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type builds the footer holder; type 0 builds a deposit row.
        if (viewType != 0) {
            DepositChooseBottomMessageBinding view = DepositChooseBottomMessageBinding.inflate(LayoutInflater.from(context), parent, false);
            return new BottomViewHolder(view);
        }
        DepositWithdrawalItemBinding view = DepositWithdrawalItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new DepositViewHolder(view);
    }

    /**
     * Implemented by the owner to react when the footer link is tapped.
     */
    public interface DepositListAdapterListener {
        public void onLinkClicked();
    }

    /**
     * Holds one deposit row's binding. Each setter fills a value and shows or hides its row, so a
     * reused view never keeps rows from its previous entry.
     */
    private class DepositViewHolder extends RecyclerView.ViewHolder {

        private DepositWithdrawalItemBinding binding;

        public DepositViewHolder(DepositWithdrawalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Tags the main amount with the ILS currency code before setting the text.
         */
        public void setAmount(String amount) {
            binding.amountOne.setCurrency("ILS");
            binding.amountOne.setText(amount);
        }

        public void setProductName(String productName) {
            binding.labelTwo.setText(productName);
        }

        /**
         * Passes the raw date to DateHelper.reformatDate with a dd/MM/yy formatter and the pattern
         * yyyyMMdd, and shows the result in rowThree. A null or empty date hides the row.
         */
        public void setMaturityDate(String date) {
            if (!FormatUtils.isNullOrEmpty(date)) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
                String formattedDate = DateHelper.reformatDate(date, sdf, "yyyyMMdd");
                binding.labelSix.setText(formattedDate);
                binding.rowThree.setVisibility(View.VISIBLE);
            }
            else {
                binding.rowThree.setVisibility(View.GONE);
            }
        }

        /**
         * Maturity amount row is shown with the ILS currency code when the formatted value is
         * non-empty, and hidden otherwise.
         */
        public void setMaturityValue(String value) {
            if (!FormatUtils.isNullOrEmpty(value)) {
                binding.amountThree.setCurrency("ILS");
                binding.amountThree.setText(value);
                binding.rowFour.setVisibility(View.VISIBLE);
            }
            else {
                binding.rowFour.setVisibility(View.GONE);
            }
        }

        /**
         * Same date handling as setMaturityDate, applied to the next exit date in labelThree and
         * rowOne.
         */
        public void setNextExitDate(String date) {
            if (!FormatUtils.isNullOrEmpty(date)) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
                String formattedDate = DateHelper.reformatDate(date, sdf, "yyyyMMdd");
                binding.labelThree.setText(formattedDate);
                binding.rowOne.setVisibility(View.VISIBLE);
            }
            else {
                binding.rowOne.setVisibility(View.GONE);
            }
        }

        /**
         * Next exit amount goes in rowTwo and follows the same show or hide rule as
         * setMaturityValue.
         */
        public void setNextExitValue(String value) {
            if (!FormatUtils.isNullOrEmpty(value)) {
                binding.amountTwo.setCurrency("ILS");
                binding.amountTwo.setText(value);
                binding.rowTwo.setVisibility(View.VISIBLE);
            }
            else {
                binding.rowTwo.setVisibility(View.GONE);
            }
        }

        public void setClickListener(ItemClickListener clickListener) {
            binding.getRoot().setOnClickListener(clickListener);
        }

        // shows and hides the "chosen deposit" indicator
        public void setHighlighted(Boolean highlight) {
            // An unselected row sets its icon to INVISIBLE rather than GONE, so the icon keeps its
            // space and the layout does not shift when the selection moves.
            if (!highlight){
                binding.iconImage.setVisibility(View.INVISIBLE);
                binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.steel_blue_15a));
            }
            else{
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.greenish_teal_55));
            }
        }
    }

    /**
     * Bound to one row position. A tap on a different row moves the choice there, and a tap on the
     * already chosen row clears it to -1.
     */
    private class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if(position != selectedPosition) {
                    selectedPosition = position;
                }
                else {
                    selectedPosition = -1;
                }
                // Rebinds all rows so both the old and new highlight update, along with their
                // content descriptions.
                notifyDataSetChanged();
            } finally {
                // In finally so the exit call to ClickTracer pairs with the enter call even if the
                // handling throws.
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Footer holder; its message text and spans are set in onBindViewHolder.
     */
    private class BottomViewHolder extends RecyclerView.ViewHolder {

        private DepositChooseBottomMessageBinding binding;

        public BottomViewHolder(DepositChooseBottomMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ClickableLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Reaches the adapter's listener through the enclosing adapter instance.
            DepositListAdapter.this.listener.onLinkClicked();
        }

    }
}
