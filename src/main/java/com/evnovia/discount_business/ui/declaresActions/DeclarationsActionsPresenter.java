/*
 * Drives the declarations list screen. It loads declarant accounts and the deposit statement
 * through the view model, groups statement entries by account number, builds the list adapter, and
 * routes row taps to the detail, edit, delete and search screens. Loading runs as a chain of
 * LiveData callbacks: management data comes first, then the statement, then grouping and list
 * display. Deletions and OK returns from the new or edit screens fetch the statement again and
 * rebuild the list. Screen launches use request codes that onActivityResult dispatches back to
 * handlers. Statement and declarant responses are also written to the application-wide cache
 * manager, and the statement cache is set to null when a statement fetch fails.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.livedata.ResponseObserver;
import app.livedata.ResponseObserver.ResultListener;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse.DeclaresManagementBlock.DeclarantEntry;
import com.evnovia.discount_business.data.DeclaresActions.ServiceStatusData;
import com.evnovia.discount_business.data.DeclaresActions.ServiceStatusResponse;
import com.evnovia.discount_business.data.declarations.BusinessCaseDeleteDepositData;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean;
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData;
import com.evnovia.discount_business.data.declarations.GetBillEnvelopeDetailsData;
import com.evnovia.discount_business.data.declarations.GetCheckEnvelopesDetailsData;
import com.evnovia.discount_business.ui.declare_search.DeclareSearchActivity;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.DeclaresActionsActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no list state in its own fields. Anything that must survive between callbacks is stored in
 * dataStore so that later steps can read it back.
 */
public class DeclarationsActionsPresenter {

    /**
     * Maps a statement entry's record type code to one of three kinds of declaration, which picks
     * the details fetch and the delete call to use.
     */
    public enum RecordType {
        Cash, //מזומן
        Checks, // צ'קים
        Coupons; // שוברים


        /**
         * The codes do not follow declaration order: "A" is Cash, "B" is Coupons and "C" is
         * Checks. Any other code returns null.
         */
        public static RecordType getType(String selectedRecordTypeCode) {
            switch (selectedRecordTypeCode) {
                case "A":
                    return Cash;
                case "B":
                    return Coupons;
                case "C":
                    return Checks;
            }
            return null;

        }
    }


    /**
     * Each constant's barcode prefix is read from the barcodes string array at the index equal to
     * its ordinal, so reordering either the constants or the array changes which prefix each
     * constant matches.
     */
    public enum BarcodePrefixType {
        MD,
        CMD,
        CDD,
        SDG,
        KMD,
        KDD;


        /**
         * Tests the prefixes in declaration order and returns the first one the barcode starts
         * with, so if one configured prefix begins with another, the earlier constant wins. A
         * barcode that matches none falls back to MD. Each test reloads the string array from
         * resources.
         */
        public static BarcodePrefixType getPrefixType(String barcode, Context context) {
            if (barcode.startsWith(MD.getBarcodeName(context))) {
                return MD;
            } else if (barcode.startsWith(CMD.getBarcodeName(context))) {
                return CMD;
            } else if (barcode.startsWith(CDD.getBarcodeName(context))) {
                return CDD;
            } else if (barcode.startsWith(SDG.getBarcodeName(context))) {
                return SDG;
            } else if (barcode.startsWith(KMD.getBarcodeName(context))) {
                return KMD;
            } else if (barcode.startsWith(KDD.getBarcodeName(context))) {
                return KDD;
            }
            return MD;
        }


