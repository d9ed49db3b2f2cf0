/*
 * Fetches PackageInfo for a package with permissions, configurations, gids, activities, services,
 * receivers, providers, instrumentation and signatures, and caches the last result per thread.
 * lookup first makes one PackageManager query with all flags. If that throws anything other than
 * NameNotFoundException, it logs and falls back to fetchPackageInfo. The fallback queries twice
 * with the flags split into two groups and merges the second result into the first. Unknown
 * packages give null and clear the cached key.
 */
package com.talratia.otrf.systeminfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talratia.otrf.deviceinfo.Logger2;
import com.talratia.otrf.strings.StringConstants;

final class PackageInfoProvider extends ContextProvider {
	public PackageInfoProvider(Context context) {
		super(context);
	}

	private static ThreadLocal<String> lastPackageName = new ThreadLocal<String>();
	private static ThreadLocal<Object> lastPackageInfo = new ThreadLocal<Object>();
	
	private Object fetchPackageInfo(String packageName) {
		PackageInfo packageInfo;
		try
	    {
	      PackageManager pkgMgr = context.getPackageManager();
	      packageInfo = pkgMgr.getPackageInfo(packageName, 
	        PackageManager.GET_PERMISSIONS | PackageManager.GET_CONFIGURATIONS | PackageManager.GET_GIDS | PackageManager.GET_ACTIVITIES);
	      PackageInfo info = pkgMgr.getPackageInfo(packageName, 
	        PackageManager.GET_INSTRUMENTATION | PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES | PackageManager.GET_SIGNATURES);
	      // The first query did not ask for these components, so they are copied from the second.
	      packageInfo.instrumentation = info.instrumentation;
	      packageInfo.providers = info.providers;
	      packageInfo.receivers = info.receivers;
	      packageInfo.services = info.services;
	      packageInfo.signatures = info.signatures;
	      PackageInfoProvider.lastPackageName.set(packageName);
	      PackageInfoProvider.lastPackageInfo.set(packageInfo);
	    }
	    catch (Exception e) {
	    	packageInfo = null;
    		Logger2.log(String.format(StringConstants.constant61.j(), packageName, e.getMessage()));
    		PackageInfoProvider.lastPackageName.set("");
	    }
	    return packageInfo;
	}

	@Override
	public final synchronized Object lookup(String packageName) {
		// A hit returns the stored info for this thread without asking PackageManager again.
		if (packageName.equals(PackageInfoProvider.lastPackageName.get()))
			return PackageInfoProvider.lastPackageInfo.get();

	    PackageManager pkgMgr = context.getPackageManager();
	    Object packageInfo;
	    try {
	    	packageInfo = 
		    	pkgMgr.getPackageInfo(
		    			packageName,
		    			PackageManager.GET_PERMISSIONS | 
		    			PackageManager.GET_CONFIGURATIONS | 
		    			PackageManager.GET_GIDS | 
		    			PackageManager.GET_SIGNATURES | 
		    			PackageManager.GET_ACTIVITIES |
		    			PackageManager.GET_SERVICES |
		    			PackageManager.GET_RECEIVERS | 
		    			PackageManager.GET_PROVIDERS | 
		    			PackageManager.GET_INSTRUMENTATION);
	    	PackageInfoProvider.lastPackageName.set(packageName);
	    	PackageInfoProvider.lastPackageInfo.set(packageInfo);
	    } catch (PackageManager.NameNotFoundException e) {
    		packageInfo = null;
    		Logger2.log(String.format(StringConstants.constant61.j(), packageName, e.getMessage()));
    		PackageInfoProvider.lastPackageName.set("");
    	} catch (Exception e) {
    		Logger2.log(String.format(StringConstants.constant61.j(), packageName, e.getMessage()));
    		Logger2.log(StringConstants.constant62.j());
    		packageInfo = fetchPackageInfo(packageName);
    	}
		return packageInfo;
	}
}
