package com.soltefen.mobile.masking;

import android.content.Context;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.exceptions.ScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.EventTransport;
import com.soltefen.mobile.storage.EventStorage;
import com.soltefen.mobile.storage.EventUploader;
import com.soltefen.mobile.threading.TaskScheduler;
import com.soltefen.mobile.threading.WorkScheduler;
import com.soltefen.mobile.util.ConnectivityUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.TerminationCallbackFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs once at app termination: sends the crash event, or all events, when the connection allows,
 * and otherwise writes events to disk storage.
 */
public class TerminationFlow implements TerminationHandler, Runnable {

    public static final Logger LOG = LogFactory.getLogger(TerminationFlow.class);

    public final TaskScheduler taskScheduler;
    public final ConfigNode configNode;
    public final EventTransport eventTransport;
    public final List<Event> events;
    public EventStorage eventStorage;
    public boolean connectionRequired;
    public final Context context;
    public WorkScheduler workScheduler;

    @Keep
    public TerminationFlow(TaskScheduler taskScheduler,
                           ConfigNode configNode,
                           EventTransport eventTransport,
                           EventStorage eventStorage,
                           List<Event> events,
                           boolean connectionRequired,
                           Context context) {
        this(taskScheduler, configNode, eventTransport, events, connectionRequired, context);
        this.eventStorage = eventStorage;
    }

    @Keep
    public void setWorkScheduler(WorkScheduler scheduler) {
        this.workScheduler = scheduler;
    }

    /**
     * Assumes the crash event is the last entry and events is not empty; removing it means a later
     * save keeps only the remaining events.
     */
    public final List<Event> getCrashEvents() {
        Event crashEvent = events.remove(events.size() - 1);
        List<Event> crashEventList = new ArrayList<>();
        crashEventList.add(crashEvent);
        return crashEventList;
    }

    public final boolean isConnectionDown() {
        ConnectivityUtils.ConnectionState connectionState = ConnectivityUtils.getConnectionState(context);
        // Unknown state, caused by missing permissions, is treated as connected so sending is
        // still attempted.
        if (ConnectivityUtils.ConnectionState.Unknown == connectionState) {
            LOG.log('w', "Can't evaluate connection state due to lack of permissions, assuming connection is up.");
            return false;
        }
        // When connectionRequired is false this always reports down, so events go to disk instead
        // of being sent.
        return !connectionRequired || connectionState.equals(ConnectivityUtils.ConnectionState.NotConnected);
    }

    @Override
    public void run() {
        if (isConnectionDown()) {
            LOG.log('w', "connection is unavailable, can't send events... ");
            // diskBackup defaults to true; with it off, the events are dropped when offline.
            if (configNode.getOrDefault("diskBackup", Boolean.TRUE)) {
                LOG.log('d', "saving events to disk (including crash event");
                int persistedSize = saveEvents(events);
                LOG.log('i', "%d events were written to the database as part of the app termination flow", persistedSize);
            }
        } else {
            ConfigNode crashNode = configNode.section("crashRecording");
            Boolean reportAllEventsOnCrash = crashNode.getOrDefault("reportAllEventsOnCrash", Boolean.FALSE);
            if (reportAllEventsOnCrash) {
                LOG.log('d', "sending all events before terminating application");
                eventTransport.getSender(0).send(events);
            } else {
                LOG.log('d', "sending crash event only...");
                eventTransport.getSender(0).send(getCrashEvents());
                if (events.size() > 0 && configNode.getOrDefault("diskBackup", Boolean.TRUE)) {
                    LOG.log('d', "saving remaining of the events to disk");
                    int persistedSize = saveEvents(events);
                    LOG.log('i', "%d events were written to the database as part of the app termination flow", persistedSize);
                }
            }
        }
    }

    public TerminationFlow(TaskScheduler taskScheduler, ConfigNode configNode, EventTransport eventTransport, List<Event> events, boolean connectionRequired, Context context) {
        this.taskScheduler = taskScheduler;
        this.configNode = configNode;
        this.eventTransport = eventTransport;
        this.events = events;
        this.connectionRequired = connectionRequired;
        this.context = context;
    }

    @SuppressWarnings("all")
    @Override
    public boolean terminate() {
        try {
            // The flow is scheduled as a Custom task; if scheduling fails, a work scheduler
            // created from the context is enqueued as a fallback, and false is returned.
            this.taskScheduler.scheduleTask(this, TaskScheduler.TaskType.Custom, true, 0L, true, TimeUnit.MILLISECONDS, 3L);
            return true;
        } catch (ScheduleException se) {
            LOG.log('e', "Could not schedule application termination flow due to exception", se);
            if (workScheduler == null) {
                workScheduler = TerminationCallbackFactory.create(context);
            }
            if (workScheduler != null) {
                workScheduler.enqueue();
            }
            return false;
        }
    }

    public final int saveEvents(Collection<Event> events) {
        // Storage is created lazily only when the constructor did not supply one.
        if (eventStorage == null) {
            eventStorage = new EventUploader(context).getStorage();
        }
        return eventStorage.save(events);
    }
}
