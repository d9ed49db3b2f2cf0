/*
 * Shows declared owners in a RecyclerView and filters them as the user types. The list given to
 * the constructor stays as passed, while a filtered copy backs getItemCount and binding.
 * setSearchText picks a search mode, rebuilds the copy, tells the listener whether the result is
 * empty, and rebinds every row. Binding bolds the first match of the search text in the name, and
 * in the ID during a numeric search. Row and icon taps report the bound entry through
 * OwnerListListener.
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BusinessOwnerDeclareListItemLayoutBinding;
import app.format.FormatUtils;

public class OwnerListAdapter extends RecyclerView.Adapter
{
    Context context;

    List<BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean> allOwners;
    List<BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean> filteredOwners;

    String searchText;

    SearchMode searchMode;

    private final OwnerListListener listener;

    /**
     * byName matches first or last name only. byNameAndID also matches the owner ID and is chosen
     * only when the search text is all digits and at least six characters long.
     */
    private enum SearchMode
    {
        byName,
        byNameAndID
    }

    /**
     * Row-level click: a tap anywhere on the row's root view reports the entry to edit.
     */
    private class EditOwnerClickListener implements View.OnClickListener
    {
        BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean;
        public EditOwnerClickListener(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean)
        {
            this.bean = bean;
        }

        @Override
        public void onClick(View view)
        {
            listener.onEditOwner(bean);
        }
    }
    /**
     * Icon click: a tap on the row's icon reports the entry as selected, separately from the
     * row-level edit click.
     */
    private class ItemClickListener  implements View.OnClickListener
    {
        private final BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean;

        public ItemClickListener(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean)
        {
            this.bean = bean;
        }

        @Override
        public void onClick(View view)
        {
            listener.onOwnerSelected(bean);
        }
    }

    private class OwnerViewHolder extends RecyclerView.ViewHolder
    {
        private BusinessOwnerDeclareListItemLayoutBinding binding;

        public OwnerViewHolder(BusinessOwnerDeclareListItemLayoutBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * In byNameAndID mode the first occurrence of the search text in the ID is bolded. For
         * example, ID "0123456789" with search "234567" gives start 2 and end 8, so characters 2
         * to 7 are bold.
         */
        public void setIdText(String text)
        {
           SpannableStringBuilder sb = new SpannableStringBuilder(text);

           if(searchMode == SearchMode.byNameAndID)
           {
               if(text.contains(searchText)) {
                   int startIndex = text.indexOf(searchText);
                   int endIndex = startIndex + searchText.length();
                   // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text later inserted
                   // at either edge of the match.
                   sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   binding.thirdText.setText(sb);
               }
           }else{
                binding.thirdText.setText(sb);
            }

        }

        /**
         * Null parts become empty strings before they fill the three placeholders of the formatted
         * resource.
         */
        public void setBankDetails(String bank, String branch, String account)
        {

            bank = bank==null?"":bank;
            branch = branch == null?"":branch;
            account = account == null?"":account;
            String text = context.getResources().getString(R.string.business_owner_declare_adapter_bank_branch_account,
                    bank, branch,account);
            binding.secondText.setText(text);
            
        }
        
        public void setItemClickListener(ItemClickListener l)
        {
            binding.iconView.setOnClickListener(l);
        }

        /**
         * Nulls become empty strings, then first and last name are joined with one space, and the
         * first occurrence of the search text in the full name is bolded. For example, "abc def"
         * with search "c d" gives start 2 and end 5, a bold run that crosses the space.
         */
        public void setNameText(String firstName, String lastName)
        {
            firstName = firstName == null?"":firstName;
            lastName=lastName == null?"":lastName;
            String text = firstName + " " + lastName;
            if(text.contains(searchText)) {
                SpannableStringBuilder sb = new SpannableStringBuilder(text);
                int startIndex = text.indexOf(searchText);
                int endIndex = startIndex + searchText.length();
                sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.fourthText.setText(sb);
            }
            else {
                binding.fourthText.setText(text);
            }

        }

        public void setEditClickListener(View.OnClickListener l)
        {
            binding.getRoot().setOnClickListener(l);
        }
    }

    /**
     * allOwners keeps the caller's list reference, while filteredOwners is a separate copy, so
     * filtering never changes the caller's list. Search starts empty in byName mode, so every
     * owner is shown at first.
     */
    public OwnerListAdapter(Context context , List<BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean> list , OwnerListListener listener)
    {
        this.allOwners = list;
        this.listener = listener;
        filteredOwners = new ArrayList<>(list.size());
        filteredOwners = new ArrayList<>(allOwners);
        this.context = context;
        searchText = "";
        searchMode = SearchMode.byName;
    }


    /**
     * Returns true only for text of at least six characters that are all ASCII digits 0 to 9. For
     * example, "123456" gives true, while "12345" and "12a456" give false; the loop stops at the
     * first non-digit.
     */
    private boolean isNumericSearch()
    {
        if(searchText == null || searchText.length() <6)
            return false;
        boolean isNumber = true;
        int i;
        for(i=0; i<searchText.length(); i++)
        {
            if(searchText.charAt(i)<'0' || searchText.charAt(i) > '9')
            {
                isNumber = false;
                break;
            }
        }

        if(i<6)
            return false;
        else
            return isNumber;
    }

    /**
     * Rebuilds filteredOwners from allOwners with case-sensitive substring matching
     * (String.contains). A name match is tested first and an ID match only otherwise, so each
     * owner is added at most once and list order is kept. Null or empty search text restores the
     * full list.
     */
    private void applyFilter()
    {
        if(FormatUtils.isNullOrEmpty(searchText))
        {
            filteredOwners = new ArrayList<>(allOwners);
        }else{
            filteredOwners = new ArrayList<>();
            BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean;
            for(int i=0; i< allOwners.size(); i++)
            {
                bean = allOwners.get(i);
                if((!FormatUtils.isNullOrEmpty(bean.getDeclaresFirstName()) &&
                        bean.getDeclaresFirstName().contains(searchText))
                || (!FormatUtils.isNullOrEmpty(bean.getDeclaresLastName()) &&
                        bean.getDeclaresLastName().contains(searchText)))
                {
                    filteredOwners.add(bean);
                }else if(searchMode == SearchMode.byNameAndID &&
                        !FormatUtils.isNullOrEmpty(bean.getAccountOwnerID()) &&
                        bean.getAccountOwnerID().contains(searchText))
                {
                    filteredOwners.add(bean);
                }
            }
        }
        // The listener is told whether to show the list or the empty state, then every row is
        // rebound because the filtered list was replaced wholesale.
        if(filteredOwners.isEmpty())
        {
            listener.showEmptyState();
        }else{
            listener.showList();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount()
    {
        return filteredOwners.size();
    }


    public void setSearchText(String text)
    {
        // The mode is set before filtering because applyFilter and row binding both read
        // searchMode. For example, typing "12345" and then "123456" switches from name-only to
        // name-and-ID matching.
        searchText = text;

        if(isNumericSearch())
        {
            searchMode = SearchMode.byNameAndID;
        }else{
            searchMode = SearchMode.byName;
        }
        applyFilter();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Every holder is created by onCreateViewHolder as an OwnerViewHolder, so this cast holds.
        OwnerViewHolder poolViewHolder = (OwnerViewHolder) holder;
        BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean =
                filteredOwners.get(position);
        poolViewHolder.setNameText(bean.getDeclaresFirstName(),
                bean.getDeclaresLastName());
            poolViewHolder.setIdText(bean.getAccountOwnerID());
            poolViewHolder.setBankDetails(FormatUtils.trimLeadingZerosAndSpaces(bean.getBank())
                    ,FormatUtils.trimLeadingZerosAndSpaces(bean.getAccountBranch())
                    ,FormatUtils.trimLeadingZerosAndSpaces(bean.getAccountNum()));
        // New listeners are made on each bind, so a recycled row reports the entry it now shows
        // rather than the one it showed before.
        poolViewHolder.setEditClickListener(new EditOwnerClickListener(bean));
        poolViewHolder.setItemClickListener(new ItemClickListener(bean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        BusinessOwnerDeclareListItemLayoutBinding binding = BusinessOwnerDeclareListItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false);

        return new OwnerViewHolder(binding);
    }

    /**
     * Callbacks to the hosting screen: list or empty state after each filter, plus the row (edit)
     * and icon (selected) taps.
     */
    public interface OwnerListListener
    {
        void showList();
        void showEmptyState();

        void onEditOwner(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean);
        void onOwnerSelected(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean bean);
    }
}
