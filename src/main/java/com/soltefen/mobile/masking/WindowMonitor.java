package com.soltefen.mobile.masking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.bus.ScreenNameTracker;
import com.soltefen.mobile.callbacks.DismissibleSender;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.exceptions.InternalSdkException;
import com.soltefen.mobile.exceptions.ScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.events.EventBus;
import com.soltefen.mobile.model.ElementInfo;
import com.soltefen.mobile.threading.TaskScheduler;
import com.soltefen.mobile.traversal.ViewFilter;
import com.soltefen.mobile.util.ActivityFinder;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.ObjectActivityKey;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.viewelement.ActivityHolder;
import com.soltefen.mobile.viewelement.ScreenKinds;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.viewelement.ViewElementFactory;
import com.soltefen.mobile.window.CallbackHooker;
import com.soltefen.mobile.window.HookElement;
import com.soltefen.mobile.window.HookFailedException;
import com.soltefen.mobile.window.LayoutEventManager;
import com.soltefen.mobile.window.NamedView;
import com.soltefen.mobile.window.WindowRootViewFinder;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks activity, dialog, popup and fragment windows and hooks their window callbacks; hooking
 * and tracking for activities, fragments and Flutter views run under lock, and every hook path
 * stops doing work once running is false.
 */
public class WindowMonitor implements MultiSignatureActionState, ViewFilter, ConfigListener {


    public static final Logger LOG = LogFactory.getLogger(WindowMonitor.class);

    public static final int MAX_DEPTH = 10;

    public final ActivityHolder activityHolder;
    public final WindowRootViewFinder rootViewFinder;
    public final LayoutEventManager layoutEventManager;
    public final EventBus eventBus;
    public final ScreenRules screenRules;
    public final CallbackHooker callbackHooker;
    public final HookConfig hookConfig;
    public final ViewElementFactory viewElementFactory;
    public final Object lock = new Object();
    public boolean recoverFromWindowOverwrite = false;
    public final TaskScheduler taskScheduler;
    public volatile boolean running = true;

    public WindowMonitor(ActivityHolder activityHolder,
                         CallbackHooker callbackHooker,
                         WindowRootViewFinder rootViewFinder,
                         ViewEventListeners.ViewListener viewListener,
                         LayoutEventManager layoutEventManager,
                         ScreenRules screenRules,
                         EventBus eventBus, TaskScheduler taskScheduler, ViewElementFactory viewElementFactory, HookConfig hookConfig) {
        this.callbackHooker = callbackHooker;
        this.rootViewFinder = rootViewFinder;
        this.activityHolder = activityHolder;
        this.layoutEventManager = layoutEventManager;
        this.screenRules = screenRules;
        this.taskScheduler = taskScheduler;
        this.callbackHooker.addListener(viewListener);
        this.callbackHooker.addListener(this);
        this.viewElementFactory = viewElementFactory;
        this.hookConfig = hookConfig;
        this.eventBus = eventBus;
        // The ActivityLoaded event can arrive for the activity that is already current; comparing
        // against the holder avoids hooking that same activity a second time.
        eventBus.subscribe(EventBus.EventType.ActivityLoaded, new EventBus.EventListener() {
            @Override
            public void onEvent(Event event) {
                Activity activity = (Activity) event.getData().get("ActivityLoaded");
                Activity currentActivity = activityHolder.getActivity();
                if (currentActivity == null || !currentActivity.equals(activity)) {
                    hookActivity(activity);
                }
            }
        });
    }

    public final ElementInfo createFlutterViewElement(View view) {

        if (view != null) {
            return new ElementInfo(view, ViewUtils.getViewID(view), 1);
        } else {

            // This branch only runs when view is null, so both logged arguments are always null
            // here.
            LOG.log('e', "Couldn't get FlutterView Element on view: %s with id: %s", (view != null) ? view.getClass().getSimpleName() : null, (view != null) ? Integer.valueOf(ViewUtils.getViewID(view)) : null);

            return new ElementInfo();
        }
    }

