/*
 * Decides whether a menu screen is switched on for the current user. Its pilot list comes from the
 * app's cached user pilot info. resolveScreen swaps certain MenuAction constants, picked by
 * ordinal, for another constant and leaves every other action as it is. pilotNameForScreen turns a
 * screen into the pilot name it is gated by, or null when no pilot governs it. isPilotEnabled
 * looks that name up in the cached list and falls back to true whenever the check cannot be made.
 * The three methods are static and share no state. isPilotEnabled does not call resolveScreen, so
 * the two are independent entry points.
 */
package app.attrs;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.session.UserPilotInfoResponse;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

import java.util.List;

/**
 * Stateless holder of static lookups. Nothing is stored between calls, so each answer depends only
 * on the argument and, for isPilotEnabled, on whatever the cache and offline flag hold at that
 * moment.
 */
public class PilotScreenMapper {


    /**
     * Returns a replacement constant for the listed ordinals and the argument itself for any other
     * ordinal. For example, an action at position 37 yields REVERSE_FACTORING_QUERY_WV, which
     * pilotNameForScreen maps to "WVReverseFactoring", while an action at position 0 comes back
     * unchanged. A null action throws NullPointerException at ordinal(), because it is
     * dereferenced before any check.
     */
    public static MenuAction resolveScreen(MenuAction action) {
        // Cases are positions of the constants in MenuAction
        int ordinal = action.ordinal();
        // Ordinals are zero-based declaration positions, so these numbers hold only for the
        // present order of MenuAction. Inserting or removing a constant ahead of position 37
        // shifts every later ordinal by one, and case 37 would then match a different constant.
        switch (ordinal) {
            case 37:
                return MenuAction.REVERSE_FACTORING_QUERY_WV;
            case 38:
                return MenuAction.REVERSE_FACTORING_RECEIPT_TXN_WV;
            case 98:
                return MenuAction.WV_CreditCardFrameUpdate;
            case 279:
                return MenuAction.WV_BankerMeeting;
            case 150:
                return MenuAction.ForeignPaymentOrdersWV;
            case 219:
                return MenuAction.ForeignCurrencyQuotationRateLinkWV;
            case 220:
                return MenuAction.ForeignCurrencyDepositsCheckLinkWV;
            case 221:
                return MenuAction.ForeignCurrencyTransfersLinkWV;
            case 222:
                return MenuAction.ForeignCurrencyFinancialInstrumentsLinkWV;
            case 223:
                return MenuAction.ForeignCurrencyTazrimLinkWV;
            case 329:
                return MenuAction.STATEMENT_OF_SECURITIES_DEPOSIT_WV;
            case 315:
                return MenuAction.WV_PAYMENT_REQUESTS;
            case 317:
                return MenuAction.WV_PAYMENT_REQUESTS_INFO;
            case 193:
                return MenuAction.ChecksReturned_WV;
            case 195:
                return MenuAction.ChecksOrdering_WV;
            case 343:
                return MenuAction.ChecksDiscountingWV;
            // The two ordinals fall through to one result, so both source actions open
            // WVRealEstateWorldMobileSME and share its pilot gate "WVRealEstateWorldMobileSME".
            case 313:
            case 312:
                return MenuAction.WVRealEstateWorldMobileSME;
            case 314:
                return MenuAction.WVGuaranteesMobileSME;
            case 175:
                return MenuAction.CONTACT_US_WV;
            case 17:
                return MenuAction.REPORT_LOBBY_WV;
            case 44:
                return MenuAction.INFO_CAPITAL_MARKET_WV;
            case 46:
                return MenuAction.FACTORING_MAIN_WORLD_WV;
            case 13:
                return MenuAction.DIAMONDS_WORLD_WV;
            case 25:
                return MenuAction.FOREIGN_TRADE_LOBBY_WV;
            case 27:
                return MenuAction.FOREIGN_TRADE_PAYMENT_WV;
            case 29:
                return MenuAction.FOREIGN_TRADE_TRANSACTION_WV;
            case 31:
                return MenuAction.FOREIGN_TRADE_OPEN_TRANSACTION_WB;
            case 33:
                return MenuAction.FOREIGN_TRADE_BENEFICIARIES_WB;
            case 203:
                return MenuAction.BeneficiariesListWV;
            case 204:
                return MenuAction.DebitAuthorizationWV;
            case 205:
                return MenuAction.ContractorVouchersWV;
            case 173:
                return MenuAction.WV_MyProfile;
            case 171:
                return MenuAction.WV_DiscountMail;
            case 64:
                return MenuAction.WV_PayBill;
            case 296:
                return MenuAction.ACCOUNT_CONFIRMATION_WV;
            case 297:
                return MenuAction.BALANCE_CONFIRMATION_JOIN_WV;
            case 298:
                return MenuAction.OSH_LAST_QUARTER_INTEREST_WV;
            case 299:
                return MenuAction.BALANCE_CONFIRMATION_WV;
            case 100:
                return MenuAction.WV_CardPaymentSpread;
            case 323:
                return MenuAction.WV_BANKING_IDENTITY;
            case 304:
                return MenuAction.ACCOUNT_BALANCE_SUMMARY_WV;
            case 306:
                return MenuAction.INTERNET_FEES_INFO_QUERY_WV;
            case 309:
                return MenuAction.DEP_INV_WV;
            case 325:
                return MenuAction.YEARLY_TAX_CONFIRMATION_STOCKS_WV;
            case 331:
                return MenuAction.SHLTARCHT_PRIME_DT_WV;
            case 327:
                return MenuAction.ACCOUNT_YIELD_REPORTS_WV;
            case 73:
                return MenuAction.CreateAuthorization_WV;
            case 74:
                return MenuAction.TransferAuthorization_WV;
            case 75:
                return MenuAction.CancelAuthorization_WV;
            case 76:
                return MenuAction.SuspendAuthorization_WV;
            case 53:
                return MenuAction.CancelMultipleTransferWV;
            case 61:
                return MenuAction.CancelSalaryTransferWV;
            case 214:
                return MenuAction.DraftChecksSubstraction_WV;
            case 342:
                return MenuAction.ChangeCheckPaymentDate_WV;
            case 35:
                return MenuAction.FACTORING_QUERY_WV;
            case 36:
                return MenuAction.FACTORING_RECEIPT_TXN_WV;
            case 114:
                return MenuAction.MyChannls_WV;
            case 116:
                return MenuAction.ThirdPartPermission_WV;
            case 118:
                return MenuAction.CompanyAuthorization_WV;
            case 120:
                return MenuAction.CommisionsTrack_WV;
            case 122:
                return MenuAction.ActivitiesSubscription_WV;
            case 124:
                return MenuAction.MobilityRequestReceive_WV;
            case 126:
                return MenuAction.MobilityRequestLobby_WV;
            case 192:
                return MenuAction.ChecksWithdraw_WV;
            case 194:
                return MenuAction.ChecksDraft_WV;
            case 108:
                return MenuAction.WVOnCallLoanRequest;
            case 109:
                return MenuAction.WVOnCallLoanEarlyPayment;
            // The three ordinals 149, 153 and 152 fall through together, so all of them resolve to
            // ValreRoReceiptsWV, which is gated by "SMEFrgTradeReceipts".
            case 149:
            case 153:
            case 152:
                return MenuAction.ValreRoReceiptsWV;
            // An unlisted ordinal returns the same instance that was passed in, so callers can run
            // every action through this method without first checking whether it has a
            // replacement.
            default:
                return action;
        }
    }

