/*
 * Runs the signer-selection step of a workflow transaction and then submits it. Once attachView is
 * called, it fetches the server time, shows the creator and date, and then fetches the signers. It
 * groups the signers by group id, works out the current group and whether the current user closes
 * the chain, and gives an adapter to the StampsRoundView. User actions (date picker, note, SMS
 * toggle, signer updates) change shared fields that submitTransaction and sendTransaction later
 * read to build the InsOrUpdTrans request. Responses arrive on inner listener classes, which show
 * the pretty-printed result, fetch the time again for the success screen, or choose an error
 * dialog by response code.
 */
package com.evnovia.discount_business.ui.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Objects;
import com.google.gson.GsonBuilder;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.data.workflow.ApproverInfo;
import com.evnovia.discount_business.data.workflow.CurrentTimestampData;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.data.workflow.InsOrUpdTransResponse;
import com.evnovia.discount_business.data.workflow.TransactionRequestInfo;
import com.evnovia.discount_business.data.workflow.WorkflowTransactionData;
import com.evnovia.discount_business.network.requests.workflow.GetAllSignersRequest;
import com.evnovia.discount_business.network.requests.workflow.GetCurrentTimestampRequest;
import com.evnovia.discount_business.network.requests.workflow.InsOrUpdTransRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.SingleDatePickerFragment;
import com.evnovia.discount_business.ui.account_change.Company;
import com.evnovia.discount_business.ui.actions_status.ActionStatusReturnForFixButtonActivity;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.AddNoteActivity;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;
import com.evnovia.discount_business.utils.TextInputFilters;

import app.format.FormatUtils;
import wizard.SolbelioViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds all state for one signer step. Every method that touches view, context or the cache-driven
 * fields needs the full constructor, because the short constructor leaves them null.
 */
public class StampsRoundStepLogic {
    /**
     * When true, the step is not editable, the draft id is left out of the signers request, the
     * transaction carries customer flag "Y", and any transaction response goes to the timestamp
     * and success path.
     */
    private final boolean isSentByCustomer;
    /**
     * Set by attachView. showSendTime and TransactionListener dereference it without a null check,
     * so attachView must run before a transaction is sent.
     */
    private SolbelioViewModel stepView;
    private final String nextSignerHint;
    /**
     * Starts true and is flipped by toggleSms. buildSignerRequests forces it to false on the
     * closing-signer path, and it stays false afterwards.
     */
    private boolean smsEnabled = true;
    private Context context;
    /**
     * Last signers response with a non-null default list. openSignatureComposition hands it on
     * through the cache.
     */
    private GetAllSignersData signersData;
    private StampsRoundView view;
    /**
     * A copy of the server's default list. updateHierarchyFlag reads entry 0 before the copy is
     * sorted; submitTransaction reads entry 0 after it is sorted.
     */
    private ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signersList;
    /**
     * Null until buildSignerRequests fills it lazily or UpdatesListener replaces it with the
     * user's submitted choice. Once set, it is never recomputed.
     */
    private ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> filteredSigners;
    private ArrayList<SignersGroup> signersGroups;
    /**
     * Group per group id, rebuilt from scratch on each groupSigners call.
     */
    private HashMap<Integer, SignersGroup> groupsById;
    /**
     * Set by updateProfileState when the user is both the current and the last signer. It selects
     * the confirm text and button, the single-approver request, and direct display of the
     * transaction result.
     */
    private boolean hasNextSigner;
    private TransactionType transactionType;
    private String creatorFirstPart, creatorSecondPart;
    private final ActionsStatusItemClass actionItem;
    private String noteText;
    /**
     * Holds a group id from findActiveGroupId despite the name, or -1 when no group holds the
     * current signer. sendTransaction sends -1 as an empty string.
     */
    private int activeRuleIndex;
    private boolean multipleCompositions;
    private String dateText;
    private String accountKey, profileKey;
    /**
     * Together with pendingNextSigner, this gates updateNextButton. The button text is written
     * only while both are true, and both are cleared once it is written.
     */
    private boolean pendingNextButton;
    private GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean selectedSigner;
    private SignerGroupsAdapter signersAdapter;
    /**
     * Group id of the group findCurrentGroup returns. If no group is found it keeps its previous
     * value, which starts at 0. It is passed to UpdateSignersFragment.
     */
    private int activeGroupId;
    /**
     * Taken from the cache at construction; submitTransaction sends it only in editable mode.
     */
    private ArrayList<ArrayList<WizardSimulation>> simulations;
    /**
     * Server time captured by TimestampListener. A read-only submit formats it as the transaction
     * date, so that submit needs the timestamp call to have succeeded.
     */
    private CurrentTimestampData currentTimestampData;
    private boolean pendingNextSigner;
    /**
     * Draft id of the action item. It is null for a new transaction and is sent as the transaction
     * request id.
     */
    private String actionRequestId;
    private boolean isHierarchy;
    private boolean isReadOnly;

    /**
     * Full constructor used by the wizard screen. The optional action item supplies the draft id,
     * and the remaining arguments become request fields for the signers and transaction calls.
     */
    public StampsRoundStepLogic(final Context context, final StampsRoundView view, final TransactionType transType, final String creatorFirst, final String creatorSecond, final String actionDate, final String accountKey, final String profileKey, final boolean isReadOnly, final ActionsStatusItemClass actionItem, final boolean isSentByCustomer, final String nextSigner) {
        this.context = context;
        if (actionItem != null) {
            this.actionRequestId = actionItem.getDraftId();
        }
        this.view = view;
        this.transactionType = transType;
        this.creatorFirstPart = creatorFirst;
        this.creatorSecondPart = creatorSecond;
        this.actionItem = actionItem;
        this.noteText = "";
        this.activeRuleIndex = -1;
        this.accountKey = accountKey;
        this.profileKey = profileKey;
        // The simulations are read and then cleared from the cache two lines below, so they are
        // handed over once. A later instance gets null unless setSimulations is called.
        this.simulations = DiscountApplication.cacheManager.getWizardSimulations();
        this.isReadOnly = isReadOnly;
        this.isSentByCustomer = isSentByCustomer;
        DiscountApplication.cacheManager.setWizardSimulations(null);
        this.nextSignerHint = nextSigner;
    }

    /**
     * Sets only these four fields. View, context, keys and transaction type stay null, so only
     * methods that avoid them can be called on this instance.
     */
    public StampsRoundStepLogic(ActionsStatusItemClass actionItem, boolean isSentByCustomer, String nextSigner, boolean isHierarchy) {
        this.actionItem = actionItem;
        this.isSentByCustomer = isSentByCustomer;
        this.nextSignerHint = nextSigner;
        this.isHierarchy = isHierarchy;
    }

    /**
     * Arms both next-button flags before applying, so applySigners rewrites the button text. A
     * null or empty list shows the error state.
     */
    public void setSignersList(final ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> list) {
        this.pendingNextButton = true;
        this.pendingNextSigner = true;
        final boolean applySigners = this.applySigners(list);
        if (applySigners) {
            this.view.showPurposesError();
        }
    }