        /**
         * Uses the same order as getPrefixType but returns the label's string resource. When
         * nothing matches it returns R.string.cash1, the same label MD gets.
         */
        public static int getType(String barcode, Context context) {
            if (barcode.startsWith(MD.getBarcodeName(context))) {
                return R.string.cash1;
            } else if (barcode.startsWith(CMD.getBarcodeName(context))) {
                return R.string.checks;
            } else if (barcode.startsWith(CDD.getBarcodeName(context))) {
                return R.string.postponed_checks;
            } else if (barcode.startsWith(SDG.getBarcodeName(context))) {
                return R.string.coupons;
            } else if (barcode.startsWith(KMD.getBarcodeName(context))) {
                return R.string.keshev_cash_checks;
            } else if (barcode.startsWith(KDD.getBarcodeName(context))) {
                return R.string.keshev_rejected_checks;
            }


            return R.string.cash1;
        }

        /**
         * Falls back to the first entry when the array is shorter than the enum. With a four-entry
         * array, KMD (ordinal 4) and KDD (ordinal 5) both get barcodes[0], MD's prefix. Because MD
         * is tested first, neither of them can then be returned by getPrefixType.
         */
        public String getBarcodeName(Context context) {
            String[] barcodes = context.getResources().getStringArray(R.array.barcodes_array);
            return (this.ordinal() < barcodes.length) ? barcodes[this.ordinal()] : barcodes[0];
        }

    }


    /**
     * UI contract that the hosting screen implements. The presenter uses startActivityForResult
     * and overridePendingTransition for every screen it launches, and the request codes passed
     * through them are the ones onActivityResult dispatches on.
     */
    public interface DeclarationsView {
        void showProgress();

        void setListAdapter(DeclaresAdapter adapter);

        void showError(String errorMessage);

        void showDeclarantsDialog(DeclarationActionsFragment fragment);

        void onFlowFinished();

        void showMenuFragment(DeclaresActionsFragment fragment);

        void onDataRefreshed();

        void hidePopup();

        void showPopup();

        /**
         * May return null when no list adapter is active; the callers here check for null before
         * using it.
         */
        DeclaresAdapter getActiveListAdapter();

        void overridePendingTransition(int open, int hold);

        void clearSearchFilters();

        void startActivityForResult(Intent intent, int requestCode);

        void showOptionsFragment(DeclarationsMenuFragment fragment);

        void hideProgress();

        void setAccountsLabel(String text);
    }


    /**
     * Used for intents, resources and the accessibility check. showErrorDialog also casts it to
     * DeclarationsActivity, so it must be that activity.
     */
    private final Context context;
    private final DeclarationsView view;
    /**
     * Shared between the chained callbacks: it holds the selected declaration, the selected
     * accounts, the grouped entries and the search parameters.
     */
    private final DeclarationsActionsViewModel dataStore;
    private final LifecycleOwner lifecycleOwner;


