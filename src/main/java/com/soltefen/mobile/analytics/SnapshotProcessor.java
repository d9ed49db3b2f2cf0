/*
 * Takes screen snapshots for analytics events and masks sensitive views on them before the bitmap
 * is attached. process() picks a PaintStrategy by trigger and checks screen exclusion, throttling,
 * root view and background state. It then locks painterLock, prepares a SnapshotCanvas and runs a
 * MaskingTask through taskExecutor; the task draws each visible hook element and gathers sensitive
 * view rects. runMaskingTask then applies plugin and rect masks to the canvas, and process turns
 * the canvas into the event's bitmap. runMaskingTask writes the per-call state cpuProcessTime,
 * maskedOnUiThread and rootViews, and the finally block of process resets it, while onConfig sets
 * the flags that steer all of this.
 */
package com.soltefen.mobile.analytics;

import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.bus.DeviceStateMonitor;
import com.soltefen.mobile.bus.ScreenNameTracker;
import com.soltefen.mobile.callback.ResultCallback;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.Screenshot;
import com.soltefen.mobile.config.ScreenshotFactory;
import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.drawing.DrawExecutor;
import com.soltefen.mobile.events.ActivityListener;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.events.PluginMasking;
import com.soltefen.mobile.events.TextInfo;
import com.soltefen.mobile.events.ViewRef;
import com.soltefen.mobile.exceptions.InternalSdkException;
import com.soltefen.mobile.exceptions.SnapshotException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ScreenRules;
import com.soltefen.mobile.masking.ScreenMaskConfig;
import com.soltefen.mobile.painting.PainterBase;
import com.soltefen.mobile.threading.UiExecutor;
import com.soltefen.mobile.threading.UiThreadExecutor;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.EnumUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.NonNull;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.viewelement.ActivityHolder;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.window.HookElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Captures snapshots of Event.
 */
public class SnapshotProcessor extends EventProcessor implements ConfigListener {

    /**
     * Lock waits chosen by getLockTimeout: the short one when deviceInfo reports the UI thread,
     * the long one otherwise.
     */
    public static final int SHORT_LOCK_TIMEOUT_MS = 20;
    public static final int LONG_LOCK_TIMEOUT_MS = 500;
    /**
     * Upper bound passed to executeWithTimeout for each MaskingTask; on timeout the task's onAbort
     * marks the event sent and clears completed.
     */
    public static final int TASK_TIMEOUT_MS = 10000;

    /**
     * Default minimum gap between throttled snapshots, in seconds; snapshotDelayMs holds it in
     * milliseconds, so 0.7 becomes 700.
     */
    public static final float DEFAULT_SNAPSHOT_DELAY_SECONDS = 0.7F;

    public static final String PIXEL_COPY_KEY = "pixelCopySnapshot";
    /**
     * Being false, process returns Discard for any handled event while screenTracker reports the
     * app in the background.
     */
    public static final boolean ALLOW_BACKGROUND_SNAPSHOT = false;

    public static final Logger LOG = LogFactory.getLogger(SnapshotProcessor.class);
    /**
     * Mode 0 keeps a view's bounds when the view is not flagged for encryption or has empty text;
     * mode 1 keeps bounds only for views with empty text; others map to null and are dropped by
     * mapNotNull.
     */
    public static final RectMapper FULL_RECT_MAPPER = new RectMapper(0);
    public static final RectMapper VIEW_RECT_MAPPER = new RectMapper(1);

    /**
     * Guards the painter session across process calls; it is taken with tryLock and a timeout, and
     * a failed wait skips the snapshot instead of blocking.
     */
    public final Lock painterLock = new ReentrantLock();
    /**
     * Triggers with no entry here are returned as Processed by process without any snapshot work.
     */
    public final Map<ActivityListener.EventType, PaintStrategy> actionHandlers = new HashMap<>();
    public final ViewSnapshotter painterFactory;
    public final ScreenshotFactory screenshotFactory;
    public final SensitiveViewDetector maskingRules;
    public final DeviceStateMonitor performanceConfig;
    public final UiExecutor.ThreadChecker deviceInfo;
    public final PluginEngineAdapter pluginEngine;
    public final ScreenNameTracker screenStateProvider;
    public final SnapshotMasker snapshotMasker;
    public final DrawExecutor drawExecutor;
    /**
     * Masked text of the last runMaskingTask; setMaskedElements replaces it and sendMaskedElements
     * reads it, both inside synchronized blocks on the list itself.
     */
    public final Collection<TextInfo> maskedElements = Collections.synchronizedList(new ArrayList<>());

