package com.evnovia.discount_business.ui.actions_status;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.databinding.ActionsStatusReturnBinding;
import tracing.ClickTracer;

/**
 * The note a signer writes when returning an action for fixing (request 1111). Confirming returns
 * RESULT_OK with the note under "newNote" and the "requestID" it was opened with; the caller sends
 * the return-for-fix request. The exit icon cancels.
 */
public class ActionStatusReturnForFixButtonActivity extends ActionBannerTab {

    private ActionsStatusReturnBinding screen;
    private String requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actions_status_return_for_fix_button_activity_layout binds as EditNoteBinding: inputText =
        // noteEdit, cardView/titleText = confirmLayout/confirm, iconImage = exitIcon,
        // footerLayout = successLayout.
        screen = (ActionsStatusReturnBinding) inflateBinding(R.layout.actions_status_return_for_fix_button_activity_layout);
        requestId = getIntent().getStringExtra("requestID");
        screen.footerLayout.setVisibility(View.GONE);
        screen.iconImage.setOnClickListener(new ExitClickListener());
        screen.cardView.setOnClickListener(new ConfirmClickListener());
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Intent result = new Intent();
                result.putExtra("newNote", screen.inputText.getText().toString());
                result.putExtra("requestID", requestId);
                setResult(RESULT_OK, result);
                finish();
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
                setResult(RESULT_CANCELED);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
