/*
 * Screen that shows each signature composition as a card and lets the user pick one. onCreate
 * builds a SignatureCompositionLogic with this activity as context, lifecycle owner and view, and
 * showAllGroups then calls addGroupView once per card. Tapping a card sends its signers back to
 * the caller as the "signers" extra with RESULT_OK. The header icon cancels through the logic,
 * which finishes the screen, and picking a group inside a card overlays a SignersDisplayFragment.
 */
package com.evnovia.discount_business.ui.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.databinding.SignatureCompositionSelectionBinding;
import app.databinding.SignatureCompositionHolderBinding;
import recycler.RecyclerSnapHelper;

import java.util.ArrayList;

public class SignatureCompositionActivity extends ActionBannerTab implements SignatureCompositionLogic.SignatureCompositionView
{
	private SignatureCompositionSelectionBinding layoutBinding;
	private CompositionsViewModel viewModel;
	private SignatureCompositionLogic logic;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		layoutBinding = (SignatureCompositionSelectionBinding) inflateBinding(R.layout.signature_composition_selection);

		// The header icon cancels: logic.cancel calls finish on this activity through the view
		// interface.
		layoutBinding.iconImage.setOnClickListener(new ConfirmClickListener());

		//set ViewModel
		viewModel = new ViewModelProvider(this).get(CompositionsViewModel.class);

		// The logic must exist before showAllGroups runs, since that call reads the compositions
		// from the view model and calls back into addGroupView.
		logic = new SignatureCompositionLogic(this, this, viewModel, this);

		logic.showAllGroups();
	}

	private class ConfirmClickListener implements View.OnClickListener
	{
		@Override public void onClick(View v)
		{
			tracing.ClickTracer.onClickEnter(v);
			try
			{
				logic.cancel();
			}
			finally
			{
				tracing.ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Posted to the UI thread, so callers on any thread may use it; each call inflates one card
	 * and appends it to rootLayout, so cards appear in call order.
	 */
	@Override public void addGroupView(final SignerGroupsAdapter adapter, final View.OnClickListener listener, final String title)
	{
		runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				SignatureCompositionHolderBinding viewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.signature_composition_holder, null, false);

				viewBinding.titleText.setText(title);

				RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
				snapHelper.attachToRecyclerView(viewBinding.recyclerView);

				viewBinding.recyclerView.setAdapter(adapter);
				// Gives each list item the full width and its own height.
				viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(SignatureCompositionActivity.this)
				{
					@Override public RecyclerView.LayoutParams generateDefaultLayoutParams()
					{
						return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					}
				});

				// Tapping the card itself returns that card's signers.
				viewBinding.cardView.setOnClickListener(listener);

				layoutBinding.rootLayout.addView(viewBinding.getRoot());
			}
		});
	}

	@Override public void onGroupShown()
	{
	}

	@Override public void onSignerListClosed()
	{
	}

	/**
	 * Returns the chosen signers to the calling activity and closes this screen.
	 */
	@Override public void returnSigners(ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers)
	{
		Intent resultIntent = new Intent();

		ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> selectedSigners = signers;
		resultIntent.putParcelableArrayListExtra("signers", selectedSigners);

		setResult(Activity.RESULT_OK, resultIntent);

		finish();
	}

	@Override public void showSignersFragment(SignersDisplayFragment signersDisplayFragment)
	{
		// The overlay goes on the back stack, so Back removes it before leaving the screen.
		getSupportFragmentManager().beginTransaction().addToBackStack("").add(R.id.mainOverlayFrame, signersDisplayFragment).commit();
	}
}
