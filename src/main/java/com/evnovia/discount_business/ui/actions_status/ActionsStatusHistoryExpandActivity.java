package com.evnovia.discount_business.ui.actions_status;

import android.os.Bundle;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionHistoryItemInterface;

import app.databinding.FramePairBinding;

/**
 * The history and signers of one action (from the actions status lobby and the lobbies' expands):
 * hosts ActionsStatusHistoryExpandMainFragment with the "item" and "historyData" extras.
 */
public class ActionsStatusHistoryExpandActivity extends ActionBannerTab {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actions_status_history_expand_activity_layout binds as StatusHistoryOverlayBinding:
        // leftFrame = actionsStatusHistoryExpandMainFragmentFrame, rightFrame = mainOverlayFrame.
        inflateBinding(R.layout.actions_status_history_expand_activity_layout);
        if (savedInstanceState == null) {
            ActionHistoryItemInterface item = getIntent().getParcelableExtra("item");
            GetHistoryTransData historyData = (GetHistoryTransData) getIntent().getParcelableExtra("historyData");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.actionsStatusHistoryExpandMainFragmentFrame,
                            ActionsStatusHistoryExpandMainFragment.newInstance(item, historyData))
                    .commit();
        }
    }
}