    /**
     * Requires a non-empty signersList. Entry 0 alone decides hierarchy mode for the whole list,
     * by exact match with "Y". The result is mirrored into stepView when attachView has already
     * run.
     */
    private void updateHierarchyFlag() {
        if (this.signersList.get(0).getIsWFHierarchy().equals("Y")) {
            this.isHierarchy = true;
        } else {
            this.isHierarchy = false;
        }
        SolbelioViewModel stepViewModel = this.stepView;
        if (stepViewModel != null) {
            stepViewModel.setHierarchy(isHierarchy);
        }
    }

    /**
     * Buckets signers by group id, reusing an existing group for a repeated id. For example, ids
     * 2, 5, 2 give two groups: group 2 with two signers and group 5 with one. The sort at the end
     * decides which group findCurrentGroup meets first.
     */
    public void groupSigners() {
        this.groupsById = new HashMap<Integer, SignersGroup>();
        this.signersGroups = new ArrayList<SignersGroup>();
        for (final GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean getAllSignersBlockEntryBean : this.signersList) {
            final Integer groupId = getAllSignersBlockEntryBean.getGroupId();
            SignersGroup signersGroup;
            if (this.groupsById.containsKey(groupId)) {
                signersGroup = this.groupsById.get(groupId);
            } else {
                signersGroup = new SignersGroup();
            }
            signersGroup.addSigner(getAllSignersBlockEntryBean);
            this.groupsById.put(groupId, signersGroup);
        }
        // HashMap key order is not defined, so the sort that follows is what gives a fixed order.
        for (Integer integer : this.groupsById.keySet()) {
            this.signersGroups.add(this.groupsById.get(integer));
        }
        if (this.isHierarchy) {
            this.sortGroupsByCount();
            return;
        }
        this.sortGroupsByName();
    }

    // Finds the first group that still needs signatures, then returns the first unsatisfied group from there on.
    private SignersGroup findCurrentGroup() {
        int startIndex = 0;
        int i = 0;
        SignersGroup signersGroup;
        while (true) {
            if (i >= this.signersGroups.size()) {
                signersGroup = null;
                break;
            }
            signersGroup = this.signersGroups.get(i);
            final Integer signed = signersGroup.countSigned();
            int remaining = signersGroup.getNumOfSignersRequired() - signed;
            boolean found = true;
            check:
            {
                // In editable mode, the current user's pending signature counts as given. For
                // example, a group needing 2 with 1 signed and a current signer has 2 - (1 + 1) =
                // 0 remaining, so it is skipped and the scan moves on.
                if (!this.isReadOnly) {
                    if (signersGroup.hasCurrentSigner()) {
                        remaining = signersGroup.getNumOfSignersRequired() - (signed + 1);
                    }
                    if (remaining < 1) {
                        found = false;
                    }
                } else if (remaining <= 1) {
                    if (remaining == 1) {
                        if (!this.hasNextSigner && i < this.signersGroups.size() - 1) {
                            ++i;
                            signersGroup = this.signersGroups.get(i);
                            break check;
                        }
                    } else {
                        found = false;
                    }
                }
                if (!found) {
                    ++i;
                    continue;
                }
            }
            startIndex = i;
            break;
        }
        // The second pass returns the first group from startIndex on whose signed count is not
        // exactly the required count. If the first pass ran off the end, startIndex stays 0, so
        // this pass scans every group and may still return null.
        int j = startIndex;
        while (j < this.signersGroups.size()) {
            final SignersGroup group = this.signersGroups.get(j);
            if (!this.isGroupSatisfied(group)) {
                signersGroup = group;
                break;
            }
            ++j;
        }
        return signersGroup;
    }

    /**
     * Uses exact equality, so a group signed more times than required counts as unsatisfied here.
     */
    private boolean isGroupSatisfied(final SignersGroup signersGroup) {
        return signersGroup.getNumOfSignersRequired() - signersGroup.countSigned() == 0;
    }

    /**
     * Returns true only for a null or empty list, telling the caller to show the error state. The
     * order of steps matters: the hierarchy flag picks the sort in groupSigners, and hasNextSigner
     * must be set before findCurrentGroup, whose read-only branch reads it. The view updates are
     * skipped when the short constructor left view null.
     */
    public boolean applySigners(final List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> list) {
        if (list == null || list.size() <= 0) {
            return true;
        }
        this.signersList = new ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean>();
        this.signersList.addAll(list);
        this.updateHierarchyFlag();
        this.updateProfileState(this.profileKey);
        this.groupSigners();
        final SignersGroup currentGroup = this.findCurrentGroup();
        if (currentGroup != null) {
            this.activeGroupId = currentGroup.getGroupId();
        }
        // findActiveGroupId iterates signersGroups, so it must follow groupSigners.
        this.activeRuleIndex = this.findActiveGroupId();
        final boolean editable = !this.isReadOnly && !this.isSentByCustomer;
        // Sorts the entries by their own natural order, after grouping, so group order is not
        // affected. The entry that is first after this sort supplies the rule id in
        // submitTransaction.
        Collections.sort(this.signersList);
        this.signersAdapter = new SignerGroupsAdapter(this.isHierarchy, this.signersList, new GroupSelectListener(), this.context, editable);
        if (this.view != null) {
            this.view.setSignersAdapter(this.signersAdapter);
            this.updateNextButton();
            this.showStepButton();
            this.announceScreen();
        }
        return false;
    }

    /**
     * The sign button appears only for multiple signature compositions in an editable step; every
     * other case gets the update button.
     */
    private void refreshSignButton() {
        if (this.multipleCompositions && !this.isReadOnly) {
            this.view.showSignButton();
        } else {
            this.view.showUpdateButton();
        }
    }

    /**
     * Does nothing in read-only mode, so the date stays as loaded from the action item.
     */
    public void showDatePicker() {
        if (this.canPickDate()) {
            this.view.showFragment(SingleDatePickerFragment.newInstance(new DateListener()));
            this.view.commitFragment();
        }
    }

