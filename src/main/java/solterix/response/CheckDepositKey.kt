/*
 * Builds two dash-joined identifiers for a check deposit and keeps them in private fields.
 * setCheckData takes a checksDataInterface and passes its check parts to setCheckID and its
 * deposit parts to setDepositID, then copies its formal check id. Each setter overwrites the field
 * it sets, so the last call wins.
 */
package solterix.response

import app.format.FormatUtils
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.itemExpand.checksDataInterface
import com.evnovia.discount_business.utils.DateHelper

/**
 * AccountNumber defaults to the cache manager's current account id, read once when the object is
 * built.
 */
class CheckDepositKey (
		private val AccountNumber : String = DiscountApplication.cacheManager.currentAccountId,
		private var FormalCheckID : String? = null,
		private var CheckID : String? = null,
		private var DepositID : String? = null,
		private val URN : String? = null
) {

	fun setCheckData(cdi: checksDataInterface?) {
		// A null argument leaves every field as it was.
		if (cdi != null) {
			setCheckID(cdi.interfaceGetCheckBankNumber(), cdi.interfaceGetCheckBranchNumber(), cdi.interfaceGetCheckAccountNumber(), cdi.interfaceGetCheckNumber())
			setDepositID(cdi.interfaceGetDepositBank(), cdi.interfaceGetDepositBranch(), cdi.interfaceGetDepositNumber(), cdi.interfaceGetCheckValueDate())
			FormalCheckID = cdi.interfaceGetCheckId()
		}
	}

	fun setCheckID(bank : String?, branch : String?, account : String?, checkNumber : String?) {
		var bank = bank
		var branch = branch
		var account = account
		var checkNumber = checkNumber
		// The widths come from the lengths of the zero literals: 4 for bank and branch, 10 for
		// account and check number.
		bank = FormatUtils.padLeftZeros(bank, "0000".length)
		branch = FormatUtils.padLeftZeros(branch, "0000".length)
		account = FormatUtils.padLeftZeros(account, "0000000000".length)
		checkNumber = FormatUtils.padLeftZeros(checkNumber, "0000000000".length)
		// Null parts become empty text, but all three dashes stay, so four nulls give "---".
		CheckID = (bank ?: "") + "-" +
				(branch ?: "") + "-" +
				(account ?: "") + "-" +
				(checkNumber ?: "")
	}

	fun setDepositID(bank : String?, branch : String?, number : String?, valueDate : String?) {
		var valueDate = valueDate
		// The value date goes from yyyyMMdd to yyyy-MM-dd form, and the other parts are not
		// padded: bank 10, branch 5, number 7 give "10-5-7-" followed by that date.
		valueDate = DateHelper.convertDate(valueDate, "yyyyMMdd", "yyyy-MM-dd")
		DepositID = (bank ?: "") + "-" + (branch ?: "") + "-" + (number ?: "") + "-" + (valueDate ?: "")
	}

}
