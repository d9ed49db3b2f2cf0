/*
 * Builds the signature-composition screen from the compositions in CompositionsViewModel and turns
 * user actions into calls on SignatureCompositionView. showAllGroups gives each composition that
 * has signers a numbered card. The card's adapter reports group taps to SignerGroupCallback, which
 * opens a SignersDisplayFragment; a tap on the card returns that card's sorted signers, and cancel
 * finishes the screen.
 */
package com.evnovia.discount_business.ui.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SignatureCompositionLogic
{
	private final Context context;
	private final SignatureCompositionView view;
	private final LifecycleOwner lifecycleOwner;
	private final CompositionsViewModel viewModel;

	public SignatureCompositionLogic(Context context, LifecycleOwner lifecycleOwner, CompositionsViewModel viewModel, SignatureCompositionView view)
	{
		this.context = context;
		this.view = view;
		this.viewModel = viewModel;
		this.lifecycleOwner = lifecycleOwner;
	}

	public interface SignatureCompositionView
	{
		void addGroupView(SignerGroupsAdapter adapter, View.OnClickListener listener, String title);

		void returnSigners(ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers);

		void showSignersFragment(SignersDisplayFragment signersDisplayFragment);

		void onGroupShown();

		void onSignerListClosed();

		void finish();
	}

	/**
	 * Each selected group opens its own fragment with a new listener, and the view is told after
	 * the fragment is shown.
	 */
	private class SignerGroupCallback implements SignerGroupsAdapter.GroupSelectListener
	{
		@Override public void onGroupSelected(SignersGroup group)
		{
			SignersDisplayFragment fragment = SignersDisplayFragment.newInstance(group, new SignerDisplayListener());
			view.showSignersFragment(fragment);
			view.onGroupShown();
		}
	}

	/**
	 * Handed to the fragment directly, not inside its arguments, so it writes nothing; a fragment
	 * the system restores has no listener.
	 */
	@SuppressLint("ParcelCreator")
	private class SignerDisplayListener implements SignersDisplayFragment.SignersDisplayFragmentListener
	{
		@Override public void onCloseRequested()
		{
			view.onSignerListClosed();
		}

		@Override public int describeContents()
		{
			return 0;
		}

		@Override public void writeToParcel(Parcel dest, int flags)
		{

		}
	}

	/**
	 * Adds one card for a composition and reports whether it did; a null or empty signer list adds
	 * nothing and returns false.
	 */
	private boolean addRuleGroup(List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers, int groupIndex)
	{
		if (signers != null && signers.size() > 0)
		{
			ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> newList = new ArrayList<>();
			// Sorting a copy keeps the view model's list in its own order; the same sorted copy
			// feeds both the adapter and the card's click listener.
			newList.addAll(signers);

			// The hierarchy flag is read from the first signer only and is true for "Y".
			boolean isHierarchy = signers.get(0).getIsWFHierarchy().equals("Y");

			Collections.sort(newList);

			SignerGroupsAdapter adapter = new SignerGroupsAdapter(isHierarchy, newList, new SignerGroupCallback(), context, true);

			// The title is the commission string, a space and the index; index 2 gives that string
			// followed by " 2".
			String title = context.getResources().getString(R.string.commision) + " " + groupIndex;

			view.addGroupView(adapter, new ConfirmClickListener(newList), title);
			return true;
		}
		return false;
	}

	public void showAllGroups()
	{
		// Numbers only compositions that add a card, so titles run 1, 2, 3 with no gaps.
		int counter = 1;
		// For compositions with 3 signers, with none, and with 1, the cards are titled 1 and 2;
		// null compositions are skipped the same way.
		for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean composition : viewModel.getCompositions())
		{
			if (composition != null && addRuleGroup(composition.getGetAllSignersBlockEntry(), counter))
			{
				counter++;
			}
		}
	}

	/**
	 * Holds one card's sorted signers and returns them through the view when that card is tapped.
	 */
	private class ConfirmClickListener implements View.OnClickListener
	{
		private final ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers;

		public ConfirmClickListener(ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> newList)
		{
			this.signers = newList;
		}

		@Override public void onClick(View v)
		{
			tracing.ClickTracer.onClickEnter(v);
			try
			{
				view.returnSigners(signers);
			}
			finally
			{
				tracing.ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Leaves without a result; only finish is called.
	 */
	public void cancel()
	{
		view.finish();
	}
}
