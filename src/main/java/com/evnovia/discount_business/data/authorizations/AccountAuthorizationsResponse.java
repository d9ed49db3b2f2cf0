/*
 * Holds one account's authorization flags from a response and turns them into a yes/no answer for
 * each menu action. AccountAuthorizations carries the direct "AuthorizedTo" flags, and its nested
 * InternetDataEntryAuthorizations carries the matching data-entry flags. Every flag is a string,
 * and isActionAuthorized counts a flag as granted only when it equals "True" exactly. For most
 * actions, either the direct flag or its data-entry counterpart is enough.
 * setAccountAuthorizations must run before isActionAuthorized, which reads the nested objects
 * without null checks.
 */
package com.evnovia.discount_business.data.authorizations;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

public class AccountAuthorizationsResponse extends BaseResponseData {

    /**
     * Source of every flag read by isActionAuthorized; it stays null until
     * setAccountAuthorizations is called.
     */
    private AccountAuthorizations AccountAuthorizations;

    public AccountAuthorizationsResponse.AccountAuthorizations getAccountAuthorizations() {
        return AccountAuthorizations;
    }

    /**
     * Resolves the action to a fixed set of flags and ORs them, with each flag compared with
     * equals("True"). The comparison is case-sensitive, so "true", "TRUE" or "Y" count as not
     * granted. Because || short-circuits, evaluation stops at the first granted flag. A null flag
     * throws only if it is reached before a granted one. Actions not named in the switch are
     * allowed.
     */
    public boolean isActionAuthorized(MenuAction action) {
        switch (action) {
            // Example: AuthorizedToBillPayments "False" and DataEntryAuthorizationToBillPayments
            // "True" gives true, because the first operand is false and the second is then
            // checked.
            case PayBill:
                return getAccountAuthorizations().getAuthorizedToBillPayments().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToBillPayments().equals("True");
            // Multiple transfers are gated by the supplier flags, direct or data entry.
            case MultipleTransfer:
                return getAccountAuthorizations().getAuthorizedToSuppliers().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToSuppliers().equals("True");
            // Salary transfers are gated by the salary flag pair.
            case SalaryTransfer:
                return getAccountAuthorizations().getAuthorizedToSalaries().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToSalaries().equals("True");
            // Card-less cash withdrawal reuses the occasional-transfer flag pair.
            case CashWithdrawWithoutCard:
                return getAccountAuthorizations().getAuthorizedToOccasionalTransfer().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToOccasionalTransfer().equals("True");
            // The seven labels that fall through to the shared return pass when any of four flags
            // is "True": occasional or predefined transfer, each either direct or data entry. Note
            // that the predefined data-entry getter is named DataEntryAuthorizedTo rather than
            // DataEntryAuthorizationTo.
            case TransferAuthorization:
            case SuspendAuthorization: // hafsakat harshaot
            case CancelAuthorization: // bitul harshaot
            case ForeignCurrencyTransferAbroad: // havarat hutz la aretz
            case ForeignCurrencyTransferIsrael:// havarat hutz baaretz
            case CreateAuthorization:
            case SingleTransfer:
                return getAccountAuthorizations().getAuthorizedToOccasionalTransfer().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToOccasionalTransfer().equals("True") || getAccountAuthorizations().getAuthorizedToPredefinedTransfer().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizedToPredefinedTransfer().equals("True");
            // PelvaTo is gated by the RTGS transfer flag pair.
            case PelvaTo:
                return getAccountAuthorizations().getAuthorizedToRTGSTransfers().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToRTGSTransfers().equals("True");
            // Three flags are checked: occasional transfer (direct or data entry) and the direct
            // my-transfer flag. The data-entry my-transfer flag is not consulted here.
            case ForeignCurrencyBank:
                return getAccountAuthorizations().getAuthorizedToOccasionalTransfer().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToOccasionalTransfer().equals("True") || getAccountAuthorizations().getAuthorizedToMyTransfer().equals("True");
            // These three actions share the my-transfer flag pair. Example: only
            // DataEntryAuthorizationToMyTransfer "True" still gives true.
            case DraftChecksSubstraction:
            case ChangeCheckPaymentDate:
            case TransferBetweenAccounts:
                return getAccountAuthorizations().getAuthorizedToMyTransfer().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToMyTransfer().equals("True");
            // Check cancellation is gated by the check-cancel flag pair.
            case CancelChecks:
                return getAccountAuthorizations().getAuthorizedToCheckCancel().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToCheckCancel().equals("True");
            // Only the direct my-transfer flag is checked for market buy and sell, so a user with
            // only the data-entry my-transfer right gets false.
            case MarketTradeBuy:
            case MarketTradeSell:
                return getAccountAuthorizations().getAuthorizedToMyTransfer().equals("True");
            // The direct flag is AuthorizedToTermDeposit, while its data-entry partner is
            // DataEntryAuthorizationToDeposits; the names differ, so the pairing is fixed here in
            // code.
            case DeposeToDeposit:
            case WithdrawFromDeposit:
            case RenewalDeposit:
                return getAccountAuthorizations().getAuthorizedToTermDeposit().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToDeposits().equals("True");
            // Any of four direct ValreRo flags (general, no-approve, first approver, second
            // approver) or the data-entry ValreRo flag grants both actions.
            case ValreRoAddTransaction:
            case ValreRoAddBeneficiary:
                return getAccountAuthorizations().getAuthorizedToValreRo().equals("True")
                        || getAccountAuthorizations().getAuthorizedToValreRoNoApprove().equals("True")
                        || getAccountAuthorizations().getAuthorizedToValreRoFirstApprover().equals("True")
                        || getAccountAuthorizations().getAuthorizedToValreRoSecondApprover().equals("True")
                        || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToValreRo().equals("True");
            // Accepting or rejecting receipts passes when any of eight flags is "True": my
            // transfer, occasional transfer, foreign currency conversion or ValreRo, each direct
            // or data entry. Flags are checked in that order.
            case ValreRoReceiptsAccept:
            case ValreRoReceiptsReject:
                return getAccountAuthorizations().getAuthorizedToMyTransfer().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToMyTransfer().equals("True") ||
                        getAccountAuthorizations().getAuthorizedToOccasionalTransfer().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToOccasionalTransfer().equals("True") ||
                        getAccountAuthorizations().getAuthorizedToForeignCurrencyConversions().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationForeignCurrencyConversions().equals("True") ||
                        getAccountAuthorizations().getAuthorizedToValreRo().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToValreRo().equals("True");
            // Both conversion actions use the conversion pair; the data-entry getter lacks the
            // word "To" in its name.
            case AnotherForeignCurrencyConvert:
            case ForeignCurrencyConvert:
                return getAccountAuthorizations().getAuthorizedToForeignCurrencyConversions().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationForeignCurrencyConversions().equals("True");
            // Card activation depends only on AuthorizedToAtLeastOneOperation; no data-entry flag
            // is read.
            case CreditCardActivasion:
                return getAccountAuthorizations().getAuthorizedToAtLeastOneOperation().equals("True");
            // Loans are gated by the loan flag pair.
            case ImmediateLoan:
                return getAccountAuthorizations().getAuthorizedToLoans().equals("True") || getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToLoans().equals("True");
            // Checkbook ordering checks only the direct flag; there is no data-entry counterpart
            // in InternetDataEntryAuthorizations.
            case CheckBooksOrder:
                return getAccountAuthorizations().getAuthorizedToCheckBookOrder().equals("True");
            // Any MenuAction value not named above is treated as authorized. A new action that
            // needs a check must get its own case.
            default:
                return true;
        }
    }

