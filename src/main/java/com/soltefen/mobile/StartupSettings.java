package com.soltefen.mobile;

import android.content.Context;

/**
 * What recording starts with: the application context, the address reports go to and the app's
 * id at the report server.
 */
public final class StartupSettings {
    public final Context applicationContext;
    public final String reportUrl;
    public final String appId;

    StartupSettings(Context applicationContext, String reportUrl, String appId) {
        this.applicationContext = applicationContext;
        this.reportUrl = reportUrl;
        this.appId = appId;
    }

    public static final class StartupSettingsBuilder {
        private Context applicationContext;
        private String reportUrl;
        private String appId;

        private StartupSettingsBuilder() {
        }

        public static StartupSettingsBuilder aSettingsBuilder() {
            return new StartupSettingsBuilder();
        }

        public StartupSettingsBuilder withApplicationCtx(Context context) {
            this.applicationContext = context == null ? null : context.getApplicationContext();
            return this;
        }

        public StartupSettingsBuilder withReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        public StartupSettingsBuilder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public StartupSettings build() {
            return new StartupSettings(applicationContext, reportUrl, appId);
        }
    }
}
