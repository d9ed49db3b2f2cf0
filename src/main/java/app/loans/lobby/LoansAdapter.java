/*
 * RecyclerView adapter that lists ended loans, newest establishment date first, with a text filter
 * on the display name. The constructor keeps the source list and builds a sorted copy, loanList,
 * which all counting and binding read. filterLoans rebuilds and narrows that copy and reports
 * whether it is empty to the listener. Each row shows a name, an amount with currency symbol, a
 * date and a rate text. Tapping the icon sends a LoansContextualExpand to selectionListener;
 * tapping the row sends a LoanEndedExpand to actionListener. availableActions, hasActions and both
 * listeners are inherited and are set up by loadContextualActions in the constructor.
 */
package app.loans.lobby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EndedLoanItemBinding;
import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.loans.EndedLoansResponse.EndedLoansQueryBlock.LoanDetailsBlock.LoanEntry;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.contextual_options.ContextualOption;
import com.evnovia.discount_business.ui.contextual_options.LoansContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.LoanEndedExpand;
import com.evnovia.discount_business.utils.DateHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import tracing.ClickTracer;

public class LoansAdapter extends ContextualActionAdapter {
    private Context context;
    /**
     * Source list, never modified here; loanList is the displayed copy and is replaced on each
     * sort.
     */
    private final List<LoanEntry> loans;
    private ArrayList<LoanEntry> loanList;
    private LoanListAdapter.EmptyStateListener listener;

    public LoansAdapter(Context context, List<LoanEntry> loans, LoanListAdapter.EmptyStateListener listener) {
        this.context = context;
        this.loans = loans;
        this.listener = listener;
        // Sorting must happen here because getItemCount reads loanList, which is null until
        // sortLoans runs.
        sortLoans();
        loadContextualActions(ContextualOption.LoansItem);
    }

    /**
     * The title falls back to the loan name when the personal name is null or empty.
     */
    private void bindLoan(LoanViewHolder holder, LoanEntry loan, int position) {
        String title = loan.getLoanPersonalName();
        if (title != null) {
            if (title.isEmpty()) {
                title = loan.getLoanName();
            }
        } else {
            title = loan.getLoanName();
        }
        holder.binding.loanStatus.setText(title);

        String currency = Currency.getCurrencySymbol(loan.getLoanCurrencyCode());
        holder.binding.loanAmount.setCurrency(currency);

        double loanAmount = loan.getLoanAmount();

        // Uses the default locale with two decimals; 1234.5 becomes "1234.50" where the locale
        // uses a dot.
        String amount = String.format("%.2f", loanAmount);
        holder.binding.loanAmount.setText(amount);

        String establishmentValueDate = loan.getEstablishmentValueDate();
        // Converts the yyyyMMdd value to dd/MM/yy; a null or empty value goes to the view
        // unchanged.
        if (establishmentValueDate != null && !establishmentValueDate.isEmpty()) {
            establishmentValueDate = DateHelper.convertFormat(establishmentValueDate, "yyyyMMdd", "dd/MM/yy");
        }
        holder.binding.loanTitle.setText(establishmentValueDate);

        String interestCode = loan.getInterestTypeCode();
        String baseInterestType = loan.getBaseInterestType();
        String interestBase = loan.getInterestByCurrencyCalcCode();
        String marginStr = FormatUtils.formatThousandsTwo(loan.getEarningsRate());
        double margin = loan.getEarningsRateDouble();
        // The pattern gives two to four decimals: 3.5 becomes "3.50" and 3.125 stays "3.125".
        String totalRate = new DecimalFormat("#0.00##").format(loan.getTotalInterestRate());

        // rate stays empty when interestCode is null.
        String rate = "";
        if (interestCode != null) {
            // Codes "0", "1" and any unlisted code show the total rate; only "2" builds a
            // base-plus-margin text, and only for base types "P" and "L".
            switch (interestCode) {
                case "0":
                case "1":
                    rate = totalRate + "%";
                    break;
                case "2":
                    if (baseInterestType != null && !baseInterestType.isEmpty()) {
                        if ("P".equals(baseInterestType)) {
                            // A "+" is inserted only for a positive margin. With base type "P" and
                            // a positive margin, the text is "P+" + marginStr + "%"; for zero or
                            // negative margins marginStr follows the base directly.
                            if (margin > 0) {
                                rate = baseInterestType + "+" + marginStr + "%";
                            } else {
                                rate = baseInterestType + marginStr + "%";
                            }
                        } else if ("L".equals(baseInterestType)) {
                            // When the currency calculation code is missing, the base falls back
                            // to the libor_code string resource.
                            if (interestBase == null || interestBase.isEmpty()) {
                                interestBase = context.getString(R.string.libor_code);
                            }
                            if (margin > 0) {
                                rate = interestBase + "+" + marginStr + "%";
                            } else {
                                rate = interestBase + marginStr + "%";
                            }
                        } else {
                            rate = totalRate + "%";
                        }
                    } else {
                        rate = totalRate + "%";
                    }
                    break;
                default:
                    rate = totalRate + "%";
                    break;
            }
        }
        holder.binding.loanSubtitle.setText(rate);

        holder.binding.loanAmount.setText(amount);

        String balance = context.getString(R.string.loan_balance);
        // Built once per bind and shared by the icon listener and the row listener, so both carry
        // the same title, date and amount.
        LoansContextualExpand contextualExpand = new LoansContextualExpand(title, establishmentValueDate, amount, balance, availableActions);

        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without actions line
        // up.
        if (hasActions) {
            holder.binding.loanIcon.setOnClickListener(new ContextualExpandListener(contextualExpand));
            holder.binding.loanIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.loanIcon.setVisibility(View.INVISIBLE);
        }
        // The adapter position is captured at bind time and passed on when the row is clicked.
        holder.binding.getRoot().setOnClickListener(new LoanEndedClickListener(holder, loan, rate, position, contextualExpand));
    }

