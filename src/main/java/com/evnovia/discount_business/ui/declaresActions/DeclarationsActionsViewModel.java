package com.evnovia.discount_business.ui.declaresActions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse.DeclaresManagementBlock.DeclarantEntry;
import com.evnovia.discount_business.data.DeclaresActions.DepositAccountParams;
import com.evnovia.discount_business.data.DeclaresActions.EnvelopeAccountRequest;
import com.evnovia.discount_business.data.DeclaresActions.ReportDepositParams;
import com.evnovia.discount_business.data.DeclaresActions.ServiceStatusData;
import com.evnovia.discount_business.data.DeclaresActions.ServiceStatusResponse;
import com.evnovia.discount_business.data.declarations.BusinessCaseDeleteDepositData;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean;
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData;
import com.evnovia.discount_business.data.declarations.DepositNumberData;
import com.evnovia.discount_business.data.declarations.DepositOperationData;
import com.evnovia.discount_business.data.declarations.GetBillEnvelopeDetailsData;
import com.evnovia.discount_business.data.declarations.GetCheckEnvelopesDetailsData;
import com.evnovia.discount_business.data.declarations.ModeData;
import com.evnovia.discount_business.network.requests.DeclaresActions.BusinessCaseDeclaresManagementRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.BusinessCaseViewDepositStatmentRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.DeclarationDetailsRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.DeleteBillEnvelopeRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.DeleteCheckEnvelopeRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.DeleteDeclarationRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.GetBillsEnvelopesDetailsRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.GetCheckEnvelopesDetailsRequest;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsSearchParams;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * State of the declarations screen, shared by the activity and its fragments: the declarants
 * (management data), the statement, the selected declarants, declaration and search, and the
 * requests for one declaration's details and its deletion. Each fetch returns the live data its
 * response is posted to; observeX(owner) drops the owner's observer once the response was handled.
 */
public class DeclarationsActionsViewModel extends ViewModel {

    private final MutableLiveData<ResponseHolder<DeclarantsResponse>> managementData = new MutableLiveData<>();
    private MutableLiveData<ResponseHolder<BusinessCaseViewDepositStatmentData>> statement = new MutableLiveData<>();
    private final MutableLiveData<ResponseHolder<DeclarationDetailsData>> declarationDetails = new MutableLiveData<>();
    private final MutableLiveData<ResponseHolder<GetCheckEnvelopesDetailsData>> checkEnvelopesDetails = new MutableLiveData<>();
    private final MutableLiveData<ResponseHolder<GetBillEnvelopeDetailsData>> billEnvelopesDetails = new MutableLiveData<>();
    private final MutableLiveData<ResponseHolder<BusinessCaseDeleteDepositData>> declarationDelete = new MutableLiveData<>();
    private final MutableLiveData<ResponseHolder<ServiceStatusResponse>> checkEnvelopeDelete = new MutableLiveData<>();
    private final MutableLiveData<ResponseHolder<ServiceStatusData>> billEnvelopeDelete = new MutableLiveData<>();

    private ArrayList<DeclarantEntry> selectedTypes = new ArrayList<>();
    private HashMap<DeclarantEntry, ArrayList<BusinessCaseViewQuadeDexEntryBean>> entriesByType = new HashMap<>();
    private BusinessCaseViewQuadeDexEntryBean selectedDeclaration;
    private DeclarationsSearchParams searchParams;

    /** The declarants the session cached from the last management-data response. */
    public DeclarantsResponse getManagementData() {
        return DiscountApplication.cacheManager.getDeclarants();
    }

    public MutableLiveData<ResponseHolder<DeclarantsResponse>> fetchManagementData() {
        BusinessCaseDeclaresManagementRequest request = new BusinessCaseDeclaresManagementRequest(
                new BusinessCaseDeclaresManagementRequest.BusinessCaseDeclaresManagementRequestListener() {
                    @Override
                    public void onRequestFailed(BaseResponseData.DiscountResponseError error) {
                        managementData.postValue(new ResponseHolder<DeclarantsResponse>(error));
                    }

                    @Override
                    public void onRequestSucceeded(DeclarantsResponse data) {
                        managementData.postValue(new ResponseHolder<DeclarantsResponse>(data));
                    }
                });
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
        return managementData;
    }

    public MutableLiveData<ResponseHolder<BusinessCaseViewDepositStatmentData>> fetchStatement() {
        // Each fetch gets its own live data: an observer added for a reload would otherwise be
        // handed the last statement at once, and drop itself before this one answers.
        statement = new MutableLiveData<>();
        BusinessCaseViewDepositStatmentRequest request = new BusinessCaseViewDepositStatmentRequest(statement);
        // The screen names no statement mode; an empty one is sent.
        request.setParams(new ModeData(""));
        DiscountApplication.networkManager.sendAsync(request);
        return statement;
    }

    public MutableLiveData<ResponseHolder<DeclarationDetailsData>> fetchDeclarationDetails(BusinessCaseViewQuadeDexEntryBean declaration) {
        DeclarationDetailsRequest request = new DeclarationDetailsRequest(declarationDetails);
        request.setParams(String.valueOf(declaration.getEnvelopeNum()));
        DiscountApplication.networkManager.sendAsync(request);
        return declarationDetails;
    }

