/*
 * Drives a two-level expandable list of signer groups in which the user picks which pending
 * signers to include, tracking choices per signer and per group. Three maps hold the shared state:
 * signerSelected (choice per identification ID), groupSelectedCounts (chosen count per group ID)
 * and groupChecked (header checkbox state written at bind time). The constructor seeds these from
 * a prior selection, or else preselects every pending signer who is not out of office. Row clicks,
 * header clicks and select-all then edit the maps and call notifyDataSetChanged, and rebinding the
 * group headers reports the new state to the SelectionListener. In single-group mode only the
 * group matching selectedGroupId is editable; otherwise any group not yet completed or blocked is.
 * getSelectedSigners and hasSelectedSigners read the result back.
 */
package com.evnovia.discount_business.ui.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.databinding.UpdateSignerGroupHolderBinding;
import app.databinding.UpdateSignerHolderBinding;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import tracing.ClickTracer;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Extends the thoughtbot ExpandableRecyclerViewAdapter, which maps groups and their children to
 * flat adapter positions and calls the group and child bind methods below; the list passed to
 * super is the same one kept in the groups field.
 */
public class SignerAdapter extends ExpandableRecyclerViewAdapter {

    /**
     * When true, selection is confined to the group whose ID equals selectedGroupId, and
     * totalSelectable stays at 0.
     */
    private final boolean singleGroup;
    private final ArrayList<SignerExpandableGroup> groups;
    /**
     * Header checkbox state per group ID. It starts empty and gains an entry for a group when
     * bindGroupCheckbox binds that header in edit mode, or when a toggle writes it.
     */
    private HashMap<Integer, Boolean> groupChecked;
    /**
     * Choice per signer identification ID. Seeding adds keys only for pending signers (in
     * single-group mode, only those of the selected group) plus, on restore, each restored signer;
     * a lookup for any other signer returns null.
     */
    private HashMap<Long, Boolean> signerSelected;
    /**
     * Number of chosen signers per group ID, kept in step with signerSelected by the toggles: plus
     * or minus one per row click, and 0 or countSelectable per group toggle.
     */
    private HashMap<Integer, Integer> groupSelectedCounts;
    private final Context context;
    private int selectedGroupId;
    /**
     * Position of the selected group in groups, or 0 when no group matches; used by
     * expandSelectedGroup.
     */
    private int selectedGroupIndex;
    private boolean selectable;
    /**
     * Count of pending signers across all groups. It is computed once in the constructor in
     * multi-group mode and compared with countSelected to tell whether everything is chosen.
     */
    private int totalSelectable = 0;
    private SelectionListener selectionListener;

    /**
     * Receives false when everything selectable (all groups, or the single selected group) is
     * chosen and true otherwise; it is called from the toggle methods and from bindGroupCheckbox.
     */
    public interface SelectionListener {
        void onSelectionChanged(Boolean isReset);
    }

    /**
     * Order matters: findSelectedGroupIndex needs groups and selectedGroupId assigned first, and
     * one of the two seeding paths must build signerSelected and groupSelectedCounts before any
     * bind runs. A non-null selectedSigners list restores that selection; null applies the default
     * preselection.
     */
    public SignerAdapter(ArrayList<SignerExpandableGroup> groups, Context context,
        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> selectedSigners,
        SelectionListener selectionListener, int selectedGroupId, boolean singleGroup, boolean selectable) {
        super(groups);
        this.selectionListener = selectionListener;
        this.groups = groups;
        this.context = context;
        this.selectedGroupId = selectedGroupId;
        this.singleGroup = singleGroup;
        groupChecked = new HashMap<>();
        selectedGroupIndex = findSelectedGroupIndex();
        this.selectable = selectable;
        if (selectedSigners != null) {
            restoreSelection(selectedSigners);
        } else {
            initCounts();
        }
        if (!singleGroup)
            computeTotalSelectable();
    }

    // A signer can still be selected only if they have not signed and are not the current signer
    private boolean isPending(GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer) {
        // Both flags must be non-null, since each is compared against "Y" with equals.
        return !(signer.getFlgSigned().equals("Y") || signer.getCurrentSigner().equals("Y"));
    }


