package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the system's screen-off broadcast on to its listener.
 */
public class ScreenOffReceiver extends BroadcastReceiver {

    private final ScreenOffListener listener;

    public ScreenOffReceiver(ScreenOffListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && listener != null) {
            listener.onScreenOff();
        }
    }
}
