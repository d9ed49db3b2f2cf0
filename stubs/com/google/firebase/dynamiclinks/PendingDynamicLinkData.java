/*
 * Stand-in for Firebase Dynamic Links' resolved link (the library is not served from Maven Central):
 * the link that opened the app.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
