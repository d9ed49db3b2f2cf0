/*
 * Holds the state of one captured event as public fields with getters and setters, covering user,
 * debug, raw-capture, crash-report and custom sources. Each constructor sets the event source and
 * action type for its kind, often by delegating to the shorter (name, action type) or (name,
 * source) constructors. Callers then fill in the rest through setters. The add methods create
 * their collection on first use and then append, so the collection getters can return null until
 * something has been added. Some setters also update other fields: setCrashDetails changes the
 * type, and setViewInfo and setGestureTarget overwrite location.
 */
package com.soltefen.mobile.events;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.bus.ScreenNameTracker;
import com.soltefen.mobile.traversal.ViewInfo;
import com.soltefen.mobile.config.Screenshot;
import com.soltefen.mobile.gestures.Gesture;
import com.soltefen.mobile.gestures.GestureTarget;
import com.soltefen.mobile.json.JsonSerializable;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ScreenRules;
import com.soltefen.mobile.monitor.EventHandler;
import com.soltefen.mobile.navigation.NavigationSource;
import com.soltefen.mobile.navigation.Transition;
import com.soltefen.mobile.network.HttpEvent;
import com.soltefen.mobile.touch.TouchInfo;
import com.soltefen.mobile.event.EventSource;
import com.soltefen.mobile.types.GestureType;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Fields are public and are written both directly and through setters, so each getter returns
 * whatever either path stored last.
 */
public class EventInfo {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_SIX = 6;
    public static final Logger LOG = LogFactory.getLogger(EventInfo.class);
    public static Point DEFAULT_POINT = new Point(-1, -1);
    /**
     * Set only by setCrashDetails, together with thread, crash, crashTime and fatal;
     * clearReferences later drops thread but leaves this map in place.
     */
    public Map<Thread, StackTraceElement[]> threadStackTraces;
    public Thread thread;
    public Long timestamp;
    public Point touchPoint;
    public int pointerCount;
    public boolean hidden;
    /**
     * Once addListeners creates it, this is a HashSet, so an observer equal to one already held is
     * stored only once.
     */
    public Collection<EventObserver> listeners;
    public String label;
    public NavigationSource source;
    public String message;
    public String text;
    public boolean suppressed;
    public long startTime;
    public Collection<EventSnapshot> snapshots;
    public UUID eventId;
    public ScreenRules contextInfo;
    public TouchInfo viewInfo;
    /**
     * A weak reference does not keep the view alive, unlike view and targetView, and
     * clearReferences does not touch it.
     */
    public WeakReference<View> viewRef;
    /**
     * Derived rather than set directly: it takes the point of the last TouchInfo passed to
     * setViewInfo or of the last non-null GestureTarget passed to setGestureTarget, whichever call
     * ran later.
     */
    public Point location;
    public Collection<String> tags;
    public Map<String, Object> attributes;
    public Point offset;
    public List<EventItem> items;
    public JSONObject json;
    public EventHandler handler;
    /**
     * Created on demand by getExtras, so read it through that getter; the field itself can still
     * be null.
     */
    public PluginMasking extras;
    public Collection<Rect> rects;
    public EventState state;
    public boolean forced;
    public boolean sent;
    public String screenName;
    public Rect bounds;
    public Screenshot gesture;
    public JsonSerializable recording;
    public EventLayout layout;
    public boolean complete;
    public GestureTarget gestureTarget;
    public Transition transition;
    public Throwable crash;
    public long crashTime;
    public boolean fatal;
    /**
     * priority, attempts and duration start at -1 and keep that value until a constructor or
     * setter assigns them; attempts is read through getAttemptCount.
     */
    public int priority = -1;
    public int attempts = -1;
    public boolean handled = false;
    public long duration = -1L;
    /**
     * Every constructor first sets userEvent. The source-taking, raw-capture, custom and debug
     * constructors then overwrite it, and setCrashDetails later switches it to crashReport.
     */
    public EventSource type;
    public boolean sticky;
    /**
     * Read and written through getScreenInfo and setScreenInfo, and used by getDescription; it is
     * separate from the screenName string field.
     */
    public ScreenNameTracker.ScreenNamesState screenNamesState;
    public String name;
    public GestureType actionType;
    public int index;
    public String pageName;
    public String pageTitle;
    public Collection<Map<String, Object>> records;
    public View view;
    public View targetView;
    public Gesture touch;
    public HttpEvent rawData;
    public TouchInfo targetInfo;
    public Class<?> target;
    public ViewInfo context;
    public Map<String, ViewInfo> pageTargets;
    /**
     * customName, customValue and customData are set only by the four-argument custom constructor;
     * clearReferences nulls customData.
     */
    public String customName;
    public int customValue;
    public Map<String, Object> customData;

