package com.evnovia.discount_business.ui;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.credit_cards_nabat.credit_cards_actions.CreditCardActionActivity;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BannersData;
import com.evnovia.discount_business.data.authorizations.ActionAvailabilityChecker;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.network.BaseSession;
import com.evnovia.discount_business.ui.account_change.AccountChangeFragment;
import com.evnovia.discount_business.ui.banners.TabBanner;
import com.evnovia.discount_business.ui.main_menu.MainMenuFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.WebViewUtil;

import app.analytics.AnalyticsEvent;
import app.attrs.PilotScreenMapper;
import tracing.ClickTracer;

import java.util.ArrayList;

/**
 * Base of the screens after login. It holds the app's menu actions (MenuAction) and routes a pick
 * from any menu, card, banner or link to its screen (openAction); it hosts the side main menu,
 * the account-change panel, the tab banner and the quick-actions button.
 */
public abstract class ActionBannerTab extends BaseActivity {

    /** Request code of the screens that answer with a chosen action (quick actions, code request). */
    protected static final int CHOSEN_ACTION_REQUEST = 7070;

    private static final String PACKAGE = "com.evnovia.discount_business.ui.";

    /**
     * What a user can ask the app to do. The order is fixed: screens keep an action as its
     * position (PilotScreenMapper, saved lobby actions).
     */
    public enum MenuAction {
        About(R.string.menu_action_name_about),
        Accessibility(R.string.menu_action_name_accessibility),
        ACCOUNT_STATE(R.string.menu_action_name_account_state),
        ACCOUNT_STATUS_DASHBOARD(R.string.menu_action_name_account_status_dashboard),
        ALL_ACTION(R.string.menu_action_name_all_action),
        All_Contact(R.string.menu_action_name_all_contact),
        ALL_INFO(R.string.menu_action_name_all_info),
        All_SettingsAndServices(R.string.menu_action_name_all_settingsandservices),
        AllDepositsLobby(R.string.menu_action_name_alldepositslobby),
        AnonymizedID(R.string.menu_action_name_anonymizedid),
        Another_Cyclic_Transfer(R.string.menu_action_name_another_cyclic_transfer),
        Another_Future_Transfer(R.string.menu_action_name_another_future_transfer),
        AnotherBankerTransfer(R.string.menu_action_name_anotherbankertransfer),
        DIAMONDS_WORLD(R.string.menu_action_name_diamonds_world),
        DIAMONDS_WORLD_WV(R.string.menu_action_name_diamonds_world_wv),
        AnotherCheckDeposit(R.string.menu_action_name_anothercheckdeposit),
        AnotherForeignCurrencyConvert(R.string.menu_action_name_anotherforeigncurrencyconvert),
        REPORT_LOBBY(R.string.menu_action_name_report_lobby),
        REPORT_LOBBY_WV(R.string.menu_action_name_report_lobby_wv),
        AnotherForeignCurrencyTransferAbroad(R.string.menu_action_name_anotherforeigncurrencytransferabroad),
        AnotherForeignCurrencyTransferIsrael(R.string.menu_action_name_anotherforeigncurrencytransferisrael),
        AnotherPayBill(R.string.menu_action_name_anotherpaybill),
        AnotherPelvaTo(R.string.menu_action_name_anotherpelvato),
        AnotherSingleTransfer(R.string.menu_action_name_anothersingletransfer),
        AnotherTransfer(R.string.menu_action_name_anothertransfer),
        FOREIGN_TRADE_LOBBY(R.string.menu_action_name_foreign_trade_lobby),
        FOREIGN_TRADE_LOBBY_WV(R.string.menu_action_name_foreign_trade_lobby_wv),
        FOREIGN_TRADE_PAYMENT(R.string.menu_action_name_foreign_trade_payment),
        FOREIGN_TRADE_PAYMENT_WV(R.string.menu_action_name_foreign_trade_payment_wv),
        FOREIGN_TRADE_TRANSACTION(R.string.menu_action_name_foreign_trade_transaction),
        FOREIGN_TRADE_TRANSACTION_WV(R.string.menu_action_name_foreign_trade_transaction_wv),
        FOREIGN_TRADE_OPEN_TRANSACTION(R.string.menu_action_name_foreign_trade_open_transaction),
        FOREIGN_TRADE_OPEN_TRANSACTION_WB(R.string.menu_action_name_foreign_trade_open_transaction_wb),
        FOREIGN_TRADE_BENEFICIARIES(R.string.menu_action_name_foreign_trade_beneficiaries),
        FOREIGN_TRADE_BENEFICIARIES_WB(R.string.menu_action_name_foreign_trade_beneficiaries_wb),
        FACTORING_QUERY(R.string.menu_action_name_factoring_query),
        FACTORING_RECEIPT_TXN(R.string.menu_action_name_factoring_receipt_txn),
        REVERSE_FACTORING_QUERY(R.string.menu_action_name_reverse_factoring_query),
        REVERSE_FACTORING_RECEIPT_TXN(R.string.menu_action_name_reverse_factoring_receipt_txn),
        FACTORING_QUERY_WV(R.string.menu_action_name_factoring_query_wv),
        FACTORING_RECEIPT_TXN_WV(R.string.menu_action_name_factoring_receipt_txn_wv),
        REVERSE_FACTORING_QUERY_WV(R.string.menu_action_name_reverse_factoring_query_wv),
        REVERSE_FACTORING_RECEIPT_TXN_WV(R.string.menu_action_name_reverse_factoring_receipt_txn_wv),
        AnotherTransferBetweenAccounts(R.string.menu_action_name_anothertransferbetweenaccounts),
        INFO_CAPITAL_MARKET(R.string.menu_action_name_info_capital_market),
        INFO_CAPITAL_MARKET_WV(R.string.menu_action_name_info_capital_market_wv),
        FACTORING_MAIN_WORLD(R.string.menu_action_name_factoring_main_world),
        FACTORING_MAIN_WORLD_WV(R.string.menu_action_name_factoring_main_world_wv),
        APPROVE_TRANSACTION(R.string.menu_action_name_approve_transaction),
        BANK_APP(R.string.menu_action_name_bank_app),
        BankerApproveTransfer(R.string.menu_action_name_bankerapprovetransfer),
        BilPaymentsLobby(R.string.menu_action_name_bilpaymentslobby),
        Biometrics(R.string.menu_action_name_biometrics),
        CancelMultipleTransfer(R.string.menu_action_name_cancelmultipletransfer),
        CancelMultipleTransferWV(R.string.menu_action_name_cancelmultipletransferwv),
        BranchExtensionForCheckbookOrderBranch(R.string.menu_action_name_branchextensionforcheckbookorderbranch),
        BuiltInDeposits(R.string.menu_action_name_builtindeposits),
        BuisnessPortfolio(R.string.menu_action_name_buisnessportfolio),
        CancelChecks(R.string.menu_action_name_cancelchecks),
        CancelFutureTransfer(R.string.menu_action_name_cancelfuturetransfer),
        CancelFutureTransferFromLobby(R.string.menu_action_name_cancelfuturetransferfromlobby),
        CancelSalaryTransfer(R.string.menu_action_name_cancelsalarytransfer),
        CancelSalaryTransferWV(R.string.menu_action_name_cancelsalarytransferwv),
        CancelSalary(R.string.menu_action_name_cancelsalary),
        PayBill(R.string.menu_action_name_paybill),
        WV_PayBill(R.string.menu_action_name_wv_paybill),
        CancelTransfer(R.string.menu_action_name_canceltransfer),
        CAPITAL_MARKET(R.string.menu_action_name_capital_market),
        CapitalMarket(R.string.menu_action_name_capitalmarket),
        CardMonthlyBill(R.string.menu_action_name_cardmonthlybill),
        CashWithdrawWithoutCard(R.string.menu_action_name_cashwithdrawwithoutcard),
        ChangeCheckPaymentDate_WV(R.string.menu_action_name_changecheckpaymentdate_wv),
        ChangeDateCheack(R.string.menu_action_name_changedatecheack),
        CreateAuthorization(R.string.menu_action_name_createauthorization),
        TransferAuthorization(R.string.menu_action_name_transferauthorization),
        CancelAuthorization(R.string.menu_action_name_cancelauthorization),
        SuspendAuthorization(R.string.menu_action_name_suspendauthorization),
        CreateAuthorization_WV(R.string.menu_action_name_createauthorization_wv),
        TransferAuthorization_WV(R.string.menu_action_name_transferauthorization_wv),
        CancelAuthorization_WV(R.string.menu_action_name_cancelauthorization_wv),
        SuspendAuthorization_WV(R.string.menu_action_name_suspendauthorization_wv),
        ChatWithBanker(R.string.menu_action_name_chatwithbanker),
        CheckBooksOrder(R.string.menu_action_name_checkbooksorder),
        CheckDecoding(R.string.menu_action_name_checkdecoding),
        CheckDeposit(R.string.menu_action_name_checkdeposit),
        CheckDepositManual(R.string.menu_action_name_checkdepositmanual),
        ChecksDeposed(R.string.menu_action_name_checksdeposed),
        ChecksDiscountingWV(R.string.menu_action_name_checksdiscountingwv),
        ChecksLobby(R.string.menu_action_name_checkslobby),
        CheckUpdatePaymentDateFeature(R.string.menu_action_name_checkupdatepaymentdatefeature),
        SpecCheckSubstraction(R.string.menu_action_name_specchecksubstraction),
        COMPANY_AUTHORIZATION(R.string.menu_action_name_company_authorization),
        ConcessionsLobby(R.string.menu_action_name_concessionslobby),
        CREDIT_CARDS_WORLD(R.string.menu_action_name_credit_cards_world),
        CREDIT_CARDS_WORLD_CREDITS_LOBBY(R.string.menu_action_name_credit_cards_world_credits_lobby),
        CreditCardActivasion(R.string.menu_action_name_creditcardactivasion),
        CreditCardCancellation(R.string.menu_action_name_creditcardcancellation),
        CreditCardChangeChargeDate(R.string.menu_action_name_creditcardchangechargedate),
        CreditCardFrameUpdate(R.string.menu_action_name_creditcardframeupdate),
        WV_CreditCardFrameUpdate(R.string.menu_action_name_wv_creditcardframeupdate),
        CardPaymentSpread(R.string.menu_action_name_cardpaymentspread),
        WV_CardPaymentSpread(R.string.menu_action_name_wv_cardpaymentspread),
        CreditCardCodeRecovery(R.string.menu_action_name_creditcardcoderecovery),
        CreditCardSecretCode(R.string.menu_action_name_creditcardsecretcode),
        CreditCardsGoToCalWebsite(R.string.menu_action_name_creditcardsgotocalwebsite),
        CreditsDebitLobby(R.string.menu_action_name_creditsdebitlobby),
        CURRENT_ACCOUNT_WORLD(R.string.menu_action_name_current_account_world),
        CURRENT_ACCOUNT_WORLD_CHECKS_LOBBY_POSPONED_TAB(R.string.menu_action_name_current_account_world_checks_lobby_posponed_tab),
        OnCallLoanRequest(R.string.menu_action_name_oncallloanrequest),
        OnCallLoanEarlyPayment(R.string.menu_action_name_oncallloanearlypayment),
        WVOnCallLoanRequest(R.string.menu_action_name_wvoncallloanrequest),
        WVOnCallLoanEarlyPayment(R.string.menu_action_name_wvoncallloanearlypayment),
        CurrentAccountLastTransactionsLobby(R.string.menu_action_name_currentaccountlasttransactionslobby),
        CurrentAccountRevenuesExpensesLobby(R.string.menu_action_name_currentaccountrevenuesexpenseslobby),
        MyChannls(R.string.menu_action_name_mychannls),
        MyChannls_WV(R.string.menu_action_name_mychannls_wv),
        ThirdPartPermission(R.string.menu_action_name_thirdpartpermission),
        ThirdPartPermission_WV(R.string.menu_action_name_thirdpartpermission_wv),
        CompanyAuthorization(R.string.menu_action_name_companyauthorization),
        CompanyAuthorization_WV(R.string.menu_action_name_companyauthorization_wv),
        CommisionsTrack(R.string.menu_action_name_commisionstrack),
        CommisionsTrack_WV(R.string.menu_action_name_commisionstrack_wv),
        ActivitiesSubscription(R.string.menu_action_name_activitiessubscription),
        ActivitiesSubscription_WV(R.string.menu_action_name_activitiessubscription_wv),
        MobilityRequestReceive(R.string.menu_action_name_mobilityrequestreceive),
        MobilityRequestReceive_WV(R.string.menu_action_name_mobilityrequestreceive_wv),
        MobilityRequestLobby(R.string.menu_action_name_mobilityrequestlobby),
        MobilityRequestLobby_WV(R.string.menu_action_name_mobilityrequestlobby_wv),
        CyclicTransfer(R.string.menu_action_name_cyclictransfer),
        DeclarationsActionCase(R.string.menu_action_name_declarationsactioncase),
        DeclarationsActionCheck(R.string.menu_action_name_declarationsactioncheck),
        DefaultAccount(R.string.menu_action_name_defaultaccount),
        DeleteDeclarant(R.string.menu_action_name_deletedeclarant),
        DeposeToDeposit(R.string.menu_action_name_deposetodeposit),
        DEPOSITS_WORLD(R.string.menu_action_name_deposits_world),
        DiamondExchangeBranch(R.string.menu_action_name_diamondexchangebranch),
        DigitalCreditCardDetails(R.string.menu_action_name_digitalcreditcarddetails),
        DISCOUNT_FACEBOOK(R.string.menu_action_name_discount_facebook),
        DISCOUNT_WEB(R.string.menu_action_name_discount_web),
        EDIT_TRANSACTION(R.string.menu_action_name_edit_transaction),
        EditDeclarant(R.string.menu_action_name_editdeclarant),
        Exit(R.string.menu_action_name_exit),
        ExternalCards(R.string.menu_action_name_externalcards),
        FactoringRequest(R.string.menu_action_name_factoringrequest),
        FILES_UPLOAD(R.string.menu_action_name_files_upload),
        Font_Declaration(R.string.menu_action_name_font_declaration),
        ForcedEntryAfterAnyChangeInBiometricId(R.string.menu_action_name_forcedentryafteranychangeinbiometricid),
        FOREIGN_EXCHANGE_WORLD(R.string.menu_action_name_foreign_exchange_world),
        FOREIGN_TRADE_CONFIR_DC_DRAFT(R.string.menu_action_name_foreign_trade_confir_dc_draft),
        ValreRoReceipts(R.string.menu_action_name_valreroreceipts),
        ForeignPaymentOrders(R.string.menu_action_name_foreignpaymentorders),
        ValreRoReceiptsWV(R.string.menu_action_name_valreroreceiptswv),
        ValreRoReceiptsAccept(R.string.menu_action_name_valreroreceiptsaccept),
        ValreRoReceiptsReject(R.string.menu_action_name_valreroreceiptsreject),
        ForeignPaymentOrdersWV(R.string.menu_action_name_foreignpaymentorderswv),
        FOREIGN_TRADE_CONFIR_LC_DRAFT(R.string.menu_action_name_foreign_trade_confir_lc_draft),
        FOREIGN_TRADE_CONFIR_ORDER(R.string.menu_action_name_foreign_trade_confir_order),
        ForeignCurrencyAnotherTransfer(R.string.menu_action_name_foreigncurrencyanothertransfer),
        ForeignCurrencyBank(R.string.menu_action_name_foreigncurrencybank),
        ForeignCurrencyBankSSO(R.string.menu_action_name_foreigncurrencybanksso),
        ForeignCurrencyConvert(R.string.menu_action_name_foreigncurrencyconvert),
        ForeignCurrencyRatesLobby(R.string.menu_action_name_foreigncurrencyrateslobby),
        ForeignCurrencyTransferAbroad(R.string.menu_action_name_foreigncurrencytransferabroad),
        ForeignCurrencyTransferAbroadSSO(R.string.menu_action_name_foreigncurrencytransferabroadsso),
        ForeignCurrencyTransferIsrael(R.string.menu_action_name_foreigncurrencytransferisrael),
        ForeignCurrencyTransferIsraelContexual(R.string.menu_action_name_foreigncurrencytransferisraelcontexual),
        ForeignDepositsLobby(R.string.menu_action_name_foreigndepositslobby),
        ForeignInternalAnotherTransfer(R.string.menu_action_name_foreigninternalanothertransfer),
        ForeignIsraelBankingTransfer(R.string.menu_action_name_foreignisraelbankingtransfer),
        FreezeDefrostCreditCard(R.string.menu_action_name_freezedefrostcreditcard),
        FUTURE_PAYMENTS(R.string.menu_action_name_future_payments),
        DiscountMail(R.string.menu_action_name_discountmail),
        WV_DiscountMail(R.string.menu_action_name_wv_discountmail),
        MyProfile(R.string.menu_action_name_myprofile),
        WV_MyProfile(R.string.menu_action_name_wv_myprofile),
        CONTACT_US(R.string.menu_action_name_contact_us),
        CONTACT_US_WV(R.string.menu_action_name_contact_us_wv),
        FUTURE_PAYMENTSWV(R.string.menu_action_name_future_paymentswv),
        FutureDebitLobby(R.string.menu_action_name_futuredebitlobby),
        FutureTransfer(R.string.menu_action_name_futuretransfer),
        GOOGLE_ANALYTICS(R.string.menu_action_name_google_analytics),
        guaranteeRequest(R.string.menu_action_name_guaranteerequest),
        GuaranteesLobby(R.string.menu_action_name_guaranteeslobby),
        GuaranteesLobbyWB(R.string.menu_action_name_guaranteeslobbywb),
        GuaranteeUpdateRequest(R.string.menu_action_name_guaranteeupdaterequest),
        HistoricDebitLobby(R.string.menu_action_name_historicdebitlobby),
        ImmediateLoan(R.string.menu_action_name_immediateloan),
        ImmediateTransfer(R.string.menu_action_name_immediatetransfer),
        INFO_LOANS_WORLD(R.string.menu_action_name_info_loans_world),
        InterestDetails(R.string.menu_action_name_interestdetails),
        IS_DRUPAL_BRANCHES_ON(R.string.menu_action_name_is_drupal_branches_on),
        IS_DRUPAL_ON(R.string.menu_action_name_is_drupal_on),
        ChecksWithdraw(R.string.menu_action_name_checkswithdraw),
        ChecksReturned(R.string.menu_action_name_checksreturned),
        ChecksDraft(R.string.menu_action_name_checksdraft),
        ChecksOrdering(R.string.menu_action_name_checksordering),
        ChecksWithdraw_WV(R.string.menu_action_name_checkswithdraw_wv),
        ChecksReturned_WV(R.string.menu_action_name_checksreturned_wv),
        ChecksDraft_WV(R.string.menu_action_name_checksdraft_wv),
        ChecksOrdering_WV(R.string.menu_action_name_checksordering_wv),
        IS_Transfer_TO_PROXY_PILOT(R.string.menu_action_name_is_transfer_to_proxy_pilot),
        KeySavingsDeposits(R.string.menu_action_name_keysavingsdeposits),
        LastDebitLobby(R.string.menu_action_name_lastdebitlobby),
        BeneficiariesList(R.string.menu_action_name_beneficiarieslist),
        DebitAuthorization(R.string.menu_action_name_debitauthorization),
        ContractorVouchers(R.string.menu_action_name_contractorvouchers),
        BeneficiariesListWV(R.string.menu_action_name_beneficiarieslistwv),
        DebitAuthorizationWV(R.string.menu_action_name_debitauthorizationwv),
        ContractorVouchersWV(R.string.menu_action_name_contractorvoucherswv),
        LastForeignCurrencyTransactionsLobby(R.string.menu_action_name_lastforeigncurrencytransactionslobby),
        LeumiCardWebsite(R.string.menu_action_name_leumicardwebsite),
        LoadDraft(R.string.menu_action_name_loaddraft),
        LoanCreditProposal(R.string.menu_action_name_loancreditproposal),
        LOANS_WORLD(R.string.menu_action_name_loans_world),
        DraftChecksSubstraction(R.string.menu_action_name_draftcheckssubstraction),
        DraftChecksSubstraction_WV(R.string.menu_action_name_draftcheckssubstraction_wv),
        LoansLobby(R.string.menu_action_name_loanslobby),
        LoansPDF(R.string.menu_action_name_loanspdf),
        LocateBranchMenu(R.string.menu_action_name_locatebranchmenu),
        ForeignCurrencyQuotationRate(R.string.menu_action_name_foreigncurrencyquotationrate),
        ForeignCurrencyDepositsCheck(R.string.menu_action_name_foreigncurrencydepositscheck),
        ForeignCurrencyTransfers(R.string.menu_action_name_foreigncurrencytransfers),
        ForeignCurrencyFinancialInstruments(R.string.menu_action_name_foreigncurrencyfinancialinstruments),
        ForeignCurrencyTazrim(R.string.menu_action_name_foreigncurrencytazrim),
        ForeignCurrencyQuotationRateLinkWV(R.string.menu_action_name_foreigncurrencyquotationratelinkwv),
        ForeignCurrencyDepositsCheckLinkWV(R.string.menu_action_name_foreigncurrencydepositschecklinkwv),
        ForeignCurrencyTransfersLinkWV(R.string.menu_action_name_foreigncurrencytransferslinkwv),
        ForeignCurrencyFinancialInstrumentsLinkWV(R.string.menu_action_name_foreigncurrencyfinancialinstrumentslinkwv),
        ForeignCurrencyTazrimLinkWV(R.string.menu_action_name_foreigncurrencytazrimlinkwv),
        LOG_SHAKE(R.string.menu_action_name_log_shake),
        Mail(R.string.menu_action_name_mail),
        MarketTradeBuy(R.string.menu_action_name_markettradebuy),
        MarketTradeSell(R.string.menu_action_name_markettradesell),
        MORTGAGES_WORLD(R.string.menu_action_name_mortgages_world),
        MORTGAGES_WORLDWB(R.string.menu_action_name_mortgages_worldwb),
        MultipleTransfer(R.string.menu_action_name_multipletransfer),
        MultiTransferBeneficiaryNote(R.string.menu_action_name_multitransferbeneficiarynote),
        MultiTransferEditBeneficiary(R.string.menu_action_name_multitransfereditbeneficiary),
        MultiTransferRemoveBeneficiary(R.string.menu_action_name_multitransferremovebeneficiary),
        NADLAN_WORLD(R.string.menu_action_name_nadlan_world),
        NextDebitLobby(R.string.menu_action_name_nextdebitlobby),
        NISDepositsLobby(R.string.menu_action_name_nisdepositslobby),
        NO_ACTION(R.string.menu_action_name_no_action),
        OnlineDebitsTotals(R.string.menu_action_name_onlinedebitstotals),
        OpenMarketingWebsite(R.string.menu_action_name_openmarketingwebsite),
        OshMoreInfoLobby(R.string.menu_action_name_oshmoreinfolobby),
        PartnerAmirMoneyFlow(R.string.menu_action_name_partneramirmoneyflow),
        PartnerICount(R.string.menu_action_name_partnericount),
        PartnerPayBox(R.string.menu_action_name_partnerpaybox),
        PayBillInApp(R.string.menu_action_name_paybillinapp),
        PaymentRequest(R.string.menu_action_name_paymentrequest),
        PelvaTo(R.string.menu_action_name_pelvato),
        PrivatePolicy(R.string.menu_action_name_privatepolicy),
        QuadeDexLobby(R.string.menu_action_name_quadedexlobby),
        QuestionsAndAnswers(R.string.menu_action_name_questionsandanswers),
        READ_PHONE_STATE(R.string.menu_action_name_read_phone_state),
        RefusedCheckLink(R.string.menu_action_name_refusedchecklink),
        RENAME_CREDIT_CARD(R.string.menu_action_name_rename_credit_card),
        RENAME_DEPOSIT(R.string.menu_action_name_rename_deposit),
        RENAME_LOAN(R.string.menu_action_name_rename_loan),
        RenewalDeposit(R.string.menu_action_name_renewaldeposit),
        REPORTS(R.string.menu_action_name_reports),
        REPORTS_WORLD(R.string.menu_action_name_reports_world),
        ResendRequest(R.string.menu_action_name_resendrequest),
        ReturnedChecksQuery(R.string.menu_action_name_returnedchecksquery),
        ReverseFactoringRequest(R.string.menu_action_name_reversefactoringrequest),
        RTM_EVENT(R.string.menu_action_name_rtm_event),
        SalariesLobby(R.string.menu_action_name_salarieslobby),
        salaryAnotherTransfer(R.string.menu_action_name_salaryanothertransfer),
        SalaryTransfer(R.string.menu_action_name_salarytransfer),
        SaveDraft(R.string.menu_action_name_savedraft),
        SavingProgramsDepositsLobby(R.string.menu_action_name_savingprogramsdepositslobby),
        SECURITIES_PORTFOLIO(R.string.menu_action_name_securities_portfolio),
        SettingsAndNickNames(R.string.menu_action_name_settingsandnicknames),
        SimilarTransactions(R.string.menu_action_name_similartransactions),
        SingleTransfer(R.string.menu_action_name_singletransfer),
        SME_FOREIGN_TRADE(R.string.menu_action_name_sme_foreign_trade),
        SME_FT_SINGLE_TRANS(R.string.menu_action_name_sme_ft_single_trans),
        SME_MULTI_SIGNATURE(R.string.menu_action_name_sme_multi_signature),
        MeetingWithBanke(R.string.menu_action_name_meetingwithbanke),
        WV_BankerMeeting(R.string.menu_action_name_wv_bankermeeting),
        SMEAppMultiCompanyApproval(R.string.menu_action_name_smeappmulticompanyapproval),
        SMENewDepositInterestRates_pilot(R.string.menu_action_name_smenewdepositinterestrates_pilot),
        SolterixReturnedCheck(R.string.menu_action_name_solterixreturnedcheck),
        SSO_URL(R.string.menu_action_name_sso_url),
        StandingOrder(R.string.menu_action_name_standingorder),
        Status(R.string.menu_action_name_status),
        STATUS_MULTI_SIGNATURE(R.string.menu_action_name_status_multi_signature),
        SupportPhone(R.string.menu_action_name_supportphone),
        Talmelia(R.string.menu_action_name_talmelia),
        TransactionsSevenYears(R.string.menu_action_name_transactionssevenyears),
        TransactionsSevenYearsForeign(R.string.menu_action_name_transactionssevenyearsforeign),
        TransferBetweenAccounts(R.string.menu_action_name_transferbetweenaccounts),
        TransfersLobby(R.string.menu_action_name_transferslobby),
        TransferToCrypto(R.string.menu_action_name_transfertocrypto),
        TransferToCryptoExt(R.string.menu_action_name_transfertocryptoext),
        ACCOUNT_CONFIRMATION(R.string.menu_action_name_account_confirmation),
        BALANCE_CONFIRMATION_JOIN(R.string.menu_action_name_balance_confirmation_join),
        OSH_LAST_QUARTER_INTEREST(R.string.menu_action_name_osh_last_quarter_interest),
        BALANCE_CONFIRMATION(R.string.menu_action_name_balance_confirmation),
        ACCOUNT_CONFIRMATION_WV(R.string.menu_action_name_account_confirmation_wv),
        BALANCE_CONFIRMATION_JOIN_WV(R.string.menu_action_name_balance_confirmation_join_wv),
        OSH_LAST_QUARTER_INTEREST_WV(R.string.menu_action_name_osh_last_quarter_interest_wv),
        BALANCE_CONFIRMATION_WV(R.string.menu_action_name_balance_confirmation_wv),
        ACCOUNT_BALANCE_SUMMARY(R.string.menu_action_name_account_balance_summary),
        ACCOUNT_BALANCE_SUMMARY_WV(R.string.menu_action_name_account_balance_summary_wv),
        INTERNET_FEES_INFO_QUERY(R.string.menu_action_name_internet_fees_info_query),
        INTERNET_FEES_INFO_QUERY_WV(R.string.menu_action_name_internet_fees_info_query_wv),
        TransferToCryptoGold(R.string.menu_action_name_transfertocryptogold),
        DEP_INV(R.string.menu_action_name_dep_inv),
        DEP_INV_WV(R.string.menu_action_name_dep_inv_wv),
        Tutorial(R.string.menu_action_name_tutorial),
        RealEstateWorldMobile(R.string.menu_action_name_realestateworldmobile),
        RealEstateProjectGuarantees(R.string.menu_action_name_realestateprojectguarantees),
        LOANS_WORLD_GUARANTEES_LOBBY(R.string.menu_action_name_loans_world_guarantees_lobby),
        PAYMENT_REQUESTS(R.string.menu_action_name_payment_requests),
        WV_PAYMENT_REQUESTS(R.string.menu_action_name_wv_payment_requests),
        PAYMENT_REQUESTS_INFO(R.string.menu_action_name_payment_requests_info),
        WV_PAYMENT_REQUESTS_INFO(R.string.menu_action_name_wv_payment_requests_info),
        UnlistedDeals(R.string.menu_action_name_unlisteddeals),
        ValreRoAddBeneficiary(R.string.menu_action_name_valreroaddbeneficiary),
        ValreRoAddTransaction(R.string.menu_action_name_valreroaddtransaction),
        ValreRoReceiptsFilesUpload(R.string.menu_action_name_valreroreceiptsfilesupload),
        BANKING_IDENTITY(R.string.menu_action_name_banking_identity),
        WV_BANKING_IDENTITY(R.string.menu_action_name_wv_banking_identity),
        YEARLY_TAX_CONFIRMATION_STOCKS(R.string.menu_action_name_yearly_tax_confirmation_stocks),
        YEARLY_TAX_CONFIRMATION_STOCKS_WV(R.string.menu_action_name_yearly_tax_confirmation_stocks_wv),
        ACCOUNT_YIELD_REPORTS(R.string.menu_action_name_account_yield_reports),
        ACCOUNT_YIELD_REPORTS_WV(R.string.menu_action_name_account_yield_reports_wv),
        STATEMENT_OF_SECURITIES_DEPOSIT(R.string.menu_action_name_statement_of_securities_deposit),
        STATEMENT_OF_SECURITIES_DEPOSIT_WV(R.string.menu_action_name_statement_of_securities_deposit_wv),
        SHLTARCHT_PRIME_DT(R.string.menu_action_name_shltarcht_prime_dt),
        SHLTARCHT_PRIME_DT_WV(R.string.menu_action_name_shltarcht_prime_dt_wv),
        WithdrawFromDeposit(R.string.menu_action_name_withdrawfromdeposit),
        WV_SME_FOREIGN_TRADE(R.string.menu_action_name_wv_sme_foreign_trade),
        WV_SME_FT_SINGLE_TRANS(R.string.menu_action_name_wv_sme_ft_single_trans),
        WV_SME_MULTI_SIGNATURE(R.string.menu_action_name_wv_sme_multi_signature),
        WVCheckUpdatePaymentDate(R.string.menu_action_name_wvcheckupdatepaymentdate),
        WVGuaranteesMobileSME(R.string.menu_action_name_wvguaranteesmobilesme),
        WVRealEstateWorldMobileSME(R.string.menu_action_name_wvrealestateworldmobilesme),
        WVReturnedChecksQuery(R.string.menu_action_name_wvreturnedchecksquery),
        WVSpecCheckSubstraction(R.string.menu_action_name_wvspecchecksubstraction),
        ChangeCheckPaymentDate(R.string.menu_action_name_changecheckpaymentdate),
        ChecksDiscounting(R.string.menu_action_name_checksdiscounting);