    /**
     * Stores the reference as given. Every later isActionAuthorized call reads whatever object was
     * set last.
     */
    public void setAccountAuthorizations(AccountAuthorizationsResponse.AccountAuthorizations AccountAuthorizations) {
        this.AccountAuthorizations = AccountAuthorizations;
    }

    /**
     * Raw flag strings for one account, each exposed through a getter and setter pair.
     * isActionAuthorized reads only some of them. Others, such as AuthorizedToMaof,
     * AuthorizedToFamily and AuthorizedToInformationOnly, are reached only through their getters.
     */
    public static class AccountAuthorizations {

        private String AuthorizedToDiscountMailInformation;
        private String AuthorizedToMaof;
        private String AuthorizedToCreditCardInformation;
        private String AuthorizedToSecurities;
        /**
         * The only flag gating CreditCardActivasion in isActionAuthorized.
         */
        private String AuthorizedToAtLeastOneOperation;
        private String AuthorizedToFamily;
        private String AuthorizedToCheckCancel;
        private String AuthorizedToSavingAccount;
        /**
         * Read by more cases than any other direct flag: transfers between accounts, check date
         * and draft actions, market trades, ForeignCurrencyBank and ValreRo receipts.
         */
        private String AuthorizedToMyTransfer;
        private String AuthorizedToBillPayments;
        private String AuthorizedToPensionInformation;
        /**
         * Read by card-less withdrawal, the seven-action transfer group, ForeignCurrencyBank and
         * ValreRo receipts.
         */
        private String AuthorizedToOccasionalTransfer;
        private String AuthorizedToPredefinedTransfer;
        private String AuthorizedToSuppliers;
        /**
         * Together with AuthorizedToValreRoNoApprove and AuthorizedToValreRoSecondApprover, any of
         * these alone is enough for the ValreRo add actions.
         */
        private String AuthorizedToValreRoFirstApprover;
        private String AuthorizedToValreRoNoApprove;
        private String AuthorizedToValreRoSecondApprover;
        private String AuthorizedToRTGSTransfers;
        private String AuthorizedToCheckBookOrder;
        private String AuthorizedToLoans;
        private String AuthorizedToSalaries;
        private String AuthorizedToValreRo;
        private String AuthorizedToTermDeposit;
        private String AuthorizedToForeignCurrencyConversions;
        private String AuthorizedToStockMarketInformation;
        private String AuthorizedToInformationOnly;
        /**
         * Read by every case in isActionAuthorized except the market trades, card activation and
         * checkbook order. It must be non-null whenever a case reaches it.
         */
        private InternetDataEntryAuthorizations InternetDataEntryAuthorizations;

