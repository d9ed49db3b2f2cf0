/*
 * Keeps the screen name set through startScreen, a stack of earlier screen names with a timestamp
 * for each, and the rules used to exclude screens. startScreen schedules setScreenName on the
 * TaskScheduler. setScreenName truncates the name, pushes the outgoing name onto the stack,
 * records the set time and dispatches a StartScreenName event carrying the current activity's root
 * view and class. getPreviousScreen later walks the stack from the newest entry to find one older
 * than the render delay and trims older entries. Exclusion lists come from startup settings in the
 * constructor and can be replaced by onConfig. ScreenNamesState bundles the screen, fragment and
 * activity names that are tested against those lists.
 */
package com.soltefen.mobile.bus;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.data.FragmentInfo;
import com.soltefen.mobile.events.AccountSession;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.events.EventBus;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.service.ServiceFactory;
import com.soltefen.mobile.threading.TaskScheduler;
import com.soltefen.mobile.util.ActivityFinder;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.viewelement.ActivityHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

public class ScreenNameTracker implements ViewEventListeners.LoadedViewListener, ConfigListener {

    public static final Logger LOG = LogFactory.getLogger(ScreenNameTracker.class);

    public static final long SCREEN_RENDER_MARGIN_MS = 50;
    public static final int MAX_SCREEN_NAME_LENGTH = 250;
    public static final long START_SCREEN_DEBOUNCE_MS = 200;


    /**
     * The starting value 750 equals the default onConfig produces: 700 plus the 50 ms margin.
     */
    public long screenRenderTimeDelayMs = 750L;
    public final EventBus dispatcher;
    public final ActivityHolder activityTracker;
    public final TaskScheduler scheduler;
    public String screenName;
    /**
     * Set by setScreenName and read by startScreen to skip repeats of the same name within the
     * debounce window.
     */
    public long screenNameSetTime;
    /**
     * A synchronized list, but getPreviousScreen swaps in a new list, so readers must not hold on
     * to an old reference.
     */
    public List<AccountSession> screenStack;
    public Collection<String> screensToExclude;
    public final boolean discardAllNativeScreens;
    public final boolean useMultipleFragmentsForExclusion;
    public final boolean startScreenEnabled;

    public ScreenNameTracker(EventBus dispatcher, ActivityHolder activityTracker, TaskScheduler scheduler, boolean startScreenEnabled, ServiceFactory serviceFactory) {
        this.dispatcher = dispatcher;
        this.activityTracker = activityTracker;
        this.scheduler = scheduler;

        screenStack = Collections.synchronizedList(new ArrayList<AccountSession>());
        this.startScreenEnabled = startScreenEnabled;

        Collection<String> screensToExclude = (Collection<String>) serviceFactory.get("screensToExclude", Collections.<String>emptyList());
        // The settings lookup may still yield null despite the default, so null is turned into an
        // empty set. The values are copied into a HashSet for lookups.
        this.screensToExclude = new HashSet<>(screensToExclude == null ? Collections.<String>emptySet() : screensToExclude);

        this.discardAllNativeScreens =
            serviceFactory.get("discardAllNativeScreens", Boolean.FALSE).booleanValue();
        this.useMultipleFragmentsForExclusion =
            serviceFactory.get("useMultipleFragmentsForExclusion", Boolean.FALSE).booleanValue();
    }

    public void resetUserScreen() {
        LOG.log('d', "Setting user configured screen %s to null as user called endScreen api explicitly", screenName);
        screenName = null;
    }

    public ScreenNameTracker.ScreenNamesState getScreenNamesState() {
        return new ScreenNamesState(getScreenName(), activityTracker.getFragments(), activityTracker.getActivityName());
    }

    public String getScreenName() {
        return screenName;
    }

    public final void clearScreenName() {
        screenName = null;
    }

    /**
     * Checks the screen name, the fragment names and the activity name of the state. isExcluded
     * below checks only a single name against the same list.
     */
    public boolean shouldDiscard(final ScreenNamesState screenNamesState) {
        if (discardAllNativeScreens) {
            return true;
        }

        return screenNamesState
            .isExcluded(screensToExclude, useMultipleFragmentsForExclusion);
    }

    public final int getScreenStackSize() {
        return screenStack.size();
    }

    @Keep
    public boolean isStartScreenEnabled() {
        return startScreenEnabled;
    }

    /**
     * The newest entry is at the end of the list. An empty stack returns null.
     */
    public final String peekScreenStack() {
        if (!screenStack.isEmpty()) {
            return screenStack.get(getScreenStackSize() - 1).getName();
        }

        return null;
    }

    /**
     * Null or empty names are not recorded. Repeating the newest name only refreshes its timestamp
     * instead of adding a duplicate entry.
     */
    public void onScreenChanged(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (name.equals(peekScreenStack())) {
            screenStack.get(getScreenStackSize() - 1).setTimestamp(System.currentTimeMillis());
        } else {
            screenStack.add(new AccountSession(name, System.currentTimeMillis()));
        }
    }

