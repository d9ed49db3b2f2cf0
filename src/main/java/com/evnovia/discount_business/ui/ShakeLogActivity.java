package com.evnovia.discount_business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.utils.AppLogger;

import base.BaseFragmentActivity;
import tracing.ClickTracer;

/**
 * The debug log screen that a shake opens (non-production builds with LOG_SHAKE): the logged
 * network lines with a search filter, a switch that turns file logging on, and share, export and
 * clear. Closing it sends "LogActivityClosed" so the application listens for shakes again.
 */
public class ShakeLogActivity extends BaseFragmentActivity {

    private LogItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        CheckBox enabled = new CheckBox(this);
        enabled.setText("Log");
        enabled.setChecked(AppLogger.LogHelper.loadLogEnabled(this));
        enabled.setOnCheckedChangeListener((button, checked) -> {
            AppLogger.LogHelper.saveLogEnabled(this, checked);
            AppLogger.LogHelper.initLogFiles(this);
        });
        root.addView(enabled);

        EditText search = new EditText(this);
        search.setSingleLine(true);
        search.addTextChangedListener(new SearchWatcher());
        root.addView(search);

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button("Share", v -> AppLogger.LogHelper.shareNetworkLog(this)));
        buttons.addView(button("Export", v -> LogExporter.exportLogs(this)));
        buttons.addView(button("Clear", v -> {
            AppLogger.LogHelper.clearLogFile();
            adapter.clearItems();
        }));
        buttons.addView(button("Close", v -> finish()));
        root.addView(buttons);

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogItemAdapter(this, AppLogger.LogHelper.getLogEntries());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
    }

    private Button button(String text, View.OnClickListener action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> {
            ClickTracer.onClickEnter(v);
            try {
                action.onClick(v);
            } finally {
                ClickTracer.onClickExit();
            }
        });
        return button;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("LogActivityClosed"));
    }

    private class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            adapter.filterItems(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