        private final int displayName;

        MenuAction(int displayName) {
            this.displayName = displayName;
        }

        /** The key of the action's page on the bank's server; a web-view action shares its screen's key. */
        public String getActionPageKey() {
            String key = name();
            if (key.endsWith("_WV") || key.endsWith("_WB")) {
                return key.substring(0, key.length() - 3);
            }
            if (key.startsWith("WV_")) {
                return key.substring(3);
            }
            if (key.endsWith("WV") || key.endsWith("WB")) {
                return key.substring(0, key.length() - 2);
            }
            if (key.startsWith("WV") && key.length() > 2 && Character.isUpperCase(key.charAt(2))) {
                return key.substring(2);
            }
            return key;
        }

        /** The string resource of the action's name. */
        public int getDisplayName() {
            return displayName;
        }

        /** How the action opens, for its spoken description: a web page, the phone's dialer, or a screen of the app. */
        public enum ActionAccessibilityType {
            BUTTON, LINK, DIALER
        }

        public ActionAccessibilityType getActionAccessibilityType() {
            if (this == SupportPhone) {
                return ActionAccessibilityType.DIALER;
            }
            return getActionPageKey().equals(name()) ? ActionAccessibilityType.BUTTON : ActionAccessibilityType.LINK;
        }

        /** The action's spoken name: its name with how it opens (a button or link, or the dialer); null without a context. */
        public String getAccessibilityDisplayName(Context context) {
            if (context == null) {
                return null;
            }
            String name = context.getString(displayName);
            if (getActionAccessibilityType() == ActionAccessibilityType.DIALER) {
                return name + ", " + context.getString(R.string.accessibility_move_to_dialer);
            }
            return AccessibilityHelper.appendAccessibilityButtonText(context, name);
        }

