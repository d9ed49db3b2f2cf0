package com.talratia.otrf.deviceinfo;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import com.talratia.otrf.strings.StringConstants;

import java.util.regex.Pattern;

/**
 * Only accounts whose name is a full email address count in every method here; the three methods
 * apply the same filter, so the count matches the number of entries in either list.
 */
public final class AccountScanner {

    private static String getEmailAccountTypes(Context context){
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;

        if (PermissionChecker.checkPermission(context, Manifest.permission.GET_ACCOUNTS)) {
            AccountManager accountManager = AccountManager.get(context);

            // Without GET_ACCOUNTS, or with no AccountManager, the types list comes back empty,
            // the same as when no email accounts exist.
            if (accountManager == null)
                return "";
            Account [] accounts = accountManager.getAccounts();

            String collectedAccountTypes="";
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    // Types are not deduplicated; two accounts of one type give "t;t".
                    collectedAccountTypes += account.type+";";
                }
            }

            //need to remove the last ";"
            if(!collectedAccountTypes.equals(""))
            {
                // Drops the trailing separator, e.g. "a;b;" becomes "a;b"; skipped on empty, where
                // length()-1 would be -1 and substring would throw.
                collectedAccountTypes = collectedAccountTypes.substring(0,collectedAccountTypes.length()-1);
            }

            Logger2.log(StringConstants.ACCOUNT_TYPES_LOG_PREFIX.get()+collectedAccountTypes);
            return collectedAccountTypes;
        }
        return "";
    }

    private static String getEmailAccountNames(Context context){
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;

        if (PermissionChecker.checkPermission(context, Manifest.permission.GET_ACCOUNTS)) {
            AccountManager accountManager = AccountManager.get(context);

            if (accountManager == null)
                return "";
            Account [] accounts = accountManager.getAccounts();

            String collectedAccountnames="";
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    // Names are joined in the order getAccounts returns them, separated by ";".
                    collectedAccountnames += account.name+";";
                }
            }

            //need to remove the last ";"
            if(!collectedAccountnames.equals(""))
            {
                collectedAccountnames = collectedAccountnames.substring(0,collectedAccountnames.length()-1);
            }

            Logger2.log(StringConstants.ACCOUNT_NAMES_LOG_PREFIX.get()+collectedAccountnames);
            return collectedAccountnames;
        }

        return "";
    }


    /**
     * Returns -1 when the count cannot be taken (no permission or no AccountManager), so callers
     * can tell that apart from 0 accounts found.
     */
    private static int countEmailAccounts(Context context) {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        int count = 0;
        if (PermissionChecker.checkPermission(context, Manifest.permission.GET_ACCOUNTS)) {
            AccountManager accountManager = AccountManager.get(context);

            if (accountManager == null)
                return -1;
            Account [] accounts = accountManager.getAccounts();

            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    count += 1;
                }
            }
            return count;
        }
        return -1;
    }


}
