/*
 * Opens a compiled XML file of an installed package as an XmlPullParser. getXmlParser first checks
 * its arguments and then may try reading the entry directly from the package's APK. It falls back
 * to the package's AssetManager. The APK route is controlled by the static useApkParser flag,
 * which only setApkParsingEnabled turns on; getXmlParser turns it off after any APK failure.
 */
package com.talratia.otrf.deviceinfo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;

import com.talratia.otrf.strings.StringConstants;
import com.talratia.otrf.xmlparser.XmlPullParserAdapter;

public final class ResourceXmlLoader {
   /**
    * Shared by all callers in the process; once cleared by a failure, it stays off until
    * setApkParsingEnabled is called again.
    */
   private static boolean useApkParser = false;

   ResourceXmlLoader() {
   }

   private static void logMessage(String msg) {
      Logger2.log(StringConstants.loaderLogPrefix.get() + " " + msg);
   }

   private static Boolean validateArgs(PackageManager pm, Resources res, String packageName, String xmlAssetPath) {
      if (pm == null) {
         logMessage(StringConstants.nullPackageManagerMessage.get());
         return false;
      } else if (res == null) {
         logMessage(StringConstants.nullResourcesMessage.get());
         return false;
      } else if (packageName.isEmpty()) {
         logMessage(StringConstants.emptyPackageNameMessage.get());
         return false;
      } else if (xmlAssetPath.isEmpty()) {
         logMessage(StringConstants.invalidPathMessage.get());
         return false;
      } else {
         return true;
      }
   }

   private static boolean setApkParsingEnabled(boolean use) {
      useApkParser = use;
      logMessage(StringConstants.apkParsingSetMessage.get() + use);
      return true;
   }

   // Reads the entry straight from the package's APK file.
   private static XmlPullParser parseFromApk(PackageManager pm, String packageName, String xmlAssetPath) {
      String sourceDir = "";

      PackageInfo pi;
      try {
         // 128 is PackageManager.GET_META_DATA.
         int flags = 128;
         pi = pm.getPackageInfo(packageName, flags);
      } catch (PackageManager.NameNotFoundException e) {
         logMessage(StringConstants.packageInfoFailedMessage.get() + packageName);
         return null;
      }

      ApplicationInfo ai = pi.applicationInfo;
      sourceDir = ai.sourceDir;
      String extension = ".apk";
      // Only a source path ending in ".apk" is opened as a zip file; anything else gives null, and
      // the caller falls back to the asset manager.
      if (!sourceDir.endsWith(extension)) {
         logMessage(StringConstants.invalidPathMessage.get() + sourceDir);
         return null;
      } else {
         logMessage(StringConstants.apkSourceDirMessage.get() + sourceDir);

         ZipFile z;
         try {
            z = new ZipFile(sourceDir);
         } catch (IOException e) {
            logMessage(StringConstants.zipOpenFailedMessage.get() + e.getMessage());
            return null;
         }

         // The entry is looked up by the exact path given, without stripping a leading slash.
         ZipEntry e = z.getEntry(xmlAssetPath);

         InputStream is;
         try {
            is = z.getInputStream(e);
         } catch (IOException ex) {
            logMessage(StringConstants.zipEntryFailedMessage.get() + ex.getMessage());
            return null;
         }

         // The ZipFile is not closed here, since the returned parser reads from the entry stream
         // it provides.
         XmlPullParserAdapter parser = new XmlPullParserAdapter();
         parser.setInputStream(is);
         return parser;
      }
   }

   private static XmlPullParser openXmlFromAssets(Resources res, String assetPath) {
      XmlResourceParser parser = null;

      try {
         AssetManager assets = res.getAssets();
         parser = assets.openXmlResourceParser(assetPath);
      } catch (IOException e) {
         logMessage(StringConstants.assetXmlFailedMessage.get() + e.getMessage());
      }

      // Null when the asset cannot be opened, and also when getXmlParser fell through to this
      // method after an APK failure.
      return parser;
   }

   // Tries the APK parser while it is enabled, disabling it after a failure, then falls back to the asset manager.
   public static XmlPullParser getXmlParser(PackageManager pm, Resources res, String packageName, String xmlAssetPath) {
      logMessage(String.format(StringConstants.loadRequestFormat.get(), new Object[]{packageName, xmlAssetPath}));
      Boolean argsValid = validateArgs(pm, res, packageName, xmlAssetPath);
      if (!argsValid) {
         return null;
      } else {
         int version = Build.VERSION.SDK_INT;
         String manufacturer = Build.MANUFACTURER.toLowerCase();
         String model = Build.MODEL.toLowerCase();
         logMessage(String.format(StringConstants.loaderStateFormat.get(), new Object[]{useApkParser, version, manufacturer, model}));
         if (useApkParser) {
            XmlPullParser parser = parseFromApk(pm, packageName, xmlAssetPath);
            if (parser != null) {
               return parser;
            }

            // A single failed APK read disables that route for every later request, not just this
            // one.
            useApkParser = false;
            logMessage(StringConstants.apkParsingDisabledMessage.get() + useApkParser);
         }

         return openXmlFromAssets(res, xmlAssetPath);
      }
   }
}