    /**
     * Draw log of the last MaskingTask, added to the event as the "root_views" attribute and set
     * back to null in the finally block of process.
     */
    public Collection<String> rootViews;
    public boolean pixelCopyEnabled;
    /**
     * Minimum gap in milliseconds checked by shouldSnapshotForTrigger for Touch and Web triggers.
     */
    public float snapshotDelayMs = DEFAULT_SNAPSHOT_DELAY_SECONDS * 1000;
    public boolean takeSnapshot = true;
    public boolean flutterRendering = true;
    public SnapshotMode snapshotMode = SnapshotMode.All;
    public boolean maskOnUiThread = true;
    public boolean asteriskMasking;
    /**
     * Milliseconds the last MaskingTask spent in its drawing loop; process copies it to the event,
     * compares it to the duration threshold and resets it to 0.
     */
    public long cpuProcessTime = 0;
    /**
     * Copied from the last task's hasFloatWindow; used only in the slow-snapshot log line.
     */
    public boolean maskedOnUiThread = false;
    /**
     * Wall-clock time of the last accepted Touch or Web snapshot; moved forward only when the gap
     * check passes.
     */
    public long lastSnapshotTime = 0L;

    /**
     * Maps each masked view to its TextInfo; runMaskingTask uses it with mapNotNull, so views
     * without a mask drop out.
     */
    public final Action<MaskedViewInfo, TextInfo> elementExtractor = new Action<MaskedViewInfo, TextInfo>() {
        @Override
        public TextInfo apply(MaskedViewInfo element) {
            return element.getMask();
        }
    };

    public final ActivityHolder screenTracker;
    public final ScreenRules stateTracker;
    public final UiExecutor taskExecutor;
    /**
     * Read once from DeviceInfo at construction and handed to screenshotFactory.create for every
     * snapshot.
     */
    public final int maxBufferSize;

