/*
 * Shows the bank's branches for a checkbook order as a searchable list in a wizard step and hands
 * the chosen branch to the activity through BranchPickerHost. loadBranches reads the cached branch
 * list and puts the previous order's branch first and the account's handling branch second. Typing
 * into the host's shared input filters the adapter through BranchSearchWatcher. The selection
 * lives in the activity-scoped CheckBookOrderViewModel. Picking branch "80" under the conditions
 * in BranchPickListener first fetches info text and shows a popup, whose right button is the only
 * way on. The "openKeyboard" argument decides whether loadStepData enters search mode.
 */
package com.evnovia.discount_business.ui.wizards.checkbook_order;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.information.InformationRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.InfoTextHelper;

import java.util.ArrayList;

import app.attrs.BankDetails;
import app.attrs.PilotScreenMapper;
import app.checkbook.CheckBookOrderViewModel;
import app.databinding.BranchSelectionBinding;
import app.format.FormatUtils;

import app.content.DropalData;

import recycler.RecyclerSnapHelper;

import wizard.WizardStepFragment;

/**
 * Fragment that enables branch select for checkbook order, and branch search.
 */

public class BranchPickerFragment extends WizardStepFragment {

    public static final String TAG = BranchPickerFragment.class.getCanonicalName();
    /**
     * The two keys are looked up in the info text returned for the popup request, with local
     * strings as fallbacks.
     */
    private static String DIAMOND_TEXT_KEY = "DiamondExchangeBranch.Text";
    private static String DIAMOND_BUTTON_KEY = "DiamondExchangeBranch.button";
    /**
     * Only used when the host's shouldExcludeBranch returns true.
     */
    private static String EXCLUDED_BRANCH_ID = "535";
    /**
     * Taken from the activity's ViewModelProviders, so the picked branch outlives this fragment
     * and is what performContinue passes to the host.
     */
    private CheckBookOrderViewModel viewModel;

    private boolean openKeyboard;
    private BranchPickerHost pickerHost;
    private String previousBankNumber;
    private String searchText;
    private BranchSelectionBinding binding;
    private BranchSearchWatcher searchWatcher;
    private int stepNum;

    /**
     * openKeyboard starts true, so the first loadStepData of this step enters search mode.
     * previousBankNumber is trimmed in onCreate and compared with each branch's delivery number in
     * loadBranches.
     */
    public static BranchPickerFragment newInstance(final String previousBankNumber, final int stepNum) {
        final BranchPickerFragment fragment = new BranchPickerFragment();
        Bundle bundle = fragment.getArguments();

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putInt("stepNum", stepNum);
        bundle.putString("previousOrderBankNumber", previousBankNumber);
        bundle.putBoolean("openKeyboard", true);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    public void applyStepText(final String stepText) {
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.branch_to_pick;
    }

    @Override
    protected void performContinue() {
        // This holds only until the fragment is created again, since onCreate puts true back into
        // the arguments after reading them.
        getArguments().putBoolean("openKeyboard", false);
        resetSearchState();

        if (pickerHost != null) {
            // The branch handed over is the one BranchPickListener stored in the shared view
            // model, not anything read from the list here.
            pickerHost.onBranchPicked(viewModel.getSelectedOrder());
        }
    }

    @Override
    public void onStepShown() {
        host.requestKeyboard();
    }

    @Override
    public void initStep() {

        // Initializing the step reports the view model's current selection and leaves search mode
        // without waiting for a click.
        performContinue();
    }

    @Override
    public String getStepSubtitle() {
        String result = getString(R.string.checkbook_order_branch_placeholder);

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.BranchExtensionForCheckbookOrderBranch)) {
            result = getString(R.string.checkbook_order_branch_placeholder_with_pilot);
        }