    /**
     * Select-all for multi-group mode: clears every pending signer when all are already chosen,
     * otherwise chooses every pending signer in every group.
     */
    private void selectAllInGroups() {

        // Decided once, before the loop. The select branch chooses every pending signer, including
        // out-of-office ones that the default seeding leaves unchosen.
        boolean isSelected = totalSelectable == countSelected();

        for (SignerExpandableGroup group : groups) {
            groupChecked.put(group.getGroupId(), !isSelected);
            ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signersList = group.getSigners();

            for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signersList) {
                if (isPending(signer)) {
                    if (isSelected) {
                        signerSelected.put(signer.getIdentificationID(), false);
                        // Written per signer but keyed by the signer's group ID, so the group ends
                        // at 0 or at its countSelectable total; a group with no pending signers
                        // keeps its previous count.
                        groupSelectedCounts.put(signer.getGroupId(), 0);
                    } else {
                        signerSelected.put(signer.getIdentificationID(), true);
                        groupSelectedCounts.put(signer.getGroupId(), countSelectable(signersList));
                    }
                }
            }

            // This call sits inside the group loop, so the listener and the refresh run once per
            // group and only the last call sees the final totals. The listener gets false once
            // countSelected reaches totalSelectable, true otherwise.
            if (totalSelectable == countSelected())
                selectionListener.onSelectionChanged(false);
            else
                selectionListener.onSelectionChanged(true);


            notifyDataSetChanged();

        }
    }


    /**
     * Flips one group's header state and applies it to every pending signer in that group. It
     * reads groupChecked first, so the header must already have been bound in edit mode;
     * GroupClickListener is attached only then. Example: a header showing 2 of 3 chosen stored
     * false, so a click chooses all 3 and sets the count to 3.
     */
    private void toggleGroup(SignerExpandableGroup group) {
        Boolean isSelected = groupChecked.get(group.getGroupId());
        groupChecked.put(group.getGroupId(), !isSelected);
        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signersList = group.getSigners();
        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signersList) {
            if (isPending(signer)) {
                if (isSelected) {
                    signerSelected.put(signer.getIdentificationID(), false);
                    groupSelectedCounts.put(signer.getGroupId(), 0);
                } else {
                    signerSelected.put(signer.getIdentificationID(), true);
                    groupSelectedCounts.put(signer.getGroupId(), countSelectable(signersList));
                }
            }
        }

        // Same completeness test as selectAllInGroups, taken across all groups rather than just
        // this one.
        if (totalSelectable == countSelected())
            selectionListener.onSelectionChanged(false);
        else
            selectionListener.onSelectionChanged(true);

        notifyDataSetChanged();
    }


    /**
     * Binds a row in an editable group. Signed and current signers get a read-only "signed" look
     * with their click listener cleared; the rest get a working checkbox drawn from signerSelected
     * and a status label. Holders are recycled, so each branch sets the listener again and no
     * listener from an earlier row is left on the view.
     */
    private void bindSignerRow(SignerViewHolder holder,
        GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer) {

        String isOutOfOffice = signer.getIsOutOfOffice();
        String flgSigned = signer.getFlgSigned();
        String isCurrentSigner = signer.getCurrentSigner();

        if (flgSigned.equals("Y") || isCurrentSigner.equals("Y")) {
            holder.binding.labelText.setText(context.getResources().getString(R.string.signed2));
            holder.binding.iconImage.setImageResource(R.drawable.check_box_empty);
            holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.grey_blue));
            setSignerClickListener(holder, null);
        } else {
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            setSignerClickListener(holder, new SignerClickListener(signer));
            // Unboxed inside updateCheckbox, so a pending signer in an editable group must already
            // have a key; each seeding path adds one for every such signer.
            Boolean signersel = signerSelected.get(signer.getIdentificationID());
            updateCheckbox(holder, signersel);

            // Out-of-office signers stay clickable here but get the grey label; the default
            // seeding leaves them unchosen.
            if (isOutOfOffice.equals("Y")) {
                holder.binding.labelText.setText(context.getResources().getString(R.string.out_of_office));
                holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.grey_blue));
            } else {
                holder.binding.labelText.setText(context.getResources().getString(R.string.can_sign));
                holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.dark_sea_green));
            }
        }

    }

    /**
     * With accessibility on, the whole row takes the click, so a screen-reader double-tap anywhere
     * on the row toggles the signer; otherwise only the checkbox icon does. Passing null clears
     * that listener.
     */
    private void setSignerClickListener(SignerViewHolder holder,
        SignerClickListener listener) {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            holder.binding.rootLayout.setOnClickListener(listener);
        } else {
            holder.binding.iconImage.setOnClickListener(listener);
        }
    }


    /**
     * Keeps the icon and its spoken description in step: chosen shows the checked box with a hint
     * to remove, unchosen shows the empty box with a hint to select. signersel must be non-null.
     */
    private void updateCheckbox(SignerViewHolder holder, Boolean signersel) {
        String contentDesc;
        if (signersel) {
            holder.binding.iconImage.setImageResource(R.drawable.checkbox_checked);
            contentDesc = context.getResources().getString(R.string.chosen)
                + " " + context.getResources().getString(R.string.accessibility_double_click_to_remove);
        } else {
            holder.binding.iconImage.setImageResource(R.drawable.signer_checkbox_unchecked);
            contentDesc = context.getResources().getString(R.string.not_chosen)
                + " " + context.getResources().getString(R.string.accessibility_double_click_to_select);
        }
        holder.binding.iconImage.setContentDescription(contentDesc);
    }

    /**
     * Binds a row in a group that cannot be edited; every row is grey and has no click listener.
     * The current signer shows signed or not signed by flgSigned; anyone else shows a checked box
     * with an out-of-office or can-sign label, whatever their flgSigned.
     */
    private void bindInactiveSigner(SignerViewHolder holder,
        GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer) {
        String isOutOfOffice = signer.getIsOutOfOffice();
        String flgSigned = signer.getFlgSigned();
        String isCurrentSigner = signer.getCurrentSigner();

        holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.grey_blue));
        holder.binding.iconImage.setVisibility(View.VISIBLE);

        setSignerClickListener(holder, null);

        if (isCurrentSigner.equals("Y")) {
            if (flgSigned.equals("Y")) {
                holder.binding.labelText.setText(context.getResources().getString(R.string.signed2));
                holder.binding.iconImage.setImageResource(R.drawable.check_box_empty);
            } else {
                holder.binding.labelText.setText(context.getResources().getString(R.string.notsigned2));
                holder.binding.iconImage.setImageResource(R.drawable.checkbox_empty);
            }
        } else {
            holder.binding.iconImage.setImageResource(R.drawable.checkbox_checked);

            if (isOutOfOffice.equals("Y")) {
                holder.binding.labelText.setText(context.getResources().getString(R.string.out_of_office));
            } else {
                holder.binding.labelText.setText(context.getResources().getString(R.string.can_sign));
            }
        }

    }


    /**
     * Inflated without a parent, so the layout_width and layout_height set on the root in XML are
     * not applied.
     */
    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent,
        int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        UpdateSignerHolderBinding binding = UpdateSignerHolderBinding.inflate(inflater);
        return new SignerViewHolder(binding);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent,
        int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        UpdateSignerGroupHolderBinding binding = UpdateSignerGroupHolderBinding.inflate(inflater);
        return new SignerGroupViewHolder(binding);
    }

    /**
     * Builds the row's texts and a single spoken description from the name, the ID, the status
     * label and, where a choice exists, the chosen state.
     */
    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatPosition,
        com.thoughtbot.expandablerecyclerview.models.ExpandableGroup group,
        int childIndex) {

        SignerViewHolder signerHolder = (SignerViewHolder) holder;

        SignerExpandableGroup exGroup = (SignerExpandableGroup) group;

        GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer =
            exGroup.getSigners().get(childIndex);

        signerHolder.binding.valueText.setText(signer.getFirstName() + " " + signer.getLastName());
        signerHolder.binding.titleText.setText("" + signer.getIdentificationID());

        String contentDesc = signerHolder.binding.valueText.getText()
            + " " + signerHolder.binding.titleText.getText();


        boolean active = false;
        boolean completed = false;
        boolean blocked = false;

        // Editability rule shared with onBindGroupViewHolder. In single-group mode only the
        // selected group is editable. Otherwise a group is locked once countSigned equals
        // getNumOfSignersRequired (for example 2 of 2), or when it needs one signer and already
        // has a current signer.
        if (singleGroup) {
            active = exGroup.getGroupId() == selectedGroupId;
        } else {
            completed = exGroup.countSigned() == exGroup.getNumOfSignersRequired();
            blocked = ((exGroup.getNumOfSignersRequired() == 1) && (exGroup.hasCurrentSigner()));
            active = !(completed || blocked);
        }

        if (active)
            bindSignerRow(signerHolder, signer);

        else
            bindInactiveSigner(signerHolder, signer);

        // Read only after binding, because bindSignerRow or bindInactiveSigner sets the label
        // text.
        contentDesc = contentDesc + " ," + signerHolder.binding.labelText.getText();

        // Null for signed or current signers and for signers never seeded, so their description
        // carries no chosen state.
        Boolean signersel = signerSelected.get(signer.getIdentificationID());

        if (signersel != null) {
            contentDesc = contentDesc + ", " + (signersel ?
                context.getResources().getString(R.string.chosen) + ", "
                    + context.getResources().getString(R.string.accessibility_double_click_to_remove) :
                context.getResources().getString(R.string.not_chosen) + ", "
                    + context.getResources().getString(R.string.accessibility_double_click_to_select));
        }


        signerHolder.binding.rootLayout.setContentDescription(contentDesc);
    }

    /**
     * Computes the same active flag as the child rows and passes it as forEdit to both header
     * helpers, so a header and its rows agree on whether the group is editable.
     */
    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition,
        com.thoughtbot.expandablerecyclerview.models.ExpandableGroup group) {

        SignerGroupViewHolder groupHolder = (SignerGroupViewHolder) holder;

        SignerExpandableGroup exGroup = (SignerExpandableGroup) group;

        boolean active;
        boolean completed;
        boolean blocked;

        if (singleGroup) {
            active = selectedGroupId == exGroup.getGroupId();
        } else {
            completed = exGroup.countSigned() == exGroup.getNumOfSignersRequired();
            blocked = ((exGroup.getNumOfSignersRequired() == 1) && (exGroup.hasCurrentSigner()));
            active = !(completed || blocked);
        }

        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean>
            signersList = exGroup.getSigners();

        bindGroupHeader(signersList, groupHolder, active, exGroup);

        bindGroupCheckbox(signersList, groupHolder, active, exGroup);

    }

    /**
     * Fills the header labels and the spoken description. A one-signer group is titled with that
     * person's name and ID and has no group checkbox action. Larger groups show the group name
     * and, in edit mode, get a GroupClickListener on secondIcon.
     */
    private void bindGroupHeader(
        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signersList,
        SignerGroupViewHolder groupHolder, boolean forEdit,
        SignerExpandableGroup exGroup) {

        String contentDesc;
        String reqMsg;
        String groupTitle;
        String requiredText = "";

        if (signersList.size() == 1) {
            groupTitle = signersList.get(0).getFirstName() + " "
                + signersList.get(0).getLastName();
            reqMsg = "";
            requiredText = "" + signersList.get(0).getIdentificationID();
            contentDesc = groupTitle + " " + requiredText + ". ";
            groupHolder.binding.secondIcon.setOnClickListener(null);
            groupHolder.binding.secondIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            int requiredInt = exGroup.getNumOfSigners();
            groupTitle = exGroup.getGroupName();
            Integer pickedInt = exGroup.getNumOfSignersRequired();
            Integer selectedInt;
            if (forEdit) {

                // Edit mode shows the running chosen count; the view-mode branch below shows
                // countSigned in its place.
                selectedInt = groupSelectedCounts.get(exGroup.getGroupId());

                // The counter and the requirement line appear only when getNumOfSigners is below
                // getNumOfSignersRequired; otherwise both stay empty. Example: 2 and 3 with 1
                // chosen gives "(1/3)".
                if (requiredInt < pickedInt) {
                    reqMsg = "(" + selectedInt + "/" + pickedInt + ")";
                    requiredText = this.context.getResources().getString(R.string.must) + " "
                        + exGroup.getNumOfSignersRequired() + " " + this.context.getResources().getString(R.string.signers_of_group);
                } else {
                    reqMsg = "";
                }

                groupHolder.binding.secondIcon.setOnClickListener(new GroupClickListener(exGroup));
                groupHolder.binding.secondIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                groupHolder.binding.secondIcon.setContentDescription(this.context.getString(R.string.signatureDemand));
                contentDesc = groupTitle + " " + exGroup.getNumOfSignersRequired() + " "
                    + this.context.getString(R.string.from) + " " + selectedInt + ". " + requiredText + ". ";
            } else {
                groupHolder.binding.secondIcon.setOnClickListener(null);
                groupHolder.binding.secondIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                if (requiredInt < pickedInt) {
                    reqMsg = "(" + exGroup.countSigned() + "/" + pickedInt + ")";
                    requiredText = this.context.getResources().getString(R.string.must) + " "
                        + exGroup.getNumOfSignersRequired() + " " + this.context.getResources().getString(R.string.signers_of_group);
                } else {
                    reqMsg = "";
                }

                contentDesc = groupTitle + " " + exGroup.getNumOfSignersRequired() + " "
                    + this.context.getString(R.string.from) + " " + exGroup.countSigned() + ". " + requiredText + ".  ";

            }

        }

        groupHolder.binding.footerLabel.setText(groupTitle);
        groupHolder.binding.subtitleLabel.setText(reqMsg);
        groupHolder.binding.titleLabel.setText(requiredText);

        // Appends the expand or collapse hint that matches the group's current expansion, so
        // rebinding after an expand or collapse refreshes it.
        String contentDescSum =
            contentDesc
                + " " + ((isGroupExpanded(exGroup)) ?
                context.getResources().getString(R.string.accessibility_double_click_to_collapse) :
                context.getResources().getString(R.string.accessibility_double_click_to_expand)); //double click to collapse/expand

        // Objects.equals compares the boxed Integer values, whereas == would compare references
        // and fail for counts outside the small-integer cache. A header not in edit mode keeps
        // isSelected true and is announced as selected.
        Integer selectedCount = groupSelectedCounts.get(exGroup.getGroupId());
        Integer selectable = countSelectable(signersList);
        boolean isSelected = true;
        if (forEdit)
            isSelected = Objects.equals(selectedCount, selectable);

        contentDescSum = contentDescSum + ", " + context
            .getString(isSelected ?
                R.string.accessibility_selected :
                R.string.accessibility_unselected);

        groupHolder.binding.getRoot().setContentDescription(contentDescSum);
    }

    /**
     * Adds to totalSelectable rather than assigning it, so the constructor's single call yields
     * the total of pending signers over all groups.
     */
    private void computeTotalSelectable() {
        for (SignerExpandableGroup group : groups)
            totalSelectable += countSelectable(group.getSigners());

    }

    /**
     * Default seeding when no prior selection exists: creates fresh maps, then preselects signers
     * in just the selected group or in every group.
     */
    private void initCounts() {
        groupSelectedCounts = new HashMap<>();
        signerSelected = new HashMap<>();
        if (singleGroup)
            countSelectableInGroup();
        else
            countAllGroups();

    }

    /**
     * Rebuilds state from a previous selection. Every pending signer in every group starts
     * unchosen and every group count starts at 0; groupByGroupId then overwrites the counts of the
     * groups present in the list, and each listed signer is marked chosen. Example: two listed
     * signers from group 5 and one from group 7 give counts 5→2 and 7→1, with every other group at
     * 0.
     */
    private void restoreSelection(
        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> selected) {

        groupSelectedCounts = new HashMap<>();
        signerSelected = new HashMap<>();

        for (SignerExpandableGroup group : groups) {

            groupSelectedCounts.put(group.getGroupId(), 0);

            for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : group.getSigners()) {
                if (isPending(signer)) {
                    signerSelected.put(signer.getIdentificationID(),
                        false);
                }
            }
        }
        // Must follow the zeroing loop, so the counts of listed groups overwrite the zeros rather
        // than being reset by them.
        groupByGroupId(selected);

        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean selectedSigner : selected) {
            signerSelected.put(selectedSigner.getIdentificationID(), true);
        }

    }

    /**
     * Buckets the listed signers by getGroupId into SignersGroup objects and writes each bucket's
     * signer count as the chosen count for that group.
     */
    private void groupByGroupId(
        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> selected) {

        // Local list that shadows the groups field; the adapter's own groups are not touched here.
        ArrayList<SignersGroup> groups = new ArrayList<>();

        HashMap<Integer, SignersGroup> signerGroupHashMap =
            new HashMap<>();

        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer :
            selected) {

            Integer groupId = signer.getGroupId();
            SignersGroup group;
            if (signerGroupHashMap.containsKey(groupId)) {

                group = signerGroupHashMap.get(groupId);
            } else
                group = new SignersGroup();

            group.addSigner(signer);
            signerGroupHashMap.put(groupId, group);
        }

        for (Integer key : signerGroupHashMap.keySet())
            groups.add(signerGroupHashMap.get(key));


        for (SignersGroup group : groups) {
            // Keyed by each SignersGroup's own getGroupId rather than by the map key that was used
            // to bucket it.
            groupSelectedCounts.put(group.getGroupId(), group.getSigners().size());
        }

    }

    /**
     * Default preselection for single-group mode, covering only the group matching
     * selectedGroupId; that group must exist, because findSelectedGroup returns null otherwise.
     * Signed or current signers get no key, out-of-office signers get false, and everyone else
     * gets true and is counted. Example: one signed, one out of office and two available give
     * three keys (false, true, true) and a count of 2, against a countSelectable of 3, so the
     * header shows the partial icon.
     */
    private void countSelectableInGroup() {

        SignerExpandableGroup group = findSelectedGroup();

        Integer totalNotChosen = 0;

        boolean completed;
        boolean blocked;
        boolean notChosen;

        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : group.getSigners()) {

            completed = signer.getFlgSigned().equals("Y") || signer.getCurrentSigner().equals("Y");
            blocked = (signer.getIsOutOfOffice().equals("Y"));
            notChosen = !completed && !blocked;

            if (notChosen)
                ++totalNotChosen;

            if (!completed)
                signerSelected.put(signer.getIdentificationID(), notChosen);

        }

        groupSelectedCounts.put(group.getGroupId(), totalNotChosen);
    }


    /**
     * Same rule as countSelectableInGroup applied to each group in turn, with a fresh counter for
     * each group.
     */
    private void countAllGroups() {

        boolean completed;
        boolean blocked;
        boolean notChosen;

        for (SignerExpandableGroup group : groups) {
            Integer totalNotChosen = 0;

            for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : group.getSigners()) {

                completed = signer.getFlgSigned().equals("Y") || signer.getCurrentSigner().equals("Y");
                blocked = (signer.getIsOutOfOffice().equals("Y"));
                notChosen = !completed && !blocked;

                if (notChosen)
                    ++totalNotChosen;

                if (!completed)
                    signerSelected.put(signer.getIdentificationID(), notChosen);

            }

            groupSelectedCounts.put(group.getGroupId(), totalNotChosen);
        }

    }

    /**
     * Keeps the row binding so the bind code reaches its views directly.
     */
    private class SignerViewHolder extends ChildViewHolder {

        public final UpdateSignerHolderBinding binding;

        public SignerViewHolder(UpdateSignerHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    private class SignerGroupViewHolder extends GroupViewHolder {

        public final UpdateSignerGroupHolderBinding binding;

        public SignerGroupViewHolder(UpdateSignerGroupHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Linear search by ID that returns null when no group matches. Its callers dereference the
     * result directly, so single-group mode needs a selectedGroupId present in groups.
     */
    private SignerExpandableGroup findSelectedGroup() {

        for (SignerExpandableGroup group : groups) {
            if (selectedGroupId == group.getGroupId())
                return group;
        }
        return null;
    }

    /**
     * Falls back to index 0 when no group matches, so expandSelectedGroup then acts on the first
     * group.
     */
    private int findSelectedGroupIndex() {
        int index = 0;
        for (int i = 0; i < groups.size(); ++i) {
            if (groups.get(i).getGroupId() == selectedGroupId) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Toggles one signer and moves its group's count by one. It does not call the
     * SelectionListener itself: notifyDataSetChanged rebinds the headers, and bindGroupCheckbox
     * reports the new state from there.
     */
    private class SignerClickListener implements View.OnClickListener {

        private final GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean bean;

        public SignerClickListener(GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // ClickTracer.onClickExit runs on both the normal and the throwing path, and the
            // Throwable is rethrown unchanged.
            ClickTracer.onClickEnter(v);
            try {
                // Assumes a key exists; this listener is set only on pending rows in editable
                // groups, and seeding gave each of those a key. Example: with a count of 2,
                // clicking an unchosen row stores true and a count of 3.
                Boolean isChecked = signerSelected.get(bean.getIdentificationID());
                signerSelected.put(bean.getIdentificationID(), !isChecked);
                Integer count = groupSelectedCounts.get(bean.getGroupId());

                Integer counted = isChecked ? count - 1 :
                    count + 1;
                groupSelectedCounts.put(bean.getGroupId(), counted);

                notifyDataSetChanged();
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }

    /**
     * In single-group mode a click toggles the group found by selectedGroupId rather than the
     * stored group; only that group's header is bound in edit mode there, so the two are the same.
     */
    private class GroupClickListener implements View.OnClickListener {

        private final SignerExpandableGroup group;

        public GroupClickListener(SignerExpandableGroup group) {
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (singleGroup)
                    toggleSelectedGroup();
                else
                    toggleGroup(group);
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }

    /**
     * Collects the beans whose IDs map to true, scanning only the selected group in single-group
     * mode or every group otherwise. Within a group the output follows signerSelected's HashMap
     * key order, not list order, and the inner break stops at the first bean matching each ID.
     */
    public ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> getSelectedSigners() {

        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> selected =
            new ArrayList<>();

        if (singleGroup) {

            SignerExpandableGroup group = findSelectedGroup();
            ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers =
                group.getSigners();

            for (Long signerId : signerSelected.keySet()) {
                for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean bean : signers) {
                    if ((signerSelected.get(signerId)) && (bean.getIdentificationID() == signerId)) {
                        selected.add(bean);
                        break;
                    }
                }
            }

        } else {

            for (SignerExpandableGroup group : groups) {

                ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers =
                    group.getSigners();

                for (Long signerId : signerSelected.keySet()) {
                    for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean bean : signers) {
                        if ((signerSelected.get(signerId)) && (bean.getIdentificationID() == signerId)) {
                            selected.add(bean);
                            break;
                        }
                    }
                }
            }
        }
        return selected;
    }

    /**
     * Calls the library's toggleGroupAt, which flips expansion, so calling this on an already
     * expanded group collapses it.
     */
    public void expandSelectedGroup() {
        toggleGroupAt(selectedGroupIndex);
    }

    /**
     * Single-group counterpart of toggleGroup, acting on the group matching selectedGroupId; it
     * also needs the groupChecked entry written when that header was bound in edit mode. It
     * refreshes before notifying and passes the previous header state: true when the group was
     * fully chosen and is now cleared, false when it is now fully chosen.
     */
    public void toggleSelectedGroup() {

        SignerExpandableGroup group = findSelectedGroup();
        Boolean isSelected = groupChecked.get(group.getGroupId());
        groupChecked.put(group.getGroupId(), !isSelected);
        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signersList = group.getSigners();
        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signersList) {
            if (isPending(signer)) {
                if (isSelected) {
                    signerSelected.put(signer.getIdentificationID(), false);
                    groupSelectedCounts.put(signer.getGroupId(), 0);
                } else {
                    signerSelected.put(signer.getIdentificationID(), true);
                    groupSelectedCounts.put(signer.getGroupId(), countSelectable(signersList));
                }
            }
        }

        notifyDataSetChanged();

        selectionListener.onSelectionChanged(isSelected);

    }


    /**
     * Select-all entry point: toggles the selected group in single-group mode, or every group
     * otherwise.
     */
    public void toggleSelectAll() {
        if (singleGroup) {
            toggleSelectedGroup();
        } else
            selectAllInGroups();

    }

    /**
     * Draws the header checkbox in one of three states by comparing the group's chosen count with
     * countSelectable: 0 gives empty, equal gives checked, anything between gives the partial
     * square. It writes groupChecked so the next header click starts from what is shown; from
     * partial the stored value is false, so the click chooses all.
     */
    private void bindGroupCheckbox(
        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signersList,
        SignerGroupViewHolder groupHolder, boolean forEdit,
        SignerExpandableGroup exGroup) {

        String localText = "";

        if (forEdit) {

            Integer selectedCount = groupSelectedCounts.get(exGroup.getGroupId());
            Integer selectable = countSelectable(signersList);

            Boolean isSelected = false;
            if (selectedCount.equals(0)) {
                groupHolder.binding.secondIcon.setImageResource(R.drawable.signer_checkbox_unchecked);
                localText = context.getResources().getString(R.string.accessibility_double_click_to_select);
            } else if (Objects.equals(selectedCount, selectable)) {
                isSelected = true;
                groupHolder.binding.secondIcon.setImageResource(R.drawable.checkbox_checked);
                localText = context.getResources().getString(R.string.accessibility_double_click_to_remove);
            } else {
                groupHolder.binding.secondIcon.setImageResource(R.drawable.green_square);
            }

            groupChecked.put(exGroup.getGroupId(), isSelected);

            // Fires on every edit-mode header bind, which is how row clicks reach the listener.
            // Single-group mode passes true unless this group is fully chosen; multi-group mode
            // passes false only when every pending signer across all groups is chosen.
            if (singleGroup)
                selectionListener.onSelectionChanged(!isSelected);
            else {

                if (totalSelectable == countSelected())
                    selectionListener.onSelectionChanged(false);
                else
                    selectionListener.onSelectionChanged(true);
            }
        } else
            groupHolder.binding.secondIcon.setImageResource(R.drawable.checkbox_checked);

        // Empty for the partial state and for headers not in edit mode.
        groupHolder.binding.secondIcon.setContentDescription(localText);
    }

    /**
     * Counts signers who are neither signed nor current. Unlike the default preselection it
     * includes out-of-office signers, so a freshly seeded group with one out-of-office signer
     * shows as partial.
     */
    private Integer countSelectable(
        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signersList) {
        Integer totalSelected = 0;

        boolean completed;

        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signersList) {

            completed = signer.getFlgSigned().equals("Y") || signer.getCurrentSigner().equals("Y");

            if (!completed)
                ++totalSelected;
        }

        return totalSelected;
    }


    /**
     * Counts true entries over every key, across all groups; unboxing requires each stored value
     * to be non-null, which every put in this class meets.
     */
    private int countSelected() {
        int selectedCount = 0;
        for (Long key : signerSelected.keySet()) {
            if (signerSelected.get(key))
                ++selectedCount;
        }

        return selectedCount;
    }

    /**
     * Same scan as getSelectedSigners, reporting whether any bean in the scanned groups maps to
     * true; the break leaves only the inner loop, which does not change the result.
     */
    public boolean hasSelectedSigners() {
        boolean hasSelected = false;

        if (singleGroup) {

            SignerExpandableGroup group = findSelectedGroup();
            ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers =
                group.getSigners();

            for (Long signerId : signerSelected.keySet()) {
                for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean bean : signers) {
                    if ((signerSelected.get(signerId)) && (bean.getIdentificationID() == signerId)) {
                        hasSelected = true;
                        break;
                    }
                }
            }

        } else {

            for (SignerExpandableGroup group : groups) {

                ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers =
                    group.getSigners();

                for (Long signerId : signerSelected.keySet()) {
                    for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean bean : signers) {
                        if ((signerSelected.get(signerId)) && (bean.getIdentificationID() == signerId)) {
                            hasSelected = true;
                            break;
                        }
                    }
                }
            }
        }
        return hasSelected;
    }

}
