/*
 * HttpURLConnection that does no network I/O. connect and disconnect do nothing, bytes written to
 * its output stream are dropped, and the response body comes from the offline file reader. The
 * file name is the request's offline file name plus ".txt", so the name "Login" reads "Login.txt".
 * NGSNetworkManager uses it in offline mode or for offline requests and assumes status 200 without
 * asking it.
 */
package com.evnovia.discount_business.network.base;

import com.evnovia.discount_business.network.base.requests.NGSHttpBaseRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NGSHttpURLConnection extends HttpURLConnection{

    private NGSHttpBaseRequest request;
    private NGSNetworkManager.NGSNetworkManagerOfflineFileReader offlineFileReader;

    public NGSHttpURLConnection(NGSHttpBaseRequest request,NGSNetworkManager.NGSNetworkManagerOfflineFileReader offlineFileReader) throws MalformedURLException {
        super(new URL("http://www.placeholder.com"));

        this.request = request;
        this.offlineFileReader = offlineFileReader;
    }


    @Override
    public void disconnect() {

    }

    @Override
    public boolean usingProxy() {
        return false;
    }

    @Override
    public void connect() {

    }

    @Override
    public OutputStream getOutputStream() {

        // Accepts and discards every byte, so the manager's body-writing path runs unchanged for
        // offline requests.
        return new OutputStream() {
            @Override
            public void write(int oneByte) {

            }
        };
    }

    @Override
    public InputStream getInputStream() throws IOException {

        String value = request.getOffLineRequestFileName();

        String fileName= value + ".txt";

        return offlineFileReader.getFileInputStream(fileName);
    }

    /**
     * Reports output as enabled no matter what setDoOutput was given.
     */
    @Override
    public boolean getDoOutput() {

        return true;
    }
}
