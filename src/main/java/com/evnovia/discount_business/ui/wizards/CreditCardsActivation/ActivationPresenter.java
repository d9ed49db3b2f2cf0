package com.evnovia.discount_business.ui.wizards.CreditCardsActivation;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.format.FormatUtils;
import app.livedata.ResponseHolder;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.data.creditCards.CreditCardsCommentsResponse;
import com.evnovia.discount_business.data.chatWithBanker.NewCardActivationData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import wizard.WizardStepFragment;

/**
 * Presenter of the credit cards activation wizard.
 * <p>
 * Provides the business logic for the wizard steps.
 */
class ActivationPresenter {

    /**
     * View to display data and handle actions.
     */
    interface ActivationView {

        /**
         * Shows a loader of this view.
         */
        void showLoader();

        /**
         * Hides the loader of this view.
         */
        void hideLoader();

        /**
         * Shows error dialog.
         *
         * @param message    Error message.
         * @param buttonText Text of the dialog button.
         */
        void showErrorDialog(String message, String buttonText);

        /**
         * Performs the action this view can handle.
         */
        void handleAction();

        /**
         * Shows a list of cards to activate.
         */
        void showCardList();

        /**
         * Shows a successfully activated card.
         */
        void showActivationSuccess();

        /**
         * Shows comments dialog for the activation feature.
         *
         * @param comment The comment text.
         */
        void showComments(String comment);

        /**
         * Shows currently selected card details.
         *
         * @param card The card to show the details of.
         */
        void showCardDetails(CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity card);

        /**
         * Checks if this view can handle an action.
         *
         * @return <code>true</code> if this view can handle an action, <code>false</code> if not.
         */
        boolean canHandleAction();

        /**
         * Binds the specified click listener to the view's button.
         *
         * @param clickListener The click listener to bind.
         */
        void setButtonClickListener(View.OnClickListener clickListener);

    }

    private Context context;
    private ActivationView view;
    private int selectedIndex;
    private LifecycleOwner lifecycleOwner;

    private CardActivationViewModel viewModel;

    ActivationPresenter(Context context, ActivationView activationView, CardActivationViewModel viewModel, LifecycleOwner owner) {
        this.context = context;
        this.view = activationView;
        // -1 means no card has been read from the ViewModel yet; getSelectedCardNumber,
        // getSelectedCardSubtext and showSelectedCardDetails index with it, so activateChosenCard
        // must run first.
        this.selectedIndex = -1;
        this.viewModel = viewModel;
        this.lifecycleOwner = owner;
    }

    /**
     * Retrieves the appropriate wizard step fragment for the specified index.
     *
     * @param index The fragment index to retrieve.
     *
     * @return A new instance of the wizard step fragment.
     */
    WizardStepFragment createStepFragment(int index) {
        return ChooseCardFragment.newInstance();
    }

    /**
     * Gets the next step fragment of this step fragment.
     *
     * @return The next step fragment or <code>null</code> if there is no next step fragment (end of wizard is reached).
     */
    public WizardStepFragment getNextStepFragment() {
        return null;
    }

    /**
     * Retrieves the text of the activate another card button.
     *
     * @return The button text, or <code>null</code> if no text is available.
     */
    public String getActivateAnotherButtonText() {
        ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> cards = viewModel.getCards();

        String text = null;
        // The button text appears only when more than one card was offered, i.e. another card is
        // left after this one.
        if (cards != null && cards.size() - 1 > 0) {
            text = context.getResources().getString(R.string.credit_cards_activation_wizard_final_stage_activate_another_card);
        }

        return text;
    }

    /**
     * Loads user's available credit cards to activate.
     */
    void loadCardList() {
        // Resets the shared selection to the first card, matching the card chosen by default in
        // CardChoicePresenter.
        viewModel.setSelectedIndex(0);
        // Activation is offered only for accounts whose currency code is exactly "ILS"; any other
        // currency shows an error and loads no list.
        if (viewModel.getAccountCurrencyCode().equals("ILS")){
            view.showLoader();
            // Calling getCardListLiveData either emits a cached list or starts the network
            // request; the observer then hides the loader.
            viewModel.getCardListLiveData().observe(lifecycleOwner, new CardListObserver());
        } else {
            view.showErrorDialog(context.getResources().getString(R.string.card_activation_wizard_errors_currency_not_shekel), context.getResources().getString(R.string.general_approval));
        }
        // The activate listener is attached even when the currency check fails.
        view.setButtonClickListener(new ActivateClickListener());
    }