    public final ElementInfo createElement(Object object) {
        return createWindowElement(object, null);
    }

    /**
     * A positive Flutter root depth from settings overrides the depth of the element and sets its
     * type to 1; zero or a negative value keeps the plain window element.
     */
    public final ElementInfo createElementWithDepth(Object root) {
        ElementInfo elementInfo = createWindowElement(root, null);
        int fromSettings = activityHolder.getSettings().getFlutterRootDepth();
        if (fromSettings > 0) {
            elementInfo.setDepth(fromSettings);
            elementInfo.setType(1);
        }

        return elementInfo;
    }

    public final HookElement hookRoot(Object root) {
        // The element is built from the owner of the root, not the root itself, so matching
        // against tracked elements is keyed on the owner.
        Object owner = callbackHooker.getOwner(root);
        HookElement viewElement = viewElementFactory.createElement(createElementWithDepth(owner));
        // A false result covers both a null element and a hook call that returned false; both
        // cases log the root as already hooked, and the element is returned either way, which may
        // be null.
        boolean hooked = viewElement != null && callbackHooker.hook(root, viewElement, hookConfig);
        if (hooked) {
            LOG.log('i', "Successfully hooked %s of owner %s", root, owner);
        } else {
            LOG.log('i', "Root %s for scope %s is already hooked", root, owner);
        }
        return viewElement;
    }

