/*
 * Builds the list of contextual menu actions for a selected item, with one enum constant per kind
 * of item. Each call returns a new list, and a non-standard profile gets no item-specific actions.
 * Some actions are added only when PilotScreenMapper reports their pilot enabled, either through
 * checkPilotAndAdd or by a direct check. Last-transaction actions come from a code-to-name map
 * read from two parallel string-array resources. Transfer actions depend on the transfer type and
 * on whether the transfer code is in the cancellable set.
 */
package com.evnovia.discount_business.ui.contextual_options;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.ProfilePermissions;
import com.evnovia.discount_business.ui.current_account.TransfersAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.attrs.PilotScreenMapper;
import app.attrs.TransferUtils;

/**
 * The methods below switch on this constant to pick actions, so a new constant gets no
 * item-specific actions until a case is added for it.
 */
public enum ContextualOption {
	ChecksItem,
	CreditCardsItemCal,
	CreditCardsItemLeumi,
	CreditCardsInnerLobbyItem,
	DepositsItem,
	StructureDepositItem,
	ExchangeRatesItem,
	ForeignAccountInnerLobbyItem,
	ForeignAccountPrimaryLobbyItem,
	GuaranteesItem,
	LastTransactionsItem,
	LoansItem,
	MultipleTransferItem,
	SalariesItem,
	AnotherChecksItem,
	SolterixCheck,
	OrderCheckBook,
	TransfersItem
	,ChangeDateCheack



	;

	// adds the action only when its pilot is enabled
	private void checkPilotAndAdd(ArrayList<ActionBannerTab.MenuAction> contextualOptions, ActionBannerTab.MenuAction action) {
		// An action whose pilot is off is skipped without notice, so the caller's list keeps the
		// order of the actions that pass.
		PilotScreenMapper pilotScreenMapper = new PilotScreenMapper();
		if (pilotScreenMapper.isPilotEnabled(action))
			contextualOptions.add(action);
	}

    /**
     * The list holds actions in the order they are added. It is empty for a non-standard profile
     * and for the six constants with no case here, such as GuaranteesItem or TransfersItem.
     */
    public ArrayList<ActionBannerTab.MenuAction> getContextualActions() {
        ArrayList<ActionBannerTab.MenuAction> contextualOptions = new ArrayList<ActionBannerTab.MenuAction>();
        if (ProfilePermissions.isStandardProfile()) {
			switch (this) {
				case ChecksItem:
					contextualOptions.add(ActionBannerTab.MenuAction.CheckDeposit);
					break;
				case AnotherChecksItem:
					contextualOptions.add(ActionBannerTab.MenuAction.AnotherCheckDeposit);
					break;
				case OrderCheckBook:
					contextualOptions.add(ActionBannerTab.MenuAction.CheckBooksOrder);
					break;
				case DepositsItem:
					contextualOptions.add(ActionBannerTab.MenuAction.DeposeToDeposit);
					contextualOptions.add(ActionBannerTab.MenuAction.WithdrawFromDeposit);
					contextualOptions.add(ActionBannerTab.MenuAction.RENAME_DEPOSIT);
					break;
				case LoansItem:
					contextualOptions.add(ActionBannerTab.MenuAction.ImmediateLoan);
					contextualOptions.add(ActionBannerTab.MenuAction.RENAME_LOAN);
					break;
					case CreditCardsItemCal:
						contextualOptions.add(ActionBannerTab.MenuAction.RENAME_CREDIT_CARD);
						contextualOptions.add(ActionBannerTab.MenuAction.CreditCardsGoToCalWebsite);
					break;
					case CreditCardsItemLeumi:
						contextualOptions.add(ActionBannerTab.MenuAction.RENAME_CREDIT_CARD);
						contextualOptions.add(ActionBannerTab.MenuAction.LeumiCardWebsite);
					break;
				case ExchangeRatesItem:
					contextualOptions.add(ActionBannerTab.MenuAction.AnotherForeignCurrencyConvert);
					// The convert action is always listed for exchange rates, and the transfer
					// action follows it only when its pilot is on.
					checkPilotAndAdd(contextualOptions, ActionBannerTab.MenuAction.ForeignCurrencyTransferIsrael);
					break;
				case MultipleTransferItem:
					contextualOptions.add(ActionBannerTab.MenuAction.MultiTransferBeneficiaryNote);
					contextualOptions.add(ActionBannerTab.MenuAction.MultiTransferRemoveBeneficiary);
					break;
				case ForeignAccountPrimaryLobbyItem:
					// Each of the four actions is checked on its own, so any subset can appear,
					// always in this order. With no pilot enabled the list stays empty.
					checkPilotAndAdd(contextualOptions, ActionBannerTab.MenuAction.ForeignCurrencyConvert);
					checkPilotAndAdd(contextualOptions, ActionBannerTab.MenuAction.ForeignCurrencyTransferAbroad);
					checkPilotAndAdd(contextualOptions, ActionBannerTab.MenuAction.ForeignCurrencyTransferIsrael);
					checkPilotAndAdd(contextualOptions, ActionBannerTab.MenuAction.ForeignCurrencyBank);
					break;
				case StructureDepositItem:
					contextualOptions.add(ActionBannerTab.MenuAction.RenewalDeposit);
					break;
				case SolterixCheck:
					contextualOptions.add(ActionBannerTab.MenuAction.SolterixReturnedCheck);
					break;

				case ChangeDateCheack:
					contextualOptions.add(ActionBannerTab.MenuAction.ChangeDateCheack);

					break;
			}
		}
        return contextualOptions;
    }

