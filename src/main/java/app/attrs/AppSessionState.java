/*
 * Caches, in one mutable object, what a banking session has fetched or chosen: user and login
 * values, companies and accounts, and per-account responses for transfers, deposits, loans,
 * checks, cards and the dashboard. Most members are get and set pairs over plain fields. A few
 * lookups pass account, bank, branch and card ids through FormatUtils.trimLeadingZerosAndSpaces
 * before keying or comparing. clearCachedData drops fetched data but keeps the current account;
 * clearAccountData also forgets the current account and its settings; clearSession runs
 * clearAccountData and then drops user, company and login values. Nothing is synchronized, so
 * callers on several threads must order their own access.
 */
package app.attrs;

import android.graphics.Bitmap;
import android.os.Build;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.BeneficiariesData;
import com.evnovia.discount_business.data.locate_branches.BranchList;
import com.evnovia.discount_business.data.currentAccount.CreditLineData;
import com.evnovia.discount_business.data.dashboard.DashboardBalancesResponse;
import com.evnovia.discount_business.data.dashboard.LiabilitiesResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.session.ServiceAvailabilityData;

import com.evnovia.discount_business.data.BannersData;
import com.evnovia.discount_business.data.ParametersData;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.CurrencyListResponse;
import com.evnovia.discount_business.data.Foreign.CurrencyRatesData;
import com.evnovia.discount_business.data.Foreign.ActivitiesData;
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse;
import com.evnovia.discount_business.data.Foreign.ForeignAccountsData;
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiariesData;
import com.evnovia.discount_business.data.Foreign.ForeignCurrencyData;
import com.evnovia.discount_business.data.Foreign.ForeignTransfersData;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData;
import com.evnovia.discount_business.data.authorizations.AuthorizationData;
import com.evnovia.discount_business.data.authorizations.AuthorizationsSummaryData;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.chatWithBanker.UserCsrResponse;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderData;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderCommissionData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageData;
import com.evnovia.discount_business.data.creditCards.CalKeysEncryptionResponse;
import com.evnovia.discount_business.data.creditCards.CardExtendData;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData;
import com.evnovia.discount_business.data.creditCards.CardMonthlyBillData;
import com.evnovia.discount_business.data.creditCards.FutureDebitsTotalData;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.data.creditCards.CreditCardAccountsData;
import com.evnovia.discount_business.data.creditCards.CreditCardCurrentDebitData;
import com.evnovia.discount_business.data.creditCards.CreditCardDetailsData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastDebitData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.data.creditCards.CreditCardsData;
import com.evnovia.discount_business.data.creditCards.CreditCardsListData;
import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.evnovia.discount_business.data.creditCards.ExternalCreditCardProvidersResponse;
import com.evnovia.discount_business.data.creditCards.HistoricalDebitsData;
import com.evnovia.discount_business.data.currentAccount.CheckDetailsData;
import com.evnovia.discount_business.data.currentAccount.CheckListData;
import com.evnovia.discount_business.data.currentAccount.CurrentAccountLastTransactionsResponse;
import com.evnovia.discount_business.data.currentAccount.DraftAccountsResponse;
import com.evnovia.discount_business.data.currentAccount.DraftChecksTotalsResponse;
import com.evnovia.discount_business.data.currentAccount.GovernmentPaymentsQueryData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.data.currentAccount.StandingOrderDetailsData;
import com.evnovia.discount_business.data.currentAccount.StandingOrdersCommentsData;
import com.evnovia.discount_business.data.currentAccount.StandingOrdersData;
import com.evnovia.discount_business.data.currentAccount.TransactionCategoriesResponse;
import com.evnovia.discount_business.data.currentAccount.TransferListQueryData;
import com.evnovia.discount_business.data.currentAccount.TransfersDataInterface;
import com.evnovia.discount_business.data.dashboard.DashboardData;
import com.evnovia.discount_business.data.dashboard.DashboardInfoData;
import com.evnovia.discount_business.data.dashboard.DashboardStatusData;
import com.evnovia.discount_business.data.authorizations.ActionAvailabilityChecker;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.data.MarketingSiteResponse;
import com.evnovia.discount_business.data.dashboard.DashboardSummaryData;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;
import com.evnovia.discount_business.data.depsoits.DepositListData;
import com.evnovia.discount_business.data.depsoits.DepositsData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.depsoits.DepositsValidationData;
import com.evnovia.discount_business.data.instantLoanWizard.AmortizationScheduleClass;
import com.evnovia.discount_business.data.loans.CheckImageData;
import com.evnovia.discount_business.data.loans.GuaranteesDetailsData;
import com.evnovia.discount_business.data.loans.GuaranteesInfoData;
import com.evnovia.discount_business.data.loans.LoanChecksData;
import com.evnovia.discount_business.data.loans.LoanDetailsData;
import com.evnovia.discount_business.data.loans.LoansAmortizationScheduleData;
import com.evnovia.discount_business.data.loans.LoansData;
import com.evnovia.discount_business.data.loans.LoansListData;
import com.evnovia.discount_business.data.loans.EndedLoansResponse;
import com.evnovia.discount_business.data.loans.LoansResponse;
import com.evnovia.discount_business.data.loans.PostponedChecksData;
import com.evnovia.discount_business.data.dashboard.LoansBalanceResponse;
import com.evnovia.discount_business.data.depsoits.DepositLimitsResponse;
import com.evnovia.discount_business.data.depsoits.WithdrawalDetailsResponse;
import com.evnovia.discount_business.data.session.UserPilotInfoResponse;
import com.evnovia.discount_business.data.locate_branches.BranchLocationsData;
import com.evnovia.discount_business.data.session.LoginRequestBody;
import com.evnovia.discount_business.data.session.SessionAccountData;
import com.evnovia.discount_business.data.session.SessionInfoData;
import com.evnovia.discount_business.data.session.SessionSettingsData;
import com.evnovia.discount_business.data.session.SessionUserData;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.data.transfers.BeneficiaryListQueryData;
import com.evnovia.discount_business.data.transfers.TransferDetailsData;
import com.evnovia.discount_business.data.transfers.TransferPurposesResponse;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.network.requests.deposits.DepositsDetailsRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.account_change.Company;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusViewModel;
import com.evnovia.discount_business.ui.dashboard.NewMessageNotifier;
import com.evnovia.discount_business.data.dashboard.DashboardStatusData;
import com.evnovia.discount_business.ui.itemExpand.checksDataInterface;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import app.format.FormatUtils;
import cashflow.CashFlowResponse;
import app.renewal.RenewalResponse;
import app.content.DropalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import fenvotor.control.cheque.SNChequeFrontScanResult;

/**
 * Holds cached data for the current user session.
 */
