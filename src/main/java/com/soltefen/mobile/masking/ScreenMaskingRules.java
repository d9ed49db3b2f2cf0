/*
 * Keeps a table of masking rule sets keyed by screen name and answers which masking flags apply to
 * a screen or a view. The table is filled from remote config in onConfig and from runtime
 * hideView, unmaskView and hideScreen calls. At lookup time mergeRules combines the default,
 * global, activity, fragment and named-screen sets. evaluateView then checks the view itself and
 * otherwise walks its subtree with MaskingVisitor. The map is a ConcurrentHashMap shared by config
 * updates and lookups, and the default-screen entry is put in the constructor and never removed
 * here.
 */
package com.soltefen.mobile.masking;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.GlassboxDisplayable;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.VisibilityFlagsBuilderFactory;
import com.soltefen.mobile.analytics.ScopedValueTracker;
import com.soltefen.mobile.bus.ScreenNameTracker;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screenrules.ScreenRulesBuilder;
import com.soltefen.mobile.screenrules.ScreenRulesMerger;
import com.soltefen.mobile.traversal.TreeWalker;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.util.ActivityFinder;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.MaskingConfig;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.ObjectActivityKey;
import com.soltefen.mobile.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves as both the ScreenRules lookup used at runtime and a ConfigListener, so onConfig rebuilds
 * the same map that the lookup methods read.
 */
public class ScreenMaskingRules implements ScreenRules, ConfigListener {
    /**
     * Keys read from the config maps: SENSITIVE_DATA_KEY and ANDROID_KEY name the nested sections
     * onConfig descends into, and most others are fields of a screen entry or of a single view
     * rule.
     */
    public static final String SENSITIVE_DATA_KEY = "sensitiveData";
    public static final String INCLUDE_VISIBLE_BOUNDS_KEY = "includeVisibleBoundsFallback";
    public static final String GLOBAL_KEY = "global";
    public static final String SCREENS_KEY = "screens";
    public static final String ANDROID_KEY = "android";
    public static final String MODE_KEY = "mode";
    public static final String NAME_KEY = "name";
    public static final String UNMASK_VIEWS_KEY = "unmask_views";
    public static final String MASK_VIEWS_KEY = "mask_views";
    public static final String ENCRYPT_VIEWS_KEY = "encrypt_views";
    public static final String MASK_STRATEGY_KEY = "mask_strategy";
    public static final String ID_KEY = "id";
    public static final String GROUP_KEY = "group";
    public static final String ACC_LABEL_KEY = "accLabel";
    public static final String SELECTOR_KEY = "selector";
    public static final String CLASS_NAME_KEY = "className";
    public static final String TAG_KEY = "tag";
    public static final String PATH_KEY = "path";
    public static final String RULES_KEY = "rules";
    public static final String EXCLUDE_ON_SWIPE_KEY = "excludeOnSwipe";
    public static final String OMIT_ANALYTICS_KEY = "omitAnalytics";
    public static final String TOUCH_MODE_KEY = "touchMode";
    /**
     * Passed as the depth argument to ActivityFinder.findActivity when resolveActivityRules looks
     * for the Activity behind a view's Context.
     */
    public static final int MAX_PARENT_DEPTH = 10;
    public static final String DEFAULT_SCREEN_KEY = "defaultScreen";
    /**
     * Map key under which applyGlobalConfig stores the global rule set; mergeRules reads it, and
     * it stays absent while the global section has no mask or unmask rules and no swipe or
     * over-masking switch set.
     */
    public static final String GLOBAL_SCREEN_KEY = "GLBX_digital_globalScreen";
    /**
     * The only entry in allowedRuleKeys, so a view rule's rules list is kept only when it names
     * nothing else.
     */
    public static final String HAS_BACKGROUND_BITMAP_DRAWABLE_KEY = "hasBackgroundBitmapDrawable";

    public static final String TEXT_KEY = "text";
    public static final String HINT_KEY = "hint";
    public static final String INPUT_TYPE_KEY = "inputType";
    public static final String TOOLTIP_TEXT_KEY = "toolTipText";
    public static final String RESOLVE_OVER_MASKING_KEY = "resolveOverMasking";
    public static final String REDUCE_OVER_MASKING_RATIO_KEY = "reduceOverMaskingRatio";
    /**
     * Fallback ratio handed to the parsers when a screen or the global section gives no
     * reduceOverMaskingRatio.
     */
    public static final double DEFAULT_REDUCE_OVER_MASKING_RATIO = 0.3;
    public static final Logger LOGGER = LogFactory.getLogger(ScreenMaskingRules.class);
    /**
     * Returned by evaluateView for unmasked views and used as the starting value of both
     * MaskingVisitor pairs.
     */
    public static final VisibilityFlags UNMASKED_FLAGS = VisibilityFlags.builder().mask(false).build();

