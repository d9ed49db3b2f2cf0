package com.evnovia.discount_business.ui.main_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

import app.databinding.ContactBankBinding;

/**
 * Main-menu section with the contact-the-bank links; the main menu sets its listener.
 */
public class ContactBankFragment extends MenuFragment
{
	private ContactBankBinding binding;

	@Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		binding = ContactBankBinding.inflate(inflater, container, false);
		binding.navigationLayout.setCategoryTitle(getString(R.string.all_contact));
		binding.navigationLayout.setButtonTitle(getString(MenuAction.All_Contact.getDisplayName()));
		binding.navigationLayout.setOnTitleButtonClickListener(new TitleButtonClickListener());
		return binding.getRoot();
	}

	/** The section's "to all" button opens the contacts menu. */
	private class TitleButtonClickListener implements MainMenuNavigationLayout.OnTitleButtonClickListener
	{
		@Override public void onTitleButtonClick()
		{
			if (listener != null)
			{
				listener.onGroupSelected(ActionsMenuActivity.MenuActionType.AllContacts);
			}
		}
	}
}
