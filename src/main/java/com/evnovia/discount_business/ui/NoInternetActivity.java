/*
 * Replaces the base activity's onDsiCodeRequested handling with a popup that shows the no-internet
 * icon and message through this activity's fragment manager.
 */
package com.evnovia.discount_business.ui;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

public class NoInternetActivity extends BaseActivity {
	/** Shows the no-internet popup. */
	@Override
	protected void onDsiCodeRequested() {
		GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this)
				.setIcon(R.drawable.ic_nointernet_logo)
				.setMessageRes(R.string.no_internet_buissnescase)
				.build();
		popup.showDialog(getSupportFragmentManager());
	}
}