    // Default masking flags
    public static final VisibilityFlags MASK_FLAGS = VisibilityFlags.builder().build();
    // Default Sensitive
    public static final VisibilityFlags SENSITIVE_FLAGS = VisibilityFlags.builder().sensitiveByDefault().build();
    /**
     * Base flags for unmask_views entries; mask_views and encrypt_views entries start from
     * MASK_FLAGS and ENCRYPT_FLAGS.
     */
    public static final VisibilityFlags UNMASK_FLAGS = VisibilityFlags.builder().unmask().build();
    public static final VisibilityFlags ENCRYPT_FLAGS = VisibilityFlags.builder().encrypt().build();
    // Don't mask, don't encrypt, don't keep as sensitive
    public static final VisibilityFlags DEFAULT_VIEW_FLAGS = VisibilityFlags.builder().neutral().build();
    /**
     * Rewritten on every onConfig from sensitiveData.android, with false as the default, before
     * the empty-section check.
     */
    public boolean includeVisibleBoundsFallback = false;

    /**
     * Held weakly, so this object does not keep the Context alive; applyScreenConfig gives up when
     * the reference has been cleared.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Keys are ObjectActivityKey-normalized screen names, except DEFAULT_SCREEN_KEY and
     * GLOBAL_SCREEN_KEY, which are stored as written.
     */
    public final Map<String, ScreenRuleSet> screenRules;
    public final TreeWalker<View> viewWalker;
    public final MaskingConfig maskingParser;
    /**
     * Whitelist for the rules list of a view rule; see parseViewRule.
     */
    public final Set<String> allowedRuleKeys;

    public ScreenMaskingRules(Context context, TreeWalker<View> viewWalker) {
        contextRef = new WeakReference<>(context);
        screenRules = new ConcurrentHashMap<>();
        // Registers the default screen with mode 2 right away, so getDefaultScreenId and the
        // fallbacks in resolveViewRules and mergeRules find an entry before any config arrives.
        ScreenRulesBuilder defaultScreenRules = new ScreenRulesBuilder(DEFAULT_SCREEN_KEY);
        defaultScreenRules.mode = 2;
        screenRules.put(DEFAULT_SCREEN_KEY, defaultScreenRules.build());
        this.viewWalker = viewWalker;
        maskingParser = MaskingConfig.getInstance();
        allowedRuleKeys = new HashSet<>(Collections.singletonList(HAS_BACKGROUND_BITMAP_DRAWABLE_KEY));
    }

    /**
     * Should return the default mode for the default screen
     **/
    public final int getDefaultScreenId() {
        // Returns the mode of the default-screen entry, which onConfig may change through setMode.
        return screenRules.get(DEFAULT_SCREEN_KEY).getMode();
    }

    /**
     * Picks a rule set and appends one rule built from the live view. When the flags carry a
     * screen name, the set is looked up under its normalized form. An unknown name gets a new set
     * with the current default mode. For example, flags naming "Checkout" with no entry yet create
     * a set under normalize("Checkout") and add the rule to it. Without a screen name, the set
     * comes from the view's Activity, or from the default entry.
     */
    public final void applyVisibilityFlags(View v, VisibilityFlags visibilityFlags) {
        ScreenRuleSet rules;
        if (!TextUtils.isEmpty(visibilityFlags.getScreenName())) {
            rules = screenRules.get(ObjectActivityKey.normalize(visibilityFlags.getScreenName()));
            if (rules == null) {
                // unknown screen: register it with the default screen mode
                ScreenRulesBuilder rulesBuilder = new ScreenRulesBuilder(visibilityFlags.getScreenName());
                rulesBuilder.mode = getDefaultScreenId();
                rules = rulesBuilder.build();
                screenRules.put(ObjectActivityKey.normalize(visibilityFlags.getScreenName()), rules);
            }
        } else {
            // resolveViewRules never returns null here, since it falls back to the default entry.
            rules = resolveViewRules(v);
        }
        // The screen name is passed as null, so the selector comes from the flags or from
        // ScopedValueTracker.selectorFor(null); rootMatch is false for rules taken from a live
        // view.
        RuleItem viewRuleItem = buildViewRuleDetailed(v, null, visibilityFlags, false, false);
        rules.addRule(viewRuleItem);
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }


