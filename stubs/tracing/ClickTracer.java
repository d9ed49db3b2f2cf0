/*
 * Stand-in for the performance-monitoring agent's instrumentation callbacks (the agent is not served).
 * The app brackets click handlers, page selections and URL connections with these calls; here they
 * only pass the connection through, so the app's own code runs unchanged.
 */
package tracing;

import android.app.Application;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class ClickTracer {

    private ClickTracer() {
    }

    public static void init(Application application) {
    }

    public static void onClickEnter(View view) {
    }

    public static void onClickExit() {
    }

    public static void onPageSelectedEnter(int position) {
    }

    public static void onPageSelectedExit() {
    }

    public static URLConnection trackUrlConnection(URLConnection connection) {
        return connection;
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static OutputStream getOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }
}
