/*
 * Backs the account-owner screens by fetching the owner-management list, submitting a declaration,
 * fetching the user's email and phone, and deleting a selected owner. Each fetch builds a request
 * with a callback and sends it through networkManager. The callback posts the result, wrapped in a
 * ResponseHolder as either data or error, into a LiveData that callers observe. The management
 * list is loaded once and kept, and refreshManagementData reloads it into the same LiveData.
 * setSelectedEntry must run before deleteOwner, which reads the chosen entry.
 */
package app.accountowner;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AccountOwnerBankInfo;
import com.evnovia.discount_business.data.BusinessOwnerActions.AccountOwnerDeclareBean;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerSetDeclareData;
import com.evnovia.discount_business.data.about.ContactInfoData;
import com.evnovia.discount_business.network.requests.BusinessOwnerActions.BusinessCaseAccountOwnerManagementRequest;
import com.evnovia.discount_business.network.requests.BusinessOwnerActions.BusinessCaseAccountOwnerSetDeclareRequest;
import com.evnovia.discount_business.network.requests.BusinessOwnerActions.DeleteOwnerRequest;
import com.evnovia.discount_business.network.requests.about.GetUserEmailPhoneRequest;

public class OwnerDeclareViewModel extends ViewModel {

    /**
     * Created lazily and shared by getManagementData, refreshManagementData and
     * ManagementCallback, so every reload reaches the same observers.
     */
    private MutableLiveData<ResponseHolder<BusinessCaseAccountOwnerManagementData>> managementData;
    /**
     * Replaced on every setDeclare call rather than reused.
     */
    private MutableLiveData<ResponseHolder<BusinessCaseAccountOwnerSetDeclareData>> setDeclareData;
    private MutableLiveData<ResponseHolder<ContactInfoData>> userContactData;
    /**
     * Set by callers through setSelectedEntry and read only by deleteOwner.
     */
    private BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean selectedEntry;

    public MutableLiveData<ResponseHolder<BusinessCaseAccountOwnerManagementData>> getManagementData() {
        if (managementData == null) {
            managementData = new MutableLiveData<>();
        }
        // A request is sent only while no response has been posted yet; once a value is there the
        // cached result is returned, and refreshManagementData is the way to reload.
        if (managementData.getValue() == null) {
            requestAccountOwnerManagement();
        }
        return managementData;
    }

    public MutableLiveData<ResponseHolder<BusinessCaseAccountOwnerSetDeclareData>> setDeclare(AccountOwnerDeclareBean declareBean) {
        // This assignment must come before requestSetDeclare, because SetDeclareCallback copies
        // the field when it is constructed; if the order were reversed it would capture the
        // previous holder, or null on the first call.
        setDeclareData = new MutableLiveData<>();
        requestSetDeclare(declareBean);
        return setDeclareData;
    }

    private void requestSetDeclare(AccountOwnerDeclareBean declareBean) {
        BusinessCaseAccountOwnerSetDeclareRequest request = new BusinessCaseAccountOwnerSetDeclareRequest(new SetDeclareCallback());
        request.setParams(declareBean);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestAccountOwnerManagement() {
        // The cached current account id is the request's only parameter, held here under the name
        // accessToken.
        String accessToken = DiscountApplication.cacheManager.getCurrentAccountId();
        BusinessCaseAccountOwnerManagementRequest request = new BusinessCaseAccountOwnerManagementRequest(new
                ManagementCallback());
        request.setParams(accessToken);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * The callback writes to the holder the field pointed at when the callback was created, so
     * each call's result reaches that call's observers.
     */
    private class SetDeclareCallback implements BusinessCaseAccountOwnerSetDeclareRequest.BusinessCaseAccountOwnerSetDeclareRequestListener {
        private final MutableLiveData<ResponseHolder<BusinessCaseAccountOwnerSetDeclareData>> holder = setDeclareData;

        @Override
        public void onRequestSucceeded(BusinessCaseAccountOwnerSetDeclareData data) {
            // postValue may be called from any thread and delivers the value to observers on the
            // main thread.
            holder.postValue(new ResponseHolder<>(data));
        }

        @Override
        public void onRequestFailed(BaseResponseData.DiscountResponseError error) {
            holder.postValue(new ResponseHolder<>(error));
        }
    }

    /**
     * Reads the managementData field at response time, so both the first load and later refreshes
     * post into the one shared LiveData.
     */
    private class ManagementCallback implements BusinessCaseAccountOwnerManagementRequest.AccountOwnerManagementRequestListener {
        @Override
        public void onRequestSucceeded(BusinessCaseAccountOwnerManagementData data) {
            managementData.postValue(new ResponseHolder<>(data));
        }

        @Override
        public void onRequestFailed(BaseResponseData.DiscountResponseError error) {
            managementData.postValue(new ResponseHolder<>(error));
        }
    }

    public BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean getSelectedEntry() {
        return selectedEntry;
    }

    public MutableLiveData<ResponseHolder<ContactInfoData>> getUserContactData() {
        // The request is sent only when the LiveData is first created; later calls return the same
        // object even if it holds an error, and nothing here retries.
        if (userContactData == null) {
            userContactData = new MutableLiveData<>();
            requestUserEmailPhone();
        }
        return userContactData;
    }

    private void requestUserEmailPhone() {
        GetUserEmailPhoneRequest request = new GetUserEmailPhoneRequest(new UserContactCallback());
        String accessToken = DiscountApplication.cacheManager.getCurrentAccountId();
        request.setParams(accessToken);
        DiscountApplication.networkManager.sendAsync(request);
    }


    private class UserContactCallback implements GetUserEmailPhoneRequest.GetUserEmailPhoneRequestListener {

        @Override
        public void onGetUserEmailPhoneRequestFailed(BaseResponseData.DiscountResponseError error) {
            userContactData.postValue(new ResponseHolder<ContactInfoData>(error));
        }

        @Override
        public void onGetUserEmailPhoneRequestReceived(ContactInfoData responseData) {
            userContactData.postValue(new ResponseHolder<>(responseData));
        }
    }

    /**
     * selectedEntry must be set first or this throws; the result goes only to listenr, and
     * managementData is not reloaded here.
     */
    public void deleteOwner(DeleteOwnerRequest.DeleteOwnerRequestListenr listenr) {
        DeleteOwnerRequest request = new DeleteOwnerRequest(listenr);
        // The owner is identified to the server by its owner id, account number, bank and branch,
        // taken from the selected entry.
        request.setParams(new AccountOwnerBankInfo(selectedEntry.getAccountOwnerID(), selectedEntry.getAccountNum(),
                selectedEntry.getBank(), selectedEntry.getAccountBranch()));
        DiscountApplication.networkManager.sendAsync(request);
    }

    public void setSelectedEntry(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean selectedEntry) {
        this.selectedEntry = selectedEntry;
    }

    /**
     * Unlike getManagementData, this always sends a request, even when a value is already cached;
     * observers keep the old value until the new response is posted.
     */
    public MutableLiveData<ResponseHolder<BusinessCaseAccountOwnerManagementData>> refreshManagementData() {
        if (managementData == null)
            managementData = new MutableLiveData<>();
        requestAccountOwnerManagement();
        return managementData;
    }
}