    /**
     * Retrieves the currently selected card number.
     *
     * @return The card number.
     */
    public String getSelectedCardNumber() {
        String cardNumber = "";
        ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> cards = viewModel.getCards();

        if (cards != null) {
            // Uses the index saved by activateChosenCard, not the one currently in the ViewModel.
            cardNumber = cards.get(selectedIndex).getCardNumber();
        }
        return cardNumber;
    }

    /**
     * Gets the text for the selected card view subtext.
     *
     * @return The subtext.
     */
    public String getSelectedCardSubtext() {
        String text = "";
        ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> cards = viewModel.getCards();
        if (cards != null) {
            CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity card = cards.get(selectedIndex);
            String cardNumber = card.getCardNumber();
            String cardName = card.getCardName();
            if (FormatUtils.hasText(cardName)) {
                text = context.getResources().getString(R.string.card_activation_wizard_choose_card_final_step_chosen_subtext,
                        cardName,
                        cardNumber);
            } else {
                text = context.getResources().getString(R.string.card_activation_wizard_choose_card_final_step_default_subtext,
                        cardNumber);
            }
        }
        return text;
    }

    /**
     * Gets the appropriate click listener to attach depending on the current view state.
     *
     * @return {@link View.OnClickListener} of {@link ActivationPresenter}.
     */
    public View.OnClickListener getButtonClickListener() {
        View.OnClickListener listener;
        if (view.canHandleAction()) {
            listener = new ViewActionClickListener();
        } else {
            listener = new ActivateClickListener();
        }

        return listener;
    }

    /**
     * Activates currently selected card.
     */
    void activateChosenCard() {
        selectedIndex = viewModel.getSelectedIndex();

        // A negative index means nothing is selected, and then nothing happens, not even an error.
        if (selectedIndex >= 0) {
            CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity chosenCard = viewModel.getCardListLiveData().getValue().getData().getCardEntryList().get(selectedIndex);
            if (isCardValid(chosenCard)) {
                view.showLoader();
                // The activation LiveData is created once per ViewModel, so the request is sent
                // only on the first call; later calls re-observe the first result.
                viewModel.getActivationLiveData().observe(lifecycleOwner, new ActivationResultObserver());
            } else {
                view.showErrorDialog(context.getResources().getString(R.string.card_activation_wizard_errors_date_not_valid),
                        context.getResources().getString(R.string.got_it_thanks));
            }
        }
    }

    /**
     * Shows last chosen card details.
     */
    void showSelectedCardDetails() {
        ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> cards = viewModel.getCards();
        if (cards != null) {
            view.showCardDetails(cards.get(selectedIndex));
        }
    }

    /**
     * Indicates whether the specified card is valid to be activated, i.e. validity date hasn't passed.
     *
     * @param card The card to check.
     *
     * @return <code>true</code> if the card is valid to be activated and <code>false</code> if not.
     */
    private boolean isCardValid(CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity card) {
        boolean isValid = false;
        Date cardValidityDate = card.getCardValidityDate();
        // Compares against the current moment; a validity date equal to or before now is rejected,
        // and a null date always fails.
        Date currentDate = Calendar.getInstance(Locale.forLanguageTag("he")).getTime();

        if (cardValidityDate != null) {
            isValid = cardValidityDate.after(currentDate);
        }

        return isValid;
    }

    /**
     * Retrieves any credit cards comments available.
     */
    void loadComments() {
        view.showLoader();
        // The comments request is likewise sent only once per ViewModel; later clicks show the
        // cached response.
        viewModel.getCommentsLiveData().observe(lifecycleOwner, new CommentsObserver());
    }

    private class CardListObserver implements Observer<ResponseHolder<CardListForActivationData>> {

