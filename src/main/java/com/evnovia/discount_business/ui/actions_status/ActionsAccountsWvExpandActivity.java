package com.evnovia.discount_business.ui.actions_status;

import android.os.Bundle;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;

/**
 * Account chooser for the signatures web page when actions are selected in several accounts
 * (request 4444): hosts AccountsFragment, which reads the "ACCOUNTS" extra and returns the chosen
 * "account".
 */
public class ActionsAccountsWvExpandActivity extends ActionBannerTab {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateBinding(R.layout.actions_accounts_wv_expand_activity_layout);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.actionsAccountsWvExpandMainFragmentFrame, AccountsFragment.newInstance())
                    .commit();
        }
    }
}
