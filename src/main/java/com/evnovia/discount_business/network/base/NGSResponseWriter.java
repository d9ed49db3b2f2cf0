/*
 * Recorder that receives a file name and the pretty response text from the network manager while
 * recording is on and writes the text as one file.
 */
package com.evnovia.discount_business.network.base;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Writes each response to an EvnoViaNetwork folder in public Downloads, overwriting a file of the
 * same name.
 */
public class NGSResponseWriter implements NGSNetworkManager.NGSNetworkManagerRecorder {

    @Override
    public void onRecordResponse(String fileName, String response) {

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File networkDir = new File(dir.getAbsolutePath()+"/EvnoViaNetwork");
        // The result of mkdir is ignored; if the folder is missing, the failure shows up when the
        // stream below is opened.
        networkDir.mkdir();
        File file = new File(networkDir, fileName);


        try {
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            // Uses the platform default charset, which is UTF-8 on Android.
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            try {
                myOutWriter.write(response);
                myOutWriter.flush();
            } finally {
                myOutWriter.close();
                fOut.close();
            }

        } catch (FileNotFoundException e) {
            // Failures are only printed; the manager is never told about them.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