	/**
	 * Delegates unchanged to the private builder, which needs the context to read the code-map
	 * resources.
	 */
	public ArrayList<ActionBannerTab.MenuAction> getLastTransactionsContextualActions(Context context, String transactionCodeCodeSelected,boolean isSimilarTransaction) {

		return getLastTransactionsActions(context,transactionCodeCodeSelected,isSimilarTransaction);
	}


	// maps the selected transaction code to a transaction type name and returns the matching actions
	private ArrayList<ActionBannerTab.MenuAction> getLastTransactionsActions(Context context, String transactionCodeCodeSelected, boolean isSimilarTransaction) {
		ArrayList<ActionBannerTab.MenuAction> transactionsContextualOptions = new ArrayList<ActionBannerTab.MenuAction>();

		// For a non-standard profile the map is never built, and only the similar-transactions
		// entry can be added below.
		if (ProfilePermissions.isStandardProfile()) {
			HashMap<String, String> hashMapFromArray = new HashMap<String, String>();
			String[] arrayKEy = context.getResources().getStringArray(R.array.osh_contextual_code_map_key);
			String[] arrayValue = context.getResources().getStringArray(R.array.osh_contextual_code_map_value);
			// The map is rebuilt from resources on every call. The loop runs over the value
			// array's length, so the key array needs at least that many entries. A key listed
			// twice keeps its later value, since put overwrites.
			for (int i =0; i< arrayValue.length; i++){
				hashMapFromArray.put(arrayKEy[i],arrayValue[i]);
			}

			// A code missing from the map gives null and skips the switch. For example, an
			// unmapped code with isSimilarTransaction false yields only SimilarTransactions.
			String transactionTypeName =  hashMapFromArray.get(transactionCodeCodeSelected);
			if (transactionTypeName != null) {
				// Several names map to the same action: instantLoan and takingInstantLoan both
				// give ImmediateLoan, and multiTransfer, accountAuthorization and
				// anotherMultiTransfer all give AnotherTransfer. A name with no case adds nothing.
				switch (transactionTypeName) {
					case "instantLoan":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.ImmediateLoan);
						break;
					case "ForeignCurrencyAnotherTransferAbroad":
						// Only this case and the external-transfer and check-deposit cases go
						// through the pilot check; the other cases add their action
						// unconditionally.
						checkPilotAndAdd(transactionsContextualOptions, ActionBannerTab.MenuAction.AnotherForeignCurrencyTransferAbroad);
						break;
					case "foreignExchange":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.ForeignCurrencyConvert);
						break;
					case "makeDeposit":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.DeposeToDeposit);
						break;
					case "anotherForeignCurrencyConvert":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherForeignCurrencyConvert);
						break;
					case "accountCharge":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.CreateAuthorization);
						break;
					case "takingInstantLoan":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.ImmediateLoan);
						break;
					case "multiTransfer":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherTransfer);
						break;
					case "ForeignCurrencyAnotherTransferExternal":
						checkPilotAndAdd(transactionsContextualOptions, ActionBannerTab.MenuAction.AnotherForeignCurrencyTransferIsrael);
						break;
					case "salaryPayment":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.SalaryTransfer);
						break;
					case "pelvaTo":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.PelvaTo);
						break;
					// This name adds two actions, the convert action first and then the internal
					// transfer.
					case "anotherForeignCurrencyConvertAndInternalTransfer":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherForeignCurrencyConvert);
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.ForeignInternalAnotherTransfer);
						break;
					case "foreignInternalAnotherTransfer":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.ForeignInternalAnotherTransfer);
						break;
					case "AnotherCheckDeposit":
						checkPilotAndAdd(transactionsContextualOptions, ActionBannerTab.MenuAction.AnotherCheckDeposit);
						break;
					case "anotherBillPayment":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherPayBill);
						break;
					case "salaryAnotherTransfer":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.salaryAnotherTransfer);
						break;
					case "BankerApproveTransfer":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherSingleTransfer);
						break;
					case "accountAuthorization":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherTransfer);
						break;
					case "ForeignCurrencyAnotherTransfer":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.ForeignCurrencyAnotherTransfer);
						break;
					case "orderCheckbook":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.CheckBooksOrder);
						break;
					case "singleTransfer":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherSingleTransfer);
						break;
					case "anotherExchange":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherForeignCurrencyConvert);
						break;
					case "anotherPelvaTo":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherPelvaTo);
						break;
					case "anotherMultiTransfer":
						transactionsContextualOptions.add(ActionBannerTab.MenuAction.AnotherTransfer);
						break;

				}

			}
		}

		// SimilarTransactions is appended here when the flag is false, after any mapped action and
		// regardless of profile. The transfers method below adds it when its flag is true.
		if (!isSimilarTransaction) {
			transactionsContextualOptions.add(ActionBannerTab.MenuAction.SimilarTransactions);
		}

        return transactionsContextualOptions;
	}

	/**
	 * Combines a cancellable check on the transfer code with the item kind and the transfer type.
	 * Only TransfersItem and SalariesItem get item-specific actions.
	 */
	public ArrayList<ActionBannerTab.MenuAction> getTransfersContextualActions(String transfersCodeSelected, boolean isOpenTransaction, TransfersAdapter.TransferType transferType,boolean isSimilarTransaction) {
		ArrayList<ActionBannerTab.MenuAction> contextualOptions = new ArrayList<ActionBannerTab.MenuAction>();

		// transactions that could be cancelled
		String transactionsCancellable = "1 3 4 5";
		// The cancellable flag is computed before the profile check, but only the
		// multiple-transfer and salary cases read it.
		boolean isCancellable = false;
		"13456".contains(transfersCodeSelected);
		// This is a substring test on the space-separated list: code "3" is found, so the transfer
		// counts as cancellable, while code "2" is not.
		if (transactionsCancellable.contains(transfersCodeSelected)) {
			// save that transaction is cancellable
			isCancellable = true;
		}

		// For a non-standard profile no item actions are added, so the result holds at most
		// SimilarTransactions.
		if (ProfilePermissions.isStandardProfile()) {
			switch (this) {
				case TransfersItem:
					// A null type adds nothing for TransfersItem, since switching on a null enum
					// would throw a NullPointerException.
					if (transferType != null) {
						switch (transferType) {
							case STND:
								MenuAction cyclicTransfer = MenuAction.CyclicTransfer;
								// The pilot is checked on CyclicTransfer, but the action offered
								// is Another_Cyclic_Transfer.
								if (PilotScreenMapper.isPilotEnabled(cyclicTransfer)) {
									contextualOptions.add(MenuAction.Another_Cyclic_Transfer);
								}
								break;
							case FUTUR:
								MenuAction futureTransfer = MenuAction.FutureTransfer;
								// A future transfer needs both its pilot and TransferUtils'
								// permission; failing either check drops the action.
								if (PilotScreenMapper.isPilotEnabled(futureTransfer) && TransferUtils.isTransferAllowed(futureTransfer)) {
									contextualOptions.add(MenuAction.Another_Future_Transfer);
								}
								break;
							// IMMEDIATE and SINGLE_TRANSFER both offer AnotherSingleTransfer.
							case IMMEDIATE:
								contextualOptions.add(MenuAction.AnotherSingleTransfer);
								break;
							case SINGLE_TRANSFER:
								contextualOptions.add(MenuAction.AnotherSingleTransfer);
								break;
							case GOLD_TRANSFER:
								contextualOptions.add(MenuAction.AnotherPelvaTo);
								break;
							case MULTIPLE_TRANSFER:
								// When the code is cancellable, the cancel action comes before
								// AnotherTransfer. For example, code "4" gives [CancelTransfer,
								// AnotherTransfer] and code "2" gives [AnotherTransfer].
								if (isCancellable)
									contextualOptions.add(MenuAction.CancelTransfer);
								contextualOptions.add(MenuAction.AnotherTransfer);
								break;
							case MY_ACCOUNTS_TRANSFER:
								contextualOptions.add(MenuAction.AnotherTransferBetweenAccounts);
								break;
							case BANKER_TRANSFER:
								contextualOptions.add(MenuAction.AnotherBankerTransfer);
								break;
						}
					}
					break;
				case SalariesItem:
					// Salaries follow the same pattern: CancelSalary first when the code is
					// cancellable, then salaryAnotherTransfer.
					if (isCancellable)
						contextualOptions.add(MenuAction.CancelSalary);
					contextualOptions.add(MenuAction.salaryAnotherTransfer);
					break;
			}
		}
		// SimilarTransactions is added last, after any item actions and regardless of profile.
		if (isSimilarTransaction) {
			// add Similar transaction the same for all transactions
			contextualOptions.add(MenuAction.SimilarTransactions);
		}

		return contextualOptions;
	}



}