    @Override
    public void onStart(ServiceRegistry dependencies) {
        // not interesting
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    /**
     * Unlike hookActivity, this skips the running and sensitive-screen checks, so callers are
     * expected to go through shouldHookActivity first.
     */
    public final void rehookActivity(Activity activity) {
        synchronized (this.lock) {
            ElementInfo wrappedChild = createWindowElement(activity.getWindow(), null);
            HookElement viewElement = viewElementFactory.createElement(wrappedChild);
            if (viewElement == null) {
                LOG.log('e', "Attempting to hook Activity %s failed, viewElement is NULL",
                        activity.getClass().getSimpleName());
                return;
            }
            callbackHooker.hook((Object) activity, (NamedView) viewElement, hookConfig);
        }
    }

    /**
     * Returns null when the WindowManagerGlobal lookup fails; callers must treat null as "no
     * information" rather than as an empty set of roots.
     */
    public final Iterable<Object> getRootViews() {
        try {
            Object windowManagerGlobal = rootViewFinder.getWindowManagerGlobal();
            return rootViewFinder.getRootViews(windowManagerGlobal);
        } catch (InternalSdkException e) {
            LOG.log('e', e.getMessage(), e);
        } catch (IllegalStateException e) {
            LOG.log('e', "Exception when trying to obtain Window root stack from WindowManagerGlobal resolver", e);
        }
        return null;
    }

    public final void trackFlutterView(View view) {

        synchronized (this.lock) {

            ElementInfo wrappedChild = createFlutterViewElement(view);
            HookElement viewElement = viewElementFactory.createElement(wrappedChild);
            if (viewElement == null) {
                LOG.log('e', "Attempting to track FlutterView failed, viewElement is NULL");
                return;
            }
            callbackHooker.hook(view, viewElement, hookConfig);
            activityHolder.trackElement(viewElement);
        }
    }

    /**
     * The method is looked up reflectively on the Flutter view type; a missing method or a
     * non-Boolean result both count as "not rendered", so callers only see TRUE or FALSE.
     */
    public final Boolean hasRenderedFirstFrame(View view) {
        try {
            return (Boolean) ReflectionUtils.getInstance().
                    invokeMethodFromObject(view, ViewElementFactory.FLUTTER_VIEW_TYPE, "hasRenderedFirstFrame");

        } catch (ClassCastException | NoSuchMethodException e) {
            LOG.log('w', "can't cast to Boolean", e);
        }
        return Boolean.FALSE;
    }

    @Override
    public void onActivityDestroyed(Object context, Activity activity, String className) {
        // Windows are tracked by their hashCode, so the same key must be used here as when the
        // window was added.
        if (activity.getWindow() != null) {
            activityHolder.removeWindow(activity.getWindow().hashCode());
        }
    }

    @Override
    public void onActivityPaused(Object context, Activity activity, String className) {
        // not interesting
    }

    public final void hookDialogs() {
        // Only a dialog screen kind publishes DialogPopup; the publish is deferred behind queued
        // Event tasks so it follows work already scheduled.
        if (activityHolder.getScreenKind().equals(ScreenKinds.ScreenKind.Dialog)) {
            HookElement hookElement = activityHolder.getNamedView();
            View view = hookElement.getView();
            if (view != null) {
                schedule(TaskScheduler.TaskType.Event, new Runnable() {
                    @Override
                    public void run() {
                        eventBus.dispatch(EventBus.EventType.DialogPopup, Event.forView(view));
                    }
                });
            } else {
                LOG.log('e', "Failed extracting root view from dialog , dropping dialog event");
            }
        }
    }

    @Override
    public void onActivityStopped(Object context, Activity activity, String className) {
        // not interesting
    }

    /**
     * All three conditions must hold: not yet hooked, monitoring still running, and the activity
     * class name not marked sensitive.
     */
    public final boolean shouldHookActivity(Activity activity) {
        return !callbackHooker.isHooked(activity) && shouldMonitorActivity(activity) && !isSensitiveScreen(activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Object context, Activity activity, String className) {
        // not interesting
    }

    /**
     * A dialog fragment is hooked through its dialog window; the window must exist and not be
     * hooked yet, otherwise nothing is reported. A plain fragment is always reported to the layout
     * manager, but a sensitive one is tracked without hooking its view.
     */
    public final void hookFragment(String className, Event event) {
        if (running) {
            synchronized (lock) {
                Dialog dialogReference = event.getDialog();
                if (dialogReference != null) {
                    Window window = dialogReference.getWindow();
                    if (window != null && !callbackHooker.isHooked(window)) {
                        event.setDecorView(window.getDecorView());
                        layoutEventManager.onFragmentLoaded(className, event);
                    }
                } else {
                    ElementInfo wrappedChild = createFragmentElement(event);
                    HookElement viewElement = viewElementFactory.createElement(wrappedChild);
                    layoutEventManager.onFragmentLoaded(className, event);
                    if (viewElement != null) {
                        if (!isSensitiveScreen(event.getFragmentName())) {
                            callbackHooker.hook(wrappedChild.getView(), viewElement, hookConfig);
                        }
                        activityHolder.trackElement(viewElement);
                    }
                }
            }
        }
    }

    @Override
    public void onScreenStarted(String screenName) {
        // not interesting
    }

    @Override
    public void onFragmentStarted(String className, Event event) {
        // not interesting
    }

    @Override
    public void onFragmentResumed(String className, Event event) {
        hookFragment(className, event);
    }

    public void startFragmentMonitoring(String className, Event event) {
        if (event == null) {
            LOG.log('e', "Starting monitoring fragment for window overwrite failed. EventArgs is NULL");
            return;
        }
        if (event.getRootView() == null) {
            LOG.log('e', "Starting monitoring fragment for window overwrite failed. EventArgs rootView is NULL");
            return;
        }
        layoutEventManager.onWindowCallbackResumed(event.getRootView(), className);

    }

    /**
     * The fragment view is preferred over the root view; the activity is searched up to MAX_DEPTH
     * levels from it, and an empty ElementInfo comes back when neither view leads to an activity.
     */
    public final ElementInfo createFragmentElement(Event eventData) {
        View rootView;

        if (eventData.getFragmentView() != null) {
            rootView = eventData.getFragmentView();
        } else {
            rootView = eventData.getRootView();
        }

        if (rootView != null) {
            Activity activity = ActivityFinder.findActivity(rootView, MAX_DEPTH);
            if (activity != null) {
                return createWindowElement(activity.getWindow(), eventData);
            }
        }

        LOG.log('e', "Couldn't get FragmentView Element on Fragment: %s", eventData.getFragmentName());


        return new ElementInfo();
    }

    @Override
    public void onDismissed(Object context) {
        LOG.log('v', "In onDismissed, sender: %s", context);
        if (context instanceof DismissibleSender) {
            DismissibleSender sender = (DismissibleSender) context;
            if (sender.getSender() instanceof Dialog) {
                // Dialog dismissals are deferred behind queued Event tasks, keyed by the dialog
                // hashCode; other senders are removed at once using the window id they report.
                schedule(TaskScheduler.TaskType.Event, new DismissWindowTask(sender.getSender().hashCode()));
            } else {
                activityHolder.removeWindow(sender.getWindowId());
            }

        } else if (context instanceof PopupWindow) {
            activityHolder.removeWindow(context.hashCode());

            if (running) {
                // The dismissed popup is passed as excluded so the root scan does not hook it
                // again while it is being torn down.
                verifyNewRoots(Collections.singleton(context));
            }
        }
    }

    @Override
    public void onPopupOpened(Object sender) {
        // Popups are only dismissed on SDK levels above 27 and only while the current screen kind
        // is Popup.
        if (Build.VERSION.SDK_INT > 27 && activityHolder.getScreenKind().equals(ScreenKinds.ScreenKind.Popup)) {
            activityHolder.dismissPopups();
        }
    }

    public void startActivityMonitoring(Activity activity) {
        if (activity == null) {
            LOG.log('e', "Starting monitoring activity for window overwrite failed. activity is NULL");
            return;
        }
        if (activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            LOG.log('e', "Starting monitoring activity for window overwrite failed. DecorView is NULL");
            return;
        }
        layoutEventManager.startWindowMonitoring(activity.getWindow().getDecorView(), ObjectActivityKey.getKey((Object) activity));
    }

    /**
     * Only a Window whose context is an Activity supplies a context. A fullscreen Flutter context
     * takes precedence and uses its Flutter view id; otherwise a window id from the event is used
     * unless it is -1, and with neither the element is built without an id.
     */
    public final ElementInfo createWindowElement(Object windowObject, Event event) {
        Context context = null;

        if (windowObject instanceof Window) {
            Window window = (Window) windowObject;
            if (window.getContext() instanceof Activity) {
                context = window.getContext();
            }
        }

        if(context instanceof GlassboxFullscreenFlutterView){
            LOG.log('d', "FullscreenFlutter has been detected on the original Context, returning the object as FullscreenFlutter");
            int viewId = ((GlassboxFullscreenFlutterView) context).flutterViewId();
            return new ElementInfo(windowObject, viewId, 1);
        }else if (event != null && event.getWindowId() != -1) {
            return new ElementInfo(windowObject, event.getWindowId(), 1);
        }
        return new ElementInfo(windowObject);
    }

    @Override
    public void onDialogFragmentAppear(String className, Event event) {
        // Because the outer test already requires a dialog, the null branch below never runs.
        if (event != null && event.getDialog() != null) {
            Dialog dialog = event.getDialog();
            if (dialog == null) {
                LOG.log('e', "DialogFragment %s dialogRef is NULL hooking attempt failed!", className);
            } else {
                HookElement windowHookElement = hookRoot(dialog.getWindow());
                activityHolder.trackElement(windowHookElement);
                hookDialogs();
            }
        }

        if (recoverFromWindowOverwrite) {
            startFragmentMonitoring(className, event);
        }
    }

    @Override
    public void onMonitorStopped() {
        LOG.log('d', "Monitor stops");
        Activity activity = activityHolder.getActivity();
        if (activity != null) {
            // Only the current activity window is unhooked here; other activities are unhooked
            // later, when shouldMonitorActivity sees running is false.
            callbackHooker.unhook(activity.getWindow());
        }

        this.running = false;
    }

    public final void hookActivity(Activity activity) {
        if (shouldMonitorActivity(activity)) {
            synchronized (lock) {
                ElementInfo wrappedChild = createWindowElement(activity.getWindow(), null);
                HookElement viewElement = viewElementFactory.createElement(wrappedChild);
                if (viewElement != null) { // assure viewElement is valid
                    if (!isSensitiveScreen(activity.getLocalClassName())) {
                        callbackHooker.hook((Object) activity, (NamedView) viewElement, hookConfig);
                    }
                    layoutEventManager.onActivityLoaded(activity);
                    activityHolder.trackElement(viewElement);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Object context, Activity activity, String className) {
        hookActivity(activity);
    }

    @Override
    public void onScreenChanged(String newScreen) {
        Activity newActivity = activityHolder.getActivity();
        if (shouldHookActivity(newActivity)) {
            LOG.log('e', "Window callback was overriden on screen %s, rehooking window to last activity %s", newScreen, newActivity.getClass().getSimpleName());
            rehookActivity(newActivity);
        }

    }

    @Override
    public void onActivityResumed(Object context, Activity activity, String className) {
        // not interesting
    }

    @Override
    public void onScreenFinished(String screenName) {
        // not interesting
    }

    public final boolean isSensitiveScreen(String screenName) {
        // capture mode 5 marks the screen as sensitive
        boolean sensitive = screenRules.getScreenRule(new ScreenNameTracker.ScreenNamesState(screenName, null, null)) == 5;
        if (sensitive) {
            LOG.log('d', "Screen %s mark as sensitive", screenName);
        }
        return sensitive;
    }

    public final boolean shouldMonitorActivity(Activity activity) {
        if (activity == null) {
            LOG.log('d', "activity is null");
            return false;
        }

        // Once monitoring stops, any activity passing through here has its callback removed, so
        // hooks left behind are cleaned up lazily.
        if (!running) {
            boolean unhooked = callbackHooker.unhook(activity.getWindow());
            if (unhooked) {
                LOG.log('d', "Soltefen monitoring is down, soltefen window callback removed from activity %s", activity.getLocalClassName());
            }
            return false;
        }

        return true;
    }

    @Override
    public void onAppForegrounded() {


    }

    @Override
    public void onConfig(ConfigNode configNode) {
        Boolean recoverFromWindowOverwrite = configNode.getOrDefault("recoverFromWindowOverwrite", Boolean.FALSE);
        // Only a change in the flag acts: turning it on starts monitoring the current activity,
        // which may be null and is then just logged; turning it off dismisses the monitor.
        if (this.recoverFromWindowOverwrite != recoverFromWindowOverwrite) {
            setRecoverFromWindowOverwrite(recoverFromWindowOverwrite);
            if (this.recoverFromWindowOverwrite) {
                Activity activity = activityHolder.getActivity();
                startActivityMonitoring(activity);// init to current activity
            } else {
                layoutEventManager.dismissWindowCallbackMonitor();
            }
        }
    }

    /**
     * Re-checks the root views when the windows change.
     *
     * @param collection the changed windows
     */
    @Override
    public void onWindowsChanged(Object collection) {
        if (running) {
            // No roots are excluded on a general window change, so every current root is offered
            // for hooking.
            verifyNewRoots(Collections.emptySet());
        }
    }

    @SuppressWarnings("all")
    public final void schedule(TaskScheduler.TaskType taskType, Runnable runnable) {
        try {
            taskScheduler.runAfterTasks(runnable, taskType);
        } catch (ScheduleException se) {
            LOG.log('e', "Could not schedule task for token %s due to exception", se, taskType);
        }
    }

    @Keep
    public void setRecoverFromWindowOverwrite(boolean recoverFromWindowOverwrite) {
        this.recoverFromWindowOverwrite = recoverFromWindowOverwrite;
    }

    /**
     * Traverses the current root views, hooks every root that is not excluded
     * and updates the tracked elements.
     *
     * @param observedRoots roots excluded from hooking
     */
    public void verifyNewRoots(Collection<Object> observedRoots) {
        LOG.log('v', "In verifyNewRoots: %s", observedRoots);
        Iterable<Object> roots = getRootViews();
        if (roots == null) {
            return;
        }
        Collection<HookElement> hooked = activityHolder.getHookedElements();
        List<HookElement> pendingElements = activityHolder.getPendingElements();
        // Matched and pending elements are pushed onto the front, so the list given to
        // updateElements is in reverse of the traversal order.
        ArrayDeque<HookElement> updatedHookedRoots = new ArrayDeque<>();

        for (Object root : roots) {
            if (observedRoots.contains(root)) {
                LOG.log('d', "Object %s marked as excluded from hooking, ignoring", root);
                continue;
            }
            try {
                HookElement rootElement = hookRoot(root);
                if (rootElement == null) {
                    continue;
                }
                // Keeps the existing tracked element when an attached, equal one exists, so
                // tracked state survives a rescan. Expired elements met during the search are
                // removed from the hooked collection as a side effect.
                HookElement findMatch = findMatchingElement(rootElement, hooked.iterator());
                HookElement pendingElement = removeMatching(pendingElements, findMatch);
                updatedHookedRoots.push(findMatch);
                if (pendingElement != null) {
                    updatedHookedRoots.push(pendingElement);
                }
            } catch (HookFailedException e) {
                LOG.log('e', "Exception when trying to hook object %s", e, root);
            }
        }
        // Roots that failed to hook or produced no element are left out, so updateElements gets
        // only what this pass matched or created.
        activityHolder.updateElements(updatedHookedRoots);
        hookDialogs();
    }

    /**
     * Removes every expired element it passes, and removes the match it returns, so the same
     * tracked element cannot match two roots. Falls back to the new root element when nothing
     * matches.
     */
    public final HookElement findMatchingElement(HookElement rootElement, Iterator<HookElement> iterator) {
        while (iterator.hasNext()) {
            HookElement value = iterator.next();
            if (value.isExpired()) {
                iterator.remove();
                continue;
            }
            if (value.isAttached() && value.equals(rootElement)) {
                iterator.remove();
                return value;
            }
        }
        return rootElement;
    }

    /**
     * Removes and returns only the first pending element that isSameAs the match, or null.
     */
    public final HookElement removeMatching(List<HookElement> elements, HookElement findMatch) {
        for (int i = 0; i < elements.size(); i++) {
            HookElement pending = elements.get(i);
            if (pending.isSameAs(findMatch)) {
                return elements.remove(i);
            }
        }
        return null;
    }

    public class DismissWindowTask implements Runnable {
        public final int windowId;

        public DismissWindowTask(int windowId) {
            this.windowId = windowId;
        }

        @Override
        public void run() {
            activityHolder.removeWindow(windowId);
        }
    }

    @Override
    public void onActivityAppear(Object context, Activity activity, String className) {
        LOG.log('d', "onActivityAppear");
        if (shouldHookActivity(activity)) {
            rehookActivity(activity);
        }

        if (recoverFromWindowOverwrite) {
            startActivityMonitoring(activity);
        }
    }

    @Override
    public boolean matchesViewOrThrow(View view) {
        boolean matches = ReflectionUtils.getInstance().instanceOf(ViewElementFactory.FLUTTER_VIEW_TYPE, view);
        if (matches) {
            Boolean hasRendered = hasRenderedFirstFrame(view);
            // A not-yet-rendered Flutter view is logged at two levels but is still tracked.
            if (Boolean.FALSE.equals(hasRendered)) {
                LOG.log('e', "Failed tracking FlutterView. trackView has been called before FlutterView has rendered.");
                LOG.log('s', "Failed tracking FlutterView. trackView has been called before FlutterView has rendered.");
            }
            trackFlutterView(view);
        }
        return matches;
    }

    @Override
    public boolean matchesView(View view) {
        return ReflectionUtils.getInstance().instanceOf(ViewElementFactory.FLUTTER_VIEW_TYPE, view);
    }
}
