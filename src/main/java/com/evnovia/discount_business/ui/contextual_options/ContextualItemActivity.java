package com.evnovia.discount_business.ui.contextual_options;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

import app.databinding.CollapsingToolbarScreenBinding;
import tracing.ClickTracer;

/**
 * The long-press screen of a lobby row (request 8888, and the wizards' draft menus): a header with
 * the item's texts and one row for each of its actions. Picking a row returns RESULT_OK with the
 * action under "chosenAction" and the item under "expandItem"; the exit button cancels.
 */
public class ContextualItemActivity extends ActionBannerTab implements ContextualListView.ContextualListener {

    private ContextualItemInterface item;
    private CollapsingToolbarScreenBinding screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contextual_activity_layout binds as CoordinatorMainBinding; its fields are named by the
        // base class: headerText = date, titleText = actionTitle, primaryText = subtitle,
        // secondaryText = textTitle, mainLayout = headerLayout, footerLayout = optionsButtonsLayout.
        screen = (CollapsingToolbarScreenBinding) inflateBinding(R.layout.contextual_activity_layout);
        item = getIntent().getParcelableExtra("expandItem");
        screen.iconImage.setOnClickListener(new ExitClickListener());
        if (item != null) {
            bindHeader();
            bindActions();
        }
    }

    private void bindHeader() {
        if (item.isHeaderHidden()) {
            screen.mainLayout.setVisibility(View.GONE);
            return;
        }
        setTextOrHide(screen.headerText, item.getDate());
        String title = item.getNickname() != null && !item.getNickname().isEmpty() ? item.getNickname() : item.getTitle();
        setTextOrHide(screen.titleText, title);
        setTextOrHide(screen.primaryText, item.getSubtitle());
        if (item.getAmount() != null && !item.getAmount().isEmpty()) {
            screen.amountText.setVisibility(View.VISIBLE);
            screen.secondaryText.setVisibility(View.GONE);
            screen.amountText.setCurrency(item.getCurrency());
            screen.amountText.setText(item.getAmount());
        } else {
            screen.amountText.setVisibility(View.GONE);
            setTextOrHide(screen.secondaryText, item.getText());
        }
    }

    private void bindActions() {
        if (!item.isHandled()) {
            // The row has no actions of its own: only its message is shown.
            if (item.getMessageResId() != 0) {
                screen.secondaryText.setVisibility(View.VISIBLE);
                screen.secondaryText.setText(item.getMessageResId());
            }
            return;
        }
        ContextualListView list = new ContextualListView(this, item.getActions(), this);
        screen.footerLayout.removeAllViews();
        screen.footerLayout.addView(list);
    }

    private static void setTextOrHide(android.widget.TextView view, CharSequence text) {
        if (text == null || text.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    @Override
    public void onItemClick(MenuAction action) {
        Intent result = new Intent();
        result.putExtra("chosenAction", action);
        result.putExtra("expandItem", item);
        Bundle actionBundle = item.getActionBundle(action);
        if (actionBundle != null) {
            result.putExtras(actionBundle);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                setResult(RESULT_CANCELED);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
