/*
 * Groups a flat list of signer entries by group id and shows one RecyclerView row per group,
 * either as a compact stamp row or as a detailed row with a progress bar, chosen once by
 * singleMode. The constructor builds and sorts the group list. onBindViewHolder then sends each
 * row to the compact or detail bind method, which works out the title, counter, spoken text and
 * arrow state from the group's signers. setCurrentSigner and setSignerMap store extra state and
 * force a full rebind. Row and arrow clicks reach the GroupSelectListener passed in through
 * GroupClickListener.
 */
package com.evnovia.discount_business.ui.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StampItemBinding;
import app.databinding.SyncStampItemViewBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import tracing.ClickTracer;

/**
 * Adapter that can show the signers in compact mode or detailed mode depending on
 * the 'singleMode' parameter sent to the constructor.
 * In compact mode the item content depends on the currentSigner member when it is set,
 * in detailed mode it depends on the signerMap member when it is set.
 */

public class SignerGroupsAdapter extends ContextualActionAdapter {

    /**
     * Fixed at construction: it picks both the row layout created in onCreateViewHolder and the
     * sort order applied in buildGroups, so it can't change without building a new adapter.
     */
    private final boolean singleMode;

    /**
     * Set through setSignerMap; when non-null, detail rows for multi-member groups are checked
     * against its values by group id.
     */
    private HashMap<Integer, SignersGroup> signerMap;

    //a map of groups, indexed by their id
    private HashMap<Integer, SignersGroup> groupMap;

    /**
     * Ordered list behind the rows: RecyclerView position n is groups.get(n), and the compact bind
     * also reads the entry at n-1 for divider colour.
     */
    private ArrayList<SignersGroup> groups;
    private GroupSelectListener listener;
    private final Context context;
    /**
     * When true, compact rows skip setting the status icon and divider colours altogether.
     */
    private final boolean readOnly;
    /**
     * Set through setCurrentSigner; compact multi-member rows whose group id equals its group id
     * show this person's name instead of the counter.
     */
    private GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean currentSigner;

