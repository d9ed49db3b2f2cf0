/*
 * Collects alert cards about the current account and shows them in a swipeable pager. The cards
 * cover pending signatures, credit limit use, cards to activate, an expiring credit line, maturing
 * deposits, loan arrears and expiring guarantees. A step machine in advanceStep visits these
 * checks one at a time. Each check reads the shared cacheManager or sends an async request whose
 * listener resumes it, adds cards to items, then calls onStepDone to start the next check. After
 * the Guarantees check the fragment reports through callback, so setCallback must be called before
 * the view is created.
 */
package app.catchup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.banner2.BannerFragment;
import app.databinding.ColorLoadingTabBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BannersData;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.data.currentAccount.CreditLineData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean;
import com.evnovia.discount_business.data.loans.GuaranteesInfoData;
import com.evnovia.discount_business.data.loans.GuaranteesInfoData.GuaranteesDetailsBean;
import com.evnovia.discount_business.data.loans.GuaranteesInfoData.GuaranteesDetailsBean.GuaranteeEntryBean;
import com.evnovia.discount_business.data.loans.LoansResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse.AccountInfoAndBalance;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.data.session.UserAccountData.UserAccountsData;
import com.evnovia.discount_business.network.requests.actionsStatus.GetMyWaitingTransRequests;
import com.evnovia.discount_business.network.requests.actionsStatus.GetMyWaitingTransRequests.GetMyWaitingTransRequestsListener;
import com.evnovia.discount_business.network.requests.creditCards.CardListForActivationRequest;
import com.evnovia.discount_business.network.requests.creditCards.CardListForActivationRequest.CardListForActivationListener;
import com.evnovia.discount_business.network.requests.currentAccount.CreditLineRequest;
import com.evnovia.discount_business.network.requests.deposits.DepositsDetailsRequest;
import com.evnovia.discount_business.network.requests.deposits.DepositsDetailsRequest.DepositsDetailsRequestListener;
import com.evnovia.discount_business.network.requests.loans.GuaranteesInfoRequest;
import com.evnovia.discount_business.network.requests.loans.GuaranteesInfoRequest.GuaranteesInfoRequestListener;
import com.evnovia.discount_business.network.requests.loans.LoansDetailsRequest;
import com.evnovia.discount_business.network.requests.loans.LoansDetailsRequest.LoansDetailsRequestListener;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.dashboard.BaseDashboardFragment.DashboardListener;
import com.evnovia.discount_business.utils.DateHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CatchUpFragment extends Fragment {
    /**
     * Holds the pager, tab dots, container and loading view; showItems and the page listener rely
     * on it, so it is set in onCreateView before loading starts.
     */
    private ColorLoadingTabBinding binding;
    /**
     * Pages for the pager, in the order the checks ran; startLoading rebuilds it for each load,
     * and the banner is appended last only when the cards are shown.
     */
    private ArrayList<Fragment> items;
    /**
     * Last-login line passed into every card; it stays "" when either date part fails to format.
     */
    private String lastEntryText;
    /**
     * Receives in-app navigation requests from ScreenClickListener and CreditCardClickListener; it
     * is set only through newInstance.
     */
    private DashboardListener navigator;
    private CatchUpCallback callback;
    /**
     * Counts the checks that reported an added card through onStepDone.
     */
    private int shownCount = 0;
    /**
     * The check currently running; advanceStep moves it forward and startLoading resets it to
     * NoneStart.
     */
    private CatchUpFragment.CatchUpStep step = CatchUpFragment.CatchUpStep.NoneStart;

    /**
     * Adds one card for each entry with both a family description and a card number, then reports
     * whether any card was added so the chain moves on.
     */
    private void addCardActivationItems(CardListForActivationData response) {
        List<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> cardList = response.getCardEntryList();
        boolean itemFound = false;
        if (cardList != null && !cardList.isEmpty()) {
            for (CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity entry : cardList) {
                if (entry != null) {
                    String cardFamilyDescription = entry.getCardFamilyDescription();
                    String cardNumber = entry.getCardNumber();
                    // isAdded guards getString, which needs an attached context because this may
                    // run from a network callback.
                    if (FormatUtils.hasText(cardFamilyDescription) && FormatUtils.hasText(cardNumber) && isAdded()) {
                        addItem(getString(R.string.the_card) + cardFamilyDescription + " " + getString(R.string.end_with) + " " + cardNumber + " " + getString(R.string.is_ready),
                                getString(R.string.to_activate), new CatchUpFragment.CreditCardClickListener(), R.drawable.credit);
                        itemFound = true;
                    }
                }
            }
        }
        // Runs even when the list is null or empty, so the step chain always continues.
        onStepDone(itemFound);
    }

    /**
     * Looks at a negative balance against the total limit and adds an overdraft or near-limit
     * card. This method always reports true to onStepDone, whether or not a card was added.
     */
    private void addCreditLimitItem(AccountBalanceResponse info) {
        String textToDisplay = null, btnText = null;
        AccountInfoAndBalance accountInfoAndBalance = info.getAccountInfoAndBalance();
        if (accountInfoAndBalance != null) {
            boolean overdraft;
            BigDecimal balance = accountInfoAndBalance.getAccountBalance();
            // Only a negative balance is checked; zero, a positive balance or a missing balance
            // adds no card.
            if (balance != null && balance.compareTo(BigDecimal.ZERO) < 0) {
                BigDecimal limit = accountInfoAndBalance.getTotalAccountLimit();
                if (limit != null) {
                    // Worked case with limit 10000: balance -10300 gives 300 over the limit;
                    // balance -9700 passes the next check because 9700 + 500 >= 10000, leaving 300
                    // before the limit; balance -5000 falls in the last branch.
                    if (balance.abs().compareTo(limit) > 0) {
                        // overdraft
                        overdraft = true;
                        // From here on, balance holds the amount to show: the excess over the
                        // limit, or the room left below it.
                        balance = balance.abs().subtract(limit);
                    } else if (balance.abs().add(new BigDecimal(500)).compareTo(limit) >= 0) {
                        // about to reach limit
                        overdraft = false;
                        balance = limit.subtract(balance.abs());
                    } else {
                        // no limit reached
                        overdraft = false;
                        // null marks that no card is needed, which skips the text building below.
                        balance = null;
                    }

                    if (balance != null && isAdded()) {
                        if (overdraft) {
                            // Overdraft text is always shown with the ILS symbol, while the
                            // near-limit text carries only the number.
                            String currSym = Currency.getCurrencySymbol("ILS");
                            String formatNum = FormatUtils.formatUpToTwoDecimals(balance);
                            String text = currSym + formatNum;
                            textToDisplay = getContext().getResources().getString(R.string.bank_account_overdraft, text);
                            btnText = getContext().getResources().getString(R.string.i_want_to_contact_my_branch);
                        } else {
                            String text = FormatUtils.formatUpToTwoDecimals(balance);
                            textToDisplay = getContext().getResources().getString(R.string.about_to, text);
                            btnText = getContext().getResources().getString(R.string.i_want_to_contact_my_branch);
                        }
                    }
                }
            }
        }
        // A card is added only when both texts were built, which also covers a missing limit or a
        // detached fragment.
        if (FormatUtils.hasText(textToDisplay) && FormatUtils.hasText(btnText)) {
            addItem(textToDisplay, btnText, new CatchUpFragment.BankUrlClickListener(),
                    R.drawable.catch_up_bank_link_icon);
        }
        onStepDone(true);
    }

    /**
     * Adds a credit-line card when the line has an end date and renewal code "N" and falls inside
     * a ten-day window on either side of today.
     */
    private void addCreditLineItem(final CreditLineData data) {
        boolean itemAdded = true;
        CreditLineData.CreditLineDetails creditLine = data.getCreditLine();
        if (creditLine != null) {
            String endDate = creditLine.getCreditLineEndDate();
            String renewalCode = creditLine.getRenewalCode();
            // Only a renewal code of exactly "N" can lead to a card.
            if (FormatUtils.hasText(endDate) && renewalCode.equals("N") && isAdded()) {
                String textToDisplay = "";
                String btnText = "";
                int iconRes = R.drawable.credit2;
                View.OnClickListener onClickListener = null;
                boolean showError = false;
                // daysUntil gives whole days for midnight dates, so an end date five days ahead
                // gives 5.0 and takes the first branch.
                double days = daysUntil(endDate);
                // Covers 0 through 10 days ahead: the card shows the expiry date as dd/MM/yyyy and
                // a button that opens the bank page.
                if (days > -1 && days <= 10) {
                    btnText = getString(R.string.contact_branch);
                    iconRes = R.drawable.credit2;
                    String expiry = DateHelper.convertDate(endDate, "yyyyMMdd", "dd/MM/yyyy");
                    textToDisplay = getString(R.string.credit_line_about_to_expire, expiry);
                    onClickListener = new CatchUpFragment.BankUrlClickListener();
                    showError = true;
                } else if (days <= -1 && days >= -10) {
                    textToDisplay = getString(R.string.credit_line_expired);
                    showError = true;
                } else {
                    // Dates outside both windows add no card and report false.
                    itemAdded = false;
                }
                if (showError) {
                    addItem(textToDisplay, btnText, onClickListener, iconRes);
                }
            } else {
                itemAdded = false;
            }
        } else {
            itemAdded = false;
        }
        onStepDone(itemAdded);
    }

    /**
     * Walks accounts and then their deposits, adding a card for each deposit that matures within
     * the next seven days and has a product name.
     */
    private void addDepositExpiryItems(final DepositsDetailsData data) {
        boolean itemAdded = false;
        DepositsDetailsData.DepositsDetailsBean details = data.getDepositsDetails();
        if (details != null) {
            DepositAccountBlockBean account = details.getDepositAccountBlock();
            if (account != null) {
                List<DepositAccountEntryBean> accountEntries = account.getDepositAccountEntry();
                if (accountEntries != null) {

                    // Null account entries are skipped, but each deposit entry is read without a
                    // null check.
                    for (DepositAccountEntryBean accountEntry : accountEntries) {
                        if (accountEntry != null) {
                            DepositDetailsBlockBean deposits = accountEntry.getDepositDetailsBlock();
                            if (deposits != null) {
                                List<DepositEntryBean> depositList = deposits.getDepositEntry();
                                if (depositList != null) {
                                    for (DepositEntryBean deposit : depositList) {
                                        String dateStr = deposit.getMaturityDate();
                                        if (FormatUtils.hasText(dateStr)) {
                                            double days = daysUntil(dateStr);
                                            // Window is today through seven days ahead; a date
                                            // that fails to parse counts as today because
                                            // daysUntil returns 0.
                                            if (days <= 7 && days >= 0) {
                                                if (FormatUtils.hasText(deposit.getProductLongName()) && isAdded()) {
                                                    String totalAndType = FormatUtils.formatUpToTwoDecimals(deposit.getMaturityValue());
                                                    String currency = Currency.getCurrencySymbol(deposit.getCurrencyCode());
                                                    String textToDisplay;
                                                    // When no symbol is known for the currency code, the
                                                    // raw code is shown in its place.
                                                    if (currency.isEmpty()) {
                                                        textToDisplay = getString(R.string.deposit_is_about_to_end, deposit.getProductLongName(), totalAndType, deposit.getCurrencyCode());
                                                    } else {
                                                        textToDisplay = getString(R.string.deposit_is_about_to_end, deposit.getProductLongName(), totalAndType, currency);
                                                    }
                                                    // The button opens the deposits screen through
                                                    // navigator.
                                                    addItem(textToDisplay, getString(R.string.show_deposit_details),
                                                            new CatchUpFragment.ScreenClickListener(MenuAction.DEPOSITS_WORLD),
                                                            R.drawable.deposit);
                                                    itemAdded = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports after the whole walk, so any number of deposit cards counts as one step.
        onStepDone(itemAdded);
    }

    /**
     * Adds a card for each guarantee that expires 1 to 10 days from today and has an account
     * number; the beneficiary name, amount and currency go into the message.
     */
    private void addGuaranteeExpiryItems(final GuaranteesInfoData data) {
        boolean itemAdded = false;
        GuaranteesDetailsBean detailsBean = data.getGuaranteesDetails();
        if (detailsBean != null) {
            List<GuaranteeEntryBean> entries = detailsBean.getGuaranteeEntry();
            if (entries != null) {

                for (GuaranteeEntryBean entry : entries) {
                    if (entry != null) {
                        String dateStr = entry.getExpiryDate();
                        if (FormatUtils.hasText(dateStr)) {
                            double days = daysUntil(dateStr);
                            // Today itself is left out here (days > 0), unlike the deposit window,
                            // so a parse failure giving 0 adds no card.
                            if (days <= 10 && days > 0) {
                                String accountNum = entry.getGuaranteeAccountNumber();
                                String name = entry.getBeneficiaryName();
                                String totalAndType = FormatUtils.formatBigDecimalTwo(entry.getEvaluatedAmount());
                                String currency = Currency.getCurrencySymbolFromNumberCode(entry.getGuaranteeCurrencyType());
                                // The account number is only tested for presence; it does not
                                // appear in the message.
                                if (FormatUtils.hasText(accountNum) && isAdded()) {
                                    String textToDisplay = getContext().getResources().getString(R.string.guarantee_expire, name, totalAndType, currency);
                                    addItem(textToDisplay, getString(R.string.show_guarantee), new CatchUpFragment.ScreenClickListener(MenuAction.LOANS_WORLD_GUARANTEES_LOBBY),
                                            R.drawable.loan);
                                    itemAdded = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports once after all entries are checked.
        onStepDone(itemAdded);
    }

    /**
     * Adds a card for each loan flagged as in arrears, in local currency or as a foreign-currency
     * loan with arrears in local currency.
     */
    private void addLoanArrearsItems(final LoansResponse response) {
        // The whole body, including the call to onStepDone, runs only while the fragment is
        // attached.
        if (isAdded()) {
            boolean itemAdded = false;
            LoansResponse.LoansQueryData data = response.getLoansQuery();
            if (data != null) {
                LoansResponse.LoanDetailsBlock block = data.getLoanDetailsBlock();
                if (block != null) {
                    ArrayList<LoansResponse.LoanEntry> list = block.getLoanEntry();
                    if (list != null && list.size() > 0) {
                        for (LoansResponse.LoanEntry entry : list) {
                            if (entry != null) {
                                String textToDisplay = "";
                                boolean showError = false;
                                // When both flags are set, the local-currency branch wins and the
                                // foreign-loan branch is not used.
                                boolean showNIS = entry.isLoanInArrears();
                                boolean showFRG = entry.isForeignCurrencyLoanInNISArrears();
                                if (showNIS || showFRG) {
                                    showError = true;
                                }
                                if (showError) {
                                    String loanNumber = entry.getLoanAccount();
                                    // Local arrears use the loan's own currency symbol and require
                                    // a loan number and balance text, or the message stays empty.
                                    if (showNIS) {
                                        String balanceInNIS = entry.getArrearsBalance();
                                        if (FormatUtils.hasText(loanNumber) && FormatUtils.hasText(balanceInNIS)) {
                                            String money = FormatUtils.setDecimalsWithTrim(entry.getArrearsBalance());
                                            String currency = Currency.getCurrencySymbol(entry.getLoanCurrency());
                                            textToDisplay = getString(R.string.loan_arrears_in_payments, loanNumber, money, currency);
                                        }
                                    } else if (showFRG) {
                                        // Foreign-currency loans show the arrears already
                                        // converted, with the NIS symbol.
                                        String balanceInNIS = FormatUtils.setDecimalsWithTrim(entry.getArrearsBalanceinNIS());
                                        String currency = Currency.getCurrencySymbol(Currency.NIS);
                                        textToDisplay = getString(R.string.loan_arrears_in_payments, loanNumber, balanceInNIS, currency);
                                    }
                                    // The card is added and counted for every flagged loan, and
                                    // its button opens the loans screen.
                                    addItem(textToDisplay, getString(R.string.show_loan),
                                            new CatchUpFragment.ScreenClickListener(MenuAction.LOANS_WORLD),
                                            R.drawable.catch_up_bank_link_icon);

                                    itemAdded = true;
                                }
                            }
                        }
                    }
                }
            }
            // Reports once for the whole list; a null or empty list reports false.
            onStepDone(itemAdded);
        }
    }

    /**
     * Adds one card for the number of transactions waiting for signatures; size is always above
     * zero when this is reached from the shown callers.
     */
    private void addSignaturesItem(int size) {
        // Detached means no resources, so the step reports false and the chain still moves on.
        if (!isAdded()) {
            onStepDone(false);
            return;
        }
        String textToDisplay;
        // One waiting item uses a singular message; any other count fills the plural message with
        // the number.
        if (size == 1)
            textToDisplay = getContext().getResources().getString(R.string.signatures_popup_only_one);
        else
            textToDisplay = getContext().getResources().getString(R.string.signatures_popup_more_then_one, size);

        addItem(textToDisplay, getContext().getResources().getString(R.string.signatures_popup_link),
                new CatchUpFragment.ScreenClickListener(MenuAction.Status), R.drawable.signatures);
        onStepDone(true);
    }

    /**
     * Wraps one alert as a card fragment and appends it to items.
     */
    private void addItem(String err, String btn, OnClickListener listener, int iconRes) {
        // items.size() before the add becomes the card's 0-based position; the last-login text
        // goes on every card.
        items.add(CatchUpCardFragment.newInstance(lastEntryText, err, btn, listener, items.size(), iconRes));
    }

    /**
     * Appends the catch-up banner if the banner manager has one; showItems calls this after the
     * alert arrows are set, so the banner is always the last page and is not counted as an alert.
     */
    private void addBannerItem() {
        BannersData.BannerEntity banner = DiscountApplication.bannerManager.getCatchUpBanner();
        if (banner != null) {
            BannerFragment bannerFragment = BannerFragment.newInstance(banner);
            items.add(bannerFragment);
        }
    }

    /**
     * Uses cached cards-for-activation data if present; on a miss, CardListListener resumes the
     * step after the request returns.
     */
    private void loadCardActivation() {
        CardListForActivationData cardData = DiscountApplication.cacheManager.getCardsForActivation();
        if (cardData != null) {
            addCardActivationItems(cardData);
        } else {
            loadCardList();
        }
    }

    /**
     * Uses the cached credit line response, or requests it and lets CreditLineListener finish the
     * step.
     */
    private void loadCreditLineExpiry() {
        CreditLineData data = DiscountApplication.cacheManager.getCreditLineResponse();
        if (data != null) {
            addCreditLineItem(data);
        } else {
            loadCreditLine();
        }
    }

    /**
     * Uses cached deposit details, or requests them and lets DepositsDetailsListener finish the
     * step.
     */
    private void loadDeposits() {
        DepositsDetailsData depositsData = DiscountApplication.cacheManager.getDepositsDetails();
        if (depositsData != null) {
            addDepositExpiryItems(depositsData);
        } else {
            loadDepositsDetails();
        }
    }

    /**
     * Uses cached waiting transactions, or requests them for the current account; an empty list
     * reports false without adding a card.
     */
    private void loadSignatures() {
        GetMyWaitingTransData data = DiscountApplication.cacheManager.getWaitingTransactions();
        if (data != null) {
            // Same count as WaitingTransListener computes, taken from the entry list nested in the
            // response.
            int size = data.getGetMyWaitingTransRequests().getMyWaitingTransRequestsBlock().getMyWaitingTransRequestsEntry().size();
            if (size > 0) {
                addSignaturesItem(size);
            } else {
                onStepDone(false);
            }
        } else {
            // WaitingTransListener receives the reply and either adds the signatures card or
            // reports false.
            String params = DiscountApplication.cacheManager.getCurrentAccountId();
            GetMyWaitingTransRequests r = new GetMyWaitingTransRequests(new WaitingTransListener());
            r.setParams(params);
            DiscountApplication.networkManager.sendAsync(r);
        }
    }

    /**
     * Uses cached guarantees info, or requests it and lets GuaranteesListener finish the step.
     */
    private void loadGuarantees() {
        GuaranteesInfoData guaranteesInfo = DiscountApplication.cacheManager.getGuaranteesInfo();
        if (guaranteesInfo != null) {
            addGuaranteeExpiryItems(guaranteesInfo);
        } else {
            loadGuaranteesInfo();
        }
    }

    /**
     * Uses cached loan details, or requests them and lets LoansDetailsListener finish the step.
     */
    private void loadLoans() {
        LoansResponse loansResponse = DiscountApplication.cacheManager.getLoansDetails();
        if (loansResponse != null) {
            addLoanArrearsItems(loansResponse);
        } else {
            loadLoansDetails();
        }
    }

    /**
     * Resets collected pages and the step, builds the last-login text, then starts the chain at
     * the first check.
     */
    private void startLoading() {
        // A fresh list each load keeps cards from an earlier load from being shown again.
        items = new ArrayList<>();
        step = CatchUpFragment.CatchUpStep.NoneStart;
        UserAccountData data = DiscountApplication.cacheManager.getUserAccountData();
        if (data != null) {
            UserAccountsData userAccountsData = data.getUserAccountsData();
            if (userAccountsData != null) {
                // The same last entry date is formatted twice, once as a day and once as hours and
                // minutes, and the two parts are joined after the label.
                String date = DateHelper.convertDate(userAccountsData.getLastEntryDate(), "dd/MM/yy HH:mm:SS", "dd/MM/yyyy");
                String dateTime = DateHelper.convertDate(userAccountsData.getLastEntryDate(), "dd/MM/yy HH:mm:SS", "HH:mm");
                lastEntryText = "";
                // Both parts must have text; otherwise lastEntryText stays "" and the cards show
                // no login line.
                if (FormatUtils.hasText(date) && FormatUtils.hasText(dateTime))
                    lastEntryText = getString(R.string.your_last_entry) + " " + date + " " + dateTime;
            }
        }

        // Runs the first check; later checks start from onStepDone until Guarantees completes.
        advanceStep();
    }

    /**
     * Moves to the next check and starts it. Every check ends by calling onStepDone, which calls
     * back here, either at once from cached data or later from a listener. The order is NoneStart,
     * Signatures, CreditLimit, CardActivation, CreditLimitExpiring, Deposits, Loans, Guarantees,
     * NoneEnd.
     */
    private void advanceStep() {
        // Saved before the switch because step already points at the next check when the end test
        // below runs.
        CatchUpFragment.CatchUpStep current = step;
        // The case labels set the order; the order of declaration in CatchUpStep plays no part.
        switch (step) {
            case NoneStart:
                step = CatchUpFragment.CatchUpStep.Signatures;
                loadSignatures();
                break;
            case Signatures:
                step = CatchUpFragment.CatchUpStep.CreditLimit;
                // Credit limit uses the cached account session, or fetches balance info through
                // InfoAndBalanceListener on a miss.
                AccountBalanceResponse response = DiscountApplication.cacheManager.getAccountSession();
                if (response != null)
                    addCreditLimitItem(response);
                else
                    loadInfoAndBalance();
                break;
            case CreditLimit:
                step = CatchUpFragment.CatchUpStep.CardActivation;
                loadCardActivation();
                break;
            case CardActivation:
                step = CatchUpFragment.CatchUpStep.CreditLimitExpiring;
                loadCreditLineExpiry();
                break;
            case CreditLimitExpiring:
                step = CatchUpFragment.CatchUpStep.Deposits;
                loadDeposits();
                break;
            case Deposits:
                step = CatchUpFragment.CatchUpStep.Loans;
                loadLoans();
                break;
            case Loans:
                step = CatchUpFragment.CatchUpStep.Guarantees;
                loadGuarantees();
                break;
            case Guarantees:
                // Nothing is loaded after Guarantees; NoneEnd and the default case do nothing
                // more.
                step = CatchUpFragment.CatchUpStep.NoneEnd;
                break;
            default:
                break;
        }
        // Only the call that completes the Guarantees step reports the result, so the callback
        // fires once at the end of the chain.
        if (current == CatchUpFragment.CatchUpStep.Guarantees) {
            if (items.isEmpty()) {
                callback.onNoItems();
            } else {
                showItems();
            }
        }
    }

    /**
     * Returns the signed number of days from today to a yyyyMMdd date; a date in the past gives a
     * negative value.
     */
    private double daysUntil(String dateStr) {
        // Both today and the target are parsed with this pattern, so both are midnight in the
        // default time zone and the difference is whole days except across a clock change.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String todayText = DateHelper.todayCompact();
        Date targetDate = null;
        Date today = null;
        // Stays 0 when either string fails to parse, so a bad date behaves as today.
        double days = 0;
        try {
            today = formatter.parse(todayText);
            targetDate = formatter.parse(dateStr);
            // Milliseconds are divided down to days, each step keeping three decimals; 172800000
            // ms gives 172800 s, then 2880 min, then 48 h, then 2.000 days.
            BigDecimal diff = new BigDecimal(targetDate.getTime() - today.getTime())
                    .divide(new BigDecimal(1000), 3, RoundingMode.HALF_DOWN) // seconds
                    .divide(new BigDecimal(60), 3, RoundingMode.HALF_DOWN) // minutes
                    .divide(new BigDecimal(60), 3, RoundingMode.HALF_DOWN) // hours
                    .divide(new BigDecimal(24), 3, RoundingMode.HALF_DOWN); // days
            days = diff.doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Builds the pager from the collected cards on the UI thread, whichever thread finished the
     * last step.
     */
    private void showItems() {
        if (isAdded()) {
            // The arrows, adapter and views all need the main thread, and getActivity is only used
            // while attached.
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Counted before the banner is added, so the alert count and arrows cover only
                    // alert cards.
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        if (items.get(i) instanceof CatchUpCardFragment) {
                            CatchUpCardFragment item = (CatchUpCardFragment) items.get(i);
                            item.setAlertCount(size);
                            // Arrows point to neighbours: with 3 cards, card 0 shows right, card 2
                            // shows left and card 1 shows both; a single card shows none.
                            if (size > 1) {
                                if (i == 0)
                                    item.showRightAlert();
                                else if (i == size - 1)
                                    item.showLeftAlert();
                                else {
                                    item.showLeftAlert();
                                    item.showRightAlert();
                                }
                            }
                        }
                    }
                    addBannerItem();

                    // The adapter uses the child fragment manager because the pages are nested
                    // inside this fragment.
                    CatchUpPagerAdapter adapter = new CatchUpPagerAdapter(getChildFragmentManager(), items);
                    binding.viewPager.setAdapter(adapter);

                    // Give the TabLayout the ViewPager
                    binding.tabLayout.setupWithViewPager(binding.viewPager, true);

                    // The page indicator dots swallow touches so they cannot be used to switch pages
                    LinearLayout dots = (LinearLayout) binding.tabLayout.getChildAt(0);
                    // Each tab view in the strip consumes its touches, so tapping a dot never
                    // changes the page.
                    for (int i = 0; i < dots.getChildCount(); i++) {
                        View dot = dots.getChildAt(i);
                        dot.setOnTouchListener(new OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    }
                    // Called after the adapter and dots are in place and before the paging tweaks
                    // below.
                    callback.onItemsReady();

                    // Keeping every page alive lets onPageSelected reach the view of any page.
                    binding.viewPager.setOffscreenPageLimit(adapter.getCount());
                    // With clipping off, the neighbouring pages can draw into the padding and peek
                    // in at the sides.
                    binding.viewPager.setClipToPadding(false);
                    binding.viewPager.setClipChildren(false);
                    binding.container.setClipChildren(false);

                    // 100 px side padding is used only when there is more than one page to peek
                    // at.
                    if (adapter.getCount() > 1)
                        binding.viewPager.setPadding(100, 0, 100, 0);
                    else
                        binding.viewPager.setPadding(0, 0, 0, 0);
                    // The loading view is hidden only once the pager is ready.
                    binding.loadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Single end point for every check: counts a success, then starts the next check through
     * advanceStep.
     */
    private void onStepDone(boolean added) {
        if (added)
            shownCount++;
        advanceStep();
    }

    /**
     * Stores the listener used by the click listeners to open other screens.
     */
    public static CatchUpFragment newInstance(DashboardListener listener) {
        CatchUpFragment f = new CatchUpFragment();
        f.navigator = listener;
        return f;
    }

    /**
     * Requests cards waiting for activation for the current account; CardListListener continues
     * the step.
     */
    private void loadCardList() {
        String params = DiscountApplication.cacheManager.getCurrentAccountId();
        CardListForActivationRequest r = new CardListForActivationRequest(new CardListListener());
        r.setParams(params);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Requests the current account's credit line; CreditLineListener continues the step.
     */
    private void loadCreditLine() {
        String params = DiscountApplication.cacheManager.getCurrentAccountId();
        CreditLineRequest request = new CreditLineRequest(new CreditLineListener());
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Requests deposit details without an account id; DepositsDetailsListener continues the step.
     */
    private void loadDepositsDetails() {
        DepositsDetailsRequest<DepositsDetailsData> request = new DepositsDetailsRequest<>(new DepositsDetailsListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Requests guarantees info without an account id; GuaranteesListener continues the step.
     */
    private void loadGuaranteesInfo() {
        GuaranteesInfoRequest<GuaranteesInfoData> request = new GuaranteesInfoRequest<>(new GuaranteesListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Requests balance and limit for the current account; InfoAndBalanceListener continues the
     * CreditLimit step.
     */
    private void loadInfoAndBalance() {
        String params = DiscountApplication.cacheManager.getCurrentAccountId();
        InfoAndBalanceRequest request = new InfoAndBalanceRequest(new InfoAndBalanceListener());
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Requests loan details for the current account; LoansDetailsListener continues the step.
     */
    private void loadLoansDetails() {
        LoansDetailsRequest<LoansResponse> request = new LoansDetailsRequest<>(new LoansDetailsListener());
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Must be set before loading ends, since advanceStep calls it after the Guarantees check.
     */
    public void setCallback(CatchUpCallback callback) {
        this.callback = callback;
    }

    /**
     * Inflates the pager layout without a parent and sets the page listener that moves
     * accessibility focus to the new page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent and attachToRoot false, the fragment framework attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.catch_up_containter_fragment, null, false);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                ClickTracer.onPageSelectedEnter(position);
                try {
                    // Reads the page view from the adapter's fragment; this relies on that page's
                    // view being created, which the offscreen limit set in showItems provides.
                    CatchUpPagerAdapter adapter = (CatchUpPagerAdapter) binding.viewPager.getAdapter();
                    FrameLayout current = (FrameLayout) adapter.getItem(position).getView();
                    // Focus goes to the first child of the page's FrameLayout, so a screen reader
                    // reads the new card right away.
                    View viewToTalkback = current.getChildAt(0);
                    viewToTalkback.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                } finally {
                    ClickTracer.onPageSelectedExit();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return binding.getRoot();
    }

    /**
     * Loading starts only after the view exists, because showItems writes to binding.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each time the view is created, a new pass through all checks begins.
        startLoading();
    }

    /**
     * Finishes the CreditLimitExpiring step from the network reply.
     */
    private class CreditLineListener implements CreditLineRequest.CreditLineRequestListener {

        @Override
        public void onCreditLineRequestReceived(CreditLineData data) {
            // A non-null reply is cached, so a later load reads it from the cache instead of
            // requesting again.
            if (data != null) {
                DiscountApplication.cacheManager.setCreditLineResponse(data);
                addCreditLineItem(data);
            } else {
                // A null reply or failure reports false so the chain goes on to the next check.
                onStepDone(false);
            }
        }

        @Override
        public void onCreditLineRequestFailed(DiscountResponseError error) {
            onStepDone(false);
        }
    }

    /**
     * Finishes the CreditLimit step; the reply is saved as the account session that advanceStep
     * checks first.
     */
    private class InfoAndBalanceListener implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {

        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response) {
            if (response != null) {
                DiscountApplication.cacheManager.saveAccountSession(response);
                addCreditLimitItem(response);
            } else {
                onStepDone(false);
            }
        }

        @Override
        public void onInfoAndBalanceRequestFailed(DiscountResponseError error) {
            onStepDone(false);
        }
    }

    /**
     * Finishes the CardActivation step, caching a non-null card list before building its cards.
     */
    private class CardListListener implements CardListForActivationListener {

        @Override
        public void onCardListForActivationReceived(CardListForActivationData data) {
            if (data != null) {
                DiscountApplication.cacheManager.setCardsForActivation(data);
                addCardActivationItems(data);
            } else {
                onStepDone(false);
            }
        }

        @Override
        public void onCardListForActivationFailed(DiscountResponseError error) {
            onStepDone(false);
        }
    }

    /**
     * Finishes the Deposits step from the network reply.
     */
    private class DepositsDetailsListener implements DepositsDetailsRequestListener {

        @Override
        public void onDepositsDetailsRequestReceived(DepositsDetailsData data) {
            // Marks the deposits status as success on any reply, including a null one, before the
            // null check.
            DiscountApplication.cacheManager.setDepositsStatus(DepositsDetailsRequest.Status.SUCCESS);
            if (data != null) {
                DiscountApplication.cacheManager.setDepositsDetails(data);
                addDepositExpiryItems(data);
            } else {
                onStepDone(false);
            }
        }

        @Override
        public void onDepositsDetailsRequestFailed(DiscountResponseError error) {
            onStepDone(false);
        }
    }

    /**
     * Finishes the Guarantees step; the call to onStepDone made here triggers the final report.
     */
    private class GuaranteesListener implements GuaranteesInfoRequestListener {

        @Override
        public void onGuaranteesInfoRequestReceived(GuaranteesInfoData data) {
            if (data != null) {
                DiscountApplication.cacheManager.setGuaranteesInfo(data);
                addGuaranteeExpiryItems(data);
            } else {
                onStepDone(false);
            }
        }

        @Override
        public void onGuaranteesInfoRequestFailed(DiscountResponseError error) {
            onStepDone(false);
        }
    }

    /**
     * Finishes the Loans step, caching a non-null reply before checking for arrears.
     */
    private class LoansDetailsListener implements LoansDetailsRequestListener {

        @Override
        public void onLoansDetailsReceived(LoansResponse response) {
            if (response != null) {
                DiscountApplication.cacheManager.setLoansDetails(response);
                addLoanArrearsItems(response);
            } else {
                onStepDone(false);
            }
        }

        @Override
        public void onLoansDetailsFailed(DiscountResponseError error) {
            onStepDone(false);
        }

    }

    /**
     * Opens the bank web page in an external viewer; ClickTracer enter and exit wrap the click,
     * with exit in finally.
     */
    private class BankUrlClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {

                // The production flag picks which URL resource is opened.
                String url = DiscountApplication.isProduction() ? getString(R.string.bank_url_pro)
                        : getString(R.string.bank_url);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Sends the user to the in-app screen given at construction through navigator.
     */
    private class ScreenClickListener implements OnClickListener {

        /**
         * Fixed per card: deposits, loans, guarantees lobby or status screen.
         */
        private final MenuAction screen;

        public ScreenClickListener(MenuAction screen) {
            this.screen = screen;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                navigator.openAction(screen, null);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Finishes the Signatures step, the first check in the chain.
     */
    private class WaitingTransListener implements GetMyWaitingTransRequestsListener {

        @Override
        public void onGetMyWaitingTransRequestsReceived(GetMyWaitingTransData data) {
            if (data != null) {
                // A non-empty waiting list adds the signatures card; empty or failed replies
                // report false. Unlike the other listeners, this one does not cache the reply.
                int size = data.getGetMyWaitingTransRequests().getMyWaitingTransRequestsBlock().getMyWaitingTransRequestsEntry().size();
                if (size > 0) {
                    addSignaturesItem(size);
                } else {
                    onStepDone(false);
                }
            } else {
                onStepDone(false);
            }
        }

        @Override
        public void onGetMyWaitingTransRequestsFailed(DiscountResponseError error) {
            onStepDone(false);
        }
    }

    /**
     * Opens the card activation screen for any card-activation alert.
     */
    private class CreditCardClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {

                navigator.openAction(MenuAction.CreditCardActivasion, null);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Tells the host how loading ended, called once per load after the Guarantees check.
     */
    public interface CatchUpCallback {
        /**
         * Pages are set up and the loading view is about to be hidden.
         */
        void onItemsReady();

        /**
         * No alert cards were collected; the banner is not considered because it is only added
         * when showing items.
         */
        void onNoItems();

    }

    /**
     * States of the loading chain; advanceStep sets the order of visits, not this declaration
     * order.
     */
    private enum CatchUpStep {
        NoneStart, CreditLimit, CardActivation, CreditLimitExpiring, Deposits, Loans, Guarantees, Signatures, NoneEnd
    }
}