    /**
     * Maps each gated screen to the pilot name that isPilotEnabled looks for in the user's list.
     * Several constants share one name, so one pilot entry switches all of them together. For
     * example, ChecksReturned_WV and ChecksReturned both yield "WVChecksReturned". A name can
     * equal the constant's own spelling or differ from it. The mapping comes only from this
     * switch, so a new gated screen needs its own case here.
     */
    private static String pilotNameForScreen(MenuAction screen) {
        // Every listed case overwrites this starting value before break, and the default
        // overwrites it with null. The value actually returned therefore comes from the switch
        // alone.
        String pilotName = "SMEFutureTrans";
        // A switch on an enum dereferences its argument, so a null screen throws
        // NullPointerException here rather than reaching the default branch.
        switch (screen) {
            case FACTORING_QUERY_WV:
            case FACTORING_MAIN_WORLD_WV:
                pilotName = "WVFactoring";
                break;
            case FACTORING_RECEIPT_TXN_WV:
                pilotName = "WVFactoringReceipt";
                break;
            // The plain constant and its WV counterpart share one pilot. That includes the
            // counterpart resolveScreen returns for ordinal 37, so both are gated the same way.
            case REVERSE_FACTORING_QUERY:
            case REVERSE_FACTORING_QUERY_WV:
                pilotName = "WVReverseFactoring";
                break;
            case REVERSE_FACTORING_RECEIPT_TXN:
            case REVERSE_FACTORING_RECEIPT_TXN_WV:
                pilotName = "WVReverseFactoringReceipt";
                break;
            case FactoringRequest:
                pilotName = "WVFactoringRequest";
                break;
            case ReverseFactoringRequest:
                pilotName = "WVReverseFactoringRequest";
                break;
            case QuadeDexLobby:
                pilotName = "ViewBCDeclarationQuery";
                break;
            case FOREIGN_TRADE_LOBBY_WV:
                pilotName = "WVValreRoActions";
                break;
            case FOREIGN_TRADE_PAYMENT_WV:
                pilotName = "WVValreRoPayments";
                break;
            case FOREIGN_TRADE_TRANSACTION_WV:
                pilotName = "WVValreRoTransactions";
                break;
            case AnonymizedID:
                pilotName = "SME_GA_AnonymizedID";
                break;
            case FOREIGN_TRADE_OPEN_TRANSACTION_WB:
                pilotName = "WVValreRoOpenTransactions";
                break;
            case FOREIGN_TRADE_BENEFICIARIES_WB:
                pilotName = "WVValreRoBeneficiaries";
                break;
            case REPORT_LOBBY_WV:
                pilotName = "WVReports";
                break;
            case CONTACT_US_WV:
                pilotName = "WVSMEContactUs";
                break;
            case INFO_CAPITAL_MARKET_WV:
                pilotName = "WVCapitalMarket";
                break;
            case DIAMONDS_WORLD_WV:
                pilotName = "WVDiamonds";
                break;
            case FILES_UPLOAD:
                pilotName = "WVUploadFiles";
                break;
            case GuaranteesLobbyWB:
                pilotName = "WVGuarantees";
                break;
            case FUTURE_PAYMENTSWV:
                pilotName = "WVPaymentsPrognosis";
                break;
            case MORTGAGES_WORLDWB:
                pilotName = "WVMortgages";
                break;
            case WVReturnedChecksQuery:
                pilotName = "WVReturnedChecksQuery";
                break;
            case WVCheckUpdatePaymentDate:
                pilotName = "WVCheckUpdatePaymentDate";
                break;
            case WVSpecCheckSubstraction:
                pilotName = "WVSpecCheckSubstraction";
                break;
            // Two conversion screens share "SME_FrnConversion". Removing either label from this
            // group would send it to the default branch, and it would stop being gated.
            case ForeignCurrencyConvert:
            case AnotherForeignCurrencyConvert:
                pilotName = "SME_FrnConversion";
                break;
            case ForeignIsraelBankingTransfer:
            case ForeignCurrencyBank:
            case ForeignCurrencyAnotherTransfer:
                pilotName = "SME_FrnTransfer";
                break;
            case AnotherForeignCurrencyTransferAbroad:
            case ForeignCurrencyTransferAbroad:
                pilotName = "SME_FrnAbrTransfer";
                break;
            case ForcedEntryAfterAnyChangeInBiometricId:
                pilotName = "ForcedEntryAfterAnyChangeInBiometricId";
                break;
            case AnotherForeignCurrencyTransferIsrael:
            case ForeignCurrencyTransferIsraelContexual:
            case ForeignCurrencyTransferIsrael:
                pilotName = "SME_FrnExtTransfer";
                break;
            case CurrentAccountRevenuesExpensesLobby:
                pilotName = "SME_CashFlow";
                break;
            case DeposeToDeposit:
                pilotName = "SME_DepositPlacement";
                break;
            case WithdrawFromDeposit:
                pilotName = "SME_DepositWithdraw";
                break;
            case RenewalDeposit:
                pilotName = "SME_DepositRenew";
                break;
            case SMENewDepositInterestRates_pilot:
                pilotName = "SMENewDepositInterestRates";
                break;
            case LoansPDF:
                pilotName = "SMELoanAgreementsPdf";
                break;
            case CheckDepositManual:
                pilotName = "SME_OCRFailTyping";
                break;
            case Talmelia:
                pilotName = "SMETalmeliaCoupon";
                break;
            case READ_PHONE_STATE:
                pilotName = "SMEPhoneStatePerm";
                break;
            case PrivatePolicy:
                pilotName = "SMEPrivacyPolicy";
                break;
            case UnlistedDeals:
                pilotName = "SME_Temp_Purcheses";
                break;
            case ExternalCards:
                pilotName = "SMEExternalCards";
                break;
            case CardMonthlyBill:
                pilotName = "SMECardMonthlyBill";
                break;
            case ImmediateTransfer:
                pilotName = "ImmediateTransferSME";
                break;
            case OnlineDebitsTotals:
                pilotName = "SMEOnlineDebitsTotals";
                break;
            case CreditCardSecretCode:
                pilotName = "SMECardPassReset";
                break;
            case CreditCardFrameUpdate:
                pilotName = "SMEcardFrameUpdate";
                break;
            case DigitalCreditCardDetails:
                pilotName = "SMEDigitalCreditCardDetails";
                break;
            // FutureTransfer and CancelFutureTransfer both resolve to "SMEFutureTrans". That is
            // the same string the variable starts with, but here it is assigned explicitly, so
            // these two screens do not rely on the initial value.
            case FutureTransfer:
            case CancelFutureTransfer:
                pilotName = "SMEFutureTrans";
                break;
            case CyclicTransfer:
                pilotName = "SMEStandingOrder";
                break;
            case FreezeDefrostCreditCard:
                pilotName = "SMEFreezCreditCard";
                break;
            case ChatWithBanker:
                pilotName = "SME_MOB_BankerChat";
                break;
            case QuestionsAndAnswers:
                pilotName = "SMEMOBQA";
                break;
            case MeetingWithBanke:
                pilotName = "SMEMOBBankerMeeting";
                break;
            case WV_BankerMeeting:
                pilotName = "WVBankerMeeting";
                break;
            case WV_PayBill:
                pilotName = "WVInternalPayment";
                break;
            case WV_DiscountMail:
                pilotName = "WVDiscountMail";
                break;
            case WV_MyProfile:
                pilotName = "WVMyProfilleAddSettings";
                break;
            case WV_SME_FOREIGN_TRADE:
                pilotName = "WVSMEValreRo";
                break;
            case STATUS_MULTI_SIGNATURE:
                pilotName = "SMENativeMultiSignature";
                break;
            case WV_SME_MULTI_SIGNATURE:
                pilotName = "SMEMultiSignature";
                break;
            case WV_SME_FT_SINGLE_TRANS:
                pilotName = "WVSMEFTSingleTrans";
                break;
            case CreditCardCancellation:
                pilotName = "SMELostStolenCard";
                break;
            case TransactionsSevenYears:
                pilotName = "SMETransactionsSevenYears";
                break;
            case TransactionsSevenYearsForeign:
                pilotName = "SMETransactionsSevenYearsForeign";
                break;
            case CreditCardCodeRecovery:
                pilotName = "SMECardCodeRecovery";
                break;
            case CreditCardChangeChargeDate:
                pilotName = "SMECardChargeDate";
                break;
            case ValreRoReceiptsWV:
                pilotName = "SMEFrgTradeReceipts";
                break;
            case ForeignPaymentOrdersWV:
                pilotName = "SME_WVSForeignPaymentOrders";
                break;
            case ForeignPaymentOrders:
                pilotName = "SME_SForeignPaymentOrders";
                break;
            case ValreRoReceiptsFilesUpload:
                pilotName = "SME_APP_FCReceiptsFilesUpload";
                break;
            case DiamondExchangeBranch:
                pilotName = "SMEDiamondExchangeBranch";
                break;
            case BeneficiariesListWV:
                pilotName = "WVBeneficiariesList";
                break;
            case DebitAuthorizationWV:
                pilotName = "WVDebitAuthorization";
                break;
            case ContractorVouchersWV:
                pilotName = "WVContractorVouchers";
                break;
            case PartnerAmirMoneyFlow:
                pilotName = "PartnerAmirMoneyFlow";
                break;
            case PartnerICount:
                pilotName = "PartnerICount";
                break;
            case PartnerPayBox:
                pilotName = "PartnerPayBox";
                break;
            case ACCOUNT_CONFIRMATION_WV:
                pilotName = "WVAccountConfirm";
                break;
            case BALANCE_CONFIRMATION_JOIN_WV:
                pilotName = "WVBalanceConfirmJoin";
                break;
            case OSH_LAST_QUARTER_INTEREST_WV:
                pilotName = "WVOshLastQuarterInterest";
                break;
            case BALANCE_CONFIRMATION_WV:
                pilotName = "WVBalanceConfirm";
                break;
            case ACCOUNT_BALANCE_SUMMARY_WV:
                pilotName = "WVAccountBalanceSum";
                break;
            case INTERNET_FEES_INFO_QUERY_WV:
                pilotName = "WVInterestFeesInfo";
                break;
            case DEP_INV_WV:
                pilotName = "WVDepInv";
                break;
            case WV_BANKING_IDENTITY:
                pilotName = "WVBankingID";
                break;
            case YEARLY_TAX_CONFIRMATION_STOCKS_WV:
                pilotName = "WVYarlyTaxConfirm";
                break;
            case SHLTARCHT_PRIME_DT_WV:
                pilotName = "WVPrimeInterest";
                break;
            case CashWithdrawWithoutCard:
                pilotName = "SMECashWithdraw";
                break;
            case InterestDetails:
                pilotName = "SmeInterestDetails";
                break;
            case WV_CreditCardFrameUpdate:
                pilotName = "WVCardFrameworkUpdate";
                break;
            case WV_CardPaymentSpread:
                pilotName = "WVCardPaymentSpread";
                break;
            case CheckDecoding:
                pilotName = "CheckDecoding";
                break;
            case guaranteeRequest:
                pilotName = "SMEGuaranteeRequest";
                break;
            case GuaranteeUpdateRequest:
                pilotName = "SMEGuaranteeUpdate";
                break;
            case ForeignCurrencyQuotationRate:
            case ForeignCurrencyQuotationRateLinkWV:
                pilotName = "WVQuotationReateList";
                break;
            case ForeignCurrencyDepositsCheck:
            case ForeignCurrencyDepositsCheckLinkWV:
                pilotName = "WVDepositsChecksForeign";
                break;
            case ForeignCurrencyTransfers:
            case ForeignCurrencyTransfersLinkWV:
                pilotName = "WVForeignTransfers";
                break;
            case ForeignCurrencyFinancialInstruments:
            case ForeignCurrencyFinancialInstrumentsLinkWV:
                pilotName = "WVFinancialInstuments";
                break;
            case ForeignCurrencyTazrim:
            case ForeignCurrencyTazrimLinkWV:
                pilotName = "WVForeignTazrim";
                break;
            case PayBillInApp:
                pilotName = "GovPaymentConfirmInApp";
                break;
            case TransferToCrypto:
                pilotName = "MobSMETransferToCrypto";
                break;
            case TransferToCryptoGold:
                pilotName = "MobSMERTGSTrnsToCrpt";
                break;
            case TransferToCryptoExt:
                pilotName = "MobSMEExtTrnsToCrpt";
                break;
            case ACCOUNT_YIELD_REPORTS_WV:
                pilotName = "WVSMEYieldReports";
                break;
            case STATEMENT_OF_SECURITIES_DEPOSIT_WV:
                pilotName = "WVReportsOfTheSecuritiesPortfolio";
                break;
            case STATEMENT_OF_SECURITIES_DEPOSIT:
                pilotName = "ReportsOfTheSecuritiesPortfolio";
                break;
            case SMEAppMultiCompanyApproval:
                pilotName = "SMEAppMultiCompanyApproval";
                break;
            // Three real-estate constants collapse onto "RealEstateWorldMobile". One entry in the
            // user's list enables or disables all three at once.
            case RealEstateWorldMobile:
            case RealEstateProjectGuarantees:
            case NADLAN_WORLD:
                pilotName = "RealEstateWorldMobile";
                break;
            case WVOnCallLoanRequest:
                pilotName = "WVOnCallLoanRequest";
                break;
            case WVOnCallLoanEarlyPayment:
                pilotName = "WVOnCallLoanEarlyPayment";
                break;
            // Four payment-request screens, plain and WV, native and info, share
            // "SMEPaymentRequests". This includes the constants returned for ordinals 315 and 317
            // in resolveScreen.
            case PAYMENT_REQUESTS:
            case WV_PAYMENT_REQUESTS:
            case PAYMENT_REQUESTS_INFO:
            case WV_PAYMENT_REQUESTS_INFO:
                pilotName = "SMEPaymentRequests";
                break;
            case WVRealEstateWorldMobileSME:
                pilotName = "WVRealEstateWorldMobileSME";
                break;
            case WVGuaranteesMobileSME:
                pilotName = "WVGuaranteesMobileSME";
                break;
            case CreateAuthorization_WV:
                pilotName = "WVDebitAuthorizationNew";
                break;
            case TransferAuthorization_WV:
                pilotName = "WVDebitAuthorizationUpdate";
                break;
            case CancelAuthorization_WV:
                pilotName = "WVDebitAuthorizationCancel";
                break;
            case SuspendAuthorization_WV:
                pilotName = "WVDebitAuthorizationSuspen";
                break;
            case MyChannls_WV:
                pilotName = "WVMyChannls";
                break;
            case ThirdPartPermission_WV:
                pilotName = "WVThirdPartPermission";
                break;
            case CompanyAuthorization_WV:
                pilotName = "WVCompanyAuthorization";
                break;
            case CommisionsTrack_WV:
                pilotName = "WVCommisionsTrack";
                break;
            case ActivitiesSubscription_WV:
                pilotName = "WVActivitiesSubscription";
                break;
            case MobilityRequestReceive_WV:
                pilotName = "WVMobilityRequestReceive";
                break;
            case MobilityRequestLobby_WV:
                pilotName = "WVMobilityRequestLobby";
                break;
            case ChecksWithdraw_WV:
                pilotName = "WVChecksWithdraw";
                break;
            case ChecksReturned_WV:
            case ChecksReturned:
                pilotName = "WVChecksReturned";
                break;
            case ChecksDraft_WV:
                pilotName = "WVChecksDraft";
                break;
           case ChecksOrdering_WV:
            case ChecksOrdering:
               pilotName = "WVChecksOrdering";
               break;
            case CancelSalaryTransferWV:
                pilotName = "WVCancelSalary";
                break;
            case CancelMultipleTransferWV:
                pilotName = "WVCancelMultipleTransfer";
                break;
            case DraftChecksSubstraction_WV:
                pilotName = "WVChecksSubstraction";
                break;
            // This yields the same name as the WVCheckUpdatePaymentDate case further up. The two
            // distinct screens are therefore governed by one pilot entry.
            case ChangeCheckPaymentDate_WV:
                pilotName = "WVCheckUpdatePaymentDate";
                break;
            case ChecksDiscounting:
            case ChecksDiscountingWV:
                pilotName = "WVChecksDiscounting";
                break;
            case IS_DRUPAL_ON:
                pilotName = "IS_DRUPAL_ON";
                break;
            case SolterixReturnedCheck:
                pilotName = "SolterixReturnedCheck";
                break;
            case RefusedCheckLink:
                pilotName = "DbtAuthURL_MOBILE_SME";
                break;
            case IS_DRUPAL_BRANCHES_ON:
                pilotName = "IS_Drupal_Branches_On";
                break;
            case IS_Transfer_TO_PROXY_PILOT:
                pilotName = "TransferToProxy";
                break;
            case BranchExtensionForCheckbookOrderBranch:
                pilotName = "BranchExtensionForCheckbookOrderBranch";
                break;
            case LoanCreditProposal:
                pilotName = "SMELoanCreditProposal";
                break;
            // Any screen without a case gets null, which isPilotEnabled treats as "not gated".
            // Such a screen is reported as enabled without consulting the user's pilot list.
            default:
                pilotName = null;

        }
        // The result is null only when the screen matched no case, because every listed case
        // assigns a non-null literal.
        return pilotName;
    }

