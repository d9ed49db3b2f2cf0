/*
 * Process-wide singleton that reads every file in the assets offline folder into memory, keyed by
 * file name, but only when DiscountApplication.isDebug is true. It then serves a stored file back
 * as a UTF-8 byte stream. loadOfflineAssets must run before getOfflineFileInputStream can return
 * anything; until then, and in non-debug builds, every lookup gives null.
 */
package com.evnovia.discount_business.network;

import android.content.Context;

import com.evnovia.discount_business.DiscountApplication;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;

public class DiscountOfflineManager {

    private static final String OFFLINE_DIR = "offline";
    private static DiscountOfflineManager discountOfflineManager;

    private HashMap<String,String> assetsFileMap = new HashMap<>();

    private DiscountOfflineManager() {

    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static DiscountOfflineManager getDiscountOfflineManager() {

        if (discountOfflineManager == null) {

            discountOfflineManager = new DiscountOfflineManager();
        }

        return discountOfflineManager;
    }

    public InputStream getOfflineFileInputStream(String fileName) {

        if (assetsFileMap.containsKey(fileName)){

            // The stored text is encoded again on each call, so every caller gets its own stream,
            // starting at the first byte.
            return new ByteArrayInputStream(assetsFileMap.get(fileName).getBytes(Charset.forName("UTF-8")));
        }
        return null;
    }

    public void loadOfflineAssets(Context context) {

        if (DiscountApplication.isDebug) {

            try {

                // Clearing first means a reload also drops entries for files no longer in assets.
                assetsFileMap.clear();

                String[] fileNames = context.getAssets().list(OFFLINE_DIR);

                // A failure on any file ends the whole loop silently in the catch below. Only the
                // files read before it stay in the map.
                for (String file : fileNames) {

                    InputStream is = context.getAssets().open(OFFLINE_DIR + "/" + file);
                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new InputStreamReader(is));


                        String line;
                        StringBuilder builder = new StringBuilder();
                        // readLine strips line endings and they are not added back. For example, a
                        // file with the lines "{" and "}" is stored as "{}".
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }

                        assetsFileMap.put(file, builder.toString());
                    } finally {
                        // Closing the reader also closes the asset stream it wraps. The else
                        // branch covers a failure before the reader was built.
                        if (reader != null) {
                            reader.close();
                        } else {
                            is.close();
                        }
                    }
                }

            } catch (Throwable e) {


            }


        }

    }
}