        /**
         * The getters return the stored strings unchanged, so callers that test rights must
         * compare with "True" exactly, as isActionAuthorized does.
         */
        public String getAuthorizedToDiscountMailInformation() {
            return AuthorizedToDiscountMailInformation;
        }

        public String getAuthorizedToMaof() {
            return AuthorizedToMaof;
        }

        public String getAuthorizedToCreditCardInformation() {
            return AuthorizedToCreditCardInformation;
        }

        public String getAuthorizedToSecurities() {
            return AuthorizedToSecurities;
        }

        public String getAuthorizedToAtLeastOneOperation() {
            return AuthorizedToAtLeastOneOperation;
        }

        public String getAuthorizedToFamily() {
            return AuthorizedToFamily;
        }

        public String getAuthorizedToCheckCancel() {
            return AuthorizedToCheckCancel;
        }

        public String getAuthorizedToSavingAccount() {
            return AuthorizedToSavingAccount;
        }

        public String getAuthorizedToMyTransfer() {
            return AuthorizedToMyTransfer;
        }

        public String getAuthorizedToBillPayments() {
            return AuthorizedToBillPayments;
        }

        public String getAuthorizedToPensionInformation() {
            return AuthorizedToPensionInformation;
        }

        public String getAuthorizedToOccasionalTransfer() {
            return AuthorizedToOccasionalTransfer;
        }

        public String getAuthorizedToPredefinedTransfer() {
            return AuthorizedToPredefinedTransfer;
        }

        public String getAuthorizedToSuppliers() {
            return AuthorizedToSuppliers;
        }

        public String getAuthorizedToValreRoFirstApprover() {
            return AuthorizedToValreRoFirstApprover;
        }

        public String getAuthorizedToValreRoNoApprove() {
            return AuthorizedToValreRoNoApprove;
        }

