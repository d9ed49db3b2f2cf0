/*
 * Assembles the grouped entries of one expandable action menu, choosing the entries by menu type,
 * user profile, bank, pilot flags and transfer rights. The constructor reads the cached profile
 * and then calls showMenu, which runs exactly one build method for the requested type. Each build
 * method collects ordered lists of MenuAction candidates and passes them, with a parallel array of
 * group titles, to buildGroups. buildGroups pairs titles and lists by index, drops actions that
 * report unavailable, and stores only the non-empty groups in menuGroups. Callers read that result
 * through getMenuGroups, and getMenuTitle returns the matching heading.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.chatWithBanker.UserCsrResponse;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.ProfilePermissions;
import com.evnovia.discount_business.ui.expandable_menu.ExpandableMenuExpandableGroups;

import java.util.ArrayList;

import app.attrs.BankDetails;
import app.attrs.PilotScreenMapper;
import app.attrs.TransferUtils;

public class MainMenuBuilder {

	Context context;
	private PilotScreenMapper menuPermissions;
	/**
	 * Result of the last buildGroups call, replaced on every build; stays null when the
	 * constructor's type is null or matches no case.
	 */
	private ArrayList<ExpandableMenuExpandableGroups> menuGroups;
	/**
	 * False only when the cached profile number is 2; this hides the deposit groups in the actions
	 * and info menus.
	 */
	private boolean isStandardProfile;

	/**
	 * The menu is built eagerly here, so getMenuGroups is ready as soon as construction returns
	 * and no separate build call is needed.
	 */
	public MainMenuBuilder(Context activity, ActionsMenuActivity.MenuActionType menuType) {
		context = activity;
		UserProfileResponse profile = DiscountApplication.cacheManager.getUserProfile();
		// A missing cached profile counts as profile 0, so it is treated as standard. Example:
		// null profile gives 0 != 2, which is true.
		isStandardProfile = (profile != null ? profile.getProfileNo() : 0) != 2;
		menuPermissions = new PilotScreenMapper();
		showMenu(menuType);
	}

	/**
	 * Produces a single untitled group. Entries added without a condition are still removed later
	 * by filterAvailable if isActionAvailable rejects them.
	 */
	private void buildContactsMenu() {
		//build all available menus
		ArrayList<ArrayList<MenuAction>> allGroups = new ArrayList<>();

		ArrayList<MenuAction> contactsScreen = new ArrayList<>();
		// Chat is offered only when both hold: the configured bank is Discount and
		// isChatWithBankerAvailable confirms the pilot and the cached chat status.
		if (DiscountApplication.bankDetails.getBank().equals(BankDetails.Bank.Discount) && isChatWithBankerAvailable()) {
			contactsScreen.add(MenuAction.ChatWithBanker);
		}
		contactsScreen.add(MenuAction.CONTACT_US);
		if (PilotScreenMapper.isPilotEnabled(MenuAction.MeetingWithBanke)) {
			contactsScreen.add(MenuAction.MeetingWithBanke);
		}
		contactsScreen.add(MenuAction.LocateBranchMenu);
		contactsScreen.add(MenuAction.SupportPhone);
		if (ProfilePermissions.isFeatureAllowed(MenuAction.Mail)) {
			contactsScreen.add(MenuAction.Mail);
		}
		contactsScreen.add(MenuAction.FILES_UPLOAD);
		if (PilotScreenMapper.isPilotEnabled(MenuAction.QuestionsAndAnswers)) {
			contactsScreen.add(MenuAction.QuestionsAndAnswers);
		}
		allGroups.add(contactsScreen);

		// One title for one group; with a single entry, buildGroups keeps this group at index 0 as
		// long as it is not empty after filtering.
		String[] contactsGroupsNames = new String[]{""};

		buildGroups(contactsGroupsNames, allGroups);
	}


	/**
	 * Titles drive the loop, so a group needs a title at its index to appear. Example: 3 titles
	 * and 2 groups give 2 candidates, with the third title skipped; 2 titles and 3 groups drop the
	 * third group. A null or empty title array leaves menuGroups as an empty list rather than
	 * null.
	 */
	private void buildGroups(String[] allGroupsNames, ArrayList<ArrayList<MenuAction>> allGroups) {
		menuGroups = new ArrayList<>();
		if (allGroupsNames != null && allGroupsNames.length > 0)
			for (int i = 0; i < allGroupsNames.length; i++) {
				String currGroupName = allGroupsNames[i];
				// Guards against a title array longer than the group list, such as a resource
				// array with more titles than lists built here.
				if (allGroups.size() > i) {
					ArrayList<MenuAction> group = filterAvailable(allGroups.get(i));
					ExpandableMenuExpandableGroups screen = new ExpandableMenuExpandableGroups(currGroupName, group);
					// Empty groups are left out after filtering, so empty lists can be passed in
					// safely to keep later groups aligned with their titles.
					if (!group.isEmpty()) menuGroups.add(screen);
				}
			}

	}

	/**
	 * Most report actions skip the pilot and transfer checks and are filtered only by
	 * isActionAvailable in buildGroups.
	 */
	private void buildReportsMenu() {
		//build all available menus
		ArrayList<ArrayList<MenuAction>> allGroups = new ArrayList<>();

		ArrayList<MenuAction> reportsScreen = new ArrayList<>();
		//local
		reportsScreen.add(MenuAction.ACCOUNT_CONFIRMATION);
		reportsScreen.add(MenuAction.BALANCE_CONFIRMATION_JOIN);
		reportsScreen.add(MenuAction.OSH_LAST_QUARTER_INTEREST);
		reportsScreen.add(MenuAction.BALANCE_CONFIRMATION);
		reportsScreen.add(MenuAction.ACCOUNT_BALANCE_SUMMARY);
		reportsScreen.add(MenuAction.INTERNET_FEES_INFO_QUERY);

		reportsScreen.add(MenuAction.DEP_INV);

		reportsScreen.add(MenuAction.BANKING_IDENTITY);
		reportsScreen.add(MenuAction.YEARLY_TAX_CONFIRMATION_STOCKS);
		reportsScreen.add(MenuAction.ACCOUNT_YIELD_REPORTS);


		//global
		addIfAvailable(reportsScreen, MenuAction.STATEMENT_OF_SECURITIES_DEPOSIT);
		reportsScreen.add(MenuAction.SHLTARCHT_PRIME_DT);
		allGroups.add(reportsScreen);

		String[] reportsGroupsNames = new String[]{""};

		buildGroups(reportsGroupsNames, allGroups);
	}

	/**
	 * Every settings entry is added without a condition, so isActionAvailable alone decides what
	 * appears; the single group is untitled.
	 */
	private void buildSettingsMenu() {
		//build all available menus
		ArrayList<ArrayList<MenuAction>> allGroups = new ArrayList<>();

		ArrayList<MenuAction> reportsScreen = new ArrayList<>();
		//local
		reportsScreen.add(MenuAction.MyProfile);
		reportsScreen.add(MenuAction.DefaultAccount);
		reportsScreen.add(MenuAction.SettingsAndNickNames);
		reportsScreen.add(MenuAction.ThirdPartPermission);
		reportsScreen.add(MenuAction.MyChannls);
		reportsScreen.add(MenuAction.CompanyAuthorization);
		reportsScreen.add(MenuAction.CommisionsTrack);
		reportsScreen.add(MenuAction.ActivitiesSubscription);
		reportsScreen.add(MenuAction.MobilityRequestReceive);
		reportsScreen.add(MenuAction.MobilityRequestLobby);

		allGroups.add(reportsScreen);

		String[] reportsGroupsNames = new String[]{""};

		buildGroups(reportsGroupsNames, allGroups);
	}

	/**
	 * Requires the chat pilot flag, cached chat data, and a customer availability status other
	 * than the exact string "None". If any of these fails, the result is false.
	 */
	private Boolean isChatWithBankerAvailable() {
		//try pilot
		if (PilotScreenMapper.isPilotEnabled(MenuAction.ChatWithBanker)) {
			UserCsrResponse ucsr = DiscountApplication.cacheManager.getChatData();

			if (ucsr != null && !ucsr.getGetUserCSR().getCustomerAvalabilityStatus().equals("None")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * First of three gates for most entries: pilot flag and transfer permission here, then
	 * isActionAvailable in filterAvailable during buildGroups.
	 */
	private void addIfAvailable(ArrayList<MenuAction> resultList, MenuAction action) {
		if (PilotScreenMapper.isPilotEnabled(action) && TransferUtils.isTransferAllowed(action)) {
			resultList.add(action);
		}
	}

	/**
	 * Builds nine candidate lists in a fixed order that must match the titles in
	 * expandable_menu_worlds_names_array. Only the last list may be omitted.
	 */
	public void buildAllActionsMenu() {
		ArrayList<ArrayList<MenuAction>> allGroups = new ArrayList<>();
		ArrayList<MenuAction> singleTransferGroup = new ArrayList<>();
		addIfAvailable(singleTransferGroup, MenuAction.SingleTransfer);
		// FutureTransfer must pass the transfer check here before addIfAvailable applies both of
		// its own checks.
		if (TransferUtils.isTransferAllowed(MenuAction.FutureTransfer))
			addIfAvailable(singleTransferGroup, MenuAction.FutureTransfer);
		addIfAvailable(singleTransferGroup, MenuAction.CyclicTransfer);
		addIfAvailable(singleTransferGroup, MenuAction.MultipleTransfer);
		addIfAvailable(singleTransferGroup, MenuAction.CancelMultipleTransfer);
		addIfAvailable(singleTransferGroup, MenuAction.PelvaTo);
		addIfAvailable(singleTransferGroup, MenuAction.TransferBetweenAccounts);
		addIfAvailable(singleTransferGroup, MenuAction.SalaryTransfer);
		addIfAvailable(singleTransferGroup, MenuAction.CancelSalaryTransfer);
		addIfAvailable(singleTransferGroup, MenuAction.CancelFutureTransfer);
		addIfAvailable(singleTransferGroup, MenuAction.PAYMENT_REQUESTS);
		addIfAvailable(singleTransferGroup, MenuAction.PayBill);
		addIfAvailable(singleTransferGroup, MenuAction.CashWithdrawWithoutCard);
		addIfAvailable(singleTransferGroup, MenuAction.CreateAuthorization);
		addIfAvailable(singleTransferGroup, MenuAction.TransferAuthorization);
		addIfAvailable(singleTransferGroup, MenuAction.CancelAuthorization);
		addIfAvailable(singleTransferGroup, MenuAction.SuspendAuthorization);
		allGroups.add(singleTransferGroup);


		ArrayList<MenuAction> checksGroup = new ArrayList<>();
		addIfAvailable(checksGroup, MenuAction.CheckDeposit);
		addIfAvailable(checksGroup, MenuAction.CheckBooksOrder);
		addIfAvailable(checksGroup, MenuAction.CancelChecks);
		addIfAvailable(checksGroup, MenuAction.DraftChecksSubstraction);
		addIfAvailable(checksGroup, MenuAction.ChangeCheckPaymentDate);
		addIfAvailable(checksGroup, MenuAction.ChecksDiscounting);
		allGroups.add(checksGroup);


		ArrayList<MenuAction> creditCardsGroup = new ArrayList<>();
		addIfAvailable(creditCardsGroup, MenuAction.CreditCardActivasion);
		addIfAvailable(creditCardsGroup, MenuAction.CreditCardCancellation);
		addIfAvailable(creditCardsGroup, MenuAction.CreditCardCodeRecovery);
		addIfAvailable(creditCardsGroup, MenuAction.DigitalCreditCardDetails);
		addIfAvailable(creditCardsGroup, MenuAction.CreditCardChangeChargeDate);
		addIfAvailable(creditCardsGroup, MenuAction.CreditCardFrameUpdate);
		addIfAvailable(creditCardsGroup, MenuAction.FreezeDefrostCreditCard);
		addIfAvailable(creditCardsGroup, MenuAction.CardPaymentSpread);
		allGroups.add(creditCardsGroup);

		ArrayList<MenuAction> depositsGroup = new ArrayList<>();
		// Non-standard profiles (profile number 2) get no deposit actions at all.
		if (isStandardProfile) {
			addIfAvailable(depositsGroup, MenuAction.DeposeToDeposit);
			addIfAvailable(depositsGroup, MenuAction.WithdrawFromDeposit);
			addIfAvailable(depositsGroup, MenuAction.RenewalDeposit);
		}
		// Added even when empty so the loans and later groups keep their title positions;
		// buildGroups then discards it.
		allGroups.add(depositsGroup);

		ArrayList<MenuAction> loansGroup = new ArrayList<>();
		addIfAvailable(loansGroup, MenuAction.ImmediateLoan);
		addIfAvailable(loansGroup, MenuAction.OnCallLoanRequest);
		addIfAvailable(loansGroup, MenuAction.OnCallLoanEarlyPayment);
		addIfAvailable(loansGroup, MenuAction.guaranteeRequest);
		addIfAvailable(loansGroup, MenuAction.GuaranteeUpdateRequest);
		allGroups.add(loansGroup);

		ArrayList<MenuAction> foreignCurrencyGroup = new ArrayList<>();
		addIfAvailable(foreignCurrencyGroup, MenuAction.ForeignCurrencyTransferAbroad);
		addIfAvailable(foreignCurrencyGroup, MenuAction.ForeignCurrencyTransferIsrael);
		addIfAvailable(foreignCurrencyGroup, MenuAction.ForeignCurrencyBank);
		addIfAvailable(foreignCurrencyGroup, MenuAction.ForeignCurrencyConvert);
		allGroups.add(foreignCurrencyGroup);

		ArrayList<MenuAction> valreRoGroup = new ArrayList<>();
		addIfAvailable(valreRoGroup, MenuAction.ValreRoAddTransaction);
		addIfAvailable(valreRoGroup, MenuAction.ValreRoAddBeneficiary);
		addIfAvailable(valreRoGroup, MenuAction.ValreRoReceipts);
		allGroups.add(valreRoGroup);

		ArrayList<MenuAction> marketTradeGroup = new ArrayList<>();
		addIfAvailable(marketTradeGroup, MenuAction.MarketTradeBuy);
		addIfAvailable(marketTradeGroup, MenuAction.MarketTradeSell);
		allGroups.add(marketTradeGroup);

		ArrayList<MenuAction> factoringGroup = new ArrayList<>();
		addIfAvailable(factoringGroup, MenuAction.FactoringRequest);
		addIfAvailable(factoringGroup, MenuAction.ReverseFactoringRequest);
		// Leaving out this last list shortens allGroups from 9 to 8 without shifting any earlier
		// index, so the extra title is simply unused.
		if (!factoringGroup.isEmpty()) // check if available
			allGroups.add(factoringGroup);

		// The title order in this resource must follow the order of the lists added above, because
		// buildGroups pairs them by position.
		String[] allGroupsNames = context.getResources().getStringArray(R.array.expandable_menu_worlds_names_array);

		buildGroups(allGroupsNames, allGroups);

	}

	/**
	 * Builds eleven candidate lists, always adding each one even when empty, so the list at
	 * position n takes the nth title of all_details_titles.
	 */
	public void buildAllInfoMenu() {
		//build all available menus
		ArrayList<ArrayList<MenuAction>> allGroups = new ArrayList<>();
		//current
		ArrayList<MenuAction> group1 = new ArrayList<>();
		//local
		addIfAvailable(group1, MenuAction.ACCOUNT_STATUS_DASHBOARD);
		addIfAvailable(group1, MenuAction.CurrentAccountLastTransactionsLobby);
		addIfAvailable(group1, MenuAction.TransfersLobby);
		addIfAvailable(group1, MenuAction.StandingOrder);
		addIfAvailable(group1, MenuAction.SalariesLobby);
		addIfAvailable(group1, MenuAction.PAYMENT_REQUESTS_INFO);
		addIfAvailable(group1, MenuAction.BeneficiariesList);
		addIfAvailable(group1, MenuAction.BilPaymentsLobby);
		addIfAvailable(group1, MenuAction.CurrentAccountRevenuesExpensesLobby);
		addIfAvailable(group1, MenuAction.DebitAuthorization);
		addIfAvailable(group1, MenuAction.ContractorVouchers);
		addIfAvailable(group1, MenuAction.QuadeDexLobby);
		allGroups.add(group1);

		//checks
		ArrayList<MenuAction> group2 = new ArrayList<>();
		//local
		addIfAvailable(group2, MenuAction.ChecksDeposed);
		addIfAvailable(group2, MenuAction.ChecksWithdraw);
		addIfAvailable(group2, MenuAction.ChecksDraft);
		addIfAvailable(group2, MenuAction.ChecksReturned);
		addIfAvailable(group2, MenuAction.ChecksOrdering);
		allGroups.add(group2);


		//foreign currency
		ArrayList<MenuAction> group3 = new ArrayList<>();
		//local
		addIfAvailable(group3, MenuAction.LastForeignCurrencyTransactionsLobby);
		addIfAvailable(group3, MenuAction.ForeignCurrencyRatesLobby);
		addIfAvailable(group3, MenuAction.ForeignCurrencyQuotationRate);
		addIfAvailable(group3, MenuAction.ForeignCurrencyDepositsCheck);
		addIfAvailable(group3, MenuAction.ForeignCurrencyTransfers);
		addIfAvailable(group3, MenuAction.ForeignPaymentOrders);
		addIfAvailable(group3, MenuAction.ForeignCurrencyFinancialInstruments);
		addIfAvailable(group3, MenuAction.ForeignCurrencyTazrim);
		allGroups.add(group3);

		//last debit
		ArrayList<MenuAction> group4 = new ArrayList<>();
		//local
		addIfAvailable(group4, MenuAction.NextDebitLobby);
		addIfAvailable(group4, MenuAction.LastDebitLobby);
		addIfAvailable(group4, MenuAction.FutureDebitLobby);
		addIfAvailable(group4, MenuAction.HistoricDebitLobby);
		addIfAvailable(group4, MenuAction.CreditsDebitLobby);
		allGroups.add(group4);

		//loans
		ArrayList<MenuAction> group5 = new ArrayList<>();
		//local
		addIfAvailable(group5, MenuAction.INFO_LOANS_WORLD);
		addIfAvailable(group5, MenuAction.ConcessionsLobby);
		addIfAvailable(group5, MenuAction.GuaranteesLobby);
		addIfAvailable(group5, MenuAction.FUTURE_PAYMENTS);
		addIfAvailable(group5, MenuAction.MORTGAGES_WORLD);
		allGroups.add(group5);

		//real estate
		ArrayList<MenuAction> RealEstateGroup = new ArrayList<>();
		//local
		addIfAvailable(RealEstateGroup, MenuAction.RealEstateWorldMobile);
		addIfAvailable(RealEstateGroup, MenuAction.RealEstateProjectGuarantees);
		allGroups.add(RealEstateGroup);

		//deposits
		ArrayList<MenuAction> group6 = new ArrayList<>();
		//local
		if (isStandardProfile) {
			addIfAvailable(group6, MenuAction.AllDepositsLobby);
			addIfAvailable(group6, MenuAction.NISDepositsLobby);
			addIfAvailable(group6, MenuAction.SavingProgramsDepositsLobby);
			addIfAvailable(group6, MenuAction.ForeignDepositsLobby);
			addIfAvailable(group6, MenuAction.BuiltInDeposits);
			addIfAvailable(group6, MenuAction.KeySavingsDeposits);
		}
		// Seventh position: real estate comes before deposits, so the titles must follow this
		// order and not the numbering in the variable names.
		allGroups.add(group6);

		//valreRo
		ArrayList<MenuAction> group7 = new ArrayList<>();
		addIfAvailable(group7, MenuAction.FOREIGN_TRADE_LOBBY);
		addIfAvailable(group7, MenuAction.FOREIGN_TRADE_PAYMENT);
		addIfAvailable(group7, MenuAction.FOREIGN_TRADE_TRANSACTION);
		addIfAvailable(group7, MenuAction.FOREIGN_TRADE_OPEN_TRANSACTION);
		addIfAvailable(group7, MenuAction.FOREIGN_TRADE_BENEFICIARIES);
		allGroups.add(group7);

		//factoring
		ArrayList<MenuAction> group8 = new ArrayList<>();
		addIfAvailable(group8, MenuAction.FACTORING_QUERY);
		addIfAvailable(group8, MenuAction.FACTORING_RECEIPT_TXN);
		addIfAvailable(group8, MenuAction.REVERSE_FACTORING_QUERY);
		addIfAvailable(group8, MenuAction.REVERSE_FACTORING_RECEIPT_TXN);
		allGroups.add(group8);

		//reports
		ArrayList<MenuAction> group10 = new ArrayList<>();
		addIfAvailable(group10, MenuAction.ACCOUNT_CONFIRMATION);
		addIfAvailable(group10, MenuAction.BALANCE_CONFIRMATION_JOIN);
		addIfAvailable(group10, MenuAction.OSH_LAST_QUARTER_INTEREST);
		addIfAvailable(group10, MenuAction.BALANCE_CONFIRMATION);
		addIfAvailable(group10, MenuAction.ACCOUNT_BALANCE_SUMMARY);
		addIfAvailable(group10, MenuAction.INTERNET_FEES_INFO_QUERY);
		addIfAvailable(group10, MenuAction.DEP_INV);
		addIfAvailable(group10, MenuAction.BANKING_IDENTITY);
		addIfAvailable(group10, MenuAction.YEARLY_TAX_CONFIRMATION_STOCKS);
		addIfAvailable(group10, MenuAction.ACCOUNT_YIELD_REPORTS);
		addIfAvailable(group10, MenuAction.STATEMENT_OF_SECURITIES_DEPOSIT);
		addIfAvailable(group10, MenuAction.SHLTARCHT_PRIME_DT);
		allGroups.add(group10);

		//other products
		ArrayList<MenuAction> group9 = new ArrayList<>();

		addIfAvailable(group9, MenuAction.REPORT_LOBBY);
		addIfAvailable(group9, MenuAction.INFO_CAPITAL_MARKET);
		addIfAvailable(group9, MenuAction.DIAMONDS_WORLD);

		allGroups.add(group9);

		// Eleven lists are passed here; a resource with fewer titles hides the trailing groups,
		// and one with more titles leaves the extra titles unused.
		String[] allGroupsNames = context.getResources().getStringArray(R.array.all_details_titles);

		buildGroups(allGroupsNames, allGroups);

	}

	/**
	 * Called from the constructor; each case replaces menuGroups. Types not listed in the switch
	 * build nothing.
	 */
	protected void showMenu(ActionsMenuActivity.MenuActionType menuActionType) {

		// A null type leaves menuGroups null rather than empty, so getMenuGroups can return null.
		if (menuActionType != null) {
			switch (menuActionType) {
				case AllActions:
					buildAllActionsMenu();
					break;
				case AllInfo:
					buildAllInfoMenu();
					break;
				case AllContacts:
					buildContactsMenu();
					break;
				case SettingsAndServices:
					buildSettingsMenu();
					break;
				case AllReports:
					buildReportsMenu();
					break;
			}
		}
	}

	/**
	 * Returns a new list in the input order, leaving the caller's list unchanged. A null input
	 * yields an empty list, which buildGroups then omits.
	 */
	public ArrayList<MenuAction> filterAvailable(ArrayList<MenuAction> menuAction) {
		ArrayList<MenuAction> filteredAction = new ArrayList<>();
		if (menuAction != null) {
			for (int i = 0; i < menuAction.size(); i++) {
				// Availability is decided by each MenuAction itself, after any pilot and transfer
				// checks applied while the list was built.
				if (menuAction.get(i).isActionAvailable()) {
					filteredAction.add(menuAction.get(i));
				}
			}
		}
		return filteredAction;
	}

	/**
	 * Independent of the constructor's type, so a caller can request the title for any menu type.
	 * The five cases match those in showMenu.
	 */
	public String getMenuTitle(ActionsMenuActivity.MenuActionType menuActionType) {
		if (menuActionType != null) {
			switch (menuActionType) {
				case AllActions:
					return context.getString(R.string.action_menu_all_actions_title);
				case AllInfo:
					return context.getString(R.string.menu_action_all_info);
				case AllContacts:
					return context.getResources().getString(R.string.all_contact);
				case SettingsAndServices:
					return context.getResources().getString(R.string.settings_and_services);
				case AllReports:
					return context.getResources().getString(R.string.menu_action_reports);
			}
		}
		// Returned for a null type or a type with no case, so callers get an empty title instead
		// of null.
		return "";

	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller affect this
	 * builder's state.
	 */
	public ArrayList<ExpandableMenuExpandableGroups> getMenuGroups() {
		return menuGroups;
	}
}