    /**
     * Leaves actionType null, label and name null, and priority -1. It writes an info log line
     * each time an instance is created this way.
     */
    @Keep
    public EventInfo() {
        type = EventSource.userEvent;
        sticky = false;
        screenNamesState = null;
        name = null;
        LOG.log('i', "create empty EventInfo, for unit test only!!!!");
    }

    public Rect getBounds() {
        return bounds;
    }

    public Map<String, ViewInfo> getPageTargets() {
        return pageTargets;
    }

    public String getScreenName() {
        return screenName;
    }

    public List<EventItem> getItems() {
        return items;
    }

    public Collection<Rect> getRects() {
        return rects;
    }

    public String getPageName() {
        return pageName;
    }

    public int getIndex() {
        return index;
    }

    public Transition getTransition() {
        return transition;
    }

    public TouchInfo getTargetInfo() {
        return targetInfo;
    }

    public TouchInfo getViewInfo() {
        return viewInfo;
    }

    public int getPriority() {
        return priority;
    }

    public WeakReference<View> getViewRef() {
        return viewRef;
    }

    public Collection<String> getTags() {
        return tags;
    }

    /**
     * Never returns null. The first call stores a new instance, so later calls return that same
     * object until setExtras replaces it.
     */
    @NonNull
    public PluginMasking getExtras() {
        if (extras == null) {
            extras = new PluginMasking();
        }
        return extras;
    }

    public Point getTouchPoint() {
        return touchPoint;
    }

    public String getText() {
        return text;
    }

    public Collection<Map<String, Object>> getRecords() {
        return records;
    }

    public HttpEvent getRawData() {
        return rawData;
    }

    public View getView() {
        return view;
    }

    public Map<Thread, StackTraceElement[]> getThreadStackTraces() {
        return threadStackTraces;
    }

    public ScreenNameTracker.ScreenNamesState getScreenInfo() {
        return screenNamesState;
    }

    public long getStartTime() {
        return startTime;
    }

    public EventHandler getHandler() {
        return handler;
    }