        public String getAuthorizedToValreRoSecondApprover() {
            return AuthorizedToValreRoSecondApprover;
        }

        public String getAuthorizedToRTGSTransfers() {
            return AuthorizedToRTGSTransfers;
        }

        public String getAuthorizedToCheckBookOrder() {
            return AuthorizedToCheckBookOrder;
        }

        public String getAuthorizedToLoans() {
            return AuthorizedToLoans;
        }

        public String getAuthorizedToSalaries() {
            return AuthorizedToSalaries;
        }

        public String getAuthorizedToValreRo() {
            return AuthorizedToValreRo;
        }

        public String getAuthorizedToTermDeposit() {
            return AuthorizedToTermDeposit;
        }

        public String getAuthorizedToForeignCurrencyConversions() {
            return AuthorizedToForeignCurrencyConversions;
        }

        public String getAuthorizedToStockMarketInformation() {
            return AuthorizedToStockMarketInformation;
        }

        public String getAuthorizedToInformationOnly() {
            return AuthorizedToInformationOnly;
        }

        /**
         * The setters store values as given, with no trimming or case normalization, so a value
         * such as " True" is later treated as not granted.
         */
        public void setAuthorizedToDiscountMailInformation(String AuthorizedToDiscountMailInformation) {
            this.AuthorizedToDiscountMailInformation = AuthorizedToDiscountMailInformation;
        }

        public void setAuthorizedToMaof(String AuthorizedToMaof) {
            this.AuthorizedToMaof = AuthorizedToMaof;
        }

        public void setAuthorizedToCreditCardInformation(String AuthorizedToCreditCardInformation) {
            this.AuthorizedToCreditCardInformation = AuthorizedToCreditCardInformation;
        }

        public void setAuthorizedToSecurities(String AuthorizedToSecurities) {
            this.AuthorizedToSecurities = AuthorizedToSecurities;
        }

        public void setAuthorizedToAtLeastOneOperation(String AuthorizedToAtLeastOneOperation) {
            this.AuthorizedToAtLeastOneOperation = AuthorizedToAtLeastOneOperation;
        }

        public void setAuthorizedToFamily(String AuthorizedToFamily) {
            this.AuthorizedToFamily = AuthorizedToFamily;
        }

        public void setAuthorizedToCheckCancel(String AuthorizedToCheckCancel) {
            this.AuthorizedToCheckCancel = AuthorizedToCheckCancel;
        }

        public void setAuthorizedToSavingAccount(String AuthorizedToSavingAccount) {
            this.AuthorizedToSavingAccount = AuthorizedToSavingAccount;
        }

        public void setAuthorizedToMyTransfer(String AuthorizedToMyTransfer) {
            this.AuthorizedToMyTransfer = AuthorizedToMyTransfer;
        }

        public void setAuthorizedToBillPayments(String AuthorizedToBillPayments) {
            this.AuthorizedToBillPayments = AuthorizedToBillPayments;
        }

        public void setAuthorizedToPensionInformation(String AuthorizedToPensionInformation) {
            this.AuthorizedToPensionInformation = AuthorizedToPensionInformation;
        }

        public void setAuthorizedToOccasionalTransfer(String AuthorizedToOccasionalTransfer) {
            this.AuthorizedToOccasionalTransfer = AuthorizedToOccasionalTransfer;
        }

        public void setAuthorizedToPredefinedTransfer(String AuthorizedToPredefinedTransfer) {
            this.AuthorizedToPredefinedTransfer = AuthorizedToPredefinedTransfer;
        }

        public void setAuthorizedToSuppliers(String AuthorizedToSuppliers) {
            this.AuthorizedToSuppliers = AuthorizedToSuppliers;
        }

        public void setAuthorizedToValreRoFirstApprover(String AuthorizedToValreRoFirstApprover) {
            this.AuthorizedToValreRoFirstApprover = AuthorizedToValreRoFirstApprover;
        }

