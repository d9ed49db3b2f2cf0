package com.evnovia.discount_business.ui.main_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

import app.attrs.PilotScreenMapper;
import app.databinding.PartnersBinding;
import tracing.ClickTracer;

/**
 * Main-menu section with the partners' links; the main menu sets its listener.
 */
public class PartnersFragment extends MenuFragment
{
	private PartnersBinding binding;

	@Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		binding = PartnersBinding.inflate(inflater, container, false);
		setupPartner(binding.partnerFirst, MenuAction.PartnerAmirMoneyFlow);
		setupPartner(binding.partnerSecond, MenuAction.PartnerICount);
		setupPartner(binding.partnerThird, MenuAction.PartnerPayBox);
		return binding.getRoot();
	}

	/** A partner's item shows only to a user of the partner's pilot whose profile may use it. */
	private void setupPartner(MainMenuPartnerItemLayout item, MenuAction action)
	{
		if (PilotScreenMapper.isPilotEnabled(action) && action.isActionAvailable())
		{
			item.setVisibility(View.VISIBLE);
			item.binding.partnerName.setText(action.getDisplayName());
			item.setOnClickListener(new PartnerClickListener(action));
		} else
		{
			item.setVisibility(View.GONE);
		}
	}

	private class PartnerClickListener implements View.OnClickListener
	{
		private final MenuAction action;

		PartnerClickListener(MenuAction action)
		{
			this.action = action;
		}

		@Override public void onClick(View v)
		{
			ClickTracer.onClickEnter(v);
			try
			{
				if (listener != null)
				{
					listener.onItemSelected(action, null);
				}
			} finally
			{
				ClickTracer.onClickExit();
			}
		}
	}
}
