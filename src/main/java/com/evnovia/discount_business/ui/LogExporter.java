/*
 * Starts a background logcat process that writes the device log to
 * DiscountBusiness/Logs/Discount_full_log.txt under the app's external files directory. It first
 * destroys any process from an earlier call, which the static field keeps. An existing file is
 * emptied, a missing one is created, and the media scanner is told about the path. IOExceptions
 * are printed and otherwise ignored.
 */
package com.evnovia.discount_business.ui;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class LogExporter {

    private static Process logcatProcess;

    public static void exportLogs(Context context){
        try {
            if (logcatProcess != null) {
                logcatProcess.destroy();
                logcatProcess = null;
            }
            context.getExternalFilesDir(null).mkdirs();
            String DIR_STRING = getLogDirectory(context);

            File logDir = new File(DIR_STRING);
            if (!(logDir.exists())) {
                logDir.mkdirs();
            }

            String workingDirFileStr = DIR_STRING + "/" + getLogFileName();
            File workingDirectory = new File(workingDirFileStr);
            if (workingDirectory.exists()) {
                // Opening a PrintWriter on an existing path truncates the file to zero length, so
                // each export starts with an empty file.
                PrintWriter writer = new PrintWriter(workingDirFileStr);
                writer.close();
            }else{
                workingDirectory.createNewFile();
            }

            MediaScannerConnection.scanFile(context, new String[] { workingDirFileStr }, null, null);
            // Clearing the log buffer first means the file holds only entries logged after this
            // call.
            Runtime.getRuntime().exec("logcat -c");
            logcatProcess = Runtime.getRuntime().exec("logcat -f " + workingDirectory);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

    }

    private static String getLogDirectory(Context context){
        return context.getExternalFilesDir(null).getPath() + "/DiscountBusiness/Logs" ;
    }

    private static String getLogFileName(){
        return "Discount_full_log.txt";
    }
}