    public DeclarationsActionsPresenter(Context context, DeclarationsView view,
                                        DeclarationsActionsViewModel dataStore,
                                        LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.view = view;
        this.dataStore = dataStore;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Opens the expanded view of one declaration with request code 1762; a result under that code
     * reaches handleDeclarationResult, where Delete removes the declaration directly. In every
     * caller here, success passes details with a null error, and failure passes null details with
     * the error text under "erorr".
     */
    private void openDeclarationExpand(
            BusinessCaseViewQuadeDexEntryBean currentDeclarant,
            boolean hasContract,
            DeclarationExpandData data,
            String error
    ) {
        Intent intent = new Intent(context, DeclarationExpandActivity.class);
        intent.putExtra("declaration", currentDeclarant);
        intent.putExtra("is_con", hasContract);
        intent.putExtra("details", data);
        intent.putExtra("erorr", error);
        view.startActivityForResult(intent, 1762);
    }


    /**
     * The popup is shown on DeclarationsActivity's support fragment manager, so context must be
     * that activity.
     */
    private void showErrorDialog(int messageRes) {
        new GenericPopupFragment.PopupBuilder(context).
                setIcon(R.drawable.ic_exclamation).setMessageRes(messageRes)
                .build().showDialog(((DeclarationsActivity) context).getSupportFragmentManager());
    }


    /**
     * Builds the account-to-declarations map that showDeclarationList reads, so it has to run on
     * each new statement before the list is rebuilt. Null declarants are skipped. Every other
     * declarant gets a list even when no entry matches, so a later lookup for it finds an empty
     * list rather than nothing.
     */
    private void groupDeclarationsByDeclarant(BusinessCaseViewDepositStatmentData data) {
        HashMap<DeclarantEntry, ArrayList<BusinessCaseViewQuadeDexEntryBean>> entries =
                new HashMap<>();
        for (DeclarantEntry type : dataStore.getManagementData().getDeclarants()) {
            if (type != null) {
                entries.put(type, filterDeclarationsByAccount(type, data));
            }
        }
        dataStore.setEntriesByType(entries);
    }


    /**
     * Example of the label rule: three accounts give "3 " plus the accounts string, and one
     * account shows its combo display text. An empty list gives "0 " plus the accounts string, and
     * null gives an empty label.
     */
    private void updateAccountsLabel(ArrayList<DeclarantEntry> items) {
        String string = "";
        if (items != null) {
            if (items.size() > 1) {
                string = items.size() + " " + context.getResources().getString(R.string.accounts);

            } else if (items.size() == 1) {
                string = items.get(0).getComboDisplay();
            } else {
                string = items.size() + " " + context.getResources().getString(R.string.accounts);
            }
        }

        view.setAccountsLabel(string);
    }


    /**
     * Anything other than RESULT_OK is ignored. The returned declaration is stored before
     * dispatching because deleteDeclaration and the Edit branch both read the selection back from
     * dataStore instead of taking it as an argument.
     */
    private void handleDeclarationResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            DeclarationsContextualFragment.ContextualAction contextualAction =
                    (DeclarationsContextualFragment.ContextualAction) data
                            .getSerializableExtra("cont");
            BusinessCaseViewQuadeDexEntryBean declaration =
                    data.getParcelableExtra("declaration");
            dataStore.setSelectedDeclaration(declaration);
            handleContextualAction(requestCode, contextualAction);
        }
    }


    /**
     * The new parameters are stored, so later rebuilds in showDeclarationList reapply them. They
     * are also applied at once to the current adapter, if there is one, after the view's search
     * filters are cleared.
     */
    private void handleSearchResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            DeclarationsSearchParams searchParams =
                    data.getParcelableExtra("search_params");
            dataStore.setSearchParams(searchParams);
            view.clearSearchFilters();
            DeclaresAdapter adapter = view.getActiveListAdapter();
            if (adapter != null) {
                adapter.applyFilter(searchParams);
            }
        }
    }

    /**
     * Envelope details are fetched only for a coupon whose status code is "02". Any other status
     * opens the expanded view at once with no details, first hiding the progress that
     * onActionRequested showed.
     */
    private void showCouponDetails(BusinessCaseViewQuadeDexEntryBean currentDeclarant, boolean hasContract) {
        if ("02".equals(currentDeclarant.getDeclarationStatusCode())) {
            dataStore.fetchBillEnvelopesDetails(currentDeclarant)
                    .observe(lifecycleOwner,
                            new ResponseObserver<>(new BillEnvelopeCallback(currentDeclarant,
                                    hasContract)));
        } else {
            view.hideProgress();
            openDeclarationExpand(currentDeclarant, hasContract, null, null);
        }
    }

    /**
     * Handles the coupon envelope fetch. Both outcomes hide progress and still open the expanded
     * view; a failure opens it with no details and the generic declarations error text.
     */
    private class BillEnvelopeCallback implements ResultListener<GetBillEnvelopeDetailsData> {

        private final BusinessCaseViewQuadeDexEntryBean bean;
        private final boolean isContract;


        public BillEnvelopeCallback(BusinessCaseViewQuadeDexEntryBean bean, boolean isContract) {
            this.bean = bean;
            this.isContract = isContract;
        }

        @Override
        public void onFail(DiscountResponseError error, GetBillEnvelopeDetailsData response) {
            view.hideProgress();
            dataStore.observeBillEnvelopesDetails(lifecycleOwner);
            openDeclarationExpand(bean, isContract, null, context.getString(R.string.declarations_error));
        }

        @Override
        public void onSuccess(GetBillEnvelopeDetailsData response) {
            view.hideProgress();
            dataStore.observeBillEnvelopesDetails(lifecycleOwner);
            openDeclarationExpand(bean, isContract, response.getBusinessCaseGetBillEnvelopeDetails(), null);
        }
    }

    /**
     * Chooses the details request from the record type code. Every branch ends by opening the
     * expanded view, either through a callback or directly. The caller has already shown progress.
     */
    private void openDeclarationByType(BusinessCaseViewQuadeDexEntryBean currentDeclarant,
                                       boolean isContract) {
        RecordType recordType = RecordType.getType(currentDeclarant.getRecordType());
        switch (recordType) {
            case Cash:
                dataStore.fetchDeclarationDetails(currentDeclarant)
                        .observe(lifecycleOwner,
                                new ResponseObserver<>(new DeclarationDetailsCallback(currentDeclarant, isContract)));
                break;
            case Checks:
                dataStore.fetchCheckEnvelopesDetails(currentDeclarant)
                        .observe(lifecycleOwner,
                                new ResponseObserver<>(new CheckEnvelopesCallback(currentDeclarant, isContract)));
                break;
            case Coupons:
                showCouponDetails(currentDeclarant,isContract);
                break;
        }
    }

    /**
     * Handles the cash declaration details fetch the same way BillEnvelopeCallback handles
     * coupons, passing response.getResponse() as the details on success.
     */
    private class DeclarationDetailsCallback implements ResultListener<DeclarationDetailsData> {

        private final BusinessCaseViewQuadeDexEntryBean bean;
        private final boolean isContract;

        public DeclarationDetailsCallback(BusinessCaseViewQuadeDexEntryBean bean, boolean isContract) {
            this.bean = bean;
            this.isContract = isContract;
        }

        @Override
        public void onFail(DiscountResponseError error, DeclarationDetailsData response) {
            view.hideProgress();
            dataStore.observeDeclarationDetails(lifecycleOwner);
            openDeclarationExpand(bean, isContract, null, context.getString(R.string.declarations_error));
        }

        @Override
        public void onSuccess(DeclarationDetailsData response) {
            view.hideProgress();
            dataStore.observeDeclarationDetails(lifecycleOwner);
            openDeclarationExpand(bean, isContract, response.getResponse(), null);
        }
    }


    /**
     * Handles the check envelope details fetch the same way as the other details callbacks,
     * passing the check envelope details on success.
     */
    private class CheckEnvelopesCallback implements ResultListener<GetCheckEnvelopesDetailsData> {

        private final BusinessCaseViewQuadeDexEntryBean bean;
        private final boolean isContract;

        public CheckEnvelopesCallback(BusinessCaseViewQuadeDexEntryBean bean, boolean isContract) {
            this.bean = bean;
            this.isContract = isContract;
        }

        @Override
        public void onFail(DiscountResponseError error, GetCheckEnvelopesDetailsData response) {
            view.hideProgress();
            dataStore.observeCheckEnvelopesDetails(lifecycleOwner);
            openDeclarationExpand(bean, isContract, null, context.getString(R.string.declarations_error));
        }

        @Override
        public void onSuccess(GetCheckEnvelopesDetailsData response) {
            view.hideProgress();
            dataStore.observeCheckEnvelopesDetails(lifecycleOwner);
            openDeclarationExpand(bean, isContract, response.getBusinessCaseGetCheckEnvelopesDetails(), null);
        }
    }


    /**
     * Keeps declarations whose account number equals the declarant's, calling equals on the
     * declarant's value, so that value must be non-null. Null declarations are dropped, and the
     * result can be empty.
     */
    private ArrayList<BusinessCaseViewQuadeDexEntryBean> filterDeclarationsByAccount(
            DeclarantEntry type,
            BusinessCaseViewDepositStatmentData data) {
        ArrayList<BusinessCaseViewQuadeDexEntryBean> filtered = new ArrayList<>();
        for (BusinessCaseViewQuadeDexEntryBean declaration : data.getDeclarations()) {
            if (declaration != null && type.getAccountNum()
                    .equals(declaration.getAccountNum())) {
                filtered.add(declaration);
            }
        }
        return filtered;
    }

    /**
     * The result of Delete depends on which screen returned it. From the expanded view (1762) the
     * stored selection is deleted at once; from the contextual screen (2617) the declarant actions
     * dialog is shown instead. Edit opens the declaration form with the selection under "dec" and
     * request code 8435, and an OK result from it reloads the statement.
     */
    private void handleContextualAction(int requestCode, DeclarationsContextualFragment
            .ContextualAction contextualAction) {
        switch (contextualAction) {
            case Delete:
                if (requestCode == 1762) {
                    deleteDeclaration();
                } else {
                    DeclarationActionsFragment widget = new DeclarationActionsFragment();
                    view.showDeclarantsDialog(widget);
                }
                break;
            case Edit:
                Intent intent = new Intent(context, DeclaresActionsActivity.class);
                intent.putExtra("dec",
                        dataStore.getSelectedDeclaration());
                view.startActivityForResult(intent, 8435);
                view.overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
                break;
        }
    }


    /**
     * True only for an OK result whose intent carries "anotherDepositCode" set to true. A missing
     * intent or a missing extra gives false.
     */
    private boolean extractAnotherDepositFlag(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null &&
                data.getBooleanExtra("anotherDepositCode", false);
    }


    /**
     * Makes every non-null declarant from the management data the current selection, and later
     * refreshes reuse that stored selection. It must run after groupDeclarationsByDeclarant so
     * that each selected account has an entry list.
     */
    private void loadDeclarants() {
        List<DeclarantEntry> declarants = dataStore.getManagementData().getDeclarants();
        ArrayList<DeclarantEntry> current = new ArrayList<>();
        for (DeclarantEntry declarant : declarants) {
            if (declarant != null) {
                current.add(declarant);
            }
        }
        updateAccountsLabel(current);
        dataStore.setSelectedTypes(current);
        showDeclarationList(current);

    }


    /**
     * Collects the grouped entries of the selected accounts, in selection order, into a new
     * adapter. Every selected declarant must already be grouped, because entries.get(item) is
     * passed straight to addAll. When accessibility is on and there are no items, the view gets a
     * null adapter. In both cases the stored search parameters are applied to the new adapter.
     */
    private void showDeclarationList(ArrayList<DeclarantEntry> current) {
        HashMap<DeclarantEntry, ArrayList<BusinessCaseViewQuadeDexEntryBean>> entries = dataStore
                .getEntriesByType();
        ArrayList<BusinessCaseViewQuadeDexEntryBean> items = new ArrayList<>();
        if (current != null) {
            for (DeclarantEntry item : current) {
                items.addAll(entries.get(item));
            }
        }
        DeclaresAdapter adapter = new DeclaresAdapter(context, items, new DeclarationsListListener());
        if(AccessibilityHelper.isAccessibilityEnabled(context) && items.isEmpty()){
            view.setListAdapter(null);
        }else {
            view.setListAdapter(adapter);
        }

        adapter.applyFilter(dataStore.getSearchParams());
    }


    public void showDeclarationOptions() {
        DeclarationsMenuFragment fragment = new DeclarationsMenuFragment();
        view.showOptionsFragment(fragment);
    }

    /**
     * Uses request code 3333. An OK result reloads the statement through
     * QuadeDexAfterSearchCallback, which may call this method again when the form asks for another
     * deposit.
     */
    void startNewDeclaration() {
        Intent intent = new Intent(context, DeclaresActionsActivity.class);
        view.startActivityForResult(intent, 3333);
        view.overridePendingTransition(R.transition.fade_in, R.transition.fade_out);

    }


    /**
     * Passes the current search parameters so the search screen opens with them. Its OK result
     * under 4893 goes to handleSearchResult.
     */
    public void openSearch() {
        Intent i = new Intent(context, DeclareSearchActivity.class);
        i.putExtra("search_params",
                dataStore.getSearchParams());
        view.startActivityForResult(i, 4893);
    }


    /**
     * Deletes the selection stored in dataStore. On success, progress stays visible until the
     * statement reload in QuadeDexReloadCallback hides it. On failure, progress is hidden and the
     * delete error popup is shown.
     */
    public void deleteDeclaration() {

        view.showProgress();
        RecordType recordType = RecordType.getType(dataStore.getSelectedDeclaration().getRecordType());
        switch (recordType) {
            case Cash:
                dataStore.deleteDeclaration()
                        .observe(lifecycleOwner,
                                new ResponseObserver<>(new DeleteCashCallback()));
                break;
            case Checks:
                dataStore.deleteCheckEnvelope().
                        observe(lifecycleOwner,
                                new ResponseObserver<>(new DeleteChecksCallback()));
                break;
            case Coupons:
                dataStore.deleteBillEnvelope().
                        observe(lifecycleOwner,
                                new ResponseObserver<>(new DeleteCouponsCallback()));
        }

    }

    /**
     * Handles the cash delete through dataStore.deleteDeclaration. Failure shows the delete error
     * popup, and success reloads the statement.
     */
    private class DeleteCashCallback implements ResultListener<BusinessCaseDeleteDepositData> {
        @Override
        public void onFail(DiscountResponseError error, BusinessCaseDeleteDepositData response) {
            view.hideProgress();
            dataStore.observeDeclarationDelete(lifecycleOwner);
            showErrorDialog(R.string.delete_declarantion_error);
        }

        /**
         * On success the progress indicator stays visible. The statement reload that follows is
         * what hides it, in QuadeDexReloadCallback.
         */
        @Override
        public void onSuccess(BusinessCaseDeleteDepositData response) {
            dataStore.observeDeclarationDelete(lifecycleOwner);
            dataStore.fetchStatement()
                    .observe(lifecycleOwner,
                            new ResponseObserver<>(new QuadeDexReloadCallback()));
        }
    }

    /**
     * Handles the check envelope delete in the same way as the cash delete: failure shows the
     * error popup, and success reloads the statement.
     */
    private class DeleteChecksCallback implements ResultListener<ServiceStatusResponse> {

        @Override
        public void onFail(DiscountResponseError error, ServiceStatusResponse response) {
            view.hideProgress();
            showErrorDialog(R.string.delete_declarantion_error);

        }

        @Override
        public void onSuccess(ServiceStatusResponse response) {
            dataStore.fetchStatement()
                    .observe(lifecycleOwner,
                            new ResponseObserver<>(new QuadeDexReloadCallback()));
        }
    }

    /**
     * Handles the coupon envelope delete with the same failure and success handling as the check
     * delete.
     */
    private class DeleteCouponsCallback implements ResultListener<ServiceStatusData>{

        @Override
        public void onFail(DiscountResponseError error, ServiceStatusData response) {
            view.hideProgress();
            showErrorDialog(R.string.delete_declarantion_error);
        }

        @Override
        public void onSuccess(ServiceStatusData response) {
            dataStore.fetchStatement()
                    .observe(lifecycleOwner,
                            new ResponseObserver<>(new QuadeDexReloadCallback()));
        }
    }


    /**
     * Starts the first load: management data, then the statement, then grouping and a list of all
     * accounts. Progress is shown here and hidden by whichever callback ends the chain.
     */
    public void loadDeclarationTypes() {
        view.showProgress();
        dataStore.fetchManagementData()
                .observe(lifecycleOwner, new ResponseObserver<>(new DeclarantsLoadCallback()));
    }


    /**
     * Rebuilds the label and the list from the stored selection and the grouped entries already in
     * dataStore, without fetching anything.
     */
    public void refreshDeclarationList() {
        ArrayList<DeclarantEntry> current =
                dataStore.getSelectedTypes();
        updateAccountsLabel(current);
        showDeclarationList(current);
    }


    /**
     * Dispatches results by request code. Codes 1762 (expanded view) and 2617 (contextual screen)
     * go to the declaration handler, and 4893 (search) goes to the search handler. Codes 3333
     * (new) and 8435 (edit) reload the statement, but only when the result is OK. Any other code
     * does nothing. The callback is given resultCode, not requestCode.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1762 || requestCode == 2617) {
            handleDeclarationResult(requestCode, resultCode, data);
        } else if (requestCode == 4893) {
            handleSearchResult(resultCode, data);
        } else if (requestCode == 3333 ||
                requestCode == 8435) {
            if (resultCode == Activity.RESULT_OK) {
                view.showProgress();
                dataStore.fetchStatement()
                        .observe(lifecycleOwner, new ResponseObserver<>(
                                new QuadeDexAfterSearchCallback(resultCode, data)));
            }
        }
    }

    /**
     * Signals that the flow is finished only when the DeclaresActionsFragment tag is found and
     * exactly one back stack entry remains. The fragment reference is only checked for null.
     */
    public void onBackStackChanged(FragmentManager supportFragmentManager) {
        Fragment mainFragment;
        if ((mainFragment = supportFragmentManager
                .findFragmentByTag(DeclaresActionsFragment.TAG)) != null &&
                supportFragmentManager.getBackStackEntryCount() == 1) {
            view.onFlowFinished();
        }
    }

    /**
     * Resets the adapter's items and hides the popup only when an adapter exists. The search
     * parameters are cleared in every case, so the next showDeclarationList applies none.
     */
    public void resetDeclarationState() {
        if (view.getActiveListAdapter() != null) {
            view.getActiveListAdapter().resetItems();
            view.hidePopup();
        }
        dataStore.setSearchParams(null);
        view.onDataRefreshed();
    }

    public void showContextFragment() {
        DeclaresActionsFragment contextFragment = new DeclaresActionsFragment();
        view.showMenuFragment(contextFragment);
    }


    /**
     * Reloads the statement after a delete. It caches the response (null on failure), then
     * regroups the entries and rebuilds the list from the stored selection rather than selecting
     * every account again.
     */
    private class QuadeDexReloadCallback implements
            ResultListener<BusinessCaseViewDepositStatmentData> {

        @Override
        public void onFail(DiscountResponseError error, BusinessCaseViewDepositStatmentData response) {
            dataStore.observeStatement(lifecycleOwner);
            DiscountApplication.cacheManager.setQuadeDex(null);
            view.hideProgress();
            view.showError(context.getString(R.string.declarations_error));
        }

        @Override
        public void onSuccess(BusinessCaseViewDepositStatmentData response) {
            dataStore.observeStatement(lifecycleOwner);
            DiscountApplication.cacheManager.setQuadeDex(response);
            view.hideProgress();
            groupDeclarationsByDeclarant(response);
            refreshDeclarationList();
        }
    }


    /**
     * Reloads the statement after the new or edit screen returns OK. The first field receives the
     * resultCode from onActivityResult, which is always RESULT_OK here, so the flag check depends
     * on the "anotherDepositCode" extra alone. When that flag is set, a new declaration is started
     * after a successful refresh, and after a failure it is started instead of showing the error.
     */
    private class QuadeDexAfterSearchCallback implements
            ResultListener<BusinessCaseViewDepositStatmentData> {

        private final int requestCode;
        private final Intent data;


        public QuadeDexAfterSearchCallback(int requestCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;

        }


        @Override
        public void onFail(DiscountResponseError error, BusinessCaseViewDepositStatmentData response) {
            dataStore.observeStatement(lifecycleOwner);
            DiscountApplication.cacheManager.setQuadeDex(null);
            view.hideProgress();

            if (extractAnotherDepositFlag(requestCode, data)) {
                startNewDeclaration();
            } else {
                view.showError(context.getString(R.string.declarations_error));
            }
        }

        @Override
        public void onSuccess(BusinessCaseViewDepositStatmentData response) {
            dataStore.observeStatement(lifecycleOwner);
            DiscountApplication.cacheManager.setQuadeDex(response);
            view.hideProgress();
            groupDeclarationsByDeclarant(response);
            refreshDeclarationList();

            if (extractAnotherDepositFlag(requestCode, data)) {
                startNewDeclaration();
            }
        }
    }

    /**
     * Ends the first load. Unlike the reload callbacks, it calls loadDeclarants, which resets the
     * selection to every non-null account.
     */
    private class QuadeDexLoadCallback implements
            ResultListener<BusinessCaseViewDepositStatmentData> {
        @Override
        public void onFail(DiscountResponseError error, BusinessCaseViewDepositStatmentData response) {
            dataStore.observeStatement(lifecycleOwner);
            DiscountApplication.cacheManager.setQuadeDex(null);
            view.hideProgress();
            view.showError(context.getString(R.string.declarations_error));
        }

        @Override
        public void onSuccess(BusinessCaseViewDepositStatmentData response) {
            dataStore.observeStatement(lifecycleOwner);
            DiscountApplication.cacheManager.setQuadeDex(response);
            view.hideProgress();
            groupDeclarationsByDeclarant(response);
            loadDeclarants();
        }
    }


    /**
     * First step of the first load. The response is cached even when it is empty. A null response
     * or an empty declarants list ends the chain with the error; otherwise the statement fetch
     * follows.
     */
    private class DeclarantsLoadCallback
            implements ResultListener<DeclarantsResponse> {

        @Override
        public void onFail(DiscountResponseError error, DeclarantsResponse response) {
            dataStore.observeManagementData(lifecycleOwner);
            view.hideProgress();
            view.showError(context.getString(R.string.declarations_error));
        }

        @Override
        public void onSuccess(DeclarantsResponse response) {
            dataStore.observeManagementData(lifecycleOwner);
            DiscountApplication.cacheManager.setDeclarants(response);

            if (response == null || response.getDeclarants() == null ||
                    response.getDeclarants().size() == 0) {
                view.showError(context.getString(R.string.declarations_error));
                view.hideProgress();
            } else {
                dataStore.fetchStatement()
                        .observe(lifecycleOwner,
                                new ResponseObserver<>(new QuadeDexLoadCallback()));
            }
        }
    }


    /**
     * Connects adapter events to the presenter. A details tap opens the contextual screen with
     * request code 2617, and an action tap shows progress and fetches the details for that record
     * type. The result and no-result events hide or show the popup.
     */
    private class DeclarationsListListener implements DeclaresAdapter.DeclaresAdapterListener {

        @Override
        public void onFilterReset() {
            view.onDataRefreshed();
        }

        @Override
        public void onDetailsRequested(BusinessCaseViewQuadeDexEntryBean declaration) {
            Intent intent = new Intent(context, DeclarationContextualActivity.class);
            intent.putExtra("declaration", declaration);
            view.startActivityForResult(intent, 2617);
            view.overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
        }

        @Override
        public void onActionRequested(BusinessCaseViewQuadeDexEntryBean currentDeclarant,
                                      boolean hasContract) {
            view.showProgress();
            openDeclarationByType(currentDeclarant, hasContract);
        }

        @Override
        public void onResultsShown() {
            view.hidePopup();
        }

        @Override
        public void onNoResults() {
            view.showPopup();
        }
    }
}
