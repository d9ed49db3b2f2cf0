/*
 * Reads install details of the running app from PackageManager: native library, data and source
 * directories, external storage path, install time and target SDK. It also opens XML files of any
 * installed package. openXmlResource picks a source by path prefix and passes compiled XML,
 * including the manifest, to ResourceXmlLoader.getXmlParser. readManifestValues walks the manifest
 * through the package's asset parser. Failures are logged through Logger2 and come back as null,
 * "", 0 or an empty array rather than exceptions. getTargetSdkVersion is shared with
 * getExternalStorageDir and PermissionChecker, which both branch on it.
 */
package com.talratia.otrf.deviceinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import com.talratia.otrf.strings.StringConstants;

public final class AppInfoUtils extends StatusHolder {
   AppInfoUtils() {
   }

   /**
    * Returns the full path of the native library file inside the native library directory of the
    * package named by a system string resource, or null if that package or file is missing.
    */
   private static String findNativeLibraryDir(Context context) {
      String library = StringConstants.nativeLibraryFileName.get();
      PackageManager pm = context.getPackageManager();
      String currentPackageName = StringConstants.defaultPackageName.get();
      Resources system = Resources.getSystem();
      // The resource is looked up by name in the framework's "android" package; an id of 0 means
      // it does not exist, so the default package name is kept.
      int resId = system.getIdentifier(StringConstants.packageNameResourceName.get(), "string", "android");
      if (resId != 0) {
         currentPackageName = system.getString(resId);
      }

      ApplicationInfo ai = null;

      try {
         ai = pm.getApplicationInfo(currentPackageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
         Logger2.log(StringConstants.applicationInfoNotFoundMessage.get() + e.getMessage());
      }

      String nativeLibraryDir = null;
      if (ai != null) {
         nativeLibraryDir = ai.nativeLibraryDir + "/" + library;
         // The joined file path is also written back into nativeLibraryDir of this ApplicationInfo
         // object.
         ai.nativeLibraryDir = nativeLibraryDir;
         File f = new File(nativeLibraryDir);
         // Only an existing file counts; otherwise the method returns null, as it does when the
         // package lookup failed.
         if (!f.exists()) {
            nativeLibraryDir = null;
         }
      }

      return nativeLibraryDir;
   }

   // Opens an XML file of the given package: compiled XML resources, raw resources or assets, chosen by path prefix.
   public static XmlPullParser openXmlResource(Context context, String packageName, String path) throws IOException, XmlPullParserException {
      XmlPullParser parser = null;
      String assetsPrefix = StringConstants.assetsPathPrefix.get();
      String rawPrefix = StringConstants.rawPathPrefix.get();
      String resPrefix = StringConstants.resPathPrefix.get();
      if (packageName != null && path != null) {
         String resourceName;
         if (path.startsWith("/")) {
            // A leading slash is dropped so that "/x" and "x" are matched the same way against the
            // prefixes.
            resourceName = path.substring(1);
         } else {
            resourceName = path;
         }

         // The manifest always takes the compiled-XML route, whatever prefixes are set.
         boolean manifestRequested = resourceName.equals(StringConstants.manifestFileName.get());
         boolean xmlRequested = true;
         if (!manifestRequested) {
            if (resourceName.startsWith(resPrefix)) {
               // A name under the resource prefix whose characters from index 3 begin with "/raw"
               // is not treated as compiled XML and falls through to the raw and asset checks.
               if (resourceName.startsWith("/raw", 3)) {
                  xmlRequested = false;
               } else {
                  xmlRequested = true;
               }
            } else {
               xmlRequested = false;
            }
         }

         PackageManager pm = context.getPackageManager();

         Resources res;
         try {
            res = pm.getResourcesForApplication(packageName);
         } catch (PackageManager.NameNotFoundException e) {
            Logger2.log(StringConstants.resourcesNotFoundMessage.get() + packageName);
            return parser;
         }

         if (xmlRequested) {
            parser = ResourceXmlLoader.getXmlParser(pm, res, packageName, resourceName);
         } else if (resourceName.startsWith(rawPrefix)) {
            // The resource name is cut from index 4 up to the last '.' (char code 46); for example
            // "abcdfile.xml" gives "file". A name with no '.' makes lastIndexOf return -1, and
            // substring then throws.
            String resourceBasename = resourceName.substring(4, resourceName.lastIndexOf(46));
            // A null resource type leaves it to the name alone to identify the resource; 0 means
            // no match.
            int resId = res.getIdentifier(resourceBasename, (String)null, packageName);
            if (resId == 0) {
               Logger2.log(StringConstants.rawResourceNotFoundMessage.get() + path);
            } else {
               InputStream raw = res.openRawResource(resId);
               parser = XmlPullParserFactory.newInstance().newPullParser();
               parser.setInput(raw, (String)null);
            }
         } else if (resourceName.startsWith(assetsPrefix)) {
            // The first 7 characters are dropped, and the rest is opened as an asset path.
            InputStream assetsInputStream = res.getAssets().open(resourceName.substring(7));
            parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(assetsInputStream, (String)null);
         } else {
            // Any other name is logged, and null is returned.
            Logger2.log(StringConstants.unsupportedPathMessage.get() + path);
         }
      } else {
         Logger2.log(StringConstants.missingArgumentsMessage.get());
      }

      return parser;
   }

   private static boolean isDebuggable(Context context) {
      // Tests the value-2 bit of the app's own flags, which is ApplicationInfo.FLAG_DEBUGGABLE.
      return (context.getApplicationInfo().flags & 2) != 0;
   }

   // Uses the shared external storage root where still accessible, otherwise the app-specific external files directory.
   private static String getExternalStorageDir(Context context) {
      // Despite its name, this holds the device's running API level.
      int minSdkVersion = Build.VERSION.SDK_INT;
      String externalFilesDirPath = "";
      boolean legacy = false;
      if (minSdkVersion >= 29) {
         // On API 29 and later, only an app targeting exactly 29 asks for the legacy storage flag.
         // A target of 0 from a failed lookup, or any other target, leaves legacy false and skips
         // the shared root.
         if (minSdkVersion >= 29 && AppInfoUtils.getTargetSdkVersion(context) == 29) {
            legacy = android.os.Environment.isExternalStorageLegacy();
         }
      } else {
         legacy = true;
      }

      if (legacy) {
         try {
            externalFilesDirPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
         } catch (Exception e) {
            Logger2.log(StringConstants.externalStorageFailedMessage.get() + e.getMessage());
            externalFilesDirPath = "";
         }
      }

      // The app-specific fallback exists only from API 29. Below that, a failure of the shared
      // root leaves "".
      if (Build.VERSION.SDK_INT >= 29 && (externalFilesDirPath == null || externalFilesDirPath.isEmpty())) {
         try {
            // getExternalFilesDir can return null; the resulting NullPointerException is caught
            // here, and the path stays as it was.
            externalFilesDirPath = context.getExternalFilesDir(null).getAbsolutePath();
         } catch (Exception e) {
            Logger2.log(StringConstants.externalFilesDirFailedMessage.get() + e.getMessage());
         }
      }

      return externalFilesDirPath;
   }

   private static String getNativeLibraryDir(Context context) {
      PackageManager pm = context.getPackageManager();
      String nativeLibraryDir = "";

      try {
         nativeLibraryDir = pm.getApplicationInfo(context.getPackageName(), 0).nativeLibraryDir;
      } catch (Exception e) {
         Logger2.log(StringConstants.applicationInfoFailedMessage.get() + e.getMessage());
      }

      return nativeLibraryDir;
   }

   private static String getDataDir(Context context) {
      String packageName = context.getPackageName();
      PackageManager pm = context.getPackageManager();
      String dataDir = "";

      try {
         dataDir = pm.getApplicationInfo(packageName, 0).dataDir;
      } catch (Exception e) {
         Logger2.log(StringConstants.applicationInfoFailedMessage.get() + e.getMessage());
      }

      return dataDir;
   }

   // Install time in seconds.
   private static long getFirstInstallTime(Context context) {
      String packageName = context.getPackageName();
      PackageManager pm = context.getPackageManager();
      long firstInstallTime = -1L;

      try {
         firstInstallTime = pm.getPackageInfo(packageName, 0).firstInstallTime;
      } catch (Exception e) {
         Logger2.log(StringConstants.packageInfoFailedMessage.get() + e.getMessage());
      }

      // Milliseconds are turned into seconds, for example 1700000000123 becomes 1700000000. The -1
      // failure value divides to 0, so callers see 0 on failure.
      firstInstallTime /= 1000L;
      return firstInstallTime;
   }

   private static String createPackageDir(Context context, String subDir) {
      String packageName = context.getPackageName();
      String localStorage = getExternalStorageDir(context);
      // For storage "/s", package "p" and subDir "logs", the path is "/s/p/logs". If storage is
      // "", the path becomes "/p".
      String packageDirPath = localStorage + "/" + packageName;
      // A null subDir throws here, before the try block.
      if (!subDir.isEmpty()) {
         packageDirPath = packageDirPath + "/" + subDir;
      }

      try {
         File f = new File(packageDirPath);
         // mkdirs also returns false when the directory already exists; that case is only logged,
         // and the path is still returned.
         boolean success = f.mkdirs();
         if (!success) {
            Logger2.log(StringConstants.mkdirsFailedMessage.get());
         }
      } catch (Exception e) {
         String message = e.getMessage();
         Logger2.log(StringConstants.mkdirsFailedMessage.get() + message);
         // Only an exception clears the path to "".
         packageDirPath = "";
      }

      return packageDirPath;
   }

   // Collects the value attributes of the matching tags inside the first element that has an attribute equal to targetWord.
   private static String[] readManifestValues(Context context, String targetPackage, String targetWord) {
      ArrayList<String> values = new ArrayList();
      PackageManager pm = context.getPackageManager();
      String manifestTagName = StringConstants.valuesTagName.get();
      String attributeName = StringConstants.valueAttributeName.get();
      String tag = null;
      Resources resources = null;

      XmlPullParser parser;
      try {
         resources = pm.getResourcesForApplication(targetPackage);
      } catch (PackageManager.NameNotFoundException e) {
         Logger2.log(StringConstants.resourcesNotFoundMessage.get() + targetPackage);
         // The result is an empty array rather than null, as on every other failure.
         return (String[])values.toArray(new String[values.size()]);
      }

      try {
         // The manifest is opened by its file name from the target package's assets as compiled
         // XML.
         parser = resources.getAssets().openXmlResourceParser(StringConstants.manifestFileName.get());
      } catch (IOException e) {
         Logger2.log(StringConstants.xmlOpenFailedMessage.get() + e.getMessage());
         return (String[])values.toArray(new String[values.size()]);
      }

      try {
         boolean endTagMatch = false;
         boolean value = false;
         int eventType = parser.getEventType();

         // Event 1 is XmlPullParser.END_DOCUMENT, so without an early break the whole document is
         // read.
         while(eventType != 1) {
            String value1;
            // Event 2 is START_TAG. Tag names are lowercased, so the value tag constant must be
            // lowercase to ever match.
            if (eventType == 2) {
               String tagName = parser.getName().toLowerCase();
               if (tagName.compareTo(manifestTagName) != 0) {
                  int attrCount = parser.getAttributeCount();

                  for(int i = 0; i < attrCount; ++i) {
                     value1 = parser.getAttributeValue(i);
                     String valueLowerCase = value1.toLowerCase();
                     String targetWordLowerCase = targetWord.toLowerCase();
                     // Attribute values are compared with targetWord ignoring case. Each later tag
                     // that matches replaces the recorded tag name.
                     if (valueLowerCase.compareTo(targetWordLowerCase) == 0) {
                        tag = tagName;
                        endTagMatch = true;
                        break;
                     }
                  }
               } else if (endTagMatch) {
                  // Value tags count only after some tag has matched; any before that are skipped.
                  int attrCount = parser.getAttributeCount();

                  for(int i = 0; i < attrCount; ++i) {
                     String name = parser.getAttributeName(i).toLowerCase();
                     // Attribute names are lowercased before comparison, and only the first
                     // attribute with the wanted name is used on each tag.
                     if (name.compareTo(attributeName) == 0) {
                        value1 = parser.getAttributeValue(i);
                        int strlen = value1.length();
                        if (strlen > 0) {
                           values.add(value1);
                        }

                        // The flag is set even for an empty value, which is not stored, so the
                        // end-tag check below becomes active.
                        value = true;
                        break;
                     }
                  }
               }
            } else if (eventType == 3 && value && (value1 = parser.getName()) != null) {
               value1 = value1.toLowerCase();
               if (value1.compareTo(tag) == 0) {
                  break;
               }
            }

            eventType = parser.next();
         }
      } catch (IOException e) {
         // Parse errors end the walk, but values already collected are still returned.
         Logger2.log(StringConstants.xmlReadIoFailedMessage.get() + e.getMessage());
      } catch (XmlPullParserException e) {
         Logger2.log(StringConstants.xmlParseFailedMessage.get() + e.getMessage());
      }

      return (String[])values.toArray(new String[values.size()]);
   }

   public static String getSourceDir(Context context, String packageName) {
      PackageManager pm = context.getPackageManager();
      String sourceDir = "";

      try {
         // Returns "" if the package is not installed or the lookup fails.
         sourceDir = pm.getApplicationInfo(packageName, 0).sourceDir;
      } catch (Exception e) {
         Logger2.log(StringConstants.applicationInfoFailedMessage.get() + e.getMessage());
      }

      return sourceDir;
   }

   /**
    * Returns 0 when the app's own package info cannot be read. Callers then take their below-23
    * and not-29 branches.
    */
   static int getTargetSdkVersion(Context context) {
      String packageName = context.getPackageName();
      int sdkVersion = 0;

      try {
         PackageManager pm = context.getPackageManager();
         PackageInfo info = pm.getPackageInfo(packageName, 0);
         sdkVersion = info.applicationInfo.targetSdkVersion;
      } catch (PackageManager.NameNotFoundException e) {
         Logger2.log(StringConstants.packageInfoFailedMessage.get() + e.getMessage());
      }

      return sdkVersion;
   }
}