        return result;
    }

    @Override
    public void setBusy(final int inputTop, final int pagerTop, final int keyboardHeight) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The list fills the gap between the pager top and the input top; for example,
                // inputTop 900 and pagerTop 200 give a height of 700.
                binding.getRoot().getLayoutParams().height = inputTop - pagerTop;
                binding.getRoot().requestLayout();
            }
        });

        if (searchText != null) {
            host.setInputValue(searchText);
        }

        // This runs after the search text is restored, so a picked branch's name wins over the
        // saved query in the input.
        if (viewModel.getSelectedOrder() != null) {
            host.setInputValue(viewModel.getSelectedOrder().getBranchName());
        }
    }

    @Override
    public void clearBusy() {
        super.clearBusy();
        // Saving the input here lets the next setBusy put the query back.
        searchText = host.getInputText();
    }

    @Override
    public void loadStepData() {
        openKeyboard = getArguments().getBoolean("openKeyboard");

        // Search mode opens only while openKeyboard is set and this fragment is the host's current
        // step. A page loaded while another step is current therefore attaches no watcher to the
        // shared input.
        if (openKeyboard && stepNum == pickerHost.getCurrentStep()) {

            host.setHeaderVisibility(View.GONE);
            // The watcher is kept in a field so resetSearchState can remove the same instance from
            // the host.
            searchWatcher = new BranchSearchWatcher();
            host.addTextWatcher(searchWatcher);
            host.setKeyboardListener(new KeyboardListener());
            host.requestKeyboard();
        }
    }

    @Override
    protected View createStepContent(final LayoutInflater inflater, @Nullable final
    ViewGroup container, @Nullable final Bundle savedInstanceState) {

        // The binding is rebuilt on each call, and loadBranches fills the new list.
        binding = BranchSelectionBinding.inflate(getLayoutInflater());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        new RecyclerSnapHelper().attachToRecyclerView(binding.recyclerView);

        loadBranches();

        return binding.getRoot();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(CheckBookOrderViewModel.class);
        Bundle bundle = getArguments();

        if (bundle != null) {
            openKeyboard = bundle.getBoolean("openKeyboard");
            stepNum = bundle.getInt("stepNum");
            previousBankNumber = FormatUtils.trimLeadingZerosAndSpaces(bundle.getString("previousOrderBankNumber"));
            bundle.putBoolean("openKeyboard", true);
        }
    }

    /**
     * Worked order: branches A, B ("535"), C and D, with C matching the previous order and D the
     * handling branch, give the list C, D, A.
     */
    private void loadBranches() {
        // CheckBookOrderWizardActivity caches the list under the selected account's number.
        String accountNumber = DiscountApplication.cacheManager.getSelectedAccount().getNumber();
        final BankBranchesData bankBranches = DiscountApplication.cacheManager.getCheckBookBranches(accountNumber);
        ArrayList<BankBranchesData.BranchItem> sortedList = new ArrayList<>();
        // error stays true when no list is cached for the account. No adapter or layout manager is
        // then set, and the list stays empty.
        boolean error = true;
        String accountBranch = null;

        if (bankBranches != null) {
            error = false;

            ArrayList<BankBranchesData.BranchItem> branchItems = bankBranches.getBranchesInterface();
            // Removals below act on this copy, not on the list getBranchesInterface returned.
            ArrayList<BankBranchesData.BranchItem> branches = new ArrayList<>(branchItems);
            AccountBalanceResponse session = DiscountApplication.cacheManager.getAccountSession();

            for (BankBranchesData.BranchItem item : branches) {
                String extension = item.getBranchExtensionID();
                // previousBankNumber is compared with this combined branch-and-extension number,
                // while the handling branch below is compared with the bare branch ID.
                String formattedBranchId = CheckBookOrderInitializeResponse.getDeliveryBranchUniqueNumber
                        (item.getBranchIDResponse(), extension);
                   /*create a list order such that first on the list is the branch from the previous order,
                  second is the handling branch, and the rest follow normally.*/

                if (formattedBranchId.equals(previousBankNumber)) {
                    sortedList.add(item);
                    // The break is required: removing from the list during a for-each makes the
                    // next iteration throw ConcurrentModificationException.
                    branches.remove(item);
                    break;
                }
            }

            if (session != null) {
                // Without a session there is no second-place branch, and accountBranch stays null
                // for the adapter.
                accountBranch = FormatUtils.trimLeadingZerosAndSpaces(session.getAccountInfoAndBalance().getHandlingBranchID());

                for (BankBranchesData.BranchItem item : branches) {
                    //add handling branch right below previous order branch
                    if (item.getBranchIDResponse().equals(accountBranch)) {
                        sortedList.add(item);
                        branches.remove(item);
                        break;
                    }
                }
            }

            BankBranchesData.BranchItem branch535 = null;

            // Only the first remaining "535" item is taken out, and only from branches not already
            // placed first or second.
            for (BankBranchesData.BranchItem item : branches) {
                if (item.getBranchIDResponse().equals("535")) {
                    branch535 = item;
                    break;
                }
            }

            if (branch535 != null) {
                branches.remove(branch535);
            }

            sortedList.addAll(branches);

            // This pass runs over sortedList, so it also reaches the items placed first and
            // second.
            if (pickerHost.shouldExcludeBranch()) {

                for (int i = 0; i < sortedList.size(); i++) {

                    if (sortedList.get(i).getBranchIDResponse().equals(EXCLUDED_BRANCH_ID)) {
                        sortedList.remove(i);
                    }
                }
            }
        }

        if (!error) {
            BranchListAdapter branchListAdapter = new BranchListAdapter(sortedList, accountBranch,
                    getContext(), new BranchPickListener());
            binding.recyclerView.setAdapter(branchListAdapter);

            // The default item params are overridden so each row fills the list's width and wraps
            // its height.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            });
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        try {
            // When the activity is not a BranchPickerHost, pickerHost stays null and
            // performContinue skips the callback.
            pickerHost = (BranchPickerHost) context;
        } catch (ClassCastException e) {
            pickerHost = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the saved query means a reattached step starts without restoring old search
        // text.
        searchText = null;
    }

    /**
     * onFail passes null, so the body and button then come from getTextOrDefault with the local
     * strings as defaults. A non-empty info text for DIAMOND_TEXT_KEY blanks the default title.
     */
    private void showDiamondsPopup(DropalData response) {
        String title = getString(R.string.attention);
        String textInfoCode = InfoTextHelper.InfoTextLookup.getInfoText(response, DIAMOND_TEXT_KEY);
        String defaultText = getString(R.string.checkbook_order_diamonds_branch_only_popup);
        String diamondBody = InfoTextHelper.InfoTextLookup.getTextOrDefault(response, DIAMOND_TEXT_KEY, defaultText);
        String defaultButtonText = getString(R.string.got_it_thanks);
        String buttonText = InfoTextHelper.InfoTextLookup.getTextOrDefault(response,
                DIAMOND_BUTTON_KEY, defaultButtonText);

        if (!textInfoCode.isEmpty()) {
            title = "";
        }

        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(getActivity()).setIcon(R.drawable.x_blue_icon)
                .setTitle(title)
                .setMessage(diamondBody).setRightButton(buttonText).build();
        // Only the right button proceeds; the left button and cancelling do nothing, so the list
        // stays on screen.
        dialog.setListener(new DiamondsPopupListener());
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Undoes what loadStepData set up for search mode: it detaches the watcher, restores the
     * header, and empties the input and any errors.
     */
    private void resetSearchState() {

        if (searchWatcher != null) {
            host.removeTextWatcher(searchWatcher);
        }

        host.setHeaderVisibility(View.VISIBLE);
        searchText = null;
        host.setInputText("");
        host.clearErrors();
    }

    public interface BranchPickerHost {
        void onBranchPicked(BankBranchesData.BranchItem item);

        boolean shouldExcludeBranch();

        int getCurrentStep();
    }

    private class BranchPickListener implements BranchListAdapter.OnBranchSelectedListener {
        @Override
        public void onBranchSelected(final BankBranchesData.BranchItem branchData) {
            // The selection is stored before the popup check, so it is already saved when proceed
            // runs later from the popup.
            viewModel.setSelectedOrder(branchData);
            String bankNumber = DiscountApplication.bankDetails.getBank().getBankNumber();
            AccountBalanceResponse session = DiscountApplication.cacheManager.getAccountSession();
            // The handling branch is matched by name here, not by ID. A missing session counts as
            // no match, so the popup can still show.
            String handlingBranchName = session == null ? null : FormatUtils.trimLeadingZerosAndSpaces(
                    session.getAccountInfoAndBalance().getHandlingBranchName());
            boolean isDiamondSelected = branchData.getBranchIDResponse().equals("80");
            boolean isDiscountBank = FormatUtils.trimLeadingZerosAndSpaces(bankNumber).equals
                    (BankDetails.Bank.Discount.getBankNumber());
            boolean isDiamondsPopupPilotOn = PilotScreenMapper.isPilotEnabled
                    (ActionBannerTab.MenuAction.DiamondExchangeBranch);

            // The popup path needs all four: branch ID "80", not the handling branch by name, a
            // bank number equal to the BankDetails.Bank constant it is compared with, and the
            // pilot enabled.
            if (isDiamondSelected && (handlingBranchName == null || !handlingBranchName.equals(branchData.getBranchName())) &&
                    isDiscountBank && isDiamondsPopupPilotOn) {
                // Each outcome of the info request calls dismissProgress before showing the popup.
                host.hideProgress();
                InfoTextHelper infoTextHelper = new InfoTextHelper();
                infoTextHelper.requestInformation(InfoTextHelper.ModuleName.DIAMONDS_POPUP_MODULE.getModule(),
                        new InfoRequestCallback(), requireContext());
            } else {
                // Dropping the query keeps setBusy from writing it back over the picked branch's
                // name.
                searchText = null;
                proceed();
            }
        }
    }

    private class DiamondsPopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
            searchText = null;
            proceed();
        }

        @Override
        public void onPopupCancelled() {
        }
    }

    private class InfoRequestCallback implements InformationRequest.InformationRequestListener {

        @Override
        public void onSuccess(final DropalData data) {
            dismissProgress();
            showDiamondsPopup(data);
        }

        @Override
        public void onFail(final BaseResponseData.DiscountResponseError error) {
            dismissProgress();
            showDiamondsPopup(null);
        }
    }

    private class BranchSearchWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {

            // isAdded is checked again inside the runnable, because the fragment can be detached
            // between posting and running it, and getActivity would then be null.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (isAdded()) {
                            String filter = s.toString();
                            BranchListAdapter adapter = (BranchListAdapter) binding.recyclerView.getAdapter();

                            if (adapter != null) {
                                adapter.filter(filter);
                                // filter changes the adapter's items in place, so the list is told
                                // to redraw all its rows.
                                binding.recyclerView.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        }
    }
}