        /** Whether the menus mark the action with the new-action badge; no action is marked as new. */
        public boolean isNew() {
            return false;
        }

        /** The drawable of the action's icon in the menus. */
        public int getSmallIcon() {
            return R.drawable.ic_info;
        }

        /** Whether the user's profile may use the action (from the profile's action list, GetActionByProfile). */
        public boolean isActionAvailable() {
            ActionAvailabilityChecker checker = DiscountApplication.cacheManager.getActionAvailability();
            if (checker == null) {
                return true;
            }
            UserProfileResponse profile = DiscountApplication.cacheManager.getUserProfile();
            int profileNo = 0;
            if (profile != null && profile.getGetUserProfileEvent() != null) {
                profileNo = profile.getGetUserProfileEvent().getProfileNo();
            }
            return checker.isAvailableAction(this, profileNo);
        }

        /** The action whose page key is the given one, or null. */
        public static MenuAction getActionByPageKey(String pageKey) {
            if (pageKey == null) {
                return null;
            }
            for (MenuAction action : values()) {
                if (action.name().equals(pageKey)) {
                    return action;
                }
            }
            for (MenuAction action : values()) {
                if (action.getActionPageKey().equals(pageKey)) {
                    return action;
                }
            }
            return null;
        }
    }

    protected boolean menuOpen;

