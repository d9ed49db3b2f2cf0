/*
 * Offline file reader that opens the named file from the root of the app's assets, so a request's
 * "Name.txt" must sit directly under assets.
 */
package com.evnovia.discount_business.network.base;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class NGSOfflineResponseReader implements NGSNetworkManager.NGSNetworkManagerOfflineFileReader{

    private Context context;

    public NGSOfflineResponseReader(Context context) {
        this.context = context;
    }

    @Override
    public InputStream getFileInputStream(String fileName) throws IOException {

        return context.getAssets().open(fileName);

    }
}
