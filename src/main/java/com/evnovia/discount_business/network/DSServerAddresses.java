/*
 * Maps an environment and a test line to the base URLs the app talks to, and keeps the line and
 * my-bank choice saved in preferences. The constructor fills one URL per DSServerAddressType, and
 * getBaseUrl hands them out to DSNetworkManager. The static getters read preferences once and
 * cache the values in static fields; changeLineAndMyBankAndClearData clears those caches after
 * writing new values, so the next read picks the new values up. initLanrara configures the LanraRa
 * SDK with the same server URLs.
 */
package com.evnovia.discount_business.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.PreferencesStore;
import com.lanrara.sdk.LanraRa;
import com.lanrara.sdk.api.EventMask;

public class DSServerAddresses {

    /**
     * Static caches shared by every instance. They are null until the matching getter first reads
     * preferences, and they are reset to null when the values are changed.
     */
    private static Boolean isMyBankFromSP;
    private static DSLineType lineFromSP;

    private final DSApplicationEnvironmentType environmentType;
    private final DSLineType lineType;

    public enum DSApplicationEnvironmentType {
        Stage,
        Production,
        MyBank,
    }

    public enum DSLineType {
        A,
        B,
        C,
        BANK_CONTROL,
    }

    enum DSServerAddressType {
        applicationServer,
        appStartServer,
        appAnalyticsServer,
        businessPortfolioServer,
        appSSOServer,
        bannerServer,
        appStartServerNoPort,
    }

   private String appServer = null;
   private String appStartServer = null;
   private String appAnalyticsServer = null;
   private String businessPortfolioServer = null;
   private String appSSOServer = null;
   private String bannerServer = null;
   private String appStartServerNoPort;

    /**
     * Public, static and mutable; initLanrara reads them at call time, so any assignment must
     * happen before it runs.
     */
    public static String LANRARA_DOMAIN = "https://mobile.qp.service-a.example/bid";

    public static String LANRARA_SEGMENT = "YOUR_LANRARA_SEGMENT";

    public static String LANRARA_PARAMS = "/connect/static/YOUR_LANRARA_CONFIG_ID.json";


    DSServerAddresses(DSApplicationEnvironmentType environmentType, DSLineType lineType) {
        this.environmentType = environmentType;
        this.lineType = lineType;
        String testLineServerAddress = null;
        String testLineLoginServerAddress = null;
        switch (lineType){
            case A: {
                testLineServerAddress = "https://cella.stage.service-a.example";
                testLineLoginServerAddress = "https://uata.stage.service-a.example";
                break;
            }
            case B: {
                testLineServerAddress = "https://cellb.stage.service-a.example";
                testLineLoginServerAddress = "https://uatb.stage.service-a.example";
                break;
            }
            case C: {
                testLineServerAddress = "https://cellc.stage.service-a.example";
                testLineLoginServerAddress = "https://uatc.stage.service-a.example";
                break;
            }
            case BANK_CONTROL: {
                testLineServerAddress = "https://stage.service-a.example:443";
                testLineLoginServerAddress = "https://stage.service-a.example";
                break;
            }

        }


        switch(environmentType) {
            case Stage:
                appServer = (testLineServerAddress);
                appStartServer = (testLineServerAddress);
                appStartServerNoPort = ("https://stage.service-a.example");
                appAnalyticsServer = ("https://stage.service-a.example:443");
                businessPortfolioServer = ("https://stage.service-a.example:448");
                appSSOServer = (testLineLoginServerAddress);
                bannerServer = ("https://stage.service-a.example");
                break;
            case Production:
                appServer = ("https://mobile.service-a.example");
                appStartServer = ("https://start.service-a.example");
                appAnalyticsServer = ("https://www.service-b.example");
                appSSOServer = ("https://start.service-a.example");
                businessPortfolioServer = ("https://register.service-a.example");
                // The banner host depends on the build flavor as well as on the environment.
                bannerServer = (DiscountApplication.isPartnerFlavor() ? "https://www.service-c.example" : "https://www.service-b.example");
                appStartServerNoPort = ("https://start.service-a.example");
                break;
            case MyBank:
                appServer = ("https://mobile.service-d.example");
                appStartServer = ("https://mobile.service-d.example");
                appAnalyticsServer = ("https://www.service-b.example");
                businessPortfolioServer = ("https://mobile.service-d.example");
                appSSOServer = ("https://service-d.example");
                bannerServer = (DiscountApplication.isPartnerFlavor() ? "https://www.service-c.example" : "https://www.service-b.example");
                appStartServerNoPort = ("https://service-d.example");
                break;


        }
    }