    /** Height of the tool bar at the screen's bottom; lists leave this much room under their last row. */
    public static int toolBarHeight;

    /** A screen reader drives the screen: focus and traversal are set for it. */
    protected boolean isSecureMode;

    private MainMenuFragment mainMenuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        isSecureMode = accessibilityManager != null && accessibilityManager.isEnabled()
                && accessibilityManager.isTouchExplorationEnabled();
        binding.bannerFrame.setVisibility(View.GONE);
        binding.tabBanner.setVisibility(View.GONE);
        binding.tabBanner.setListener(new TabBannerListener());
        binding.floatingButton.setOnClickListener(new QuickActionsClickListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOSEN_ACTION_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            MenuAction action = (MenuAction) data.getSerializableExtra("chosenAction");
            if (action != null) {
                openAction(action, data.getExtras());
            }
        }
    }

    /** A request needs the user's code: the code screen answers with the action to resume. */
    @Override
    protected void onDsiCodeRequested() {
        startActivityForResult(screenIntent("discode_required.DiscodeRequiredActivity"), CHOSEN_ACTION_REQUEST);
    }

    /**
     * Opens the screen of a menu action. The world actions open the world lobbies, the jobs open
     * their screens, and the pages the app has no screen for open in the web view.
     */
    public void openAction(MenuAction action, Bundle extras) {
        if (action == null) {
            return;
        }
        if (!action.isActionAvailable()) {
            showNoAuthPopup(action);
            return;
        }
        Intent intent = null;
        switch (action) {
            case CURRENT_ACCOUNT_WORLD:
            case ACCOUNT_STATE:
            case CURRENT_ACCOUNT_WORLD_CHECKS_LOBBY_POSPONED_TAB:
                intent = worldIntent(WorldLobbyFragment.WorldType.WORLD_TYPE_CURRENT_ACCOUNT, action, extras);
                break;
            case DEPOSITS_WORLD:
                intent = worldIntent(WorldLobbyFragment.WorldType.WORLD_TYPE_DEPOSITS, action, extras);
                break;
            case LOANS_WORLD:
            case LOANS_WORLD_GUARANTEES_LOBBY:
                intent = worldIntent(WorldLobbyFragment.WorldType.WORLD_TYPE_LOANS, action, extras);
                break;
            case CREDIT_CARDS_WORLD:
            case CREDIT_CARDS_WORLD_CREDITS_LOBBY:
                intent = worldIntent(WorldLobbyFragment.WorldType.WORLD_TYPE_CREDIT_CARDS, action, extras);
                break;
            case FOREIGN_EXCHANGE_WORLD:
                intent = worldIntent(WorldLobbyFragment.WorldType.WORLD_TYPE_FOREIGN_ACCOUNT, action, extras);
                break;
            case SingleTransfer:
            case TransferBetweenAccounts:
            case FutureTransfer:
                intent = screenIntent("wizards.single_transfer.SingleTransferWizardActivity");
                break;
            case CyclicTransfer:
                intent = screenIntent("wizards.standing_order_transfer.CyclicTransferWizardActivity");
                break;
            case MultipleTransfer:
            case SalaryTransfer:
                // The screen serves both actions and reads which one from its "transferType" extra ("1" suppliers, "2" salaries).
                intent = screenIntent("wizards.multiple_transfer.MultipleTransferWizardActivity")
                        .putExtra("transferType", action == MenuAction.SalaryTransfer ? "2" : "1");
                break;
            case PelvaTo:
                intent = screenIntent("wizards.gold_transfer.PelvaToWizardActivity.PelvaToWizardActivity");
                break;
            case CancelTransfer:
            case CancelFutureTransfer:
                // The wizard reads the order picked in the lobby from its "lobby" bundle; without one it lists the orders.
                intent = screenIntent("wizards.cancel_transfer.CancelTransferWizardActivity").putExtra("lobby", extras);
                break;
            case ForeignCurrencyConvert:
                intent = screenIntent("wizards.ForeignExchange.ForeignExchangeWizardActivity");
                break;
            case ForeignCurrencyBank:
            case ForeignIsraelBankingTransfer:
            case ForeignCurrencyAnotherTransfer:
            case ForeignInternalAnotherTransfer:
                intent = screenIntent("wizards.internal_foreign_transfer.InternalForeignTransferActivity");
                break;
            case ForeignCurrencyTransferIsrael:
                intent = screenIntent("wizards.external_foreign_transfer.ExternalForeignTransferActivity");
                break;
            case ForeignCurrencyTransferAbroad:
                intent = screenIntent("wizards.foreign_abroad_transfer.ForeignAbroadTransferActivity");
                break;
            case DeposeToDeposit:
                intent = screenIntent("wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToActivity");
                break;
            case WithdrawFromDeposit:
                intent = screenIntent("wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity");
                break;
            case RenewalDeposit:
                intent = screenIntent("wizards.deposit_renew.RenewWizardActivity");
                break;
            case ImmediateLoan:
                intent = createImmediateLoanIntent();
                break;
            case CashWithdrawWithoutCard:
                intent = screenIntent("wizards.cashWithdrawWithoutCard.CashWithdrawWithoutCardWizardActivity");
                break;
            case CheckDeposit:
                intent = screenIntent("wizards.check_deposit.CheckWelviToActivity");
                break;
            case CheckBooksOrder:
                intent = screenIntent("wizards.checkbook_order.CheckBookOrderWizardActivity");
                break;
            case CancelChecks:
                intent = screenIntent("wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity");
                break;
            case CreditCardActivasion:
                intent = screenIntent("wizards.CreditCardsActivation.CreditCardsActivationWizardActivity");
                break;
            case CreditCardSecretCode:
            case FreezeDefrostCreditCard:
                // The screen serves both actions and reads which one from its "type" extra.
                intent = screenIntent("credit_cards_nabat.credit_cards_actions.CreditCardActionActivity")
                        .putExtra("type", action == MenuAction.CreditCardSecretCode
                                ? CreditCardActionActivity.ActionType.SecretCode : CreditCardActionActivity.ActionType.Freeze);
                break;
            case SolterixReturnedCheck:
                intent = screenIntent("wizards.check_solterix.CheckSolterixWizardActivity");
                break;
            case Status:
                intent = screenIntent("actions_status.ActionsStatusActivity");
                break;
            case APPROVE_TRANSACTION:
            case EDIT_TRANSACTION:
                // A link to approve or edit one action: the lobby opens on it (its "ReqID" extra) in that mode.
                intent = screenIntent("actions_status.ActionsStatusActivity").putExtra("ActionsStatusAction", (action == MenuAction.APPROVE_TRANSACTION
                        ? com.evnovia.discount_business.ui.actions_status.ActionsStatusActivity.ActionsStatusAction.Approve
                        : com.evnovia.discount_business.ui.actions_status.ActionsStatusActivity.ActionsStatusAction.Edit).ordinal());
                break;
            case STATUS_MULTI_SIGNATURE:
                intent = screenIntent("actions_status.multi_signature.ActionStatusMultiSignatureActivity");
                break;
            case ValreRoReceipts:
                intent = screenIntent("foreign_trade_receipts.ValreRoReceiptsActivity");
                break;
            case MyProfile:
                intent = screenIntent("my_profile.MyProfileActivity");
                break;
            case Talmelia:
                intent = screenIntent("Talmelia.TalmeliaActivity");
                break;
            case LocateBranchMenu:
                intent = screenIntent("locate_branches.LocateBranchActivity");
                break;
            case Tutorial:
                intent = screenIntent("tutorial.TutorialActivity");
                break;
            case Biometrics:
                intent = screenIntent("BiometricIdentificationSettingsActivity");
                break;
            case About:
                intent = screenIntent("about.AboutInfoActivity");
                break;
            case Accessibility:
                intent = screenIntent("main_menu.AccesabilityStatementActivity");
                break;
            case ResendRequest:
                // The code was proven: the requests that asked for it are sent again.
                DiscountApplication.requestQueue.sendAll();
                return;
            case Exit:
                DiscountApplication.networkManager.logoutOccured();
                DiscountApplication.networkManager.endRemoteSession(BaseSession.LogoutReason.ExitButtonClicked);
                finish();
                return;
            default:
                break;
        }
        if (intent == null) {
            // No screen of its own: the action's page opens in the web view.
            MenuAction page = PilotScreenMapper.resolveScreen(action);
            WebViewUtil.openActionPage(this, DiscountApplication.cacheManager.getAccountNumber(), page, getString(action.getDisplayName()));
            return;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("chosenAction", action);
        startActivity(intent);
    }

    /** The loan wizard: with the credit-proposal pilot, the immediate loan with a credit inquiry; else the instant loan. */
    public Intent createImmediateLoanIntent() {
        if (PilotScreenMapper.isPilotEnabled(MenuAction.LoanCreditProposal)) {
            return screenIntent("wizards.immediate_loan_with_credit.ImmediateLoanWizardActivity");
        }
        return screenIntent("wizards.instant_loan.InstantLoanWizardActivity");
    }

    private Intent worldIntent(WorldLobbyFragment.WorldType world, MenuAction action, Bundle extras) {
        Intent intent = new Intent(this, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("selectedWorld", world.ordinal());
        intent.putExtra("InitialLobbyAction", action.ordinal());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private Intent screenIntent(String className) {
        return new Intent().setClassName(this, PACKAGE + className);
    }

    /** Tells the user the profile does not allow the action. */
    protected void showNoAuthPopup(MenuAction action) {
        new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.ic_error_yellow)
                .setMessageRes(R.string.action_status_account_profile_or_auth_error)
                .setRightButtonRes(R.string.general_approval)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /** Puts the side main menu in its frame, closed; picks go to the listener. */
    protected void showMainMenuFragment(MainMenuFragment.ActionCallback listener) {
        mainMenuFragment = MainMenuFragment.newInstance();
        mainMenuFragment.setActionListener(listener);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.bannerFrame.getId(), mainMenuFragment)
                .commitAllowingStateLoss();
        binding.bannerFrame.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
    }

    /** Opens the main menu if closed, closes it if open. */
    protected void onMenuToggle() {
        menuOpen = !menuOpen;
        binding.bannerFrame.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
        binding.floatingButton.setVisibility(menuOpen ? View.GONE : View.VISIBLE);
        if (!menuOpen) {
            trackMainMenuClose();
        }
    }

    /** The main menu closed; screens report what shows again. */
    protected void trackMainMenuClose() {
    }

    protected void closeMainMenu() {
        if (menuOpen) {
            onMenuToggle();
        }
    }

    /** Reports the menu's opening, then opens it. */
    protected void trackMainMenuOpen() {
        AnalyticsEvent event = new AnalyticsEvent(getString(R.string.google_analytics_main_menu_event_name),
                getString(R.string.google_analytics_main_menu_action), getString(R.string.google_analytics_main_menu_lc));
        DiscountApplication.googleAnalyticsTracker.sendEvent(this, event);
        if (!menuOpen) {
            onMenuToggle();
        }
    }

    /** Builds the menu again for the current account (its actions depend on the account's rights). */
    protected void refreshSideMenuVisibility() {
        closeMainMenu();
        if (mainMenuFragment != null && mainMenuFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().detach(mainMenuFragment).attach(mainMenuFragment)
                    .commitAllowingStateLoss();
        }
    }

    /** Opens the account and company switcher over the screen. */
    protected void showAccountChangeFragment() {
        closeMainMenu();
        AccountChangeFragment fragment = AccountChangeFragment.newInstance(null);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.overlayFrame.getId(), fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /** Empties the screen's fragment back stack. */
    protected void clearFragmentStack() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /** Whether this screen shows the tab banner. */
    protected boolean shouldShowBanner() {
        return false;
    }

    /** The view the tab banner keeps clear of; null for none. */
    protected View getBottomBarView() {
        return null;
    }

    /** The account's data was cleared: the screen loads it again. */
    protected void onCacheCleared() {
    }

    /** A refresh waits for the screen: it loads its data again. */
    protected void onPendingRefresh() {
    }

    /** Shows the first text banner of the type in the tab banner, if the screen shows banners. */
    protected void onBannersLoaded(BannerManager.BannerType type, boolean fromResume, String eventName) {
        ArrayList<BannersData.BannerEntity> banners = DiscountApplication.bannerManager.getTextBannersOfType(type);
        if (!shouldShowBanner() || banners == null || banners.isEmpty()) {
            binding.tabBanner.setVisibility(View.GONE);
            return;
        }
        binding.tabBanner.setBanner(banners.get(0));
        binding.tabBanner.setVisibility(View.VISIBLE);
    }

    /** Places the tab banner under the toolbar. */
    protected void updateBannerPosition(View toolbar) {
        if (toolbar != null) {
            toolBarHeight = toolbar.getHeight();
            binding.tabBanner.setBannerY(toolbar.getBottom());
        }
    }

    /** The full-screen banner of the session's offers, when it has one. */
    public void showFullScreenBanner() {
        if (!DiscountApplication.bannerManager.hasInterruptBanner(this, true)) {
            return;
        }
        Intent intent = screenIntent("banners.FullScreenBanner.FullScreenAfterLoginBannerActivity");
        intent.putExtra("isOnlyRtmBanner", true);
        startActivity(intent);
    }

    private class TabBannerListener implements TabBanner.BannerCallback {
        @Override
        public void onBannerDismissed(BannersData.BannerEntity banner) {
            binding.tabBanner.setVisibility(View.GONE);
        }

        @Override
        public void onTabStateChanged(boolean tabOpen) {
        }

        @Override
        public void onAction(MenuAction action, Bundle extras) {
            openAction(action, extras);
        }
    }

    private class QuickActionsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                startActivityForResult(screenIntent("expandable_menu.ExpandableMenuActivity"), CHOSEN_ACTION_REQUEST);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
