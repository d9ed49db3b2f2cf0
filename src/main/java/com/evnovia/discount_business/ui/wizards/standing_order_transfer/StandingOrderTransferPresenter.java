/*
 * Drives the wizard step where the user picks whom to pay: one of their own accounts, a saved
 * beneficiary, or a new name typed in. openStandingOrderList checks the two permission flags,
 * sorts both lists in place and hands them to a BeneficiaryListAdapter, whose callbacks come back
 * through CallbackAdapter. Choosing an entry or typing a name adds the wizard steps that path
 * needs, and each reopening of the list first removes them again. The shared
 * SingleTransferViewModel carries the note between steps: attach moves it into the name field and
 * clears it, and the note also decides which input filters getNameFilters returns.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StandingOrderTransferPresenter
{
	private final Context context;
	private final StandingOrderTransferView view;
	private final ArrayList<UserAccountData.UserAccountsBean> accounts;
	private final ArrayList<BeneficiaryEntryBean> beneficiaries;
	private final SingleTransferViewModel wizard;
	private final boolean ownAccountsAllowed;
	private final boolean beneficiariesAllowed;
	private boolean readOnly;
	/**
	 * Wizard step this presenter serves; openStandingOrderList and onStepResumed act only when the
	 * view reports this step as the current one.
	 */
	private int stepId;
	/**
	 * Text to prefill once; attach shows it and then sets it to null, so later calls to attach
	 * skip it.
	 */
	private String initialValue;

	private AccountNameWatcher watcher;

	public StandingOrderTransferPresenter(StandingOrderTransferView view, Context context, ArrayList<UserAccountData.UserAccountsBean> accounts, ArrayList<BeneficiaryEntryBean> beneficiaries, boolean ownAccountsAllowed, boolean beneficiariesAllowed, boolean readOnly, int stepId, String initialValue, SingleTransferViewModel wizard)
	{
		this.view = view;
		this.wizard = wizard;
		this.context = context;
		this.accounts = accounts;
		this.beneficiaries = beneficiaries;
		this.ownAccountsAllowed = ownAccountsAllowed;
		this.beneficiariesAllowed = beneficiariesAllowed;
		this.readOnly = readOnly;
		this.stepId = stepId;
		this.initialValue = initialValue;

		// Cuts an incoming note to 25 characters, the same cap that getNameFilters puts on typed
		// names; a 30-character note keeps its first 25.
		if (wizard.getNote() != null && wizard.getNote().length() > 25)
			wizard.setNote(wizard.getNote().substring(0, 25));
	}

	/**
	 * Removes the bank, branch, account number and purpose steps so the wizard starts from the
	 * list alone; onBeneficiaryTyped adds all four back, while a chosen entry adds only Purpose.
	 */
	private void resetWizardSteps()
	{
		wizard.removeStep(SingleTransferWizardLogic.WizardStep.SelectBank);
		wizard.removeStep(SingleTransferWizardLogic.WizardStep.SelectBranch);
		wizard.removeStep(SingleTransferWizardLogic.WizardStep.AccountNumber);
		wizard.removeStep(SingleTransferWizardLogic.WizardStep.Purpose);
	}

	public interface StandingOrderTransferView
	{
		void setListAdapter(BeneficiaryListAdapter adapter);

		void showNoResults();

		void showAccountsOnly();

		void setSearchQuery(String beneficiary);

		void offerNewBeneficiary(String query);

		void onBeneficiaryChosen(SingleTransferBeneficiary bundleBeneficiary, boolean scrollToBottom);

		void setNextEnabled(boolean chained);

		void showMessageDialog(String title, String text);

		int getStepNumber();

		void setAccountNameWatcher(AccountNameWatcher watcher);

		void setName(String typedText);

		void announceAccountName(String text, String formatted);

		void setAccessibilityVisibility(int visible);

		void showResults();

		void refreshContent();
	}

	private void sortAccounts(ArrayList<UserAccountData.UserAccountsBean> myAccs)
	{
		// A null or empty list is left as it is.
		if (myAccs != null && !myAccs.isEmpty())
		{
			// sort accounts by nickname (the alias), or by account name when there is no nickname.
			Collections.sort(myAccs, new Comparator<UserAccountData.UserAccountsBean>()
			{
				@Override
				public int compare(UserAccountData.UserAccountsBean accountA, UserAccountData.UserAccountsBean accountB)
				{
					String nicknameA = accountA.getAccountNickName();
					String name1 = nicknameA;
					if (!FormatUtils.hasText(name1))
					{
						name1 = accountA.getAccountName();
					}
					String nicknameB = accountB.getAccountNickName();
					String name2 = nicknameB;
					if (!FormatUtils.hasText(name2))
					{
						name2 = accountB.getAccountName();
					}
					return FormatUtils.trimLeadingZerosAndSpaces(name1).compareToIgnoreCase(FormatUtils.trimLeadingZerosAndSpaces(name2));
				}
			});
		}
	}

	private void sortBeneficiaries(ArrayList<BeneficiaryEntryBean> myUserBen)
	{
		if (myUserBen == null)
		{
			return;
		}
		// sort beneficiaries by name - then by account number in case two or more bens have identical names
		Collections.sort(myUserBen, new Comparator<BeneficiaryEntryBean>()
		{
			@Override
			public int compare(BeneficiaryEntryBean beneficiaryA, BeneficiaryEntryBean beneficiaryB)
			{
				String name1 = beneficiaryA.getBeneficiaryName();
				String name2 = beneficiaryB.getBeneficiaryName();

				// kill leading, trailing and double spaces
				name1 = name1 == null ? "" : name1.trim().replaceAll(" +", " ");
				name2 = name2 == null ? "" : name2.trim().replaceAll(" +", " ");

				// ignore case when comparing
				int ret = FormatUtils.trimLeadingZerosAndSpaces(name1).compareToIgnoreCase(FormatUtils.trimLeadingZerosAndSpaces(name2));
				// Names that are equal after normalising fall back to comparing the account
				// values, which puts namesakes in a fixed order.
				if (ret == 0)
					ret = beneficiaryA.getBeneficiaryAccount().compareTo(beneficiaryB.getBeneficiaryAccount());

				return ret;
			}
		});
	}

	/**
	 * Impl of adapter listener. Forwards the adapter's callbacks to the view, so that we can update the UI accordingly.
	 */
	private class CallbackAdapter implements BeneficiaryListAdapter.AdapterListener
	{
		/**
		 * Shows a "no results" view.
		 */
		@Override
		public void showNoResults()
		{
			view.showNoResults();
		}

		/**
		 * Informs the UI that only accounts are available.
		 */
		@Override
		public void showAccountsOnly()
		{
			view.showAccountsOnly();
		}

		/**
		 * A picked entry needs no bank, branch or account steps, so only Purpose is added, and the
		 * entry's name is stored as the wizard note before the view is told.
		 */
		@Override
		public void onBeneficiaryChosen(SingleTransferBeneficiary beneficiary, boolean isLongClick)
		{
			wizard.typedBeneficiary = false;
			wizard.addStep(SingleTransferWizardLogic.WizardStep.Purpose);
			wizard.setNote(beneficiary.getName());
			view.onBeneficiaryChosen(beneficiary, isLongClick);
		}

		@Override
		public void showResults()
		{
			view.showResults();
		}

		/**
		 * Offers to create a new beneficiary from the typed text.
		 *
		 * @param query The typed text in the search field.
		 */
		@Override
		public void offerNewBeneficiary(String query)
		{
			view.offerNewBeneficiary(query);

		}
	}

	/**
	 * A name that is not in the list marks the beneficiary as typed and adds every step needed to
	 * enter its bank details, then the text is pushed into the search field.
	 */
	public void onBeneficiaryTyped(String query)
	{
		wizard.typedBeneficiary = true;

		wizard.addStep(SingleTransferWizardLogic.WizardStep.SelectBank);
		wizard.addStep(SingleTransferWizardLogic.WizardStep.SelectBranch);
		wizard.addStep(SingleTransferWizardLogic.WizardStep.AccountNumber);
		wizard.addStep(SingleTransferWizardLogic.WizardStep.Purpose);

		view.setSearchQuery(query);
	}


	/**
	 * Returns no filters while the wizard still holds a note, so a prefilled name is shown as it
	 * is; otherwise the character filter runs first, then the 25-character cap. attach clears the
	 * note, so which array comes back depends on whether attach has already run.
	 */
	public InputFilter[] getNameFilters()
	{
		if (wizard.getNote() != null && !wizard.getNote().isEmpty())
		{
			return new InputFilter[0];
		}

		int MAX_CHARACTERS_ACCOUNT_NAME = 25;
		InputFilter[] filters = new InputFilter[2];
		filters[0] = new AlphanumericInputFilter();
		filters[1] = new InputFilter.LengthFilter(MAX_CHARACTERS_ACCOUNT_NAME);

		return filters;
	}

	private class AlphanumericInputFilter implements InputFilter
	{

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend)
		{
			// Builds the text as it would read after the edit and checks all of it, so pasted text
			// is judged as well as single keystrokes.
			StringBuilder dummy = new StringBuilder(dest);
			String s = source.subSequence(start, end).toString();
			dummy.replace(dstart, dend, s);
			// An edit that leaves the field empty is accepted without the pattern check.
			if (!dummy.toString().equals(""))
			{
				if (!dummy.toString().matches("[a-zA-Z0-9 \\,\\-\\u0590-\\u05fe]*"))
				{
					// Returning the replaced span of dest cancels the edit. Typing "!" after "ab"
					// gives "ab!", which fails the pattern; the empty span at the cursor is
					// returned, so the field stays "ab".
					return dest.subSequence(dstart, dend);
				}
			}

			// null tells the framework to keep the source as typed.
			return null;
		}
	}


	/**
	 * Handed to the view by attach; each change to the name field updates the Next button and what
	 * accessibility announces.
	 */
	public class AccountNameWatcher implements TextWatcher
	{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
		{

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count)
		{

		}

		@Override
		public void afterTextChanged(Editable s)
		{
			String text = s.toString();
			String formatted = text;

			// Any text enables Next; when beneficiaries are allowed, the spoken version also gets
			// a hint that a new beneficiary can be added.
			if (FormatUtils.hasText(text))
			{
				view.setNextEnabled(true);
				if (beneficiariesAllowed)
				{
					formatted = text + " " + context.getResources().getString(R.string.accesability_new_beneficiary_available);
					view.setAccessibilityVisibility(View.VISIBLE);
				}
			}
			else
			{
				// An empty field disables Next and hides the accessibility element; text with
				// beneficiaries not allowed leaves that element's visibility as it was.
				view.setNextEnabled(false);
				view.setAccessibilityVisibility(View.INVISIBLE);
			}

			// The view gets both the raw text and the possibly extended spoken text.
			view.announceAccountName(text, formatted);

		}

	}

	/**
	 * Ignored unless this presenter's step is the current one.
	 */
	public void openStandingOrderList()
	{
		if (stepId != view.getStepNumber())
			return;

		// Steps added by an earlier choice are dropped, and Next stays off until a new choice or
		// typed name turns it on.
		resetWizardSteps();
		view.setNextEnabled(false);

		// Neither permission, or own accounts only with no accounts to show, leaves nothing to
		// offer, so the same notice is shown and no list is built.
		if (!ownAccountsAllowed && !beneficiariesAllowed)
		{
			view.showMessageDialog(context.getResources().getString(R.string.to_your_attention2), context.getString(R.string.between_accounts_transfer_no_licence));
			return;
		}
		else if (ownAccountsAllowed && !beneficiariesAllowed && (accounts == null || accounts.isEmpty()))
		{
			view.showMessageDialog(context.getResources().getString(R.string.to_your_attention2), context.getString(R.string.between_accounts_transfer_no_licence));
			return;
		}

		// Sorts in place the lists given to the constructor, before the adapter receives them.
		sortBeneficiaries(beneficiaries);
		sortAccounts(accounts);

		BeneficiaryListAdapter adapter = new BeneficiaryListAdapter(accounts, beneficiaries, new CallbackAdapter(), context, beneficiariesAllowed, ownAccountsAllowed);
		view.setListAdapter(adapter);

		// notify user when there's absolutely no-one to transfer money to
		if ((beneficiaries == null || beneficiaries.isEmpty()) && (accounts == null || accounts.isEmpty()))
		{
			view.showNoResults();
		}
	}


	/**
	 * Creates the watcher that getWatcher returns, then moves a pending note into the name field
	 * and clears it so it is applied only once.
	 */
	public void attach()
	{
		watcher = new AccountNameWatcher();
		view.setAccountNameWatcher(watcher);

		if (FormatUtils.hasText(wizard.getNote()))
		{
			view.setName(wizard.getNote());
			wizard.setNote(null);
		}

		// show the initial text, if one was given, only once
		if (FormatUtils.hasText(initialValue))
		{
			view.offerNewBeneficiary(initialValue);
			view.setName(initialValue);
			initialValue = null;
		}
	}

	/**
	 * null until attach has run.
	 */
	public AccountNameWatcher getWatcher()
	{
		return watcher;
	}

	/**
	 * Refreshes the list when the wizard comes back to this step.
	 */
	public void onStepResumed()
	{
		if (view.getStepNumber() == stepId)
		{
			view.refreshContent();
		}
	}
}
