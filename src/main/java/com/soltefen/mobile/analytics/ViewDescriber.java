/*
 * Builds a JSON-serializable description for each non-payload event and stores it on the
 * EventInfo, discarding the event when none can be built. Debug events go to
 * buildDebugDescription. All others go to describeEvent, which fills a builder per event type and
 * hands Touch, Dialog and View events to describeView. describeView and resolveText turn a
 * ViewInfo into type, name, hint and value using TYPE_NAMES, the per-class attribute orders and
 * masking of clickable views. Activity and Fragment events set the shared screenChanged flag, and
 * the next user gesture that describeView handles clears it and is marked first.
 */
package com.soltefen.mobile.analytics;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltefen.mobile.model.GestureType;
import com.soltefen.mobile.events.ActivityListener.EventType;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.web.WebInfo;
import com.soltefen.mobile.events.TextInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.reporting.RecordParams;
import com.soltefen.mobile.reporting.ViewDescription;
import com.soltefen.mobile.json.JsonSerializable;
import com.soltefen.mobile.traversal.ClassAssignableMap;
import com.soltefen.mobile.traversal.ViewInfo;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.Orientation;
import com.soltefen.mobile.util.TextMeasure;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewDescriber extends EventProcessor {

    public static final String ACTIVITY_TYPE = "Activity";
    public static final String LABEL_TYPE = "Label";
    public static final String INPUT_TYPE = "Input";
    public static final String WEBVIEW_TYPE = "WebView";
    public static final String BUTTON_TYPE = "Button";
    public static final String CHECKBOX_TYPE = "CheckBox";
    public static final String RADIO_BUTTON_TYPE = "RadioButton";
    public static final String DATE_SELECTOR_TYPE = "DateSelector";
    public static final String ALERT_DIALOG_TYPE = "AlertDialog";
    public static final String IMAGE_VIEW_TYPE = "ImageView";
    /**
     * Replaces both hint and value of clickable views in describeView.
     */
    public static final String MASK = "*****";

    /**
     * Shared with the constructor's caller; set on screen changes and consumed in describeView.
     */
    public final AtomicBoolean screenChanged;
    /**
     * Only used to measure text in isSingleChar.
     */
    public final Paint paint;
    public static final Logger LOGGER = LogFactory.getLogger(ViewDescriber.class);
    /**
     * Maps view and window classes to the type label that typeName reports; classes without a
     * label fall back to their simple name.
     */
    public static final ClassAssignableMap<String> TYPE_NAMES = new ClassAssignableMap<>();

    /**
     * Order tried by resolveText for classes that have no list in ATTRIBUTES_BY_TYPE.
     */
    public static final List<ViewAttribute> DEFAULT_ATTRIBUTES;
    /**
     * Per-class order in which resolveText reads attributes; the first non-empty value wins.
     */
    public static final ClassAssignableMap<List<ViewAttribute>> ATTRIBUTES_BY_TYPE;
    public static final String SIMPLE_NAME = ViewDescriber.class.getSimpleName();

    static {
        TYPE_NAMES.put(TextView.class, LABEL_TYPE);
        TYPE_NAMES.put(EditText.class, INPUT_TYPE);
        TYPE_NAMES.put(Button.class, BUTTON_TYPE);
        // CompoundButton is labelled CheckBox, while RadioButton has its own entry.
        TYPE_NAMES.put(CompoundButton.class, CHECKBOX_TYPE);
        TYPE_NAMES.put(RadioButton.class, RADIO_BUTTON_TYPE);
        TYPE_NAMES.put(DatePicker.class, DATE_SELECTOR_TYPE);
        TYPE_NAMES.put(Activity.class, ACTIVITY_TYPE);
        TYPE_NAMES.put(Dialog.class, ALERT_DIALOG_TYPE);
        TYPE_NAMES.put(WebView.class, WEBVIEW_TYPE);
        TYPE_NAMES.put(ImageView.class, IMAGE_VIEW_TYPE);

        DEFAULT_ATTRIBUTES = new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.Text, ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class));

        ATTRIBUTES_BY_TYPE = new ClassAssignableMap<>();
        ATTRIBUTES_BY_TYPE.put(TextView.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.Text, ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class)));
        // Compound buttons read Id before Text.
        ATTRIBUTES_BY_TYPE.put(CompoundButton.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.Id, ViewAttribute.Text, ViewAttribute.Class)));
        // EditText reads its Hint and never its Text.
        ATTRIBUTES_BY_TYPE.put(EditText.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.Hint, ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class)));
        // The WebInfo and Dialog lists have no Id or Class, so resolveText can return null for
        // them when the listed attributes are empty.
        ATTRIBUTES_BY_TYPE.put(WebInfo.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.ContentDescription)));
        ATTRIBUTES_BY_TYPE.put(Dialog.class, new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.ContentDescription, ViewAttribute.Text)));
    }

    public enum ViewAttribute {ContentDescription, Text, Hint, Id, Class, Rect, Tag;

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static ViewAttribute[] all() {
            return new ViewAttribute[] {ContentDescription, Text, Hint, Id, Class, Rect, Tag};
        }
    }

    /**
     * The flag object is kept, not copied, so its owner sees the changes made here.
     */
    public ViewDescriber(AtomicBoolean screenChanged) {
        this.screenChanged = screenChanged;
        paint = new Paint();
    }

    @Override
    public String toString() {
        return SIMPLE_NAME;
    }

    @Override
    public ProcessResult process(EventInfo eventInfo, EventType eventType) {
        // Payload events pass through with no view description.
        if (EventType.PayLoad == eventType) {
            return ProcessResult.Processed;
        }

        // Marks a screen change so that the next user gesture described is flagged as first.
        if (EventType.Activity == eventType || EventType.Fragment == eventType) {
            screenChanged.set(true);
        }

        JsonSerializable viewDescription = eventType == EventType.Debug ? buildDebugDescription(eventInfo) : describeEvent(eventType, eventInfo);

        // describeEvent returns null for Touch, Dialog and View events without a ViewInfo, and
        // such events are discarded.
        if (viewDescription == null) {
            LOGGER.log('w', "Could not build a ViewDescription for " + eventInfo.getContext());
            return ProcessResult.Discard;
        }
        // Logs the description only when debug logging is enabled.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.log('i', "event %s", viewDescription);
        }
        eventInfo.setViewDescription(viewDescription);
        return ProcessResult.Processed;
    }

    /**
     * The event index goes under "id" and its duration under "timestamp" in the params; then the
     * type, the page title from the ViewInfo and the records are added.
     */
    public final JsonSerializable buildDebugDescription(EventInfo eventInfo) {
        final RecordParams.RecordParamsBuilder builder = new RecordParams.RecordParamsBuilder();
        final int index = eventInfo.getIndex();
        JsonUtils.put(builder.params, "id", index);
        final long duration = eventInfo.getDuration();
        JsonUtils.put(builder.params, "timestamp", duration);
        return builder.setType(eventInfo.getType()).setPageTitle(eventInfo.getViewInfo()).setRecords(eventInfo.getRecords()).build();
    }

    /**
     * Event types with no case return a builder carrying only the action type and screen name.
     */
    public ViewDescription describeEvent(EventType eventType, EventInfo eventInfo) {
        Class targetClass;
        String text = eventInfo.getText();
        String name;
        ViewDescription.ViewDescriptionBuilder builder = ViewDescription.create(eventInfo.getActionType(), eventInfo.getScreenName());

        switch (eventType) {
            case Tilt:
                // The orientation name comes from the event priority passed through
                // Orientation.fromValue.
                name = Orientation.fromValue(eventInfo.getPriority());
                builder.setName(name).setType("Device");
                break;
            case Touch:
            case Dialog:
            case View:
                if (eventInfo.getContext() == null) {
                    LOGGER.log('w', "View Info is null, there won't be a EventDescription associated with last User event");
                    return null;
                }

                return describeView(eventInfo);
            case AppBackground:
                name = "AppBackground";
                builder.setName(name).setType(eventInfo.getActionType().label);
                break;
            case Web:
                WebInfo webInfo = eventInfo.getWebInfo();
                builder.setName(webInfo.getName())
                        .setType(webInfo.getType())
                        .setHint(webInfo.getHint())
                        .setValue(webInfo.getValue())
                        .setSelector(webInfo.getSelector())
                        .setTitle(webInfo.getText());
                break;
            case Activity:
            case Fragment:
            case PageUnload:
            case StartScreenName:
                // The name starts as the screen name and falls back to the target class's simple
                // name; the type comes from typeName.
                targetClass = eventInfo.getTargetClass();
                name = eventInfo.getScreenName();
                if (targetClass != null) {
                    builder.setType(typeName(targetClass));
                    if (TextUtils.isEmpty(name)) {
                        name = targetClass.getSimpleName();
                    }
                }
                // For activities, a non-empty screen title replaces that name.
                if (eventType == EventType.Activity && !TextUtils.isEmpty(eventInfo.getScreenInfo().title)) {
                    name = eventInfo.getScreenInfo().title;
                }
                // Fragments are forced and named by the first non-null fragment tag, or by the
                // screen title when that tag is empty or absent.
                if (eventType == EventType.Fragment) {
                    builder = builder.setType("Fragment")
                            .setForced(true);
                    if (TextUtils.isEmpty((String) CollectionUtils.firstNonNull(eventInfo.getScreenInfo().fragmentTag))) {
                        name = eventInfo.getScreenInfo().getTitle();
                    } else {
                        name = CollectionUtils.firstNonNull(eventInfo.getScreenInfo().fragmentTag);
                    }
                }
                if (!TextUtils.isEmpty(text)) {
                    builder.setText(text);
                }
                // The name doubles as the description; drainPending removes the non-render texts
                // from the collection that getPageTitle returned.
                builder.setName(name).setTitle(eventInfo.getScreenInfo().title).setDescription(name).setTargetType(drainPending(eventInfo.getPageTitle()));
                break;
            case Key:
                builder.setName(eventInfo.getActionType().label).setTargetType(drainPending(eventInfo.getPageTitle())).setType("Hardware Key");
                break;
            default:
                break;
        }
        return builder.build();
    }

    public final ViewDescription describeView(EventInfo eventInfo) {
        ViewInfo viewInfo = eventInfo.getContext();
        if (viewInfo == null) {
            return null;
        }
        final Point topLeft = ViewUtils.getTopLeftViewCoordinate(viewInfo.getVisibleBounds());
        ViewDescription.ViewDescriptionBuilder builder = ViewDescription.builder();
        // An explicit offset on the event wins over the top-left corner of the visible bounds.
        builder.setPoint(eventInfo.getOffset() != null ? eventInfo.getOffset() : topLeft);
        // The hint comes from getValueText and the value from getValue, both passed through
        // resolveLabel unless the view is clickable.
        String hint = viewInfo.isClickable() ? MASK : resolveLabel(viewInfo, getValueText(viewInfo));
        String value = viewInfo.isClickable() ? MASK : resolveLabel(viewInfo, viewInfo.getValue());
        int inputType = viewInfo.getInputType();
        // Negative input types are not recorded as the index.
        if (inputType >= 0) {
            builder.setIndex(inputType);
        }
        // The flag is only read and cleared for user gestures, because && skips getAndSet
        // otherwise; non-gesture events leave a pending screen change for the next gesture.
        boolean first = GestureType.isUserGesture(eventInfo.getActionType()) && screenChanged.getAndSet(false);
        Class viewClass = viewInfo.getViewClass();

        return builder.setAction(eventInfo.getActionType())
                .setFirst(first)
                .setValue(value)
                .setHint(hint)
                .setType(typeName(viewClass))
                .setClassName(nameOf(viewInfo))
                .setName(resolveText(viewInfo))
                .setDescription(eventInfo.getScreenName())
                .setTitle(eventInfo.getScreenInfo().title)
                .setIdentifier(firstNonNull(viewInfo.getResourceId(), "0"))
                .setEvent(eventInfo)
                .setSource(eventInfo)
                .setViewSelector(viewInfo.getSelector())
                .setViewId(viewInfo.getViewId())
                .setTargetType(drainPending(eventInfo.getPageTitle()))
                .setContentDesc(viewInfo.getDesc())
                .setSimpleName(viewInfo.getSimpleName())
                .build();
    }

    /**
     * Example: value " x " trims to "x"; if TextMeasure.fits reports false for it with this paint
     * and the view's description is "Close", "Close" is returned, otherwise " x " itself.
     */
    public final String resolveLabel(ViewInfo context, String value) {
        if (isSingleChar(value)) {
            // Try get label from contentDescription
            String label = context.getDesc();
            return TextUtils.isEmpty(label) ? value : label;
        }
        return value;
    }

    public final String nameOf(ViewInfo viewInfo) {
        // Prefers the view's content type and falls back to the class's simple name when that is
        // empty.
        return TextUtils.isEmpty(viewInfo.getContentType()) ? viewInfo.getViewClass().getSimpleName() : viewInfo.getContentType();
    }

    public final String typeName(Class<?> type) {
        String typeName = TYPE_NAMES.get(type);
        return TextUtils.isEmpty(typeName) ? type.getSimpleName() : typeName;
    }

    /**
     * Example with the default order: a clickable view with an empty simple name, no description
     * and resource id "submit" gets nothing from Tag, null from Text and ContentDescription, and
     * returns "submit" from Id. The method returns null when every attribute is empty.
     */
    public final String resolveText(ViewInfo viewInfo) {
        List<ViewAttribute> sortedAttributes = attributesFor(viewInfo.getViewClass());
        for (ViewAttribute attribute : sortedAttributes) {
            String value = readAttribute(viewInfo, attribute);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    public final String readAttribute(ViewInfo viewInfo, ViewAttribute attribute) {
        switch (attribute) {
            case Tag:
                return viewInfo.getSimpleName();
            case ContentDescription:
                // Clickable views expose neither description nor text here, matching the masking
                // in describeView.
                return viewInfo.isClickable() ? null : viewInfo.getDesc();
            case Text:
                return viewInfo.isClickable() ? null : viewInfo.getText();
            case Hint:
                return viewInfo.getHint();
            case Id:
                return viewInfo.getResourceId();
            case Class:
                return viewInfo.getViewClass().getSimpleName();
            case Rect:
                ViewUtils.rectToString(viewInfo.getVisibleBounds());
                return viewInfo.getSimpleName();
            default:
                return null;
        }
    }

    /**
     * Clickable views have no value text.
     */
    public static String getValueText(ViewInfo viewInfo) {
        if (viewInfo.isClickable()) {
            return null;
        }
        Class<?> clazz = viewInfo.getViewClass();
        // RadioButton is tested before CompoundButton because it is a CompoundButton subclass, and
        // this order keeps its text instead of ON or OFF.
        if (RadioButton.class.isAssignableFrom(clazz)) {
            return viewInfo.getText();
        }
        if (CompoundButton.class.isAssignableFrom(clazz)) {
            // Other compound buttons report ON or OFF from isFocusable.
            return viewInfo.isFocusable() ? "ON" : "OFF";
        }
        return viewInfo.getText();
    }

    /**
     * Used for resource ids, with "0" as the fallback.
     */
    public static <T> T firstNonNull(T value, T fallback) {
        return value == null ? fallback : value;
    }

    public final List<ViewAttribute> attributesFor(Class<?> clazz) {
        // Falls back to DEFAULT_ATTRIBUTES when the class has no list; the shared static lists are
        // returned, not copies.
        List<ViewAttribute> attributes = ATTRIBUTES_BY_TYPE.get(clazz);
        return attributes == null ? DEFAULT_ATTRIBUTES : attributes;
    }

    public final boolean isSingleChar(String text) {
        // True only for a non-empty text whose trimmed length is one and for which
        // TextMeasure.fits returns false with this instance's paint.
        return !TextUtils.isEmpty(text) && text.trim().length() == 1 && !TextMeasure.fits(paint, text.trim());
    }

    /**
     * Example: [render A, text B, text C] returns [B, C] and leaves only A in the passed
     * collection. Null or empty input gives null, not an empty list. The collection's iterator
     * must support remove.
     */
    public final Collection<String> drainPending(Collection<TextInfo> pendingRenders) {
        if (CollectionUtils.isNullOrEmpty(pendingRenders)) {
            return null;
        }
        Collection<String> descriptions = new ArrayList<>(pendingRenders.size());
        Iterator<TextInfo> infoIterator = pendingRenders.iterator();
        while (infoIterator.hasNext()) {
            TextInfo pendingText = infoIterator.next();
            if (pendingText.isRender()) {
                continue;
            }
            descriptions.add(pendingText.getText());
            infoIterator.remove();
        }
        return descriptions;
    }
}
