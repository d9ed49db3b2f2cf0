/*
 * Turns activity, fragment, touch, orientation, key, network and configuration callbacks, plus
 * twelve subscriptions on a custom event bus, into EventInfo objects tagged with the current
 * screen name. Each event built here goes to an inner EventWorker, which stamps its time when
 * constructed and runs one of the processor chains. It then marks the event's source and, in most
 * paths, stores it in the event recorder; failures are reported through the DrawExecutor from the
 * feature registry. dispatch decides whether a worker runs on the calling thread or is scheduled,
 * while activity and fragment events are delayed by a configurable render delay. lastTouchState
 * and the tilt-pending flag in the activity holder carry state from one callback to the next.
 */
package com.soltefen.mobile.events;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.soltefen.mobile.ErrorHandler;
import com.soltefen.mobile.web.DomBlob;
import com.soltefen.mobile.web.WebInfo;
import com.soltefen.mobile.analytics.ChainProcessor;
import com.soltefen.mobile.analytics.ProcessorChains;
import com.soltefen.mobile.analytics.SnapshotMasker;
import com.soltefen.mobile.bus.ScreenNameTracker;
import com.soltefen.mobile.bus.ScreenTimerPair;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.EventBus;
import com.soltefen.mobile.eventbus.EventRecorder;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.event.EventSource;
import com.soltefen.mobile.eventbus.GestureType;
import com.soltefen.mobile.eventbus.ListenerWrapper;
import com.soltefen.mobile.touch.DrawExecutor;
import com.soltefen.mobile.touch.TouchDetector;
import com.soltefen.mobile.touch.TouchInfo;
import com.soltefen.mobile.exceptions.AbortedException;
import com.soltefen.mobile.exceptions.ProcessingException;
import com.soltefen.mobile.exceptions.ScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.EventStats;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.network.HttpEvent;
import com.soltefen.mobile.extras.ExtraInfo;
import com.soltefen.mobile.app.AppInfo;
import com.soltefen.mobile.recording.RecordingSettings;
import com.soltefen.mobile.threading.TaskScheduler;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.StackTraces;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.viewelement.ActivityHolder;
import com.soltefen.mobile.viewelement.ScreenKinds;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.window.HookElement;
import com.soltefen.mobile.window.NamedView;

import java.util.Collection;
import java.util.Map;

/**
 * Implements seven listener interfaces so that one instance can be registered with activity,
 * touch, view-event and configuration sources, and every source feeds the same dispatch path.
 */
