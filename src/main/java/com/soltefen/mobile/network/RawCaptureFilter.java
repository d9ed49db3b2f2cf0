/*
 * Builds two rule sets from the rawCapture configuration section and answers lookups against them:
 * filter rules decide whether an HTTP exchange is captured and how many payload bytes to keep, and
 * masking rules attach request and response header actions to a URL pattern. onConfigChanged
 * rebuilds both, filter rules first, because parsing them sets the static caseSensitive flag that
 * masking and URL pattern compilation then read. findMatchingRule walks the filter rules in order
 * and returns the first whose sampling, status code, URL and content-type checks all pass;
 * findMatchingFilter does the same for masking patterns by URL alone.
 */
package com.soltefen.mobile.network;

import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.NullServiceSupplier;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ActionRule;
import com.soltefen.mobile.masking.HeaderRules;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.MaskingConfig;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RawCaptureFilter implements com.soltefen.mobile.config.ConfigListener {

    public static final Logger LOG = LogFactory.getLogger(RawCaptureFilter.class);
    public static final String THICK_CLIENT_KEY = "thickclient";
    public static final int DEFAULT_SAMPLE_RATE = 100;
    public static final String MASKING_KEY = "masking";
    public static final String REQUEST_KEY = "request";
    public static final String RESPONSE_KEY = "response";
    public static final String ACTIONS_KEY = "actions";
    public static final String ACTION_TYPE_KEY = "actionType";
    public static final String PATTERN_KEY = "pattern";
    public static final String CASE_SENSITIVE_KEY = "caseSensitiveRegex";
    public static final String STATUS_CODES_KEY = "statusCodes";
    public static final String HOSTS_KEY = "hosts";
    public static final String CONTENT_TYPE_KEY = "contentType";
    public static final String SAMPLE_RATE_KEY = "sampleRate";
    public static final String URL_REGEX_KEY = "urlRegex";
    public static final String FILTERING_RULES_KEY = "filteringRules";
    public static final String URL_REGEX_TO_INCLUDE_KEY = "urlRegexToInclude";
    public static final String URL_REGEX_TO_EXCLUDE_KEY = "urlRegexToExclude";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";

    /**
     * Status codes used by any rule whose config gives no statusCodes list.
     */
    @Keep
    public static final Collection<Integer> ALLOWED_STATUS_CODES = Arrays.asList(400, 401, 402, 403, 404, 405, 406, 407, 408, 409,
            410, 411, 412, 413, 414, 415, 416, 417, 500, 501, 502, 503, 504, 505);

    /**
     * Maps actionType names to action codes; getFilterType turns any other name into 0.
     */
    public static final Map<String, Integer> FILTER_TYPES = new HashMap<String, Integer>() {
        {
            put("dropPayload", 1);
            put("maskField", 2);
        }
    };

    /**
     * Replaced as a whole on each parse and kept in config order, which findMatchingRule relies
     * on.
     */
    public List<FilterRule> filterRules;
    public Collection<HeaderRules> urlFilters;
    public final List<Pattern> thickClientPatterns;
    /**
     * Compiled without flags, so the thickclient check in matchesUrl is case-sensitive and matches
     * anywhere in the URL.
     */
    public static final Pattern THICK_CLIENT_PATTERN= Pattern.compile(THICK_CLIENT_KEY);
    // true when regular expressions are compiled case-insensitively
    public static boolean caseSensitive = true;

    public RawCaptureFilter() {
        urlFilters = new ArrayList<>();
        thickClientPatterns = new ArrayList<>();
        thickClientPatterns.add(0, Pattern.compile(THICK_CLIENT_KEY));
        filterRules = new ArrayList<>();
    }

    @Override
    public void onConfig(ConfigNode config) {
        // Only masking rules are rebuilt here, compiled with whatever caseSensitive value the last
        // filter parse left.
        urlFilters = parseMaskingRules(config);
    }

    public final void parseRawCapture(com.soltefen.mobile.config.ConfigNode config) {
        final com.soltefen.mobile.config.ConfigNode rawCaptureGroupJson = config.section("rawCapture");
        filterRules = new ArrayList<>();
        // A non-empty section first has its legacy top-level keys folded into filteringRules; an
        // empty one goes straight to parsing and yields the single default rule.
        filterRules = parseFilteringRules(!rawCaptureGroupJson.isEmpty() ? withLegacyRules(rawCaptureGroupJson) : rawCaptureGroupJson);
    }

    public final void applyMaskingRules(com.soltefen.mobile.config.ConfigNode config) {
        urlFilters = parseMaskingRules(config);
    }

    public final boolean isUnrestricted(com.soltefen.mobile.network.FilterRule filterRule) {
        return CollectionUtils.isNullOrEmpty(filterRule.getUrlRegexToInclude()) &&
                CollectionUtils.isNullOrEmpty(filterRule.getUrlRegexToExclude());
    }

    public final boolean hasUrlRegex(com.soltefen.mobile.network.FilterRule filterRule) {
        // True whenever exclude patterns exist, even alongside include patterns, which is why
        // matchesRule checks include-only first.
        return !CollectionUtils.isNullOrEmpty(filterRule.getUrlRegexToExclude());
    }

    public final boolean hasIncludeRegexOnly(com.soltefen.mobile.network.FilterRule filterRule) {
        return !CollectionUtils.isNullOrEmpty(filterRule.getUrlRegexToInclude()) &&
                CollectionUtils.isNullOrEmpty(filterRule.getUrlRegexToExclude());
    }

    public final void warnOnConflictingRules(com.soltefen.mobile.network.FilterRule filterRule) {
        if (hasIncludeAndExclude(filterRule)) {
            LOG.log('s', "error rawConfig contains both " + URL_REGEX_TO_INCLUDE_KEY +
                    " and " + URL_REGEX_TO_EXCLUDE_KEY + " applying " + URL_REGEX_TO_EXCLUDE_KEY + " logic ONLY");
        }
    }

    public final List<FilterRule> parseFilteringRules(com.soltefen.mobile.config.ConfigNode rawConfig) {
        // The static flag is the inverse of the config value: caseSensitiveRegex false or absent
        // sets it true and patterns get CASE_INSENSITIVE, while true sets it false and patterns
        // compile with no flags. Being static, it is shared by every instance.
        boolean caseSensitive = rawConfig.getOrDefault(CASE_SENSITIVE_KEY, false);
        RawCaptureFilter.caseSensitive = !caseSensitive;
        final List<com.soltefen.mobile.network.FilterRule> filteringRules = new ArrayList<>();
        // The top-level maxPayLoadSize, 4096 when absent, is the default that each rule may
        // override.
        final int maxPayloadSize = rawConfig.getOrDefault("maxPayLoadSize", 4096);
        final Collection<com.soltefen.mobile.config.ConfigNode> dynamicFilterRules = rawConfig.getChildren(FILTERING_RULES_KEY);
        // The result always has at least one rule: one per filteringRules child, or a default rule
        // built from the top-level keys when there are none.
        if (CollectionUtils.isNullOrEmpty(dynamicFilterRules)) {
            filteringRules.add(createDefaultRule(rawConfig, maxPayloadSize));
        } else {
            for (com.soltefen.mobile.config.ConfigNode rule : dynamicFilterRules) {
                filteringRules.add(createRuleFromConfig(rule, maxPayloadSize));
            }
        }

        return filteringRules;
    }

    public final Collection<HeaderRules> parseMaskingRules(com.soltefen.mobile.config.ConfigNode rawConfig) {
        Collection<HeaderRules> rules = new ArrayList<>();
        com.soltefen.mobile.config.ConfigNode maskingParent;
        maskingParent = rawConfig.section("rawCapture");
        if (!maskingParent.isEmpty()) {
            // iterate over x masking rules
            for (com.soltefen.mobile.config.ConfigNode maskingGroup : maskingParent.getChildren(MASKING_KEY)) {
                // Each non-empty group becomes one HeaderRules; a group whose regex fails to
                // compile inside the try is logged and left out, while the others are kept.
                if (!maskingGroup.isEmpty()) {
                    String rule = (String) maskingGroup.get(URL_REGEX_KEY);
                    // for resp and req header.
                    try {
                        Collection<ActionRule> requestActionList = parseActions(REQUEST_KEY, maskingGroup);
                        Collection<ActionRule> responseActionList = parseActions(RESPONSE_KEY, maskingGroup);
                        int flags = caseSensitive ? Pattern.CASE_INSENSITIVE : 0;
                        rules.add(new HeaderRules(Pattern.compile(rule, flags), requestActionList, responseActionList));
                    } catch (Exception e) {
                        LOG.log('e', "failed to compile regular expression=%s", rule, e);
                    }
                }
            }
        }
        return rules;
    }

    public final int getSampleRate(ConfigNode rawConfig) {
        Integer sampleRate = rawConfig.getOrDefault(SAMPLE_RATE_KEY, DEFAULT_SAMPLE_RATE);
        // Values outside 0..100, or null, fall back to 100; 150 gives 100 and 30 gives 30.
        return sampleRate != null && (sampleRate >= 0 && sampleRate <= 100) ? sampleRate : DEFAULT_SAMPLE_RATE;
    }

    // Moves the legacy top-level rule keys into an additional filtering rule
    public final com.soltefen.mobile.config.ConfigNode withLegacyRules(com.soltefen.mobile.config.ConfigNode root) {
        // Only acts when filteringRules exists; without it, parseFilteringRules builds the default
        // rule from these same top-level keys instead.
        Map<String, Object> rules = root.asMap();
        if (rules.containsKey(FILTERING_RULES_KEY)) {
            HashMap<String, Object> legacyRule = new HashMap<>();
            if (rules.containsKey(HOSTS_KEY)) {
                legacyRule.put(HOSTS_KEY, rules.get(HOSTS_KEY));
            }
            if (rules.containsKey(STATUS_CODES_KEY)) {
                legacyRule.put(STATUS_CODES_KEY, rules.get(STATUS_CODES_KEY));
            }
            if (rules.containsKey(CONTENT_TYPE_KEY)) {
                legacyRule.put(CONTENT_TYPE_KEY, rules.get(CONTENT_TYPE_KEY));
            }
            if (rules.containsKey(URL_REGEX_KEY)) {
                // The legacy urlRegex becomes an exclude list in the new rule, the same way
                // createDefaultRule treats it.
                legacyRule.put(URL_REGEX_TO_EXCLUDE_KEY, rules.get(URL_REGEX_KEY));
            }
            if (!CollectionUtils.isMapNullOrEmpty(legacyRule)) {
                final Collection<Object> filterModels = (Collection<Object>) rules.get(FILTERING_RULES_KEY);
                // Appended last, so explicit rules are tried before it; it carries no sampleRate,
                // so it samples at 100.
                filterModels.add(legacyRule);
                // The node is rebuilt only when a legacy key was found; otherwise root is returned
                // as given. Example: hosts [a] plus filteringRules [r1] becomes filteringRules
                // [r1, {hosts: [a]}].
                root = new com.soltefen.mobile.config.MapConfigNode(rules, 0, MaskingConfig.getInstance());
            }
        }
        return root;
    }

    public final List<Pattern> parsePatterns(String key, com.soltefen.mobile.config.ConfigNode rawConfig) {
        final Collection<String> urls = rawConfig.getOrDefault(key, Collections.emptySet());
        List<Pattern> patterns = new ArrayList<>();
        for (String url : urls) {
            try {
                // The flag is read per pattern from the static value set by the latest
                // parseFilteringRules call.
                int flags = caseSensitive ? Pattern.CASE_INSENSITIVE : 0;
                Pattern pattern = Pattern.compile(url, flags);
                patterns.add(pattern);
            } catch (Exception e) {
                LOG.log('e', "failed to compile regular expression=%s", url);
            }
        }

        if (patterns.isEmpty()) {
            LOG.log('d', "no urls in key: %s, regular expression filter received", key);
        } else {
            LOG.log('d', "received new url in key: %s filters =%s", key, patterns);
        }

        return patterns;
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return com.soltefen.mobile.config.ConfigNode.DEFAULT_EVENT_TYPES;
    }

    public final Collection<ActionRule> parseActions(String requestOrResponse, com.soltefen.mobile.config.ConfigNode maskingGroup) {
        final com.soltefen.mobile.config.ConfigNode maskingGroupRequest = maskingGroup.section(requestOrResponse);
        // TreeSet keeps actions in ActionRule's natural order and drops any that compare equal.
        final Collection<ActionRule> actionList = new TreeSet<>();
        if (!maskingGroupRequest.isEmpty()) {
            // iterate over x masking rules
            for (ConfigNode actionsGroup : maskingGroupRequest.getChildren(ACTIONS_KEY)) {
                // A missing actionType becomes an empty name and so type 0; the pattern is stored
                // as bytes in the platform default charset.
                String act = actionsGroup.getOrDefault(ACTION_TYPE_KEY, "");
                String pat = actionsGroup.getOrDefault(PATTERN_KEY, "");
                ActionRule actionRule = new ActionRule(getFilterType(act), pat.getBytes());
                actionList.add(actionRule);
            }

        }
        return actionList;
    }

    public final int getFilterType(String type) {
        if (FILTER_TYPES.containsKey(type)) {
            return FILTER_TYPES.get(type);
        }
        return 0;
    }

    public com.soltefen.mobile.network.FilterRule findMatchingRule(com.soltefen.mobile.network.HttpRequestInfo requestInfo) throws IOException {
        // A new sample roll is drawn for each rule tried, so rules are sampled independently; null
        // is returned when none matches.
        for (com.soltefen.mobile.network.FilterRule filterRule : filterRules) {
            if (matchesRequest(filterRule, requestInfo)) {
                return filterRule;
            }
        }
        return null;
    }

    public HeaderRules findMatchingFilter(final String url) {

        if (TextUtils.isEmpty(url)) {
            LOG.log('w', "filter out empty url =%s", url);
            return null;
        }

        for (HeaderRules headerRules : urlFilters) {
            try {
                final Matcher matcher = headerRules.getPattern().matcher(url);
                // find() matches anywhere in the URL, so a pattern need not cover the whole
                // string; the first matching group in config order wins.
                if (matcher != null && matcher.find()) {
                    LOG.log('d', "filter Payload event for matcher=%s", matcher);
                    return headerRules;
                }
            } catch (Exception e) {
                LOG.log('e', "failed to matches for url=%s", url);
            }
        }

        return null;
    }

    public final com.soltefen.mobile.network.FilterRule createRuleFromConfig(com.soltefen.mobile.config.ConfigNode ruleConfig, int maxPayloadSize) {
        int maxPayloadSizeRule = ruleConfig.getOrDefault("maxPayLoadSize", maxPayloadSize);
        int sampleRate = getSampleRate(ruleConfig);
        // Unlike the default rule, a configured rule reads its own sampleRate and both include and
        // exclude patterns.
        Collection<Integer> statusCodes = ruleConfig.getOrDefault(STATUS_CODES_KEY, ALLOWED_STATUS_CODES);
        Collection<String> hosts = ruleConfig.getOrDefault(HOSTS_KEY, Collections.emptySet());
        Collection<String> contentTypes = ruleConfig.getOrDefault(CONTENT_TYPE_KEY, Collections.emptySet());
        List<Pattern> urlRegexToInclude = parsePatterns(URL_REGEX_TO_INCLUDE_KEY, ruleConfig);
        List<Pattern> urlRegexToExclude = parsePatterns(URL_REGEX_TO_EXCLUDE_KEY, ruleConfig);

        return new com.soltefen.mobile.network.FilterRule(maxPayloadSizeRule, sampleRate, statusCodes,
                hosts, contentTypes, urlRegexToInclude, urlRegexToExclude);
    }

    public final com.soltefen.mobile.network.FilterRule createDefaultRule(com.soltefen.mobile.config.ConfigNode ruleConfig, int maxPayloadSize) {
        // get values
        Collection<Integer> statusCodes = ruleConfig.getOrDefault(STATUS_CODES_KEY, ALLOWED_STATUS_CODES);
        Collection<String> hosts = ruleConfig.getOrDefault(HOSTS_KEY, Collections.emptySet());
        Collection<String> contentTypes = ruleConfig.getOrDefault(CONTENT_TYPE_KEY, Collections.emptySet());
        // The default rule always samples at 100, takes the top-level urlRegex as excludes and has
        // no includes.
        List<Pattern> urlRegexToExclude = parsePatterns(URL_REGEX_KEY, ruleConfig);
        List<Pattern> urlRegexToInclude = Collections.emptyList();
        return new com.soltefen.mobile.network.FilterRule(maxPayloadSize, DEFAULT_SAMPLE_RATE, statusCodes,
                hosts, contentTypes, urlRegexToInclude, urlRegexToExclude);
    }

    @Override
    public void onConfigChanged(com.soltefen.mobile.config.ConfigNode newConfig) {
        // This is a comparison by identity against the empty singleton. Masking rules are parsed
        // after filter rules, so masking uses the caseSensitive value set by this parse.
        if (newConfig != com.soltefen.mobile.config.EmptyConfiguration.getInstance()) {
            parseRawCapture(newConfig);
            applyMaskingRules(newConfig);
        }
    }

    public com.soltefen.mobile.network.FilterRule findMatchingRuleForUrl(URL url) {
        for (com.soltefen.mobile.network.FilterRule filterRule : filterRules) {
            if (matchesUrl(filterRule, url)) {
                return filterRule;
            }
        }

        return null;
    }

    public final boolean isSampled(com.soltefen.mobile.network.FilterRule filterRule, int sampleRatio) {
        // Example: with a rate of 30, a roll of 29 passes and a roll of 30 fails; a rate of 0
        // passes no roll of 0 or more.
        return sampleRatio < filterRule.getSampleRate();
    }

    public final boolean matchesContentType(com.soltefen.mobile.network.FilterRule filterRule, List<String> contentTypeList) {
        boolean matched = false;
        // in any case contentType mandatory on request parse also for request == null scenario
        //for request no contentTypeList  will return true and remove rule contentType dependency.
        if (!CollectionUtils.isNullOrEmpty(filterRule.getContentTypes()) && !CollectionUtils.isNullOrEmpty(contentTypeList)) {
            // Substring test: a header of application/json; charset=utf-8 matches a rule entry of
            // application/json. break leaves only the inner loop, but matched stays true.
            for (String contentTypeHeader : contentTypeList) {
                for (String ruleContentType : filterRule.getContentTypes()) {
                    if (contentTypeHeader.contains(ruleContentType)) {
                        matched = true;
                        break;
                    }
                }
            }
        } else {
            // No rule content types, or no header values to test, counts as a match.
            matched = true;
        }
        return matched;
    }

    public final boolean isStatusCodeAllowed(com.soltefen.mobile.network.FilterRule filterRule, int responseCode) {
        // An empty list admits every status code; the default list admits 404 but not 200.
        return filterRule.getStatusCodes().isEmpty() || filterRule.getStatusCodes().contains(responseCode);
    }

    public final boolean matchesRequest(com.soltefen.mobile.network.FilterRule filterRule, com.soltefen.mobile.network.HttpRequestInfo request) throws IOException {
        int sampleRatio = NullServiceSupplier.nextSampleRoll();
        final int responseCode = request.getStatusCode();
        final URL url = request.getUrl();
        final List<String> requestContentTypeHeader;
        final List<String> responseContentType;
        List<String> requestContentTypeLoggingInfo = null;

        long requestBytes = request.getRequestContentLength();
        requestContentTypeLoggingInfo = null;

        // Content-Type is looked up only when a body length is positive; 0 or -1 leaves the list
        // null, which matchesContentType treats as a match.
        if (requestBytes > 0) {
            requestContentTypeLoggingInfo = (List<String>) request.getRequestHeaders().get(CONTENT_TYPE_HEADER);
        }
        requestContentTypeHeader = requestContentTypeLoggingInfo;

        List<String> responseContentTypeLoggingInfo = null;
        long responseBytes = request.getResponseContentLength();
        responseContentTypeLoggingInfo = null;

        if (responseBytes > 0) {
            responseContentTypeLoggingInfo = (List<String>) request.getResponseHeaders().get(CONTENT_TYPE_HEADER);
        }
        responseContentType = responseContentTypeLoggingInfo;
        // Every check runs and logs its own rejection before the results are combined, so the
        // debug log names each failing reason.
        boolean isSampled = isSampled(filterRule, sampleRatio);
        boolean isStatusCodeAllowed = isStatusCodeAllowed(filterRule, responseCode);
        boolean matchesUrl = matchesUrl(filterRule, url);
        boolean matchesRequestContentType = matchesContentType(filterRule, requestContentTypeHeader);
        boolean matchesResponseContentType = matchesContentType(filterRule, responseContentType);

        if (!isSampled) {
            LOG.log('d', "Event is filtered out due to sampleRatio:%d >= filterModelSampleRatio: %d", sampleRatio, filterRule.getSampleRate());
        }
        if (!isStatusCodeAllowed) {
            LOG.log('d', "Event is filtered out due to response code %d", responseCode);
        }
        if (!matchesUrl) {
            LOG.log('d', "Event is filtered out due to url %s", url);
        }
        if (!matchesRequestContentType) {
            LOG.log('d', "Event is filtered out due to request content type %s", requestContentTypeHeader);
        }
        if (!matchesResponseContentType) {
            LOG.log('d', "Event is filtered out due to response content type %s", responseContentType);
        }

        return isSampled && isStatusCodeAllowed && matchesUrl  && matchesRequestContentType && matchesResponseContentType;
    }

    public final boolean matchesHost(com.soltefen.mobile.network.FilterRule filterRule, String host) {
        // No host list admits any host; otherwise a substring test applies, so api.test.local
        // passes a rule entry of test.local, and a null host fails.
        if (CollectionUtils.isNullOrEmpty(filterRule.getHosts())) {
            return true;
        }

        if (host != null) {
            for (String hostName : filterRule.getHosts()) {
                if (host.contains(hostName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean matchesRule(final String url, final FilterRule filterRule) {
        // Returns true when the URL is to be rejected; matchesUrl negates the result.
        if (this.isUnrestricted(filterRule)) {
            return false; // → default pass
        } else if (this.hasIncludeRegexOnly(filterRule)) {
            // '-' (include rules exist) → only matching urls are allowed
            return !matchesAnyPattern(url, filterRule.getUrlRegexToInclude());
        } else if (this.hasUrlRegex(filterRule)) {
            this.warnOnConflictingRules(filterRule);
            // Exclude patterns apply whenever present, ignoring any include patterns: a URL is
            // rejected if any exclude pattern finds a match.
            return matchesAnyPattern(url, filterRule.getUrlRegexToExclude());
        }
        return false;
    }

    public final boolean matchesAnyPattern(String url, Collection<Pattern> patterns) {
        for (Pattern urlRegEx : patterns) {
            try {
                Matcher matcher = urlRegEx.matcher(url);
                // A match anywhere in the URL counts; a pattern that throws is logged and the next
                // one is tried.
                if (matcher.find()) {
                    LOG.log('d', " filter Payload event for matcher=%s", matcher);
                    return true;
                }
            } catch (Exception e) {
                LOG.log('e', "failed to matches for url=%s", url);
            }
        }
        return false;
    }

    // Verify url, host and url regex rules
    public final boolean matchesUrl(com.soltefen.mobile.network.FilterRule filterRule, URL url) {
        // Guard condition - No url
        if (url == null) {
            return false;

            // Guard condition - No thick client url
        } else {

            String urlStr = url.toString();

            // URLs whose text contains thickclient are rejected before any rule is consulted.
            if (TextUtils.isEmpty(urlStr) || THICK_CLIENT_PATTERN.matcher(urlStr).find()) {
                LOG.log('w', " filter out empty OR thickClient url =%s", url);
                return false;
            }
        }
        // guard condition - Allowed hosts
        if (!matchesHost(filterRule, url.getHost())) {
            // host rule exists and none of them matched.
            return false;
        }

        // Reached only for a non-null URL with an allowed host; the final decision comes from the
        // regex rules.
        return !matchesRule(url.toString(), filterRule);
    }

    public final boolean hasIncludeAndExclude(com.soltefen.mobile.network.FilterRule filterRule) {
        return !CollectionUtils.isNullOrEmpty(filterRule.getUrlRegexToInclude()) &&
                !CollectionUtils.isNullOrEmpty(filterRule.getUrlRegexToExclude());
    }
}