        @Override
        public void onChanged(ResponseHolder<CardListForActivationData> cardListForActivationDataResponseHolder) {
            view.hideLoader();

            CardListForActivationData cardListData = cardListForActivationDataResponseHolder.getData();
            // When data is null with no error, the default message is shown.
            if (cardListData == null || cardListForActivationDataResponseHolder.getError() != null) {
                BaseResponseData.DiscountResponseError error = cardListForActivationDataResponseHolder.getError();
                view.showErrorDialog(getErrorMessage(error != null ? error.getReturnedCode() : ""),
                        context.getResources().getString(R.string.general_approval));
            } else if (cardListData.getCardEntryList() == null || cardListData.getCardEntryList().isEmpty()) {
                // An empty code falls to the default message in getErrorMessage.
                view.showErrorDialog(getErrorMessage(""),
                        context.getResources().getString(R.string.general_approval));
            } else {
                showCardList();
            }
        }
    }

    private class ActivationResultObserver implements Observer<ResponseHolder<NewCardActivationData>> {

        @Override
        public void onChanged(ResponseHolder<NewCardActivationData> newCardActivationResponseHolder) {
            view.hideLoader();

            NewCardActivationData newCardActivation = newCardActivationResponseHolder.getData();

            if (newCardActivation != null) {
                // Clears the cached list so the next wizard run fetches cards again, without the
                // activated card.
                DiscountApplication.cacheManager.setCardsForActivation(null);
                view.showActivationSuccess();
            } else {
                BaseResponseData.DiscountResponseError error = newCardActivationResponseHolder.getError();
                // A holder with neither data nor error gets the default message.
                view.showErrorDialog(getErrorMessage(error != null ? error.getReturnedCode() : ""),
                        context.getResources().getString(R.string.general_approval));
            }
        }
    }

    private void showCardList() {
        view.showCardList();
        view.hideLoader();
    }

    private class ActivateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Activate loads and shows comments first; the activation itself is started
                // elsewhere, through activateChosenCard.
                loadComments();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CommentsObserver implements Observer<ResponseHolder<CreditCardsCommentsResponse>> {

        @Override
        public void onChanged(ResponseHolder<CreditCardsCommentsResponse> creditCardsCommentsResponseHolder) {
            view.hideLoader();

            CreditCardsCommentsResponse commentsResponse = creditCardsCommentsResponseHolder.getData();

            if (commentsResponse != null) {
                StringBuilder comments = new StringBuilder();

                // Each comment is followed by a newline, so the text always ends with one when any
                // comments exist.
                for (CreditCardsCommentsResponse.CreditCardsComments.CommentsBlock.CommentEntry comment : commentsResponse.getCreditCardsComments().getCommentsBlock().getCommentEntry()) {
                    comments.append(comment.getComment());
                    comments.append("\n");
                }

                showComments(comments.toString());
            } else {
                // Shown when the comments request failed or returned no data.
                showComments("אין מידע כרגע של הודעות צרובות(הודעה זמנית)");
            }
        }
    }

    private void showComments(String comments) {
        view.showComments(comments);
    }

    private class ViewActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                ActivationPresenter.this.view.handleAction();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private String getErrorMessage(String returnCode) {
        // Codes RET011190 and RET010016 map to the same message; any unknown or empty code gets
        // the currency message. A null code throws NullPointerException in the switch.
        switch (returnCode) {
            case "RET010018":
                return context.getResources().getString(R.string.card_activation_wizard_errors_card_already_active);
            case "RET010014":
                return context.getResources().getString(R.string.card_activation_wizard_errors_id_error);
            case "RET010015":
                return context.getResources().getString(R.string.card_activation_wizard_errors_not_activate);
            case "RET010012":
                return context.getResources().getString(R.string.card_activation_wizard_errors_card_not_found);
            case "RET011190":
                return context.getResources().getString(R.string.card_activation_wizard_errors_legal_error);
            case "RET010016":
                return context.getResources().getString(R.string.card_activation_wizard_errors_legal_error);
            default:
                return context.getResources().getString(R.string.card_activation_wizard_errors_currency_not_shekel);
        }
    }
}