    public String getName() {
        return name;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public Point getLocation() {
        return location;
    }

    /**
     * A null or empty list is ignored and leaves items null. Otherwise elements are appended in
     * order, and duplicates are kept.
     */
    public void addItems(List<EventItem> items) {
        if (CollectionUtils.isNullOrEmpty(items)) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.addAll(items);
    }

    public EventState getState() {
        return state;
    }

    /**
     * A null or empty collection is ignored; otherwise each observer is merged into the set.
     */
    public void addListeners(Collection<EventObserver> listeners) {
        if (CollectionUtils.isNullOrEmpty(listeners)) {
            return;
        }
        if (this.listeners == null) {
            this.listeners = new HashSet<>();
        }

        this.listeners.addAll(listeners);
    }

    public Collection<EventObserver> getListeners() {
        return listeners;
    }

    public int getAttemptCount() {
        return attempts;
    }

    public Throwable getCrash() {
        return crash;
    }

    public String getMessage() {
        return message;
    }

    public long getDuration() {
        return duration;
    }

    public View getTargetView() {
        return targetView;
    }

    public Screenshot getGesture() {
        return gesture;
    }

    public EventLayout getLayout() {
        return layout;
    }

    public boolean isComplete() {
        return complete;
    }

    public Collection<EventSnapshot> getSnapshots() {
        return snapshots;
    }

    public boolean isForced() {
        return forced;
    }

    public ViewInfo getContext() {
        return context;
    }

    public boolean isFatal() {
        return fatal;
    }

    public ScreenRules getContextInfo() {
        return contextInfo;
    }

    public boolean isSent() {
        return sent;
    }

    public UUID getEventId() {
        return eventId;
    }

    public boolean isSticky() {
        return sticky;
    }

    public long getCrashTime() {
        return crashTime;
    }

    public boolean isHandled() {
        return handled;
    }

    public Thread getThread() {
        return thread;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public String getCustomName() {
        return customName;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }

    /**
     * Formats screenNamesState, not screenName, together with actionType; String.format prints a
     * null in either slot as "null".
     */
    public String getDescription() {
        return String.format("Event at screen %s. Action %s", screenNamesState, actionType);
    }

    public int getCustomValue() {
        return customValue;
    }

    public void markHandled() {
        handled = true;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void markComplete() {
        complete = true;
    }

    public JSONObject getJson() {
        return json;
    }

    public void markSuppressed() {
        suppressed = true;
    }

    public Gesture getTouch() {
        return touch;
    }

    public void markHidden() {
        hidden = true;
    }

    public GestureTarget getGestureTarget() {
        return gestureTarget;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public JsonSerializable getRecording() {
        return recording;
    }

    public EventSource getType() {
        return type;
    }

    public NavigationSource getSource() {
        return source;
    }

    public Point getOffset() {
        return offset;
    }

    /**
     * Sets actionType to Tilt and stores the given priority, while type stays userEvent.
     */
    public EventInfo(String name, int priority) {
        type = EventSource.userEvent;
        sticky = false;
        this.name = name;
        actionType = GestureType.Tilt;
        this.priority = priority;
    }

    /**
     * Only null is skipped, so an empty collection still creates an empty list here, unlike
     * addItems and addListeners.
     */
    public void addRects(Collection<Rect> rects) {
        if (rects == null) {
            return;
        }
        if (this.rects == null) {
            this.rects = new ArrayList<>();
        }
        this.rects.addAll(rects);
    }

    public Class<?> getTarget() {
        return target;
    }

    public void setSnapshots(Collection<EventSnapshot> snapshots) {
        this.snapshots = snapshots;
    }

    public void setTags(Collection<String> tags) {
        this.tags = tags;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The first argument goes into name, not into the screenName field. type is assigned userEvent
     * and then debug, so it ends as debug, and actionType stays null.
     */
    public EventInfo(String screenName, int index, String pageName, long duration, String pageTitle,
            Collection<Map<String, Object>> records) {
        type = EventSource.userEvent;
        sticky = false;
        this.name = screenName;
        this.duration = duration;
        this.index = index;
        this.pageName = pageName;
        this.pageTitle = pageTitle;
        this.records = records;
        type = EventSource.debug;
    }

    // Drops the references to views, custom data and the thread held by the event
    public static void clearReferences(EventInfo event) {
        // event must be non-null. viewRef, touch, viewInfo, threadStackTraces and all other fields
        // are left as they are.
        event.targetView = null;
        event.view = null;
        event.customData = null;
        event.thread = null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Duplicates and nulls are kept, because the list created here is an ArrayList. After setTags,
     * this appends into the caller's collection, which must therefore support add.
     */
    public void addTag(String s) {
        Collection<String> currentTags = tags;
        if (currentTags == null) {
            currentTags = new ArrayList<>();
            tags = currentTags;
        }
        currentTags.add(s);
    }

    /**
     * Delegates with Alert as the action type, so type is userEvent; only view is set on top of
     * that.
     */
    public EventInfo(String s, View view) {
        this(s, GestureType.Alert);
        this.view = view;
    }

    public GestureType getActionType() {
        return actionType;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    /**
     * Delegates to the (name, source) constructor, which leaves actionType null, and then sets it
     * to Activity.
     */
    public EventInfo(String screenName, View view, View target) {
        this(screenName, EventSource.userEvent);
        this.view = view;
        targetView = target;
        actionType = GestureType.Activity;
    }

    /**
     * putAll overwrites the values of existing keys, unlike addAttribute, which extends an
     * existing string value. A null or empty map is ignored.
     */
    public void addAttributes(Map<String, Object> map) {
        if (map != null && !map.isEmpty()) {
            if (attributes == null) {
                attributes = new HashMap<>();
            }
            attributes.putAll(map);
        }
    }

    /**
     * viewInfo must be non-null, because getPoint is called on it before it is stored. The result
     * replaces location even if setGestureTarget set it earlier.
     */
    public void setViewInfo(TouchInfo viewInfo) {
        location = viewInfo.getPoint();
        this.viewInfo = viewInfo;
    }

    public void setPointerCount(int pointerCount) {
        this.pointerCount = pointerCount;
    }

    /**
     * Delegates with userEvent as the source and then sets actionType to Tap.
     */
    public EventInfo(String s, Gesture touch) {
        this(s, EventSource.userEvent);
        this.touch = touch;
        actionType = GestureType.Tap;
    }

    // An existing string value under the same key is extended rather than replaced
    public void addAttribute(String key, Object value) {
        // An empty or null key, or a null value, is ignored, and the map is left as it was.
        if (!TextUtils.isEmpty(key) && value != null) {
            if (attributes == null) {
                attributes = new HashMap<>();
            }
            // Example: if "note" maps to "a", adding "b" stores "a \n b". The new value is joined
            // in its string form. A non-String existing value, including a null placed by
            // addAttributes, is replaced.
            if (attributes.containsKey(key) && attributes.get(key) instanceof String) {
                String previous = (String) attributes.get(key);
                attributes.put(key, previous + " \n " + value);
            } else {
                attributes.put(key, value);
            }
        }
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Base constructor for the action-type variants; priority stays -1 and view stays null.
     */
    public EventInfo(String s, GestureType actionType) {
        type = EventSource.userEvent;
        sticky = false;
        this.name = s;
        this.actionType = actionType;
    }

    public void setActionType(GestureType actionType) {
        this.actionType = actionType;
    }

    public void setTouchPoint(Point touchPoint) {
        this.touchPoint = touchPoint;
    }

    public EventInfo(String s, GestureType actionType, View view) {
        type = EventSource.userEvent;
        sticky = false;
        this.name = s;
        this.actionType = actionType;
        this.view = view;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Sets only name and type, so actionType stays null unless the caller or a delegating
     * constructor sets it.
     */
    public EventInfo(String s, EventSource source) {
        type = EventSource.userEvent;
        sticky = false;
        this.name = s;
        type = source;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    /**
     * Sets the source to rawCapture and keeps the HttpEvent, which getRawData returns.
     */
    public EventInfo(String s, HttpEvent rawData) {
        this(s, EventSource.rawCapture);
        this.rawData = rawData;
    }

    public void setLayout(EventLayout layout) {
        this.layout = layout;
    }

    /**
     * Through setViewInfo, location is taken from viewInfo's point, so viewInfo must be non-null
     * here.
     */
    public EventInfo(String screenName, TouchInfo viewInfo, GestureType actionType, View view) {
        this(screenName, actionType);
        setViewInfo(viewInfo);
        this.view = view;
    }

    public void setContext(ViewInfo context) {
        this.context = context;
    }

    /**
     * Same as the four-argument form, but also stores targetInfo, which is separate from viewInfo
     * and does not affect location.
     */
    public EventInfo(String screenName, TouchInfo viewInfo, TouchInfo targetInfo, GestureType actionType,
            View view) {
        this(screenName, actionType);
        setViewInfo(viewInfo);
        this.view = view;
        this.targetInfo = targetInfo;
    }

    public void setContextInfo(ScreenRules contextInfo) {
        this.contextInfo = contextInfo;
    }

    public void setEventId(UUID eventId) {
        this.eventId = eventId;
    }

    /**
     * Action type is Activity and type stays userEvent; target holds the class that is passed in.
     */
    public EventInfo(String screenName, Class<?> target, View view) {
        this(screenName, GestureType.Activity);
        this.target = target;
        this.view = view;
    }

    /**
     * Changes type to crashReport whatever the constructor chose, and stores all five crash values
     * together.
     */
    public void setCrashDetails(Throwable ex, Thread thread, Map<Thread, StackTraceElement[]> stacks, long time, boolean fatal) {
        type = EventSource.crashReport;
        this.crash = ex;
        this.thread = thread;
        threadStackTraces = stacks;
        this.crashTime = time;
        this.fatal = fatal;
    }

    /**
     * Same as the three-argument Activity form, plus the given duration in place of -1.
     */
    public EventInfo(String screenName, Class<?> target, View view, long duration) {
        this(screenName, GestureType.Activity);
        this.duration = duration;
        this.target = target;
        this.view = view;
    }

    /**
     * Stores whatever JsonUtils.copy returns for object, not the argument itself.
     */
    public void setJson(JSONObject object) {
        json = JsonUtils.copy(object);
    }

    /**
     * Action type is PageUnload; context and pageTargets are stored as given.
     */
    public EventInfo(String screenName, Class<?> target, ViewInfo context, Map<String, ViewInfo> pageTargets) {
        this(screenName, GestureType.PageUnload);
        this.target = target;
        this.context = context;
        this.pageTargets = pageTargets;
    }

    /**
     * A null argument is ignored, so the previous target and location stay in place.
     */
    public void setGestureTarget(GestureTarget gestureTarget) {
        if (gestureTarget != null) {
            this.gestureTarget = gestureTarget;
            location = gestureTarget.getPoint();
        }
    }

    /**
     * The first argument becomes name, s1 becomes customName, i becomes customValue, and map
     * becomes customData; type is custom.
     */
    public EventInfo(String s, String s1, int i, Map<String, Object> map) {
        this(s, EventSource.custom);
        customName = s1;
        customValue = i;
        customData = map;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRecording(JsonSerializable recording) {
        this.recording = recording;
    }

    public void setType(EventSource type) {
        this.type = type;
    }

    public void setSource(NavigationSource source) {
        this.source = source;
    }

    public void setOffset(Point offset) {
        this.offset = offset;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setTransition(Transition transition) {
        this.transition = transition;
    }

    public void setTargetInfo(TouchInfo targetInfo) {
        this.targetInfo = targetInfo;
    }

    public void setViewRef(WeakReference<View> viewRef) {
        this.viewRef = viewRef;
    }

    public void setExtras(@NonNull PluginMasking extras) {
        this.extras = extras;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setScreenInfo(ScreenNameTracker.ScreenNamesState screenNamesState) {
        this.screenNamesState = screenNamesState;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setHandler(EventHandler handler) {
        this.handler = handler;
    }

    public void setState(EventState state) {
        this.state = state;
    }

    public void setGesture(Screenshot gesture) {
        this.gesture = gesture;
    }
}
