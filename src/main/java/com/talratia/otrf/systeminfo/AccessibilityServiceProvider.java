/*
 * Returns one enabled accessibility service, chosen by position: the expression is a decimal index
 * into the list AccessibilityManager gives for the all-bits feedback mask -1. The last successful
 * result is cached per thread. Below ICE_CREAM_SANDWICH, or when the manager is missing, it
 * returns null.
 */
package com.talratia.otrf.systeminfo;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

import com.talratia.otrf.deviceinfo.Logger2;
import com.talratia.otrf.strings.StringConstants;

final class AccessibilityServiceProvider extends ContextProvider
{
  public AccessibilityServiceProvider(Context context)
  {
    super(context);
  }

  /**
   * This is a per-thread cache of one entry. The key and value are set together only on success.
   */
  private static ThreadLocal<String> lastServiceKey = new ThreadLocal<String>();
  private static ThreadLocal<Object> lastServiceValue = new ThreadLocal<Object>();

  @Override
  public final synchronized Object lookup(String expression)
  {
    // A cache hit returns the stored service even if the enabled list has changed since.
    if (expression.equals(lastServiceKey.get()))
    	return lastServiceValue.get();

    Object res = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    {
    	AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService("accessibility");
      if (accessibilityManager != null)
      {
    	try {
    		List<AccessibilityServiceInfo> serviceInfos = accessibilityManager.getEnabledAccessibilityServiceList(-1);
            // A non-numeric expression throws NumberFormatException, which is not caught here.
            res = serviceInfos.get(Integer.parseInt(expression));
            AccessibilityServiceProvider.lastServiceKey.set(expression);
            AccessibilityServiceProvider.lastServiceValue.set(res);
        }
        catch (IndexOutOfBoundsException e) {
          Logger2.log(String.format(StringConstants.constant63.j(), expression, e.getMessage()));
      	  // Clearing the key stops the earlier cached service from being returned for a later
      	  // index.
      	  AccessibilityServiceProvider.lastServiceKey.set("");
        }
      }
    }
    return res;
  }
}