    /**
     * Build a rules for the given view, Contains all the information to identify the view in runtime.
     *
     * @param view  - View to build rule for.
     * @param flags - missking regulation.
     * @return RuleItem that the ui thread can use to identify the view on runtime.
     */
    public static RuleItem buildViewRule(View view, String screenName, VisibilityFlags flags, boolean includeIdName) {
        // Same as buildViewRuleDetailed with rootMatch fixed to false.
        return buildViewRuleDetailed(view, screenName, flags, includeIdName, false);
    }

    public final ScreenRuleSet getScreenRules(String screenName) {
        // Null or empty names return null without a lookup; mergeRules and resolveFragmentRules
        // pass such nulls on as missing parts.
        if (TextUtils.isEmpty(screenName)) {
            LOGGER.log('i', "screen name is null, no screen rules to fetch.");
            return null;
        }
        return screenRules.get(ObjectActivityKey.normalize(screenName));
    }

    public static RuleItem buildViewRuleDetailed(View view, String screenName, VisibilityFlags flags, boolean includeIdName, boolean rootMatch) {
        String toolTipText = null;
        // View.getTooltipText exists only from API 26, so on older devices the tooltip field stays
        // null even when the flags ask for it.
        if (flags.isSensitiveByTooltip() && Build.VERSION.SDK_INT >= 26) {
            toolTipText = ViewUtils.charSeqToString(view.getTooltipText());
        }
        String text = null, hint = null, inputType = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // EditText is a TextView subclass, and for it text, hint and input type all stay null
            // whatever the flags request.
            if (!(view instanceof EditText)) {
                if (flags.isSensitiveByTextContent()) {
                    text = ViewUtils.charSeqToString(textView.getText());
                }
                if (flags.isSensitiveByHintContent()) {
                    hint = ViewUtils.charSeqToString(textView.getHint());
                }
                if (flags.isSensitiveByInputType()) {
                    inputType = ViewUtils.getInputTypeName(textView.getInputType());
                }
            }
        }
        String tagStr = null;
        // Any tag object is reduced to its toString, which is kept only when the flags mark tag as
        // a sensitivity source.
        Object tag = view.getTag();
        if (null != tag) {
            tagStr = tag.toString();
        }
        int viewID = ViewUtils.getViewID(view);
        // Each content field is filled only when the matching sensitivity flag is set, and the id
        // name only when requested and the view has an ID other than -1. The path and rule-key set
        // are empty and the view's hashCode is recorded. For example, a plain TextView with only
        // text sensitivity yields a RuleItem whose text is its current text and whose class name,
        // tag, hint and tooltip are null.
        return new RuleItem(
                viewID,
                (includeIdName && viewID != -1) ? ViewUtils.getViewIDName(view) : null,
                flags.isSensitiveByContentDescription() ? view.getContentDescription() : null,
                TextUtils.isEmpty(flags.getSelector()) ? ScopedValueTracker.selectorFor(screenName) : flags.getSelector(),
                Collections.<Map<String, String>>emptyList(),
                Collections.<String>emptySet(),
                flags.isSensitiveByClassName() ? view.getClass().getSimpleName() : null,
                flags.isSensitiveByTag() ? tagStr : null,
                text,
                hint,
                inputType,
                toolTipText,
                view.hashCode(),
                flags,
                rootMatch
        );
    }

    @Override
    public boolean isTargetMasked(ScreenNameTracker.ScreenNamesState target) {
        // A null merge result counts as not masked.
        ScreenRuleSet screenRule = resolveTargetRules(target);
        return screenRule != null && screenRule.isMasked();
    }

    /**
     * Get masking priority of the active target
     *
     * @return mode to apply
     */
    @Override
    public int getTargetPriority(ScreenNameTracker.ScreenNamesState target) {
        ScreenRuleSet screenRule = resolveTargetRules(target);
        // Falls back to the default screen's mode when merging yields null.
        return screenRule != null ? screenRule.getMode() : getDefaultScreenId();
    }

    /**
     * @param currentActivity - given Activity
     * @return magic string of {@link ObjectActivityKey}
     */
    @Keep
    public String getActivityScreenName(Activity currentActivity) {
        return ObjectActivityKey.getKey(currentActivity);
    }

    @Override
    public void unmaskView(View view, VisibilityFlags visibilityFlags) {
        LOGGER.log('s', "on unMaskView, view=%s, flags=%s", ViewUtils.toStringOnProd(view), visibilityFlags);
        // Non-null flags are changed in place by setUnmask, so the caller's object is altered too;
        // null gets a fresh unmask flag set.
        VisibilityFlags flags = visibilityFlags;
        if (flags != null) {
            flags.setUnmask();
        } else {
            flags = VisibilityFlags.builder().unmask().build();
        }
        applyVisibilityFlags(view, flags);
    }

    public Map<String, ScreenRuleSet> getScreenRulesMap() {
        return screenRules;
    }

    public final List<ScreenRuleSet> resolveFragmentRules(@Nullable List<String> fragmentsName) {
        // Null or empty input gives null rather than an empty list; otherwise there is one entry
        // per name in the same order, and that entry is null when the name is empty or unknown.
        return CollectionUtils.isEmpty(fragmentsName) ?
                null :
                (List<ScreenRuleSet>) CollectionUtils.map(fragmentsName, new Action<String, ScreenRuleSet>() {
                    @Override
                    public ScreenRuleSet apply(String fragmentName) {
                        return getScreenRules(fragmentName);
                    }
                });
    }

    public final ScreenRuleSet resolveActivityRules(final Context context) {
        if (context == null) {
            return null;
        }
        // Prefers a GlassboxDisplayable's displayName over the Activity's simple class name as the
        // lookup key; no Activity found means null.
        final Activity activity = ActivityFinder.findActivity(context, MAX_PARENT_DEPTH);
        return (activity != null) ? getScreenRules(
                activity instanceof GlassboxDisplayable ?
                        ((GlassboxDisplayable) activity).displayName() : activity.getClass().getSimpleName()) : null;
    }

    /**
     * Tries the view's own Context first, then, for a non-empty ViewGroup, the Context of its
     * first child, and finally the default entry. For example, a ViewGroup whose Context leads to
     * no rule set but whose first child's Context does uses the child's set. Any of these, the
     * default entry included, may be returned.
     */
    public final ScreenRuleSet resolveViewRules(View view) {
        if (view != null) {
            Context context = view.getContext();
            ScreenRuleSet rules = resolveActivityRules(context);
            if (rules != null) {
                return rules;
            }
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                rules = resolveActivityRules(((ViewGroup) view).getChildAt(0).getContext());
                if (rules != null) {
                    return rules;
                }
            }
        }
        return screenRules.get(DEFAULT_SCREEN_KEY);
    }

    @Override
    public ScreenRuleSet resolveTargetRules(ScreenNameTracker.ScreenNamesState target) {
        return mergeRules(target.activityName, target.fragmentNames, target.screenName);
    }

    public final ScreenRuleSet mergeRules(String activityName, List<String> fragmentsName, String screenName) {
        // The merger starts from the default entry. The global, activity, fragment and screen
        // parts are each passed in even when null, which happens for a missing global set, unknown
        // names, empty names or an empty fragment list.
        ScreenRuleSet defaultRules = screenRules.get(DEFAULT_SCREEN_KEY);
        ScreenRuleSet globalRules = screenRules.get(GLOBAL_SCREEN_KEY);
        LOGGER.log('d', "global rules was set = %s", null != globalRules);
        ScreenRuleSet activityRules = getScreenRules(activityName);
        LOGGER.log('d', "activity %s rules was set = %s", activityName, null != activityRules);
        List<ScreenRuleSet> fragmentsRules = resolveFragmentRules(fragmentsName);
        LOGGER.log('d', "fragments %s rules was set = %s", CollectionUtils.join(fragmentsName), null != fragmentsRules);
        ScreenRuleSet lastScreenRule = getScreenRules(screenName);
        LOGGER.log('d', "screen %s rules was set = %s", screenName, null != lastScreenRule);
        ScreenRulesMerger rulesMerger = new ScreenRulesMerger(defaultRules);
        // Parts are merged in a fixed order: global, activity, fragments in list order, then the
        // named screen.
        return rulesMerger.merge(globalRules).merge(activityRules).mergeAll(fragmentsRules).merge(lastScreenRule).build();
    }

    @Override
    public Pair<WeakReference<View>, VisibilityFlags> evaluateView(View view, ScreenRuleSet rules, String screenName) {
        // The view's own verdict wins first. Unmasked returns UNMASKED_FLAGS, and sensitive by an
        // explicit rule returns those flags, in both cases without walking. Only the remaining
        // cases walk the subtree.
        VisibilityFlags flags = rules.evaluate(view, screenName, false);
        if (flags.isUnmasked()) {
            return new Pair<>(new WeakReference<>(view), UNMASKED_FLAGS);
        }

        if (flags.isSensitive() && !flags.isSensitiveByDefault()) {
            return new Pair<>(new WeakReference<>(view), flags);
        }

        // The visitor is created fresh for each call because it collects the result as it walks.
        MaskingVisitor visitor = new MaskingVisitor(view, screenName, rules);
        // results are returned using the pair object
        viewWalker.walk(view, visitor);
        return visitor.getResult();
    }

    public final RuleItem parseViewRule(Context context, Map<String, Object> viewRule, boolean staticEnc, VisibilityFlags visibilityFlags) {
        // viewID stays -1 when there is no id entry; otherwise the id name is resolved against the
        // Context and kept as idName.
        int viewID = -1;
        String idName = null;
        if (viewRule.containsKey(ID_KEY)) {
            idName = String.valueOf(viewRule.get(ID_KEY));
            viewID = ViewUtils.getViewID(context, idName);
        }
        String accLabel = null;
        if (viewRule.containsKey(ACC_LABEL_KEY)) {
            accLabel = String.valueOf(viewRule.get(ACC_LABEL_KEY));
        }
        String selector = null;
        if (viewRule.containsKey(SELECTOR_KEY)) {
            selector = String.valueOf(viewRule.get(SELECTOR_KEY));
        }
        List<Map<String, String>> path = null;
        if (viewRule.containsKey(PATH_KEY)) {
            path = (List<Map<String, String>>) viewRule.get(PATH_KEY);
        }
        Set<String> rules = null;
        if (viewRule.containsKey(RULES_KEY)) {
            // The rules list is kept only when every entry is in allowedRuleKeys; one unknown
            // entry drops the whole set. For example, ["hasBackgroundBitmapDrawable"] is kept,
            // while ["hasBackgroundBitmapDrawable","x"] leaves rules null.
            HashSet<String> tempRules = new HashSet<>((List) viewRule.get(RULES_KEY));
            if (allowedRuleKeys.containsAll(tempRules)) {
                rules = tempRules;
            }
        }
        String className = null;
        if (viewRule.containsKey(CLASS_NAME_KEY)) {
            className = String.valueOf(viewRule.get(CLASS_NAME_KEY));
        }
        String tag = null;
        if (viewRule.containsKey(TAG_KEY)) {
            tag = String.valueOf(viewRule.get(TAG_KEY));
        }
        String text = null;
        if (viewRule.containsKey(TEXT_KEY)) {
            text = String.valueOf(viewRule.get(TEXT_KEY));
        }
        String hint = null;
        if (viewRule.containsKey(HINT_KEY)) {
            hint = String.valueOf(viewRule.get(HINT_KEY));
        }
        String inputType = null;
        if (viewRule.containsKey(INPUT_TYPE_KEY)) {
            inputType = String.valueOf(viewRule.get(INPUT_TYPE_KEY));
        }
        String toolTipText = null;
        if (viewRule.containsKey(TOOLTIP_TEXT_KEY)) {
            toolTipText = String.valueOf(viewRule.get(TOOLTIP_TEXT_KEY));
        }

        // Starts from a copy-builder of the base flags, such as UNMASK_FLAGS or MASK_FLAGS, so the
        // per-rule options below are added on top of them.
        VisibilityFlags.VisibilityFlagsBuilder builder =
                VisibilityFlagsBuilderFactory.toBuilder(visibilityFlags);
        // For encrypt rules, a non-empty group replaces the builder with a fresh encrypt builder
        // for that group. An absent group uses "default-enc". A present but empty group keeps the
        // base builder. Replacing the builder discards the base flags.
        if (staticEnc) {
            if (viewRule.containsKey(GROUP_KEY)) {
                String group = String.valueOf(viewRule.get(GROUP_KEY));
                if (!TextUtils.isEmpty(group)) {
                    builder = VisibilityFlags.builder().encryptionGroup(group).encrypt();
                }
            } else {
                builder = VisibilityFlags.builder().encryptionGroup("default-enc").encrypt();
            }
        }

        // Accepts a Boolean or a String; Boolean.parseBoolean treats only "true", in any case, as
        // true, and any other type leaves omit false.
        if (viewRule.containsKey(OMIT_ANALYTICS_KEY)) {
            boolean omit = false;
            Object omitAnalytics = viewRule.get(OMIT_ANALYTICS_KEY);
            if (omitAnalytics instanceof Boolean) {
                omit = (Boolean) omitAnalytics;
            } else if (omitAnalytics instanceof String) {
                omit = Boolean.parseBoolean(String.valueOf(omitAnalytics));
            }
            if (omit) builder.omitAnalytics();
        }

        // The value is upper-cased and looked up as a TouchMode constant, so "none" becomes NONE.
        // An unknown name throws, which is caught. Whenever the key is present, a mode is set,
        // NONE on failure.
        if (viewRule.containsKey(TOUCH_MODE_KEY)) {
            VisibilityFlags.TouchMode mode = VisibilityFlags.TouchMode.NONE;
            try {
                mode = VisibilityFlags.TouchMode.valueOf(
                        String.valueOf(viewRule.get(TOUCH_MODE_KEY)).toUpperCase()
                );
            } catch (Throwable t) {
                // ignore, use default
            }
            builder.touchMode(mode);
        }

        // No Parsable Values!
        if (-1 == viewID && TextUtils.isEmpty(accLabel) && TextUtils.isEmpty(selector) && TextUtils.isEmpty(className)
                && TextUtils.isEmpty(tag) && TextUtils.isEmpty(text) && TextUtils.isEmpty(hint)
                && TextUtils.isEmpty(inputType) && TextUtils.isEmpty(toolTipText) && CollectionUtils.isEmpty(path)
                && CollectionUtils.isEmpty(rules)) {
            return null;
        } else {
            // Config rules have no live view, so the hash is null, and rootMatch is true.
            return new RuleItem(viewID, idName, accLabel, selector, path, rules, className, tag, text, hint, inputType, toolTipText, null, builder.build(), true);
        }
    }

    public final Collection<RuleItem> parseViewRules(Context context, Collection<Map<String, Object>> viewRules, boolean staticEnc, VisibilityFlags visibilityFlags) {
        // Null or empty input returns null, not an empty list; entries that parse to null are
        // dropped, so the result can still be empty.
        if (CollectionUtils.isEmpty(viewRules)) {
            return null;
        }
        List<RuleItem> rules = new ArrayList<>();
        for (Map<String, Object> viewRule : viewRules) {
            RuleItem parsedRule = parseViewRule(context, viewRule, staticEnc, visibilityFlags);
            if (parsedRule != null) {
                rules.add(parsedRule);
            }
        }
        return rules;
    }

    @Override
    public void hideScreen(String screenName) {
        LOGGER.log('s', "on hideScreen, screenName=%s", screenName);
        // The screen name is normalized before the empty check, and the log line above the check
        // runs even when the method then returns early.
        String activityName = ObjectActivityKey.normalize(screenName);
        LOGGER.log('d', "Activity %s added to activity sensitive data collection", activityName);
        if (TextUtils.isEmpty(activityName)) {
            LOGGER.log('d', "try to get activity with null");
            return;
        }
        // Replaces any existing set for this screen with a bare mode-5 set, dropping the view
        // rules it held.
        ScreenRulesBuilder rulesBuilder = new ScreenRulesBuilder(activityName);
        rulesBuilder.mode = 5;
        ScreenRuleSet rules = rulesBuilder.build();
        screenRules.put(activityName, rules);
    }

    @Override
    public boolean isIncludeVisibleBoundsFallback() {
        return includeVisibleBoundsFallback;
    }

    public static boolean isValidPair(Pair<WeakReference<View>, VisibilityFlags> pair) {
        return pair != null && pair.second != null;
    }

    @Override
    public void hideView(View view, VisibilityFlags visibilityFlags) {
        LOGGER.log('s', "on hideView, view=%s, flags=%s", ViewUtils.toStringOnProd(view), visibilityFlags);
        applyVisibilityFlags(view, visibilityFlags);
    }

    @Override
    public void onConfig(ConfigNode config) {
        // Reads sensitiveData.android; includeVisibleBoundsFallback is updated even when that
        // section turns out to be empty.
        ConfigNode sensitiveData = config.section(SENSITIVE_DATA_KEY);
        ConfigNode androidMaskingConfigNode = sensitiveData.section(ANDROID_KEY);
        includeVisibleBoundsFallback = androidMaskingConfigNode
                .get(INCLUDE_VISIBLE_BOUNDS_KEY, Boolean.FALSE);

        // An empty android section leaves the default mode and every stored rule set as they were.
        if (androidMaskingConfigNode.size() == 0) {
            LOGGER.log('d', "android isn’t configured");
            return; // No configuration or no android specific configuration.
        }

        int defaultMode = maskingParser.getDefaultMaskingMode(androidMaskingConfigNode);
        // The default mode is also passed to parseMode with each screen's raw mode value.
        int globalMode = defaultMode;
        ScreenRuleSet defaultScreenRules = screenRules.get(DEFAULT_SCREEN_KEY);
        defaultScreenRules.setMode(defaultMode);

        applyScreenConfig(androidMaskingConfigNode, globalMode);
    }

    public final void applyScreenConfig(ConfigNode androidMaskingConfigNode, int globalMode) {
        Context context = contextRef.get();
        if (context == null) {
            LOGGER.log('s', "cant parse config with null context");
            return;
        }
        // Calls reset on every stored set before parsing, including the default entry, the global
        // entry and sets added at runtime by hideView, unmaskView or hideScreen.
        for (Map.Entry<String, ScreenRuleSet> entry : screenRules.entrySet()) {
            ScreenRuleSet screenRule = entry.getValue();
            screenRule.reset();
        }

        // The global set is built before the screens. When the global section has nothing to
        // apply, applyGlobalConfig returns early and any earlier global entry stays in the map
        // after its reset.
        applyGlobalConfig(context, androidMaskingConfigNode);

        Collection<Map<String, Object>> screens = androidMaskingConfigNode
                .get(SCREENS_KEY, Collections.<Map<String, Object>>emptyList());
        LOGGER.log('d', "working on screens %s", screenRules);
        for (Map<String, Object> screen : screens) {
            String key = ObjectActivityKey.normalize(String.valueOf(screen.get(NAME_KEY)));
            Object screenMode = screen.get(MODE_KEY);
            Object mask_strategy = screen.get(MASK_STRATEGY_KEY);

            int maskStrategy = maskingParser.parseMaskStrategy(String.valueOf(mask_strategy));
            int mode = maskingParser.parseMode(String.valueOf(screenMode), globalMode);

            String unmaskKey = UNMASK_VIEWS_KEY;
            Collection<Map<String, Object>> rawConfigUnmask = (Collection<Map<String, Object>>) screen.get(unmaskKey);
            Collection<RuleItem> unmask = parseViewRules(context, rawConfigUnmask, false, UNMASK_FLAGS);
            String maskKey = MASK_VIEWS_KEY;
            Collection<Map<String, Object>> rawConfigMask = (Collection<Map<String, Object>>) screen.get(maskKey);
            Collection<RuleItem> mask = parseViewRules(context, rawConfigMask, false, MASK_FLAGS);

            String encryptKey = ENCRYPT_VIEWS_KEY;
            Collection<Map<String, Object>> rawConfigEncrypt = (Collection<Map<String, Object>>) screen.get(encryptKey);
            Collection<RuleItem> encrypt = parseViewRules(context, rawConfigEncrypt, true, ENCRYPT_FLAGS);

            Object excludeOnSwipeObj = screen.get(EXCLUDE_ON_SWIPE_KEY);
            boolean excludeOnSwipe = maskingParser.parseExcludeOnSwipe(excludeOnSwipeObj);

            // Only the ignore rules of an existing set with the same key are carried over into the
            // new set that replaces it. Unmask, mask and encrypt rules come only from this config
            // entry, so rules that hideView added at runtime for this key are dropped.
            List<RuleItem> ignore = new ArrayList<>();
            if (screenRules.containsKey(key)) { // preserve Ignore for activity already set
                ScreenRuleSet existingRules = screenRules.get(key);
                ignore.addAll(existingRules.getIgnoreRules());
            }

            Object resolveOverMaskingObj = screen.get(RESOLVE_OVER_MASKING_KEY);
            boolean resolveOverMasking = maskingParser.parseResolveOverMasking(resolveOverMaskingObj);

            Object reduceOverMaskingRatioObj = screen.get(REDUCE_OVER_MASKING_RATIO_KEY);
            double reduceOverMaskingRatio = maskingParser.parseOverMaskingRatio(reduceOverMaskingRatioObj, DEFAULT_REDUCE_OVER_MASKING_RATIO);

            ScreenRulesBuilder rulesBuilder = new ScreenRulesBuilder(key);
            rulesBuilder.mode = mode;
            ScreenRuleSet rules = rulesBuilder.unmaskViews(unmask)
                    .maskViews(mask)
                    .encryptViews(encrypt)
                    .excludeOnSwipe(excludeOnSwipe)
                    .ignoreViews(ignore)
                    .maskStrategy(maskStrategy)
                    .resolveOverMasking(resolveOverMasking)
                    .reduceOverMaskingRatio(reduceOverMaskingRatio)
                    .build();
            // Overwrites whatever set was stored under this key, including a runtime-created one.
            screenRules.put(ObjectActivityKey.normalize(key), rules);
        }
    }

    public final void applyGlobalConfig(Context context, ConfigNode androidMaskingConfigNode) {
        ConfigNode globalMaskingConfig = androidMaskingConfigNode.section(GLOBAL_KEY);

        // Only mask and unmask view lists are read at the global level; encrypt_views is not read
        // here.
        Collection<Map<String, Object>> rawMaskConfigs = globalMaskingConfig.getOrDefault(MASK_VIEWS_KEY, Collections.<Map<String, Object>>emptyList());
        Collection<Map<String, Object>> rawUnmaskConfigs = globalMaskingConfig.getOrDefault(UNMASK_VIEWS_KEY, Collections.<Map<String, Object>>emptyList());

        Collection<RuleItem> unmaskRules = parseViewRules(context, rawUnmaskConfigs, false, UNMASK_FLAGS);
        Collection<RuleItem> maskRules = parseViewRules(context, rawMaskConfigs, false, MASK_FLAGS);

        boolean shouldExcludeOnSwipe = globalMaskingConfig.getOrDefault(EXCLUDE_ON_SWIPE_KEY, Boolean.FALSE);
        boolean shouldResolveOverMasking = globalMaskingConfig.getOrDefault(RESOLVE_OVER_MASKING_KEY, Boolean.FALSE);
        double reduceOverMaskingRatio = globalMaskingConfig.getOrDefault(REDUCE_OVER_MASKING_RATIO_KEY, DEFAULT_REDUCE_OVER_MASKING_RATIO);

        // With no mask or unmask rules and both switches off, no global set is written; a
        // non-default ratio alone does not create one.
        if (CollectionUtils.isEmpty(maskRules) &&
                CollectionUtils.isEmpty(unmaskRules) &&
                !shouldExcludeOnSwipe &&
                !shouldResolveOverMasking) {
            return;
        }

        ScreenRulesBuilder rulesBuilder = new ScreenRulesBuilder(GLOBAL_SCREEN_KEY);
        // The global set always uses mode 0 and mask strategy 0, whatever the screens or the
        // default entry use.
        rulesBuilder.mode = 0;
        ScreenRuleSet rules = rulesBuilder.unmaskViews(unmaskRules).
                maskViews(maskRules).
                excludeOnSwipe(shouldExcludeOnSwipe).
                maskStrategy(0).
                resolveOverMasking(shouldResolveOverMasking).
                reduceOverMaskingRatio(reduceOverMaskingRatio).
                build();
        screenRules.put(GLOBAL_SCREEN_KEY, rules);
    }

    /**
     * Visits the subtree of a view that evaluateView could not decide alone. It records the first
     * view with explicit sensitive flags in maskPair and the latest sensitive-by-default view in
     * defaultPair.
     */
    public static class MaskingVisitor extends TreeWalker.ViewVisitor {

        public Pair<WeakReference<View>, VisibilityFlags> maskPair;
        public Pair<WeakReference<View>, VisibilityFlags> defaultPair;
        public final String screenName;
        public final ScreenRuleSet rules;

        public MaskingVisitor(View view, String name, ScreenRuleSet rules) {
            // Both pairs start with the root view and UNMASKED_FLAGS, so getResult returns a
            // non-null pair even when no view matched.
            maskPair = new Pair<>(new WeakReference<>(view), UNMASKED_FLAGS);
            defaultPair = new Pair<>(new WeakReference<>(view), UNMASKED_FLAGS);
            screenName = name;
            this.rules = rules;
        }

        @Override
        public TreeWalker.WalkResult visitView(View view, int depth) {
            // Each visited view is described with neutral flags and no id name, then matched
            // against the merged rules together with its class.
            RuleItem viewRuleItem = buildViewRuleDetailed(view, screenName, DEFAULT_VIEW_FLAGS, false, false);
            VisibilityFlags visibilityFlags = rules.match(viewRuleItem, view.getClass());
            if (visibilityFlags.isUnmasked()) {
                return TreeWalker.WalkResult.Continue;
            }

            if (visibilityFlags.isSensitive()) {
                // Sensitive-by-default matches overwrite defaultPair, so the last such view
                // visited is kept, and the walk continues in search of an explicit match.
                if (visibilityFlags.isSensitiveByDefault()) {
                    defaultPair = new Pair<>(new WeakReference<>(view), visibilityFlags);
                    return TreeWalker.WalkResult.Continue;
                } else {
                    // An explicit sensitive match is stored and the visitor returns Stop.
                    maskPair = new Pair<>(new WeakReference<>(view), visibilityFlags);
                    return TreeWalker.WalkResult.Stop;
                }
            }

            return TreeWalker.WalkResult.Continue;
        }

        public Pair<WeakReference<View>, VisibilityFlags> getResult() {
            // Prefers maskPair when its flags report sensitive; otherwise returns defaultPair,
            // which may still hold the root view with UNMASKED_FLAGS.
            return maskPair.second.isSensitive() ? maskPair : defaultPair;
        }
    }
}
