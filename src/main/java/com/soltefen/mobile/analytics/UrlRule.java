/*
 * Holds one third-party URL rule: the substring to look for in a URL, a type label and the request
 * and response matchers. RuleStore builds these from config and ThirdPartyHandler passes a matched
 * one to an explorer. The nested RuleMatcher stores an id, attribute names and a path, each kept
 * as both strings and byte arrays.
 */
package com.soltefen.mobile.analytics;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;

public class UrlRule {
    public final String type;
    public final String urlMatcher;
    public final Collection<RuleMatcher> requests;
    public final Collection<RuleMatcher> responses;

    public UrlRule(String urlMatcher, String type, Collection<RuleMatcher> requests,
                   Collection<RuleMatcher> responses) {
        this.urlMatcher = urlMatcher;
        this.type = type;
        this.requests = requests;
        this.responses = responses;
    }

    public Collection<RuleMatcher> getRequests() {
        return requests;
    }

    public Collection<RuleMatcher> getResponses() {
        return responses;
    }

    public String getType() {
        return type;
    }

    public String getUrlMatcher() {
        return urlMatcher;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(),
                "type=%s, urlMatcher=%s, requests=%s, responses=%s",
                type, urlMatcher, requests, responses);
    }

    /**
     * Attribute names are stored as a set and path segments as a stack, each also kept as bytes
     * from String.getBytes in the platform default charset.
     */
    public static class RuleMatcher {
        public final String id;
        public final Set<String> attributes;
        public final Set<byte[]> attributeBytes;
        public final Stack<String> path;
        public final Stack<byte[]> pathBytes;

        public RuleMatcher(String id,
                    Collection<String> attributes,
                    Collection<String> path) {
            this.id = id;
            this.attributes = new HashSet<>(attributes);
            // byte[] uses identity equality, so duplicates are not merged here: attributes
            // ["id","id"] give one entry in attributes but two in attributeBytes.
            this.attributeBytes = new HashSet<>(attributes.size());
            for (String attribute : attributes) {
                this.attributeBytes.add(attribute.getBytes());
            }
            // Segments are pushed in the given order, so the last path element sits on top of both
            // stacks; a null path leaves both empty.
            this.path = new Stack<>();
            this.pathBytes = new Stack<>();
            if (path != null) {
                for (String p : path) {
                    this.pathBytes.add(p.getBytes());
                }
                this.path.addAll(path);
            }
        }

        public Set<String> getAttributes() {
            return attributes;
        }

        public Set<byte[]> getAttributeBytes() {
            return attributeBytes;
        }

        public Stack<byte[]> getPathBytes() {
            return pathBytes;
        }

        public String getId() {
            return id;
        }

        public Stack<String> getPath() {
            return path;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "id=%s, attributes=%s, path=%s", id, attributes, path);
        }
    }
}
