package com.evnovia.discount_business.ui.main_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
		return binding.getRoot();
	}
}