    @Override
    public void onActivityResumed(Object caller, Activity activity, String activityName) {
        // no-op
    }

    @Override
    public void onActivityStarted(Object caller, Activity activity, String activityName) {
        // no-op
    }

    @Override
    public void onActivityLoaded(Object caller, Activity activity, String activityName) {
        // Only when start screen mode is off and screen tracking is not handled externally does
        // loading an activity drop the manually set name. An excluded activity leaves the name as
        // it is.
        if (!isStartScreenEnabled() && !activityTracker.isScreenTrackingExternal()) {
            if (!isExcluded(activityName)) {
                clearScreenName();
            } else if (screenName != null) {
                LOG.log('d', "Received activity load event for screen %s, avoid resetting user configured screen %s as activity discarded by exclusion configuration", activityName, screenName);
            }
        }
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    @Override
    public void onActivityAppear(Object caller, Activity activity, String activityName) {
        // no-op
    }

    /**
     * Walks from the newest entry toward the oldest and returns the first one whose age exceeds
     * the render delay. That entry and all newer ones become the new stack. For example, with
     * entries A at 0, B at 1000 and C at 1900, a current time of 2000 and a delay of 750, C (age
     * 100) is skipped, B (age 1000) is returned, and the stack becomes B, C. If no entry is old
     * enough, the result is null and the stack is left unchanged.
     */
    public synchronized String getPreviousScreen() {
        long currentTime = System.currentTimeMillis();
        List<AccountSession> newScreenStack = Collections.synchronizedList(new ArrayList<AccountSession>());
        ListIterator iterator = screenStack.listIterator(screenStack.size());
        while (iterator.hasPrevious()) {
            AccountSession screen = (AccountSession) iterator.previous();
            // Inserting at index 0 keeps the copied entries in their original oldest-to-newest
            // order.
            newScreenStack.add(0, screen);
            if (isStale(currentTime, screen.getTimestamp())) {
                screenStack = newScreenStack;
                LOG.log('d', "retrieving prevScreen %s", screen.getName());
                return screen.getName();
            }
        }
        return null;
    }

    public final boolean isStale(long currentTime, long screenTime) {
        // The comparison is strict: with a 750 ms delay, an age of exactly 750 ms is not stale but
        // 751 ms is.
        return currentTime - screenTime > screenRenderTimeDelayMs;
    }

    public boolean hasScreenName(){
        return !TextUtils.isEmpty(screenName);
    }

    public void startScreen(String screenName, int screenStartDelayMs) {
        // In start screen mode, a repeat of the current name within 200 ms of the last set is
        // dropped. For example, the same name 150 ms after it was set schedules nothing. This
        // check comes before the delay validation, so a dropped repeat never throws.
        if (isStartScreenEnabled() && screenName != null && screenName.equals(this.screenName) && (System.currentTimeMillis() - screenNameSetTime) < START_SCREEN_DEBOUNCE_MS) {
            return;
        }

        if (screenStartDelayMs < 0) {
            throw new IllegalArgumentException("Start screen delay must be greater or equal to zero");
        }

        try {
            // The name is applied on the scheduler rather than here, so getScreenName keeps the
            // old value until the task runs after screenStartDelayMs.
            scheduler.scheduleTask(new Runnable() {
                @Override
                public void run() {
                    setScreenName(screenName);
                }
            }, TaskScheduler.TaskType.StartScreen, true, screenStartDelayMs);
        } catch (Exception e) {
            // Scheduling failures are logged and swallowed, so the name is then never set.
            LOG.log('e', "Could not schedule task %s due to exception", e, TaskScheduler.TaskType.StartScreen);
        }
    }

    public final boolean isExcluded(String screenName) {
        return discardAllNativeScreens || screensToExclude.contains(screenName);
    }

    public final void sendStartScreenName() {
        Activity activity = activityTracker.getCurrentActivity();
        View decorView;
        Class activityClass;
        // Without a current activity, the event is still dispatched, with a null root view and a
        // null activity class.
        if (activity != null) {
            decorView = ViewUtils.getRootView(activity.getWindow());
            activityClass = activity.getClass();
        } else {
            decorView = null;
            activityClass = null;
        }

        Event event = new Event("View");
        event.rootView = (decorView);
        event.activityClass = (activityClass);
        dispatcher.dispatch(EventBus.EventType.StartScreenName, event);
    }

    public final void setScreenName(String aScreenName) {
        if (TextUtils.isEmpty(aScreenName)) {
            LOG.log('s', "Empty screen name is not permitted");
            return;
        }

        // A name longer than 250 characters keeps only its first 250.
        if (aScreenName.length() > MAX_SCREEN_NAME_LENGTH) {
            aScreenName = aScreenName.substring(0, MAX_SCREEN_NAME_LENGTH);
        }

        // The outgoing name is pushed onto the stack before it is overwritten. The very first name
        // finds null, which onScreenChanged ignores.
        onScreenChanged(this.screenName);

        this.screenName = aScreenName;
        this.screenNameSetTime = System.currentTimeMillis();

        // The set time is recorded before dispatch so the debounce in startScreen counts from this
        // point.
        sendStartScreenName();
    }

    @Override
    public void onConfig(final ConfigNode config) {
        // The configured value is cast straight to long. With no key, 700 plus the 50 ms margin
        // gives 750.
        long netWorkGracePeriod = (long) config.getOrDefault("screenRenderTimeDelayMs", 700L);

        screenRenderTimeDelayMs = netWorkGracePeriod + SCREEN_RENDER_MARGIN_MS;

        Collection<String> networkScreensToExclude = (Collection<String>) config.getOrDefault("screensToExclude", Collections.<String>emptySet());
        HashSet<String> networkScreensToExcludeSet = new HashSet<>(networkScreensToExclude);

        // An empty list from the config keeps the startup exclusions. A non-empty one replaces
        // them entirely rather than merging.
        if (!networkScreensToExcludeSet.isEmpty()) {
            if (!screensToExclude.isEmpty()) {
                LOG.log('w', "Excluded screens %s from configuration are overriding excluded screens from startup settings %s", networkScreensToExcludeSet, screensToExclude);
            }

            screensToExclude = networkScreensToExcludeSet;
        }
    }

    public static final class ScreenNamesState {
        public final String screenName;
        /**
         * Left null when the fragment list is null or empty. Otherwise it holds the non-null names
         * of the fragments, in the given order.
         */
        public List<String> fragmentNames;
        public final String activityName;

        public ScreenNamesState(String name, List<FragmentInfo> fragmentList, String activityName) {
            screenName = name;
            if (!CollectionUtils.isNullOrEmpty(fragmentList)) {
                fragmentNames = (List<String>) CollectionUtils.mapNotNull(fragmentList, new Action<FragmentInfo, String>() {
                    @Override
                    public String apply(FragmentInfo fragmentInfo) {
                        return fragmentInfo == null ? (String) null : fragmentInfo.getName();
                    }
                });
            }

            this.activityName = activityName;
        }

        public boolean isExcluded(Collection<String> listOfScreensToExclude, boolean useMultipleFragments) {
            // An empty or null exclusion list excludes nothing. Otherwise a match on the screen
            // name, the fragment names or the activity name is enough.
            return !CollectionUtils.isNullOrEmpty(listOfScreensToExclude) && (listOfScreensToExclude.contains(screenName) ||
                containsFragment(listOfScreensToExclude, useMultipleFragments) || listOfScreensToExclude.contains(activityName));
        }

        public final boolean containsFragment(Collection<String> listOfScreensToExclude, boolean useMultipleFragments) {
            // In multiple-fragment mode any listed fragment counts. Otherwise only the last
            // fragment is checked.
            if (useMultipleFragments) {
                return CollectionUtils.anyInList(listOfScreensToExclude, fragmentNames);
            } else {
                return listOfScreensToExclude.contains(CollectionUtils.lastOrNull(fragmentNames));
            }
        }

        public String getActivityName() {
            return activityName;
        }

        public List<String> getFragmentNames() {
            return fragmentNames;
        }

        /**
         * Prefers the explicit screen name, then the last fragment name, then the activity name.
         * An empty activity name gives null.
         */
        public String getBestName() {
            if (!TextUtils.isEmpty(screenName)) {
                return screenName;
            } else if (!CollectionUtils.isNullOrEmpty(fragmentNames)) {
                return CollectionUtils.lastOrNull(fragmentNames);
            } else {
                return !TextUtils.isEmpty(activityName) ? activityName : null;
            }
        }

        public String getScreenName() {
            return screenName;
        }


        /**
         * Returns the same value as the last fragment name.
         */
        public String getFragmentNamesJoined() {
            return CollectionUtils.lastOrNull(fragmentNames);
        }

        @Override
        public boolean equals(Object o) {
            // Equality compares the screen name, the fragment names and the activity name, the
            // same three fields that hashCode combines, so equal states hash alike.
            if (this == o) {
                return true;
            } else if (o != null && getClass() == o.getClass()) {
                ScreenNamesState that = (ScreenNamesState) o;
                if (!ActivityFinder.areEqual(screenName, that.screenName)) {
                    return false;
                } else if (!CollectionUtils.areEqual(fragmentNames, that.fragmentNames)) {
                    return false;
                } else {
                    return ActivityFinder.areEqual(activityName, that.activityName);
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result;
            int result1;
            String fn;
            // Uses the usual multiply-by-31 scheme: 31 times (31 plus the screen hash), plus the
            // fragment hash, with 0 for any null field.
            result = 31 * (31 + (screenName == null ? 0 : screenName.hashCode())) + (fragmentNames == null ? 0 : CollectionUtils.computeHash(fragmentNames));
            fn = activityName;
            result1 = 31 * result + (fn != null ? fn.hashCode() : 0);

            return result1;
        }

        @Override
        public String toString() {
            return "ScreenNamesState{screenName='" + this.screenName + '\'' + ", fragmentName='" + CollectionUtils.toDisplayString((Collection) this.fragmentNames) + '\'' + ", activityName='" + this.activityName + '\'' + '}';
        }
    }
}
