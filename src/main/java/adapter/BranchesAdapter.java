package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;

import app.databinding.BusinessOwnerDeclareItemBinding;
import app.format.FormatUtils;

import java.util.ArrayList;

/**
 * The declarer expand screen's list: a row for each declarer's account, with its bank, branch and
 * number, and the name of the branch that keeps it from the bank's branches (its number when the
 * branches didn't load).
 */
public class BranchesAdapter extends RecyclerView.Adapter<BranchesAdapter.BranchViewHolder> {

    private final Context context;
    private final ArrayList<BusinessCaseAccountOwnerManagementEntryBean> declarers;
    @Nullable
    private final BankBranchesData branches;

    public BranchesAdapter(Context context, ArrayList<BusinessCaseAccountOwnerManagementEntryBean> declarers,
                           @Nullable BankBranchesData branches) {
        this.context = context;
        this.declarers = declarers;
        this.branches = branches;
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BranchViewHolder(BusinessOwnerDeclareItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder holder, int position) {
        BusinessCaseAccountOwnerManagementEntryBean declarer = declarers.get(position);
        holder.binding.titleText.setText(context.getString(R.string.business_owner_declare_adapter_bank_branch_account,
                declarer.getBank(), declarer.getAccountBranch(), declarer.getAccountNum()));
        holder.binding.descriptionText.setText(FormatUtils.trimLeadingZerosAndSpaces(declarer.getAccountNum()));
        holder.binding.valueText.setText(branchName(declarer.getAccountBranch()));
    }

    @Override
    public int getItemCount() {
        return declarers.size();
    }

    private String branchName(String branch) {
        String number = FormatUtils.trimLeadingZerosAndSpaces(branch);
        if (branches != null && branches.getBranchInfoEntry() != null) {
            for (BankBranchesData.BankBranchesList.BranchInfo info : branches.getBranchInfoEntry()) {
                if (number.equals(FormatUtils.trimLeadingZerosAndSpaces(info.getBranchIDResponse()))) {
                    return info.getBranchName();
                }
            }
        }
        return number;
    }

    static class BranchViewHolder extends RecyclerView.ViewHolder {
        private final BusinessOwnerDeclareItemBinding binding;

        BranchViewHolder(BusinessOwnerDeclareItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