public class UserEventDispatcher implements ActivityListener, TouchDetector.Listener, ViewEventListeners.LoadedViewListener, ViewEventListeners.OrientationListener, ViewEventListeners.KeyListener,
                                            ConfigListener, ViewEventListeners.ActivityLoadedListener {

    private static final Logger LOG = LogFactory.getLogger(UserEventDispatcher.class);
    /**
     * Used for delaying the screen event process for the requested delay time.
     */
    private long screenRenderDelayMs = 700L;


    /**
     * Supplies four processing chains, and the EventWorker entry point picks one: run uses the
     * quaternary chain, runWithCachedState the secondary, runWithFallbackState the primary, and
     * runWithState, crash and stats events the tertiary.
     */
    private final ProcessorChains stateProvider;

    /**
     * The executor that is responsible for executing the different task types in the application.
     */
    private final TaskScheduler scheduler;

    private final AppInfo appInfo;

    /**
     * Recorder that keeps processed events through store and unhandled crash events through
     * storeError.
     */
    private final EventRecorder eventBus;

    private final ActivityHolder appState;

    private final ErrorHandler errorHandler;

    /**
     * Taken from feature registry entry 33 in the constructor and used here only to report
     * processing failures.
     */
    private final DrawExecutor touchTracker;

    private final ScreenNameTracker screenTracker;

    private final ServiceRegistry featureRegistry;

    private final EventStats eventStats;

    /**
     * Builds bounds from the x, y, w and h values of a focus event, and is the type of the
     * snapshot attached for a Flutter tree map.
     */
    private final SnapshotMasker geometryHelper;
    /**
     * Last touch dispatched by onTouch or onTouchChange; a following touch equal to it is dropped,
     * so the same tap reported twice becomes one event.
     */
    private TouchInfo lastTouchState;



    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    @Override
    public void onScreenChanged(String screen) {

    }

    /**
     * The async flag comes from the current screen kind, so events are scheduled except while a
     * popup, dialog or floating window is showing.
     */
    private void sendEvent(ActivityListener.EventType method, EventInfo event) {
        dispatch(method, event, isBackgroundAllowed());
    }

    @Override
    public void onScreenChanged(String screen, Event e) {

    }

    @Override
    public void onBackKeyClicked(Object target) {
        LOG.log('d', "On Back Key clicked");
        // The activity state is read at the moment the key is pressed, and dispatch runs
        // synchronously on the calling thread.
        EventInfo event = new EventInfo(appInfo.getScreenName(), GestureType.Back, appState.getActivityState());
        dispatch(ActivityListener.EventType.Key, event, false);
    }

    /**
     * Keeps the collaborators and subscribes listeners to the custom bus; neither the bus nor the
     * wrapper is stored. Feature registry entry 33 must be a DrawExecutor, or the cast throws
     * ClassCastException.
     */
    public UserEventDispatcher(EventRecorder storeProvider, ProcessorChains processingChain, TaskScheduler scheduler,
                               AppInfo appInfo, EventBus customEventBus, ActivityHolder appState, ErrorHandler handler,
                               ListenerWrapper wrapper, ScreenNameTracker screenTracker, ServiceRegistry featureRegistry, SnapshotMasker geometryHelper, EventStats eventStats) {

        this.stateProvider = processingChain;
        this.scheduler = scheduler;

        this.appState = appState;
        this.appInfo = appInfo;

        this.eventBus = storeProvider;
        this.errorHandler = handler;
        this.screenTracker = screenTracker;
        this.featureRegistry = featureRegistry;
        this.touchTracker = (DrawExecutor) featureRegistry.get(33);
        this.geometryHelper = geometryHelper;
        this.eventStats = eventStats;
//=============SUBSCRIBE TO EVENTS FROM CUSTOM EVENT BUS ==================//
        customEventBus.subscribe(EventBus.EventType.Error, wrapper.wrap(new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                LOG.log('d', "On error event %s", event);
                // Only an explicit FALSE means handled. A missing flag counts as a crash and the
                // event is stored as an error.
                boolean crashHandled = Boolean.FALSE.equals(event.get("isFatalException"));
                // buildCrashEvent already runs the tertiary chain, which stores the event only
                // when crashHandled is true, so storeError below covers the unhandled case and
                // each crash is stored once.
                EventInfo info = buildCrashEvent(event, crashHandled);
                if (!crashHandled) {
                    eventBus.storeError(info);
                }
            }
        }));

        customEventBus.subscribe(EventBus.EventType.ViewFocusedChanged, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                if (event == null) {
                    LOG.log('w', "event notification with null parameters !");
                    return;
                }

                LOG.log('d', "On Event for event %s", event.getName());
                // Focus changes are recorded as SetText gestures on the target view.
                EventInfo info = new EventInfo(appInfo.getScreenName(), GestureType.SetText);
                info.targetView = (View) event.getTargetView();
                Object time = event.get("FocusTime");
                if (time instanceof Long) {
                    info.focusTime = (Long) time;
                }
                // A Flutter tree map is attached as a snapshot keyed by the current hook element
                // and the target view's hashCode, so the event must carry a target view here.
                Object maskedViewTreeAsMap = event.get("flutterTreeMap");
                if (maskedViewTreeAsMap instanceof Map) {
                    HookElement packager = appState.getHookElement();
                    info.getExtras().put(packager,new SnapshotMasker.SnapshotView(event.getTargetView().hashCode(),(Map<String, Object>) maskedViewTreeAsMap,null));
                }

                // Each coordinate must be a Double or absent, since another boxed type throws
                // ClassCastException; bounds are set only when all four are present.
                Double x = (Double) event.get("x");
                Double y = (Double) event.get("y");
                Double w = (Double) event.get("w");
                Double h = (Double) event.get("h");
                if (x != null && y != null && w != null && h != null) {
                    info.bounds = geometryHelper.createBounds(x,y,w,h);
                }
                dispatch(ActivityListener.EventType.View, info, false);
            }
        });

        customEventBus.subscribe(EventBus.EventType.WebViewEvent, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                LOG.log('d', "On hybrid dom event");
                final WebInfo webInfo = (WebInfo) event.get("dom");
                // With no dom payload the gesture falls back to NonNative. In that case
                // applyTimestamp uses the current time for this Web event.
                GestureType gestureType = webInfo != null? webInfo.getGestureType() : GestureType.NonNative;
                EventInfo info = new EventInfo(appInfo.getScreenName(), gestureType);
                info.setGesture((WebInfo) webInfo);
                info.targetView = (View) event.getTargetView();
                dispatch(ActivityListener.EventType.Web, info,false);
            }
        });


        // Dialog events take the event's view rather than its target view.
        customEventBus.subscribe(EventBus.EventType.DialogPopup, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                LOG.log('d', "onDialog event triggered post delay ");
                EventInfo info = new EventInfo(appInfo.getScreenName(), GestureType.Alert);
                info.view = (View) event.getView();
                dispatch(ActivityListener.EventType.Dialog, info, false);
            }
        });

        customEventBus.subscribe(EventBus.EventType.StartScreenName, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                // Always passes true for the tilt argument, so the start-screen event is marked
                // suppressed and processed synchronously through the quaternary chain.
                dispatchActivityView((View) event.getTargetView(), appState.getActivity(), System.currentTimeMillis(), true, ActivityListener.EventType.StartScreenName);
            }
        });

        // Custom events skip dispatch and are processed at once through the secondary chain, with
        // the event's count as attempts and its parameters map.
        customEventBus.subscribe(EventBus.EventType.Custom, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                Map<String, Object> protectedVariables = (Map<String, Object>) event.get("parameters");
                int attempts = event.getCount();
                Map<String, Object> extraInfoMap = (Map<String, Object>) event.get("extraInfo");
                EventInfo eventInfo = new EventInfo(appInfo.getScreenName(), event.getGesture(), attempts, protectedVariables);
                if (extraInfoMap != null) {
                    eventInfo.extraInfo = new ExtraInfo(extraInfoMap);
                }
                new EventWorker(ActivityListener.EventType.Custom, eventInfo).runWithCachedState();
            }
        });

        customEventBus.subscribe(EventBus.EventType.PayLoad, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                // The raw HTTP exchange becomes the event's data, and applyTimestamp later takes
                // the PayLoad time from it.
                HttpEvent requestResponseInfo = (HttpEvent) event.get("rawhttp");
                LOG.log('d', "On PayLoad event, requestResponseInfo=%s", requestResponseInfo);
                EventInfo info = new EventInfo(appInfo.getScreenName(), EventSource.rawCapture);
                info.rawData = requestResponseInfo;
                dispatch(ActivityListener.EventType.PayLoad, info, false);
            }
        });

        customEventBus.subscribe(EventBus.EventType.PageUnload, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                LOG.log('d', "On PageUnload event");
                Object r = event.get("PageUnloadMetrics");
                // A non-null page metric of another type throws ClassCastException, while the
                // fragments entry is checked with instanceof and becomes null when it is not a
                // Map.
                ScreenTimerPair pageMetrics = r != null ? (ScreenTimerPair) r : null;
                r = event.get("PageUnloadFragmentsMetrics");
                Map<String, ScreenTimerPair> fragmentsMetrics = r instanceof Map ? (Map<String, ScreenTimerPair>) r : null;
                EventInfo info = new EventInfo(appInfo.getScreenName(), event.getPayload(), pageMetrics, fragmentsMetrics);
                dispatch(ActivityListener.EventType.PageUnload, info, false);
            }
        });


        customEventBus.subscribe(EventBus.EventType.Debug, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                LOG.log('d', "On Debug event");
                // The message key holds the error message and the errorMessage key the stack
                // trace; timestamp and id must both be present, because unboxing a null throws
                // NullPointerException.
                String errorMessage = (String) event.get("message");
                String stackTrace = (String) event.get("errorMessage");
                long timestamp = (long) event.get("timestamp");
                int depth = (int) event.get("id");
                Collection<String> errorLinesBefore = (Collection<String>) event.get("prev");
                EventInfo info = new EventInfo(appInfo.getScreenName(), depth, errorMessage, timestamp, stackTrace, errorLinesBefore);
                UserEventDispatcher.this.dispatch(ActivityListener.EventType.Debug, info, false);
            }
        });

        customEventBus.subscribe(EventBus.EventType.Background, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                LOG.log('d', "On AppBackground event");
                EventInfo info = new EventInfo(appInfo.getScreenName(), GestureType.Background);
                // Backgrounding is dispatched synchronously, so it is processed before the
                // callback returns.
                dispatch(ActivityListener.EventType.AppBackground, info, false);
            }
        });

        customEventBus.subscribe(EventBus.EventType.DomBlob, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                LOG.log('d', "On dom blob event");
                final EventInfo info = new EventInfo(appInfo.getScreenName(), (DomBlob)event.get("dom"));
                // Like touch and network events, a DOM blob is scheduled only when the current
                // screen kind allows it.
                dispatch(EventType.View, info, isBackgroundAllowed());
            }
        });

        customEventBus.subscribe(EventBus.EventType.Stats, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
				// Stats events use the default recording settings and go synchronously through the
				// tertiary chain as Metrics, and they are stored.
				EventInfo info = new EventInfo(appInfo.getScreenName(),EventSource.deviceStats);
                info.recordingSettings = RecordingSettings.DEFAULT;
                new EventWorker(EventType.Metrics,info).processEvent(stateProvider.getTertiaryChain(), true);
            }
        });

    }

    /**
     * Sets the event time only when none is present yet. A positive duration is taken as already
     * stamped and left alone. Web events use the layout's timestamp when present and PayLoad
     * events the HTTP event's timestamp, so PayLoad events must carry that object.
     */
    private static void applyTimestamp(EventType eventType, EventInfo event) {
        // The value in the duration slot serves as the event time; for example a Touch event built
        // with 0 there gets System.currentTimeMillis() written back through setDuration.
        long duration = event.getDuration();
        if (duration > 0) {
            LOG.log('d', "skip set timestamp for method=%s", eventType);
            return;
        }
        long timeStamp;
        // A Web event without a layout falls through to the current time.
        if (eventType == EventType.Web && event.getLayout() != null) {
            timeStamp = event.getLayout().getTimestamp();
        }else if (eventType == EventType.PayLoad) {
            timeStamp = event.getHttpEvent().getTimestamp();
        }else {
            timeStamp = System.currentTimeMillis();
        }
        event.setDuration(timeStamp);
    }


    @Override
    public void onActivityResumed(Object activity, Activity activityRef, String path) {
        LOG.log('d', "onActivityResumed");
    }


    /**
     * System fragments are ignored; other fragment events run as a UI task after
     * screenRenderDelayMs, and any exception while reading the event or scheduling is logged and
     * the event is lost.
     */
    @Override
    public void onFragmentEvent(final String screenName, final Event event) {
        try {
            boolean isSystemComponent = Boolean.TRUE.equals(event.get("isSystemComponent"));
            if (isSystemComponent) {
                LOG.log('w', "Ignoring fragment %s as it is a system fragment", screenName);
                return;
            }
            scheduler.scheduleTask(new Runnable() {
                @Override
                public void run() {
                    // The screen name is updated inside the delayed task, after the delay, whereas
                    // onActivityStarted updates it before scheduling.
                    screenTracker.onScreenChanged(screenName);
                    View fragment = (View) event.getView();
                    Collection<HookElement> packagers = appState.getHookElements();
                    // With more than one hook element the view of the last one replaces the
                    // fragment view; with three elements the third one's view is sent.
                    if (packagers != null && packagers.size() > 1) {
                        NamedView lod = CollectionUtils.lastElement(packagers);
                        if (lod != null) {
                            fragment = lod.getView();
                        }
                    }


                    EventInfo info = new EventInfo(appInfo.getScreenName(), fragment, (View) event.getTargetView());
                    // The screen dismissed just before this fragment is carried as a
                    // PREV_DISMISSED_SCREEN attribute.
                    String screenClosed = (String) event.get("dismissedScreen");
                    if (screenClosed != null) {
                        info.addAttribute("PREV_DISMISSED_SCREEN", screenClosed);
                    }
                    dispatch(ActivityListener.EventType.Fragment, info, false);
                }

            }, TaskScheduler.TaskType.Fragment, true, screenRenderDelayMs);
        } catch (Exception e) {
            LOG.log('e', "Could not schedule task %s due to exception", e, TaskScheduler.TaskType.Fragment);
        }
    }

    @Override
    public void onActivityStarted(Object activity, final Activity activityRef, String path) {
        // The time is captured before the delay, so an activity started at T and processed around
        // T + 700 ms is built with T.
        final long timeStamp = System.currentTimeMillis();
        //set screen name to activity state .
        screenTracker.onScreenChanged(path);
        scheduleTask(TaskScheduler.TaskType.Activity, new Runnable() {
            @Override
            public void run() {
                onActivityEvent(activityRef, timeStamp);
            }
        }, true, this.screenRenderDelayMs);
    }

    @Override
    public void onActivityPaused(Object activity, Activity activityRef, String path) {

    }

    @Override
    public void onActivityStopped(Object activity, Activity activityRef, String path) {

    }

    @Override
    public void onScreenExited(String path) {

    }

    @Override
    public void onScreenExited(String path, Event e) {

    }

    @Override
    public void onMenuKeyClicked(Object source) {
        LOG.log('d', "On Menu Key clicked");

    }

    @Override
    public void onConfig(ConfigNode node) {
        // Falls back to 700 ms when the key is absent, and the new value applies only to tasks
        // scheduled after this call.
        screenRenderDelayMs = node.getOrDefault("screenRenderTimeDelayMs", 700L);
    }

    @Override
    public void onDetectorConnected(Object source) {
        LOG.log('d', "connected to detector %s", source);
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        LOG.log('d', "On Connectivity changed");
        // Connectivity changes reuse the deviceStats source and differ only in event type.
        EventInfo event = new EventInfo(appInfo.getScreenName(), EventSource.deviceStats);
        ActivityListener.EventType eventType;
        if(isConnected) {
            eventType = ActivityListener.EventType.NetworkConnected;
        }
        else {
            eventType = ActivityListener.EventType.NetworkLost;
        }

        dispatch(eventType, event, isBackgroundAllowed());
    }

    @Override
    public void onTouch(Object source, TouchInfo touch, GestureType type, View targetView) {
        // A null touch or one equal to lastTouchState is dropped; the field is updated only after
        // dispatch returns or the task is scheduled.
        if (touch != null && !touch.equals(lastTouchState)) {
            EventInfo info = new EventInfo(appInfo.getScreenName(), type);
            info.setViewInfo(touch);
            info.view = targetView;
            dispatch(ActivityListener.EventType.Touch, info, isBackgroundAllowed());
            lastTouchState = touch;
        } else {
            LOG.log('w', "drop event after repeat it %s", lastTouchState);
        }
    }

    @Override
    public void onTouchChange(Object source, TouchInfo touch, TouchInfo prevTouch, GestureType touchType, View targetView) {
        if (touch != null && !touch.equals(lastTouchState)) {
            // Both the current and previous touch go into the event, and this method shares the
            // duplicate check and lastTouchState with onTouch.
            EventInfo info = new EventInfo(appInfo.getScreenName(), touch, prevTouch, touchType, targetView);
            dispatch(ActivityListener.EventType.Touch, info, isBackgroundAllowed());
            lastTouchState = touch;
        } else {
            LOG.log('w', "drop event after repeat it %s", lastTouchState);
        }
    }

    @Override
    public void onOrientationChanged(Object source, int orientation) {
        LOG.log('d', "On Orientation changed");
        // Tilt is sent only while the app is in the foreground and active.
        if (!appState.isBackground() && appState.isActive()) {
            EventInfo event = new EventInfo(appInfo.getScreenName(), orientation);
            // The pending flag makes the next onActivityEvent mark its activity event as
            // suppressed and then clear the flag.
            appState.setTiltPending(true);
            dispatch(ActivityListener.EventType.Tilt, event, isBackgroundAllowed());
        }else{
            LOG.log('d', "Detected application orientation change while application is background. not sending tilt event");
        }

    }

    @Override
    public void onActivityEvent(Activity activity, long timeStamp) {
        if (activity == null) {
            LOG.log('s', "Empty activity");
            return;
        }
        // The flag is read and cleared before the root view lookup, so it is cleared even when the
        // activity event is dropped.
        boolean tiltEvent = appState.isTiltPending();
        LOG.log('d', "Is Triggering Activity from Tilt Event: " + tiltEvent);
        appState.setTiltPending(false);
        View rootView = ViewUtils.getRootView(activity.getWindow());
        if (rootView != null) {
            dispatchActivityView(rootView, activity, timeStamp, tiltEvent, EventType.Activity);
        } else {
            LOG.log('e', "Failed extracting root view from activity %s, dropping activity event", activity);
        }
    }

    /**
     * The error parameter (the crash was handled) decides whether the tertiary chain stores the
     * event, and the crash is marked fatal unless it is set. crashDuration must be present,
     * because unboxing a null throws.
     */
    private EventInfo buildCrashEvent(Event e, boolean error) {
        EventInfo event = new EventInfo(appInfo.getScreenName(), GestureType.UnHandledException);
        Throwable ex = (Throwable) e.get("exception");
        Map<Thread, StackTraceElement[]> runningThreads = (Map<Thread, StackTraceElement[]>) e.get("runningThreads");
        Thread currentThread = (Thread) e.get("currentThread");
        long sequence = (long) e.get("crashDuration");
        boolean caused = !error;
        event.setCrashDetails(ex, currentThread, runningThreads, sequence, caused);
        // The ANR sequence count replaces attempts only when present.
        Integer attempts = (Integer) e.get("anrSequenceCount");
        if (attempts != null) {
            event.attempts = attempts;
        }
        final EventWorker worker = new EventWorker(ActivityListener.EventType.Crash, event);
        worker.processEvent(stateProvider.getTertiaryChain(), error);
        return event;
    }

    /**
     * Catches only ScheduleException; any other exception from the scheduler reaches the caller.
     */
    private void scheduleTask(TaskScheduler.TaskType type, Runnable r, boolean isUI, long delay) {
        try {
            scheduler.scheduleTask(r, type, isUI, delay);
        } catch (ScheduleException e) {
            LOG.log('s', "Could not schedule task %s due to exception", e, type);
        }
    }


    // Marks the event origin: 1 for web events, 6 for events on a WebView, 2 for native views
    private void setEventSource(EventInfo e, EventType eventType) {
        int source;
        if (eventType == EventType.Web) {
            source = 1;
        } else {
            // The target view decides between 6 and 2, so an event with no target view gets 2.
            source = e.getTargetView() instanceof WebView ? 6 : 2;
        }

        e.setCustomValue(source);
    }

    /**
     * Always runs synchronously on the calling thread through the quaternary chain, and the event
     * is stored.
     */
    private void dispatchActivityView(View view, Activity activity, long timeStamp, boolean isTilt, EventType eventType) {
        EventInfo event = new EventInfo(appInfo.getScreenName(), activity.getClass(), view, timeStamp);
        if (isTilt) {
            event.suppressed = true;
        }
        final EventWorker metaWorker = new EventWorker(eventType, event);
        metaWorker.run();
    }

    /**
     * Any screen kind other than the three listed, null included, yields true.
     */
    private boolean isBackgroundAllowed() {
        ScreenKinds.ScreenKind screenKind = appState.getScreenKind();
        return !(screenKind == ScreenKinds.ScreenKind.Popup || screenKind == ScreenKinds.ScreenKind.Dialog || screenKind == ScreenKinds.ScreenKind.FloatingWindow);
    }

    private static void stampEvent(EventType eventType, EventInfo event) {
        applyTimestamp(eventType, event);
    }

    /**
     * The worker is built first, so the event is stamped at dispatch time even when processed
     * later. With async set it runs as a non-UI Event task with no delay; if scheduling fails it
     * runs at once on the calling thread through the primary chain instead of the quaternary one.
     */
    public void dispatch(EventType method, EventInfo event,  boolean async) {
        final EventWorker metaWorker = new EventWorker(method, event);
        if (async) {
            TaskScheduler.TaskType action = TaskScheduler.TaskType.Event;
            try {
                scheduler.scheduleTask(metaWorker,action, false, 0L);
            } catch (ScheduleException e) {
                LOG.log('e', "could not start processing event %s due to exception %s", event.getActionType(), e.getMessage());
                LOG.log('d', "Attempting recovery for event %s", event.getActionType());
                metaWorker.runWithFallbackState();
            }
        } else {
            metaWorker.run();
        }
    }

    /**
     * Pairs one event with its type, stamps its time in the constructor, and offers one entry
     * point for each processing chain.
     */
    private class EventWorker implements Runnable {

        private final EventInfo userAction;
        private final EventType eventKind;

        public EventWorker(EventType type, EventInfo action) {
            eventKind = type;
            userAction = action;
            stampEvent(eventKind, userAction);
        }

        /**
         * Sends text such as "action: Touch, <toString>: <message>, stackTrace: ..." to the
         * tracker; any failure while building or sending it is only logged.
         */
        private void reportProcessingError(Throwable t) {
            try {
                String cause = t.toString();
                String message = t.getMessage();
                String stackTrace = StackTraces.format(t);
                Object action = userAction.getActionType();
                String stackTraceTemplate = "action: %s, %s: %s, stackTrace: %s";
                String crash = String.format(stackTraceTemplate, action, cause, message, stackTrace);
                touchTracker.report("UserEventProcessChain", crash);
            } catch (Throwable e) {
                LOG.log('e', "Failed collecting to log debug", e);
            }
        }

        public void runWithFallbackState() {
            processEvent(stateProvider.getPrimaryChain(), true);
        }


        @Override
        public void run() {
            processEvent(stateProvider.getQuaternaryChain(), true);
        }


        public void runWithCachedState() {
            processEvent(stateProvider.getSecondaryChain(), true);
        }

        /**
         * Uses the tertiary chain and lets the caller choose whether the event is stored.
         */
        public void runWithState(boolean isAuxState) {
            processEvent(stateProvider.getTertiaryChain(), isAuxState);
        }

        /**
         * Order is stats start, chain processing, source marking, optional store, then stats
         * finish with a duration that covers processing and storing. Any exception or
         * OutOfMemoryError skips the store and the finish call and is reported instead; other
         * Errors propagate.
         */
        private void processEvent(ChainProcessor processor, boolean toStore) {
            try {
                LOG.log('d', "Processing start for event %s", userAction.getActionType());
                eventStats.start(userAction);
                long start = System.currentTimeMillis();
                processor.process(eventKind, userAction);
                // The source is set after the chain has run and before the event is stored.
                setEventSource(userAction, eventKind);
                if (toStore) {
                    eventBus.store(userAction);
                }
                long duration = System.currentTimeMillis() - start;
                eventStats.finish(userAction,duration);
            } catch (ProcessingException e) {
                reportProcessingError(e);
                LOG.log('e', e.getMessage());
            }  catch (AbortedException ae) {
                reportProcessingError(ae);
                LOG.log('e', "Aborted exception : %s", ae.getMessage());
            } catch (Exception ex) {
                reportProcessingError(ex);
                LOG.log('e', "Failed processing event", ex);
            } catch (OutOfMemoryError e) {
                reportProcessingError(e);
                errorHandler.handle(e);
            } finally {
                LOG.log('d', "Processing end for event %s", userAction.getActionType());
            }
        }

        @Override
        public String toString() {
            return "User Event Processor Event Worker runnable";
        }
    }
}
