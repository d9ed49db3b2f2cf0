/*
 * Holds the URL rules read from a config node's "rules" list and finds the rule that applies to a
 * URL. loadRules builds each UrlRule from its urlMatcher, type and req/res matcher lists. It uses
 * parseMatchers to turn each list entry into a RuleMatcher, then swaps the finished set in under
 * the list lock. findMatchingRule scans under the same lock and returns the first rule whose
 * urlMatcher occurs in the URL.
 */
package com.soltefen.mobile.analytics;

import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class RuleStore {

    public static final String RULES_KEY = "rules";
    public static final String TYPE_KEY = "type";
    public static final String URL_MATCHER_KEY = "urlMatcher";
    public static final String ATTRIBUTES_KEY = "attributes";
    public static final String ID_KEY = "id";
    public static final String PATH_KEY = "path";
    public static final String REQUEST_KEY = "req";
    public static final String RESPONSE_KEY = "res";

    public static final Logger LOG = LogFactory.getLogger(RuleStore.class);
    public final Collection<UrlRule> rules;

    public RuleStore() {
        // Iteration in findMatchingRule holds the list's lock, so a concurrent loadRules cannot
        // interrupt it.
        rules = Collections.synchronizedList(new ArrayList<UrlRule>());
    }

    /**
     * Returns the live synchronized list, not a copy; a caller iterating it must hold its lock, as
     * findMatchingRule does.
     */
    @Keep
    public Collection<UrlRule> getRules() {
        return rules;
    }

    public boolean hasNoRules() {
        return rules.isEmpty();
    }

    /**
     * The first match in load order wins, by plain substring test: urlMatcher "/orders" matches
     * "/v1/orders/42". A null or empty url returns null.
     */
    public UrlRule findMatchingRule(String url) {
        if (TextUtils.isEmpty(url))return null;

        synchronized (rules) {
            for (UrlRule rule : rules) {
                if (url.contains(rule.getUrlMatcher())) {
                    return rule;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty list, but an empty collection when every entry lacks
     * attributes, and loadRules treats that empty collection as present.
     */
    public final Collection<UrlRule.RuleMatcher> parseMatchers(Collection<Map<String, Object>> matchers) {

        if (matchers == null || matchers.isEmpty()) return null;

        Collection<UrlRule.RuleMatcher> attributeRules = new ArrayList<>(matchers.size());
        for (Map<String, Object> rule : matchers) {

            final String id = (String) rule.get(ID_KEY);
            // Unchecked casts: a config value of another type throws ClassCastException here,
            // which propagates out of loadRules before the old rules are replaced.
            final Collection<String> attr = (Collection<String>) rule.get(ATTRIBUTES_KEY);
            final Collection<String> path = (Collection<String>) rule.get(PATH_KEY);

            // validate entry
            if (attr == null || attr.isEmpty()) {
                LOG.log('e', "wrong configuration attributes=%s,paths=%s", attr, path);
            } else {
                UrlRule.RuleMatcher attributeRule = new UrlRule.RuleMatcher(id, attr, path);
                attributeRules.add(attributeRule);
            }
        }
        return attributeRules;
    }

    public void loadRules(final ConfigNode node) {
        // Rules are replaced, not merged; the new set is swapped in whole once the loop ends.
        final Collection<UrlRule> loaded = new ArrayList<>();

        Collection<Map<String, Object>> rulesConfig = node.getList(RULES_KEY, Collections.<Map<String, Object>>emptySet());
        for (Map<String, Object> ruleConfig : rulesConfig) {

            Collection<UrlRule.RuleMatcher> req = parseMatchers((Collection<Map<String, Object>>) ruleConfig.get(REQUEST_KEY));
            Collection<UrlRule.RuleMatcher> res = parseMatchers((Collection<Map<String, Object>>) ruleConfig.get(RESPONSE_KEY));
            String urlMatcher = (String) ruleConfig.get(URL_MATCHER_KEY);
            String type = (String) ruleConfig.get(TYPE_KEY);
            // validate entry
            if (((req == null && res == null)) || (TextUtils.isEmpty(urlMatcher)) || (TextUtils.isEmpty(type))) {
                LOG.log('e', "wrong configuration requests=%s, responses=%s", req, res);
            } else {
                UrlRule rule = new UrlRule(urlMatcher, type, req, res);
                loaded.add(rule);
            }
        }
        // Clearing and refilling under the lock means a concurrent findMatchingRule sees either
        // the old set or the new one.
        synchronized (rules) {
            rules.clear();
            rules.addAll(loaded);
        }
    }
}
