package com.evnovia.discount_business.ui.main_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

import app.databinding.SettingsAndServicesCubesBinding;

/**
 * Main-menu section with the settings-and-services cubes; the main menu sets its listener.
 */
public class SettingsAndServicesCubesFragment extends MenuFragment
{
	private SettingsAndServicesCubesBinding binding;

	@Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		binding = SettingsAndServicesCubesBinding.inflate(inflater, container, false);
		binding.navigationLayout.setCategoryTitle(getString(R.string.settings_and_services));
		binding.navigationLayout.setButtonTitle(getString(MenuAction.All_SettingsAndServices.getDisplayName()));
		binding.navigationLayout.setOnTitleButtonClickListener(new TitleButtonClickListener());
		return binding.getRoot();
	}

	/** The section's "to all" button opens the settings and services menu. */
	private class TitleButtonClickListener implements MainMenuNavigationLayout.OnTitleButtonClickListener
	{
		@Override public void onTitleButtonClick()
		{
			if (listener != null)
			{
				listener.onGroupSelected(ActionsMenuActivity.MenuActionType.SettingsAndServices);
			}
		}
	}
}
