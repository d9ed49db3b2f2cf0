/*
 * Renders a credit-card screen as one RecyclerView list of summary rows, card rows and buttons.
 * The count and order of those rows come entirely from the shared CreditCardsData model. The model
 * reports each position's type as a CardViewType ordinal. onCreateViewHolder maps that ordinal
 * back to inflate the matching binding, and onBindViewHolder fills it, fetching card rows through
 * model.getCardItem. Toggle listeners flip the model's expanded flags and call
 * notifyDataSetChanged so counts and types are recomputed, while action listeners forward clicks
 * to CreditCardsActions; every listener brackets its work with ClickTracer enter and exit calls.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardsData.CardViewType;
import com.evnovia.discount_business.utils.DateHelper;

import app.databinding.CancelCardButtonBinding;
import app.databinding.CreditCardItemBinding;
import app.databinding.CreditCardsNabatAddExternalCardButtonBinding;
import app.databinding.CreditCardsNabatDealButtonBinding;
import app.databinding.CreditCardsNabatLimitButtonBinding;
import app.databinding.NabatChargeSummaryBinding;
import app.databinding.NoCardBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class CreditCardsAdapter extends ContextualActionAdapter {

    //#region Fields **********************************************************
    private CreditCardsData model;
    /**
     * Receives every row click; the adapter itself only decides which action to call and with
     * which card fields.
     */
    private CreditCardsActions actions;
    /**
     * Used only to read colour resources for card text; inflation takes its context from the
     * parent view instead.
     */
    private Context context;
    //#endregion

    //#region Constructor *****************************************************
    public CreditCardsAdapter(CreditCardsData model, CreditCardsActions actions, Context context) {
        // The model is held by reference, so the toggle listeners change the caller's
        // CreditCardsData in place and the caller sees the new expanded state.
        this.model = model;
        this.actions = actions;
        this.context = context;
    }
    //#endregion

    //#region Bindings ********************************************************
    private void bindAddCardButton(AddCardViewHolder holder) {
        // The whole row is the click target, and the tap goes straight to actions.onAddCardClick.
        holder.binding.getRoot().setOnClickListener(new AddCardClickListener());
    }

    private void bindCancelCardButton(CancelCardViewHolder holder) {
        // Expanded shows the open-state label and hides buttonView with INVISIBLE rather than
        // GONE, so the row keeps its height in both states.
        if (model.cancelExpanded) {
            holder.binding.cancelText.setText(R.string.cancel_card_button_open);
            holder.binding.buttonView.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.cancelText.setText(R.string.cancel_card_button_close);
            holder.binding.buttonView.setVisibility(View.VISIBLE);
        }
        // Tapping flips model.cancelExpanded, which adds or removes the cancelled-card rows on the
        // next recount.
        holder.binding.shadowLayout.setOnClickListener(new CancelToggleClickListener());
    }

    /**
     * Fills one card row for the banking, external and cancelled types, which share one layout.
     * Every view property is set on every bind, so a reused holder keeps nothing from its previous
     * item. Common fields are set first, and the cancel or non-cancel branch at the end overrides
     * colours, icons and the arrow.
     */
    private void bindCardItem(CardItemViewHolder holder, CreditCardsData.CardItem item, CardViewType viewType) {

        String type_code = item.getCardTypeCode();

        // The card type code picks the gradient; the non-cancel branch below sets the same
        // gradient again, and the cancel branch replaces it with a flat colour.
        CreditCardType creditCardType = CreditCardType.Companion.fromName(type_code);
        holder.binding.detailsLayout.setBackgroundResource(creditCardType.getGradient());

        String family_code = item.getCardFamilyCode();
        // Family codes other than 01, 03 and 06 give 0, the no-resource id, and the icon is then
        // made INVISIBLE instead of being loaded.
        int imageResId = getCardFamilyIcon(family_code, viewType.equals(CardViewType.CARD_ITEM_CANCEL));
        if (imageResId == 0) {
            holder.binding.iconImage.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.iconImage.setImageResource(imageResId);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
        }

        // Accessibility text is a fixed prefix followed by the card number and company name,
        // announced once for the whole details area.
        holder.binding.detailsLayout.setContentDescription("\u05d5\u05d9\u05d6\u05d4 " + item.getCardNumber() + " " + item.getCompanyName());
        // amountLabel carries the card number, not an amount.
        holder.binding.amountLabel.setText(item.getCardNumber());

        // The upcoming debit date is converted from the item's own pattern to dd/MM/yyyy and shown
        // in titleText.
        String date = DateHelper.convertDate(item.getDateOfUpcomingDebit(), item.getDebitFormat(), "dd/MM/yyyy");
        holder.binding.titleText.setText(date);
        holder.binding.subtitleText.setText(item.getCardNameOrFamily());
        holder.binding.footerText.setText(item.getCompanyName());

        // INVISIBLE rather than GONE keeps the chevron's space whether or not the card has a
        // saving plan.
        if (item.isHaveSavingPlan()) {
            holder.binding.chevronImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.chevronImage.setVisibility(View.INVISIBLE);
        }

        String nisAmount = item.getNisAmount();
        // The NIS amount shows only when it is non-null, non-empty and not zero by isZeroAmount;
        // for example, "0.00" or "abc" hides it. dateText becomes GONE when the amount shows and
        // INVISIBLE otherwise, so it holds its space only in the no-amount layout.
        if (nisAmount != null && !nisAmount.isEmpty() && !isZeroAmount(nisAmount)) {
            holder.binding.secondaryAmountText.setVisibility(View.VISIBLE);
            holder.binding.titleText.setVisibility(View.VISIBLE);
            holder.binding.dateText.setVisibility(View.GONE);
            holder.binding.secondaryAmountText.setText(nisAmount);
        } else {
            holder.binding.secondaryAmountText.setVisibility(View.GONE);
            holder.binding.titleText.setVisibility(View.VISIBLE);
            holder.binding.dateText.setVisibility(View.INVISIBLE);
        }

        String usdAmount = item.getDolarAmount();
        // USD and EUR use the same non-empty, non-zero test, but they simply collapse to GONE when
        // absent.
        if (usdAmount != null && !usdAmount.isEmpty() && !isZeroAmount(usdAmount)) {
            holder.binding.amountText.setVisibility(View.VISIBLE);
            holder.binding.amountText.setText(usdAmount);
        } else {
            holder.binding.amountText.setVisibility(View.GONE);
        }

        String eurAmount = item.getEuroAmount();
        if (eurAmount != null && !eurAmount.isEmpty() && !isZeroAmount(eurAmount)) {
            holder.binding.balanceText.setVisibility(View.VISIBLE);
            holder.binding.balanceText.setText(eurAmount);
        } else {
            holder.binding.balanceText.setVisibility(View.GONE);
        }

        // Cancelled cards get a flat ice-blue background on both layers, dark icons, a visible
        // arrow, and dark grey text instead of white.
        if (viewType.equals(CardViewType.CARD_ITEM_CANCEL)) {

            holder.binding.detailsLayout.setBackgroundResource(R.color.ice_blue);
            holder.binding.shadowLayout.setBackgroundResource(R.color.ice_blue);

            imageResId = getCardFamilyIcon(item.getCardFamilyCode(), true);
            holder.binding.iconImage.setImageResource(imageResId);

            holder.binding.arrowImage.setVisibility(View.VISIBLE);

            // The arrow image is looked up by the family code through getCardTypeIcon; an unknown
            // code gives 0, so no image is set.
            imageResId = getCardTypeIcon(item.getCardFamilyCode());
            holder.binding.arrowImage.setImageResource(imageResId);

            holder.binding.amountLabel.setTextColor(getDarkGreyColor());
            holder.binding.footerText.setTextColor(getDarkGreyColor());
        }

        else {

            // Non-cancel rows restore the gradient, the white shadow layer, the hidden arrow and
            // the white text.
            holder.binding.detailsLayout.setBackgroundResource(creditCardType.getGradient());
            holder.binding.shadowLayout.setBackgroundResource(R.color.white);

            imageResId = getCardFamilyIcon(item.getCardFamilyCode(), false);
            holder.binding.iconImage.setImageResource(imageResId);

            holder.binding.arrowImage.setVisibility(View.GONE);

            holder.binding.amountLabel.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.footerText.setTextColor(context.getResources().getColor(R.color.white));
        }

        // A new listener is attached on each bind, replacing the previous one, so a click reports
        // the item and type bound most recently.
        holder.binding.getRoot().setOnClickListener(new CardItemClickListener(viewType, item));
    }

    private void bindCardLimitButton(CardLimitViewHolder holder) {
        // Forwards taps on the whole row to actions.onCardLimitClick.
        holder.binding.getRoot().setOnClickListener(new CardLimitClickListener());
    }

    private void bindDealButton(DealButtonViewHolder holder) {
        // Forwards taps to actions.onDealClick; the model emits this row only when banking is
        // expanded and bank plus cancelled cards exceed one.
        holder.binding.getRoot().setOnClickListener(new DealClickListener());
    }

    /**
     * Binds either the banking or the external summary. The view type picks the subtitle, the
     * expanded flag and which three SummaryData amounts are shown. Only these two types reach this
     * method, so the switch needs no other case.
     */
    private void bindSummary(SummaryViewHolder holder, CardViewType viewType) {
        String nis = null;
        String usd = null;
        String eur = null;
        boolean expanded = false;

        CreditCardsData.SummaryData summaryData = model.summary;
        switch (viewType) {
            case SUMMERY_VIEW_BANKING:
                holder.binding.chargeSubtitle.setText(R.string.credit_card_nabt_summery_bank);
                expanded = model.bankingExpanded;
                nis = summaryData.getNisAmountBank();
                usd = summaryData.getDolarAmountBank();
                eur = summaryData.getEuroAmountBank();
                break;
            case SUMMERY_VIEW_EXTERNAL:
                holder.binding.chargeSubtitle.setText(R.string.credit_card_nabt_summery_external);
                expanded = model.externalExpanded;
                nis = summaryData.getNisAmountExternal();
                usd = summaryData.getDolarAmountExternal();
                eur = summaryData.getEuroAmountExternal();
                break;
        }
        // The NIS total is set unconditionally, while USD and EUR appear only when non-empty and
        // accepted by FormatUtils.isNumeric.
        holder.binding.totalAmount.setText(nis);

        if (usd != null && !usd.isEmpty() && FormatUtils.isNumeric(usd)) {
            holder.binding.primaryAmount.setText(usd);
            holder.binding.primaryAmount.setVisibility(View.VISIBLE);
        } else {
            holder.binding.primaryAmount.setVisibility(View.GONE);
        }

        if (eur != null && !eur.isEmpty() && FormatUtils.isNumeric(eur)) {
            holder.binding.secondaryAmount.setText(eur);
            holder.binding.secondaryAmount.setVisibility(View.VISIBLE);
        } else {
            holder.binding.secondaryAmount.setVisibility(View.GONE);
        }

        // The divider between the two foreign amounts shows only when both are visible; for
        // example, USD present with EUR empty hides it.
        if(holder.binding.secondaryAmount.getVisibility() != View.GONE && holder.binding.primaryAmount.getVisibility() != View.GONE){
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
        else{
            holder.binding.divider.setVisibility(View.GONE);
        }

        //#region Clicks ********************************************************
        holder.binding.shadowLayout.setOnClickListener(new SummaryToggleClickListener(viewType));
        //#endregion
        if (expanded) {
            // The expanded state hides the separator with INVISIBLE, keeping its space, and swaps
            // the title to its open-state text.
            holder.binding.separator.setVisibility(View.INVISIBLE);
            holder.binding.chargeTitle.setText(R.string.credit_cards_nabat_summery_button_open);
        } else {
            holder.binding.separator.setVisibility(View.VISIBLE);
            holder.binding.chargeTitle.setText(R.string.credit_cards_nabat_summery_button);
        }
    }
    //#endregion

    //#region Color and ressource get functions *******************************
    private int getDarkGreyColor() {
        // Dark grey used for the number and company text of cancelled cards.
        return context.getResources().getColor(R.color.credit_card_dark_grey);
    }

    // Drawable resource ids by card family code
    private int getCardTypeIcon(String code) {
        // A switch on a String throws NullPointerException for null, so a family code must be
        // present; unmatched codes fall through to 0.
        switch (code) {
            case "01":
                return R.drawable.card_type_01_icon;
            case "03":
                return R.drawable.card_type_03_icon;
            case "06":
                return R.drawable.card_type_06_icon;
        }
        return 0;
    }

    // Drawable resource ids by card family code, dark variants for cancelled cards
    private int getCardFamilyIcon(String code, boolean isDark) {
        // The dark set serves cancelled cards on their ice-blue background. Both sets cover only
        // codes 01, 03 and 06 and fall back to 0, which bindCardItem treats as no icon.
        if (isDark) {
            switch (code) {
                case "01":
                    return R.drawable.card_family_01_dark_icon;
                case "03":
                    return R.drawable.card_family_03_dark_icon;
                case "06":
                    return R.drawable.card_family_06_dark_icon;
            }
        } else {
            switch (code) {
                case "01":
                    return R.drawable.card_family_01_icon;
                case "03":
                    return R.drawable.card_family_03_icon;
                case "06":
                    return R.drawable.card_family_06_icon;
            }
        }
        return 0;
    }
    //#endregion

    //#region Validations *****************************************************
    private boolean isZeroAmount(String amount) {
        // Any parse failure, including null, leaves a at 0, so unparseable text counts as zero and
        // the amount is hidden. For example, "12.5" returns false, while "0" and "abc" return
        // true.
        double a = 0;
        try {
            a = Double.parseDouble(amount);
        } catch (Throwable ignored) {
        }
        return a == 0;
    }
    //#endregion

    //#region Overrides *******************************************************
    @Override
    public int getItemCount() {
        // Count and type are recomputed from the model on each call, so they reflect the expanded
        // flags as soon as a toggle flips them.
        return model.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return model.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewTypeInt = getItemViewType(position);
        // The model returns a CardViewType ordinal, so indexing values() restores the enum
        // constant.
        CardViewType viewType = CardViewType.values()[viewTypeInt];

        // NO_CARD_VIEW has no case here: its row needs no data and is shown as inflated.
        switch (viewType) {
            case SUMMERY_VIEW_BANKING:
            case SUMMERY_VIEW_EXTERNAL:
                bindSummary((SummaryViewHolder) holder, viewType);
                break;

            case ADD_EXTERNAL_CARD_BUTTON:
                bindAddCardButton((AddCardViewHolder) holder);
                break;

            case CARD_ITEM_BANKING:
            case CARD_ITEM_EXTERNAL:
            case CARD_ITEM_CANCEL:
                // Card rows pass the adapter position to the model, which subtracts the rows that
                // precede each card group to index the right list.
                bindCardItem((CardItemViewHolder) holder, model.getCardItem(position, viewType), viewType);
                break;

            case CARD_LIMIT_BUTTON:
                bindCardLimitButton((CardLimitViewHolder) holder);
                break;

            case CANCEL_CARD_BUTTON:
                bindCancelCardButton((CancelCardViewHolder) holder);
                break;

            case CARD_DEAL_BUTTON:
                bindDealButton((DealButtonViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeInt) {
        CardViewType viewType = CardViewType.values()[viewTypeInt];
        // Every CardViewType constant has a case below, so holder is non-null for all current
        // types; a new constant needs a case here and in onBindViewHolder.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case SUMMERY_VIEW_BANKING:
            case SUMMERY_VIEW_EXTERNAL:
                // Bindings are inflated from the parent's context without being attached to it;
                // RecyclerView adds the root view itself.
                NabatChargeSummaryBinding nabatChargeSummaryBinding = NabatChargeSummaryBinding.inflate(LayoutInflater.from(parent.getContext()));
                holder = new SummaryViewHolder(nabatChargeSummaryBinding);
                break;

            case ADD_EXTERNAL_CARD_BUTTON:
                CreditCardsNabatAddExternalCardButtonBinding creditCardsNabatAddExternalCardButtonBinding = CreditCardsNabatAddExternalCardButtonBinding.inflate(LayoutInflater.from(parent.getContext()));
                holder = new AddCardViewHolder(creditCardsNabatAddExternalCardButtonBinding);
                break;

            case CARD_ITEM_BANKING:
            case CARD_ITEM_EXTERNAL:
            case CARD_ITEM_CANCEL:
                CreditCardItemBinding creditCardItemBinding = CreditCardItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                // The three card item types share one layout and one holder class; bindCardItem
                // tells them apart by view type.
                holder = new CardItemViewHolder(creditCardItemBinding);
                break;

            case CARD_LIMIT_BUTTON:
                CreditCardsNabatLimitButtonBinding creditCardsNabatLimitButtonBinding = CreditCardsNabatLimitButtonBinding.inflate(LayoutInflater.from(parent.getContext()));
                holder = new CardLimitViewHolder(creditCardsNabatLimitButtonBinding);
                break;

            case CANCEL_CARD_BUTTON:
                CancelCardButtonBinding canceCardButtonBinding = CancelCardButtonBinding.inflate(LayoutInflater.from(parent.getContext()));
                holder = new CancelCardViewHolder(canceCardButtonBinding);
                break;

            case NO_CARD_VIEW:
                NoCardBinding nabatNoCardBinding = NoCardBinding.inflate(LayoutInflater.from(parent.getContext()));
                holder = new NoCardViewHolder(nabatNoCardBinding);
                break;

            case CARD_DEAL_BUTTON:
                CreditCardsNabatDealButtonBinding creditCardsNabatDealButtonBinding = CreditCardsNabatDealButtonBinding.inflate(LayoutInflater.from(parent.getContext()));
                holder = new DealButtonViewHolder(creditCardsNabatDealButtonBinding);
                break;
        }

        return holder;
    }
    //#endregion

    //#region ViewHolders *****************************************************
    private class AddCardViewHolder extends RecyclerView.ViewHolder {

        //#region Binding *****************************************************
        public final CreditCardsNabatAddExternalCardButtonBinding binding;
        //#endregion

        //#region Constructor *************************************************
        public AddCardViewHolder(CreditCardsNabatAddExternalCardButtonBinding binding ) {
            // Each holder keeps its generated binding so the bind methods reach child views
            // directly, and the binding root becomes the item view.
            super(binding.getRoot());
            this.binding = binding;
        }
        //#endregion
    }

    private class CardItemViewHolder extends RecyclerView.ViewHolder {

        //#region Binding *****************************************************
        public final CreditCardItemBinding binding;
        //#endregion

        //#region Constructor *************************************************
        public CardItemViewHolder(CreditCardItemBinding binding ) {
            super(binding.getRoot());
            this.binding = binding;
        }
        //#endregion
    }

    private class CardLimitViewHolder extends RecyclerView.ViewHolder {

        //#region Binding *****************************************************
        public final CreditCardsNabatLimitButtonBinding binding;
        //#endregion

        //#region Constructor *************************************************
        public CardLimitViewHolder(CreditCardsNabatLimitButtonBinding binding ) {
            super(binding.getRoot());
            this.binding = binding;
        }
        //#endregion
    }

    private class SummaryViewHolder extends RecyclerView.ViewHolder {

        //#region Binding *****************************************************
        public final NabatChargeSummaryBinding binding;
        //#endregion

        //#region Constructor *************************************************
        public SummaryViewHolder(NabatChargeSummaryBinding binding ) {
            super(binding.getRoot());
            this.binding = binding;
        }
        //#endregion
    }

    private class CancelCardViewHolder extends RecyclerView.ViewHolder {

        //#region Binding *****************************************************
        public final CancelCardButtonBinding binding;
        //#endregion

        //#region Constructor *************************************************
        public CancelCardViewHolder(CancelCardButtonBinding binding ) {
            super(binding.getRoot());
            this.binding = binding;
        }
        //#endregion
    }

    private class DealButtonViewHolder extends RecyclerView.ViewHolder {

        //#region Binding *****************************************************
        public final CreditCardsNabatDealButtonBinding binding;
        //#endregion

        //#region Constructor *************************************************
        public DealButtonViewHolder(CreditCardsNabatDealButtonBinding binding ) {
            super(binding.getRoot());
            this.binding = binding;
        }
        //#endregion
    }

    private class NoCardViewHolder extends RecyclerView.ViewHolder {

        //#region Binding *****************************************************
        public final NoCardBinding binding;
        //#endregion

        //#region Constructor *************************************************
        public NoCardViewHolder(NoCardBinding binding ) {
            super(binding.getRoot());
            this.binding = binding;
        }
        //#endregion
    }

    //#endregion

    //#region Toggle Click Listeners ******************************************
    private class CancelToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // onClickExit sits in finally, so the trace is closed even if the toggle or the
            // refresh throws.
            ClickTracer.onClickEnter(v);
            try {
                // Flipping cancelExpanded changes getItemCount and every type after the cancel
                // button, so a full data refresh follows.
                model.cancelExpanded = !model.cancelExpanded;
                notifyDataSetChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SummaryToggleClickListener implements View.OnClickListener {
        /**
         * Set once from the summary row's type, so the click knows which group's flag to flip.
         */
        CardViewType viewType;
        public SummaryToggleClickListener (CardViewType viewType){
            this.viewType = viewType;
        }
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Only the two summary types change a flag; any other type would just trigger the
                // refresh.
                switch (viewType){
                    case SUMMERY_VIEW_BANKING:
                        model.bankingExpanded = !model.bankingExpanded;
                        break;
                    case SUMMERY_VIEW_EXTERNAL:
                        model.externalExpanded = !model.externalExpanded;
                        break;
                }

                // A full refresh is used because expanding banking can insert the deal row and
                // every bank card at once, shifting all later positions.
                notifyDataSetChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
    //#endregion

    //#region Actions Click Listeners *****************************************
    private class DealClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Delegates to the host's deal action inside the click trace.
                actions.onDealClick();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CardLimitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                actions.onCardLimitClick();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class AddCardClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Delegates to the host's add-card action inside the click trace.
                actions.onAddCardClick();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CardItemClickListener implements View.OnClickListener {
        private String cardId;
        private final CreditCardsData.CardItem card;

        private CardViewType viewType;

        public CardItemClickListener(CardViewType viewType, CreditCardsData.CardItem card) {
            this.viewType = viewType;
            this.card = card;

            // cardId is read once when the row is bound; only external rows report it, while
            // banking and cancelled rows read fields from card at click time.
            cardId = card.getCardId();
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Each card type calls a different action: banking rows send number, family code
                // and type code, external rows send the id, and cancelled rows send only the
                // number.
                switch (viewType) {
                    case CARD_ITEM_BANKING:
                        actions.onBankCardClick(card.getCardNumber(), card.getCardFamilyCode(), card.getCardTypeCode());
                        break;
                    case CARD_ITEM_EXTERNAL:
                        actions.onExternalCardClick(cardId);
                        break;
                    case CARD_ITEM_CANCEL:
                        actions.onCancelCardClick(card.getCardNumber());
                        break;
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
    //#endregion
    
    //#region Actions *********************************************************
    public interface CreditCardsActions {
        /**
         * Receives the card number, family code and type code of a tapped banking card row.
         */
        void onBankCardClick(String cardNumber, String cardFamily, String cardType);

        /**
         * Receives the id read from the external card when its row was bound.
         */
        void onExternalCardClick(String cardId);

        void onAddCardClick();

        void onCardLimitClick();

        /**
         * Receives the number of a tapped cancelled card.
         */
        void onCancelCardClick(String cardNumber);

        void onDealClick();
    }
    //#endregion
}
