package com.evnovia.discount_business.data.currentAccount;

/**
 * The "Info" block some account answers carry beside their data; nothing in the app reads its
 * fields yet.
 */
public class InfoResponse {
    public static class Info {
    }
}
