/*
 * Shows an amortization schedule as a RecyclerView list: one row per payment line entry, followed
 * by a single summary row at the end. The constructor pulls the line entries and the payments
 * summary out of the schedule object. getItemViewType marks the last position as the summary, and
 * onCreateViewHolder and onBindViewHolder branch on that type. Each row's bind methods first write
 * the formatted values into the views and then read those texts back to build an accessibility
 * content description, so the writes must come before the description is assembled.
 */
package app.loans.lobby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.instantLoanWizard.AmortizationScheduleClass;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;

import app.databinding.DischargeBoardItemBinding;
import app.databinding.DischargeBoardSummaryItemBinding;
import app.format.FormatUtils;

public class AmortizationAdapter extends RecyclerView.Adapter {

    /**
     * Used only to resolve the string resources for content descriptions and payment labels.
     */
    private final Context context;
    /**
     * Starts as an empty list so the item count stays valid when the schedule or its payment block
     * is null; in that case only the summary row is shown.
     */
    private ArrayList<AmortizationScheduleClass.PaymentBlockBean.LineEntryBean> lineEntries = new ArrayList<>();
    /**
     * May stay null; the summary row is still counted and bound, but bindSummary then leaves its
     * views untouched.
     */
    private AmortizationScheduleClass.PaymentsSummaryBean summary;
    /**
     * Currency code set on every amount view; it falls back to "ILS" when the caller passes null.
     */
    private final String currency;

    public AmortizationAdapter(AmortizationScheduleClass amortizationData, Context context, String currency) {
        if (amortizationData != null) {
            AmortizationScheduleClass.PaymentBlockBean paymentBlock = amortizationData.getPaymentBlock();
            if (paymentBlock != null) {
                // The cast requires the payment block's list to be an ArrayList at run time.
                lineEntries = (ArrayList<AmortizationScheduleClass.PaymentBlockBean.LineEntryBean>) paymentBlock.getLineEntry();
            }
            summary = amortizationData.getPaymentsSummary();
        }

        this.context = context;
        this.currency = currency == null ? "ILS" : currency;
    }

    @Override
    public int getItemCount() {
        // Example: three line entries give a count of four, with positions 0 to 2 for lines and 3
        // for the summary.
        return lineEntries.size() + 1; // + summary
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the summary row and type 0 a line row; with no line entries the only position,
        // 0, is the summary.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Line positions map directly into lineEntries, because the summary sits after the last
        // entry and never shifts the indices.
        if (getItemViewType(position) == 0) {
            bindLine((LineViewHolder) holder, lineEntries.get(position));
        } else if (getItemViewType(position) == 1) {
            bindSummary((SummaryViewHolder) holder, summary);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType only produces types 0 and 1, so one of the branches below always assigns
        // the holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            // Inflated without a parent; the binding root becomes the holder's item view.
            DischargeBoardItemBinding binding = DischargeBoardItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            holder = new LineViewHolder(binding);
        } else if (viewType == 1) {
            DischargeBoardSummaryItemBinding binding = DischargeBoardSummaryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            holder = new SummaryViewHolder(binding);
        }

        return holder;
    }

