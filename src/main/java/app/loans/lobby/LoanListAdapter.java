/*
 * Shows loan entries in a RecyclerView, one row per entry, and keeps a filterable copy beside the
 * full list. onBindViewHolder hands each entry to bindLoan, which fills the row's amounts, payment
 * counter and accessibility text, wires the expand and detail clicks, then runs the arrears,
 * interest-change and balloon checks in that order. Those three checks share the message field:
 * the arrears check replaces it, the other two append to it, and bindLoan clears it when the row
 * is done. filterLoans rebuilds the visible list from the full list and tells the empty-state
 * listener whether anything is left.
 */
package app.loans.lobby;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.loans.LoansResponse;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.contextual_options.ContextualOption;
import com.evnovia.discount_business.ui.contextual_options.LoansContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.LoanExpand;

import app.databinding.LoansLobbyItemBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LoanListAdapter extends ContextualActionAdapter {

    /**
     * Visible subset read by getItemCount and onBindViewHolder; filterLoans replaces it with a new
     * list on each call.
     */
    private ArrayList<LoansResponse.LoanEntry> loans;
    private AdapterCallback callback;
    private final Context context;
    /**
     * An arrears balance equal to this text counts as having no arrears amount to show.
     */
    private final String defaultValue = "0";
    private MessageListener messageListener;
    /**
     * Upper bound, in whole days ahead, for showing the interest-change notice.
     */
    private final int interestChangeWindowDays = 60;
    /**
     * Per-row accumulator for the notice text; it must be empty when a row starts binding, which
     * bindLoan ensures by clearing it at the end.
     */
    private String message;
    /**
     * The list passed to the constructor, kept by reference; every filter pass starts again from
     * it.
     */
    private ArrayList<LoansResponse.LoanEntry> allLoans;
    /**
     * Placed between the arrears start text and the currency symbol in the arrears notice.
     */
    private final String hebrewConnector = "ש" + "ל";
    private EmptyStateListener emptyStateListener;


    public interface AdapterCallback {

    }

    /**
     * The entries are copied into loans, so that filtering can clear loans without emptying
     * allLoans.
     */
    public LoanListAdapter(ArrayList<LoansResponse.LoanEntry> entries, Context context, MessageListener infoListener, EmptyStateListener emptyStateListener, AdapterCallback callback) {

        allLoans = entries;
        this.context = context;
        this.messageListener = infoListener;
        message = "";
        this.emptyStateListener = emptyStateListener;
        this.callback = callback;
        loans = new ArrayList<>();
        loans.addAll(entries);

        // Loads the loan-row contextual actions once, before any row is bound.
        loadContextualActions(ContextualOption.LoansItem);
    }

    /**
     * Runs only for balloon loans. It formats the original amount with grouping and two decimals,
     * so "1234567.5" becomes "1,234,567.50", and adds it to any existing notice after a blank
     * line. A non-numeric amount makes parseDouble throw.
     */
    private void showBalloonMessage(LoanViewHolder holder, LoansResponse.LoanEntry entry) {
        if (entry.isABallonLoan()) {

            Double originalAmount = Double.parseDouble(entry.getLoanAmount());
            DecimalFormat formatter = new DecimalFormat("#,##0.00");

            //Strings from R.files
            String ballonMessageStart = context.getResources().getString(R.string.balloon_start);
            String ballonMessageEnd= context.getResources().getString(R.string.balloon_end);

            if(message.isEmpty()){
                message = ballonMessageStart + " " + formatter.format(originalAmount) + " " + ballonMessageEnd;
            } else {
                message += "\n\n" + ballonMessageStart + " " + formatter.format(originalAmount) + " " + ballonMessageEnd;
            }

            showMessage(holder, message);
        }
    }

    private void bindLoan(final LoanViewHolder holder, final LoansResponse.LoanEntry entry, int position) {

        // Holders are recycled, so the notice icon and the red footer color left by an earlier row
        // are reset here before any check sets them again.
        holder.binding.secondaryIcon.setVisibility(View.INVISIBLE);
        holder.binding.footerLabel.setTextColor(context.getResources().getColor(R.color.trout));

        // The personal name is preferred and the loan name is the fallback. The untrimmed name is
        // used in the content description and the expand model.
        String loanPrettyName = entry.getLoanPersonalName();
        if (!FormatUtils.hasText(loanPrettyName))
            loanPrettyName = entry.getLoanName();
        holder.binding.footerLabel.setText(FormatUtils.trimLeadingZerosAndSpaces(loanPrettyName));

        // The accessibility description is built up in pieces, each ending in a newline and a
        // space.
        String itemContentDescription = loanPrettyName + "\n" + " ";

        holder.binding.secondaryAmount.setCurrency(entry.getLoanCurrency());
        holder.binding.secondaryAmount.setText(entry.getLoanBalance());

        // The text is read back from the amount view after setText, so the description carries the
        // view's own rendering of the value.
        itemContentDescription += context.getString(R.string.totalLoanBalance) + ": " + holder.binding.secondaryAmount.getText() + "\n" + " ";

        holder.binding.primaryAmount.setCurrency(entry.getLoanCurrency());
        String loanAmount = entry.getLoanAmount();
        holder.binding.primaryAmount.setText(loanAmount);

        itemContentDescription += context.getString(R.string.originalAmount) + ": " + holder.binding.primaryAmount.getText() + "\n" + " ";

        String paymentsTotal = entry.getNumOfPayments();
        String paymentsSoFar = entry.getNumOfPaymentsMade();
        // Shows payments made over total payments, for example "3/12".
        holder.binding.tertiaryLabel.setText(paymentsSoFar + "/" + paymentsTotal);

        itemContentDescription += paymentsSoFar +" " + context.getString(R.string.from) + paymentsTotal + " " + context.getString(R.string.payments) + "\n" + " ";

        holder.binding.tertiaryAmount.setCurrency(entry.getLoanCurrency());
        holder.binding.tertiaryAmount.setText(entry.getNextPayment());


        String loanBalanceString = context.getString(R.string.loan_balance);
        // A single expand model per bind is shared by the icon click and the row click.
        LoansContextualExpand loansContextualExpand = new LoansContextualExpand(loanPrettyName, entry.getEstablishmentDate(), entry.getLoanBalance(), loanBalanceString, availableActions);
        if (hasActions) {
            holder.binding.iconImage.setOnClickListener(new ExpandClickListener(loansContextualExpand));
            holder.binding.iconImage.setVisibility(View.VISIBLE);
        } else
            holder.binding.iconImage.setVisibility(View.INVISIBLE);
        
        holder.binding.getRoot().setOnClickListener(new LoanDetailClickListener(holder, entry, position, loansContextualExpand));

        // The primary label's current text serves as the caption for the next-payment amount.
        itemContentDescription += holder.binding.primaryLabel.getText() + ": " + holder.binding.tertiaryAmount.getText() + "\n" + " ";
        holder.binding.getRoot().setContentDescription(itemContentDescription);

        // The arrears check must run first, because it assigns message while the later checks
        // append to it.
        showArrearsMessage(holder, entry);
        showInterestChangeMessage(holder, entry);
        showBalloonMessage(holder, entry);

        // Clears the shared notice so that the next bound row starts empty.
        message = "";

    }

    /**
     * Does nothing when the arrears balance is null. A non-zero balance produces a notice with an
     * amount: foreign-currency loans in NIS arrears use the shekel symbol and the NIS balance, and
     * other loans use their own currency and balance. A zero balance on a loan flagged as in
     * arrears produces the start and end texts without an amount.
     */
    private void showArrearsMessage(LoanViewHolder holder, LoansResponse.LoanEntry entry) {
        String arrearsBalance = entry.getArrearsAccountInfo().getArrearsBalance();
        boolean isForeign = entry.isForeignCurrencyLoanInNISArrears();
        boolean isInArrears = entry.isLoanInArrears();
        String balanceinNIS = entry.getArrearsBalanceinNIS();

        String sLoanErrorStart;
        String sLoanErrorEnd ;


        Resources resources = context.getResources();
        sLoanErrorStart= resources.getString(R.string.loan_error_start);
        sLoanErrorEnd = resources.getString(R.string.loan_error_end);

        //Arrears message for individual loan
        if (arrearsBalance != null) {
            if (!arrearsBalance.equals(defaultValue)) {
                if (isForeign) {
                    message = sLoanErrorStart + " " + hebrewConnector + " "  + Currency.getCurrencySymbol("ILS") + balanceinNIS + " " + sLoanErrorEnd;
                } else {
                    message = sLoanErrorStart + " " + hebrewConnector + " "  + Currency.getCurrencySymbol(entry.getLoanCurrency()) + arrearsBalance + " " + sLoanErrorEnd;
                }
                showMessage(holder, message);
            } else if(isInArrears) {
                if(arrearsBalance.equals(defaultValue) || balanceinNIS.equals(defaultValue)) {

                    message = sLoanErrorStart + ", " +sLoanErrorEnd;
                    showMessage(holder, message);
                }
            }
        }
    }

    private void showInterestChangeMessage(LoanViewHolder holder, LoansResponse.LoanEntry entry) {
        String nextChangeDate = entry.getNextInterestChangeDate();
        if (nextChangeDate != null && !nextChangeDate.isEmpty()) {
            //show interest change message
            SimpleDateFormat parse = new SimpleDateFormat("dd/MM/yy");
            Date date = null;
            try {
                date = parse.parse(nextChangeDate);
                Date now = Calendar.getInstance(java.util.Locale.forLanguageTag("he")).getTime();
                long difference = date.getTime() - now.getTime();
                // Conversion truncates toward zero, so 59.9 days becomes 59. Past dates give
                // negative values and therefore also pass the 60-day check.
                long differenceInDays = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
                if (differenceInDays <= interestChangeWindowDays) {
                    //show message
                    if(message.isEmpty()){
                        message = context.getResources().getString(R.string.interest_change) + " " + nextChangeDate;
                    } else {
                        message += "\n\n" + context.getResources().getString(R.string.interest_change) + " " + nextChangeDate;

                    }
                    showMessage(holder, message);
                }
            } catch (ParseException e) {
                // On a parse failure the row simply gets no interest-change notice.
                e.printStackTrace();
            }
        }
    }



    /**
     * Each call replaces the icon's click listener, so a tap delivers the text from the last call;
     * that text already includes the earlier notices.
     */
    private void showMessage(LoanViewHolder holder, String messageToShow) {
        holder.binding.secondaryIcon.setVisibility(View.VISIBLE);
        holder.binding.footerLabel.setTextColor(context.getResources().getColor(R.color.carnation));
        holder.binding.secondaryIcon.setOnClickListener(new MessageClickListener(messageToShow));
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        return loans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LoansLobbyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.loans_lobby_item_holder, parent, false);

        return new LoanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLoan((LoanViewHolder) holder, loans.get(position), position);
    }

    /**
     * An empty search restores every loan. Otherwise an entry is kept when its trimmed name equals
     * the search exactly or its raw name contains it, which is case-sensitive. Entries whose
     * chosen name is empty are never kept.
     */
    void filterLoans(String searchString) {
        loans = new ArrayList<>();
        loans.addAll(allLoans);

        if (!searchString.isEmpty()) {

            ArrayList<LoansResponse.LoanEntry> filteredLoans = new ArrayList<>();

            for (LoansResponse.LoanEntry entry : loans) {
                String name = entry.getLoanPersonalName();
                if (!FormatUtils.hasText(name))
                    name = entry.getLoanName();

                if (name.length() > 0) {

                    String formattedLoan = FormatUtils.trimLeadingZerosAndSpaces(name);
                    if(formattedLoan.equals(searchString) || name.contains(searchString)) {
                        filteredLoans.add(entry);
                    }

                }

            }

            loans.clear();
            loans.addAll(filteredLoans);

        }

        // The listener is told the outcome after every filter pass, including the unfiltered one.
        if (loans.size() == 0)
            emptyStateListener.onEmpty();
        else
            emptyStateListener.onNotEmpty();
    }

    /**
     * Holds the notice text as it stood when showMessage created the listener.
     */
    private class MessageClickListener implements View.OnClickListener {
        private final String message;

        public MessageClickListener(String message) {
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            // The exit call is in finally, so tracing is closed even if the listener throws.
            ClickTracer.onClickEnter(v);
            try {
                LoanListAdapter.this.messageListener.onInfoClick(message);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    public class LoanViewHolder extends RecyclerView.ViewHolder {
        public final LoansLobbyItemBinding binding;

        public LoanViewHolder(LoansLobbyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // A new holder starts with the notice icon hidden, which matches the reset in
            // bindLoan.
            binding.secondaryIcon.setVisibility(View.INVISIBLE);
        }
    }

    private class ExpandClickListener implements View.OnClickListener {
        private LoansContextualExpand loansContextualExpand;

        ExpandClickListener(LoansContextualExpand loansContextualExpand) {
            this.loansContextualExpand = loansContextualExpand;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Passes -1 as the position, since selection comes from the icon and not from a
                // row index.
                LoanListAdapter.this.selectionListener.onItemSelected(loansContextualExpand, -1);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class LoanDetailClickListener implements View.OnClickListener {
        private LoanViewHolder holder;
        private LoansResponse.LoanEntry entry;
        private int position;
        private LoansContextualExpand loansContextualExpand;

        public LoanDetailClickListener(LoanViewHolder holder, LoansResponse.LoanEntry entry, int position, LoansContextualExpand loansContextualExpand) {
            this.holder = holder;
            this.entry = entry;
            this.position = position;
            this.loansContextualExpand = loansContextualExpand;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The detail model is built only on tap, and it uses the actions available at that
                // moment.
                LoanExpand expand = new LoanExpand(context, holder, entry, availableActions, loansContextualExpand);
                LoanListAdapter.this.actionListener.onExpandableItemClicked(expand, position);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Reported by filterLoans after each filter pass.
     */
    public interface EmptyStateListener {

        void onEmpty();

        void onNotEmpty();
    }

    public interface MessageListener {

        void onInfoClick(String message);

    }

}