        public void setAuthorizedToValreRoNoApprove(String AuthorizedToValreRoNoApprove) {
            this.AuthorizedToValreRoNoApprove = AuthorizedToValreRoNoApprove;
        }

        public void setAuthorizedToValreRoSecondApprover(String AuthorizedToValreRoSecondApprover) {
            this.AuthorizedToValreRoSecondApprover = AuthorizedToValreRoSecondApprover;
        }

        public void setAuthorizedToRTGSTransfers(String AuthorizedToRTGSTransfers) {
            this.AuthorizedToRTGSTransfers = AuthorizedToRTGSTransfers;
        }

        public void setAuthorizedToCheckBookOrder(String AuthorizedToCheckBookOrder) {
            this.AuthorizedToCheckBookOrder = AuthorizedToCheckBookOrder;
        }

        public void setAuthorizedToLoans(String AuthorizedToLoans) {
            this.AuthorizedToLoans = AuthorizedToLoans;
        }

        public void setAuthorizedToSalaries(String AuthorizedToSalaries) {
            this.AuthorizedToSalaries = AuthorizedToSalaries;
        }

        public void setAuthorizedToValreRo(String AuthorizedToValreRo) {
            this.AuthorizedToValreRo = AuthorizedToValreRo;
        }

        public void setAuthorizedToTermDeposit(String AuthorizedToTermDeposit) {
            this.AuthorizedToTermDeposit = AuthorizedToTermDeposit;
        }

        public void setAuthorizedToForeignCurrencyConversions(String AuthorizedToForeignCurrencyConversions) {
            this.AuthorizedToForeignCurrencyConversions = AuthorizedToForeignCurrencyConversions;
        }

        public void setAuthorizedToStockMarketInformation(String AuthorizedToStockMarketInformation) {
            this.AuthorizedToStockMarketInformation = AuthorizedToStockMarketInformation;
        }

        public void setAuthorizedToInformationOnly(String AuthorizedToInformationOnly) {
            this.AuthorizedToInformationOnly = AuthorizedToInformationOnly;
        }

        /**
         * Returns the nested data-entry flags; isActionAuthorized calls this inside most cases and
         * dereferences the result directly.
         */
        public InternetDataEntryAuthorizations getInternetDataEntryAuthorizations() {
            return InternetDataEntryAuthorizations;
        }

        public void setInternetDataEntryAuthorizations(InternetDataEntryAuthorizations InternetDataEntryAuthorizations) {
            this.InternetDataEntryAuthorizations = InternetDataEntryAuthorizations;
        }

        /**
         * Data-entry counterparts of the direct flags, each compared with "True" in
         * isActionAuthorized as the alternative to its direct partner. The naming is not uniform:
         * one field uses "Authorized" instead of "Authorization", and the conversions field has no
         * "To". Code must use the exact getter names.
         */
        public static class InternetDataEntryAuthorizations {

            private String DataEntryAuthorizationToCheckCancel;
            private String DataEntryAuthorizationToMyTransfer;
            private String DataEntryAuthorizationToBillPayments;
            private String DataEntryAuthorizationToOccasionalTransfer;
            private String DataEntryAuthorizationToSuppliers;
            private String DataEntryAuthorizedToPredefinedTransfer;
            private String DataEntryAuthorizationToValreRo;
            private String DataEntryAuthorizationToRTGSTransfers;
            private String DataEntryAuthorizationToSalaries;
            private String DataEntryAuthorizationToLoans;
            private String DataEntryAuthorizationForeignCurrencyConversions;
            /**
             * Paired in isActionAuthorized with the direct AuthorizedToTermDeposit flag for the
             * three deposit actions.
             */
            private String DataEntryAuthorizationToDeposits;
            /**
             * Not read by isActionAuthorized; it is available only through its getter.
             */
            private String DataEntryAuthorizationToSecurities;

            public String getDataEntryAuthorizationToCheckCancel() {
                return DataEntryAuthorizationToCheckCancel;
            }

            public String getDataEntryAuthorizationToMyTransfer() {
                return DataEntryAuthorizationToMyTransfer;
            }

