/*
 * Runs the settings sheet for one linked account. On construction it reads the account from the
 * view model and pushes its number, nickname, branch, currency, IBAN and notes to the view through
 * ViewListener. Nickname and note edits share one save path: it picks an ILS accounts request or a
 * foreign-account customization request by account kind, then observes the returned LiveData with
 * an inner callback. On success that callback writes the sent values back to the view model and
 * the view. The view model holds the shared state: the editable and saving flags, the old nickname
 * and note, and the reload trigger.
 */
package com.evnovia.discount_business.ui.my_profile.definitions_lobby

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import account.settings.AccountsRequest
import account.settings.UpdateAccountsData
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.loans.EmptyLoansResponse
import com.evnovia.discount_business.data.loans.LoanCustomization
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.multiple_transfer.AddNoteActivity
import com.evnovia.discount_business.utils.TextInputFilters

class IbanDefinitionsPresenter(
	private val context: Context?,
	private val listener: ViewListener,
	private val viewModel: ExpandLinkedAccViewModel?,
	private val lifecycleOwner: LifecycleOwner
) {

	init {
		// Editing starts off here and is turned on only by a successful save callback.
		viewModel?.setEditable(false)
		val expandAccount = viewModel?.getExpandAccount()

		listener.setSecondaryText(expandAccount?.accNumber)
		loadNickname(expandAccount)
		listener.setOldAccText(expandAccount?.oldAcc)
		listener.setBranchText(expandAccount?.branch)

		// ILS accounts show the currency field, while every other kind, including a null account,
		// shows the long foreign description.
		val currencyText = if (expandAccount?.type === ExpandAccount.AccountKind.ILS) expandAccount?.currency else
			expandAccount?.foreignCurrencyLongDesc

		listener.setCoinText(currencyText)

		validateIban(expandAccount)
		loadComments(expandAccount)
	}


	private fun updateForeignNickname(expandAccount: ExpandAccount?, nickname: String?, comments: String?) {
		val accountInfoClass = expandAccount?.foreignAccInfo

		var accountType = accountInfoClass?.getAccountType()
		// Only a four-character type with a leading zero is shortened, so "0123" becomes "123" and
		// "123" or "00123" pass unchanged.
		if(accountType != null && accountType.length == 4 && accountType.startsWith("0")) {
			accountType = accountType.substring(1)
		}
		// The customization key is branch, type, currency and account joined by hyphens, for
		// example branch "12", type "0123", currency "5" and account "678" give "12-123-5-678"; a
		// null part is appended as the text "null".
		val sb = StringBuilder().append(accountInfoClass?.getBranchID()).append('-')
				.append(accountType).append('-')
				.append(accountInfoClass?.getCurrencyID()).append('-')
				.append(accountInfoClass?.getAccountID())

		val loanCustomization = LoanCustomization(expandAccount?.ilsAccNumber, "FOREIGNACCOUNTS",
				"ACCOUNTNAME", sb.toString(), nickname, comments)

		viewModel?.updateLoanCustomization(loanCustomization)?.observe(lifecycleOwner, ResponseObserver(ForeignNicknameCallback(nickname, comments)))
	}

	/**
	 * Keeps the nickname and comments that were sent, so that success can apply exactly those
	 * values; on failure the view falls back to the view model's old nickname and an error popup
	 * is shown.
	 */
	inner class ForeignNicknameCallback(private val nickname: String?, private val comments: String?): ResponseObserver.ResultListener<EmptyLoansResponse> {

		override fun onFail(error: BaseResponseData.DiscountResponseError?, item: EmptyLoansResponse?) {
			viewModel?.removeLoadingObserver(lifecycleOwner)
			listener.hideProgress()
			listener.setNicknameText(viewModel?.getOldNickname())
			showMessagePopup(context?.resources?.getString(R.string.update_nickname_error))
		}

		override fun onSuccess(item: EmptyLoansResponse?) {
			viewModel?.removeLoadingObserver(lifecycleOwner)
			updateComments(comments)
			showNickname(nickname)
			viewModel?.setEditable(true)
			listener.hideProgress()
		}

	}

	private fun updateIlsNickname(expandAccount: ExpandAccount?, nickname: String?, comments: String?) {
		val request = AccountsRequest()

		val companyNumber = DiscountApplication.cacheManager.getSelectedCompany().getCompanyIdentityNumber()
		val accountNumber = DiscountApplication.cacheManager.getCurrentAccountId()
		val customerAcc = "2"
		var nonCustomerAcc = "1"
		val enteredForexNumberType = "0"


		// Same account and same company gives "2", same account under another company gives "1",
		// and any other case gives "0". For example, a current account "100" with the account's
		// company differing from the selected one yields "1".
		val accountType = if (accountNumber == expandAccount?.accNumber && companyNumber == expandAccount?.companyNumber) customerAcc
		else if (accountNumber == expandAccount?.accNumber) nonCustomerAcc else enteredForexNumberType

		request.setInput(expandAccount?.accNumber, accountType, nickname, comments)

		viewModel?.updateAccounts(request)?.observe(lifecycleOwner, ResponseObserver(IlsNicknameCallback(nickname, comments)))
	}

	inner class IlsNicknameCallback(private val nickname: String?, private val comments: String?): ResponseObserver.ResultListener<UpdateAccountsData> {
		override fun onFail(error: BaseResponseData.DiscountResponseError?, item: UpdateAccountsData?) {
			viewModel?.removeAccountsObserver(lifecycleOwner)
			listener.hideProgress()
			listener.setNicknameText(viewModel?.getOldNickname())
			showMessagePopup(context?.resources?.getString(R.string.update_nickname_error))
		}

		override fun onSuccess(item: UpdateAccountsData?) {
			viewModel?.removeAccountsObserver(lifecycleOwner)

			// The call can succeed while the first accounts entry carries an error; that case is
			// sent to onFail, so the view reverts to the old nickname. Only an entry without an
			// error applies the new values and enables editing.
			item?.accountsBlock
					?.accountsEntry
					?.firstOrNull()
					?.error
					?.let {error ->
						onFail(error, item)
					}
					?: run {
						updateComments(comments)
						showNickname(nickname)
						viewModel?.setEditable(true)
					}
			listener.hideProgress()
		}
	}

	private fun loadComments(expandAccount: ExpandAccount?) {
		updateComments(expandAccount?.comments)
	}

	/**
	 * The stored comment is trimmed, and a comment that is empty after trimming, such as "   ",
	 * shows the add-notes prompt instead of the note.
	 */
	private fun updateComments(comments: String?) {
		viewModel?.setComments(comments?.trim())

		if (FormatUtils.hasText(comments?.trim())) {
			listener.showNotes(comments)
		} else {
			listener.showAddNotes()
		}
	}

	private fun validateIban(expandAccount: ExpandAccount?) {
		var ibanText = expandAccount?.ibanNumber

		// Without an IBAN the label shows the error string instead, and the edit button is hidden.
		if (FormatUtils.hasText(ibanText)) {
		} else {
			ibanText = context?.resources?.getString(R.string.iban_error)
			listener.hideEditButton()
		}

		listener.setLabelText(ibanText)
	}

	private fun loadNickname(expandAccount: ExpandAccount?) {
		showNickname(expandAccount?.accNickname)
	}

	private fun showNickname(nickname: String?) {
		// An empty or null nickname is stored and shown as "--", so the view model never receives
		// null here.
		val nicknameFormatted = if (FormatUtils.hasText(nickname)) nickname else "--"
		viewModel?.setNickname(nicknameFormatted!!)
		listener.setNicknameText(nicknameFormatted)
	}

	private fun showMessagePopup(msg: String?) {
		val builder = GenericPopupFragment.PopupBuilder(context)
				.setIcon(R.drawable.toast_icon)
				.setMessage(msg)
				.setRightButtonRes(R.string.confirm)

		// The cast requires the presenter's context to be a BaseActivity, which supplies the
		// fragment manager for the dialog.
		builder.build().showDialog((context as BaseActivity).supportFragmentManager)
	}

	fun onCancel() {
		viewModel?.setSaving(false)
		// The sheet is closing: the linked-accounts list is fetched again if the account changed.
		refreshIfRequired()
	}

	fun onNicknameEditClicked() {
		listener.showKeyboard()
	}

	fun onKeyboardHidden() {
		listener.showContent()
		onRefresh()
	}

	fun openNoteEditor() {
		val intent = Intent(context, AddNoteActivity::class.java)
		// The note editor receives a 250 limit under "maxle", the current note, a hint text and a
		// filter ordinal. Request code 1235 must match the check in onActivityResult.
		intent.putExtra("maxle", 250)
		intent.putExtra("oldNote", viewModel?.getOldNote())
		intent.putExtra("def", context?.resources?.getString(R.string.enter_acc_note))
		intent.putExtra("FilterType", TextInputFilters.InputFilterType.FilterType1.ordinal)

		listener.startActivityForResult(intent, 1235)

	}

	fun copyIban() {
		val iban = viewModel?.getExpandAccount()?.ibanNumber
		// Puts the account's IBAN on the clipboard under a labelled plain-text clip, then shows it
		// in a long toast.
		val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		val clip = ClipData.newPlainText(context.resources.getString(R.string.ibanNumber), iban)
		clipboard.setPrimaryClip(clip)
		Toast.makeText(context, context.resources.getString(R.string.copyIban) + " " + iban, Toast.LENGTH_LONG).show()
	}

	/**
	 * Marks a save as under way so that onRefresh does not reload the nickname over the pending
	 * value. ILS accounts resend the current note with the new nickname, while foreign accounts
	 * send null comments.
	 */
	fun saveNickname(nickname: String) {
		listener.showProgress()
		viewModel?.setSaving(true)
		val expandAccount = viewModel?.getExpandAccount()
		if (ExpandAccount.AccountKind.ILS.equals(expandAccount?.type)) {
			updateIlsNickname(expandAccount, nickname, viewModel?.getOldNote())
		} else {
			updateForeignNickname(expandAccount, nickname, null)
		}
	}

	fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only an OK result from the note editor is handled; it saves the new note together with
		// the unchanged old nickname.
		if (requestCode == 1235 && resultCode == Activity.RESULT_OK) {
			listener.showProgress()

			val newNote = data?.getStringExtra("newNote")
			val expandAccount = viewModel?.getExpandAccount()
			if (ExpandAccount.AccountKind.ILS.equals(expandAccount?.type)) {
				updateIlsNickname(expandAccount, viewModel?.getOldNickname(), newNote)
			} else {
				updateForeignNickname(expandAccount, viewModel?.getOldNickname(), newNote)
			}

		}
	}

	fun refreshIfRequired() {
		// When the view model reports that a refresh is needed, editing is disabled and true is
		// posted to the reload LiveData.
		val refreshRequired = viewModel?.isRefreshRequired()!!
		if(refreshRequired) {
			viewModel?.setEditable(false)
			viewModel?.getReloadRequested()?.postValue(true)
		}
	}

	fun onRefresh() {
		// The nickname is reloaded from the account only when no save is under way. The progress indicator is
		// hidden either way.
		if (!viewModel?.isSaving()!!) {
			loadNickname(viewModel.getExpandAccount())
		}
		listener.hideProgress()
	}

	/**
	 * The presenter drives the view only through these calls, including startActivityForResult for
	 * the note editor.
	 */
	interface ViewListener {
		fun setSecondaryText(accountNumber: String?)
		fun setCoinText(currencyText: String?)
		fun setOldAccText(oldAccount: String?)
		fun setBranchText(branch: String?)
		fun showAddNotes()
		fun showNotes(comments: String?)
		fun hideEditButton()
		fun setLabelText(ibanText: String?)
		fun setNicknameText(nicknameText: String?)
		fun showProgress()
		fun hideProgress()
		fun showKeyboard()
		fun showContent()
		fun startActivityForResult(intent: Intent, requestCode: Int)
	}
}
