/*
 * Shows the details of one salary beneficiary: name, ID number and comment, plus rows for amount,
 * bank, branch and account. Bank and branch names come from the application cache when present;
 * otherwise their lists are fetched asynchronously. pendingRequests counts the open lookups so
 * that populateViews runs, on the UI thread, only once each lookup has answered or failed. After
 * population, a global layout listener sizes the bottom area, the content container and the
 * collapsing toolbar from measured heights. Each onStart repeats the lookups and rebuilds the info
 * rows.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.material.appbar.AppBarLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.network.requests.checkBookOrder.BranchesListRequest;
import com.evnovia.discount_business.network.requests.transfers.BanksListRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.StatusBarHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.databinding.CollapsingHeaderBinding;
import app.format.FormatUtils;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import tracing.ClickTracer;

public class BeneficiaryExpandActivity extends ActionBannerTab implements ViewTreeObserver.OnGlobalLayoutListener
{

    private CollapsingHeaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = (CollapsingHeaderBinding) inflateBinding(R.layout.beneficiary_expand_layout);
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the sizing run once per registration; the setLayoutParams
        // call below requests another layout pass that would otherwise call this again.
        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        int bottomCardHeight = binding.rootLayout.getHeight();
        int scrollViewHeight = binding.scroll.getHeight();

        ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
        // For a 2000 px screen, a 900 px scroll view, a 400 px root card and a 60 px status bar,
        // the bottom area gets 2000 - 900 - 400 - 60 = 640 px.
        params.height = screenHeight - scrollViewHeight - bottomCardHeight - StatusBarHelper.getStatusBarHeight();

        params = binding.coordinatorLayout.getLayoutParams();
        // The container spans the scroll view and card together, 1300 px in that example.
        params.height = scrollViewHeight + bottomCardHeight;

        params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        // Uses the bottom height just set, so this must come after it: with integer division, 2000
        // / 2 - 640 - 60 = 300 px in the same example.
        params.height = screenHeight / 2  - binding.bottomLayout.getLayoutParams().height - StatusBarHelper.getStatusBarHeight();
        binding.collapsingToolbar.setLayoutParams(params);
    }


    /**
     * Payment entry parcelled under "beneficiary"; onStart reads it, and populateViews reads it
     * again.
     */
    SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean beneficiary;
    /**
     * Bank and branch codes after trimLeadingZerosAndSpaces. They serve as the branch cache key,
     * as the values for name matching and as the codes shown on screen.
     */
    private String bankId;
    private String branchId;
    private String bankName;
    private String branchName;
    /**
     * Incremented just before a bank or branch request is sent and decremented in every success
     * and failure callback.
     */
    private int pendingRequests;
    /**
     * Rows added by the last populateInfoRows, kept so a later call can remove them before adding
     * new ones.
     */
    private final ArrayList<InfoRowView> infoRows = new ArrayList<>();

    @Override
    public void onStart()
    {
        super.onStart();

        beneficiary = getIntent().getParcelableExtra("beneficiary");
        bankId = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBank());
        branchId = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBranch());

        // Each load either sets its name from the cache or increments the counter and sends a
        // request, so the check below already sees every outstanding request.
        loadBankName();
        loadBranchName();

        // Views are filled only once no bank or branch lookup is still pending.
        if (pendingRequests == 0) populateViews();
    }

    private void loadBankName() {
        ArrayList<BankListData.BankInfoList.BankInfo> banksList =
                DiscountApplication.cacheManager.getBanks().getBanksList();
        // A missing or empty cached list counts as absent and triggers a fetch; BanksListListener
        // then stores the answer in the cache.
        if (banksList == null || banksList.isEmpty())
        {
            pendingRequests++;
            requestBanksList();
        }
        else
        {
            bankName = findBankName(banksList, bankId);
        }
    }

    private void loadBranchName() {
        // The cache is keyed by the normalized bank code, while the request sends the raw
        // beneficiary bank value. The success callback stores the response under the normalized
        // code.
        BankBranchesData bankBranchesData = DiscountApplication.cacheManager.getCheckBookBranches(bankId);
        if (bankBranchesData == null)
        {
            pendingRequests++;
            requestBranchesList(beneficiary.getBeneficiaryBank());
        }
        else
        {
            branchName = findBranchName(bankBranchesData);
        }
    }

    private void populateInfoRows() {

        ArrayList<ItemInformation> infoList = new ArrayList<>();

        // Always two decimals; for example 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
        DecimalFormat numberFormat = new DecimalFormat("0.00");
        String formattedAmount = numberFormat.format(beneficiary.getBeneficiarySalaryAmount());
        infoList.add(new ItemInformation(getString(R.string.amount), "₪" + formattedAmount, false, null));

        // A null or empty name, as left by a failed lookup or a missed match, shows the code
        // alone; otherwise NameAndCode combines the name and the code.
        if (bankName == null || bankName.equals("")) {
            infoList.add(new ItemInformation(getString(R.string.bank), bankId, false, null));
        } else {
            infoList.add(new ItemInformation(getString(R.string.bank),
                    getString(R.string.NameAndCode, bankName, bankId), false, null));
        }

        if (branchName == null || branchName.equals("")) {
            infoList.add(new ItemInformation(getString(R.string.transferBranch), branchId, false, null));
        } else {
            infoList.add(new ItemInformation(getString(R.string.transferBranch),
                    getString(R.string.NameAndCode, branchName, branchId), false, null));
        }

        infoList.add(new ItemInformation(getString(R.string.accountNumberExpand),
                FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryAccount()), false, null));

        // Old rows are removed before new ones are added, so repeated onStart calls do not stack
        // duplicate rows.
        for (InfoRowView oldRow : infoRows) {
            binding.checkHeaderTop.removeView(oldRow);
        }
        infoRows.clear();

        for (ItemInformation itemInfo : infoList) {
            InfoRowView infoRowView = new InfoRowView(this);
            String title = itemInfo.getTitle();
            String info = itemInfo.getValue().toString();

            infoRowView.setTitleText(title);
            infoRowView.setValueText(info);
            infoRowView.setContentDescription(title + ": " + info);

            binding.checkHeaderTop.addView(infoRowView);
            infoRows.add(infoRowView);
        }
    }

    /**
     * Linear search by exact string match on the normalized code; an empty list or no match
     * returns an empty string.
     */
    private String findBankName(ArrayList<BankListData.BankInfoList.BankInfo> banksList,
                                String bankId)
    {
        if (banksList == null || banksList.isEmpty()) return "";
        for (BankListData.BankInfoList.BankInfo bankInfo : banksList) {
            if (bankInfo.getBankID().equals(bankId)) return bankInfo.getBankName();
        }
        return "";
    }

    /**
     * Matches each branch ID against the normalized branchId field, not a parameter; null data or
     * no match returns an empty string.
     */
    private String findBranchName(BankBranchesData bankBranchesData)
    {
        if(bankBranchesData != null)
        {
            for (BankBranchesData.BankBranchesList.BranchInfo branchInfo : bankBranchesData.getBranchInfoEntry())
            {
                if (branchInfo.getBranchIDResponse().equals(branchId))
                {
                    return branchInfo.getBranchName();
                }
            }
        }
        return "";
    }

    private void populateViews() {
        // Kept because inside the anonymous Runnable "this" is the Runnable, and the activity
        // itself must be registered as the layout listener.
        BeneficiaryExpandActivity self = this;
        Runnable populate = new Runnable() {
            @Override
            public void run()
            {
                beneficiary = getIntent().getParcelableExtra("beneficiary");

                binding.icon_image.setOnClickListener(new BeneficiaryExpandBackClickListener());

                binding.bottomLayout.setOnClickListener(new BeneficiaryExpandBackClickListener());
                binding.collapsingToolbar.setOnClickListener(new BeneficiaryExpandBackClickListener());

                binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(self);

                String lastName = beneficiary.getBeneficiaryLastName();
                String firstName = beneficiary.getBeneficiaryFirstName();

                String trimmedLastName = lastName;
                String trimmedFirstName = firstName;

                // Trimming is skipped for empty names; both names must be non-null because
                // length() is called on them.
                if (trimmedLastName.length() > 0)
                {
                    trimmedLastName = FormatUtils.trimLeadingZerosAndSpaces(lastName);
                }
                if (trimmedFirstName.length() > 0)
                {
                    trimmedFirstName = FormatUtils.trimLeadingZerosAndSpaces(firstName);
                }

                // Shown as last name, a space, then first name.
                binding.priceTxt.setText(trimmedLastName + " " + trimmedFirstName);
                binding.placeHolderFontTextView.setText(FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryIDNumber()));

                String accessibilityDescription = binding.priceTxt.getText() + ": " +
                        AccessibilityHelper.insertSpaces(binding.placeHolderFontTextView.getText().toString()) + "\n. ";
                binding.bottomSheetCheckHeaderLayout.setContentDescription(accessibilityDescription);

                binding.tvActionDateTitle.setText(beneficiary.getBeneficiaryComment());

                accessibilityDescription = binding.tvActionDateSub.getText() + ": " + binding.tvActionDateTitle.getText() + "\n. ";
                binding.bottomSheetLayout.setContentDescription(accessibilityDescription);

                populateInfoRows();

                FadeInAnimation.apply(binding.getRoot());
                binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(self);
            }
        };
        // runOnUiThread runs the block at once when called on the UI thread and posts it
        // otherwise, so the network callbacks can trigger population too.
        runOnUiThread(populate);
    }

    private void requestBanksList()
    {
        BanksListRequest listRequest = new BanksListRequest<>(new BanksListListener());
        listRequest.setParams(false);
        DiscountApplication.networkManager.sendAsync(listRequest);
    }

    private class BanksListListener implements BanksListRequest.BanksListRequestListener
    {

        @Override
        public void onBankesListRequestFailed(BaseResponseData.DiscountResponseError error)
        {
            // Failure still decrements so the counter can reach zero. The empty name makes the
            // bank row show only the code.
            pendingRequests--;
            bankName = "";
            // With both lookups pending, the counter starts at 2: the first answer leaves 1 and
            // fills nothing, and the second brings it to 0 and fills the views.
            if (pendingRequests == 0) populateViews();
        }

        @Override
        public void onBankesListRequestListenerRequestReceived(BankListData response)
        {
            pendingRequests--;
            // Caching the list means the next loadBankName finds it and sends no request.
            DiscountApplication.cacheManager.setBanks(response);
            ArrayList<BankListData.BankInfoList.BankInfo> banksList = response.getBanksList();
            bankName = findBankName(banksList, bankId);
            if (pendingRequests == 0) populateViews();
        }
    }

    private void requestBranchesList(String bankCode)
    {
        BranchesListRequest listRequest = new BranchesListRequest<>(new BranchesListListener());
        listRequest.setParams(bankCode);
        DiscountApplication.networkManager.sendAsync(listRequest);
    }

    private class BranchesListListener implements BranchesListRequest.BranchesListRequestListener
    {

        @Override
        public void onBranchesListRequestFailed(BaseResponseData.DiscountResponseError error)
        {
            pendingRequests--;
            branchName = "";
            if (pendingRequests == 0) populateViews();
        }

        @Override
        public void onBranchesListRequestListenerRequestReceived(BankBranchesData response)
        {
            // The response is cached under the normalized bank code that loadBranchName reads,
            // then matched against branchId.
            pendingRequests--;
            DiscountApplication.cacheManager.putCheckBookBranches(bankId, response);
            branchName = findBranchName(response);
            if (pendingRequests == 0) populateViews();
        }
    }

    private class BeneficiaryExpandBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);
            try {
                FadeOutAnimation.apply(binding.getRoot());
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