    /** clear shared prefs, then store the line type and the is mybank flag. */
    public static void changeLineAndMyBankAndClearData(Context context, DSLineType lineType, Boolean isMyBank){
        PreferencesStore prefs = PreferencesStore.Companion.getInstance(context);
        // Everything in the store is cleared before the new values are written, so only the line
        // type and the flag survive. lineType must be non-null for name().
        prefs.clearAll();
        prefs.setLineType(lineType.name());
        prefs.setIsMybank(isMyBank);
        // Dropping the caches makes the next getLineTypeFromSP and getIsMyBank calls read the new
        // values.
        lineFromSP = null;
        isMyBankFromSP = null;

    }


    // get current is my bank value
    public static boolean getIsMyBank(Context context) {
        if (isMyBankFromSP == null) {
            isMyBankFromSP = PreferencesStore.Companion.getInstance(context).getIsMybank();
        }
        return isMyBankFromSP;
    }

   //getting the line type from shared pref
    public static DSLineType getLineTypeFromSP(Context context) {
        if (lineFromSP != null) {
            return lineFromSP;
        } else {
            PreferencesStore prefs = PreferencesStore.Companion.getInstance(context);

            // BANK_CONTROL is the default when nothing is stored or the stored name is not a
            // DSLineType constant. For example, a stored "B" gives B, while an unknown string
            // stays BANK_CONTROL; either result is then cached.
            lineFromSP = DSLineType.BANK_CONTROL;
            String lineTypeString = prefs.getLineType();

            if (!TextUtils.isEmpty(lineTypeString)) {
                try {
                    lineFromSP = DSLineType.valueOf(lineTypeString);
                } catch (IllegalArgumentException ignored) { }
            }
            return lineFromSP;
        }
    }

    /**
     * Every constant has a case, and the constructor sets all seven fields for each environment. A
     * null addressType throws from the switch.
     */
    public String getBaseUrl(DSServerAddressType addressType) {

        switch (addressType) {
            case applicationServer:
                return appServer;
            case appStartServer:
                return appStartServer;
            case appAnalyticsServer:
                return appAnalyticsServer;
            case businessPortfolioServer:
                return businessPortfolioServer;
            case appSSOServer:
                return appSSOServer;
            case bannerServer:
                return bannerServer;
            case appStartServerNoPort:
                return appStartServerNoPort;
        }
        return null;
    }





    public void initLanrara(Context context){
        LanraRa.api().setEnvAndSegment(LANRARA_DOMAIN,LANRARA_SEGMENT,context);
        Log.e("QP",LANRARA_DOMAIN);
        Log.e("QP",LANRARA_SEGMENT);
        LanraRa.api().setIgnoreEvents(new int[]{6,61,62,7});  // TODO: check ignore events

        // add white list domains
        LanraRa.api().addDomainToWhiteList(appServer);
        LanraRa.api().addDomainToWhiteList(appAnalyticsServer);
        LanraRa.api().addDomainToWhiteList(appStartServer);
        LanraRa.api().addDomainToWhiteList(businessPortfolioServer);
        LanraRa.api().addDomainToWhiteList(bannerServer);
        LanraRa.api().addDomainToWhiteList(appSSOServer);

        // add custom mask interface for lanraRa (values are passed through unchanged)
        LanraRa.api().setMaskInterface(new EventMask() {
            @Override
            public String mask(String input) {
                return input;
            }
        });
    }
}
