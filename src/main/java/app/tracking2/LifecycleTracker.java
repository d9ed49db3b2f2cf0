/*
 * Hooks activity lifecycle events into a trace pipeline by registering callbacks on the
 * Application, and unregister removes them again. Each register call builds a fresh app state
 * machine, a measurement-point source around the given agent, and a TraceDispatcher that joins
 * them with an event builder, action handler and store observer. It then picks the callbacks class
 * by API level and hands it the dispatcher and a resume builder. The field keeps the registered
 * callbacks so that unregister can remove that same instance.
 */
package app.tracking2;

import android.app.Application;
import android.os.Build;

import com.dynatrace.android.agent.c0_2;

import app.events.EventBuilder;
import app.lifecycle.Api29LifecycleCallbacks;
import app.lifecycle.LegacyLifecycleCallbacks;
import app.lifecycle.ResumeBuilder;
import app.measurement.AgentMeasurementPointSource;
import app.trace.AppStateFactory;
import app.trace.AppStateMachine;
import app.tracking.LifecycleActionHandler;
import app.tracking.StoreActionObserver;

public class LifecycleTracker {
    private Application.ActivityLifecycleCallbacks activityCallbacks;

    public void unregister(Application application) {
        // unregister is a no-op before register and after a previous unregister, because the field
        // is cleared once the callbacks are removed.
        if (activityCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(activityCallbacks);
            activityCallbacks = null;
        }
    }

    public void register(Application application, c0_2 agent) {
        AppStateMachine appStateMachine = new AppStateMachine(new AppStateFactory());
        AgentMeasurementPointSource agentMeasurementPointSource = new AgentMeasurementPointSource(agent);
        TraceDispatcher dispatcher = new TraceDispatcher(new EventBuilder(), new LifecycleActionHandler(), new StoreActionObserver(), agentMeasurementPointSource, appStateMachine);
        ResumeBuilder resumeBuilder = new ResumeBuilder();
        // Devices on API 29 or later get Api29LifecycleCallbacks and older ones get
        // LegacyLifecycleCallbacks; both receive the same dispatcher and resume builder.
        if (Build.VERSION.SDK_INT >= 29) {
            activityCallbacks = new Api29LifecycleCallbacks(dispatcher, resumeBuilder);
        } else {
            activityCallbacks = new LegacyLifecycleCallbacks(dispatcher, resumeBuilder);
        }
        application.registerActivityLifecycleCallbacks(activityCallbacks);
    }
}
