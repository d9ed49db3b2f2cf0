/*
 * Supplies window hooks for touch monitoring. Each getTouchListener call builds a new TapMonitor
 * with the tap source and agent, plus a TouchScaler for the current screen density. No key
 * listener is supplied. Density is read from the agent core's screen metrics on every call.
 */
package app.touch;

import android.view.Window;

import app.bridaren.TapSource;
import com.dynatrace.android.agent.c0_2;
import com.dynatrace.android.agent.x_2;
import app.monitor.AgentCore;
import display.metrics.ScreenMetrics;
import logging.AgentLog;
import ui.windowhook.KeyEventListener;
import ui.windowhook.TouchEventListener;
import ui.windowhook.WindowHookProvider;

public class TapMonitorFactory implements WindowHookProvider {

    private static final String TAG = x_2.a + TapMonitorFactory.class.getSimpleName();

    private final TapSource tapSource;
    private final c0_2 agent;


    public TapMonitorFactory(TapSource touchSource, c0_2 agent) {
        this.tapSource = touchSource;
        this.agent = agent;
    }

    private static float screenDensity(){
        ScreenMetrics metrics = AgentCore.getInstance().getScreenMetrics();
        if (metrics == null){
            if(x_2.b)
                AgentLog.log(TAG, "Cannot determine screen density as ScreenMetrics is null");
            // A factor of 1 leaves coordinates unscaled and keeps TouchScaler's constructor from
            // throwing.
            return 1;
        }

        return metrics.getScreenDensityFactor();
    }

    @Override
    public TouchEventListener getTouchListener(Window window) {
        return new TapMonitor(tapSource, new TouchScaler(screenDensity()), agent);
    }

    @Override
    public KeyEventListener getKeyListener() {
        return null;
    }
}
