/*
 * Holds the state of a check book order screen: the branch the user picked, the account session
 * read from the app cache, and one LiveData that receives the backend content response.
 * fetchCheckBookOrder hands that same LiveData to the request and sends it asynchronously, so
 * observers of getResult and of the returned value see one stream. getInfoValue reads text from
 * whatever response that LiveData holds at call time.
 */
package app.checkbook;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.dropal.DropalRequest;
import com.evnovia.discount_business.utils.InfoTextHelper;

import app.livedata.ResponseHolder;

import app.content.DropalData;

public class CheckBookOrderViewModel extends ViewModel {
    private BankBranchesData.BranchItem orderDetails;
    private MutableLiveData<ResponseHolder<DropalData>> resultLiveData = new MutableLiveData<>();
    private AccountBalanceResponse infoAndBalance;

    //Dropal Backend keys
    public static String importantInfoKey = "CellularSMECheckBookOrder.importantInfo";

    public LiveData<ResponseHolder<DropalData>> getResult() {
        return resultLiveData;
    }
    /**
     * Returns an empty string until a response with non-null data has arrived, so it can be called
     * before or during the fetch.
     */
    public String getInfoValue(String key){
        if(resultLiveData!=null&&resultLiveData.getValue()!=null&&resultLiveData.getValue().getData()!=null){
            return InfoTextHelper.InfoTextLookup.getInfoText(resultLiveData.getValue().getData(),key);
        }
        return "";
    }

    public BankBranchesData.BranchItem getSelectedOrder() {
        return orderDetails;
    }
    public LiveData<ResponseHolder<DropalData>> fetchCheckBookOrder() {
        DropalRequest request = new DropalRequest(resultLiveData);
        request.setParams("CellularSMECheckBookOrder");
        DiscountApplication.networkManager.sendAsync(request);
        return resultLiveData;
    }

    public void setSelectedOrder(BankBranchesData.BranchItem branch) {
        this.orderDetails = branch;
    }

    public AccountBalanceResponse getInfoAndBalanceDetails() {
        // Reads the session from the cache on the first call only; later calls return that same
        // object even if the cache changes.
        if(infoAndBalance==null){
            infoAndBalance = DiscountApplication.cacheManager.getAccountSession();
        }
        return infoAndBalance;
    }


}