    /**
     * Fills the three totals, then builds a content description in the order: label, principal,
     * interest, total payment. Each part is added only when its view text is non-empty, so a blank
     * amount also leaves out its spoken label.
     */
    private void bindSummary(SummaryViewHolder holder, AmortizationScheduleClass.PaymentsSummaryBean summary) {
        if (summary != null) {
            holder.binding.thirdAmount.setCurrency(currency);
            // Summary totals go through formatCents, while line amounts use formatUpToTwoDecimals.
            holder.binding.thirdAmount.setText(FormatUtils.formatCents(summary.getPrincipalPaymentsSummary()));

            holder.binding.secondAmount.setCurrency(currency);
            holder.binding.secondAmount.setText(FormatUtils.formatCents(summary.getInterestPaymentsSummary()));

            holder.binding.firstAmount.setCurrency(currency);
            holder.binding.firstAmount.setText(FormatUtils.formatCents((summary.getTotalPaymentsSummary())));

            String summaryContentDescription = "";
            // The first label's current text opens the description, followed by a newline.
            if(!"".equals(holder.binding.firstLabel.getText().toString())){
                summaryContentDescription = holder.binding.firstLabel.getText().toString() + "\n ";
            }
            if(!"".equals(holder.binding.thirdAmount.getText().toString())){
                summaryContentDescription = summaryContentDescription + context.getString(R.string.loans_principal) + ": " +holder.binding.thirdAmount.getText().toString() + " ";
            }
            if(!"".equals(holder.binding.secondAmount.getText().toString())){
                summaryContentDescription = summaryContentDescription + context.getString(R.string.loans_interest) + ": " +holder.binding.secondAmount.getText().toString()+ " ";
            }
            if(!"".equals(holder.binding.firstAmount.getText().toString())){
                summaryContentDescription = summaryContentDescription + context.getString(R.string.loans_payment_amount) + ": " + holder.binding.firstAmount.getText().toString() + " ";
            }
            holder.binding.getRoot().setContentDescription(summaryContentDescription);
        }
    }

    /**
     * The four bind helpers and the balance write must all run before the description below, since
     * it reads the resulting view texts; any field a helper left blank is skipped in the spoken
     * line.
     */
    private void bindLine(LineViewHolder holder, AmortizationScheduleClass.PaymentBlockBean.LineEntryBean line) {
        bindDate(holder, line);
        bindPrincipal(holder, line);
        bindInterest(holder, line);
        bindPayment(holder, line);

        holder.binding.amountThree.setCurrency(currency);
        // amountThree holds the remaining balance after this payment, spoken as the new balance.
        holder.binding.amountThree.setText(FormatUtils.formatUpToTwoDecimals(line.getLoanRemainingBalance()));

        String contentLine = "";
        if(!"".equals(holder.binding.labelText.getText().toString())){
            contentLine = context.getString(R.string.loans_date) + ": " + holder.binding.labelText.getText().toString() + " ";
        }
        if(!"".equals(holder.binding.amountFour.getText().toString())){
            contentLine = contentLine + context.getString(R.string.loans_principal) + ": " + holder.binding.amountFour.getText().toString() + " ";
        }
        if(!"".equals(holder.binding.amountTwo.getText().toString())){
            contentLine = contentLine + context.getString(R.string.loans_interest) + ": " + holder.binding.amountTwo.getText().toString() + " ";
        }
        if(!"".equals(holder.binding.amountOne.getText().toString())){
            contentLine = contentLine + context.getString(R.string.loans_payment_amount) + ": " + holder.binding.amountOne.getText().toString() + " ";
        }
        if(!"".equals(holder.binding.amountThree.getText().toString())){
            contentLine = contentLine + context.getString(R.string.loans_new_balance) + ": " + holder.binding.amountThree.getText().toString() + " ";
        }
        holder.binding.getRoot().setContentDescription(contentLine);
    }

    /**
     * Converts the server date from yyyyMMdd to dd/MM/yy through DateHelper; a null or empty date
     * is set on the view unchanged.
     */
    private void bindDate(LineViewHolder holder, AmortizationScheduleClass.PaymentBlockBean.LineEntryBean line) {
        String date = line.getPaymentDate();
        if (date != null && !date.isEmpty()) {
            date = DateHelper.convertDate(date, "yyyyMMdd", "dd/MM/yy");
        }
        holder.binding.labelText.setText(date);
    }

