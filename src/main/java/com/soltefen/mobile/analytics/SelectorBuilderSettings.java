/*
 * Holds the minimum number of anchors a selector path needs and the ordered list of anchor kinds,
 * kept in one shared static instance. fromConfig creates the default instance on first use and
 * replaces it whenever the config supplies a non-empty selector section.
 */
package com.soltefen.mobile.analytics;

import com.soltefen.mobile.config.ConfigNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SelectorBuilderSettings {
    /**
     * Shared across callers and written under the class lock in fromConfig; null until fromConfig
     * first runs.
     */
    public static SelectorBuilderSettings instance;
    public final int minimumAnchorsInPath;
    public final List<String> anchors;

    public SelectorBuilderSettings(int minimumAnchorsInPath, List<String> anchors) {
        this.minimumAnchorsInPath = minimumAnchorsInPath;
        this.anchors = anchors;
    }

    /**
     * A missing or empty config leaves the current instance as is, so settings from an earlier
     * call are kept rather than reset to the defaults. Anchor names are lowercased and class_name
     * is appended when absent, so for example [ID, hint] becomes [id, hint, class_name].
     */
    public static synchronized SelectorBuilderSettings fromConfig(ConfigNode observables) {
        if (null == instance) {
            instance = new SelectorBuilderSettings(1, Arrays.asList("id", "hint", "content_description", "class_name"));
        }

        if(observables != null && !observables.isEmpty()) {
            ConfigNode selectorPathNode = observables.section("selector");
            if (selectorPathNode != null && !selectorPathNode.isEmpty()) {
                int minimumAnchorsInPath = (int) selectorPathNode.getOrDefault("minimumAnchorsInPath", 1);
                Collection<String> anchorsPriorityPriamitive = selectorPathNode.getOrDefault("anchorsPriority", Arrays.asList("id", "hint", "content_description", "class_name"));
                List<String> anchorsPriorityStringList = new ArrayList<>();
                for (String str : anchorsPriorityPriamitive) {
                    anchorsPriorityStringList.add(str.toLowerCase());
                }
                if (!anchorsPriorityStringList.contains("class_name")) {
                    anchorsPriorityStringList.add("class_name");
                }

                instance = new SelectorBuilderSettings(minimumAnchorsInPath, anchorsPriorityStringList);
            }
        }

        return instance;
    }

    public int getMinimumAnchorsInPath() {
        return minimumAnchorsInPath;
    }

    @Override
    public String toString() {
        return "SelectorBuilderSettings{" +
                "minimumAnchorsInPath=" + minimumAnchorsInPath +
                ", anchors=" + anchors +
                '}';
    }

    public List<String> getAnchors() {
        return anchors;
    }
}
