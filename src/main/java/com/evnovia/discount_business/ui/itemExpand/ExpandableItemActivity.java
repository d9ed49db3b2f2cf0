package com.evnovia.discount_business.ui.itemExpand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusHistoryExpandActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;

import app.databinding.ScrollableDetailsBinding;
import tracing.ClickTracer;

/**
 * Details of one lobby row (request 7777): the item in the "expandItem" extra loads its data, then
 * its header, information rows, fragment, notes and description are shown. The options button opens
 * the item's contextual actions (8888); a chosen action goes back to the item.
 */
public class ExpandableItemActivity extends ActionBannerTab implements ExpandableItem.ExpandableItemCallback {

    private static final int CONTEXTUAL_REQUEST = 8888;

    private ExpandableItem item;
    private ScrollableDetailsBinding screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // expandable_activity_layout binds as TransactionDetailsBinding; its fields are named by
        // the base class: captionText = date, headerText = actionTitle, amountText = amountTitle,
        // valueText = subtitle, summaryLayout = informationLayout, bodyFrame = fragment_container,
        // mainLayout/stripText/rowText = notes_layout/notes_title/notes_text,
        // buttonRow/helperText = descriptionLayout/description, badgeImage = exitButton,
        // iconImage = options, detailsLayout/subheaderText = similar_transaction_layout/_txt.
        screen = (ScrollableDetailsBinding) inflateBinding(R.layout.expandable_activity_layout);
        screen.badgeImage.setOnClickListener(new ExitClickListener());
        item = getIntent().getParcelableExtra("expandItem");
        if (item == null) {
            finish();
            return;
        }
        item.setListener(this);
        screen.loadingView.setVisibility(View.VISIBLE);
        item.loadData(this);
        showItem();
    }

    /** Fills the screen from the item; runs again each time the item reports new data. */
    private void showItem() {
        setTextOrHide(screen.captionText, item.getDate());
        setTextOrHide(screen.headerText, item.getTitle());
        setTextOrHide(screen.valueText, item.getSubtitle());
        if (item.getAmount() != null && !item.getAmount().isEmpty()) {
            screen.amountText.setVisibility(View.VISIBLE);
            screen.amountText.setCurrency(item.getCurrencyCode());
            screen.amountText.setText(item.getAmount());
        } else {
            screen.amountText.setVisibility(View.GONE);
        }

        screen.summaryLayout.removeAllViews();
        ArrayList<ItemInformation> information = item.getInformation();
        if (information != null) {
            for (ItemInformation info : information) {
                screen.summaryLayout.addView(createRow(info));
            }
        }
        // The item's two actions, each a row with its title once the item offers it: the selectable one (titled by
        // getItemType, tapped through getClickListener) and the expandable one (getStatusIconRes, getLongClickListener).
        if (item.isSelectable() && item.getItemType() > 0) {
            screen.summaryLayout.addView(createRow(new ItemInformation(getString(item.getItemType()), item.getClickListener())));
        }
        if (item.isExpandable() && item.getStatusIconRes() != 0) {
            screen.summaryLayout.addView(createRow(new ItemInformation(getString(item.getStatusIconRes()), item.getLongClickListener())));
        }

        Fragment fragment = item.createFragment();
        if (fragment != null) {
            screen.bodyFrame.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
        } else {
            screen.bodyFrame.setVisibility(View.GONE);
        }

        String footer = item.getFooter();
        screen.mainLayout.setVisibility(footer == null || footer.isEmpty() ? View.GONE : View.VISIBLE);
        screen.rowText.setText(footer);

        String description = item.getDisclaimer() != null ? item.getDisclaimer() : item.getDescription();
        screen.buttonRow.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        screen.helperText.setText(description);

        ContextualItemInterface contextualItem = item.getContextualItem();
        boolean hasActions = contextualItem != null && contextualItem.getActions() != null
                && !contextualItem.getActions().isEmpty();
        screen.iconImage.setVisibility(hasActions ? View.VISIBLE : View.GONE);
        screen.iconImage.setOnClickListener(hasActions ? new OptionsClickListener() : null);

        screen.detailsLayout.setVisibility(item.getSimilarTransactions() != null
                && item.getSimilarTransactions().hasSimilar() ? View.VISIBLE : View.GONE);
        if (item.getSimilarTransactions() != null) {
            screen.subheaderText.setText(item.getSimilarTransactions().getSummary());
        }
    }

    private View createRow(ItemInformation info) {
        InfoRowView row = new InfoRowView(this);
        if (info.isHeader()) {
            row.setTitleText(info.getTitle());
            row.applyTextStyle();
        } else if (info.getLines() != null) {
            row.setTitleText(info.getTitle());
            row.setValuesText(info.getLines());
        } else if (info.getText() != null) {
            row.setValueText(info.getText());
        } else {
            row.setTitleText(info.getTitle());
            row.setValueText(info.getValue());
        }
        if (info.getClickListener() != null) {
            row.setValueInfoClickListener(info.getClickListener());
        }
        return row;
    }

    private static void setTextOrHide(TextView view, CharSequence text) {
        if (text == null || text.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    private void showPopup(String text) {
        new GenericPopupFragment.PopupBuilder(this).setMessage(text).setRightButtonRes(R.string.confirm)
                .build().showDialog(getSupportFragmentManager());
    }

    /** An empty text means the item finished loading; any other text is shown to the user. */
    @Override
    public void onMessage(String text) {
        runOnUiThread(() -> {
            screen.loadingView.setVisibility(View.GONE);
            if (text == null || text.isEmpty()) {
                showItem();
            } else {
                showPopup(text);
            }
        });
    }

    @Override
    public void onNavigate(ActionBannerTab.MenuAction action, Bundle args) {
        openAction(action, args);
    }

    @Override
    public void onActionResult(String text, boolean success) {
        showPopup(text);
    }

    @Override
    public void onHistoryAction(GetHistoryTransData transData, LobbiesActionHistoryItemClass clickedParent) {
        Intent historyIntent = new Intent(this, ActionsStatusHistoryExpandActivity.class);
        historyIntent.putExtra("item", clickedParent);
        historyIntent.putExtra("historyData", transData);
        startActivity(historyIntent);
    }

    @Override
    public void onViewsReady(GenericPopupFragment popUpFragment) {
        popUpFragment.showDialog(getSupportFragmentManager());
    }

    /** The item built a view of its own (an extra information block): it is added below the rows. */
    @Override
    public void onViewClick(View view) {
        if (view.getParent() == null) {
            screen.summaryLayout.addView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CONTEXTUAL_REQUEST && resultCode == RESULT_OK && data != null) {
            ActionBannerTab.MenuAction action = (ActionBannerTab.MenuAction) data.getSerializableExtra("chosenAction");
            ContextualItemInterface contextualItem = data.getParcelableExtra("expandItem");
            if (action != null) {
                item.bindContextualOptions(action, contextualItem);
            }
        }
    }

    private class OptionsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Intent intent = new Intent(ExpandableItemActivity.this, ContextualItemActivity.class);
                intent.putExtra("expandItem", item.getContextualItem());
                startActivityForResult(intent, CONTEXTUAL_REQUEST);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                setResult(RESULT_OK);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
