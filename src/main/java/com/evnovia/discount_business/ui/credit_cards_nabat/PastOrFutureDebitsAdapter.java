/*
 * Binds a two-level expandable list of card debits: a month header for each group and one card
 * debit row for each child item. Header binding reads the month's totals from the group's
 * description. Child binding casts the group item to a debit entry. It then finds the matching
 * card metadata by scanning the future-debit total held in the cache manager, comparing each card
 * number with the debit's last four digits. The row is bound according to whether a card and a
 * debit are both present. A tap on a fully bound row forwards the card's number to the
 * CardSelectionListener passed in by the lobby. Contexts are captured when view holders are
 * created and used later when headers are bound.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.CreditCardItemBinding;
import app.databinding.CreditCardNabatFutureChargeParentHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.ExpandableGroupAdapter;
import com.evnovia.discount_business.ui.credit_cards.MonthFullDescription;
import com.evnovia.discount_business.ui.credit_cards.PastOrFutureExpandableGroup;
import com.evnovia.discount_business.utils.DateHelper;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

public class PastOrFutureDebitsAdapter extends ExpandableGroupAdapter<PastOrFutureDebitsAdapter.MonthHeaderViewHolder, PastOrFutureDebitsAdapter.DebitRowViewHolder> implements ContextualActionHandler {

    private final boolean isFuture;
    private Context resourceContext;
    private Context adapterContext;
    /**
     * Set once in the constructor and called from every fully bound row's click, so a lobby must
     * pass a listener for taps to do anything.
     */
    private CardSelectionListener cardClickListener;
    private final String firstMonthCode = "01";
    private final String quarterMonthCode = "03";
    private final ArrayList<MonthFullDescription> monthDescriptions;

    public PastOrFutureDebitsAdapter(List<? extends ExpandableGroup> groups, ArrayList<MonthFullDescription> monthDescriptions, boolean isFuture,
                                     CardSelectionListener cardClickListener) {
        super(groups);
        this.monthDescriptions = monthDescriptions;
        this.isFuture = isFuture;
        this.cardClickListener = cardClickListener;
    }

    @Override
    public void setSelectionListener(ItemSelectionCallback listener) {
    }

    @Override
    public void setActionListener(ItemActionCallback listener) {
    }

    private CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity findMatchingCard(
        CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity debitsAndTotalsEntryEntity,
        List<CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity> cardsEntry){

        // A linear scan where the first match wins. Null entries and blank card numbers are
        // skipped. A debit with blank last four digits matches nothing.
        for (CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity cardsEntryEntity : cardsEntry) {
            if (cardsEntryEntity != null) {
                String cardNumber = cardsEntryEntity.getCardNumber();
                if (FormatUtils.hasText(cardNumber)) {
                    String cardLast4Digits = debitsAndTotalsEntryEntity.getCardLast4Digits();
                    // Exact string equality. For example, a card number of 1234 matches last
                    // digits of 1234, but a longer or masked number such as 001234 does not.
                    if (FormatUtils.hasText(cardLast4Digits) && cardNumber.equals(cardLast4Digits)) {
                        return cardsEntryEntity;
                    }
                }
            }
        }
        // No card matched, and bindItem then takes its no-card branch.
        return null;
    }

    @Override
    public void onBindChildViewHolder(DebitRowViewHolder holder, int flatPosition,
                                      ExpandableGroup group, int childIndex) {

        // The child item is expected to be a debit entry. Any other type in the group fails this
        // cast.
        final CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity debitsAndTotalsEntryEntity =
                ((CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity)
                group.getItems().get(childIndex));


        // The card list is read from the cached future-debit total on every bind, for both the
        // past and the future list. The total, its cards total and its block must already be
        // present, or the chained calls below fail.
        CreditCardPastOrFutureDebitTotalData totalData = DiscountApplication.cacheManager.getFutureDebitTotal();
        CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity cardsBlockEntity = totalData.getCardsPastOrFutureDebitTotal().getCardsBlock();
        List<CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity> cardsEntry = cardsBlockEntity.getCardsEntry();
        CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity cardsEntryEntity = findMatchingCard(debitsAndTotalsEntryEntity, cardsEntry);

        // A debit with no matching card passes null here, and bindItem then clears the row's
        // card details and click.
        holder.bindItem(debitsAndTotalsEntryEntity,cardsEntryEntity, childIndex,((PastOrFutureExpandableGroup) group).getIndex());

    }

    @Override
    public void onBindGroupViewHolder(final MonthHeaderViewHolder holder, int flatPosition,
                                      final ExpandableGroup group) {
        // The group must be a PastOrFutureExpandableGroup, which both lobbies build.
        holder.bind((PastOrFutureExpandableGroup) group);
    }

    @Override
    public DebitRowViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Kept from the most recent parent, for later use.
        adapterContext = parent.getContext();
        CreditCardItemBinding binding = CreditCardItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new DebitRowViewHolder(binding);
    }

    @Override
    public MonthHeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // bindMonth reads the month names through this context. RecyclerView creates a holder
        // before binding it, so the context is set before any header is bound.
        resourceContext = parent.getContext();
        CreditCardNabatFutureChargeParentHolderBinding binding = CreditCardNabatFutureChargeParentHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MonthHeaderViewHolder(binding);
    }

    // An amount that cannot be parsed counts as zero.
    private boolean isZeroAmount(String amount) {
        // Double.parseDouble also accepts forms such as 0.00 and -0, which compare equal to 0 and
        // so count as zero. A null amount throws inside the try and also counts as zero.
        double a = 0;
        try {
            a = Double.parseDouble(amount);
        } catch (Throwable t) {
            a = 0;
        }
        return a == 0;
    }

    public class DebitRowViewHolder extends ChildViewHolder {

        public final CreditCardItemBinding binding;
        public String formattedMonth = "";

        public DebitRowViewHolder(CreditCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        private void bindAmountRow(String monthlyNISDebitSum, String monthlyUSDDebitSum, String monthlyEURDebitSum) {
            // The NIS amount and the no-amount text share the row. When a NIS amount is present
            // the date text is hidden, and otherwise the date text shows no_amount_in_card.
            // Amounts are shown exactly as given, with no formatting.
            if (monthlyNISDebitSum != null && !monthlyNISDebitSum.isEmpty() && !isZeroAmount(monthlyNISDebitSum)) {
                binding.secondaryAmountText.setText(monthlyNISDebitSum);
                binding.secondaryAmountText.setVisibility(View.VISIBLE);
                binding.dateText.setVisibility(View.GONE);
            } else {
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setText(R.string.no_amount_in_card);
                binding.secondaryAmountText.setVisibility(View.GONE);
            }
            // USD goes to amountText and EUR to balanceText. Each is hidden when empty, null or
            // zero, so a recycled row never keeps a previous card's figure.
            if (monthlyUSDDebitSum != null && !monthlyUSDDebitSum.isEmpty() && !isZeroAmount(monthlyUSDDebitSum)) {
                binding.amountText.setVisibility(View.VISIBLE);
                binding.amountText.setText(monthlyUSDDebitSum);
            } else {
                binding.amountText.setVisibility(View.GONE);
            }

            if (monthlyEURDebitSum != null && !monthlyEURDebitSum.isEmpty() && !isZeroAmount(monthlyEURDebitSum)) {
                binding.balanceText.setVisibility(View.VISIBLE);
                binding.balanceText.setText(monthlyEURDebitSum);
            } else {
                binding.balanceText.setVisibility(View.GONE);
            }
        }

        private void bindCardName(CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity cardsEntryEntity) {
            // Prefers the card's real name, falls back to the family description, and hides the
            // subtitle when both are blank.
            if (cardsEntryEntity.getCardRealName() != null && !cardsEntryEntity.getCardRealName().isEmpty()) {
                binding.subtitleText.setText(cardsEntryEntity.getCardRealName());
                binding.subtitleText.setVisibility(View.VISIBLE);
            } else if (cardsEntryEntity.getCardFamilyDescription() != null && !cardsEntryEntity.getCardFamilyDescription().isEmpty()) {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(cardsEntryEntity.getCardFamilyDescription());
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }
        }

        private void bindExpiry(String debitMonth) {
            if (debitMonth != null && !debitMonth.isEmpty()) {
                binding.titleText.setVisibility(View.VISIBLE);
                // Reformats the debit month. For example, 032024 becomes 03/24. The public
                // formattedMonth keeps the last value bound to this holder.
                formattedMonth = DateHelper.convertDate(debitMonth, "MMyyyy", "MM/yy");
            } else {
                binding.titleText.setVisibility(View.GONE);
                formattedMonth = "";
            }
            binding.titleText.setText(formattedMonth);
        }
        private void bindCardLogo(String cardFamilyCode, String cardTypeCode) {
            // A null family code becomes an empty string, so the switch takes the default branch
            // instead of failing.
            final String code = cardFamilyCode == null ? "" : cardFamilyCode;

            switch (code) {
                case "01":
                    binding.iconImage.setImageResource(R.drawable.visa_logo_negative);
                    break;

                case "03":
                    binding.iconImage.setImageResource(R.drawable.icon_diamond_master_card);
                    break;

                case "06":
                    binding.iconImage.setImageResource(R.drawable.arkaman_logo);
                    break;

                default:
                    // Resource 0 clears the image, so a recycled row does not keep an earlier
                    // card's logo.
                    binding.iconImage.setImageResource(0);
            }
            final CreditCardType cardType = CreditCardType.Companion.fromName(cardTypeCode);
            // The details background gradient follows the card type code, separately from the
            // family logo above.
            binding.detailsLayout.setBackgroundResource(cardType.getGradient());
        }
        private void bindCardNumber(String cardNumber, String issuingCompanyName) {
            // A null number is shown as empty text, while the issuing company name is set as
            // given.
            final String number = cardNumber == null ? "" : cardNumber;
            binding.amountLabel.setText(number);
            binding.footerText.setText(issuingCompanyName);
        }
        private void bindSavingPlan(String mafteahSavingPlan) {
            // Only the exact value N hides the chevron, and any other value shows it.
            if (mafteahSavingPlan.equals("N")) {
                binding.chevronImage.setVisibility(View.GONE);
            } else{
                binding.chevronImage.setVisibility(View.VISIBLE);
            }
        }
        /**
         * There are three cases. With both card and debit, the row is fully bound and clickable.
         * With only a card, the error text is shown, all amounts are hidden and the click is
         * cleared. With no card, the card details are cleared, the error text is shown and the
         * click is cleared.
         */
        public void bindItem(CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity debitsAndTotalsEntryEntity,
                             CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity cardsEntryEntity,
                             int position,
                             int groupIndex) {

            if (cardsEntryEntity != null && debitsAndTotalsEntryEntity != null) {
                bindCardName(cardsEntryEntity);
                bindExpiry(debitsAndTotalsEntryEntity.getDebitMonth());
                bindCardLogo(cardsEntryEntity.getCardFamilyCode(), cardsEntryEntity.getCardTypeCode());
                bindCardNumber(cardsEntryEntity.getCardNumber(), cardsEntryEntity.getIssuingCompanyName());
                bindAmountRow(debitsAndTotalsEntryEntity.getMonthlyNISDebitSum(), debitsAndTotalsEntryEntity.getMonthlyUSDDebitSum(), debitsAndTotalsEntryEntity.getMonthlyEURDebitSum());
                bindSavingPlan(cardsEntryEntity.getMafteahSavingPlan());
                // An error flag replaces the date text set by bindAmountRow with the error
                // message, but the amounts bound just above stay visible and the row stays
                // clickable.
                if (debitsAndTotalsEntryEntity.isError()) {
                    binding.dateText.setVisibility(View.VISIBLE);
                    binding.dateText.setText(R.string.general_dashboard_error_message);
                }
                // A new listener is attached on every bind, because holders are recycled between
                // cards.
                binding.getRoot().setOnClickListener(new CardClickListener(cardsEntryEntity));
            } else if (cardsEntryEntity != null) {
                bindCardName(cardsEntryEntity);
                bindCardLogo(cardsEntryEntity.getCardFamilyCode(), cardsEntryEntity.getCardTypeCode());
                bindCardNumber(cardsEntryEntity.getCardNumber(), cardsEntryEntity.getIssuingCompanyName());
                bindSavingPlan(cardsEntryEntity.getMafteahSavingPlan());
                // There is no debit to show, so the card details stay while the amounts give way
                // to the error text.
                showUnavailableDebit();
            } else {
                // Every card field is cleared by hand, because a recycled holder would otherwise
                // still show the previous card's name, logo, number and chevron.
                binding.subtitleText.setVisibility(View.GONE);
                binding.iconImage.setImageResource(0);
                binding.amountLabel.setText("");
                binding.footerText.setText("");
                binding.chevronImage.setVisibility(View.GONE);
                showUnavailableDebit();
            }

        }

        /** The error text in place of the amounts, and no click. */
        private void showUnavailableDebit() {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.dateText.setText(R.string.general_dashboard_error_message);
            binding.amountText.setVisibility(View.GONE);
            binding.secondaryAmountText.setVisibility(View.GONE);
            binding.balanceText.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the title keeps its space and the row layout does not
            // shift.
            binding.titleText.setVisibility(View.INVISIBLE);
            // Clearing the click stops a recycled row from opening the card it showed before.
            binding.getRoot().setOnClickListener(null);
        }

        private class CardClickListener implements View.OnClickListener {
            /**
             * The matched card's own entry, so the number sent on tap is the card's number rather
             * than the debit's last four digits.
             */
            private final CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity cardsEntry;

            public CardClickListener(CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity cardsEntry) {
                this.cardsEntry = cardsEntry;
            }

            @Override
            public void onClick(View v) {
                ClickTracer.onClickEnter(v);
                // The finally block makes sure the tracer's exit runs even if the selection
                // callback throws.
                try {
                    cardClickListener.onCardSelected(cardsEntry.getCardNumber());
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        }
    }

    public class MonthHeaderViewHolder extends GroupViewHolder {

        public final CreditCardNabatFutureChargeParentHolderBinding binding;

        public MonthHeaderViewHolder(CreditCardNabatFutureChargeParentHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * NIS text is shown as given. USD and EUR are parsed so that zero can be hidden:
         * unparseable or null text stays 0.0 and is hidden.
         */
        private void bindAmounts(CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity debitsAndTotalsEntryEntity) {
            String monthlyNISDebitSum = debitsAndTotalsEntryEntity.getMonthlyNISDebitSum();
            String monthlyUSDDebitSum = debitsAndTotalsEntryEntity.getMonthlyUSDDebitSum();
            String monthlyEURDebitSum = debitsAndTotalsEntryEntity.getMonthlyEURDebitSum();
            Double monthlyUSDDebitSumDouble = 0.0;
            Double monthlyEURDebitSumDouble = 0.0;
            try {
                monthlyEURDebitSumDouble = Double.valueOf(monthlyEURDebitSum);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            try {
                monthlyUSDDebitSumDouble = Double.valueOf(monthlyUSDDebitSum);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            final String amount1 = monthlyNISDebitSum;

            // The NIS total is always written, even when empty, while USD and EUR are formatted
            // with formatCents only when non-zero.
            binding.firstAmount.setText(amount1);
            if (monthlyUSDDebitSumDouble != 0) {
                binding.secondAmount.setText(FormatUtils.formatCents(monthlyUSDDebitSumDouble));
                binding.secondAmount.setVisibility(View.VISIBLE);
            } else {
                binding.secondAmount.setVisibility(View.GONE);
            }

            if (monthlyEURDebitSumDouble != 0) {
                binding.thirdAmount.setText(FormatUtils.formatCents(monthlyEURDebitSumDouble));
                binding.thirdAmount.setVisibility(View.VISIBLE);
            } else {
                binding.thirdAmount.setVisibility(View.GONE);
            }
            // The row holding the USD and EUR amounts disappears only when both are zero. For
            // example, a USD of 12.5 with a EUR of 0 keeps the row visible, with the EUR text
            // hidden.
            if (monthlyUSDDebitSumDouble == 0 && monthlyEURDebitSumDouble == 0) {
                binding.firstRow.setVisibility(View.GONE);
            } else {
                binding.firstRow.setVisibility(View.VISIBLE);
            }
        }

        // debitMonth is "MMyyyy"; shown as "<month name>, yyyy"
        private void bindMonth(String debitMonth) {

            String monthText;

            // A blank month leaves secondLabel untouched, so a recycled header keeps its previous
            // text.
            if (FormatUtils.hasText(debitMonth)) {
                // Worked example: for 032024 the first two characters 03 are trimmed to 3, which
                // gives array index 2. The result is that month name followed by a comma, a space
                // and 2024.
                monthText = resourceContext.getResources().getStringArray(R.array.months)[
                        Integer.parseInt(
                                FormatUtils.trimLeadingZerosAndSpaces(
                                        debitMonth.substring(0,2))) - 1] + ", " +
                        debitMonth.substring(2);
                binding.secondLabel.setText(monthText);
            }
        }

        private void bindStatusIcon(PastOrFutureExpandableGroup group) {

            // Expanded groups show the close chevron and collapsed groups show the back arrow. The
            // icon is set only when the header is bound.
            if (isGroupExpanded(group)){

                binding.icon.setImageResource(R.drawable.ic_chevron_close_back);
            } else {
                binding.icon.setImageResource(R.drawable.ic_back);
            }


        }

        public void bind(final PastOrFutureExpandableGroup group) {
            // The header reads everything from the month totals carried on the group's
            // description.
            final CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity debitsAndTotalsEntryEntity =
                    group.getDescription().totals;

            bindMonth(debitsAndTotalsEntryEntity.getDebitMonth());
            bindStatusIcon(group);
            bindAmounts(debitsAndTotalsEntryEntity);
        }
    }

    /**
     * Implemented by each lobby, and receives the number of the card on a tapped row.
     */
    public interface CardSelectionListener {
        void onCardSelected(String cardNumber);
    }
}