public class AppSessionState {
    /**
     * The id that keys the current-account entries of accountDataMap and authorizations.
     * setCurrentAccountId writes it, and clearAccountData (and so clearSession) sets it back to
     * null. isLoggedIn can return true only while it is non-null.
     */
    private String currentAccountId;
    private String userName;
    private ForeignCurrencyData foreignCurrency;
    private String bankNumber;
    private String accountType;
    /**
     * Public, so screens may read or assign it directly. This class itself only nulls it in
     * clearCachedData and clearAccountData and offers no accessor for it.
     */
    public StandingOrdersData standingOrders;
    private String userId;
    private String accountName;
    private UserAccountData userAccountData;
    /**
     * Handled like standingOrders: public, nulled by both account-level clears, and without an
     * accessor here.
     */
    public StandingOrdersCommentsData standingOrdersComments;
    /**
     * Overwritten with the account id on every setCurrentAccountId call, so a value given to
     * setCustomerId lasts only until the next account switch. None of the three clear methods
     * resets it.
     */
    private String customerId;
    private ArrayList<CheckCancellationWizardActivity.CheckEntry> checkEntries;
    private ArrayList<Company> companies;
    private TransferPurposesResponse transferPurposes;
    /**
     * Changed only through setAccountsLoaded. None of the clear methods touches it, so it keeps
     * its value across a clearSession.
     */
    private boolean accountsLoaded;
    private String selectedAccountId;
    private DropalData accountStatus;
    /**
     * Written together with selectedAccountId by setSelectedAccount. It is kept apart from
     * currentAccount, which only setCurrentAccount changes; clearSession nulls both.
     */
    private Account selectedAccount;
    private DropalData secondaryAccountStatus;
    private boolean checksLoaded;
    private Company selectedCompany;
    private Company pendingCompany;
    private UserCsrResponse chatData;
    private Account currentAccount;
    private BankListData banks;
    /**
     * The fallback that findCompanyByAccountNumber and findCompanyByAccountId return when no
     * company lists the account. It is null until setDefaultCompany runs and again after
     * clearSession, so in those states both lookups can return null.
     */
    private Company defaultCompany;
    private Account defaultAccount;
    private BankListData transferBanks;
    private Company currentCompany;
    private checksDataInterface checksData;
    private ArrayList<CheckCancellationWizardActivity.CheckEntry> selectedCheckEntries;
    private boolean companiesLoaded;
    private boolean multipleCompanies;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> depositEntries;
    private SessionInfoData sessionInfo;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> openDeposits;
    private String[] cachedValues;
    private DraftChecksTotalsResponse draftChecksTotals;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> closedDeposits;
    private CheckBookOrderInitializeResponse checkBookOrderInit;
    private CheckBookOrderCommissionData checkbookCommission;
    private boolean depositPending;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> savingsDeposits;
    private CheckBookOrderData checkBookOrder;
    private DeclarantsResponse declarants;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> pendingDeposits;
    private DashboardSummaryData dashboardSummary;
    private BusinessCaseViewDepositStatmentData quadeDex;
    private List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers;
    private TransferDetailsData transferDetails;
    private RenewalResponse renewal;
    private ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> draftAccounts;
    private TransferDetailsData transferSummary;
    private DepositsValidationData depositsValidation;
    /**
     * Both account-level clears store FAIL here rather than null. So getDepositsStatus returns
     * null only before the first setDepositsStatus call or clear.
     */
    private DepositsDetailsRequest.Status depositsStatus;
    private TransferDetailsData transferConfirmation;
    private GetAllSignersData signers;
    /**
     * Of the three deposit image arrays, only this one is nulled by clearCachedData and
     * clearAccountData. depositBackImage and depositCheckImage keep their bytes until their own
     * setters replace them.
     */
    private byte[] depositFrontImage;
    private TransferDetailsData transferResult;
    private BranchLocationsData branchLocations;
    private byte[] depositBackImage;
    private BranchLocationsData nearbyBranchLocations;
    private byte[] depositCheckImage;
    private ArrayList<BranchLocationsData.BranchEntry> branchEntries;
    private GetMyWaitingTransData waitingTransactions;
    private ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> creditDraftAccounts;
    private BranchLocationsData.BranchEntry selectedBranch;
    private ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> debitDraftAccounts;
    private String wizardToken;
    private SNChequeFrontScanResult chequeScanResult;
    private DashboardStatusData dashboardState;
    private ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> foreignDraftAccounts;
    private ArrayList<ArrayList<WizardSimulation>> wizardSimulations;
    private CheckDepositsTermsManageData checkDepositTerms;
    private CurrentAccountLastTransactionsResponse lastTransactions;
    private boolean businessUser;
    private GetCompanyTransDataWF companyTransactions;
    private TransactionCategoriesResponse transactionCategories;
    private DashboardInfoData dashboardInfo;
    private ArrayList<Account> accounts;
    private GetCompanyTransDataWF pendingCompanyTransactions;
    private DashboardData dashboardData;
    private boolean foreignEnabled;
    private GetCompanyTransDataWF rejectedCompanyTransactions;
    private TransferListQueryData transferList;
    private CreditCardsListData creditCardsList;
    /**
     * No clear method touches either cheque image array. The bytes of a scan stay referenced until
     * setChequeFrontImage or setChequeBackImage is called again.
     */
    private byte[] chequeFrontImage;
    private GetCompanyTransDataWF approvedCompanyTransactions;
    private String loanChecksAccount;
    private SessionSettingsData sessionSettings;
    private byte[] chequeBackImage;
    private String termsText;
    private GetCompanyTransDataWF expiredCompanyTransactions;
    private SalariesEventsQueryData salariesEvents;
    private ForeignAccountsData foreignAccounts;
    private boolean chequeScanned;
    private GetCompanyTransDataWF signedCompanyTransactions;
    private DepositsDetailsData depositsDetails;
    private CheckListData checkList;
    private ForeignAccountRestrictionResponse foreignAccountRestriction;
    private ActivitiesData activitiesData;
    private GetCompanyTransDataWF canceledCompanyTransactions;
    private GuaranteesDetailsData guaranteesDetails;
    private DashboardStatusData dashboardStatus;
    private ForeignTransfersData foreignTransfers;
    private boolean transferPending;
    private GuaranteesInfoData guaranteesInfo;
    private CreditCardAccountsData creditCardAccounts;
    private ForeignBeneficiariesData foreignBeneficiaries;
    private SalariesEventsQueryData salariesEventsHistory;
    private CardListForActivationData cardsForActivation;
    private TransferPurposesResponse foreignTransferPurposes;
    private AuthorizationsSummaryData authorizationsSummary;
    private TransfersDataInterface transfersData;
    private CreditCardPastOrFutureDebitTotalData futureDebitTotal;
    /**
     * The account's next-debit totals of all cards, shown in the credit cards lobbies' header.
     */
    private FutureDebitsTotalData accountFutureDebitsTotal;
    private CashFlowResponse cashFlow;
    private TransferPurposesResponse signingTransferPurposes;
    private GovernmentPaymentsQueryData governmentPayments;
    /**
     * Together with pastDebits, a null here is what isDebitsLoading reads as a debit request still
     * outstanding. Both account-level clears set it back to null.
     */
    private ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> futureDebits;
    private CALinkedAccountsDetailsData linkedAccounts;
    private ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> pastDebits;
    private CALinkedAccountsDetailsData foreignLinkedAccounts;
    private CreditCardsData creditCards;
    private ParametersData parameters;
    private LoansData loans;
    private CreditCardPastOrFutureDebitTotalData pastDebitTotal;
    private DepositsData deposits;
    private LoansResponse loansDetails;
    private BannersData banners;
    private CheckDetailsData checkDetails;
    private ArrayList<BannersData.BannerEntity> bannerEntities;
    private CheckDetailsData returnedCheckDetails;
    private CreditCardDetailsData creditCardDetails;
    private CheckDetailsData depositedCheckDetails;
    private LoansListData loansList;
    private CardFutureCreditsData cardFutureCredits;
    private ExternalCreditCardProvidersResponse externalCardProviders;
    private LoanChecksData loanChecks;
    private SessionUserData sessionUser;
    private List<CurrencyRatesData.CurrencyEntryClass> currencyRates;
    private String userToken;
    private List<CurrencyListResponse.CurrencyList.LanguageCurrencies.CurrencyDetails> currencies;
    private String accountCurrency;
    private String transferId;
    /**
     * Only setDashboardLoaded changes it. None of the clear methods resets it to false.
     */
    private boolean dashboardLoaded = false;
    /**
     * The login starts at the DataEntry step. setLoginStep moves it, and no clear method puts it
     * back.
     */
    private LoginRequestBody.LoginType loginStep = LoginRequestBody.LoginType.DataEntry;
    /**
     * Every access goes through the normalized account id: putAccountData, putCurrentAccountData,
     * getAccountData and getCurrentAccountData all call trimLeadingZerosAndSpaces. So two ids that
     * normalize to the same string share one entry.
     */
    private HashMap<String, SessionAccountData> accountDataMap = new HashMap<>();
    /**
     * Uses the same normalized keys as accountDataMap. clearAccountData swaps in a fresh map,
     * which drops the authorizations of every account at once, not only the current one.
     */
    private HashMap<String, AuthorizationData> authorizations = new HashMap<>();
    private HashMap<String, StandingOrderDetailsData> standingOrderDetails = new HashMap<>();
    /**
     * Starts at -1 and changes only through setSelectedIndex. No clear method restores the
     * starting value.
     */
    private int selectedIndex = -1;
    /**
     * True until setFirstLaunch(false) runs. clearSession sets it back to true, so the next login
     * on the same object starts as a first launch again.
     */
    private boolean firstLaunch = true;
    private ArrayList<ActionsStatusViewModel.SelectedCompanyItem> selectedCompanyItems = new ArrayList<>();
    private ArrayList<String> pendingIds = null;
    private HashMap<Integer, Bitmap> bitmaps = new HashMap<>();
    private HashMap<String, DepositListData> depositInfoMap = new HashMap<>();
    /**
     * getFutureDebitsByCard hands out this live map, so callers can change it. The clears assign a
     * new map instead of emptying this one, so a map a caller kept from before a clear still holds
     * the old entries. pastDebitsByCard follows the same pattern.
     */
    private HashMap<String, ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity>> futureDebitsByCard = new HashMap<>();
    private HashMap<String, ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity>> pastDebitsByCard = new HashMap<>();
    /**
     * Filled by setBanks, one put per listed bank, keyed by the normalized bank id. A later
     * setBanks adds or overwrites entries without removing others; only clearSession starts a new
     * map.
     */
    private HashMap<String, String> bankNames = new HashMap<>();
    private HashMap<String, String> transferBankNames = new HashMap<>();
    private HashMap<String, LoansAmortizationScheduleData> amortizationSchedules = new HashMap<>();
    private HashMap<String, LoanDetailsData> loanDetails = new HashMap<>();
    /**
     * Keyed by the string exactly as passed to putCheckBookBranches. Only clearSession replaces
     * it, so branch lists survive clearCachedData and clearAccountData.
     */
    private HashMap<String, BankBranchesData> checkBookBranches = new HashMap<>();
    /** Check images by their picture key, so a check opened again is not fetched twice. */
    private HashMap<String, CheckImageData> checkImages = new HashMap<>();
    /**
     * putBranches stores under the bank id as given, while getBranchName looks up the normalized
     * id. So getBranchName finds a list only when the caller stored it under that normalized form;
     * getBranches does no normalizing of its own.
     */
    private HashMap<String, List<BranchesData.BankBranchesListBean.BranchInfoEntryBean>> branchesByBank = new HashMap<>();
    private boolean guaranteesLoaded = false;
    private boolean loansLoaded = false;
    private boolean depositsLoaded = false;
    /**
     * clearCachedData and clearAccountData each replace it with a new map. putAccountLabel keeps
     * null and empty keys out of it.
     */
    private HashMap<String, String> accountLabels = new HashMap<>();
    private HashMap<String, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> salaryPayments = new HashMap<>();
    private HashMap<String, CashFlowResponse> cashFlowByAccount = new HashMap<>();
    private boolean cashFlowLoaded = false;
    private HashMap<String, CreditCardPastDebitData> pastDebitByCard = new HashMap<>();
    private HashMap<String, CreditCardDetailsData> creditCardDetailsMap = new HashMap<>();
    private HashMap<String, HistoricalDebitsData> historicalDebits = new HashMap<>();
    /**
     * A card's extended info (balances, interests, benefits), by card number.
     */
    private HashMap<String, CardExtendData> cardExtends = new HashMap<>();
    private CalKeysEncryptionResponse cachedLinkToCal;
    private CardMonthlyBillData cachedMonthlyBill;
    private HashMap<String, CreditCardCurrentDebitData> currentDebits = new HashMap<>();
    private boolean authorizationsLoaded = false;

    public TransferDetailsData getTransferConfirmation() {
        return transferConfirmation;
    }

    public Account getSelectedAccount() {
        return selectedAccount;
    }

    public ForeignAccountRestrictionResponse getForeignAccountRestriction() {
        return foreignAccountRestriction;
    }

    public void setTransferResult(TransferDetailsData data) {
        transferResult = data;
    }

    public void setDebitDraftAccounts(ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> debitDraftAccounts) {
        this.debitDraftAccounts = debitDraftAccounts;
    }

