package singlecheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;

import app.databinding.UncancellableCheckItemBinding;

/**
 * Lists the checks that could not be cancelled, each row with the check number and its status
 * description.
 */
public class SingleCheckUncancellableAdapter extends RecyclerView.Adapter<SingleCheckUncancellableAdapter.CheckViewHolder> {

    private final ArrayList<CheckCancellationWizardActivity.CheckEntry> checks;
    private final Context context;

    public SingleCheckUncancellableAdapter(ArrayList<CheckCancellationWizardActivity.CheckEntry> checks, Context context) {
        this.checks = checks;
        this.context = context;
    }

    @NonNull
    @Override
    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UncancellableCheckItemBinding binding = UncancellableCheckItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CheckViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckViewHolder holder, int position) {
        CheckCancellationWizardActivity.CheckEntry check = checks.get(position);
        holder.binding.text1.setText(check.getCheckNumber());
        holder.binding.text2.setText(check.getCheckStatusDescription());
    }

    /**
     * A missing list shows no rows.
     */
    @Override
    public int getItemCount() {
        return checks == null ? 0 : checks.size();
    }

    static class CheckViewHolder extends RecyclerView.ViewHolder {
        final UncancellableCheckItemBinding binding;

        CheckViewHolder(UncancellableCheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