    /**
     * Returns true unless an online, complete pilot response exists and lacks the screen's pilot
     * name. For example, for CyclicTransfer the name is "SMEStandingOrder". It returns true if the
     * list contains that exact string and false if the list is empty or holds only other names. A
     * screen with no pilot name, or a missing cache response, or offline mode, returns true
     * without looking at the list.
     */
    public static boolean isPilotEnabled(MenuAction screen) {

        // Starts as true so that every path that skips the lookup below reports the screen as
        // enabled.
        Boolean isEnabled = true;
        // Read on every call rather than kept in a field, so a response cached later is used
        // immediately. A null response keeps the true default.
        UserPilotInfoResponse pilotInfoResponse = DiscountApplication.cacheManager.getUserPilotInfoResponse();
        // Computed before the guard so a null name can short-circuit the lookup. A null screen
        // throws inside pilotNameForScreen before any of the checks below run.
        String pilotName = pilotNameForScreen(screen);
        if (!DiscountApplication.isOffline() && pilotName != null && pilotInfoResponse != null &&
                pilotInfoResponse.getGetUserPilotInfo() != null) {
            // The list belongs to the cached response and is only iterated here, never modified.
            List<UserPilotInfoResponse.PilotInfoList.PilotInfo> list = pilotInfoResponse.getGetUserPilotInfo().getUserPilotInfoList();
            // Starts false so that, once the lookup runs, a name missing from the list means the
            // screen is off.
            boolean isPilotEnable = false;
            for (UserPilotInfoResponse.PilotInfoList.PilotInfo pilot : list) {
                // The comparison is exact and case-sensitive, and it is called on the pilot
                // entry's name. A name differing only in case, such as "wvfactoring", counts as a
                // miss. The loop stops at the first match, so duplicate entries change nothing.
                if (pilot.getPilotName().equals(pilotName)) {
                    isPilotEnable = true;
                    break;
                }
            }
            // Only in this branch can the result become false. The earlier default of true is
            // replaced by the outcome of the search.
            isEnabled = isPilotEnable;
        }
        // Auto-unboxed from the Boolean local. It is never null, because it is only ever assigned
        // true or a primitive boolean.
        return isEnabled;
    }
}