            public String getDataEntryAuthorizationToBillPayments() {
                return DataEntryAuthorizationToBillPayments;
            }

            public String getDataEntryAuthorizationToOccasionalTransfer() {
                return DataEntryAuthorizationToOccasionalTransfer;
            }

            public String getDataEntryAuthorizationToSuppliers() {
                return DataEntryAuthorizationToSuppliers;
            }

            public String getDataEntryAuthorizedToPredefinedTransfer() {
                return DataEntryAuthorizedToPredefinedTransfer;
            }

            public String getDataEntryAuthorizationToValreRo() {
                return DataEntryAuthorizationToValreRo;
            }

            public String getDataEntryAuthorizationToRTGSTransfers() {
                return DataEntryAuthorizationToRTGSTransfers;
            }

            public String getDataEntryAuthorizationToSalaries() {
                return DataEntryAuthorizationToSalaries;
            }

            public String getDataEntryAuthorizationToLoans() {
                return DataEntryAuthorizationToLoans;
            }

            public String getDataEntryAuthorizationForeignCurrencyConversions() {
                return DataEntryAuthorizationForeignCurrencyConversions;
            }

            public String getDataEntryAuthorizationToDeposits() {
                return DataEntryAuthorizationToDeposits;
            }

            public String getDataEntryAuthorizationToSecurities() {
                return DataEntryAuthorizationToSecurities;
            }

            public void setDataEntryAuthorizationToCheckCancel(String DataEntryAuthorizationToCheckCancel) {
                this.DataEntryAuthorizationToCheckCancel = DataEntryAuthorizationToCheckCancel;
            }

            public void setDataEntryAuthorizationToMyTransfer(String DataEntryAuthorizationToMyTransfer) {
                this.DataEntryAuthorizationToMyTransfer = DataEntryAuthorizationToMyTransfer;
            }

            public void setDataEntryAuthorizationToBillPayments(String DataEntryAuthorizationToBillPayments) {
                this.DataEntryAuthorizationToBillPayments = DataEntryAuthorizationToBillPayments;
            }

            public void setDataEntryAuthorizationToOccasionalTransfer(String DataEntryAuthorizationToOccasionalTransfer) {
                this.DataEntryAuthorizationToOccasionalTransfer = DataEntryAuthorizationToOccasionalTransfer;
            }

            public void setDataEntryAuthorizationToSuppliers(String DataEntryAuthorizationToSuppliers) {
                this.DataEntryAuthorizationToSuppliers = DataEntryAuthorizationToSuppliers;
            }

            public void setDataEntryAuthorizationToValreRo(String DataEntryAuthorizationToValreRo) {
                this.DataEntryAuthorizationToValreRo = DataEntryAuthorizationToValreRo;
            }

            public void setDataEntryAuthorizationToRTGSTransfers(String DataEntryAuthorizationToRTGSTransfers) {
                this.DataEntryAuthorizationToRTGSTransfers = DataEntryAuthorizationToRTGSTransfers;
            }

            public void setDataEntryAuthorizationToSalaries(String DataEntryAuthorizationToSalaries) {
                this.DataEntryAuthorizationToSalaries = DataEntryAuthorizationToSalaries;
            }

            public void setDataEntryAuthorizationToLoans(String DataEntryAuthorizationToLoans) {
                this.DataEntryAuthorizationToLoans = DataEntryAuthorizationToLoans;
            }

            public void setDataEntryAuthorizationForeignCurrencyConversions(String DataEntryAuthorizationForeignCurrencyConversions) {
                this.DataEntryAuthorizationForeignCurrencyConversions = DataEntryAuthorizationForeignCurrencyConversions;
            }

            public void setDataEntryAuthorizationToDeposits(String DataEntryAuthorizationToDeposits) {
                this.DataEntryAuthorizationToDeposits = DataEntryAuthorizationToDeposits;
            }

            public void setDataEntryAuthorizationToSecurities(String DataEntryAuthorizationToSecurities) {
                this.DataEntryAuthorizationToSecurities = DataEntryAuthorizationToSecurities;
            }
        }
    }
}
