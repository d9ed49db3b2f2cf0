/*
 * Shows the user's companies one page at a time, each with its accounts, so the user can switch to
 * one account or pick several. Companies come from the cache manager and are sorted and shown
 * through showCompany, which builds a new AccountSelectionAdapter for each page; shareButton and
 * copyButton move companyIndex forward and back. GlobalLayoutListener measures the row heights
 * once, and from then on adjustListHeight sizes the list to at most four rows, plus a header row
 * in selection mode. A single choice updates the cache and broadcasts changeAccountEvent, a
 * confirmed multiple choice broadcasts the selected list, and each way out removes this fragment.
 */
package com.evnovia.discount_business.ui.account_change;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.dashboard.NewMessageNotifier;
import com.evnovia.discount_business.ui.my_profile.MyProfileActivity;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.AccountChangeBinding;

import app.analytics.AnalyticsEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;
import app.attrs.GoogleAnalyticsTracker;

public class AccountChangeFragment extends Fragment {

    private AccountChangeBinding binding;
    /**
     * The list object returned by the cache manager; when there is more than one company it is
     * sorted in place, so the order is shared with any other holder of it.
     */
    private ArrayList<Company> companies;
    /**
     * Position of the page shown in companies. It is kept between 0 and size - 1 by the navigation
     * listeners and read when an account is chosen, so the stored company is the one on screen.
     */
    private int companyIndex;
    /**
     * Page shown when the screen opened; onAccountClicked compares against it to decide which
     * analytics event to log.
     */
    private int initialCompanyIndex;

    private AccountSelectionAdapter adapter;
    /**
     * Accounts passed in through newInstance. Each new adapter receives them, and they are cleared
     * when the user leaves selection mode.
     */
    private ArrayList<Account> preselectedAccounts;
    private boolean selectionMode;
    /**
     * Arrow visibilities saved by enterSelectionMode before it hides both arrows, so that clearing
     * the selection can restore them exactly.
     */
    private int previousButtonVisibility;
    private int nextButtonVisibility;

    private boolean accessibilityEnabled = false;
    private String accessibilityPrefix;

    /**
     * Heights measured once by GlobalLayoutListener, in pixels; until layoutReady is set they are
     * zero and adjustListHeight is not called from showCompany.
     */
    private int headerHeight;
    private int detailsHeight;
    private int bottomBarHeight;
    private int itemHeight;
    private boolean layoutReady;
    private boolean bottomBarVisible = false;