    public void setSelectedBranch(BranchLocationsData.BranchEntry selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    public boolean isTransferPending() {
        return transferPending;
    }

    public String getSelectedAccountId() {
        return selectedAccountId;
    }

    public HashMap<String, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> getSalaryPayments() {
        return salaryPayments;
    }

    public void setTransferSummary(TransferDetailsData data) {
        transferSummary = data;
    }

    public void setDraftChecksTotals(DraftChecksTotalsResponse totals) {
        draftChecksTotals = totals;
    }

    public void setWizardToken(String wizardToken) {
        this.wizardToken = wizardToken;
    }

    /**
     * Looks up the cached branch name of a bank; returns an empty string when not found.
     */
    public String getBranchName(String bankId, String branchId) {
        // The bank id is normalized before the map lookup. Each stored branch id and the requested
        // one go through the same helper before equals, so both sides are compared in one form.
        // The first matching branch wins. With no list for the bank, or no match, the loop ends
        // and the empty string is returned rather than null.
        List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> list = getBranches(FormatUtils.trimLeadingZerosAndSpaces(bankId));
        if (list != null) {
            for (BranchesData.BankBranchesListBean.BranchInfoEntryBean bean : list) {
                if (FormatUtils.trimLeadingZerosAndSpaces(bean.getBranchIDResponse()).equals(FormatUtils.trimLeadingZerosAndSpaces(branchId))) {
                    return bean.getBranchName();
                }
            }
        }
        return "";
    }

    public Company getSelectedCompany() {
        return selectedCompany;
    }

    /**
     * A company to use once, in place of the selected one, for the next signers lookup.
     */
    public Company getPendingCompany() {
        return pendingCompany;
    }

    public void setPendingCompany(Company pendingCompany) {
        this.pendingCompany = pendingCompany;
    }

    public ArrayList<Account> getAccounts() {
        return accounts;
    }

    public void setTransferConfirmation(TransferDetailsData data) {
        transferConfirmation = data;
    }

    public void setForeignDraftAccounts(ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> foreignDraftAccounts) {
        this.foreignDraftAccounts = foreignDraftAccounts;
    }

    public void setWizardSimulations(ArrayList<ArrayList<WizardSimulation>> wizardSimulations) {
        this.wizardSimulations = wizardSimulations;
    }

    /**
     * Looks the key up unchanged, with no normalizing, so the caller must pass the same string it
     * gave putCheckBookBranches.
     */
    public BankBranchesData getCheckBookBranches(String key) {
        return checkBookBranches.get(key);
    }

    public RenewalResponse getRenewal() {
        return renewal;
    }

    public ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> getOpenDeposits() {
        return openDeposits;
    }

    public void setTransferPending(boolean transferPending) {
        this.transferPending = transferPending;
    }

    public void setCreditDraftAccounts(ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> creditDraftAccounts) {
        this.creditDraftAccounts = creditDraftAccounts;
    }

    public void putStandingOrderDetails(String key, StandingOrderDetailsData data) {
        standingOrderDetails.put(key, data);
    }

    public BranchLocationsData getBranchLocations() {
        return branchLocations;
    }

    public DepositsDetailsRequest.Status getDepositsStatus() {
        return depositsStatus;
    }

    public ArrayList<BranchLocationsData.BranchEntry> getBranchEntries() {
        return branchEntries;
    }

    public void putCheckBookBranches(String key, BankBranchesData data) {
        checkBookBranches.put(key, data);
    }

    public CheckImageData getCheckImage(String key) {
        return checkImages.get(key);
    }

    /**
     * Takes the data before the key, the reverse of most put methods here. A second call with the
     * same key replaces the earlier image. The map is emptied only by clearSession.
     */
    public void cacheCheckImage(CheckImageData data, String key) {
        checkImages.put(key, data);
    }

    public void setSecondaryAccountStatus(DropalData status) {
        secondaryAccountStatus = status;
    }

    public void setSavingsDeposits(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
        savingsDeposits = list;
    }

    public BranchLocationsData getNearbyBranchLocations() {
        return nearbyBranchLocations;
    }

    public DepositsDetailsData getDepositsDetails() {
        return depositsDetails;
    }

    public ArrayList<ActionsStatusViewModel.SelectedCompanyItem> getSelectedCompanyItems() {
        return selectedCompanyItems;
    }

    public void setBranchLocations(BranchLocationsData data) {
        branchLocations = data;
    }

    public void setAccountStatus(DropalData status) {
        accountStatus = status;
    }

    public void setCheckDepositTerms(CheckDepositsTermsManageData checkDepositTerms) {
        this.checkDepositTerms = checkDepositTerms;
    }

    /**
     * Returns null when putBranches never stored a list under exactly this string.
     */
    public List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> getBranches(String bankId) {
        return branchesByBank.get(bankId);
    }

    public String getCustomerId() {
        return customerId;
    }

    public BranchLocationsData.BranchEntry getSelectedBranch() {
        return selectedBranch;
    }

    public void setNearbyBranchLocations(BranchLocationsData data) {
        nearbyBranchLocations = data;
    }

    public void setForeignLinkedAccounts(CALinkedAccountsDetailsData data) {
        foreignLinkedAccounts = data;
    }

    public void setTransactionCategories(TransactionCategoriesResponse categories) {
        transactionCategories = categories;
    }

    public DeclarantsResponse getDeclarants() {
        return declarants;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getWizardToken() {
        return wizardToken;
    }

    public void putBranches(String bankId, List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> list) {
        branchesByBank.put(bankId, list);
    }

    public void setForeignTransfers(ForeignTransfersData data) {
        foreignTransfers = data;
    }

    public void setTransferList(TransferListQueryData data) {
        transferList = data;
    }

    public BusinessCaseViewDepositStatmentData getQuadeDex() {
        return quadeDex;
    }

    public ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> getDebitDraftAccounts() {
        return debitDraftAccounts;
    }

    public ArrayList<ArrayList<WizardSimulation>> getWizardSimulations() {
        return wizardSimulations;
    }

    public void setDeclarants(DeclarantsResponse data) {
        declarants = data;
    }

    public void setForeignCurrency(ForeignCurrencyData data) {
        foreignCurrency = data;
    }

    public void setSalariesEvents(SalariesEventsQueryData data) {
        salariesEvents = data;
    }

    public CreditCardsData.CardList.CardBlock.CardEntry findCreditCard(String cardNumber) {
        // Reads the cached CreditCardsData once and, when present, walks its whole card list
        // comparing normalized card numbers. It returns the first entry whose number matches. With
        // no cards cached it returns null at once, and it also returns null when no number
        // matches.
        CreditCardsData cards = getCreditCards();
        creditCards = cards;
        if (cards != null) {
            for (CreditCardsData.CardList.CardBlock.CardEntry card : cards.getCardList()) {
                if (FormatUtils.trimLeadingZerosAndSpaces(card.getCardNumber()).equals(FormatUtils.trimLeadingZerosAndSpaces(cardNumber))) {
                    return card;
                }
            }
        }
        return null;
    }

    public ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> getForeignDraftAccounts() {
        return foreignDraftAccounts;
    }

    public StandingOrderDetailsData getStandingOrderDetails(String key) {
        return standingOrderDetails.get(key);
    }

    public void setQuadeDex(BusinessCaseViewDepositStatmentData data) {
        quadeDex = data;
    }

    public void setClosedDeposits(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
        closedDeposits = list;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public CardFutureCreditsData getCardFutureCredits() {
        return cardFutureCredits;
    }

    public ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> getCreditDraftAccounts() {
        return creditDraftAccounts;
    }

    public ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> getSavingsDeposits() {
        return savingsDeposits;
    }

    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> ilsDeposits;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> foreignDeposits;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> keyDeposits;
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> structuredDeposits;

    public void setIlsDeposits(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
        ilsDeposits = list;
    }

    public ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> getIlsDeposits() {
        return ilsDeposits;
    }

    public void setForeignDeposits(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
        foreignDeposits = list;
    }

    public ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> getForeignDeposits() {
        return foreignDeposits;
    }

    public void setKeyDeposits(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
        keyDeposits = list;
    }

    public ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> getKeyDeposits() {
        return keyDeposits;
    }

    public void setStructuredDeposits(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
        structuredDeposits = list;
    }

    public ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> getStructuredDeposits() {
        return structuredDeposits;
    }

    public void setCardFutureCredits(CardFutureCreditsData cardFutureCredits) {
        this.cardFutureCredits = cardFutureCredits;
    }

    public void setForeignTransferPurposes(TransferPurposesResponse foreignTransferPurposes) {
        this.foreignTransferPurposes = foreignTransferPurposes;
    }

    public void setPendingIds(ArrayList<String> list) {
        pendingIds = list;
    }

    /**
     * Null until setCreditCards runs, and again after either account-level clear.
     */
    public CreditCardsData getCreditCards() {
        return creditCards;
    }

    public DropalData getSecondaryAccountStatus() {
        return secondaryAccountStatus;
    }

    public TransactionCategoriesResponse getTransactionCategories() {
        return transactionCategories;
    }

    /**
     * Stores a label for the account; empty keys are ignored.
     */
    public void putAccountLabel(String key, String label) {
        // For a valid key a null label is still stored, which makes getAccountLabel return null
        // for it, just as for an absent key.
        if (!FormatUtils.isNullOrEmpty(key)) {
            accountLabels.put(key, label);
        }
    }

    public void setChequeScanResult(SNChequeFrontScanResult chequeScanResult) {
        this.chequeScanResult = chequeScanResult;
    }

    public void setCheckEntries(ArrayList<CheckCancellationWizardActivity.CheckEntry> list) {
        checkEntries = list;
    }

    public CardListForActivationData getCardsForActivation() {
        return cardsForActivation;
    }

    public DropalData getAccountStatus() {
        return accountStatus;
    }

    /**
     * Only the outer response is checked for null. When nothing is cached the caller gets null;
     * otherwise it gets the list reached through the response's query and block objects.
     */
    public ArrayList<TransferListQueryData.TransferEntryClass> getTransferEntries() {
        TransferListQueryData data = transferList;
        if (data == null) {
            return null;
        }
        return data.getTransfersListQuery().getTransferBlock().getTransferEntry();
    }

    public void setCreditCards(CreditCardsData creditCards) {
        this.creditCards = creditCards;
    }

    public void setCompanyTransactions(GetCompanyTransDataWF companyTransactions) {
        this.companyTransactions = companyTransactions;
    }

    public void setSelectedCheckEntries(ArrayList<CheckCancellationWizardActivity.CheckEntry> list) {
        selectedCheckEntries = list;
    }

    /**
     * The key is not checked here. A null or empty key simply misses, because putAccountLabel
     * never stores one.
     */
    public String getAccountLabel(String key) {
        return accountLabels.get(key);
    }

    public CALinkedAccountsDetailsData getForeignLinkedAccounts() {
        return foreignLinkedAccounts;
    }

    public ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> getSalariesEventEntries() {
        // Returns null when no salary events are cached. Otherwise it returns the entry list
        // nested inside the cached response. Both account-level clears null the response.
        SalariesEventsQueryData data = salariesEvents;
        if (data == null) {
            return null;
        }
        return data.getSalariesEvents().getSalariesEventsBlock().getSalariesEventEntry();
    }

    public void setCardsForActivation(CardListForActivationData cardsForActivation) {
        this.cardsForActivation = cardsForActivation;
    }

    public void setSignedCompanyTransactions(GetCompanyTransDataWF signedCompanyTransactions) {
        this.signedCompanyTransactions = signedCompanyTransactions;
    }

    public void setUserAccountData(UserAccountData data) {
        userAccountData = data;
    }

    public CheckBookOrderInitializeResponse getCheckBookOrderInit() {
        return checkBookOrderInit;
    }

    public ForeignBeneficiariesData getForeignBeneficiaries() {
        return foreignBeneficiaries;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setCheckBookOrderInit(CheckBookOrderInitializeResponse data) {
        checkBookOrderInit = data;
    }

    /** The checkbook order commission, kept for the summary step that the wizard builds again. */
    public CheckBookOrderCommissionData getCommissionData() {
        return checkbookCommission;
    }

    /**
     * Overwrites any earlier commission. Both account-level clears null it, so a commission never
     * carries over to another account.
     */
    public void saveCommissionData(CheckBookOrderCommissionData data) {
        checkbookCommission = data;
    }

    public void setPendingCompanyTransactions(GetCompanyTransDataWF pendingCompanyTransactions) {
        this.pendingCompanyTransactions = pendingCompanyTransactions;
    }

    public void setChatData(UserCsrResponse data) {
        chatData = data;
    }

    public CheckDetailsData getCheckDetails() {
        return checkDetails;
    }

    public ForeignTransfersData getForeignTransfers() {
        return foreignTransfers;
    }

    /**
     * Null at start and after every clear method. setPendingIds stores the list reference as
     * given.
     */
    public ArrayList<String> getPendingIds() {
        return pendingIds;
    }

    public void setCheckDetails(CheckDetailsData checkDetails) {
        this.checkDetails = checkDetails;
    }

    public void setExternalCardProviders(ExternalCreditCardProvidersResponse externalCardProviders) {
        this.externalCardProviders = externalCardProviders;
    }

    public void setCompanies(ArrayList<Company> list) {
        companies = list;
    }

    public byte[] getDepositCheckImage() {
        return depositCheckImage;
    }

    public CashFlowResponse getCashFlowForAccount(String key) {
        return cashFlowByAccount.get(key);
    }

    public ArrayList<CheckCancellationWizardActivity.CheckEntry> getCheckEntries() {
        return checkEntries;
    }

    public void setDepositCheckImage(byte[] bytes) {
        depositCheckImage = bytes;
    }

    public void setWaitingTransactions(GetMyWaitingTransData data) {
        waitingTransactions = data;
    }

    public void setChequeScanned(boolean chequeScanned) {
        this.chequeScanned = chequeScanned;
    }

    public CheckDepositsTermsManageData getCheckDepositTerms() {
        return checkDepositTerms;
    }

    public ForeignCurrencyData getForeignCurrency() {
        return foreignCurrency;
    }

    public ArrayList<CheckCancellationWizardActivity.CheckEntry> getSelectedCheckEntries() {
        return selectedCheckEntries;
    }

    /**
     * Like cacheCheckImage, the data comes first and the key second. getLoanDetails reads with the
     * same key, and both account-level clears start a new map.
     */
    public void putLoanDetails(LoanDetailsData data, String key) {
        loanDetails.put(key, data);
    }

    public void setGovernmentPayments(GovernmentPaymentsQueryData data) {
        governmentPayments = data;
    }

    public void setUserId(String value) {
        userId = value;
    }

    public DraftChecksTotalsResponse getDraftChecksTotals() {
        return draftChecksTotals;
    }

    public ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> getClosedDeposits() {
        return closedDeposits;
    }

    public UserAccountData getUserAccountData() {
        return userAccountData;
    }

    public void setDepositedCheckDetails(CheckDetailsData depositedCheckDetails) {
        this.depositedCheckDetails = depositedCheckDetails;
    }

    public void setGuaranteesInfo(GuaranteesInfoData data) {
        guaranteesInfo = data;
    }

    public void setSessionInfo(SessionInfoData data) {
        sessionInfo = data;
    }

    public SNChequeFrontScanResult getChequeScanResult() {
        return chequeScanResult;
    }

    public TransferPurposesResponse getForeignTransferPurposes() {
        return foreignTransferPurposes;
    }

    public ArrayList<Company> getCompanies() {
        return companies;
    }

    public void setReturnedCheckDetails(CheckDetailsData data) {
        returnedCheckDetails = data;
    }

    public void setCashFlowLoaded(boolean cashFlowLoaded) {
        this.cashFlowLoaded = cashFlowLoaded;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public LoanDetailsData getLoanDetails(String key) {
        return loanDetails.get(key);
    }

    public GetCompanyTransDataWF getCompanyTransactions() {
        return companyTransactions;
    }

    public String getUserId() {
        return userId;
    }

    public void setDepositBackImage(byte[] bytes) {
        depositBackImage = bytes;
    }

    public void setDepositEntries(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
        depositEntries = list;
    }

    public void setCurrentCompany(Company company) {
        currentCompany = company;
    }

    public CheckDetailsData getDepositedCheckDetails() {
        return depositedCheckDetails;
    }

    public GetCompanyTransDataWF getSignedCompanyTransactions() {
        return signedCompanyTransactions;
    }

    /** The company's completed transfer requests, as the transfer expand screens fetched them. */
    public void setCompletedTransRequests(GetCompanyTransDataWF data) {
        approvedCompanyTransactions = data;
    }

    public GetCompanyTransDataWF getCompletedTransRequests() {
        return approvedCompanyTransactions;
    }

    public void setRejectedTransRequests(GetCompanyTransDataWF data) {
        rejectedCompanyTransactions = data;
    }

    public GetCompanyTransDataWF getRejectedTransRequests() {
        return rejectedCompanyTransactions;
    }

    public SessionInfoData getSessionInfo() {
        return sessionInfo;
    }

    public void setDepositFrontImage(byte[] bytes) {
        depositFrontImage = bytes;
    }

    public void setSessionSettings(SessionSettingsData sessionSettings) {
        this.sessionSettings = sessionSettings;
    }

    public void setDepositsValidation(DepositsValidationData data) {
        depositsValidation = data;
    }

    public CheckDetailsData getReturnedCheckDetails() {
        return returnedCheckDetails;
    }

    public GetCompanyTransDataWF getPendingCompanyTransactions() {
        return pendingCompanyTransactions;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setCheckBookOrder(CheckBookOrderData data) {
        checkBookOrder = data;
    }

    public void setMultipleCompanies(boolean value) {
        multipleCompanies = value;
    }

    public void setLinkedAccounts(CALinkedAccountsDetailsData data) {
        linkedAccounts = data;
    }

    public byte[] getDepositBackImage() {
        return depositBackImage;
    }

    public ExternalCreditCardProvidersResponse getExternalCardProviders() {
        return externalCardProviders;
    }

    public Company getCurrentCompany() {
        return currentCompany;
    }

    public void setLoanChecksAccount(String value) {
        loanChecksAccount = value;
    }

    public void setBusinessUser(boolean businessUser) {
        this.businessUser = businessUser;
    }

    /**
     * Keyed by the string as given, without normalizing. A second put with the same key replaces
     * the earlier payment, and both account-level clears start a new map.
     */
    public void putSalaryPayment(String key,
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean bean) {
        salaryPayments.put(key, bean);
    }

    public byte[] getDepositFrontImage() {
        return depositFrontImage;
    }

    public GetMyWaitingTransData getWaitingTransactions() {
        return waitingTransactions;
    }

    public CALinkedAccountsDetailsData getLinkedAccounts() {
        return linkedAccounts;
    }

    public void setFutureDebitTotal(CreditCardPastOrFutureDebitTotalData futureDebitTotal) {
        this.futureDebitTotal = futureDebitTotal;
    }

    public FutureDebitsTotalData getAccountFutureDebitsTotal() {
        return accountFutureDebitsTotal;
    }

    public void setAccountFutureDebitsTotal(FutureDebitsTotalData accountFutureDebitsTotal) {
        this.accountFutureDebitsTotal = accountFutureDebitsTotal;
    }

    public void setForeignEnabled(boolean foreignEnabled) {
        this.foreignEnabled = foreignEnabled;
    }

    public CheckBookOrderData getCheckBookOrder() {
        return checkBookOrder;
    }

    /**
     * Normalizes the id as putAccountData did, so any id that normalizes to the stored key finds
     * the entry. Returns null when none is stored.
     */
    public SessionAccountData getAccountData(String accountId) {
        return accountDataMap.get(FormatUtils.trimLeadingZerosAndSpaces(accountId));
    }

    /**
     * clearSession sets it back to false; the other clears leave it.
     */
    public boolean isMultipleCompanies() {
        return multipleCompanies;
    }

    private boolean multipleAccountsSelected;

    /** Whether the user picked several accounts at once in the account switcher. */
    public void setMultipleAccountsSelected(boolean value) {
        multipleAccountsSelected = value;
    }

    /**
     * Changed only by setMultipleAccountsSelected. No clear method resets it.
     */
    public boolean isMultipleAccountsSelected() {
        return multipleAccountsSelected;
    }

    public void setPastDebitTotal(CreditCardPastOrFutureDebitTotalData pastDebitTotal) {
        this.pastDebitTotal = pastDebitTotal;
    }

    public void setPendingDeposits(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
        pendingDeposits = list;
    }

    /**
     * Stores under the normalized account id. putCurrentAuthorization writes the same map under
     * the normalized current account id, so for the current account both methods reach one entry.
     */
    public void putAuthorization(String accountId, AuthorizationData data) {
        authorizations.put(FormatUtils.trimLeadingZerosAndSpaces(accountId), data);
    }

    /**
     * Returns the company owning the account, or the default company when none matches.
     */
    public Company findCompanyByAccountNumber(String accountNumber) {
        // Requires setCompanies to have run, because a null companies list makes the for-each
        // throw a NullPointerException. Account ids are compared with Objects.equals exactly as
        // stored, so an id that differs only in what trimLeadingZerosAndSpaces removes does not
        // match here, unlike in findCompanyByAccountId. The first company listing the id is
        // returned.
        for (Company company : companies) {
            for (Account account : company.getAccounts()) {
                if (Objects.equals(account.getAccountID(), accountNumber)) {
                    return company;
                }
            }
        }
        return defaultCompany;
    }

    /**
     * Reads the entry keyed by the normalized currentAccountId. That is the same key
     * putCurrentAccountData writes, and the same one putAccountData writes for that id.
     */
    public SessionAccountData getCurrentAccountData() {
        return accountDataMap.get(FormatUtils.trimLeadingZerosAndSpaces(currentAccountId));
    }

    public boolean isAccountsLoaded() {
        return accountsLoaded;
    }

    public void setFutureDebits(ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> futureDebits) {
        this.futureDebits = futureDebits;
    }

    /**
     * Keyed by the string as given. Both account-level clears start a new map, so entries last
     * only as long as the account's data.
     */
    public void putDepositInfo(String key, DepositListData data) {
        depositInfoMap.put(key, data);
    }

    /**
     * The key comes from currentAccountId at call time. A later account switch leaves this entry
     * under the old account's id, where getAuthorization with that id still finds it until
     * clearAccountData runs.
     */
    public void putCurrentAuthorization(AuthorizationData data) {
        authorizations.put(FormatUtils.trimLeadingZerosAndSpaces(currentAccountId), data);
    }

    /**
     * Returns the company owning the account id, or the default company when none matches.
     */
    public Company findCompanyByAccountId(String accountId) {
        // Both ids pass through trimLeadingZerosAndSpaces before Objects.equals, so differently
        // written forms of one id still match. The same non-null companies precondition as
        // findCompanyByAccountNumber applies, and the first matching company is returned.
        for (Company company : companies) {
            for (Account account : company.getAccounts()) {
                if (Objects.equals(FormatUtils.trimLeadingZerosAndSpaces(account.getAccountID()), FormatUtils.trimLeadingZerosAndSpaces(accountId))) {
                    return company;
                }
            }
        }
        return defaultCompany;
    }

    public ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> getGovernmentPaymentEntries() {
        // Returns null with nothing cached. Otherwise it returns the payments list of the cached
        // response; both account-level clears null that response.
        GovernmentPaymentsQueryData data = governmentPayments;
        if (data == null) {
            return null;
        }
        return data.getPaymentsList();
    }

    public boolean isDepositsLoaded() {
        return depositsLoaded;
    }

    /**
     * Replaces any list stored for the same card key. getFutureDebitsByCard exposes the whole map,
     * and the account-level clears swap in a new one.
     */
    public void putFutureDebits(String key,
            ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> list) {
        futureDebitsByCard.put(key, list);
    }

    public void setLastTransactions(CurrentAccountLastTransactionsResponse data) {
        lastTransactions = data;
    }

    private boolean aggregationMode;
    private boolean lobbyActive;
    private boolean transactionsLoading;

    /** On while the current-account fragment shows its transactions lobby. */
    public void setAggregationMode(boolean value) {
        aggregationMode = value;
    }

    /** On while the last-transactions lobby is shown. */
    public void setLobbyActive(boolean value) {
        lobbyActive = value;
    }

    /** On while a last-transactions request is on its way. */
    public void setTransactionsLoading(boolean value) {
        transactionsLoading = value;
    }

    /**
     * Normalizes the id before storing, matching getAccountData, so a later lookup with an
     * equivalently written id finds this entry.
     */
    public void putAccountData(String accountId, SessionAccountData data) {
        accountDataMap.put(FormatUtils.trimLeadingZerosAndSpaces(accountId), data);
    }

    public String getLoanChecksAccount() {
        // The stored account comes back only while loan checks are cached. For example, after
        // setLoanChecksAccount("x") with loanChecks still null, the method returns the empty
        // string until setLoanChecks stores a non-null value. Both account-level clears reset the
        // two fields together.
        if (loanChecks != null) {
            return loanChecksAccount;
        }
        return "";
    }

    public GuaranteesInfoData getGuaranteesInfo() {
        return guaranteesInfo;
    }

    /**
     * clearCachedData and clearSession set this back to false, but clearAccountData does not, even
     * though it empties cashFlowByAccount and nulls cashFlow.
     */
    public boolean isCashFlowLoaded() {
        return cashFlowLoaded;
    }

    public void setPastDebits(ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> pastDebits) {
        this.pastDebits = pastDebits;
    }

    public void setLoanChecks(LoanChecksData data) {
        loanChecks = data;
    }

    /**
     * The key is taken from currentAccountId at call time. Call it after setCurrentAccountId for
     * the account the data belongs to, or the data lands under another account's key.
     */
    public void putCurrentAccountData(SessionAccountData data) {
        accountDataMap.put(FormatUtils.trimLeadingZerosAndSpaces(currentAccountId), data);
    }

    public CreditCardPastOrFutureDebitTotalData getFutureDebitTotal() {
        return futureDebitTotal;
    }

    public ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> getDepositEntries() {
        return depositEntries;
    }

    public boolean isDepositPending() {
        return depositPending;
    }

    public void putPastDebits(String key,
            ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> list) {
        pastDebitsByCard.put(key, list);
    }

    public void setLoansList(LoansListData loansList) {
        this.loansList = loansList;
    }

    public void putAmortizationSchedule(String key, LoansAmortizationScheduleData data) {
        amortizationSchedules.put(key, data);
    }

    public CreditCardPastOrFutureDebitTotalData getPastDebitTotal() {
        return pastDebitTotal;
    }

    private boolean noCreditCards;
    private HashMap<String, String> cardFamilyCodes = new HashMap<>();

    /** Set when the credit-card totals came back without any card. */
    public void setNoCreditCards(boolean value) {
        noCreditCards = value;
    }

    /**
     * Returns true by default, since noCreditCards starts false. No clear method resets the flag,
     * so one account's "no cards" answer remains until setNoCreditCards(false) runs.
     */
    public boolean hasCreditCards() {
        return !noCreditCards;
    }

    /** The debit lists are loading while the account has cards and neither list has come back. */
    public boolean isDebitsLoading() {
        // Example: with cards (noCreditCards false) and neither list set, it returns true. Once
        // setFutureDebits or setPastDebits stores a non-null list it returns false, and after
        // setNoCreditCards(true) it is false whatever the lists hold. The account-level clears
        // null both lists, so it reads true again for an account with cards.
        return !noCreditCards && futureDebits == null && pastDebits == null;
    }

    /** The card family code of each card, by card number. */
    public void putCardFamilyCode(String cardNumber, String familyCode) {
        cardFamilyCodes.put(cardNumber, familyCode);
    }

    public SessionSettingsData getSessionSettings() {
        return sessionSettings;
    }

    public boolean isDashboardLoaded() {
        return dashboardLoaded;
    }

    public void setCheckList(CheckListData checkList) {
        this.checkList = checkList;
    }

    public void setLoansDetails(LoansResponse loansDetails) {
        this.loansDetails = loansDetails;
    }

    /**
     * Clears the cached account and company data.
     */
    public void clearCachedData() {
        // Unlike clearAccountData, this keeps currentAccountId, so isLoggedIn and the
        // current-account keys are unchanged. It also keeps the authorizations, session settings,
        // standing order details and foreign accounts, transfers and beneficiaries. It does null
        // some screen values clearAccountData leaves, such as the waiting transactions, branch
        // entries and locations, the transfer id and the cash flow loaded flag. Maps are replaced
        // with new HashMaps, so references taken earlier keep their old contents.
        standingOrders = null;
        standingOrdersComments = null;
        branchEntries = null;
        waitingTransactions = null;
        cachedValues = null;
        creditCards = null;
        transferDetails = null;
        transferSummary = null;
        transferConfirmation = null;
        transferResult = null;
        selectedBranch = null;
        accountLabels = new HashMap<>();
        cardFutureCredits = null;
        cardsForActivation = null;
        futureDebitTotal = null;
        pastDebitTotal = null;
        creditCardsList = null;
        checkBookOrder = null;
        branchesByBank = new HashMap<>();
        dashboardInfo = null;
        loanDetails = new HashMap<>();
        lastTransactions = null;
        transactionCategories = null;
        draftChecksTotals = null;
        checkBookOrderInit = null;
        checkbookCommission = null;
        dashboardStatus = null;
        futureDebits = null;
        pastDebits = null;
        futureDebitsByCard = new HashMap<>();
        pastDebitsByCard = new HashMap<>();
        creditCardDetails = null;
        transferList = null;
        salariesEvents = null;
        salariesEventsHistory = null;
        transfersData = null;
        linkedAccounts = null;
        foreignLinkedAccounts = null;
        loans = null;
        loansDetails = null;
        loansList = null;
        loanChecks = null;
        endedLoans = null;
        loansBalance = null;
        concessionsData = null;
        // Reset to the empty string rather than null, matching what getLoanChecksAccount returns
        // while no loan checks are cached.
        loanChecksAccount = "";
        currencyRates = null;
        currencies = null;
        governmentPayments = null;
        checkList = null;
        guaranteesDetails = null;
        guaranteesInfo = null;
        bitmaps = new HashMap<>();
        loansLoaded = false;
        guaranteesLoaded = false;
        depositsDetails = null;
        checkDetails = null;
        returnedCheckDetails = null;
        depositedCheckDetails = null;
        depositInfoMap = new HashMap<>();
        depositEntries = null;
        pendingDeposits = null;
        savingsDeposits = null;
        ilsDeposits = null;
        foreignDeposits = null;
        keyDeposits = null;
        structuredDeposits = null;
        openDeposits = null;
        closedDeposits = null;
        dashboardData = null;
        disclaimers = null;
        draftAccounts = null;
        depositsStatus = DepositsDetailsRequest.Status.FAIL;
        depositFrontImage = null;
        creditDraftAccounts = null;
        debitDraftAccounts = null;
        foreignDraftAccounts = null;
        amortizationSchedules = new HashMap<>();
        cachedValues = null;
        dashboardSummary = null;
        creditCardAccounts = null;
        salaryPayments = new HashMap<>();
        renewal = null;
        depositsValidation = null;
        cashFlowByAccount = new HashMap<>();
        cashFlow = null;
        cashFlowLoaded = false;
        creditCardDetailsMap = new HashMap<>();
        pastDebitByCard = new HashMap<>();
        historicalDebits = new HashMap<>();
        cardExtends = new HashMap<>();
        currentDebits = new HashMap<>();
        transferId = null;
        pendingIds = null;
        branchLocations = null;
        nearbyBranchLocations = null;
    }

    public HashMap<String, ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity>> getFutureDebitsByCard() {
        return futureDebitsByCard;
    }

    public boolean isForeignEnabled() {
        return foreignEnabled;
    }

    public boolean isBusinessUser() {
        return businessUser;
    }

    public void setCurrencyRates(List<CurrencyRatesData.CurrencyEntryClass> rates) {
        currencyRates = rates;
    }

    public void setDepositPending(boolean value) {
        depositPending = value;
    }

    /**
     * Clears the whole user session, including the account data.
     */
    public void clearSession() {
        // Runs clearAccountData partway through, so currentAccountId becomes null and isLoggedIn
        // turns false even while loggedOut is false. The stored password, the user token and the
        // user, company and account choices go. companiesLoaded and authorizationsLoaded read
        // false and firstLaunch true again. Fields it does not assign, directly or through
        // clearAccountData, keep their values into the next login on this object; these include
        // the service availability data, login id hash, verification key, loggedOut flag,
        // accountsLoaded and dashboardLoaded.
        dashboardState = null;
        companies = null;
        userName = null;
        userAccountData = null;
        userToken = null;
        storedPassword = null;
        selectedAccountId = null;
        selectedAccount = null;
        selectedCompany = null;
        currentAccount = null;
        defaultCompany = null;
        defaultAccount = null;
        currentCompany = null;
        businessUser = false;
        accounts = null;
        checkBookBranches = new HashMap<>();
        checkImages = new HashMap<>();
        userId = null;
        companiesLoaded = false;
        multipleCompanies = false;
        bankNames = new HashMap<>();
        transferBankNames = new HashMap<>();
        signingTransferPurposes = null;
        foreignTransferPurposes = null;
        canceledCompanyTransactions = null;
        approvedCompanyTransactions = null;
        signedCompanyTransactions = null;
        expiredCompanyTransactions = null;
        rejectedCompanyTransactions = null;
        waitingTransactions = null;
        draftChecksTotals = null;
        declarants = null;
        accountSession = null;
        // This call is what nulls currentAccountId, the authorizations and the other per-account
        // data on logout; clearSession itself does not name those fields.
        clearAccountData();
        cashFlowLoaded = false;
        authorizationsLoaded = false;
        firstLaunch = true;
        selectedCompanyItems = new ArrayList<>();
        pendingIds = null;
        branchLocations = null;
        nearbyBranchLocations = null;
    }

    public ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> getFutureDebits() {
        return futureDebits;
    }

    public ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> getPendingDeposits() {
        return pendingDeposits;
    }

    public boolean isAuthorizationsLoaded() {
        return authorizationsLoaded;
    }

    public void setCurrentAccount(Account account) {
        // The account must be non-null, since its id is read at once. Going through
        // setCurrentAccountId also overwrites customerId with that id.
        currentAccount = account;
        setCurrentAccountId(account.getAccountID());
    }

    public void setUserName(String value) {
        userName = value;
    }

    public CreditCardAccountsData getCreditCardAccounts() {
        return creditCardAccounts;
    }

    public HashMap<String, ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity>> getPastDebitsByCard() {
        return pastDebitsByCard;
    }

    public DepositListData getDepositInfo(String key) {
        return depositInfoMap.get(key);
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setCashFlow(CashFlowResponse cashFlow) {
        this.cashFlow = cashFlow;
    }

    public void setDashboardState(DashboardStatusData state) {
        dashboardState = state;
    }

    public boolean isCompaniesLoaded() {
        return companiesLoaded;
    }

    public ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> getPastDebits() {
        return pastDebits;
    }

    public CurrentAccountLastTransactionsResponse getLastTransactions() {
        return lastTransactions;
    }

    public boolean isChequeScanned() {
        return chequeScanned;
    }

    public void setCurrentAccountId(String accountId) {
        // A null id here, as clearAccountData also stores directly, makes isLoggedIn return false.
        currentAccountId = accountId;
        // The requests read the current account as the customer id (nothing else sets it).
        customerId = accountId;
    }

    public void setDashboardLoaded(boolean value) {
        dashboardLoaded = value;
    }

    public ForeignAccountsData getForeignAccounts() {
        return foreignAccounts;
    }

    public ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> getPastDebitsForCard(String key) {
        return pastDebitsByCard.get(key);
    }

    public AmortizationScheduleClass getAmortizationSchedule(String key) {
        // Unwraps the cached response. It returns null when nothing is stored under the key;
        // otherwise it returns whatever schedule that response holds. Both account-level clears
        // start a new map.
        LoansAmortizationScheduleData data = amortizationSchedules.get(key);
        if (data != null) {
            return data.getAmortizationSchedule();
        }
        return null;
    }

    /**
     * Keyed by the string as given. Both account-level clears start a new map and also null the
     * single cashFlow field.
     */
    public void putCashFlow(String key, CashFlowResponse data) {
        this.cashFlowByAccount.put(key, data);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setParameters(ParametersData parameters) {
        this.parameters = parameters;
    }

    public GetAllSignersData getSigners() {
        return signers;
    }

    public CheckListData getCheckList() {
        return checkList;
    }

    public ArrayList<LoanChecksData.ChecksDetails.ChecksDetailsBlock.LoanCheckEntry> getLoanCheckEntries() {
        // Null when no loan checks are cached. The nested entry list comes back through a raw
        // ArrayList cast, so its element type is not checked at compile time.
        LoanChecksData data = loanChecks;
        if (data != null) {
            return (ArrayList) data.getChecksDetails().getChecksDetailsBlock().getCheckEntry();
        }
        return null;
    }

    /**
     * Clears the data cached for the current account.
     */
    public void clearAccountData() {
        // Besides what clearCachedData clears, this forgets the current account id and every
        // cached authorization. It also drops the session info and settings, the standing order
        // details and the foreign accounts, currency, transfers, beneficiaries and restriction.
        // The chat and cheque scan data go too, and checksLoaded is reset. It leaves the waiting
        // transactions, branch entries and locations, the transfer id and cashFlowLoaded, which
        // clearCachedData or clearSession reset.
        authorizations = new HashMap<>();
        chequeScanResult = null;
        chatData = null;
        checkDepositTerms = null;
        cachedValues = null;
        chequeScanned = false;
        creditCards = null;
        transferDetails = null;
        transferSummary = null;
        transferConfirmation = null;
        transferResult = null;
        accountLabels = new HashMap<>();
        cardFutureCredits = null;
        sessionInfo = null;
        cardsForActivation = null;
        futureDebitTotal = null;
        pastDebitTotal = null;
        creditCardsList = null;
        checkBookOrder = null;
        branchesByBank = new HashMap<>();
        dashboardInfo = null;
        loanDetails = new HashMap<>();
        lastTransactions = null;
        transactionCategories = null;
        checkBookOrderInit = null;
        checkbookCommission = null;
        dashboardStatus = null;
        futureDebits = null;
        pastDebits = null;
        futureDebitsByCard = new HashMap<>();
        pastDebitsByCard = new HashMap<>();
        creditCardDetails = null;
        transferList = null;
        salariesEvents = null;
        salariesEventsHistory = null;
        transfersData = null;
        linkedAccounts = null;
        foreignLinkedAccounts = null;
        loans = null;
        loansDetails = null;
        draftChecksTotals = null;
        loansList = null;
        loanChecks = null;
        endedLoans = null;
        loansBalance = null;
        concessionsData = null;
        loanChecksAccount = "";
        currencyRates = null;
        currencies = null;
        governmentPayments = null;
        checkList = null;
        guaranteesDetails = null;
        guaranteesInfo = null;
        bitmaps = new HashMap<>();
        // Nulling the id here makes isLoggedIn return false. It also means putCurrentAccountData
        // and getCurrentAccountData no longer point at the old account.
        currentAccountId = null;
        loansLoaded = false;
        guaranteesLoaded = false;
        checksLoaded = false;
        depositsDetails = null;
        checkDetails = null;
        returnedCheckDetails = null;
        depositedCheckDetails = null;
        depositInfoMap = new HashMap<>();
        depositEntries = null;
        pendingDeposits = null;
        savingsDeposits = null;
        ilsDeposits = null;
        foreignDeposits = null;
        keyDeposits = null;
        structuredDeposits = null;
        openDeposits = null;
        closedDeposits = null;
        dashboardData = null;
        disclaimers = null;
        draftAccounts = null;
        depositsStatus = DepositsDetailsRequest.Status.FAIL;
        depositFrontImage = null;
        creditDraftAccounts = null;
        debitDraftAccounts = null;
        foreignDraftAccounts = null;
        amortizationSchedules = new HashMap<>();
        sessionSettings = null;
        foreignAccounts = null;
        transferPurposes = null;
        foreignCurrency = null;
        standingOrders = null;
        standingOrdersComments = null;
        standingOrderDetails = new HashMap<>();
        cachedValues = null;
        dashboardSummary = null;
        creditCardAccounts = null;
        salaryPayments = new HashMap<>();
        renewal = null;
        depositsValidation = null;
        foreignAccountRestriction = null;
        activitiesData = null;
        foreignTransfers = null;
        foreignBeneficiaries = null;
        cashFlowByAccount = new HashMap<>();
        cashFlow = null;
        creditCardDetailsMap = new HashMap<>();
        pastDebitByCard = new HashMap<>();
        historicalDebits = new HashMap<>();
        cardExtends = new HashMap<>();
        currentDebits = new HashMap<>();
        pendingIds = null;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void putHistoricalDebits(String key, HistoricalDebitsData data) {
        historicalDebits.put(key, data);
    }

    /**
     * Keyed by the string as given. Both account-level clears replace the map, so a card's
     * extended info is fetched again after an account switch.
     */
    public CardExtendData getCachedCardExtend(String key) {
        return cardExtends.get(key);
    }

    public void putCardExtend(String key, CardExtendData data) {
        cardExtends.put(key, data);
    }

    public void setCachedLinkToCal(CalKeysEncryptionResponse linkToCal) {
        cachedLinkToCal = linkToCal;
    }

    public void setCachedMonthlyBill(CardMonthlyBillData monthlyBill) {
        cachedMonthlyBill = monthlyBill;
    }

    public String getAccountType() {
        return accountType;
    }

    public UserCsrResponse getChatData() {
        return chatData;
    }

    public LoansListData getLoansList() {
        return loansList;
    }

    private EndedLoansResponse endedLoans;
    private LoansBalanceResponse loansBalance;
    private PostponedChecksData concessionsData;
    private String totalChecks;

    public void setEndedLoans(EndedLoansResponse data) {
        endedLoans = data;
    }

    public EndedLoansResponse getEndedLoans() {
        return endedLoans;
    }

    public void setLoansBalance(LoansBalanceResponse data) {
        loansBalance = data;
    }

    public LoansBalanceResponse getLoansBalance() {
        return loansBalance;
    }


    /** The postponed checks of the concessions lobby. */
    public void setConcessionsData(PostponedChecksData data) {
        concessionsData = data;
    }

    public ArrayList<PostponedChecksData.ChecksDetails.ChecksDetailsBlock.CheckEntry> getConcessionChecks() {
        PostponedChecksData data = concessionsData;
        // Null when no concessions are cached; the entry list is returned as an ArrayList through
        // an unchecked raw cast.
        if (data != null) {
            return (ArrayList) data.getChecksDetails().getChecksDetailsBlock().getCheckEntry();
        }
        return null;
    }

    public void setTotalChecks(String value) {
        totalChecks = value;
    }

    public String getTotalChecks() {
        return totalChecks;
    }

    public void setChequeBackImage(byte[] chequeBackImage) {
        this.chequeBackImage = chequeBackImage;
    }


    /** The touch ID terms the bank returned, shown in the registration dialog. */
    public void setTermsText(String termsText) {
        this.termsText = termsText;
    }

    public String getTermsText() {
        return termsText;
    }

    public void setChecksData(checksDataInterface data) {
        checksData = data;
    }

    public void putCreditCardDetails(String key, CreditCardDetailsData data) {
        creditCardDetailsMap.put(key, data);
    }

    public SessionUserData getSessionUser() {
        return sessionUser;
    }

    public List<CurrencyRatesData.CurrencyEntryClass> getCurrencyRates() {
        return currencyRates;
    }

    public LoansResponse getLoansDetails() {
        return loansDetails;
    }

    public void setChequeFrontImage(byte[] chequeFrontImage) {
        this.chequeFrontImage = chequeFrontImage;
    }

    public void setDefaultCompany(Company company) {
        defaultCompany = company;
    }

    public void saveDefaultAccount(Account account) {
        defaultAccount = account;
    }

    public Account getDefaultAccount() {
        return defaultAccount;
    }

    public void putPastDebit(String key, CreditCardPastDebitData data) {
        pastDebitByCard.put(key, data);
    }

    public AuthorizationData getAuthorization(String accountId) {
        return authorizations.get(FormatUtils.trimLeadingZerosAndSpaces(accountId));
    }

    public Account getCurrentAccount() {
        return currentAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreditCardAccounts(CreditCardAccountsData data) {
        creditCardAccounts = data;
    }

    public void setLoginStep(LoginRequestBody.LoginType step) {
        loginStep = step;
    }

    public void setDisclaimers(List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> list) {
        disclaimers = list;
    }

    public AuthorizationData getCurrentAuthorization() {
        return authorizations.get(FormatUtils.trimLeadingZerosAndSpaces(currentAccountId));
    }

    public CashFlowResponse getCashFlow() {
        return cashFlow;
    }

    public DashboardStatusData getDashboardState() {
        return dashboardState;
    }

    public void setCompaniesLoaded(boolean value) {
        companiesLoaded = value;
    }

    public void setBankNumber(String value) {
        bankNumber = value;
    }

    public void setSalariesEventsHistory(SalariesEventsQueryData salariesEventsHistory) {
        this.salariesEventsHistory = salariesEventsHistory;
    }

    public DashboardData getDashboardData() {
        return dashboardData;
    }

    public String getCurrentAccountId() {
        return currentAccountId;
    }

    public ParametersData getParameters() {
        return parameters;
    }

    public void setForeignAccounts(ForeignAccountsData foreignAccounts) {
        this.foreignAccounts = foreignAccounts;
    }

    public void setTransferPurposes(TransferPurposesResponse data) {
        transferPurposes = data;
    }

    public void setDeposits(DepositsData deposits) {
        this.deposits = deposits;
    }

    public BankListData.BankInfoList.BankInfo findTransferBank(String bankId) {
        // Needs setTransferBanks to have run, because transferBanks is dereferenced without a null
        // check. Bank ids are compared exactly with Objects.equals, not normalized as in
        // getTransferBankName. The first match is returned, or null when none matches.
        for (BankListData.BankInfoList.BankInfo bank : transferBanks.getBanksList()) {
            if (Objects.equals(bank.getBankID(), bankId)) {
                return bank;
            }
        }
        return null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public CreditCardCurrentDebitData getCurrentDebit(String key) {
        return currentDebits.get(key);
    }

    public void setSigners(GetAllSignersData data) {
        signers = data;
    }

    public void setDashboardInfo(DashboardInfoData dashboardInfo) {
        this.dashboardInfo = dashboardInfo;
    }

    public void setAuthorizationsSummary(AuthorizationsSummaryData authorizationsSummary) {
        this.authorizationsSummary = authorizationsSummary;
    }

    public String getBankName(String bankId) {
        // Normalizes the id the same way setBanks did when filling bankNames. Returns null when no
        // listed bank normalizes to it.
        return bankNames.get(FormatUtils.trimLeadingZerosAndSpaces(bankId));
    }

    /** The bank of the list passed to setBanks whose id is bankId, or null. */
    public BankListData.BankInfoList.BankInfo getBankInfo(String bankId) {
        // Unlike findTransferBank, this tolerates a missing list. Ids are compared exactly,
        // without normalizing, so it can miss a bank that getBankName finds by its normalized id.
        if (banks == null) {
            return null;
        }
        for (BankListData.BankInfoList.BankInfo bank : banks.getBanksList()) {
            if (Objects.equals(bank.getBankID(), bankId)) {
                return bank;
            }
        }
        return null;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public HistoricalDebitsData getHistoricalDebits(String key) {
        return historicalDebits.get(key);
    }

    public void setAccountsLoaded(boolean value) {
        accountsLoaded = value;
    }

    public void setDashboardSummary(DashboardSummaryData data) {
        dashboardSummary = data;
    }

    public void setSigningTransferPurposes(TransferPurposesResponse signingTransferPurposes) {
        this.signingTransferPurposes = signingTransferPurposes;
    }

    public String getTransferBankName(String bankId) {
        return transferBankNames.get(FormatUtils.trimLeadingZerosAndSpaces(bankId));
    }

    public checksDataInterface getChecksData() {
        return checksData;
    }

    public CreditCardPastDebitData getPastDebit(String key) {
        return pastDebitByCard.get(key);
    }

    public void setAccountType(String value) {
        accountType = value;
    }

    /**
     * The account must be non-null. This sets selectedAccountId but not currentAccountId or
     * customerId, so selecting an account does not change which account the session's requests
     * use.
     */
    public void setSelectedAccount(Account account) {
        selectedAccount = account;
        setSelectedAccountId(account.getAccountID());
    }

    public void setCurrencies(List<CurrencyListResponse.CurrencyList.LanguageCurrencies.CurrencyDetails> list) {
        currencies = list;
    }

    public BankListData getBanks() {
        return banks;
    }

    public Company getDefaultCompany() {
        return defaultCompany;
    }

    public CreditCardDetailsData getCreditCardDetails(String key) {
        return creditCardDetailsMap.get(key);
    }

    public void setSessionUser(SessionUserData sessionUser) {
        this.sessionUser = sessionUser;
    }

    /**
     * Called on its own, it can leave selectedAccountId naming a different account than
     * selectedAccount. setSelectedAccount keeps the two aligned.
     */
    public void setSelectedAccountId(String accountId) {
        selectedAccountId = accountId;
    }

    public void setAuthorizationsLoaded(boolean value) {
        authorizationsLoaded = value;
    }

    public BankListData getTransferBanks() {
        return transferBanks;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> getDisclaimers() {
        return disclaimers;
    }

    public void setDashboardData(DashboardData dashboardData) {
        this.dashboardData = dashboardData;
    }

    public void setSelectedCompany(Company company) {
        selectedCompany = company;
    }

    /**
     * Activities registration of the current account, kept for the session once fetched.
     */
    public ActivitiesData getActivities() {
        return activitiesData;
    }

    public void saveActivitiesData(ActivitiesData data) {
        // clearAccountData nulls it, while clearCachedData keeps it, so it survives a cache
        // refresh within the same account.
        activitiesData = data;
    }

    public void setForeignAccountRestriction(ForeignAccountRestrictionResponse foreignAccountRestriction) {
        this.foreignAccountRestriction = foreignAccountRestriction;
    }

    public ArrayList<BannersData.BannerEntity> getBannerEntities() {
        return bannerEntities;
    }

    public TransferPurposesResponse getTransferPurposes() {
        return transferPurposes;
    }

    public ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> getSalariesHistoryEntries() {
        // Returns null while no history is cached. Otherwise it returns the entry list nested in
        // the history response, which both account-level clears null.
        SalariesEventsQueryData history = this.salariesEventsHistory;
        if (history == null) {
            return null;
        }
        return history.getSalariesEvents().getSalariesEventsBlock().getSalariesEventEntry();
    }

    /**
     * Stores the bank list and indexes the bank names by normalized bank id.
     */
    public void setBanks(BankListData data) {
        banks = data;
        // The list must be non-null, since it is iterated at once. When two banks normalize to the
        // same id, the later bank's name replaces the earlier one in bankNames. The map is not
        // emptied first, so names from an earlier list stay unless overwritten.
        for (BankListData.BankInfoList.BankInfo bank : data.getBanksList()) {
            bankNames.put(FormatUtils.trimLeadingZerosAndSpaces(bank.getBankID()), bank.getBankName());
        }
    }

    public void setDepositsStatus(DepositsDetailsRequest.Status status) {
        depositsStatus = status;
    }

    public void setAccounts(ArrayList<Account> accounts) {
        this.accounts = accounts;
    }

    public BannersData getBanners() {
        return banners;
    }

    public DashboardInfoData getDashboardInfo() {
        return dashboardInfo;
    }

    public DepositsData getDeposits() {
        return deposits;
    }

    /**
     * Stores the transfer bank list and indexes the bank names by normalized bank id.
     */
    public void setTransferBanks(BankListData data) {
        transferBanks = data;
        // Same pattern as setBanks, but it fills transferBankNames, which getTransferBankName
        // reads. A null list throws here, and only clearSession replaces that map.
        for (BankListData.BankInfoList.BankInfo bank : data.getBanksList()) {
            transferBankNames.put(FormatUtils.trimLeadingZerosAndSpaces(bank.getBankID()), bank.getBankName());
        }
    }

    public void setDepositsDetails(DepositsDetailsData data) {
        depositsDetails = data;
    }

    private DepositLimitsResponse depositLimits;
    private WithdrawalDetailsResponse withdrawalDetails;

    /** The deposit limits, kept once fetched for the deposit wizards. */
    public void saveDepositLimits(DepositLimitsResponse data) {
        // Overwrites any earlier limits. No clear method resets them, so they carry over across
        // accounts and sessions on this object.
        depositLimits = data;
    }

    public DepositLimitsResponse getCachedDepositLimits() {
        return depositLimits;
    }

    public void setWithdrawalDetails(WithdrawalDetailsResponse data) {
        withdrawalDetails = data;
    }

    public void setOpenDeposits(ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
        openDeposits = list;
    }

    public TransferDetailsData getTransferDetails() {
        return transferDetails;
    }

    public DashboardSummaryData getDashboardSummary() {
        return dashboardSummary;
    }

    public AuthorizationsSummaryData getAuthorizationsSummary() {
        return authorizationsSummary;
    }

    public void setBannerEntities(ArrayList<BannersData.BannerEntity> bannerEntities) {
        this.bannerEntities = bannerEntities;
    }

    public void setCustomerId(String value) {
        customerId = value;
    }

    public void setBranchEntries(ArrayList<BranchLocationsData.BranchEntry> list) {
        branchEntries = list;
    }

    public TransferDetailsData getTransferResult() {
        return transferResult;
    }

    public byte[] getChequeBackImage() {
        return chequeBackImage;
    }

    public TransferPurposesResponse getSigningTransferPurposes() {
        return signingTransferPurposes;
    }

    public void setBanners(BannersData banners) {
        this.banners = banners;
    }

    public void setDepositsLoaded(boolean value) {
        depositsLoaded = value;
    }

    public void setSelectedCompanyItems(ArrayList<ActionsStatusViewModel.SelectedCompanyItem> list) {
        selectedCompanyItems = list;
    }

    public TransferDetailsData getTransferSummary() {
        return transferSummary;
    }

    public byte[] getChequeFrontImage() {
        return chequeFrontImage;
    }

    public List<CurrencyListResponse.CurrencyList.LanguageCurrencies.CurrencyDetails> getCurrencies() {
        return currencies;
    }

    public void setTransferDetails(TransferDetailsData data) {
        transferDetails = data;
    }

    public void setAccountName(String value) {
        accountName = value;
    }

    public void setFirstLaunch(boolean value) {
        firstLaunch = value;
    }

    // Device, version and login-session values the requests send.
    private static final String APP_VERSION = "15.6.17";
    private ServiceAvailabilityData serviceAvailability;
    private String loginIdHash;
    private String verificationKey;
    private String userCode;
    private String indicatorPrefix = "";
    private boolean loggedOut;
    private boolean refreshNeeded;
    private Object filter;
    private ArrayList<String> umbracoModules;
    private DashboardBalancesResponse foreignAccountsBalance;
    private LiabilitiesResponse balanceLiabilities;
    private AccountBalanceResponse accountSession;
    private CreditLineData creditLine;
    private BaseResponseData errorResponse;

    /**
     * Returns the class constant, so every instance reports the same version.
     */
    public String getAppVersion() {
        return APP_VERSION;
    }

    /**
     * RELEASE is the user-visible Android version string of android.os.Build, and MODEL below is
     * the end-user device name. Both are read on each call.
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    private ActionAvailabilityChecker actionAvailability;
    private UserProfileResponse userProfile;
    private MarketingSiteResponse marketingSiteData;
    /** Touch login is in emergency mode: the login screen found it, the biometric settings warn of it. */
    private boolean touchIdOptionalActivation;

    public ActionAvailabilityChecker getActionAvailability() {
        return actionAvailability;
    }

    public void setActionAvailability(ActionAvailabilityChecker actionAvailability) {
        this.actionAvailability = actionAvailability;
    }

    private boolean allCompanies = true;
    /**
     * Keyed by the account id exactly as given, unlike the normalized authorizations map used by
     * getAuthorization. No clear method empties it, so entries last as long as this object.
     */
    private HashMap<String, AccountAuthorizationsResponse> accountAuthorizations = new HashMap<>();
    /**
     * Same raw-keyed pattern as accountAuthorizations. No clear method empties it, and it is
     * separate from the single profile that setUserProfile stores.
     */
    private HashMap<String, UserProfileResponse> userProfiles = new HashMap<>();

    /** The status screens' company choice: all companies, or only the selected items. */
    public void savePersistedFlag(boolean allCompanies) {
        // Starts true. clearSession does not reset it, so the choice carries over to the next
        // login on this object.
        this.allCompanies = allCompanies;
    }

    public boolean isAllCompanies() {
        return allCompanies;
    }

    public AccountAuthorizationsResponse getAuthorizations(String accountId) {
        return accountAuthorizations.get(accountId);
    }

    public void saveAuthorizations(String accountId, AccountAuthorizationsResponse response) {
        accountAuthorizations.put(accountId, response);
    }

    public UserProfileResponse getUserProfile(String accountId) {
        return userProfiles.get(accountId);
    }

    public void saveUserProfile(String accountId, UserProfileResponse response) {
        userProfiles.put(accountId, response);
    }

    /**
     * Separate from the per-account profiles in userProfiles. setUserProfile replaces it, and no
     * clear method nulls it.
     */
    public UserProfileResponse getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfileResponse userProfile) {
        this.userProfile = userProfile;
    }

    private UserPilotInfoResponse userPilots;

    /** The pilot screens the user takes part in. */
    public void setUserPilots(UserPilotInfoResponse data) {
        userPilots = data;
    }

    public UserPilotInfoResponse getUserPilotInfoResponse() {
        return userPilots;
    }

    public ServiceAvailabilityData getServiceAvailability() {
        return serviceAvailability;
    }

    /** Touch login is blocked while the service availability settings say so, or are not loaded. */
    public boolean isBiometricBlocked() {
        // Example: before any availability data is saved, serviceAvailability is null and this
        // returns true. Afterwards it returns that data's isTouchBlocked answer. clearSession
        // leaves the data in place.
        return serviceAvailability == null || serviceAvailability.isTouchBlocked();
    }

    public void setMarketingSiteData(MarketingSiteResponse data) {
        marketingSiteData = data;
    }

    public void setTouchIdOptionalActivation(boolean value) {
        touchIdOptionalActivation = value;
    }

    public boolean isTouchIdOptionalActivation() {
        return touchIdOptionalActivation;
    }

    public void saveServiceAvailability(ServiceAvailabilityData data) {
        serviceAvailability = data;
    }

    public void setServiceAvailabilityData(ServiceAvailabilityData data) {
        // Delegates to saveServiceAvailability, so either name sets the field that
        // isBiometricBlocked reads.
        saveServiceAvailability(data);
    }

    /**
     * The MD5 of the full login id, set right before the login request; the server's MI6 must
     * match it.
     */
    public void setLoginIdHash(String hash) {
        loginIdHash = hash;
    }

    /**
     * Returns the hash given to setLoginIdHash unchanged. It is null until then, and no clear
     * method resets it.
     */
    public String getSessionMi6() {
        return loginIdHash;
    }

    /** The server's public key from verification/getInfo, used to encrypt the password. */
    public void setVerificationKey(String key) {
        verificationKey = key;
    }

    /**
     * Returns the key from setVerificationKey. No clear method resets it, so it stays until the
     * next setVerificationKey call.
     */
    public String getStoredKey() {
        return verificationKey;
    }

    private String storedPassword;
    private boolean biometricEnabled;
    private boolean legalTreatment;

    /** The password typed at login, kept for joining biometric login. */
    public void storePassword(String password) {
        // Held as a String field until clearSession sets it to null. No other method here changes
        // it.
        storedPassword = password;
    }

    public String getStoredPassword() {
        return storedPassword;
    }

    public void setBiometricEnabled(boolean value) {
        biometricEnabled = value;
    }

    /** Set when the account is under legal treatment. */
    public void setLegalTreatment(boolean value) {
        legalTreatment = value;
    }

    /** The login flow adds its legal-issues step while the account is under legal treatment. */
    public boolean hasLegalIssues() {
        return legalTreatment;
    }

    /** The password is not saved on the device while the account is under legal treatment. */
    public boolean isPasswordSaveBlocked() {
        // Reads the same flag as hasLegalIssues, so one setLegalTreatment call switches both
        // answers together.
        return legalTreatment;
    }

    public void setUserCode(String code) {
        userCode = code;
    }

    public String getUserCode() {
        // Falls back to getUserId while no code is set. Example: setUserId("u1") alone gives "u1",
        // and after setUserCode("c1") it gives "c1". clearSession nulls userId but not userCode,
        // so a code set earlier is still returned after it.
        return userCode != null ? userCode : getUserId();
    }

    public String getIndicatorPrefix() {
        return indicatorPrefix;
    }

    public void setLoggingOut(boolean value) {
        loggedOut = value;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    /** Logged in while the session works on an account and is not logging out. */
    public boolean isLoggedIn() {
        // Example: after setCurrentAccountId("123"), with setLoggingOut never called, it returns
        // true. setLoggingOut(true) makes it false though the id stays, and clearAccountData or
        // clearSession make it false by nulling the id. clearSession does not reset loggedOut, so
        // a new login also needs setLoggingOut(false) before this returns true.
        return getCurrentAccountId() != null && !loggedOut;
    }

    public void setRefreshNeeded(boolean value) {
        refreshNeeded = value;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setFilter(Object value) {
        filter = value;
    }

    public Object getFilter() {
        return filter;
    }

    public void setUmbracoModules(ArrayList<String> list) {
        umbracoModules = list;
    }

    public ArrayList<String> getUmbracoModules() {
        return umbracoModules;
    }

    /** The account the session's requests are made for. */
    public String getSessionData() {
        return getCurrentAccountId();
    }

    /**
     * Returns customerId, which follows the current account through setCurrentAccountId unless
     * setCustomerId has replaced it since.
     */
    public String getCustomerIdentifier() {
        return getCustomerId();
    }

    public void saveForeignAccountsBalance(DashboardBalancesResponse data) {
        foreignAccountsBalance = data;
    }

    public DashboardBalancesResponse getForeignAccountsBalance() {
        return foreignAccountsBalance;
    }

    public void saveBalanceLiabilities(LiabilitiesResponse data) {
        balanceLiabilities = data;
    }

    public LiabilitiesResponse getBalanceLiabilities() {
        return balanceLiabilities;
    }

    public void saveAccountSession(AccountBalanceResponse data) {
        accountSession = data;
    }

    /**
     * clearSession nulls this field, while clearAccountData and clearCachedData leave it.
     */
    public AccountBalanceResponse getAccountSession() {
        return accountSession;
    }

    public void setCreditLineResponse(CreditLineData data) {
        creditLine = data;
    }

    public CreditLineData getCreditLineResponse() {
        return creditLine;
    }

    /** The last response that came back with an error, for screens that show it later. */
    public void saveErrorResponse(BaseResponseData data) {
        // Each call replaces the previous response. No clear method resets it, so the last error
        // stays readable across accounts and sessions on this object.
        errorResponse = data;
    }

    public BaseResponseData getErrorResponse() {
        return errorResponse;
    }

    private BeneficiariesData beneficiariesData;
    private BranchList branchList;
    private BeneficiaryListQueryData beneficiaryList;

    /** The account's beneficiaries list, kept once fetched so the transfer wizards reuse it. */
    public void cacheBeneficiaryList(BeneficiaryListQueryData data) {
        // None of the clear methods nulls this. After an account switch it still holds the
        // previous account's list until cacheBeneficiaryList runs again.
        beneficiaryList = data;
    }

    public BeneficiaryListQueryData getBeneficiaryList() {
        return beneficiaryList;
    }

    public void setBeneficiariesData(BeneficiariesData data) {
        beneficiariesData = data;
    }

    public BeneficiariesData getBeneficiariesData() {
        return beneficiariesData;
    }

    /** The branch list for the branch locator and the Drupal/Umbraco branch pages. */
    public void cacheBranchList(BranchList list) {
        branchList = list;
    }

    public BranchList getBranchList() {
        return branchList;
    }

    private ArrayList<BranchList.Branch> searchBranches;
    private BranchList.Branch searchResult;

    /** The branches the branch search screen searches, handed over by the branch locator. */
    public void setSearchBranches(ArrayList<BranchList.Branch> list) {
        // Stores the caller's list reference, so later changes to that list show through
        // getSearchBranches.
        searchBranches = list;
    }

    public ArrayList<BranchList.Branch> getSearchBranches() {
        return searchBranches;
    }

    /** The branch picked on the branch search screen. */
    public void setSearchResult(BranchList.Branch branch) {
        searchResult = branch;
    }

    public BranchList.Branch getSearchResult() {
        return searchResult;
    }

    private NewMessageNotifier newMessageNotifier;

    /** The dashboard's notifier of new messages; screens ask it to refresh the indicator. */
    public void setNewMessageNotifier(NewMessageNotifier notifier) {
        // Keeps the reference until it is replaced. No clear method drops it, so the notifier
        // outlives clearSession.
        newMessageNotifier = notifier;
    }

    public NewMessageNotifier getNewMessageNotifier() {
        return newMessageNotifier;
    }

    private boolean hasNewMessages;

    public void setHasNewMessages(boolean value) {
        hasNewMessages = value;
    }

    /**
     * Reads the flag set by setHasNewMessages. It starts false and no clear method resets it.
     */
    public boolean hasNewMail() {
        return hasNewMessages;
    }

    /** The number of the account the session works on. */
    public String getAccountNumber() {
        // Same value as getSessionData: both read the current account id, which is null after
        // clearAccountData or clearSession.
        return getCurrentAccountId();
    }

    /** The value a request sends for an optional text the user left out. */
    public String defaultValue() {
        // Always the empty string, whatever the session state.
        return "";
    }
}
