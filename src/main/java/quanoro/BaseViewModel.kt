/*
 * Shares receipt state and request results between the foreign trade receipts screens. Each load
 * method swaps in a fresh MutableLiveData, hands it to a request object and sends that request
 * asynchronously through the application's network manager, which delivers the result into that
 * instance. Observers must therefore subscribe after calling a load method. loadUserInWFCompany
 * reads receipt, so buildReceipt or a direct assignment of receipt should come first.
 */
package quanoro

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoTable
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.network.requests.Foreign.RestrictionSignsRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoTableRequest
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.network.requests.personal_profile.UserInWFCompanyRequest
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.utils.InfoTextHelper
import account.settings.UserInWFCompanyData
import account.settings.UserInWFCompanyParams
import app.content.DropalData
import wizard.SolbelioViewModel

/**
 * This class serves as a container for core LiveData objects that should be used commonly
 * for all screens of Foreign Trade Receipts module. They can be used in extended classes as well
 */
open class BaseViewModel: SolbelioViewModel() {
    /**
     * Stays null until it is set directly or built from actionStatusItem by buildReceipt.
     */
    var receipt: ReceiptsEntry? = null
    var actionStatusItem: ActionsStatusItemClass? = null

    // This livedata holds the result of requesting a part of the foreign trade table
    var tableLiveData = MutableLiveData<ResponseHolder<ValreRoTable>>()
        /**
         * Callers observe this; loadValreRoTable replaces the instance, so observers must
         * re-subscribe after each load.
         */
        private set

    // This livedata holds the result of the restriction signs request for the current account
    var restrictionSignsLiveData = MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>>()
        private set

    var userWfLiveData = MutableLiveData<ResponseHolder<UserInWFCompanyData>>()
        private set

    var userWfInfo: UserInWFCompanyData? = null

    var extra: DropalData? = null

    /**
     * Does nothing when actionStatusItem is null, which leaves any earlier receipt in place; the
     * amount is passed as text.
     */
    open fun buildReceipt() {
        actionStatusItem?.let {
            receipt = ReceiptsEntry(
                    it.amount.toString(),
                    it.bankRefNo,
                    it.beneficiaryDetails,
                    it.comments,
                    null,
                    it.currencyCode,
                    it.remitterDetails,
                    it.rawDate,
                    it.transferToMyself,
                    it.valueDate
            )
        }
    }

    /**
     * Returns false when receipt is null; only the exact string "Y" counts as true.
     */
    fun isTransferToMyself(): Boolean = receipt?.transferToMyself == "Y"

    fun loadValreRoTable(tableName: String) {
        // Because each call creates a new instance, the result of an earlier request lands in the
        // old LiveData, not in this one.
        tableLiveData = MutableLiveData()
        val tableRequest = ValreRoTableRequest(tableLiveData)
        tableRequest.setParams(tableName)
        DiscountApplication.networkManager.sendAsync(tableRequest)
    }

    fun loadRestrictionSigns() {
        restrictionSignsLiveData = MutableLiveData()
        val request = RestrictionSignsRequest(restrictionSignsLiveData)
        // Uses the account id cached at the moment of the call.
        request.setParams(DiscountApplication.cacheManager.currentAccountId)
        DiscountApplication.networkManager.sendAsync(request)
    }

    fun requestInformation(context: Context, informationRequestListener: InformationRequest.InformationRequestListener) {
        // Unlike the load methods, this delivers its result through the listener rather than
        // through LiveData.
        InfoTextHelper().requestInformation(InfoTextHelper.ModuleName.FOREIGN_CURRENCY_RECEIPTS.module, informationRequestListener, context)
    }

    fun loadUserInWFCompany(requestType : String){
        userWfLiveData = MutableLiveData()
        val userWfRequest = UserInWFCompanyRequest(userWfLiveData)
        val userId = DiscountApplication.cacheManager.currentAccountId
        // Without a receipt, the amount and currency code are sent as empty strings.
        val amount = receipt?.amount ?: ""
        val currencyCode = receipt?.currencyCode ?: ""
        userWfRequest.setParams(UserInWFCompanyParams(userId,amount,currencyCode,requestType))
        DiscountApplication.networkManager.sendAsync(userWfRequest)
    }


    /**
     * Nothing in this class assigns userWfInfo, so this stays false until a caller stores the
     * loaded data; a null anywhere in the chain also gives false.
     */
    fun isUserInWFCompany() = userWfInfo?.isUserInWFCompany?.isWF == "Y"

    fun isIdentityTypeOne(): Boolean {
       // The identity type is compared as text, so only the string "1" matches.
       return DiscountApplication.cacheManager.userAccountData.userAccountsData.identityType == "1"
    }
}