    public SnapshotProcessor(final ViewSnapshotter painterFactory,
                             final ScreenshotFactory screenshotFactory,
                             final ServiceRegistry registry,
                             final SensitiveViewDetector maskingRules,
                             final UiExecutor.ThreadChecker deviceInfo) {
        // Collaborators are fetched from ServiceLocator by fixed index and cast straight to their
        // types, so every index must hold an object of the cast type.
        super(registry);
        this.screenTracker = (ActivityHolder) ServiceLocator.get(1);
        this.stateTracker = (ScreenRules) ServiceLocator.get(7);
        taskExecutor = (UiExecutor) ServiceLocator.get(9);
        int defaultBufferSize = ((DeviceInfo) ServiceLocator.get(13)).getMaxBufferSize();
        maxBufferSize = defaultBufferSize;
        this.painterFactory = painterFactory;
        this.screenshotFactory = screenshotFactory;
        this.maskingRules = maskingRules;
        performanceConfig = (DeviceStateMonitor) ServiceLocator.get(25);
        this.deviceInfo = deviceInfo;
        pluginEngine = (PluginEngineAdapter) ServiceLocator.get(29);
        screenStateProvider = (ScreenNameTracker) ServiceLocator.get(28);
        snapshotMasker = (SnapshotMasker) ServiceLocator.get(32);
        drawExecutor = (DrawExecutor) ServiceLocator.get(33);
        // Touch is the only trigger gated by shouldSnapshotNow; in Load mode a touch before
        // loading finishes yields BitmapNotTaken without running the masking task.
        actionHandlers.put(ActivityListener.EventType.Touch, new PaintStrategy() {
            @Override
            public PaintResult paint(EventInfo info, ViewSnapshotter.SnapshotCanvas canvas) throws SnapshotException {
                if (!shouldSnapshotNow()) {
                    LOG.log('d', "Touch event should be ignored");
                    return PaintResult.BitmapNotTaken;
                }
                return  runMaskingTask(canvas, info) ? PaintResult.BitmapTaken : PaintResult.BitmapNotTaken;
            }
        });
        // One strategy object is shared by all screen-change triggers and always runs the masking
        // task; its boolean completion becomes BitmapTaken or BitmapNotTaken.
        PaintStrategy snapshotStrategy = new PaintStrategy() {
            @Override
            public PaintResult paint(EventInfo info, ViewSnapshotter.SnapshotCanvas canvas) throws SnapshotException {
                return  runMaskingTask(canvas, info) ? PaintResult.BitmapTaken : PaintResult.BitmapNotTaken;
            }
        };
        actionHandlers.put(ActivityListener.EventType.Activity, snapshotStrategy);
        actionHandlers.put(ActivityListener.EventType.Fragment, snapshotStrategy);
        actionHandlers.put(ActivityListener.EventType.StartScreenName, snapshotStrategy);
        actionHandlers.put(ActivityListener.EventType.Dialog, snapshotStrategy);
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    /**
     * All gives true, Load defers to screenTracker.isLoadComplete(), and any other mode gives
     * false.
     */
    public final Boolean shouldSnapshotNow() {
        if (SnapshotMode.All == snapshotMode) return true;
        return (SnapshotMode.Load == snapshotMode) ? screenTracker.isLoadComplete() : Boolean.FALSE;
    }

    @Override
    public String toString() {
        return SnapshotProcessor.class.getSimpleName();
    }

    // Asterisks are used only for mask type 3
    public boolean isAsteriskTarget(ScreenMaskConfig result) {
        // Both the screen's mask type 3 and the asterisksOnTextualMaskingMode flag are needed.
        return  result.getMaskType() == 3 && asteriskMasking;
    }

    @Keep
    public long getCpuProcessTime() {
        return cpuProcessTime;
    }

    public final int getLockTimeout() {
        return deviceInfo.isUiThread() ? SHORT_LOCK_TIMEOUT_MS : LONG_LOCK_TIMEOUT_MS;
    }

    /**
     * Asterisk targets always map to mask type 1; otherwise the screen's fallback type is used,
     * e.g. mask type 3 with asteriskMasking off returns getFallbackType().
     */
    public final int getViewMaskType(ScreenMaskConfig result) {
        if (isAsteriskTarget(result)) {
            return 1;
        }
        return result.getFallbackType();
    }

    /**
     * Called with the encryptedMask flag, so encrypted plugin masking goes to snapshotMasker and
     * the rest to pluginEngine.
     */
    public final PainterBase selectPainter(boolean isPlugin) {
        return isPlugin ? snapshotMasker : pluginEngine;
    }

    /**
     * Keys each view's flags by ViewUtils.hashCode of its text; views with null or empty text are
     * skipped, and two views whose texts hash alike leave only the later one's flags. Null or
     * empty input yields an empty map.
     */
    public final Map<Integer, VisibilityFlags> createVisibilityFlags(Collection<MaskedViewInfo> unMaskViews) {
        Map<Integer, VisibilityFlags> result = new HashMap<Integer, VisibilityFlags>();
        if (!CollectionUtils.isNullOrEmpty(unMaskViews)){
            LOG.log('d', "received array of unMaskViews size: %s", unMaskViews.size());
            for (MaskedViewInfo info : unMaskViews) {
                if(!TextUtils.isEmpty(info.getText())) {
                    final char[] text = info.getText().toCharArray();
                    result.put(ViewUtils.hashCode(text), info.getFlags());
                }
            }
        }
        return result;
    }

    @Override
    public ProcessResult process(EventInfo info, ActivityListener.EventType trigger) {
        if (!actionHandlers.containsKey(trigger)) {
            LOG.log('d', "Event due to trigger method %s should not be handled by the snapshot processor", trigger);
            return ProcessResult.Processed;
        }
        // This local shadows the field of the same name; it holds the tracker's current state.
        ScreenNameTracker.ScreenNamesState screenStateProvider = this.screenStateProvider.getCurrentState();
        // A stale screen on the event is replaced, and its context info is re-resolved so
        // exclusion and masking use the current screen rules.
        if (!info.getScreenInfo().equals(screenStateProvider)) {
            info.setState(screenStateProvider);
            info.setContextInfo(stateTracker.resolve(screenStateProvider));
        }
        // Excluded screens get neither a bitmap nor masked elements nor rects; the event is only
        // marked sent.
        if (info.getContextInfo().isExcluded()) {
            LOG.log('d', "Excluding snapshot on screen state %s as sensitive screen configuration forbid it", info.getScreenInfo());
            info.markSent();
            return ProcessResult.Processed;
        }
        if (!shouldSnapshotForTrigger(trigger)) {
            LOG.log('d', "Snapshot should not be taken for this session");
            // No snapshot for this event, but masked elements and mask rects are still attached
            sendMaskedElements(info);
            attachMaskRects(info);
            return ProcessResult.Processed;
        }
        View currentRootView = screenTracker.getRootView();
        if (currentRootView == null) {
            LOG.log('w', "Current application root view is null, can't take screenshot");
            return ProcessResult.Processed;
        } else if (!ALLOW_BACKGROUND_SNAPSHOT && screenTracker.isInBackground()) {
            LOG.log('w', "Taking snapshot when application is in the background is not allowed. event %s is rejected", trigger);
            return ProcessResult.Discard;
        } else {
            // The screenshot is attached to the event before painting, and its quality and action
            // are reused for canvas setup and bitmap output.
            Screenshot actionScreenshot = screenshotFactory.create(maxBufferSize, info.getType());
            info.addSnapshot(actionScreenshot);
            ViewSnapshotter.SnapshotCanvas painterSession = null;
            boolean lockAcquire = false;

            try {
                try {
                    // prepare sits inside this try, so an IllegalStateException from it is
                    // reported as a busy painter and the event stays Processed.
                    lockAcquire = painterLock.tryLock(getLockTimeout(), TimeUnit.MILLISECONDS);
                    if (lockAcquire) {
                        // Local copy decided by the event's context info; it shadows the field,
                        // which is only one of its inputs.
                        boolean asteriskMasking = isAsteriskTarget(info.getContextInfo());
                        painterSession = painterFactory.prepare(currentRootView.getWidth(),
                                currentRootView.getHeight(),
                                screenshotFactory.getConfig(),
                                actionScreenshot.getQuality(),
                                asteriskMasking,
                                pixelCopyEnabled);

                    } else {
                        LOG.log('e', "could not acquire lock for painter");
                        info.addAttribute("snapshotPainter", "Could not acquire lock for painter");
                        return ProcessResult.Processed;
                    }
                } catch (IllegalStateException ise) {
                    LOG.log('e', "painter is already in process, Snapshot should not be taken for this event");
                    info.addAttribute("snapshotPainter", "painter is already in process, Snapshot is not taken for this event");
                    return ProcessResult.Processed;
                } catch (InterruptedException ie) {
                    LOG.log('e',"could not acquire lock for painter", ie);
                    info.addAttribute("snapshotPainter", "could not acquire lock for painter, error = " + ie.getMessage());
                    return ProcessResult.Processed;
                }
                // Metrics need width, height and quality, so they are logged only when debug
                // logging is on.
                if (LOG.isDebugEnabled()) {
                    logMetrics(currentRootView.getWidth(), currentRootView.getHeight(), actionScreenshot.getQuality());
                }
                PaintResult result;
                try {
                    // The strategy runs the masking task, which sets cpuProcessTime,
                    // maskedOnUiThread and rootViews that the following lines and the finally
                    // block read.
                    result = actionHandlers.get(trigger).paint(info, painterSession);
                    if (!CollectionUtils.isNullOrEmpty(rootViews))
                        info.addAttribute("root_views", rootViews.toString());
                } catch (SnapshotException e) {
                    LOG.log('e', "Snapshot was aborted, this event won't have a snapshot", e);
                    return ProcessResult.Processed;
                } catch (InternalSdkException e) {
                    LOG.log('e', "Failed to run action on UI thread, this event won't have a snapshot", e);
                    return ProcessResult.Processed;
                } catch (Exception e) {
                    LOG.log('e', "Failed taking snapshot", e);
                    LOG.log('i', "Recycling painter object");
                    painterFactory.clear();
                    return ProcessResult.Discard;
                }
                if (result == PaintResult.Failure) {
                    LOG.log('w', "Failed to take a snapshot !!");
                    return ProcessResult.Discard;
                } else if (result == PaintResult.BitmapNotTaken ||
                        (info.isForced() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N)) {
                    LOG.log('d', "Snapshot should not be taken for this event");
                    return ProcessResult.Processed;
                }
                // Only this path marks the event complete, which makes the finally block skip
                // re-attaching masked elements and rects.
                info.addBitmap(painterSession.applyToBitmap(actionScreenshot.getAction()));
                info.markComplete();
                // Crossing the device's duration threshold logs the event, timing, screen
                // hierarchy and whether masking ran with a float window.
                if (cpuProcessTime > performanceConfig.getSnapshotDurationThreshold()) {
                    LOG.log('s', "cpu process time for event %s took %d which exceed threshold of %d. Screen Hierarchy: %s. maskOnUiThread: %b",
                            info.describe(),
                            cpuProcessTime,
                            performanceConfig.getSnapshotDurationThreshold(),
                            screenTracker.getHierarchy(),
                            maskedOnUiThread);
                }
                return ProcessResult.Processed;
            } finally {
                // The event's start time is set from cpuProcessTime before the reset below, so it
                // holds this call's masking time or 0.
                info.setStartTime(cpuProcessTime);
                if (painterSession != null) {
                    try {
                        // Canvas extras are copied to the event before release; if either call
                        // throws, the whole factory is cleared.
                        info.addAttributes(painterSession.getExtras());
                        painterSession.release();
                    } catch (Exception e) {
                        LOG.log('e', "Exception when trying to recycle painter object", e);
                        LOG.log('i', "Recycling painter object");
                        painterFactory.clear();
                    }
                }
                // Every non-complete outcome still sends masked elements and rects.
                if (!info.isComplete()) {
                    sendMaskedElements(info);
                    attachMaskRects(info);
                }
                // Per-call state is cleared before unlocking so the next holder of the lock starts
                // from zero.
                cpuProcessTime = 0L;
                maskedOnUiThread = false;
                rootViews = null;
                if(lockAcquire) painterLock.unlock();
            }
        }
    }

    /**
     * Logs the scaled size as a plain division, e.g. 1080x2400 with scale 2 logs height 1200 and
     * width 540.
     */
    public final void logMetrics(int width, int height, int scaleFactor) {
        LOG.log('d', "Scale factor %d", scaleFactor);
        LOG.log('d', "Current Screen size (width : %d, height : %d)", width, height);
        LOG.log('d', "after scale factor Height : %d, Width : %d", height / scaleFactor, width / scaleFactor);
    }

    @Override
    public void onConfig(ConfigNode flags) {
        pixelCopyEnabled = flags.getOrDefault(PIXEL_COPY_KEY, false);
        snapshotDelayMs = flags.getOrDefault("minimumSecondsDelayBetweenSnapshot", DEFAULT_SNAPSHOT_DELAY_SECONDS) * 1000;
        takeSnapshot = flags.getOrDefault("takeSnapshot", true);
        flutterRendering = flags.getOrDefault("enableFlutterRendering", true);
        maskOnUiThread = flags.getOrDefault("maskOnUIThread", true);
        asteriskMasking = flags.getOrDefault("asterisksOnTextualMaskingMode", false);
        // The mode name is parsed with EnumUtils, defaulting to All when the key is absent.
        snapshotMode = EnumUtils.parseEnum(SnapshotMode.class, flags.getOrDefault("snapshotMode", SnapshotMode.All.name()));
    }

    /**
     * Skips drawing Flutter plugin activity elements when enableFlutterRendering is off.
     */
    public boolean shouldSkipPluginActivity(HookElement node) {
        return "F-Plugin_Activity".equals(node.getViewType()) && !flutterRendering;
    }

    /**
     * Only Touch and Web are throttled. With a 700 ms gap and a last time of 1000, a touch at 1500
     * returns false and leaves the timer unchanged. One at 1800 returns true and stores 1800.
     * Other triggers just return takeSnapshot.
     */
    public final boolean shouldSnapshotForTrigger(ActivityListener.EventType trigger) {
        if (takeSnapshot &&
                (ActivityListener.EventType.Touch == trigger || ActivityListener.EventType.Web == trigger)) {
            long now = System.currentTimeMillis();
            if ((now - lastSnapshotTime) < snapshotDelayMs) {
                LOG.log('d', "Snapshot should not be taken as the last 1 occurred less then %f milliseconds ago ago", snapshotDelayMs);
                return false;
            }
            lastSnapshotTime = now;
        }
        return takeSnapshot;
    }

    /**
     * Runs the task, then applies masks outside it unless a float window made the task mask in
     * place. It copies masked elements, timing and the draw log to shared state and returns
     * whether the task finished.
     */
    public final boolean runMaskingTask(ViewSnapshotter.SnapshotCanvas painterSession, EventInfo info) throws SnapshotException {
        MaskingTask result = new MaskingTask(painterSession, info);
        taskExecutor.executeWithTimeout(result, TASK_TIMEOUT_MS);
        // hasPluginMasking is false for an empty plugin, so a lazily created but unused
        // PluginMasking is not set on the event.
        PluginMasking maskingPlugin = result.hasPluginMasking() ? result.getMaskingPlugin() : null;
        if (maskingPlugin != null) {
            info.setExtras(maskingPlugin);
        }
        // With a float window, collectMaskRects and the draw helpers already masked each element
        // during the task, so the post-pass is skipped.
        if (!result.hasFloatWindow) {
            // Encrypted masking needs async or plugin drawing plus a plugin with masking.
            boolean encryptedMask = result.usedUiMasking && maskingPlugin != null && maskingPlugin.hasMasking();
            // False comes back only when a plugin exists but yields no view refs, and the event is
            // then marked sent.
            if (!applyPluginMaskingResult(info, painterSession, maskingPlugin, encryptedMask)) {
                info.markSent();
            }
            // Rect masking is also applied with encrypted plugin masking when pixel copy is on.
            if (!encryptedMask || pixelCopyEnabled) {
                int maskType = getViewMaskType(info.getContextInfo());
                applyMaskRects(info, painterSession, maskType, result.elements, false, null);
            }
        }
        // Masked elements are replaced even after a float window pass, so sendMaskedElements later
        // sees this run's texts.
        Collection<TextInfo> masked = CollectionUtils.mapNotNull(result.elements, elementExtractor);
        setMaskedElements(masked);
        info.addListeners(masked);
        cpuProcessTime = result.elapsedMs;
        maskedOnUiThread = result.hasFloatWindow;
        rootViews = result.drawLog;
        return result.completed;
    }

    /**
     * Clearing and refilling under one lock keeps sendMaskedElements from seeing a half-updated
     * list; null input just empties it.
     */
    public final void setMaskedElements(Collection<TextInfo> masked) {
        synchronized (maskedElements) {
            maskedElements.clear();
            if (!CollectionUtils.isNullOrEmpty(masked)) {
                maskedElements.addAll(masked);
            }
        }
    }

    // View by View is masked
    public final boolean applyPluginMaskingResult(EventInfo info,
                                                    ViewSnapshotter.SnapshotCanvas painterSession,
                                                    PluginMasking maskingPlugin,
                                                    boolean encryptedMask) {
        // No plugin means nothing to mask view by view, which counts as success.
        if (maskingPlugin == null) {
            return true;
        }
        int maskType = getViewMaskType(info.getContextInfo());
        // The painter that resolves the views depends on encryptedMask, via selectPainter.
        Collection<ViewRef> pendingViews = maskingPlugin.collectViewRefs(selectPainter(encryptedMask));
        if (CollectionUtils.isNullOrEmpty(pendingViews)) {
            LOG.log('e', "Applying masking of PluginNativeView failed, masking view data returned as NULL or EMPTY");
            return false;
        }
        for (ViewRef viewToDraw : pendingViews) {
            applyViewMask(info, viewToDraw, painterSession, encryptedMask, maskType);
        }
        return true;
    }

    // Collective mask is applied on a collection of MaskedViews
    public final void applyMaskRects(EventInfo info,
                                     ViewSnapshotter.SnapshotCanvas painterSession,
                                     int maskType,
                                     Collection<MaskedViewInfo> drawnViewRefs,
                                     boolean encryptedMask,
                                     Rect origin) {
        // A null origin passes zero width and height; the canvas call takes height before width.
        Collection<Rect> pendingRects = getMaskRects(maskType, drawnViewRefs);
        int originWidth = origin != null ? origin.width() : 0;
        int originHeight = origin != null ? origin.height() : 0;
        painterSession.maskRectsScaledBlack(pendingRects, encryptedMask, originHeight, originWidth);
    }

    public final void applyViewMask(EventInfo info,
                                    ViewRef viewToDraw,
                                    ViewSnapshotter.SnapshotCanvas painterSession,
                                    boolean encryptedMask,
                                    int maskType) {
        // Sensitive views are looked up fresh, without cache, for the view held by the reference,
        // and masked relative to its bounds.
        View rendered = viewToDraw.getView();
        boolean isRender = viewToDraw.isRender();
        Rect bounds = viewToDraw.getBounds();
        Collection<MaskedViewInfo> drawnViewRefs = maskingRules.findSensitiveViewsNoCache(info.getContextInfo(), rendered, isRender);
        applyMaskRects(info, painterSession, maskType, drawnViewRefs, encryptedMask, bounds);

    }

    /**
     * Only sensitive screens receive the stored masked elements; the copy is made under the list's
     * lock.
     */
    public final void sendMaskedElements(EventInfo info) {
        if (info.getContextInfo().isSensitive()) {
            synchronized (maskedElements) {
                info.addListeners(maskedElements);
            }
        }
    }

    /**
     * Uses the full rect mapper on the current element's sensitive views, keyed by that element's
     * hashCode.
     */
    public final void attachMaskRects(EventInfo info) {
        HookElement currentElement = screenTracker.getCurrentElement();
        Collection<MaskedViewInfo> maskViews = maskingRules.findSensitiveViewsForKey(info.getContextInfo(),
                currentElement.getView(),
                screenTracker.isRendering(),
                currentElement.hashCode());
        Collection<Rect> maskRects = CollectionUtils.mapNotNull(maskViews, FULL_RECT_MAPPER);
        info.addRects(maskRects);
    }

    // Mask type 0 uses the full rect mapper, any other type the view rect mapper
    public final Collection<Rect> getMaskRects(int maskType, Collection<MaskedViewInfo> drawnViewRefs) {
        // E.g. mask type 0 keeps bounds of non-encrypted or textless views; type 1 keeps only
        // textless ones.
        Action<MaskedViewInfo, Rect> action = maskType == 0 ? FULL_RECT_MAPPER : VIEW_RECT_MAPPER;
        return CollectionUtils.mapNotNull(drawnViewRefs, action);
    }

    /**
     * Unit of UI work for one snapshot: walks the tracker's elements, registers masks with the
     * canvas, draws each element synchronously or asynchronously and records sensitive views,
     * plugin masking and a draw log for runMaskingTask.
     */
    public class MaskingTask implements UiExecutor.UiAction {
        public final EventInfo event;
        /**
         * A HashSet, so a sensitive view reported by several elements is kept once.
         */
        public final Collection<MaskedViewInfo> elements;
        public final ViewSnapshotter.SnapshotCanvas painterSession;
        public PluginMasking maskingPlugin;
        public boolean hasFloatWindow;
        /**
         * Volatile because async draw callbacks and onAbort write it apart from the loop in run.
         */
        public volatile boolean completed = false;
        public volatile long elapsedMs = 0;
        /**
         * Set when any element draws asynchronously; run's finally then leaves calling
         * callback.onComplete to the async callbacks.
         */
        public boolean usedUiMasking = false;
        public final Collection<String> drawLog = new ArrayList<>();
        /**
         * Computed at the start of run and reused by drawElement.
         */
        public int maskType;


        public MaskingTask(ViewSnapshotter.SnapshotCanvas painterSession, EventInfo info) {
            this.painterSession = painterSession;
            this.event = info;
            this.elements = new HashSet<>();
            this.maskingPlugin = null;
        }

        @Keep
        public boolean isFloatWindow() {
            return hasFloatWindow;
        }

        /**
         * Creates the plugin masking on first use, so calls from the draw helpers always get an
         * object.
         */
        public PluginMasking getMaskingPlugin() {
            if (maskingPlugin == null) {
                maskingPlugin = new PluginMasking();
            }
            return maskingPlugin;
        }

        public long getElapsedMs() {
            return elapsedMs;
        }

        public boolean isUsedUiMasking() {
            return usedUiMasking;
        }

        /**
         * Distinguishes a plugin that recorded something from none or an empty one.
         */
        public boolean hasPluginMasking() {
            return maskingPlugin != null && !maskingPlugin.isEmpty();
        }

        public boolean isCompleted() {
            return completed;
        }

        public final void setCompleted(boolean completed) {
            this.completed = completed;
        }

        @Override
        public void run(final UiThreadExecutor.UiActionCallback callback) {
            long start = System.currentTimeMillis();
            // Accumulates the time spent resolving masked views for each element.
            long maskDuration = 0;
            try{
                Collection<HookElement> nodes = screenTracker.getElements();
                maskType = getViewMaskType(event.getContextInfo());
                // Decided once before the loop; when true, every non-plugin element takes the
                // direct draw path and masks are applied per element.
                hasFloatWindow = detectFloatWindow(nodes);
                for (final HookElement node : nodes) {
                    final String label = describeElement(node);
                    // Invisible elements are only logged; no mask lookup or drawing happens for
                    // them.
                    if (!node.isVisible()) {
                        drawLog.add("Did not draw " + label);
                        LOG.log('s', "ViewElement not visible %s", label);
                        continue;
                    }
                    long maskStart = System.currentTimeMillis();
                    // Asterisk screens pass their sensitive views to unmaskViews; other sensitive
                    // screens pass them to encryptViews. Non-sensitive screens register nothing.
                    if (isAsteriskTarget(event.getContextInfo())) {
                        Collection<MaskedViewInfo> unMasked = maskingRules.findSensitiveViewsCached(event.getContextInfo(),
                                node.getView(),
                                node.isFloatWindow());
                        Map<Integer, VisibilityFlags> unMaskedHashCodeFlags = createVisibilityFlags(unMasked);
                        painterSession.unmaskViews(unMaskedHashCodeFlags);
                    } else if (event.getContextInfo().isSensitive()) {
                        Collection<MaskedViewInfo> sensitive = maskingRules.findSensitiveViews(event.getContextInfo(),
                                node.getView(),
                                node.isFloatWindow());
                        Map<Integer, VisibilityFlags> unMaskedHashCodeFlags = createVisibilityFlags(sensitive);
                        painterSession.encryptViews(unMaskedHashCodeFlags);
                    }
                    maskDuration += System.currentTimeMillis() - maskStart;
                    // Skipped Flutter activities still count toward the mask time but are not
                    // drawn.
                    if (shouldSkipPluginActivity(node)) {
                        continue;
                    }
                    if (node.isPlugin()) {
                        usedUiMasking = true;
                        drawAsync(event, node, maskType, callback);
                    } else if (!pixelCopyEnabled || hasFloatWindow || node.isFloatWindow()) {
                        node.draw(painterSession, drawExecutor);
                        drawElement(node, label);
                    } else {
                        usedUiMasking = true;
                        // Async results record the draw or a failure attribute; a failure also
                        // marks the event sent.
                        node.drawAsync(painterSession, drawExecutor, new ResultCallback<SnapshotMasker.SnapshotView>() {
                            @Override
                            public void onResult(SnapshotMasker.SnapshotView result, boolean success, Exception error) {
                                if (!success) {
                                    drawLog.add("Failed to draw HardwareAccelerated :" + label);
                                    event.addAttribute("Drawing" + label + " HardwareAccelerated View Failed!"
                                            , "error: " + error + " " + (error != null ? error.getMessage() : " "));
                                    event.markSent();
                                } else {
                                    drawElement(node, label);
                                }
                                // Each async result reports completion to the executor callback.
                                if(callback != null) callback.onComplete();
                            }
                        });
                    }
                }
                // elapsedMs covers only the synchronous loop; async draws still pending may later
                // overwrite completed.
                completed = true;
                elapsedMs = System.currentTimeMillis() - start;
            } finally {
                // Synchronous-only runs report completion here, also when the loop throws.
                if(!usedUiMasking && callback != null) callback.onComplete();
                LOG.log('d', "total run on UI thread %d mls, only mask %d mls", elapsedMs, maskDuration);
            }
        }

        /**
         * Falls back to a text built from the view type, so a failing toString cannot break the
         * loop.
         */
        public final String describeElement(HookElement node) {
            try {
                return node.toString();
            } catch (Exception e) {
                LOG.log('e', "Exception when trying to run toString on drawable view element of type %s", node.getViewType());
                return String.format("toString Drawable view element of type %s", node.getViewType());
            }
        }

        @Override
        public void onAbort() {
            event.addAttribute("F-Plugin_NewSnapshotProcessor_2", "timeout!!");
            event.markSent();
            completed = false;
        }

        /**
         * Plugin masking is recorded only when the plugin engine is available and the element has
         * children; rects are collected for every drawn element.
         */
        public final void drawElement(HookElement node, String label) {
            View rendered = node.getView();
            if (pluginEngine.isAvailable() && !CollectionUtils.isNullOrEmpty(node.getChildren())) {
                drawMaskedElement(event, node, painterSession, maskType);
            }
            collectMaskRects(event, rendered, node, maskType);
            drawLog.add("Successfully draw " + label);
        }

        /**
         * Draws a plugin element asynchronously and, on success, feeds the resulting view into
         * plugin masking.
         */
        public final void drawAsync(final EventInfo info,
                                    final HookElement node,
                                    final int maskType,
                                    final UiThreadExecutor.UiActionCallback callback) {
            node.drawAsync(painterSession, drawExecutor, new ResultCallback<SnapshotMasker.SnapshotView>() {
                @Override
                public void onResult(SnapshotMasker.SnapshotView result, boolean success, Exception error) {
                    // The async outcome overwrites completed, so a failed plugin draw makes the
                    // whole task report not completed.
                    completed = success;
                    final String label = describeElement(node);
                    if (completed) {
                        drawLog.add("Successfully AsyncDraw: " + label);
                        drawSnapshotView(info, node, result, painterSession, maskType);
                    } else {
                        drawLog.add("Failed to AsyncDraw :" + label);
                        info.markSent();
                        info.addAttribute("F-Plugin_NewSnapshotProcessor_1"
                                , "error: " + error + " " + (error != null ? error.getMessage() : " "));
                    }
                    if(callback != null) callback.onComplete();
                }

            });
        }

        /**
         * Looks up sensitive views keyed by the element's hashCode and adds all of them to
         * elements.
         */
        public final void collectMaskRects(EventInfo info, View rendered, HookElement node, int maskType) {
            Collection<MaskedViewInfo> drawnViewRefs = maskingRules.findSensitiveViewsForKey(info.getContextInfo(),
                    rendered,
                    node.isFloatWindow(),
                    node.hashCode()
            );
            // Identity check: only the tracker's current element adds its rects to the event.
            if (screenTracker.getCurrentElement() == node) {
                Collection<Rect> rects = CollectionUtils.mapNotNull(drawnViewRefs, FULL_RECT_MAPPER);
                info.addRects(rects);
            }
            // With a float window, masks are painted right away relative to the element's bounds,
            // encrypted only for plugin elements that have bounds.
            if (hasFloatWindow) {
                boolean encryptedMask = node.getBounds() != null && node.isPlugin();
                applyMaskRects(info,
                        painterSession,
                        maskType,
                        drawnViewRefs,
                        encryptedMask,
                        node.getBounds());
            }
            this.elements.addAll(drawnViewRefs);
        }

        /**
         * With a float window the element is resolved and masked now; otherwise it is queued in
         * plugin masking for runMaskingTask.
         */
        public final void drawMaskedElement(@NonNull EventInfo info,
                                            @NonNull HookElement node,
                                            @NonNull ViewSnapshotter.SnapshotCanvas painterSession,
                                            int maskType) {

            PluginMasking pluginMasking = getMaskingPlugin();
            if (hasFloatWindow) {
                ViewRef viewRef = pluginMasking.resolve(node, pluginEngine);
                applyViewMask(info, viewRef, painterSession, false, maskType);
            } else {
                pluginMasking.add(node, pluginEngine);
            }
        }

        /**
         * Same split as drawMaskedElement but for an async result view, resolved through
         * snapshotMasker.
         */
        public final void drawSnapshotView(@NonNull EventInfo info,
                                           @NonNull HookElement node,
                                           @NonNull SnapshotMasker.SnapshotView view,
                                           @NonNull ViewSnapshotter.SnapshotCanvas painterSession,
                                           int maskType) {
            PluginMasking pluginMasking = getMaskingPlugin();
            if (hasFloatWindow) {
                ViewRef viewRef = pluginMasking.resolve(node, view, snapshotMasker);
                boolean encryptedMask = node.getBounds() != null && node.isPlugin();
                applyViewMask(info, viewRef, painterSession, encryptedMask, maskType);
            } else {
                pluginMasking.add(node, view);
            }
        }

        /**
         * Returns true at the first element that is both visible and a float window, and always
         * false when maskOnUIThread is off.
         */
        public final boolean detectFloatWindow(Collection<HookElement> nodes) {
            if (!maskOnUiThread) return false;
            for (HookElement element : nodes) {
                if (element.isVisible() && element.isFloatWindow()) {
                    LOG.log('i', "About to mask on UI thread as window hierarchy contains at least 1 float window. "
                            + "hierarchy depth: %d. float window %s", nodes.size(), element);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Maps a masked view to its bounds or null by mode; the two shared instances hold modes 0 and
     * 1.
     */
    public static class RectMapper implements Action<MaskedViewInfo, Rect> {
        public final int mode;

        public RectMapper(int mode) {
            this.mode = mode;
        }

        @Override
        public Rect apply(MaskedViewInfo element) {
            // E.g. an encrypted view with text gives null in both modes, while a view with empty
            // text gives its bounds in both.
            if ((mode == 0 && !element.getFlags().shouldEncrypt()) || TextUtils.isEmpty(element.getText())) {
                return element.getBounds();
            }
            return null;
        }
    }

    /**
     * Defines possible snapshot modes, selected by the snapshotMode configuration value.
     */
    public enum SnapshotMode {
        Load, All;
    }

    /**
     * Defines possible painting results
     */
    public enum PaintResult {

        // Snapshot action took place and bitmap was modified
        BitmapTaken,

        // Snapshot is to be ignored
        BitmapNotTaken,

        // Snapshot failed
        Failure;
    }

    /**
     * Takes a snapshot according to Event trigger
     */
    public interface PaintStrategy {
        // Paints the given canvas and reports whether a bitmap was taken
        PaintResult paint(EventInfo info, ViewSnapshotter.SnapshotCanvas canvas) throws SnapshotException;
    }

}
