package com.evnovia.discount_business.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnovia.discount_business.utils.AppLogger;

/**
 * The log screen a shake opens in test builds: it shares the network log or the analytics log.
 * Closing it tells the application (LogActivityClosed) that a new shake may open it again.
 */
public class ShakeLogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        Button networkLog = new Button(this);
        networkLog.setText("Network log");
        networkLog.setOnClickListener(v -> AppLogger.Companion.shareNetworkLog(this));
        layout.addView(networkLog);

        Button analyticsLog = new Button(this);
        analyticsLog.setText("Analytics log");
        analyticsLog.setOnClickListener(v -> AppLogger.Companion.shareGaLog(this));
        layout.addView(analyticsLog);

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(close);

        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("LogActivityClosed"));
    }
}