    /**
     * Casts context to ActionBannerTab to reach its fragment manager, so any other context type
     * throws. In read-only mode no dialog is shown.
     */
    public void showDateInfoDialog() {
        if (!this.isReadOnly) {
            final GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this.context).setIcon(R.drawable.popup_info_icon).setMessageRes(R.string.date_info).setRightButtonRes(R.string.general_approval).build();
            popup.setListener(new InfoDialogListener());
            popup.showDialog(((ActionBannerTab) this.context).getSupportFragmentManager());
            this.view.commitFragment();
        }
    }

    /**
     * Returns true to report failure: either a null response, or one with no default list. A null
     * response keeps the previously stored data. It always arms pendingNextSigner, even on
     * failure.
     */
    public boolean setSignersData(final GetAllSignersData signersData) {
        this.pendingNextSigner = true;
        boolean b = true;
        if (signersData != null) {
            this.signersData = signersData;
            if (signersData.getAllSignersDefaultList() != null) {
                b = false;
                this.multipleCompositions = this.signersData.isMultipleSignatureCompositions();
            }
        }
        return b;
    }

    /**
     * A closing signer gets the confirm label; anyone else gets the label for passing to the next
     * signer.
     */
    public String getNextButtonText() {
        if (this.hasNextSigner) {
            return this.context.getResources().getString(R.string.confirm);
        }
        return this.context.getResources().getString(R.string.to_next_signer);
    }

    /**
     * Collects the groups that contain the current signer. With exactly one such group, its id is
     * returned; with none, -1. With several, it returns the first that still lacks at least one
     * signature. For example, groups 4 (2 of 2 signed) and 7 (0 of 1 signed) give 7, and if both
     * were complete the result would be -1.
     */
    public int findActiveGroupId() {
        final ArrayList<SignersGroup> list = new ArrayList<SignersGroup>();
        for (final SignersGroup signersGroup : this.signersGroups) {
            if (signersGroup.hasCurrentSigner()) {
                list.add(signersGroup);
            }
        }
        if (list.size() == 1) {
            return list.get(0).getGroupId();
        }
        if (list.isEmpty()) {
            return -1;
        }
        for (final SignersGroup group : list) {
            if (group.getNumOfSignersRequired() - group.countSigned() >= 1) {
                return group.getGroupId();
            }
        }
        return -1;
    }

    /**
     * Gathers signers who could still be asked to sign: not signed, not out of office and not the
     * current signer. Signed and out-of-office must equal "Y" exactly, while the current-signer
     * flag ignores case. A null flag throws.
     */
    private ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> collectPendingSigners() {
        final ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> list = new ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean>();
        // In hierarchy mode, only the current group is considered, so later levels wait their
        // turn.
        if (this.isHierarchy) {
            final SignersGroup currentGroup = this.findCurrentGroup();
            if (currentGroup != null) {
                for (final GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : currentGroup.getSigners()) {
                    final boolean outOfOffice = signer.getIsOutOfOffice().equals("Y");
                    final boolean signed = signer.getFlgSigned().equals("Y");
                    final boolean isCurrentSigner = signer.getCurrentSigner().equalsIgnoreCase("Y");
                    if (!signed && !outOfOffice && !isCurrentSigner) {
                        list.add(signer);
                    }
                }
            }
        } else {
            // Without hierarchy, every group whose signed count differs from the required count
            // contributes its eligible signers.
            for (final SignersGroup signersGroup : this.signersGroups) {
                if (!signersGroup.countSigned().equals(signersGroup.getNumOfSignersRequired())) {
                    for (final GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signersGroup.getSigners()) {
                        final boolean outOfOffice = signer.getIsOutOfOffice().equals("Y");
                        final boolean signed = signer.getFlgSigned().equals("Y");
                        final boolean isCurrentSigner = signer.getCurrentSigner().equalsIgnoreCase("Y");
                        if (!signed && !outOfOffice && !isCurrentSigner) {
                            list.add(signer);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Builds the approver list for the request. It fills filteredSigners on first use and reuses
     * it afterwards, so the user's selection from UpdatesListener takes precedence.
     */
    public ArrayList<ApproverInfo> buildSignerRequests() {
        final ArrayList<ApproverInfo> list = new ArrayList<ApproverInfo>();
        if (this.filteredSigners == null) {
            this.filteredSigners = this.collectPendingSigners();
        }
        // A closing signer sends only the selected signer, with no SMS. This branch also
        // overwrites filteredSigners and smsEnabled for later calls. The group id comes from
        // findActiveGroupId and may be "-1".
        if (this.hasNextSigner) {
            this.smsEnabled = false;
            this.filteredSigners.clear();
            this.filteredSigners.add(this.selectedSigner);
            list.add(new ApproverInfo(this.selectedSigner.getIdentificationType(), String.valueOf(this.selectedSigner.getIdentificationID()), String.valueOf(this.findActiveGroupId()), ""));
            return list;
        }
        for (final GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean rulesEntryBean : this.filteredSigners) {
            String sms;
            if (this.smsEnabled) {
                sms = "SMS";
            } else {
                sms = "";
            }
            list.add(new ApproverInfo(rulesEntryBean.getIdentificationType(), String.valueOf(rulesEntryBean.getIdentificationID()), String.valueOf(rulesEntryBean.getGroupId()), sms));
        }
        return list;
    }

    public ArrayList<ArrayList<WizardSimulation>> getSimulations() {
        return this.simulations;
    }

    /**
     * Entry point of the load chain: first the timestamp, then creator and date, then the signers
     * request.
     */
    public void attachView(SolbelioViewModel solbelioViewModel) {
        this.stepView = solbelioViewModel;
        requestTimestampForStart();
    }

    /**
     * Used after a successful send to fetch the time shown on the success screen through
     * SendTimeListener.
     */
    private void requestCurrentTimestamp() {
        final GetCurrentTimestampRequest getCurrentTimestampRequest = new GetCurrentTimestampRequest(new SendTimeListener());
        getCurrentTimestampRequest.setParams();
        DiscountApplication.networkManager.sendAsync(getCurrentTimestampRequest);
    }

    /**
     * Builds the signers request from the selected company, account key, transaction type, creator
     * parts and draft id.
     */
    private void requestAllSigners() {
        this.view.hideProgress();
        final GetAllSignersRequest getAllSignersRequest = new GetAllSignersRequest<>(new SignersResponseListener());
        Company company = DiscountApplication.cacheManager.getSelectedCompany();
        // In read-only or customer mode, a cached current company takes precedence and is cleared
        // right away, so it applies to this one request only.
        if ((this.isReadOnly || this.isSentByCustomer) && DiscountApplication.cacheManager.getCurrentCompany() != null) {
            company = DiscountApplication.cacheManager.getCurrentCompany();
            DiscountApplication.cacheManager.setCurrentCompany(null);
        }
        String actionRequestId = this.actionRequestId;
        // Customer-sent requests never carry the draft id.
        if (isSentByCustomer) {
            actionRequestId = null;
        }
        getAllSignersRequest.setParams(new TransactionRequestInfo(company.getAddress(), company.getCompanyIdentityNumber(), this.accountKey, this.transactionType.toString(), this.creatorFirstPart, this.creatorSecondPart, actionRequestId));
        DiscountApplication.networkManager.sendAsync(getAllSignersRequest);
    }

    boolean canPickDate() {
        return !this.isReadOnly;
    }

    /**
     * First network call of the step; TimestampListener continues the chain.
     */
    private void requestTimestampForStart() {
        this.view.hideProgress();
        final GetCurrentTimestampRequest getCurrentTimestampRequest = new GetCurrentTimestampRequest(new TimestampListener());
        getCurrentTimestampRequest.setParams();
        DiscountApplication.networkManager.sendAsync(getCurrentTimestampRequest);
    }

    /**
     * Opens the note editor with the current note, a default text and the disallowed-character
     * pattern, using request code 8888. noteText changes only through setNote.
     */
    public void openNoteEditor() {
        final Intent intent = new Intent(this.context, AddNoteActivity.class);
        intent.putExtra("oldNote", this.noteText);
        intent.putExtra("def", this.context.getResources().getString(R.string.stamps_note));
        intent.putExtra("FilterByRegex", TextInputFilters.disallowedPattern);
        this.view.startActivityForResult(intent, 8888);
    }

    /**
     * Arms only the button flag; nothing is written unless pendingNextSigner is also still set.
     */
    public void retryNextButton() {
        this.pendingNextButton = true;
        this.updateNextButton();
    }

    /**
     * An empty approver list shows the no-signers dialog and sends nothing. Otherwise, read-only
     * and editable steps fill the request differently, and the customer flag is "Y" or "N".
     */
    public void submitTransaction() {
        final ArrayList<ApproverInfo> buildSignerRequests = this.buildSignerRequests();
        if (buildSignerRequests.isEmpty()) {
            this.showNoSignersDialog();
        } else {
            String convertDate;
            ArrayList<ArrayList<WizardSimulation>> simulations;
            String financialTemplate;
            String creatorFirst;
            String creatorSecond;
            String ruleId;
            // Read-only steps send today's server date as yyyyMMdd, template "InApproval", and no
            // rule id, creator prefix or simulations. This needs currentTimestampData to be set.
            if (this.isReadOnly) {
                convertDate = DateHelper.formatMillis(this.currentTimestampData.getCurrentTimestamp(), "yyyyMMdd");
                simulations = null;
                financialTemplate = "InApproval";
                creatorFirst = null;
                creatorSecond = "";
                ruleId = null;
            } else {
                // Editable steps take the picked or server date, turning dd/MM/yyyy into yyyyMMdd,
                // along with the first sorted signer's rule id, the creator parts, the simulations
                // and template "New".
                ruleId = String.valueOf(this.signersList.get(0).getRuleID());
                creatorFirst = this.creatorFirstPart;
                creatorSecond = this.creatorSecondPart;
                simulations = this.simulations;
                convertDate = DateHelper.convertDate(this.dateText, "dd/MM/yyyy", "yyyyMMdd");
                financialTemplate = "New";
            }
            this.sendTransaction(ruleId, creatorFirst, creatorSecond, "", financialTemplate, convertDate, buildSignerRequests, simulations, isSentByCustomer ? "Y" : "N");
        }
    }

    /**
     * Assembles and sends the InsOrUpdTrans request. The hard-coded arguments ("N" and an empty
     * string) and the caller's empty document flag are sent exactly as given.
     */
    private void sendTransaction(final String childId, final String transCreatorRequestIDPrefix, final String transCreatorRequestIDSufix, final String isDocumentExist, final String financialTemplate, final String convertDate, final ArrayList<ApproverInfo> approvers, final ArrayList<ArrayList<WizardSimulation>> simulations, String customer) {
        this.view.hideProgress();
        final InsOrUpdTransRequest insOrUpdTransRequest = new InsOrUpdTransRequest(new TransactionListener());
        String activeRule = "";
        // -1 means no group holds the current signer, and is sent as an empty string rather than
        // "-1".
        if (this.activeRuleIndex != -1) {
            activeRule = String.valueOf(this.activeRuleIndex);
        }
        final WorkflowTransactionData workflowTransactionData = new WorkflowTransactionData(this.transactionType.toString(), childId, customer, transCreatorRequestIDPrefix, transCreatorRequestIDSufix, isDocumentExist, this.noteText, activeRule, financialTemplate, "N", "", convertDate, this.accountKey, this.profileKey, approvers, simulations);
        workflowTransactionData.setTransRequestID(this.actionRequestId);
        insOrUpdTransRequest.setParams(workflowTransactionData);
        DiscountApplication.networkManager.sendAsync(insOrUpdTransRequest);
    }

    /**
     * Stores the signers response in the cache for the composition screen, which opens with
     * request code 6565.
     */
    public void openSignatureComposition() {
        DiscountApplication.cacheManager.setSigners(this.signersData);
        this.view.startActivityForResult(new Intent(this.context, SignatureCompositionActivity.class), 6565);
    }

    /**
     * Same routing as TransactionListener's success path: a closing signer in a non-customer step
     * sees the result directly, and everyone else goes to the timestamp and success screen.
     */
    public void onTransactionResult(final InsOrUpdTransResponse insOrUpdTransResponse) {
        if (this.hasNextSigner && !this.isSentByCustomer) {
            handleTransactionResponse(insOrUpdTransResponse);
        } else {
            requestCurrentTimestamp();
        }
    }

    public void setNote(String note) {
        this.noteText = note;
    }

    public void setSimulations(ArrayList<ArrayList<WizardSimulation>> simulations) {
        this.simulations = simulations;
    }

    /**
     * Flips SMS on or off, shows the matching checkbox icon, and announces the new state when
     * accessibility is on.
     */
    public void toggleSms() {
        final int enabledIcon = R.drawable.checkbox_checked;
        if (!this.smsEnabled) {
            this.smsEnabled = true;
        } else {
            this.smsEnabled = false;
        }
        final StampsRoundView view = this.view;
        int icon;
        if (this.smsEnabled) {
            icon = enabledIcon;
        } else {
            icon = R.drawable.checkbox_unchecked_disabled;
        }
        view.setSmsIcon(icon);
        this.announceSmsButton();
    }

    /**
     * Info popup with no listener attached; it needs an ActionBannerTab context like the other
     * dialogs.
     */
    public void showSmsInfoDialog() {
        new GenericPopupFragment.PopupBuilder(this.context).setIcon(R.drawable.popup_info_icon).setMessageRes(R.string.sms_info).setRightButtonRes(R.string.general_approval).build().showDialog(((ActionBannerTab) this.context).getSupportFragmentManager());
    }

    private void announceScreen() {
        if (AccessibilityHelper.isAccessibilityEnabled(this.context)) {
            this.view.announceScreen();
        }
    }

    /**
     * Writes the button text once both pending flags are set. A non-empty next-signer hint turns
     * this into a prompt, unless the user is the closing signer.
     */
    private void updateNextButton() {
        if (this.pendingNextButton && this.pendingNextSigner) {
            final String nextButtonText = this.getNextButtonText();
            if (FormatUtils.hasText(this.nextSignerHint) && !this.hasNextSigner) {
                this.view.showNextSignerPrompt(nextButtonText, this.nextSignerHint);
            } else {
                this.view.setNextButtonText(nextButtonText);
            }
            this.pendingNextButton = false;
            this.pendingNextSigner = false;
        }
    }

    /**
     * The closing signer gets a confirm button; any other user gets a send button.
     */
    private void showStepButton() {
        if (this.hasNextSigner) {
            this.view.showConfirmButton();
        } else {
            this.view.showSendButton();
        }
    }

    /**
     * Passes filteredSigners as it stands, which is null if no approver list has been built or
     * submitted yet.
     */
    public void showUpdateSigners() {
        this.view.showFragment(UpdateSignersFragment.newInstance(this.signersGroups, new UpdatesListener(), this.filteredSigners, this.activeGroupId, isHierarchy, isReadOnly));
        this.view.commitFragment();
    }

    /**
     * Editable steps show the logged-in user as creator and the server date. Read-only and
     * customer steps show the action item's creator, date and future warning. In both cases, it
     * then requests the signers.
     */
    private void showCreatorAndDate(final CurrentTimestampData currentTimestampData) {
        if (!this.isReadOnly && !this.isSentByCustomer) {
            final UserAccountData userAccountData = DiscountApplication.cacheManager.getUserAccountData();
            String formatMillis = null;
            if (userAccountData != null) {
                final UserAccountData.UserAccountsData.UserDetailsBean userDetails = userAccountData.getUserAccountsData().getUserDetails();
                formatMillis = this.context.getResources().getString(R.string.creator) + " " + userDetails.getFirstName() + " " + userDetails.getLastName();
                this.view.setCreatorText(formatMillis);
            }
            // dateText is kept in dd/MM/yyyy because submitTransaction parses it with that
            // pattern.
            this.dateText = (formatMillis = DateHelper.formatMillis(currentTimestampData.getCurrentTimestamp(), "dd/MM/yyyy"));
            this.view.setDate(formatMillis);
        } else {
            // This branch dereferences actionItem without a null check, so read-only and customer
            // steps need an action item.
            if (Objects.equal(this.actionItem.getFutureFlag(), "Y")) {
                this.view.showFutureWarning();
            }
            this.view.setCreatorText(this.context.getResources().getString(R.string.creator) + " " + this.actionItem.getName());
            this.view.showCreatorLabel();
            this.view.setDate(this.actionItem.getDate());
            this.dateText = this.actionItem.getDate();
            // The view gets the raw date, but dateText is converted from a two-digit year to a
            // four-digit year, so a later submit can parse it as dd/MM/yyyy.
            if (FormatUtils.hasText(this.dateText)) {
                this.dateText = DateHelper.convertDate(this.dateText, "dd/MM/yy", "dd/MM/yyyy");
            }
        }
        this.requestAllSigners();
    }

    /**
     * Formats the server timestamp as a date and an HH:mm time in Hebrew locale. It puts that line
     * on the step label and shows it with the awaiting-next-signer message.
     */
    private void showSendTime(final CurrentTimestampData currentTimestampData) {
        final Date date = new Date();
        date.setTime(currentTimestampData.getCurrentTimestamp());
        final String format = new SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag("he")).format(date);
        final String format2 = new SimpleDateFormat("HH:mm", Locale.forLanguageTag("he")).format(date);
        final String message = this.context.getResources().getString(R.string.your_request) + " " + this.context.getString(this.transactionType.getDisplayName()) + " " + this.context.getResources().getString(R.string.awaits_next_signer);
        final String timeText = this.context.getString(R.string.time) + " " + format + " " + format2;
        stepView.setLabel(timeText);
        this.view.showSuccess(timeText, message);
    }

    /**
     * For internalPayment or GOV_PAYMENT action items, a response with an error is serialized
     * whole. Otherwise the nested transaction response is serialized, which needs a non-null
     * response.
     */
    private void handleTransactionResponse(final InsOrUpdTransResponse insOrUpdTransResponse) {
        this.view.dismissProgress();
        Object transactionResponse;
        if (this.actionItem != null && (Objects.equal(this.actionItem.getTransferType(), "internalPayment") || Objects.equal(this.actionItem.getTransferType(), "GOV_PAYMENT")) && insOrUpdTransResponse != null && insOrUpdTransResponse.getError() != null) {
            transactionResponse = insOrUpdTransResponse;
        } else {
            transactionResponse = insOrUpdTransResponse.getGetInsOrUpdTrans().getTransactionResponse();
        }
        this.view.showTransactionJson(new GsonBuilder().setPrettyPrinting().create().toJson(transactionResponse));
    }

    /**
     * Its listener either finishes the screen or opens the return-for-fix flow.
     */
    private void showDatePassedDialog() {
        final GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this.context).setTitleRes(R.string.date_passed).setMessageRes(R.string.date_passed_text).setRightButtonRes(R.string.return_to_fix).build();
        popup.setListener(new ReturnForFixListener());
        popup.showDialog(((ActionBannerTab) this.context).getSupportFragmentManager());
    }

    private void showNoSignersDialog() {
        new GenericPopupFragment.PopupBuilder(this.context).setIcon(R.drawable.popup_error_icon).setMessageRes(R.string.no_signers_to_update).setRightButtonRes(R.string.got_it_thanks).build().showDialog(((ActionBannerTab) this.context).getSupportFragmentManager());
    }

    /**
     * Orders groups by descending hierarchy value; for example, levels 3 and 1 put 3 first.
     */
    private void sortGroupsByCount() {
        Collections.sort(this.signersGroups, new Comparator<SignersGroup>() {
            @Override
            public int compare(final SignersGroup first, final SignersGroup second) {
                return second.getHierarchy() - first.getHierarchy();
            }
        });
    }

    /**
     * Orders groups alphabetically by name, ignoring case.
     */
    private void sortGroupsByName() {
        Collections.sort(this.signersGroups, new Comparator<SignersGroup>() {
            @Override
            public int compare(final SignersGroup first, final SignersGroup second) {
                return first.getGroupName().compareToIgnoreCase(second.getGroupName());
            }
        });
    }

    /**
     * Pads single-digit values for the date string: 7 becomes "07", and 12 stays "12".
     */
    private String twoDigits(final int n) {
        String padded;
        if (n < 10) {
            padded = "0" + n;
        } else {
            padded = "" + n;
        }
        return padded;
    }

    /**
     * Announces the action a double tap would perform: remove when SMS is on, select when it is
     * off.
     */
    private void announceSmsButton() {
        if (AccessibilityHelper.isAccessibilityEnabled(this.context)) {
            final String selectText = this.context.getResources().getString(R.string.accessibility_double_click_to_select);
            String actionText = selectText;
            if (this.smsEnabled) {
                actionText = this.context.getResources().getString(R.string.accessibility_double_click_to_remove);
            }
            this.view.announceText(this.context.getResources().getString(R.string.send_sms_to_signers) + " " + actionText);
        }
    }

    /**
     * Regroups the user's submitted signers by group id. Groups where the submission has exactly
     * one signer and the group needs one are given to the adapter. An empty result is passed as
     * null, which clears the adapter's map.
     */
    private void updateSignersDisplay(final ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> list) {
        final HashMap<Object, SignersGroup> hashMap = new HashMap<Object, SignersGroup>();
        final ArrayList<SignersGroup> groups = new ArrayList<SignersGroup>();
        for (final GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean getAllSignersBlockEntryBean : list) {
            final Integer groupId = getAllSignersBlockEntryBean.getGroupId();
            SignersGroup signersGroup;
            if (hashMap.containsKey(groupId)) {
                signersGroup = hashMap.get(groupId);
            } else {
                signersGroup = new SignersGroup();
            }
            signersGroup.addSigner(getAllSignersBlockEntryBean);
            hashMap.put(groupId, signersGroup);
        }
        final Iterator<Object> groupIds = hashMap.keySet().iterator();
        while (groupIds.hasNext()) {
            groups.add(hashMap.get(groupIds.next()));
        }
        final HashMap<Integer, SignersGroup> adapterMap = new HashMap<Integer, SignersGroup>();
        for (final SignersGroup group : groups) {
            if (group.getSigners().size() == 1 && group.getNumOfSignersRequired() == 1) {
                adapterMap.put(group.getGroupId(), group);
            }
        }
        if (adapterMap.isEmpty()) {
            this.signersAdapter.setSignerMap(null);
        } else {
            this.signersAdapter.setSignerMap(adapterMap);
        }
        this.view.setSignersAdapter(this.signersAdapter);
    }

    /**
     * hasNextSigner and selectedSigner come from the first signer flagged as both last and current
     * (ignoring case), unless the cached profile number is 4, 5 or 6. With no cached profile, the
     * number counts as 0. Requires signersList to be set.
     */
    public void updateProfileState(final String s) {
        final UserProfileResponse profile = DiscountApplication.cacheManager.getUserProfile(s);
        this.hasNextSigner = false;
        int profileNo;
        if (profile != null) {
            profileNo = profile.getGetUserProfileEvent().getProfileNo();
        } else {
            profileNo = 0;
        }
        for (final GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean selectedSigner : this.signersList) {
            if (selectedSigner.getIsLastSigner().equalsIgnoreCase("y") && selectedSigner.getCurrentSigner().equalsIgnoreCase("y") && profileNo != 4 && profileNo != 5 && profileNo != 6) {
                this.selectedSigner = selectedSigner;
                this.hasNextSigner = true;
                break;
            }
        }
    }

    /**
     * Transaction kinds sent by name in both requests. Because toString is used, the constant
     * names must match what the server expects.
     */
    public enum TransactionType {
        SALARY, SUPPLIERS, GOV_PAYMENT, MY_ACCOUNTS_TRANSFER, PREDEFINED_TRANSFER, BENEFICIARY_TRANSFER, IMMEDIATE_TRANSFER, RTGS, RTGS_MY_ACCOUNTS, RTGS_PREDEFINED_TRANSFER, PaymentRequest, FOREIGN_IL_BANK_TRANSFER, RECURRING_TRANSFER, DRF_RECURRING_TRANSFER, DEBIT_AUTH_ESTABLISHMENT, DEBIT_AUTH_TRANSFER_ALL, DEBIT_AUTH_TRANSFER_PART, DEBIT_AUTH_CANCELLATION, DEBIT_AUTH_FREEZE, DEBIT_AUTH_RETURN, FOREIGN_INTERNAL_TRANSFER, FOREIGN_EXTERNAL_TRANSFER, CURRENCY_CONVERSION, TERM_DEPOSIT_PLACEMENT, TERM_DEPOSIT_WITHDRAWAL, TERM_DEPOSIT_RENEWAL, TERM_DEPOSIT_NoRENEWAL, CHECK_CANCELLATION, SALARY_CANCEL, SUPPLIERS_CANCEL, FOREIGN_TRADE, LOANS, OSH_SALARY_ALTAMIRA, DRF_MULTIPLE_TRANSFER, internalPayment, DRF_BETWEEN_ACCOUNT_TRANSFER, DRF_SINGLE_TRANSFER, DRF_GOLD_TRANSFER, FOREIGN_ISRAEL_BANKING_TRANSFER, DEBIT_AUTHORIZATION_NEW, DEBIT_AUTHORIZATION_TRANSFER, DEBIT_AUTHORIZATION_CANCELLATION, DEBIT_AUTHORIZATION_FREEZE, LOANS_REQUEST, DC_FOREIGN_TRADE, LC_FOREIGN_TRADE, AMENDMENT_FOREIGN_TRADE, SINGLE_PAYMENT_CLERK_APPROVAL, SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED, SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS, DRF_FUTURE_TRANSFER, FUTURE_TRANSFER, FT_MY_ACCOUNTS_TRANSFER, FT_SPECIAL_COMPANY, REJECT_RECEIPT, ACCEPT_RECEIPT, FACTORING, REVERSE_FACTORING, PERSONAL_MONEY_ORDER, TD_STANDING_ORDER_UPDATE, DRAFT_CHECKS_SUBSTRACTION, UPDATE_DRAFT_CHECK_PAYMENT_DATE, ON_CALL_LOAN_REQUEST, ON_CALL_LOAN_EARLY_PAYMENT, SUPERUSER_AUTH_INFO_DATA_ENTRY, DRAFT_CHECKS_DISCOUNTING;

        /**
         * Maps a transaction kind to its menu action, resolving some through a page key. Unlisted
         * kinds get NO_ACTION.
         */
        public ActionBannerTab.MenuAction getActionByTransType() {
            switch (this) {
                default:
                    return ActionBannerTab.MenuAction.NO_ACTION;
                case FOREIGN_TRADE:
                case FT_MY_ACCOUNTS_TRANSFER:
                case FT_SPECIAL_COMPANY:
                    return ActionBannerTab.MenuAction.getActionByPageKey("FOREIGN_TRADE_CONFIR_ORDER");
                case AMENDMENT_FOREIGN_TRADE:
                case LC_FOREIGN_TRADE:
                    return ActionBannerTab.MenuAction.getActionByPageKey("FOREIGN_TRADE_CONFIR_LC_DRAFT");
                case DC_FOREIGN_TRADE:
                    return ActionBannerTab.MenuAction.getActionByPageKey("FOREIGN_TRADE_CONFIR_DC_DRAFT");
                case PERSONAL_MONEY_ORDER:
                    return ActionBannerTab.MenuAction.CashWithdrawWithoutCard;
                case FUTURE_TRANSFER:
                    return ActionBannerTab.MenuAction.FutureTransfer;
                case FOREIGN_EXTERNAL_TRANSFER:
                    return ActionBannerTab.MenuAction.ForeignCurrencyTransferAbroad;
                case FOREIGN_IL_BANK_TRANSFER:
                    return ActionBannerTab.MenuAction.ForeignCurrencyTransferIsrael;
                case CHECK_CANCELLATION:
                    return ActionBannerTab.MenuAction.CancelChecks;
                case RTGS_PREDEFINED_TRANSFER:
                case RTGS_MY_ACCOUNTS:
                case RTGS:
                    return ActionBannerTab.MenuAction.PelvaTo;
                case CURRENCY_CONVERSION:
                    return ActionBannerTab.MenuAction.ForeignCurrencyConvert;
                case FOREIGN_INTERNAL_TRANSFER:
                    return ActionBannerTab.MenuAction.ForeignIsraelBankingTransfer;
                case RECURRING_TRANSFER:
                    return ActionBannerTab.MenuAction.CyclicTransfer;
                case TERM_DEPOSIT_PLACEMENT:
                    return ActionBannerTab.MenuAction.DeposeToDeposit;
                case TERM_DEPOSIT_WITHDRAWAL:
                    return ActionBannerTab.MenuAction.WithdrawFromDeposit;
                case MY_ACCOUNTS_TRANSFER:
                    return ActionBannerTab.MenuAction.TransferBetweenAccounts;
                case PREDEFINED_TRANSFER:
                case BENEFICIARY_TRANSFER:
                    return ActionBannerTab.MenuAction.TransferAuthorization;
                case SINGLE_PAYMENT_CLERK_APPROVAL:
                case SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED:
                case SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS:
                    return ActionBannerTab.MenuAction.BankerApproveTransfer;
                case LOANS:
                    return ActionBannerTab.MenuAction.ImmediateLoan;
                case SALARY:
                    return ActionBannerTab.MenuAction.SalaryTransfer;
                case SUPPLIERS:
                    return ActionBannerTab.MenuAction.MultipleTransfer;
                case GOV_PAYMENT:
                    return ActionBannerTab.MenuAction.PayBill;
            }
        }

        /**
         * Returns a string resource id for the success message. Unlisted kinds fall back to the
         * general error string.
         */
        public int getDisplayName() {
            switch (this) {
                default:
                    return R.string.general_error;
                case REJECT_RECEIPT:
                case ACCEPT_RECEIPT:
                    return R.string.empty_string;
                case PERSONAL_MONEY_ORDER:
                    return R.string.cash_withdraw_without_card_action;
                case FACTORING:
                    return R.string.factoring_action;
                case FUTURE_TRANSFER:
                    return R.string.future_trans_stand_order;
                case FOREIGN_EXTERNAL_TRANSFER:
                    return R.string.foreignabroad_trans;
                case FOREIGN_IL_BANK_TRANSFER:
                    return R.string.external_foreign_transfer;
                case CHECK_CANCELLATION:
                    return R.string.check_cancellation;
                case RTGS_PREDEFINED_TRANSFER:
                    return R.string.gold_transfer_wizard_title_const;
                case RTGS_MY_ACCOUNTS:
                    return R.string.gold_transfer_wizard_title_accounts;
                case RTGS:
                    return R.string.gold_transfer_wizard_title;
                case CURRENCY_CONVERSION:
                    return R.string.foreign_currency_exchange;
                case FOREIGN_INTERNAL_TRANSFER:
                    return R.string.foreign_internal_transfer;
                case RECURRING_TRANSFER:
                    return R.string.cyclic_transfer2;
                case TERM_DEPOSIT_PLACEMENT:
                    return R.string.depose_to_deposit_wizard_title;
                case TERM_DEPOSIT_WITHDRAWAL:
                    return R.string.deposit_withdrawl_wizard_final_step_subtitle;
                case MY_ACCOUNTS_TRANSFER:
                    return R.string.my_accounts2;
                case BENEFICIARY_TRANSFER:
                    return R.string.menu_action_single_transfer;
                case PREDEFINED_TRANSFER:
                    return R.string.menu_action_single_transfer_count;
                case SINGLE_PAYMENT_CLERK_APPROVAL:
                case SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED:
                case SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS:
                    return R.string.actions_status_handel_lobby_recycler_item_action_type_single_payment_clerk_approval;
                case LOANS:
                    return R.string.menu_action_immediate_loan;
                case SALARY:
                    return R.string.menu_action_salary_transfer;
                case SUPPLIERS:
                    return R.string.menu_action_multiple_transfer;
            }
        }
    }

    /**
     * Screen callbacks this class drives. It never inflates views itself; every visible change
     * goes through these methods.
     */
    public interface StampsRoundView {

        void hideProgress();

        void setSignersAdapter(final ContextualActionAdapter adapter);

        void showPurposesError();

        void commitFragment();

        void showBlockedDialog(InsOrUpdTransResponse response);

        void showSendButton();

        void showTransactionJson(String transactionJson);

        void setNextButtonText(String text);

        void showFragment(Fragment fragment);

        void setSmsIcon(int iconRes);

        void announceText(String message);

        void showFutureWarning();

        void showConfirmButton();

        void showSuccess(String title, String message);

        void showUpdateButton();

        void showCreatorLabel();

        void dismissFragment();

        void announceScreen();

        void showReturnedDialog(InsOrUpdTransResponse response);

        void showSignButton();

        void setCreatorText(String creator);

        void showNextSignerPrompt(String buttonText, String signerHint);

        void dismissProgress();

        void finish();

        void setDate(String date);
        void startActivityForResult(Intent intent, int requestCode);
    }

    /**
     * Receives the signers response. Failure, missing data and an empty default list all end in
     * the same error state; otherwise the sign button and signer list are set up.
     */
    private class SignersResponseListener implements GetAllSignersRequest.GetAllSignersListener {
        @Override
        public void onGetAllSignersRequestFailed(final BaseResponseData.DiscountResponseError discountResponseError) {
            StampsRoundStepLogic.this.view.dismissProgress();
            StampsRoundStepLogic.this.view.showPurposesError();
        }

        @Override
        public void onGetAllSignersRequestReceived(final GetAllSignersData setAllSignersData) {
            StampsRoundStepLogic.this.view.dismissProgress();
            final boolean signersData = StampsRoundStepLogic.this.setSignersData(setAllSignersData);
            if (signersData) {
                StampsRoundStepLogic.this.view.showPurposesError();
            } else {
                StampsRoundStepLogic.this.refreshSignButton();
                final boolean applySigners = StampsRoundStepLogic.this.applySigners(setAllSignersData.getAllSignersDefaultList());
                if (applySigners) {
                    StampsRoundStepLogic.this.view.showPurposesError();
                }
            }
        }
    }

    /**
     * Completes a send: shows the success time, or the error state if the time call fails.
     */
    private class SendTimeListener implements GetCurrentTimestampRequest.Listener {
        @Override
        public void onFailed(final BaseResponseData.DiscountResponseError discountResponseError) {
            StampsRoundStepLogic.this.view.dismissProgress();
            StampsRoundStepLogic.this.view.showPurposesError();
        }

        @Override
        public void onReceived(final CurrentTimestampData currentTimestampData) {
            StampsRoundStepLogic.this.view.dismissProgress();
            StampsRoundStepLogic.this.showSendTime(currentTimestampData);
        }
    }

    /**
     * Stores the server time before continuing, because a read-only submit later formats it.
     * Progress is not dismissed here; the signers request that follows handles it.
     */
    private class TimestampListener implements GetCurrentTimestampRequest.Listener {
        @Override
        public void onFailed(final BaseResponseData.DiscountResponseError discountResponseError) {
            StampsRoundStepLogic.this.view.dismissProgress();
            StampsRoundStepLogic.this.view.showPurposesError();
        }

        @Override
        public void onReceived(final CurrentTimestampData currentTimestampData) {
            StampsRoundStepLogic.this.currentTimestampData = currentTimestampData;
            StampsRoundStepLogic.this.showCreatorAndDate(currentTimestampData);
        }
    }

    /**
     * Stores every response in stepView as the workflow, then picks a reaction. The error checks
     * run in order, so the first matching code wins.
     */
    private class TransactionListener implements InsOrUpdTransRequest.InsOrUpdTransListener {
        @Override
        public void onInsOrUpdTransFailed(final BaseResponseData.DiscountResponseError discountResponseError, final InsOrUpdTransResponse stepButton) {
            StampsRoundStepLogic.this.view.dismissProgress();
            StampsRoundStepLogic.this.stepView.setWorkflow(stepButton);
            // A returned code of RET011752 opens the returned dialog only when a response body
            // exists, and makes the step view visible.
            if (Objects.equal(discountResponseError.getReturnedCode(), "RET011752") && stepButton != null) {
                StampsRoundStepLogic.this.stepView.visible = true;
                StampsRoundStepLogic.this.view.showReturnedDialog(stepButton);
            } else if (Objects.equal(discountResponseError.getGeneratedCode(), "T200106")) {
                StampsRoundStepLogic.this.showDatePassedDialog();
            } else if (Objects.equal(discountResponseError.getReturnedCode(), "-148")) {
                StampsRoundStepLogic.this.view.showBlockedDialog(stepButton);
            } else if (StampsRoundStepLogic.this.actionItem != null && (Objects.equal(StampsRoundStepLogic.this.actionItem.getTransferType(), "internalPayment") || Objects.equal(StampsRoundStepLogic.this.actionItem.getTransferType(), "GOV_PAYMENT")) && StampsRoundStepLogic.this.hasNextSigner && Objects.equal(discountResponseError.getReturnedCode(), "RET011028")) {
                final InsOrUpdTransResponse workflow = new InsOrUpdTransResponse();
                workflow.setError(discountResponseError.getMsgText(), discountResponseError.getReturnedCode());
                StampsRoundStepLogic.this.stepView.setWorkflow(workflow);
                StampsRoundStepLogic.this.handleTransactionResponse(workflow);
            } else {
                StampsRoundStepLogic.this.view.showPurposesError();
            }
        }

        @Override
        public void onInsOrUpdTransReceived(final InsOrUpdTransResponse insOrUpdTransResponse) {
            StampsRoundStepLogic.this.stepView.setWorkflow(insOrUpdTransResponse);
            if (StampsRoundStepLogic.this.hasNextSigner && !StampsRoundStepLogic.this.isSentByCustomer) {
                StampsRoundStepLogic.this.handleTransactionResponse(insOrUpdTransResponse);
            } else {
                StampsRoundStepLogic.this.requestCurrentTimestamp();
            }
        }
    }

    /**
     * Both the close and the right button only dismiss the fragment.
     */
    private class InfoDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled() {
            StampsRoundStepLogic.this.view.dismissFragment();
        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
            StampsRoundStepLogic.this.view.dismissFragment();
        }
    }

    /**
     * The Parcelable methods write nothing, so this listener's state does not survive being
     * parcelled; closing dismisses the fragment.
     */
    @SuppressLint("ParcelCreator")
    private class SignerDisplayListener implements SignersDisplayFragment.SignersDisplayFragmentListener {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void onCloseRequested() {
            StampsRoundStepLogic.this.view.dismissFragment();
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
        }
    }

    /**
     * Stores the picked date as dd/MM/yyyy for submitTransaction and shows it. The month is used
     * as passed by the picker.
     */
    @SuppressLint("ParcelCreator")
    private class DateListener implements SingleDatePickerFragment.SingleDatePickerFragmentListener {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void onDateSelected(final int year, final int month, final int day) {
            // For example, day 5 and month 3 produce "05/03/" followed by the year.
            StampsRoundStepLogic.this.dateText = StampsRoundStepLogic.this.twoDigits(day) + "/" + StampsRoundStepLogic.this.twoDigits(month) + "/" + year;
            StampsRoundStepLogic.this.view.setDate(StampsRoundStepLogic.this.dateText);
        }

        @Override
        public void onDismiss() {
            StampsRoundStepLogic.this.view.dismissFragment();
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
        }
    }

    /**
     * Receives the user's edited approver list from UpdateSignersFragment.
     */
    @SuppressLint("ParcelCreator")
    private class UpdatesListener implements UpdateSignersFragment.UpdateSignersFragmentListener {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void onCancel() {
            StampsRoundStepLogic.this.view.dismissFragment();
        }

        @Override
        public void onSignersSubmitted(final ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> list) {
            // Replacing filteredSigners means buildSignerRequests uses this choice instead of
            // recomputing.
            StampsRoundStepLogic.this.filteredSigners = list;
            if (StampsRoundStepLogic.this.isHierarchy) {
                final SignersGroup currentGroup = StampsRoundStepLogic.this.findCurrentGroup();
                // In hierarchy mode, a single pick for a group needing one signer is marked as
                // current in the adapter; otherwise the mark is cleared. findCurrentGroup must
                // return a group here.
                if (list.size() == 1 && currentGroup.getNumOfSignersRequired() == 1) {
                    StampsRoundStepLogic.this.signersAdapter.setCurrentSigner(list.get(0));
                } else {
                    StampsRoundStepLogic.this.signersAdapter.setCurrentSigner(null);
                }
                StampsRoundStepLogic.this.view.setSignersAdapter(StampsRoundStepLogic.this.signersAdapter);
            } else {
                StampsRoundStepLogic.this.updateSignersDisplay(list);
            }
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
        }
    }

    /**
     * Opens the signer list of the tapped group.
     */
    private class GroupSelectListener implements SignerGroupsAdapter.GroupSelectListener {
        @Override
        public void onGroupSelected(final SignersGroup signersGroup) {
            StampsRoundStepLogic.this.view.showFragment(SignersDisplayFragment.newInstance(signersGroup, new SignerDisplayListener()));
            StampsRoundStepLogic.this.view.commitFragment();
        }
    }

    /**
     * Cancelling finishes the screen. The right button opens the return-for-fix screen with the
     * draft id (request code 1111) and then finishes this one.
     */
    private class ReturnForFixListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled() {
            StampsRoundStepLogic.this.view.finish();
        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
            final Intent intent = new Intent(StampsRoundStepLogic.this.context, ActionStatusReturnForFixButtonActivity.class);
            intent.putExtra("requestID", StampsRoundStepLogic.this.actionItem.getDraftId());
            StampsRoundStepLogic.this.view.startActivityForResult(intent, 1111);
            StampsRoundStepLogic.this.view.finish();
        }
    }
}