    /**
     * Sizes the list panel for the given company. Example: with 6 accounts in selection mode,
     * maxItems is min(4, 6) + 1 = 5, and the height is headerHeight + 5 * itemHeight plus
     * detailsHeight when the details are visible, or plus bottomBarHeight when only the bottom bar
     * is shown.
     */
    private void adjustListHeight(final Company company) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int maxItems = Math.min(4, company.getAccounts().size());
                    if (selectionMode)
                        maxItems++;
                    int calculatedHeight = headerHeight + (itemHeight * maxItems);
                    if (binding.detailsLayout.getVisibility() == View.VISIBLE) {
                        binding.listLayout.getLayoutParams().height = calculatedHeight + detailsHeight;
                    } else {
                        binding.listLayout.getLayoutParams().height = bottomBarVisible ? calculatedHeight + bottomBarHeight : calculatedHeight;
                    }
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.accountLayout);
                    // Margins of 90 on each side and 60 on top are given in pixels, as
                    // ConstraintSet.connect takes them; applyTo also lays the constraint layout
                    // out again, which applies the new list height.
                    set.connect(R.id.mainLayout, ConstraintSet.RIGHT, R.id.background, ConstraintSet.RIGHT, 90);
                    set.connect(R.id.mainLayout, ConstraintSet.LEFT, R.id.background, ConstraintSet.LEFT, 90);
                    set.connect(R.id.mainLayout, ConstraintSet.TOP, R.id.background, ConstraintSet.TOP, 60);
                    set.applyTo(binding.accountLayout);
                }
            });
        }
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // There must be at least one row laid out to measure. A company with no accounts
            // leaves no child at index 0, so this waits for a later layout pass.
            View itemRow = binding.accountList.getChildAt(0);
            if (itemRow == null) {
                return;
            }
            // This runs after the first layout pass with a row only: applying the height lays the
            // screen out again, so a listener left registered would reapply it forever. Later
            // changes go through showCompany.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // rootLayout's height is used as the fixed part above the rows. detailsLayout and
            // balanceText are measured whether shown or not, but only the one adjustListHeight
            // picks is added.
            headerHeight = binding.rootLayout.getHeight();
            detailsHeight = binding.detailsLayout.getHeight();
            bottomBarHeight = binding.balanceText.getHeight();
            itemHeight = itemRow.getHeight();
            layoutReady = true;
            adjustListHeight(companies.get(companyIndex));
        }
    }

    private class AccountSelectionListener implements AccountSelectionAdapter.SelectionListener {
        @Override
        public void onSelectionChanged(boolean isEnabled) {
            // In selection mode ibanText is the confirm button, so its colour marks whether any
            // account is selected; enterSelectionMode sets the same colours when it starts.
            if (isEnabled) {
                binding.ibanText.setTextColor(getResources().getColor(R.color.cornflower_blue));
            } else {
                binding.ibanText.setTextColor(getResources().getColor(R.color.grey_blue));
            }
        }

        @Override
        public void onAccountClicked(Account selectedAccount) {
            // After a multiple selection the flag is cleared and the clicked account is always
            // applied, even if its ID equals the stored one; otherwise clicking the already
            // selected account changes nothing in the cache.
            if (DiscountApplication.cacheManager.isMultipleAccountsSelected()) {
                DiscountApplication.cacheManager.setMultipleAccountsSelected(false);
                changeAccount(selectedAccount);
            } else if (!selectedAccount.getAccountID().equals(DiscountApplication.cacheManager.getSelectedAccountId()))
                changeAccount(selectedAccount);

            // The screen closes whether or not the account changed.
            FadeOutAnimation.apply(binding.getRoot());
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(AccountChangeFragment.this)
                    .commit();
            // Staying on the page that was open at the start counts as an account change; any
            // other page counts as a company change.
            if (companyIndex == initialCompanyIndex) {
                AnalyticsEvent mIvrAnalyticsEvent = new AnalyticsEvent("dashboard",
                        "dashboardChaneAccount", "dashboard");
                mIvrAnalyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        "changeAccount");
                mIvrAnalyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
                        "dashboard");
                DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), mIvrAnalyticsEvent);
            } else {
                AnalyticsEvent mIvrAnalyticsEvent = new AnalyticsEvent("dashboard",
                        "dashboardChangeCompany", "dashboard");
                mIvrAnalyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        "changeCompany");
                mIvrAnalyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
                        "dashboard");
                DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), mIvrAnalyticsEvent);
            }
        }
    }

    private class NextCompanyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The bounds check keeps the index valid, so a tap while on the last page does
                // nothing.
                if (companyIndex < companies.size() - 1) {
                    companyIndex++;
                    showCompany(companies.get(companyIndex));
                    updateNavigationArrows();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class PreviousCompanyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (companyIndex > 0) {
                    companyIndex--;
                    showCompany(companies.get(companyIndex));
                    updateNavigationArrows();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SelectModeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                enterSelectionMode();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                ArrayList<Account> selectedAccounts = adapter.getSelectedAccounts();
                // Confirming with nothing selected leaves the screen open and sends nothing.
                if (selectedAccounts.size() > 0) {
                    // The message is the single account's ID or, for several, the plural label
                    // with the count; for 3 accounts it reads the accounts string followed by "
                    // (3) ".
                    String selectedAccountsStr = selectedAccounts.size() == 1 ?
                            selectedAccounts.get(0).getAccountID() :
                            getResources().getString(R.string.accounts) + " (" + selectedAccounts.size() + ") ";

                    // Unlike changeAccount, this path stores no current account or company; it
                    // only sets the flag that onAccountClicked later clears.
                    DiscountApplication.cacheManager.setMultipleAccountsSelected(true);
                    broadcastChangeEvent(selectedAccountsStr, selectedAccounts);
                    FadeOutAnimation.apply(binding.getRoot());
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .remove(AccountChangeFragment.this)
                            .commit();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ClearSelectionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Cleared here so adapters built later by showCompany start with nothing
                // preselected.
                preselectedAccounts = null;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            selectionMode = false;
                            adapter.setHasHeader(false);
                            adapter.deselectAll();
                            adapter.notifyDataSetChanged();
                            binding.footerText.setVisibility(View.GONE);
                            // Turns ibanText back from the confirm button into the multiple-choice
                            // button, with its own click listener.
                            setupMultipleChoiceButton();
                            binding.copyButton.setVisibility(previousButtonVisibility);
                            binding.shareButton.setVisibility(nextButtonVisibility);
                        }
                    }
                });
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Here the fade is applied to the tapped view (accountLayout), whereas the other
                // exit paths fade the binding's root.
                FadeOutAnimation.apply(view);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(AccountChangeFragment.this)
                        .commit();
                // Pops the back stack right away as well as removing this fragment, so whatever
                // entry opened the screen is undone too.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class OpenProfileClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Opens the profile screen with its default-view extra set to true, then closes
                // this panel.
                Intent intent = new Intent(requireContext(), MyProfileActivity.class);
                intent.putExtra(MyProfileActivity.IntentExtras.getDefaultViewExtraKey(), true);
                startActivity(intent);
                FadeOutAnimation.apply(binding.getRoot());
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(AccountChangeFragment.this)
                        .commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private void setupCompanies() {
        companies = DiscountApplication.cacheManager.getCompanies();
        // Both arrows start hidden; with a single company they stay hidden and get no listeners.
        binding.copyButton.setVisibility(View.INVISIBLE);
        binding.shareButton.setVisibility(View.INVISIBLE);
        if (companies != null && companies.size() > 0) {
            if (companies.size() > 1) {
                sortCompanies();
                // indexOfCompany falls back to 0 when the selected company is not in the list, so
                // the first page is shown.
                companyIndex = indexOfCompany(DiscountApplication.cacheManager.getSelectedCompany());
                initialCompanyIndex = companyIndex;
                showCompany(companies.get(companyIndex));
                binding.shareButton.setOnClickListener(new NextCompanyClickListener());
                binding.copyButton.setOnClickListener(new PreviousCompanyClickListener());
                updateNavigationArrows();
            } else {
                binding.shareButton.setVisibility(View.INVISIBLE);
                showCompany(companies.get(0));
            }
        }
    }

    private void showCompany(final Company company) {
        // runOnUiThread runs the body at once when already on the main thread, so the adapter is
        // set before adjustListHeight below posts its own work.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AccountChangeFragment.this.isAdded()) {
                    binding.titleText.setText(company.getCompanyName());
                    binding.titleText.setContentDescription(company.getCompanyName());
                    // A fresh adapter per page means any selection made on a page is not carried
                    // to the next one; only preselectedAccounts is.
                    adapter = new AccountSelectionAdapter(company.getAccounts(),
                            new AccountSelectionListener(),
                            requireContext(), preselectedAccounts);
                    binding.accountList.setAdapter(adapter);
                    // Rows fill the list's width and wrap their content's height
                    binding.accountList.setLayoutManager(new LinearLayoutManager(getContext()) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    });
                }
            }
        });
        // Before the first measurement the heights are zero, so sizing is left to
        // GlobalLayoutListener.
        if (layoutReady) {
            adjustListHeight(company);
        }
    }

    /**
     * Matches on company identity number, not object identity, as the cached selected company may
     * be a different instance; returns the first match or 0 when there is none.
     */
    private int indexOfCompany(Company company) {
        int index = 0;
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).getCompanyIdentityNumber().equals(company.getCompanyIdentityNumber())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The list may be null; a non-null list makes onViewCreated open the screen straight in
     * selection mode.
     */
    public static AccountChangeFragment newInstance(ArrayList<Account> preselectedAccounts) {
        AccountChangeFragment fragment = new AccountChangeFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("accChangeUsers", preselectedAccounts);
        fragment.setArguments(args);
        return fragment;
    }

    private void changeAccount(Account selectedAccount) {
        // Old account data is cleared before the new account and company are stored, as the
        // current and the selected ones (as at login). The company comes from the page currently
        // shown, not from the account.
        DiscountApplication.cacheManager.clearAccountData();
        DiscountApplication.cacheManager.setCurrentAccount(selectedAccount);
        DiscountApplication.cacheManager.setCurrentCompany(companies.get(companyIndex));
        DiscountApplication.cacheManager.setSelectedAccount(selectedAccount);
        DiscountApplication.cacheManager.setSelectedCompany(companies.get(companyIndex));
        // Sent with no extras; receivers can tell it from a multiple choice by the missing account
        // list.
        broadcastChangeEvent(null, null);
        NewMessageNotifier notifier = DiscountApplication.cacheManager.getNewMessageNotifier();
        // The notifier may not exist yet, so the message indicator is only refreshed when one is
        // set.
        if (notifier != null) {
            notifier.requestIndicator();
        }
        DiscountApplication.waitingTransNotifier.refresh();
    }

    private void broadcastChangeEvent(String selectedAccountsStr, ArrayList<Account> selectedAccounts) {
        Intent eventIntent = new Intent();
        if (selectedAccountsStr != null) {
            eventIntent.putExtra("changeAccountEventMessage", selectedAccountsStr);
        }
        if (selectedAccounts != null) {
            eventIntent.putParcelableArrayListExtra("changeAccountEventAccountList", selectedAccounts);
        }
        eventIntent.setAction("changeAccountEvent");
        // Limiting the intent to this app's package keeps the broadcast from reaching other apps'
        // receivers.
        eventIntent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(eventIntent);
    }

    /**
     * Requires at least two companies: every branch reads a neighbour at companyIndex plus or
     * minus 1, and setupCompanies only calls this when the size is more than 1.
     */
    private void updateNavigationArrows() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    // First page: only the next arrow is shown. Last page: only the previous
                    // arrow. In between: both, each described by the neighbouring company's name
                    // when accessibility is on.
                    if (companyIndex == 0) {
                        binding.copyButton.setVisibility(View.INVISIBLE);
                        binding.shareButton.setVisibility(View.VISIBLE);
                        if (accessibilityEnabled) {
                            Company nextCompany = companies.get(companyIndex + 1);
                            binding.shareButton.setContentDescription(accessibilityPrefix + nextCompany.getCompanyName());
                        }

                    } else {
                        if (companyIndex == companies.size() - 1) {
                            binding.shareButton.setVisibility(View.INVISIBLE);
                            binding.copyButton.setVisibility(View.VISIBLE);
                            if (accessibilityEnabled) {
                                Company previousCompany = companies.get(companyIndex - 1);
                                binding.copyButton.setContentDescription(accessibilityPrefix + previousCompany.getCompanyName());

                            }
                        } else {
                            binding.copyButton.setVisibility(View.VISIBLE);
                            binding.shareButton.setVisibility(View.VISIBLE);
                            if (accessibilityEnabled) {
                                Company previousCompany = companies.get(companyIndex - 1);
                                binding.copyButton.setContentDescription(accessibilityPrefix + previousCompany.getCompanyName());

                                Company nextCompany = companies.get(companyIndex + 1);
                                binding.shareButton.setContentDescription(accessibilityPrefix + nextCompany.getCompanyName());

                            }
                        }
                    }
                }
            }
        });
    }

    private void setupMultipleChoiceButton() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getResources().getString(R.string.multipleChoice));
        // Three spaces are appended and the last is replaced by the icon. Example: a label of
        // length 10 gets spaces at 10 to 12, and the ImageSpan covers 12 to 13.
        stringBuilder.append("   ");
        int imagePosition = stringBuilder.length();
        Drawable drawable = getResources().getDrawable(R.drawable.account_change_inline_icon);
        // An ImageSpan draws its drawable within its bounds, which are empty until set, so they
        // are set to the intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        stringBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), imagePosition - 1, imagePosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.ibanText.setText(stringBuilder);
        binding.ibanText.setTextColor(getResources().getColor(R.color.dark_sea_green));
        binding.ibanText.setOnClickListener(new SelectModeClickListener());
    }

    private void enterSelectionMode() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    selectionMode = true;
                    // Saved before hiding, for ClearSelectionClickListener to restore.
                    nextButtonVisibility = binding.shareButton.getVisibility();
                    previousButtonVisibility = binding.copyButton.getVisibility();
                    binding.copyButton.setVisibility(View.INVISIBLE);
                    binding.shareButton.setVisibility(View.INVISIBLE);
                    // The header adds the extra row that adjustListHeight counts while
                    // selectionMode is true.
                    adapter.setHasHeader(true);
                    adapter.notifyDataSetChanged();
                    binding.footerText.setVisibility(View.VISIBLE);
                    binding.footerText.setOnClickListener(new ClearSelectionClickListener());
                    binding.ibanText.setText(getResources().getString(R.string.confirm));
                    if (adapter.getSelectedAccounts().size() > 0) {
                        binding.ibanText.setTextColor(getResources().getColor(R.color.cornflower_blue));
                    } else {
                        binding.ibanText.setTextColor(getResources().getColor(R.color.grey_blue));
                    }
                    binding.ibanText.setOnClickListener(new ConfirmClickListener());
                    // Scrolls back to the top so the newly added header row is on screen.
                    binding.accountList.smoothScrollToPosition(0);
                }
            }
        });
    }

    /**
     * Sorts the companies by name, ignoring case, in descending order.
     */
    private void sortCompanies() {
        Collections.sort(companies, new Comparator<Company>() {
            @Override
            public int compare(Company lhs, Company rhs) {
                return lhs.getCompanyName().compareToIgnoreCase(rhs.getCompanyName());
            }

        });

        // Sorting ascending then reversing gives the descending order; names that differ only in
        // case keep the order the stable sort gave them, reversed.
        Collections.reverse(companies);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read here, before onViewCreated, because updateNavigationArrows uses both values when it
        // first runs from setupCompanies.
        accessibilityEnabled = AccessibilityHelper.isAccessibilityEnabled(getActivity());
        accessibilityPrefix = context.getString(R.string.accessibility_to_company_accounts);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The value is null when newInstance was given null, which keeps the screen in normal
            // mode.
            preselectedAccounts = args.getParcelableArrayList("accChangeUsers");
        }

        // Logged each time the fragment is created, including when it is recreated.
        AnalyticsEvent mIvrAnalyticsEvent = new AnalyticsEvent("dashboard",
                "dashboardAccountsMenue", "dashboard");
        mIvrAnalyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                "accountsMenue");
        mIvrAnalyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
                "dashboard");

        DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), mIvrAnalyticsEvent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountChangeBinding.inflate(inflater, container, false);
        FadeInAnimation.apply(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before setupCompanies fills the list, so the first pass with a laid-out row
        // triggers the measurement.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        binding.accountLayout.setOnClickListener(new BackClickListener());
        // Setting even a null listener makes listLayout clickable, so taps inside the panel are
        // consumed rather than reaching the back handler on accountLayout.
        binding.listLayout.setOnClickListener(null);
        binding.accountList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        RecyclerSnapHelper s = new RecyclerSnapHelper();
        s.attachToRecyclerView(binding.accountList);
        setupCompanies();
        // Several companies give the multiple-choice details area; otherwise the profile bar is
        // shown unless there is exactly one company with exactly one account. Example: one company
        // with 2 accounts shows the bar.
        boolean multipleChoiceMode = DiscountApplication.cacheManager.isMultipleCompanies() ? true : false;

        // Both start hidden so exactly one of them, or neither when companies is null, ends up
        // visible before the first layout measures them.
        binding.balanceText.setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.GONE);

        if (multipleChoiceMode) {
            bottomBarVisible = false;
            binding.detailsLayout.setVisibility(View.VISIBLE);
            setupMultipleChoiceButton();
        } else if ((companies != null) && ((companies.size() != 1) || (companies.get(0).getAccounts().size() != 1))) {
            bottomBarVisible = true;
            binding.balanceText.setVisibility(View.VISIBLE);
            binding.balanceText.setOnClickListener(new OpenProfileClickListener());
        }
        // The Handler is bound to the main thread's looper, so the focus request runs there 50 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.listLayout.requestFocusFromTouch();
            }
        }, 50);

        // Entered after setupCompanies has created the adapter that enterSelectionMode switches to
        // header mode.
        if (preselectedAccounts != null) {
            enterSelectionMode();
        }
    }

}