    public SignerGroupsAdapter(boolean singleMode, ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers, GroupSelectListener listener , Context context, boolean readOnly) {
        this.singleMode = singleMode;
        this.listener = listener;
        this.context = context;
        this.readOnly = readOnly;

        // Groups are built only here; the later setters rebind rows but never regroup the signers.
        buildGroups(signers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types depend on singleMode alone, so onBindViewHolder can cast the holder
        // using the same flag.
        if (singleMode) {
            StampItemBinding itemBinding = StampItemBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new CompactViewHolder(itemBinding);
        } else {
            SyncStampItemViewBinding itemBinding = SyncStampItemViewBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new DetailViewHolder(itemBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SignersGroup group = groups.get(position);

        if (singleMode) {
             bindCompactHolder((CompactViewHolder)holder, group , position);
        }
        else {
            bindDetailHolder((DetailViewHolder) holder, group , position);
        }
    }

    /**
     * The whole row is made clickable only when accessibility is enabled; otherwise it keeps the
     * null listener set at the start of bindDetailHolder.
     */
    private void bindDetailClick(DetailViewHolder holder, SignersGroup group) {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            holder.binding.rootLayout.setOnClickListener(new GroupClickListener(group));
        }
    }
    /**
     * Same rule as bindDetailClick, applied to the compact row's container.
     */
    private void bindCompactClick(CompactViewHolder holder, SignersGroup group) {
        if (AccessibilityHelper.isAccessibilityEnabled(context)){
            holder.binding.container.setOnClickListener(new GroupClickListener(group));
        }
    }
    private void bindCompactHolder(CompactViewHolder holder , SignersGroup group, int position) {

        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signer = group.getSigners();
        // Holders are recycled, so any row click from an earlier bind is cleared first and
        // re-added below only when this group needs it.
        holder.binding.container.setOnClickListener(null);

        Integer required = group.getNumOfSignersRequired();
        // True only when the group needs exactly one signature and exactly one member is flagged
        // next to sign; required 1 with two members flagged gives false.
        boolean singleSinger = required.intValue() == 1 && hasSingleNextSigner(signer);

        String title = "";
        String subtitle = "";
        String accessibilityTitle = "";

        int subtitleVisibility = View.VISIBLE;

        int arrowVisibility = View.VISIBLE;

        // A one-member group shows that member's name; INVISIBLE keeps the arrow's space, while
        // GONE drops the subtitle from the layout.
        if (signer.size() == 1) {
            title = signer.get(0).getFirstName() + " " + signer.get(0).getLastName();
            accessibilityTitle = title;
            subtitleVisibility = View.GONE;
            arrowVisibility = View.INVISIBLE;
            holder.binding.rightIcon.setOnClickListener(null);
        }
        else {
            if (singleSinger)
            {
                title = getFirstNextSignedName(signer);
                accessibilityTitle = title;
                arrowVisibility = View.INVISIBLE;
                subtitleVisibility = View.GONE;
                holder.binding.rightIcon.setOnClickListener(null);
            }
            else {
                // Multi-member group: the subtitle is signed/required, so 2 of 3 gives "2/3", and
                // the spoken text is the group name, 2, the localized "from" word, then 3.
                title = group.getGroupName();
                subtitle = group.getNumOfSigners() + "/" + group.getNumOfSignersRequired();
                accessibilityTitle = title + " " + group.getNumOfSigners() + " " + context.getString(R.string.from) + " " + group.getNumOfSignersRequired();
                holder.binding.rightIcon.setOnClickListener(new GroupClickListener(group));
                // A set current signer changes the text only for its own group; all rows then get
                // neither the double-click hint nor the row-wide click, which are added only while
                // currentSigner is null.
                if (currentSigner != null) {
                    if (currentSigner.getGroupId() == group.getGroupId().intValue()) {
                        title = currentSigner.getFirstName() + " " + currentSigner.getLastName();
                        subtitle = "";
                        accessibilityTitle = title;
                        subtitleVisibility = View.VISIBLE;
                        arrowVisibility = View.INVISIBLE;
                    }
                } else {
                    accessibilityTitle += " " + context.getResources().getString(R.string.accessibility_double_click_for_more_info);
                    bindCompactClick(holder, group);
                }
            }
        }
        // Spoken text goes on the container, and the title and subtitle strings go into amountText
        // and titleText respectively.
        holder.binding.container.setContentDescription(accessibilityTitle);
        holder.binding.amountText.setText(title);
        holder.binding.titleText.setText(subtitle);
        holder.binding.titleText.setVisibility(subtitleVisibility);
        holder.binding.rightIcon.setVisibility(arrowVisibility);

        //position dividers visibility
        if (position == 0) {
            // A lone row is both first and last, so both dividers are hidden.
            if (position == groups.size() - 1) { //one item
                holder.binding.bottomDivider.setVisibility(View.INVISIBLE);
                holder.binding.topDivider.setVisibility(View.INVISIBLE);
            } else { //first of several
                holder.binding.bottomDivider.setVisibility(View.INVISIBLE);
                holder.binding.topDivider.setVisibility(View.VISIBLE);
            }
        } else if (position == groups.size() - 1) { //last of several
            holder.binding.bottomDivider.setVisibility(View.VISIBLE);
            holder.binding.topDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.bottomDivider.setVisibility(View.VISIBLE);
            holder.binding.topDivider.setVisibility(View.VISIBLE);
        }

        //position divider color and icon
        Integer requiredSignatures = group.getNumOfSignersRequired();
        Integer numsignatures = group.getNumOfSigners();

        // Complete means signed count reaches required (3/3 or 4/3), giving the complete icon and
        // a green top divider; otherwise the icon is the current-signer icon if the group has one,
        // else the not-signed icon, with a blue-grey top divider.
        if(!readOnly) {
            if (numsignatures >= requiredSignatures) {
                holder.binding.leftIcon.setImageResource(R.drawable.signer_group_complete_icon);
                holder.binding.topDivider.setBackgroundColor(context.getResources().getColor(R.color.dark_sea_green));
            } else if (group.hasCurrentSigner()) {
                holder.binding.leftIcon.setImageResource(R.drawable.signer_group_current_icon);
                holder.binding.topDivider.setBackgroundColor(context.getResources().getColor(R.color.blue_grey));
            } else {
                holder.binding.leftIcon.setImageResource(R.drawable.not_signed);
                holder.binding.topDivider.setBackgroundColor(context.getResources().getColor(R.color.blue_grey));
            }

            // The bottom divider's colour follows the previous row's group: green once that group
            // is complete, blue-grey otherwise.
            if (position > 0) {
                SignersGroup previousGroup = groups.get(position - 1);
                Integer prevRequired = previousGroup.getNumOfSignersRequired();
                Integer prevSigners = previousGroup.getNumOfSigners();

                if (prevSigners >= prevRequired)
                    holder.binding.bottomDivider.setBackgroundColor(context.getResources().getColor(R.color.dark_sea_green));
                else {
                    if (numsignatures == 0)
                        holder.binding.bottomDivider.setBackgroundColor(context.getResources().getColor(R.color.blue_grey));
                    else
                        holder.binding.bottomDivider.setBackgroundColor(context.getResources().getColor(R.color.blue_grey));
                }
            }
        }
    }

    /**
     * Chooses the detail row text from the member count first, then signerMap if it is set, else
     * the single-signer and signed checks; the progress bar is drawn later by LayoutListener once
     * the row has a size.
     */
    private void bindDetailHolder(DetailViewHolder holder , SignersGroup group, int position) {

        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers = group.getSigners();
        // Cleared because holders are recycled; bindDetailClick adds it back for multi-member
        // groups when accessibility is on.
        holder.binding.rootLayout.setOnClickListener(null);


        String upperText = "";
        String bottomText = "";
        String accessibilityTitle = "";
        int topTextVisibility = View.VISIBLE;
        int rightArrowVisibility = View.VISIBLE;

        if (signers.size() == 1) {
            upperText = signers.get(0).getFirstName() + " " + signers.get(0).getLastName();
            accessibilityTitle = upperText;
            topTextVisibility = View.GONE;
            rightArrowVisibility = View.GONE;
            holder.binding.arrowImage.setOnClickListener(null);
        } else {
            // Each map entry is compared with this group: a matching id sets name-only text and
            // stops the loop, and each non-matching entry reached before that sets the counter
            // text, arrow click and hint. An empty map runs no iterations, so the texts stay
            // empty.
            if (signerMap != null) {
                for (Integer key : signerMap.keySet()) {
                    SignersGroup signersGroup = signerMap.get(key);
                    if (signersGroup.getGroupId().equals(group.getGroupId())) {
                        upperText = signersGroup.getGroupName();
                        accessibilityTitle = upperText;
                        bottomText = "";
                        topTextVisibility = View.GONE;
                        rightArrowVisibility = View.GONE;
                        break;
                    }
                    else {
                        upperText = group.getGroupName();
                        bottomText = group.getNumOfSigners() + "/" + group.getNumOfSignersRequired();
                        holder.binding.arrowImage.setOnClickListener(new GroupClickListener(group));
                        accessibilityTitle = upperText + " " + group.getNumOfSigners() + " " + context.getString(R.string.from) + " " + group.getNumOfSignersRequired() + " " + context.getResources().getString(R.string.accessibility_double_click_for_more_info);
                        bindDetailClick(holder, group);
                    }
                }
            }
            else {
                // singleSigner is checked before signed; signed means the group needs one
                // signature and has either one signer counted or a current signer, in which case
                // getFirstSignedName supplies the name.
                boolean singleSigner = group.getNumOfSignersRequired().intValue() == 1 && hasSingleNextSigner(signers);
                boolean signed = group.getNumOfSignersRequired().intValue() == 1 && (group.getNumOfSigners().intValue() == 1 || group.hasCurrentSigner());

                if(singleSigner) { //Single signer in group
                    upperText = getFirstNextSignedName(signers);
                    accessibilityTitle = upperText;
                    topTextVisibility = View.GONE;
                    rightArrowVisibility = View.INVISIBLE;
                    holder.binding.arrowImage.setOnClickListener(null);
                }
                else if(!signed){
                    upperText = group.getGroupName();
                    bottomText = group.getNumOfSigners() + "/" + group.getNumOfSignersRequired();
                    holder.binding.arrowImage.setOnClickListener(new GroupClickListener(group));
                    accessibilityTitle = upperText + " " + group.getNumOfSigners() + " " + context.getString(R.string.from) + " " + group.getNumOfSignersRequired()+".\n";
                }
                else {
                    upperText = getFirstSignedName(signers);
                    accessibilityTitle = upperText;
                    topTextVisibility = View.GONE;
                    rightArrowVisibility = View.INVISIBLE;
                    holder.binding.arrowImage.setOnClickListener(null);
                }
                // Reached for all three branches, so with accessibility on every multi-member row
                // in this path is clickable, including rows whose arrow is hidden.
                bindDetailClick(holder, group);
            }
        }

        holder.binding.titleText.setVisibility(topTextVisibility);
        holder.binding.arrowImage.setVisibility(rightArrowVisibility);
        holder.binding.subtitleText.setText(upperText);
        holder.binding.titleText.setText(bottomText);
        holder.binding.rootLayout.setContentDescription(accessibilityTitle);

        // A new listener is registered on every bind; sizes are read in it because a view's width
        // and height are zero until it has been laid out.
        Integer requiredSignatures = group.getNumOfSignersRequired();
        Integer numsignatures = group.getNumOfSigners();

        //divide our icon to sections based on number of signers
        holder.binding.getRoot().getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new LayoutListener(requiredSignatures,numsignatures,holder));
    }


    /**
     * Splits the bar into contentView and dividerView by layout weight. None signed gives content
     * 100 and divider 0 with the empty background. A partial count gives content required−signed
     * and divider signed, so 3 required with 1 signed gives 2 and 1. A full count gives divider
     * 100 and content 0 and shows iconImage.
     */
    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

        private final int requiredSignatures;
        private final int numSignatures;
        private final DetailViewHolder holder;
        public LayoutListener(Integer x, Integer y, DetailViewHolder holder) {
            requiredSignatures = x;
            numSignatures = y;
            this.holder = holder;
        }

        @Override
        public void onGlobalLayout() {
            // Once: the new layout params lay the row out again, which would call this after every frame.
            holder.binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int contentSize = 100;
            int dividerSize = 0;
            if (numSignatures == 0) {
                holder.binding.dividerView.setBackground(context.getDrawable(R.drawable.sync_sign_empty));
                holder.binding.iconImage.setVisibility(View.INVISIBLE);
            } else if (numSignatures < requiredSignatures) {
                contentSize = requiredSignatures - numSignatures;
                dividerSize = numSignatures;
                holder.binding.dividerView.setBackground(context.getDrawable(R.drawable.sync_sign_half_grey));
                holder.binding.contentView.setBackground(context.getDrawable(R.drawable.sync_sign_half_green));
                holder.binding.iconImage.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.contentView.setBackground(context.getDrawable(R.drawable.sync_sign_full));
                holder.binding.iconImage.setVisibility(View.VISIBLE);
                dividerSize = 100;
                contentSize = 0;
            }

            // The container's measured size is given to both children; the weight argument of
            // LinearLayout.LayoutParams carries the split worked out above.
            int height = holder.binding.containerLayout.getHeight();
            int width = holder.binding.containerLayout.getWidth();

            holder.binding.contentView.setLayoutParams(new LinearLayout.LayoutParams(width, height, contentSize));
            holder.binding.dividerView.setLayoutParams(new LinearLayout.LayoutParams(width, height, dividerSize));
            // The spoken description fills the localized pattern with the signed and required
            // counts as strings.
            holder.binding.containerLayout.setContentDescription(context.getString(R.string.accessibility_work_flow_signed_icon, "" + numSignatures, "" + requiredSignatures));
        }
    }