    public MutableLiveData<ResponseHolder<GetCheckEnvelopesDetailsData>> fetchCheckEnvelopesDetails(BusinessCaseViewQuadeDexEntryBean declaration) {
        GetCheckEnvelopesDetailsRequest request = new GetCheckEnvelopesDetailsRequest(checkEnvelopesDetails);
        request.setParams(new DepositOperationData(declaration.getDepositNumber(), declaration.getReportDate(),
                declaration.getBranchReporter()));
        DiscountApplication.networkManager.sendAsync(request);
        return checkEnvelopesDetails;
    }

    public MutableLiveData<ResponseHolder<GetBillEnvelopeDetailsData>> fetchBillEnvelopesDetails(BusinessCaseViewQuadeDexEntryBean declaration) {
        GetBillsEnvelopesDetailsRequest request = new GetBillsEnvelopesDetailsRequest(billEnvelopesDetails);
        request.setParams(new DepositNumberData(declaration.getDepositNumber()));
        DiscountApplication.networkManager.sendAsync(request);
        return billEnvelopesDetails;
    }

    /** Deletes the selected cash declaration. */
    public MutableLiveData<ResponseHolder<BusinessCaseDeleteDepositData>> deleteDeclaration() {
        DeleteDeclarationRequest request = new DeleteDeclarationRequest(declarationDelete);
        request.setParams(new EnvelopeAccountRequest(String.valueOf(selectedDeclaration.getEnvelopeNum()),
                selectedDeclaration.getAccountNum()));
        DiscountApplication.networkManager.sendAsync(request);
        return declarationDelete;
    }

    /** Deletes the selected checks envelope. */
    public MutableLiveData<ResponseHolder<ServiceStatusResponse>> deleteCheckEnvelope() {
        DeleteCheckEnvelopeRequest request = new DeleteCheckEnvelopeRequest(checkEnvelopeDelete);
        DeclarantEntry account = findDeclarant(selectedDeclaration.getAccountNum());
        request.setParams(new ReportDepositParams(selectedDeclaration.getReportDate(), selectedDeclaration.getDepositNumber(),
                account.getBank(), account.getAccountBranch(), account.getAccountNum(),
                selectedDeclaration.getBranchReporter()));
        DiscountApplication.networkManager.sendAsync(request);
        return checkEnvelopeDelete;
    }

    /** Deletes the selected coupons envelope. */
    public MutableLiveData<ResponseHolder<ServiceStatusData>> deleteBillEnvelope() {
        DeleteBillEnvelopeRequest request = new DeleteBillEnvelopeRequest(billEnvelopeDelete);
        DeclarantEntry account = findDeclarant(selectedDeclaration.getAccountNum());
        request.setParams(new DepositAccountParams(selectedDeclaration.getDepositNumber(),
                account.getBank(), account.getAccountBranch(), account.getAccountNum()));
        DiscountApplication.networkManager.sendAsync(request);
        return billEnvelopeDelete;
    }

    /**
     * The selected declarant whose account holds the declaration. A declaration is only shown for
     * a selected declarant, so one always matches.
     */
    private DeclarantEntry findDeclarant(String accountNum) {
        DeclarantEntry found = null;
        for (DeclarantEntry entry : selectedTypes) {
            if (entry.getAccountNum() != null && entry.getAccountNum().equals(accountNum)) {
                found = entry;
            }
        }
        return found;
    }

    public void observeManagementData(LifecycleOwner owner) {
        managementData.removeObservers(owner);
    }

    public void observeStatement(LifecycleOwner owner) {
        statement.removeObservers(owner);
    }

    public void observeDeclarationDetails(LifecycleOwner owner) {
        declarationDetails.removeObservers(owner);
    }

    public void observeCheckEnvelopesDetails(LifecycleOwner owner) {
        checkEnvelopesDetails.removeObservers(owner);
    }

    public void observeBillEnvelopesDetails(LifecycleOwner owner) {
        billEnvelopesDetails.removeObservers(owner);
    }

    /** Any of the three delete requests: cash, checks or coupons. */
    public void observeDeclarationDelete(LifecycleOwner owner) {
        declarationDelete.removeObservers(owner);
        checkEnvelopeDelete.removeObservers(owner);
        billEnvelopeDelete.removeObservers(owner);
    }

    public ArrayList<DeclarantEntry> getSelectedTypes() {
        return selectedTypes;
    }

    public void setSelectedTypes(ArrayList<DeclarantEntry> selectedTypes) {
        this.selectedTypes = selectedTypes;
    }

    public void setEntriesByType(HashMap<DeclarantEntry, ArrayList<BusinessCaseViewQuadeDexEntryBean>> entriesByType) {
        this.entriesByType = entriesByType;
    }

    public HashMap<DeclarantEntry, ArrayList<BusinessCaseViewQuadeDexEntryBean>> getEntriesByType() {
        return entriesByType;
    }

    public BusinessCaseViewQuadeDexEntryBean getSelectedDeclaration() {
        return selectedDeclaration;
    }

    public void setSelectedDeclaration(BusinessCaseViewQuadeDexEntryBean selectedDeclaration) {
        this.selectedDeclaration = selectedDeclaration;
    }

    public DeclarationsSearchParams getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(DeclarationsSearchParams searchParams) {
        this.searchParams = searchParams;
    }
}
