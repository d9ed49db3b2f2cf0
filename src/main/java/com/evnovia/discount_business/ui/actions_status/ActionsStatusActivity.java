/*
 * Runs the actions-status screen. onCreate copies an optional request id and filter index into the
 * view model and adds the main fragment, whose callbacks come back here to sign, edit, open
 * drafts, show history, multi-sign or search. Signing first rejects future or recurring transfers
 * whose first payment date has passed, then loads the user profile and, after it arrives, the
 * account authorizations. Only an authorized action is mapped from its transaction type to a
 * wizard activity; with no wizard it falls back to a web view or SSO page. Started screens report
 * back through onActivityResult by request code (2222 search, 1111 return-for-fix, 3333 wizards,
 * 55555 multi-signature, 4444 lobby account), and most cases find the main fragment by its frame
 * id to reload or update it. selectedAccount links the edit-with-account path to the wizard result
 * handler, which writes it to the cache.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.QuanoRoAcceptWizardActivity;
import com.evnovia.discount_business.ui.foreign_trade_receipts.reject_receipts.QuanoRoRejectWizardActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.ForeignExchange.ForeignExchangeWizardActivity;
import com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard.CashWithdrawWithoutCardWizardActivity;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToActivity;
import com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity;
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.ExternalForeignTransferActivity;
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferActivity;
import com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToWizardActivity.PelvaToWizardActivity;
import com.evnovia.discount_business.ui.wizards.gov_elvevo.TalriRexWizardActivity;
import com.evnovia.discount_business.ui.wizards.internal_foreign_transfer.InternalForeignTransferActivity;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.MultipleTransferWizardActivity;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardActivity;
import com.evnovia.discount_business.ui.wizards.standing_order_transfer.CyclicTransferWizardActivity;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import com.evnovia.discount_business.utils.DateHelper;
import com.evnovia.discount_business.utils.SsoLauncher;
import com.evnovia.discount_business.utils.WebViewUtil;

import java.util.HashMap;

import app.attrs.GoogleAnalyticsTracker;
import app.attrs.PilotScreenMapper;
import app.attrs.TransferUtils;
import app.databinding.ActionsStatusActivityLayoutBinding;

@SuppressLint("ParcelCreator")
public class ActionsStatusActivity extends ActionBannerTab implements ActionsStatusMainFragment.ActionsStatusNavigator, ActionDetailsFragment.ActionCallback
{
	/**
	 * Layout binding inflated once in onCreate.
	 */
	private ActionsStatusActivityLayoutBinding binding;
	/**
	 * Activity-scoped view model, set in onCreate. It gets the request id and filter type there
	 * and later supplies the search process name and the lobby analytics call.
	 */
	private ActionsStatusViewModel viewModel;
	/**
	 * Set by onStampsRoundWithAccount and pushed to the cache manager whenever a 3333 wizard
	 * result arrives. It keeps its value until a later edit replaces it.
	 */
	private Account selectedAccount = null;

	/**
	 * A null key does nothing. Otherwise the page opens through SsoLauncher with an empty
	 * parameter map.
	 */
	private void launchPage(String pageKey)
	{
		if (pageKey != null)
		{
			SsoLauncher ssoLc = new SsoLauncher(this, pageKey, null);
			ssoLc.setParams(new HashMap<>());
			ssoLc.launch();
		}
	}

	/**
	 * Fallback for drafts and edits that resolve to no wizard and no web-view page.
	 */
	private void openStatusPage()
	{
		launchPage(MenuAction.Status.getActionPageKey());
	}

	/**
	 * Check if transaction scheduled date has passed
	 */
	public static boolean isScheduledDatePassed(StampsRoundStepLogic.TransactionType actionType, ActionsStatusItemClass item)
	{
		// Transaction types other than future and recurring transfers are never treated as passed.
		boolean datePassed = false;
		switch (actionType)
		{
			case FUTURE_TRANSFER:
			case RECURRING_TRANSFER:
				// Both sides are fixed-width year-month-day digit strings, so string order matches
				// date order. A date equal to today compares as 0 and is not passed; a null first
				// payment date is never passed.
				if (item.getFirstPaymentDate() != null && item.getFirstPaymentDate().compareTo(DateHelper.formatToday("yyyyMMdd")) < 0)
					datePassed = true;
				break;
		}

		return datePassed;
	}

	/**
	 * Chooses a target from the transaction type, in priority order. A wizard intent wins. Next
	 * comes the foreign-trade web view when its conditions hold. Next an SSO launch for
	 * foreign-trade orders. Otherwise the status web view. pageKey is kept even when permission
	 * checks leave the intent null, so the fallbacks can still use it.
	 */
	private void startWizard(StampsRoundStepLogic.TransactionType actionType, ActionsStatusItemClass data)
	{
		String pageKey = null;
		Intent wizardIntent = null;
		// Set only by the foreign-trade order cases, so only they can reach the SSO launch instead
		// of the status web view.
		boolean launchPage = false;

		switch (actionType)
		{
			case MY_ACCOUNTS_TRANSFER:
				pageKey = MenuAction.TransferBetweenAccounts.getActionPageKey();
				wizardIntent = new Intent(this, SingleTransferWizardActivity.class);
				break;

			case BENEFICIARY_TRANSFER:
				pageKey = MenuAction.SingleTransfer.getActionPageKey();
				wizardIntent = new Intent(this, SingleTransferWizardActivity.class);
				break;

			case PREDEFINED_TRANSFER:
				pageKey = MenuAction.SingleTransfer.getActionPageKey();
				wizardIntent = new Intent(this, SingleTransferWizardActivity.class);
				break;

			case SINGLE_PAYMENT_CLERK_APPROVAL:
			case SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS:
			case SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED:
				pageKey = MenuAction.SingleTransfer.getActionPageKey();
				wizardIntent = new Intent(this, SingleTransferWizardActivity.class);
				// The clerk-approval variants reuse the single transfer wizard and differ only by
				// the transfer_banker_approve extra.
				wizardIntent.putExtra("transfer_banker_approve", "3");
				break;

			case RTGS:
			case RTGS_MY_ACCOUNTS:
			case RTGS_PREDEFINED_TRANSFER:
				pageKey = MenuAction.PelvaTo.getActionPageKey();
				// If the transfer is not allowed, wizardIntent stays null and the PelvaTo page key
				// goes on to the fallback branches.
				if(TransferUtils.isTransferAllowed(MenuAction.PelvaTo)) {
					wizardIntent = new Intent(this, PelvaToWizardActivity.class);
					// The wizard gets the enum ordinal, so the position of these constants in
					// TransactionType decides what the wizard sees; reordering the enum changes
					// it.
					wizardIntent.putExtra("GOLD_TRANSFER_WIZARD_TYPE", actionType.ordinal());
				}
				break;
			case SUPPLIERS:
				pageKey = MenuAction.MultipleTransfer.getActionPageKey();
				wizardIntent = new Intent(this, MultipleTransferWizardActivity.class);
				// Supplier and salary payments share MultipleTransferWizardActivity and are told
				// apart only by transferType "1" or "2".
				wizardIntent.putExtra("transferType", "1");
				break;
			case SALARY:
				pageKey = MenuAction.SalaryTransfer.getActionPageKey();
				wizardIntent = new Intent(this, MultipleTransferWizardActivity.class);
				wizardIntent.putExtra("transferType", "2");
				break;
			case LOANS:
				pageKey = MenuAction.ImmediateLoan.getActionPageKey();
				wizardIntent = createImmediateLoanIntent();
				break;
			case CHECK_CANCELLATION:
				pageKey = MenuAction.CancelChecks.getActionPageKey();
				if (TransferUtils.isTransferAllowed(MenuAction.CancelChecks)) {
					wizardIntent = new Intent(this, CheckCancellationWizardActivity.class);
				}
				break;
			case TERM_DEPOSIT_PLACEMENT:
				pageKey = MenuAction.DeposeToDeposit.getActionPageKey();
				wizardIntent = new Intent(this, DeposeToWelviToActivity.class);
				break;
			case TERM_DEPOSIT_WITHDRAWAL:
				pageKey = MenuAction.WithdrawFromDeposit.getActionPageKey();
				if(TransferUtils.isTransferAllowed(MenuAction.WithdrawFromDeposit))
				{
					wizardIntent = new Intent(this, DepositWithdrawlWizardActivity.class);
				}
				break;
			case CURRENCY_CONVERSION:
				pageKey = MenuAction.ForeignCurrencyConvert.getActionPageKey();
				wizardIntent = new Intent(this, ForeignExchangeWizardActivity.class);
				break;
			case FUTURE_TRANSFER:
				pageKey = MenuAction.FutureTransfer.getActionPageKey();
				wizardIntent = new Intent(this, SingleTransferWizardActivity.class);
				wizardIntent.putExtra("future_transfer", true);
				break;
			case FOREIGN_IL_BANK_TRANSFER:
				pageKey = MenuAction.ForeignCurrencyTransferIsrael.getActionPageKey();
				wizardIntent = new Intent(this, ExternalForeignTransferActivity.class);
				break;
			case FOREIGN_INTERNAL_TRANSFER:
				pageKey = MenuAction.ForeignIsraelBankingTransfer.getActionPageKey();
				wizardIntent = new Intent(this, InternalForeignTransferActivity.class);
				break;
			case FOREIGN_EXTERNAL_TRANSFER:
				pageKey = MenuAction.ForeignCurrencyTransferAbroad.getActionPageKey();
				wizardIntent = new Intent(this, ForeignAbroadTransferActivity.class);
				break;
			case RECURRING_TRANSFER:
				pageKey = MenuAction.CyclicTransfer.getActionPageKey();
				// Recurring transfers pass the item's account as the debit account, so the wizard
				// starts on that account.
				String account = data.getAccountNumber();
				wizardIntent = new Intent(this, CyclicTransferWizardActivity.class);
				wizardIntent.putExtra("debit_Acc", account);
				break;
			case LC_FOREIGN_TRADE:
			case AMENDMENT_FOREIGN_TRADE:
				// Letter-of-credit, amendment and documentary-collection types set only a page
				// key. With no intent and launchPage false, they open the foreign-trade web view
				// when its conditions hold, or else the status web view.
				pageKey = "FOREIGN_TRADE_CONFIR_LC_DRAFT";
				break;
			case DC_FOREIGN_TRADE:
				pageKey = "FOREIGN_TRADE_CONFIR_DC_DRAFT";
				break;
			case FOREIGN_TRADE:
			case FT_SPECIAL_COMPANY:
			case FT_MY_ACCOUNTS_TRANSFER:
				pageKey = "FOREIGN_TRADE_CONFIR_ORDER";
				// If the web-view conditions fail, these order types are launched over SSO rather
				// than dropping to the status web view.
				launchPage = true;
				break;
			case PERSONAL_MONEY_ORDER:
				pageKey = MenuAction.CashWithdrawWithoutCard.getActionPageKey();
				wizardIntent = new Intent(this, CashWithdrawWithoutCardWizardActivity.class);
				break;
			case GOV_PAYMENT:
				pageKey = MenuAction.PayBill.getActionPageKey();
				// With the in-app pilot off, the page key equals PayBill's, which the web-view
				// branch excludes. launchPage is false, so GOV_PAYMENT then opens the status web
				// view.
				if (PilotScreenMapper.isPilotEnabled(MenuAction.PayBillInApp))
				{
					wizardIntent = new Intent(this, TalriRexWizardActivity.class);
				}
				break;
			// Payment requests leave through openAction with only the account number. They skip
			// analytics, the signing extras and result code 3333.
			case PaymentRequest:
				Bundle extras = new Bundle();
				extras.putString("accountNumber", data.getAccountNumber());
				openAction(MenuAction.PaymentRequest, extras);
				return;
			case REJECT_RECEIPT:
				pageKey = MenuAction.ValreRoReceiptsReject.getActionPageKey();
				if (PilotScreenMapper.isPilotEnabled(MenuAction.ValreRoReceiptsReject))
				{
					wizardIntent = new Intent(this, QuanoRoRejectWizardActivity.class);
				}
				break;
			case ACCEPT_RECEIPT:
				pageKey = MenuAction.ValreRoReceiptsAccept.getActionPageKey();
				if (PilotScreenMapper.isPilotEnabled(MenuAction.ValreRoReceiptsAccept))
				{
					wizardIntent = new Intent(this, QuanoRoAcceptWizardActivity.class);
				}
				break;
		}

		// Every wizard gets the signing flag and the item. Request code 3333 makes
		// onActivityResult refresh the list and re-select the signed item.
		if (wizardIntent != null)
		{
			DiscountApplication.googleAnalyticsTracker.trackScreenView(this, pageKey);
			wizardIntent.putExtra("signing", true);
			wizardIntent.putExtra("signingData", data);
			startActivityForResult(wizardIntent, 3333);
		}
		else if (pageKey != null && !pageKey.equals(MenuAction.PayBill.getActionPageKey())
				&& PilotScreenMapper.isPilotEnabled(MenuAction.WV_SME_FT_SINGLE_TRANS)
				&& data.getActionCategory().equals(ActionsStatusItemClass.ActionCategory.HandelAction))
		{
			WebViewUtil.openTransactionOrder(this, data.getAccountNumber(), data.getDraftId(), pageKey, getString(R.string.foreign_trade_confirm_wv_title));
		}
		else if (launchPage)
		{
			launchPage(pageKey);
		}
		else
		{
			// Types not listed in the switch keep pageKey null and end here, as do listed types
			// blocked by a permission or pilot check without launchPage.
			WebViewUtil.openTransactionOrder(this, data.getAccountNumber(), data.getDraftId(),
					MenuAction.Status.getActionPageKey(), getString(R.string.actions_status_header_title));
		}
	}

	/**
	 * Load account profile and authorizations for the selected account and open the wizard if the action is allowed
	 */
	private void loadSessionAndAuth(StampsRoundStepLogic.TransactionType actionType,
	                                ActionsStatusItemClass data,
	                                MutableLiveData<UserProfileResponse>
			                                session,
	                                MutableLiveData<AccountAuthorizationsResponse> authorizations)
	{

		// The profile result triggers the authorization load, so the two requests run one after
		// the other, never in parallel.
		session.observe(this, new Observer<UserProfileResponse>()
		{
			@Override
			public void onChanged(UserProfileResponse userProfile)
			{

				if (userProfile != null)
				{
					ActionsStatusViewModel.ActionsStatusHelper.loadAccountAuthorizations(data.getAccountNumber(), authorizations);
				}
				else
				{
					showErrorDialog(getString(R.string.action_status_account_profile_or_auth_error));
				}

				// Observers are removed after the first value, so each LiveData drives the flow at
				// most once per tap.
				session.removeObservers(ActionsStatusActivity.this);
			}
		});

		authorizations.observe(this, new Observer<AccountAuthorizationsResponse>()
		{
			@Override
			public void onChanged(AccountAuthorizationsResponse auth)
			{
				// session.getValue() already holds the profile here, because authorizations are
				// requested only after a non-null profile arrived. A null auth or a failed
				// authorization check shows the same error as a missing profile.
				if (auth != null && ActionsStatusViewModel.ActionsStatusHelper.isActionAuthorized(data, session.getValue(), auth))
				{
					startWizard(actionType, data);
				}
				else
				{
					showErrorDialog(getString(R.string.action_status_account_profile_or_auth_error));
				}

				authorizations.removeObservers(ActionsStatusActivity.this);
			}
		});
	}

	/**
	 * Show dialog when date has passed
	 */
	private void showDatePassedDialog(final ActionsStatusItemClass data)
	{
		// Offers only a right button, which leads into the return-for-fix flow for the item's
		// draft.
		GenericPopupFragment fragment = new GenericPopupFragment.PopupBuilder(this).setTitleRes(R.string.date_passed)
				.setMessageRes(R.string.date_passed_text)
				.setRightButtonRes(R.string.return_to_fix)
				.build();
		fragment.setListener(new ReturnForFixListener(data));
		fragment.showDialog(getSupportFragmentManager());
	}

	/**
	 * Show error dialog
	 */
	private void showErrorDialog(String msg)
	{
		// Message-only popup; closing it has no follow-up.
		GenericPopupFragment fragment = new GenericPopupFragment.PopupBuilder(this)
				.setMessage(msg).build();
		fragment.showDialog(getSupportFragmentManager());
	}

	/**
	 * Start corresponding wizard for stamps round activity
	 */
	@Override
	public void onStampsRoundStep(StampsRoundStepLogic.TransactionType actionType, ActionsStatusItemClass data)
	{
		// The date check runs before any loading, so a stale future or recurring transfer never
		// reaches the profile and authorization requests.
		if (isScheduledDatePassed(actionType, data))
		{
			showDatePassedDialog(data);
		}
		else
		{
			// Fresh LiveData objects for each tap keep overlapping requests from sharing results.
			MutableLiveData<UserProfileResponse> session = new MutableLiveData<>();
			MutableLiveData<AccountAuthorizationsResponse> authorizations = new MutableLiveData<>();
			// Observers are attached before the profile load starts. The load fills session, which
			// then starts the authorization chain.
			loadSessionAndAuth(actionType, data, session, authorizations);
			ActionsStatusViewModel.ActionsStatusHelper.loadUserProfile(data.getAccountNumber(), session);
		}
	}

	/**
	 * Handle history request on record
	 */
	@Override
	public void onHistoryRequested(ActionsStatusItemClass item, GetHistoryTransData data)
	{
		// History is shown in its own screen and returns no result.
		Intent historyIntent = new Intent(this, ActionsStatusHistoryExpandActivity.class);
		historyIntent.putExtra("item", item);
		historyIntent.putExtra("historyData", data);
		startActivity(historyIntent);
	}

	/**
	 * Handle multiple records selection action by showing multi signature screen
	 */
	@Override
	public void onSelectionSaved(HashMap<String, ActionsStatusItemClass> items)
	{
		// The selected map goes as a serializable extra. Result 55555 reloads the list, or
		// finishes this activity if the main fragment is gone.
		Intent multiSignatureIntent = new Intent(this, ActionStatusMultiSignatureActivity.class);
		multiSignatureIntent.putExtra("SelectedItems", items);
		startActivityForResult(multiSignatureIntent, 55555);
	}

	/**
	 * Show provided fragment overlayed over main fragment
	 */
	@Override
	public void showFragment(Fragment fragment)
	{
		// Added on top of the main fragment's frame, without a back-stack entry.
		getSupportFragmentManager().beginTransaction().add(R.id.mainOverlayFrame, fragment).commit();
	}

	@Override
	public void close()
	{
		// Goes through the overridden finish, so the waiting-transactions notifier is refreshed.
		finish();
	}

	@Override
	public void openAdvancedSearch()
	{
		// Search opens only while the main fragment is attached, because its current criteria are
		// passed along to prefill the search screen.
		ActionsStatusMainFragment actionsStatusMainFragment = (ActionsStatusMainFragment) getSupportFragmentManager()
				.findFragmentById(R.id.actionsStatusMainFragmentFrame);
		if (actionsStatusMainFragment != null)
		{
			Intent searchIntent = new Intent(getBaseContext(), AdvanceSearchActivity.class);
			searchIntent.putExtra("title",
					getBaseContext().getResources().getString(R.string.actions_status_search_title));
			// The hint goes as a string resource id, while the title is resolved to text first.
			searchIntent.putExtra("hint", R.string.actions_status_search_hint);
			searchIntent.putExtra("googleAnalyticEvent", "transactionsManagement");
			searchIntent.putExtra("googleAnalyticProcessName", viewModel.getProcessName());
			searchIntent.putParcelableArrayListExtra("searchCriterias", actionsStatusMainFragment.getSearchCriteria());
			// Result 2222 gives the fragment back the search state through restoreState.
			startActivityForResult(searchIntent, 2222);
		}
	}

	/**
	 * The waiting transactions are refreshed on every finish, including the finish triggered from onActivityResult
	 * for 55555.
	 */
	@Override
	public void finish()
	{
		// The refresh runs before super.finish, so the count is updated while the activity is
		// still alive.
		DiscountApplication.waitingTransNotifier.refresh();
		super.finish();
	}

	/**
	 * Open the wizard for the selected draft record
	 */
	@Override
	public void onItemSelected(ActionsStatusItemClass item)
	{
		Intent instance = null;
		// Starts empty rather than null; it is read only for analytics when an intent exists.
		String pageKey = "";
		// valueOf throws IllegalArgumentException if the transfer type string is not a DraftType
		// constant name.
		DraftBeneficiaryMapper.DraftType actionType = DraftBeneficiaryMapper.DraftType.valueOf(item.getTransferType());
		switch (actionType)
		{
			case DRF_BETWEEN_ACCOUNT_TRANSFER:
				pageKey = MenuAction.TransferBetweenAccounts.getActionPageKey();
				instance = new Intent(this, SingleTransferWizardActivity.class);
				break;
			case DRF_SINGLE_TRANSFER:
				pageKey = MenuAction.SingleTransfer.getActionPageKey();
				instance = new Intent(this, SingleTransferWizardActivity.class);
				break;
			case DRF_MULTIPLE_TRANSFER:
				pageKey = MenuAction.MultipleTransfer.getActionPageKey();
				instance = new Intent(this, MultipleTransferWizardActivity.class);
				instance.putExtra("transferType", "1");
				break;
			case DRF_GOLD_TRANSFER:
				pageKey = MenuAction.PelvaTo.getActionPageKey();
				// A disallowed gold-transfer draft leaves instance null and goes to the SSO status
				// page.
				if(TransferUtils.isTransferAllowed(MenuAction.PelvaTo))
				{
					instance = new Intent(this, PelvaToWizardActivity.class);
				}
				break;
			case DRF_FUTURE_TRANSFER:
				pageKey = MenuAction.FutureTransfer.getActionPageKey();
				instance = new Intent(this, SingleTransferWizardActivity.class);
				instance.putExtra("future_transfer", true);
				break;
			case DRF_RECURRING_TRANSFER:
				pageKey = MenuAction.CyclicTransfer.getActionPageKey();
				String account = item.getAccountNumber();
				instance = new Intent(this, CyclicTransferWizardActivity.class);
				instance.putExtra("debit_Acc", account);
				break;
			case OSH_SALARY_ALTAMIRA:
				pageKey = MenuAction.SalaryTransfer.getActionPageKey();
				instance = new Intent(this, MultipleTransferWizardActivity.class);
				instance.putExtra("transferType", "2");
				break;
			case FOREIGN_INTERNAL_TRANSFER_DRAFT_DATA:
				pageKey = MenuAction.ForeignIsraelBankingTransfer.getActionPageKey();
				instance = new Intent(this, InternalForeignTransferActivity.class);
				break;
			case FOREIGN_ISRAEL_BANKING_TRANSFER_DRAFT_DATA:
				pageKey = MenuAction.ForeignCurrencyTransferIsrael.getActionPageKey();
				instance = new Intent(this, ExternalForeignTransferActivity.class);
				break;
			case FOREIGN_EXTERNAL_TRANSFER_DRAFT_DATA:
				pageKey = MenuAction.ForeignCurrencyTransferAbroad.getActionPageKey();
				instance = new Intent(this, ForeignAbroadTransferActivity.class);
				break;
		}

		if (instance != null)
		{
			DiscountApplication.googleAnalyticsTracker.trackScreenView(this, pageKey);
			// Drafts set the draft flag and pass the item under the draft_date key. They share
			// request code 3333 with signing, so the same refresh logic applies.
			instance.putExtra("draft", true);
			instance.putExtra("draft_date", item);
			startActivityForResult(instance, 3333);
		}
		else
		{
			// Draft types not in the switch also land here.
			openStatusPage();
		}
	}

	/**
	 * Handle return for fix action for the selected request
	 *
	 * @param requestId - for edit
	 */
	@Override
	public void onAccountSelected(String requestId)
	{
		// Result 1111 returns the new note and the request id to the main fragment.
		Intent returnForFixIntent = new Intent(this, ActionStatusReturnForFixButtonActivity.class);
		returnForFixIntent.putExtra("requestID", requestId);
		startActivityForResult(returnForFixIntent, 1111);
	}

	/**
	 * Open the edit wizard for the action with the given account
	 */
	@Override
	public void onStampsRoundWithAccount(StampsRoundStepLogic.TransactionType actionType, ActionsStatusItemClass data, Account account)
	{
		// Stored before the switch, so the account is cached on the 3333 result even when no
		// wizard was started.
		selectedAccount = account;
		String pageKey = null;
		Intent instance = null;
		switch (actionType)
		{
			case BENEFICIARY_TRANSFER:
				pageKey = MenuAction.SingleTransfer.getActionPageKey();
				instance = new Intent(this, SingleTransferWizardActivity.class);
				break;
			case PREDEFINED_TRANSFER:
				pageKey = MenuAction.SingleTransfer.getActionPageKey();
				instance = new Intent(this, SingleTransferWizardActivity.class);
				break;
			case MY_ACCOUNTS_TRANSFER:
				pageKey = MenuAction.SingleTransfer.getActionPageKey();
				instance = new Intent(this, SingleTransferWizardActivity.class);
				break;
			case SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS:
			case SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED:
			case SINGLE_PAYMENT_CLERK_APPROVAL:
				pageKey = MenuAction.SingleTransfer.getActionPageKey();
				instance = new Intent(this, SingleTransferWizardActivity.class);
				instance.putExtra("transfer_banker_approve", "3");
				break;
			case RTGS:
			case RTGS_MY_ACCOUNTS:
			case RTGS_PREDEFINED_TRANSFER:
				pageKey = MenuAction.PelvaTo.getActionPageKey();
				if(TransferUtils.isTransferAllowed(MenuAction.PelvaTo))
				{
					instance = new Intent(this, PelvaToWizardActivity.class);
				}
				break;
			case SUPPLIERS:
				pageKey = MenuAction.MultipleTransfer.getActionPageKey();
				instance = new Intent(this, MultipleTransferWizardActivity.class);
				instance.putExtra("transferType", "1");
				break;
			case SALARY:
				pageKey = MenuAction.SalaryTransfer.getActionPageKey();
				instance = new Intent(this, MultipleTransferWizardActivity.class);
				instance.putExtra("transferType", "2");
				break;
			case LOANS:
				pageKey = MenuAction.ImmediateLoan.getActionPageKey();
				instance = createImmediateLoanIntent();
				break;
			case CHECK_CANCELLATION:
				pageKey = MenuAction.CancelChecks.getActionPageKey();
				if (TransferUtils.isTransferAllowed(MenuAction.CancelChecks)) {
					instance = new Intent(this, CheckCancellationWizardActivity.class);
				}
				break;
			case TERM_DEPOSIT_WITHDRAWAL:
				pageKey = MenuAction.WithdrawFromDeposit.getActionPageKey();
				if(TransferUtils.isTransferAllowed(MenuAction.WithdrawFromDeposit))
				{
					instance = new Intent(this, DepositWithdrawlWizardActivity.class);
				}
				break;
			case FUTURE_TRANSFER:
				pageKey = MenuAction.FutureTransfer.getActionPageKey();
				instance = new Intent(this, SingleTransferWizardActivity.class);
				instance.putExtra("future_transfer", true);
				break;
			case FOREIGN_IL_BANK_TRANSFER:
				pageKey = MenuAction.ForeignCurrencyTransferIsrael.getActionPageKey();
				instance = new Intent(this, ExternalForeignTransferActivity.class);
				break;
			case FOREIGN_INTERNAL_TRANSFER:
				pageKey = MenuAction.ForeignIsraelBankingTransfer.getActionPageKey();
				instance = new Intent(this, InternalForeignTransferActivity.class);
				break;
			case FOREIGN_EXTERNAL_TRANSFER:
				pageKey = MenuAction.ForeignCurrencyTransferAbroad.getActionPageKey();
				instance = new Intent(this, ForeignAbroadTransferActivity.class);
				break;
			case RECURRING_TRANSFER:
				pageKey = MenuAction.CyclicTransfer.getActionPageKey();
				String account2 = data.getAccountNumber();
				instance = new Intent(this, CyclicTransferWizardActivity.class);
				instance.putExtra("debit_Acc", account2);
				break;
			case LC_FOREIGN_TRADE:
			case AMENDMENT_FOREIGN_TRADE:
				// The edit path uses import and create page keys instead of the confirm keys used
				// for signing. It has no SSO branch, so foreign-trade orders open the import web
				// view or the status page.
				pageKey = "FOREIGN_TRADE_IMPORT_LC";
				break;
			case DC_FOREIGN_TRADE:
				pageKey = "FOREIGN_TRADE_IMPORT_DC";
				break;
			case PERSONAL_MONEY_ORDER:
				pageKey = MenuAction.CashWithdrawWithoutCard.getActionPageKey();
				instance = new Intent(this, CashWithdrawWithoutCardWizardActivity.class);
				break;
			case FOREIGN_TRADE:
			case FT_SPECIAL_COMPANY:
			case FT_MY_ACCOUNTS_TRANSFER:
				pageKey = "FOREIGN_TRADE_CREATE_TRANSACTION";
				break;
			case REJECT_RECEIPT:
				pageKey = MenuAction.ValreRoReceiptsReject.getActionPageKey();
				if (PilotScreenMapper.isPilotEnabled(MenuAction.ValreRoReceiptsReject))
				{
					instance = new Intent(this, QuanoRoRejectWizardActivity.class);
				}
				break;
			case ACCEPT_RECEIPT:
				pageKey = MenuAction.ValreRoReceiptsAccept.getActionPageKey();
				if (PilotScreenMapper.isPilotEnabled(MenuAction.ValreRoReceiptsAccept))
				{
					instance = new Intent(this, QuanoRoAcceptWizardActivity.class);
				}
				break;
		}

		if (instance != null)
		{
			DiscountApplication.googleAnalyticsTracker.trackScreenView(this, pageKey);
			// Edit wizards get the edit flag instead of the signing flag, with the item under the
			// same signingData key.
			instance.putExtra("edit", true);
			instance.putExtra("signingData", data);
			startActivityForResult(instance, 3333);
		}
		else if (pageKey != null
				&& PilotScreenMapper.isPilotEnabled(MenuAction.WV_SME_FT_SINGLE_TRANS)
				&& data.getActionCategory().equals(ActionsStatusItemClass.ActionCategory.HandelAction))
		{
			WebViewUtil.openValreRoImport(this, data.getAccountNumber(), data.getDraftId(), pageKey);
		}
		else
		{
			openStatusPage();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// Each case handles the result of one screen opened from this activity.
		switch (requestCode)
		{
			case 2222:
				if (resultCode == RESULT_OK)
				{
					Bundle bundle = data.getExtras();
					ActionsStatusMainFragment fragment = (ActionsStatusMainFragment) getSupportFragmentManager()
							.findFragmentById(R.id.actionsStatusMainFragmentFrame);
					// Applies the returned search criteria to the list.
					if (fragment != null)
						fragment.restoreState(bundle);
				}
				break;

			case 1111:
				if (resultCode == RESULT_OK)
				{
					String newComment = data.getStringExtra("newNote");
					String requestId = data.getStringExtra("requestID");
					ActionsStatusMainFragment fragment = (ActionsStatusMainFragment) getSupportFragmentManager()
							.findFragmentById(R.id.actionsStatusMainFragmentFrame);
					if (fragment != null)
						fragment.onFilterSet(newComment, requestId);
				}
				break;

			case 3333:
				ActionsStatusMainFragment fragment = (ActionsStatusMainFragment) getSupportFragmentManager()
						.findFragmentById(R.id.actionsStatusMainFragmentFrame);
				if (fragment != null)
				{
					// An OK result first re-selects the returned signed item, then reloads; a
					// cancel only reloads. Any other result code leaves the list as it is.
					if (resultCode == RESULT_OK)
					{
						Bundle extras = data.getExtras();
						if (extras != null)
						{
							ActionsStatusItemClass signedItem = extras.getParcelable("signingData");
							if (signedItem != null)
								fragment.onItemSelectedForAction(signedItem);
						}
						fragment.reload();
					}
					else if (resultCode == RESULT_CANCELED)
					{
						fragment.reload();
					}
				}
				// Runs for every wizard result, whatever the result code and whether or not the
				// fragment exists.
				if (selectedAccount != null)
					DiscountApplication.cacheManager.setSelectedAccount(selectedAccount);
				break;

			case 55555:
				ActionsStatusMainFragment multiSignatureFragment = (ActionsStatusMainFragment) getSupportFragmentManager()
						.findFragmentById(R.id.actionsStatusMainFragmentFrame);
				// Without a main fragment there is nothing to reload, so the activity closes
				// instead.
				if (multiSignatureFragment != null)
					multiSignatureFragment.reload();
				else
					finish();
				break;
			case 4444:
				if (data != null)
				{
					// Opens the lobby for the returned account. The main fragment is marked for
					// refresh instead of reloading right away.
					WebViewUtil.openValreRoLobby(this, data.getExtras().getString("account"));
					ActionsStatusMainFragment mainFragment = (ActionsStatusMainFragment) getSupportFragmentManager()
							.findFragmentById(R.id.actionsStatusMainFragmentFrame);

					if (mainFragment != null)
						mainFragment.needsRefresh = true;

					Bundle extras = new Bundle();
					// The analytics product-type parameter is sent as the literal "TRUE" with the
					// lobby-choose-account action.
					extras.putString(GoogleAnalyticsTracker.AnalyticsParam.PRODUCT_TYPE.getValue(), "TRUE");
					viewModel.openTransaction(this,
							getString(R.string.google_analytics_action_status_lobbyChooseAccount_action), extras);

				}
				break;
		}

		// The base class also gets every result after the cases above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Scoped to this activity, so the view model survives configuration changes.
		viewModel = ViewModelProviders.of(this).get(ActionsStatusViewModel.class);

		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			viewModel.setAccountId(extras.getString("ReqID"));
			// -1 means no filter. Otherwise the value is an ordinal into ActionsStatusAction, e.g.
			// 1 selects Edit; an out-of-range value throws ArrayIndexOutOfBoundsException.
			final int filterIndex = extras.getInt("ActionsStatusAction", -1);
			if (filterIndex != -1)
				viewModel.setFilterType(ActionsStatusAction.values()[filterIndex]);
		}

		binding = (ActionsStatusActivityLayoutBinding) inflateBinding(R.layout.actions_status_activity_layout);
		final ActionsStatusMainFragment fragment = ActionsStatusMainFragment.newInstance();
		// Other methods look this fragment up by the actionsStatusMainFragmentFrame id.
		getSupportFragmentManager().beginTransaction().add(R.id.actionsStatusMainFragmentFrame, fragment).commit();
	}

	/**
	 * Pass the given text to the main fragment
	 */
	@Override
	public void onActionConfirmed(String info)
	{
		ActionsStatusMainFragment fragment = (ActionsStatusMainFragment) getSupportFragmentManager()
				.findFragmentById(R.id.actionsStatusMainFragmentFrame);
		// The confirmed text becomes the main fragment's search text.
		fragment.onSearchText(info);
	}

	/**
	 * The ordinals here match the ActionsStatusAction extra read in onCreate: 0 is Approve, 1 is
	 * Edit.
	 */
	public enum ActionsStatusAction
	{
		Approve,
		Edit
	}

	/**
	 * Keeps the item from the date-passed dialog so the right button can open return-for-fix for
	 * it.
	 */
	private class ReturnForFixListener implements GenericPopupFragment.PopupCallback
	{
		private ActionsStatusItemClass item;

		ReturnForFixListener(ActionsStatusItemClass item)
		{
			this.item = item;
		}

		@Override
		public void onRightClick()
		{
			// The draft id is passed as the request id, so the 1111 result returns it to the
			// fragment.
			onAccountSelected(item.getDraftId());

		}

		@Override
		public void onLeftClick()
		{

		}

		@Override
		public void onPopupCancelled()
		{

		}
	}
}
