package com.evnovia.discount_business.ui.workflow;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.data.workflow.GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean;
import com.evnovia.discount_business.ui.ContextualActionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.databinding.SignerViewHolderBinding;

/**
 * Adapter that lists signers sorted by first name.
 */
public class SignersAdapter extends ContextualActionAdapter {
	private final ArrayList<GetAllSignersBlockEntryBean> signers;

	/**
	 * Creates a new instance of the adapter.
	 *
	 * @param signers The signers list to show.
	 */
	public SignersAdapter(ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers) {
		// Sorts the caller's list in place, so the caller sees the new order too.
		Collections.sort(signers, new Comparator<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean>() {
			@Override
			public int compare(GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean o1, GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean o2) {
				// Compares by first name only, case-sensitively; a null first name throws.
				return o1.getFirstName().compareTo(o2.getFirstName());
			}
		});

		this.signers = signers;
	}

	/**
	 * Gets the count of the elements.
	 *
	 * @return The elements count.
	 */
	@Override
	public int getItemCount() {
		return signers.size();
	}

	/**
	 * Creates a new view holder.
	 *
	 * @param viewGroup The view main view group.
	 * @return The newly created view holder.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflated without a parent, so the row layout's root parameters are not applied.
		SignerViewHolderBinding binding = SignerViewHolderBinding.inflate(LayoutInflater.from (viewGroup.getContext()));
		return new SignerViewHolder(binding);
	}

	/**
	 * Updates the given view holder.
	 *
	 * @param holder The view holder to update.
	 * @param i The index of the view holder to update.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		SignerViewHolder viewHolder = (SignerViewHolder) holder;

		GetAllSignersBlockEntryBean person = signers.get(i);
		viewHolder.binding.label.setText(person.getFirstName()+" "+person.getLastName());
		// A null signed flag throws here; any value other than "Y" shows the not-signed icon.
		if(person.getFlgSigned().equals("Y"))
			viewHolder.binding.icon.setImageResource(R.drawable.signer_group_complete_icon);
		else
			viewHolder.binding.icon.setImageResource(R.drawable.not_signed);

        // The row reads its name aloud through its content description.
        viewHolder.binding.getRoot().setContentDescription(viewHolder.binding.label.getText());
	}

	/**
	 * The signer view holder class.
	 * Utilizes data binding for the UI.
	 */
	private class SignerViewHolder extends RecyclerView.ViewHolder {
		public final SignerViewHolderBinding binding;

		/**
		 * Creates a new instance of the view holder.
		 *
		 * @param binding The view holder data binding.
		 */
		public SignerViewHolder(SignerViewHolderBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