    /**
     * Decides what the interest column shows. A non-null principal increment takes priority: if it
     * parses to a positive number the column is blank, otherwise it shows the formatted interest
     * payment. Without it, a positive interest addition is shown as its raw string, and an empty
     * or non-positive one falls back to the formatted interest payment. Example: increment "0"
     * gives the interest payment; increment "12.5" gives a blank column.
     */
    private void bindInterest(LineViewHolder holder, AmortizationScheduleClass.PaymentBlockBean.LineEntryBean line) {
        String addedInterest = line.getPrincipalIncrementAmount();
        String interestAdditionToPrincipalAmount = line.getInterestAdditionToPrincipalAmount();
        String interestPaymentAmount;
        interestPaymentAmount = FormatUtils.formatUpToTwoDecimals(line.getInterestPaymentAmount());

        if (addedInterest != null) {
            // Double.parseDouble throws NumberFormatException for a non-numeric string, so these
            // fields must be null, empty or numeric.
            interestAdditionToPrincipalAmount = addedInterest.isEmpty() || !(Double.valueOf(Double.parseDouble(addedInterest)) > 0) ? interestPaymentAmount : "";
        } else {
            if (interestAdditionToPrincipalAmount != null) {
                interestAdditionToPrincipalAmount = interestAdditionToPrincipalAmount.isEmpty() || !(Double.valueOf(Double.parseDouble(interestAdditionToPrincipalAmount)) > 0) ? interestPaymentAmount : interestAdditionToPrincipalAmount;
            } else {
                interestAdditionToPrincipalAmount = interestPaymentAmount;
            }
        }

        holder.binding.amountTwo.setCurrency(currency);
        holder.binding.amountTwo.setText(interestAdditionToPrincipalAmount);
    }

    /**
     * The principal column is blanked only when the interest addition parses to a positive number;
     * the principal increment is not consulted here. Example: addition "3" gives a blank, while
     * addition "0" or null gives the formatted principal payment.
     */
    private void bindPrincipal(LineViewHolder holder, AmortizationScheduleClass.PaymentBlockBean.LineEntryBean line) {
        String interestAddition = line.getInterestAdditionToPrincipalAmount();
        String principalPaymentAmount;
        principalPaymentAmount = FormatUtils.formatUpToTwoDecimals(line.getPrincipalPaymentAmount());

        String value = interestAddition != null && !interestAddition.isEmpty() && Double.valueOf(Double.parseDouble(interestAddition)) > 0 ? "" : principalPaymentAmount;
        holder.binding.amountFour.setCurrency(currency);
        holder.binding.amountFour.setText(value);
    }

    /**
     * The payment column shows a text label instead of an amount when a positive principal
     * increment or interest addition is present, with the principal increment checked first. When
     * either field is present but empty or non-positive, the column is blank; the formatted total
     * payment appears only when both fields are null.
     */
    private void bindPayment(LineViewHolder holder, AmortizationScheduleClass.PaymentBlockBean.LineEntryBean line) {
        String addedInterest = line.getPrincipalIncrementAmount();
        String interestAddition = line.getInterestAdditionToPrincipalAmount();
        String value = "";
        if (addedInterest != null) {
            value = addedInterest.isEmpty() || !(Double.valueOf(Double.parseDouble(addedInterest)) > 0) ? "" : context.getResources().getString(R.string.principal_increase);
        } else {
            if (interestAddition != null) {
                value = interestAddition.isEmpty() || !(Double.valueOf(Double.parseDouble(interestAddition)) > 0) ? "" : context.getResources().getString(R.string.interest_addition);
            } else {
                value = FormatUtils.formatUpToTwoDecimals(line.getTotalPaymentAmount());
            }
        }
        holder.binding.amountOne.setCurrency(currency);
        holder.binding.amountOne.setText(value);
    }

    /**
     * Keeps the generated binding so the bind methods can reach the row's views directly.
     */
    private class LineViewHolder extends RecyclerView.ViewHolder {
        private final DischargeBoardItemBinding binding;

        public LineViewHolder(DischargeBoardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Same holder shape, used for the summary layout binding.
     */
    private class SummaryViewHolder extends RecyclerView.ViewHolder {
        private final DischargeBoardSummaryItemBinding binding;

        public SummaryViewHolder(DischargeBoardSummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