    /**
     * Returns the name of the member flagged next to sign only when exactly one is flagged; with
     * zero or several flagged it returns an empty string.
     */
    private String getFirstNextSignedName(ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers) {
        String name = "";
        if (hasSingleNextSigner(signers)) {
            for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signers) {
                if (signer.getFlagNextSigned().equalsIgnoreCase("Y")) {
                    name = signer.getFirstName() + " " + signer.getLastName();
                    break;
                }
            }
        }
        return name;
    }


    /**
     * Prefers the first member flagged as signed and falls back to the first member flagged as
     * current signer; both flag checks ignore case.
     */
    private String getFirstSignedName(ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers)
    {
        String name = "";
        GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer = null;

        for(GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean p_signer : signers)
        {
            if(p_signer.getFlgSigned().equalsIgnoreCase("Y"))
            {
                signer = p_signer;
                break;
            }
        }

        if(signer == null) //no signed signer found
        {
            for(GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean p_signer : signers)
            {
                if(p_signer.getCurrentSigner().equalsIgnoreCase("Y"))
                {
                    signer = p_signer;
                    break;
                }
            }
        }

        name = signer.getFirstName() + " " + signer.getLastName();

       return name;
    }

    /**
     * Buckets signers by group id through groupMap, adding each signer to its bucket in input
     * order. HashMap key order is arbitrary, so the collected list is sorted afterwards to give
     * the rows a set order.
     */
    private void buildGroups(ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers) {
        groupMap = new HashMap<>();
        groups = new ArrayList<>();

        SignersGroup group;
        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signers) {
            Integer groupId = signer.getGroupId();

            if (groupMap.containsKey(groupId)) {
                group = groupMap.get(groupId);
            } else {
                group = new SignersGroup();
            }

            group.addSigner(signer);
            // For a group id already seen this put stores the same object again; only the first
            // put for an id adds a new entry.
            groupMap.put(groupId, group);

        }

        // collect the groups, then sort them by rank or by name
        for (Integer groupId : groupMap.keySet()) {
            groups.add(groupMap.get(groupId));
        }

        if (singleMode) {
            sortByRank();
        } else {
            sortByName();
        }
    }

    /**
     * Counts members whose next-to-sign flag equals "Y" ignoring case; the result is true only for
     * a count of exactly one.
     */
    private boolean hasSingleNextSigner(ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers) {
        int count = 0;
        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signers) {
            if (signer.getFlagNextSigned().equalsIgnoreCase("Y")) {
                count++;
            }
        }
        return count == 1;
    }

    /**
     * Descending by hierarchy: with values 5 and 2, compare returns 2−5 = −3, so the hierarchy-5
     * group comes first.
     */
    private void sortByRank() {
        Collections.sort(groups, new Comparator<SignersGroup>() {
            @Override
            public int compare(SignersGroup o1, SignersGroup o2) {
                return o2.getHierarchy() - o1.getHierarchy();
            }
        });
    }

    /**
     * Ascending by group name through String.compareTo, which is case-sensitive, so for Latin
     * letters uppercase names sort before lowercase ones.
     */
    private void sortByName() {

        Collections.sort(groups, new Comparator<SignersGroup>() {
            @Override
            public int compare(SignersGroup o1, SignersGroup o2) {
                return o1.getGroupName().compareTo(o2.getGroupName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public interface GroupSelectListener {
        void onGroupSelected(SignersGroup group);


    }

    /**
     * Only stores the signer and rebinds every row; bindDetailHolder never reads it, so it affects
     * compact rows only.
     */
    public void setCurrentSigner(GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean currentSigner) {
        this.currentSigner = currentSigner;
        notifyDataSetChanged();
    }

    /**
     * Stores the map as given and rebinds every row; only detail rows read it.
     */
    public void setSignerMap(HashMap<Integer, SignersGroup> signerMap) {
        this.signerMap = signerMap;
        notifyDataSetChanged();
    }

    /**
     * Each instance holds the one group it reports, so a recycled view gets a fresh listener on
     * every bind that sets one.
     */
    public class GroupClickListener implements View.OnClickListener {
        private final SignersGroup group;

        public GroupClickListener(SignersGroup group) {

            this.group = group;
        }

        @Override
        public void onClick(View view) {
            // The tracer exit sits in finally, so it runs even when the listener throws.
            ClickTracer.onClickEnter(view);
            try {
                listener.onGroupSelected(group);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Holds the stamp row binding that bindCompactHolder fills.
     */
    public class CompactViewHolder extends RecyclerView.ViewHolder {

        public final StampItemBinding binding;

        public CompactViewHolder(StampItemBinding itemBinding ) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Holds the detail row binding used by bindDetailHolder and by LayoutListener after layout.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public final SyncStampItemViewBinding binding;

        public DetailViewHolder(SyncStampItemViewBinding itemBinding ) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
