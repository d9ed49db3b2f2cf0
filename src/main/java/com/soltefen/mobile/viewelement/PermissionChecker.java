/*
 * Checks whether an app permission is granted and asks the user for it.
 */
package com.soltefen.mobile.viewelement;

public interface PermissionChecker {

    boolean requestPermission(String permissionToCheck);

    boolean hasPermission(String permissionToVerify);
}