    /**
     * Copies the source list and sorts the copy by descending date, since compare returns 1 when
     * the first date is earlier. Loans whose dates fail to parse go last. Collections.sort is
     * stable, so equal dates keep their source order.
     */
    private void sortLoans() {
        loanList = new ArrayList<>();
        loanList.addAll(loans);

        Collections.sort(loanList, new Comparator<LoanEntry>() {
            // The parsed dates are fields of the comparator and are parsed afresh for each pair;
            // a date that fails to parse is null and sorts after every parsed date.
            Date firstDate;
            Date secondDate;

            @Override
            public int compare(LoanEntry o1, LoanEntry o2) {
                firstDate = DateHelper.parseDate(o1.getEstablishmentValueDate(), "yyyyMMdd");
                secondDate = DateHelper.parseDate(o2.getEstablishmentValueDate(), "yyyyMMdd");
                if (firstDate == null || secondDate == null) {
                    return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
                }
                if (firstDate.equals(secondDate)) {
                    return 0;
                }
                if (firstDate.before(secondDate)) {
                    return 1;
                }
                return -1;
            }
        });
    }

    @Override
    public int getItemCount() {
        return loanList.size();
    }


    /**
     * Always rebuilds from the source list through sortLoans, so a filtered result keeps the
     * date order.
     */
    public void filterLoans(String query) {
        sortLoans();

        // An empty query leaves the full sorted list in place.
        if (!query.isEmpty()) {
            ArrayList<LoanEntry> filtered = new ArrayList<>();
            for (LoanEntry loan : loanList) {

                String loanStatus;
                String loanPersonalName = loan.getLoanPersonalName();
                if (FormatUtils.hasText(loanPersonalName)) {
                    loanStatus = loanPersonalName;
                } else {
                    loanStatus = loan.getLoanName();
                }

                // Names of length zero are skipped. A loan matches when its whitespace-normalized
                // name equals the query or its raw name contains it; both checks are
                // case-sensitive.
                if (loanStatus.length() > 0) {
                    if (FormatUtils.normalizeWhitespace(loanStatus).equals(query) || loanStatus.contains(query)) {
                        filtered.add(loan);
                    }
                }
            }
            // loanList is narrowed in place, so the object getItemCount and binding read stays the
            // same.
            loanList.clear();
            loanList.addAll(filtered);
        }
        // The listener is told the result after every call, including calls with an empty query.
        if (loanList.size() == 0) {
            listener.onEmpty();
        } else {
            listener.onNotEmpty();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only LoanViewHolder instances.
        final LoansAdapter.LoanViewHolder remindersViewHolder = (LoansAdapter.LoanViewHolder) holder;
        LoanEntry loan = loanList.get(position);

        bindLoan(remindersViewHolder, loan, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EndedLoanItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.ended_loans_item_holder, parent, false);
        return new LoansAdapter.LoanViewHolder(binding);
    }

    /**
     * Passes -1 as the position to selectionListener. ClickTracer.onClickExit sits in finally, so
     * it runs even if the handler throws.
     */
    private class ContextualExpandListener implements View.OnClickListener {

        private LoansContextualExpand expand;

        public ContextualExpandListener(LoansContextualExpand curExpand) {
            this.expand = curExpand;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Show actions
                selectionListener.onItemSelected(expand, -1);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Builds the LoanEndedExpand at click time, so it uses availableActions as they are when the
     * row is clicked, not when it was bound.
     */
    private class LoanEndedClickListener implements View.OnClickListener {
        private final LoanViewHolder holder;
        private final LoanEntry loan;
        private String interestText;
        private LoansContextualExpand contextualExpand;
        private int position;

        public LoanEndedClickListener(final LoanViewHolder holder, final LoanEntry loan,
                                      String interestText, int position, LoansContextualExpand contextualExpand) {
            this.holder = holder;
            this.loan = loan;
            this.interestText = interestText;
            this.position = position;
            this.contextualExpand = contextualExpand;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                LoanEndedExpand expand = new LoanEndedExpand(holder, loan, interestText, availableActions, contextualExpand);
                actionListener.onExpandableItemClicked(expand, position);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    /**
     * Keeps the binding so bindLoan reaches the row's views directly.
     */
    public class LoanViewHolder extends RecyclerView.ViewHolder {
        public final EndedLoanItemBinding binding;

        public LoanViewHolder(@NonNull EndedLoanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
