/*
 * Screens data leaving the app and rewrites it in place: outgoing and dispatched intents,
 * submitted HTTP requests, connections about to open, and single recorded parcel entries. Each
 * entry point builds a RequestParamFilter.RequestContext for a target host and path, with a
 * collector that fills a list of EventRecord items. It then runs URL queries, headers, bodies or
 * intent extras through the context, writes any replacement back, and passes the records to the
 * LogUploader singleton. filterValue walks nested arrays, bundles, maps, lists, sets and intents
 * and hands leaf values to the context's build call, and writeFilteredParcelable applies the same
 * rules to one parcel entry. Hosts accepted by the SdkConfig domain check skip filtering, and the
 * boolean results report whether a context ended in mode 2.
 */
package com.lanrara;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.lanrara.hooks.ParcelEntries;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracing.ClickTracer;

/**
 * The hook methods keep no instance state; each call builds its own contexts and record lists.
 */
public final class PrivacyInterceptor extends PlatformBridge {
    public static boolean enabled = false;

    /**
     * Derives a host and path for the intent, filters an http or https data query under context
     * type 2, then filters the extras. When the extras pass runs, the result is true only if its
     * context ends in mode 2 and the data context is absent or did not end in mode 2. Otherwise
     * the result is whether the data context ended in mode 2.
     */
    @Override
    public final boolean sendIntent(final DirtyValue<Intent> intentValue, final Context ctx) {
        Intent intent = intentValue.value;
        // An intent with neither data nor extras has nothing to filter, so it passes with false.
        if (null == intent || (intent.getData() == null && intent.getExtras() == null)) return false;
        // The host comes first from the explicit package and then from the component's package.
        // The path is the component's short class name.
        String host = intent.getPackage();
        String path = null;
        if(intent.getComponent() != null) {
            if(host == null) host = intent.getComponent().getPackageName();
            path = intent.getComponent().getShortClassName();
        }

        if(intent.getAction() != null) {
            String action = intent.getAction();
            // The action fills any gap. With action a.b.VIEW the host becomes a.b and the path
            // VIEW. An action with no dot becomes the whole host, with path /.
            int dotPos = action.lastIndexOf(".");
            if(host == null) host = dotPos != -1 ? action.substring(0, dotPos) : action;
            if(path == null) path = dotPos != -1 ? action.substring(dotPos + 1) : "/";
        }
        // Intents aimed back at this app's own package are not filtered.
        if(ctx.getPackageName().equals(host)) return false;

        // Placeholders keep host and path non-null for the context, the package lookup and the
        // prefix check below.
        if(host == null) host = "empty_host";
        if(path == null) path = "/";
        // Strips a leading package name and its separator from the path. For example, host com.x
        // with path com.x.Main leaves Main.
        if(path.startsWith(host)) {
            path = path.substring(host.length() + 1);
        }
        try {
            // An installed system package, or an updated system package, gets a system: prefix on
            // the host. The prefixed host is what the extras context and the later domain check
            // see. An unknown package throws NameNotFoundException, which is swallowed and leaves
            // the host unchanged.
            PackageManager pm = ctx.getPackageManager();
            final ApplicationInfo app = pm.getApplicationInfo(host, 0);
            int mask = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
            if ((app.flags & mask) > 0) host = "system:" + host;
        } catch (Exception ignore) {
        }


        String scheme = intent.getScheme();
        RequestParamFilter.RequestContext ctxData = null;
        // Only http and https data URIs are parsed as URLs and have their query filtered. Other
        // schemes fall through to the extras pass with ctxData still null.
        if (intent.getData() != null && scheme != null && (scheme.equals("http") || scheme.equals("https"))) {
            ArrayList<EventRecord> records;
            try {
                URL dataURL = new URL(intent.getData().toString());
                // An allowed data host throws an empty MalformedURLException to jump to the catch.
                // This skips the data pass and leaves ctxData null, so the extras pass below still
                // runs for this intent.
                if(SdkConfig.getInstance().isDomainAllowed(dataURL.getHost())) throw new MalformedURLException("");
                records = new ArrayList<>();
                ctxData = new RequestParamFilter.RequestContext(2, dataURL.getHost(), dataURL.getPath(), new SentIntentDataCollector(records));
                // An empty query is not passed to build, so the URI stays as it is.
                if (dataURL.getQuery() != null && dataURL.getQuery().length() > 0) {
                    RequestParamFilter.EncodedResult result = ctxData.build(null, dataURL.getQuery(), null);
                    // When the query was changed, the URI is rebuilt only from protocol, host, an
                    // optional port, path and the filtered query.
                    if (result.state != 1) {
                        StringBuilder replacedDataValue = new StringBuilder(dataURL.getProtocol())
                                .append("://").append(dataURL.getHost());
                        if (dataURL.getPort() != -1) replacedDataValue.append(':').append(dataURL.getPort());
                        replacedDataValue.append(dataURL.getPath()).append('?').append(result.output);
                        intent.setData(Uri.parse(replacedDataValue.toString()));
                    }
                }

                // Records from the data pass are queued even when no query was built.
                LogUploader.getInstance().enqueueRecords(records);

            } catch (MalformedURLException e) {
            }
        }

        // This check on the package-derived host comes after the data pass, so an allowed package
        // still has its http data query filtered.
        if(SdkConfig.getInstance().isDomainAllowed(host)) return false;

        // The extras pass also runs when data exists but was not handled as an http URL. In that
        // case getExtras may be null, and filterValue then returns null without touching the
        // context.
        if(intent.getExtras() != null || (intent.getData() != null && ctxData == null)) {
            final ArrayList<EventRecord> records = new ArrayList<>();
            final RequestParamFilter.RequestContext urlCtx = new RequestParamFilter.RequestContext(2, host, path, new SentIntentExtrasCollector(records));
            // A null key leaves top-level bundle keys unprefixed in the filter keys.
            filterValue(null, intent.getExtras(), urlCtx);
            LogUploader.getInstance().enqueueRecords(records);
            return (urlCtx.state.mode == 2)
                    && (ctxData == null || ctxData.state.mode != 2);
        }

        // With no extras pass, the result rests on the data pass alone.
        if(ctxData != null) {
            return (ctxData.state.mode == 2);
        }

        return false;
    }

    /**
     * Filters the query, each header and the body of one outgoing request under a single type-1
     * context and writes changes back through the DirtyValue holders. It returns true when that
     * shared context ends in mode 2.
     */
    @Override
    public final boolean submitRequest(final DirtyValue<URL> urlValue, final DirtyValue<Map<String, String>> headersValue, final DirtyValue<String> contentValue) {
        URL url = urlValue.value;
        if (null == url) return false;
        // An allowed host is neither filtered nor recorded.
        if(SdkConfig.getInstance().isDomainAllowed(url.getHost())) return false;

        final ArrayList<EventRecord> records = new ArrayList<>();
        final RequestParamFilter.RequestContext urlCtx = new RequestParamFilter.RequestContext(1, url.getHost(), url.getPath(), new SubmittedRequestCollector(records));
        String urlQuery = url.getQuery();
        // Unlike the intent hooks, an empty query string is still passed to build here.
        if (urlQuery != null) {
            RequestParamFilter.EncodedResult result = urlCtx.build(null, urlQuery, null);
            if (result.state != 1) {
                StringBuilder sb = new StringBuilder(url.getProtocol());
                sb.append("://").append(url.getHost());
                if (url.getPort() != -1) {
                    sb.append(':').append(url.getPort());
                }
                sb.append(url.getPath()).append('?').append(result.output);
                // If the rebuilt string does not parse, the original URL is kept.
                try {
                    urlValue.setValue(new URL(sb.toString()));
                } catch (MalformedURLException ignore) {
                }
            }
        }

        Map<String, String> headers = headersValue.value;
        if (headers != null) {
            // Each header is built with its name as the key. A replacement is stored through
            // Map.Entry.setValue, which the header map must support, and the holder is flagged by
            // hand because its setValue is not used for headers.
            for (Map.Entry<String, String> en : headers.entrySet()) {
                RequestParamFilter.EncodedResult result;
                result = urlCtx.build(en.getKey(), en.getValue(), null);
                if (result.state == 1) {
                    continue;
                }
                en.setValue(result.output);
                headersValue.changed = true;
            }
        }

        String contentString = contentValue.value;
        if (contentString != null) {
            RequestParamFilter.EncodedResult result;
            result = urlCtx.build(null, contentString, null);
            // Body states are handled separately. State 3 replaces the body with the output, state
            // 2 empties it, and any other state leaves it untouched.
            if (result.state == 3) {
                contentValue.setValue(result.output);
            } else if (result.state == 2) {
                contentValue.setValue("");
            }
        }
        // Records from the query, headers and body are queued together as one batch.
        LogUploader.getInstance().enqueueRecords(records);
        return (urlCtx.state.mode == 2);
    }

    /**
     * Follows the same host, path and data steps as sendIntent, but the data pass uses context
     * type 3 with a DispatchedIntentDataCollector. Mode 2 from either pass shows a dialog and
     * returns true.
     */
    @Override
    public final boolean dispatchEvent(DirtyValue intentValue, Context ctx) {
        Intent intent = (Intent) intentValue.value;
        if (null == intent || (intent.getData() == null && intent.getExtras() == null)) return false;
        String host = intent.getPackage();
        String path = null;
        if(intent.getComponent() != null) {
            if(host == null) host = intent.getComponent().getPackageName();
            path = intent.getComponent().getShortClassName();
        }

        if(intent.getAction() != null) {
            String action = intent.getAction();
            int dotPos = action.lastIndexOf(".");
            if(host == null) host = dotPos != -1 ? action.substring(0, dotPos) : action;
            if(path == null) path = dotPos != -1 ? action.substring(dotPos + 1) : "/";
        }
        if(ctx.getPackageName().equals(host)) return false;

        if(host == null) host = "empty_host";
        if(path == null) path = "/";
        if(path.startsWith(host)) {
            path = path.substring(host.length() + 1);
        }
        try {
            PackageManager pm = ctx.getPackageManager();
            final ApplicationInfo app = pm.getApplicationInfo(host, 0);
            int mask = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
            if ((app.flags & mask) > 0) host = "system:" + host;
        } catch (Exception ignore) {
        }


        String scheme = intent.getScheme();
        RequestParamFilter.RequestContext ctxData = null;
        if (intent.getData() != null && scheme != null && (scheme.equals("http") || scheme.equals("https"))) {
            ArrayList<EventRecord> records;
            try {
                URL dataURL = new URL(intent.getData().toString());
                if(SdkConfig.getInstance().isDomainAllowed(dataURL.getHost())) throw new MalformedURLException("");
                records = new ArrayList<>();
                ctxData = new RequestParamFilter.RequestContext(3, dataURL.getHost(), dataURL.getPath(), new DispatchedIntentDataCollector(records));
                // Unlike sendIntent, an empty query is still passed to build here.
                if (dataURL.getQuery() != null) {
                    RequestParamFilter.EncodedResult result = ctxData.build(null, dataURL.getQuery(), null);
                    if (result.state != 1) {
                        StringBuilder replacedDataValue = new StringBuilder(dataURL.getProtocol())
                                .append("://").append(dataURL.getHost());
                        if (dataURL.getPort() != -1) replacedDataValue.append(':').append(dataURL.getPort());
                        replacedDataValue.append(dataURL.getPath()).append('?').append(result.output);
                        intent.setData(Uri.parse(replacedDataValue.toString()));
                    }
                }

                LogUploader.getInstance().enqueueRecords(records);

            } catch (MalformedURLException e) {
            }
        }

        if(SdkConfig.getInstance().isDomainAllowed(host)) return false;

        if(intent.getExtras() != null || (intent.getData() != null && ctxData == null)) {
            final ArrayList<EventRecord> records = new ArrayList<>();
            // The extras context keeps type 2 but collects through RecordCollector.
            final RequestParamFilter.RequestContext urlCtx = new RequestParamFilter.RequestContext(2, host, path, new RecordCollector(records));
            // The host is the root key, so extra id sent to host com.x is built under the key
            // com.x.id.
            filterValue(host, intent.getExtras(), urlCtx);
            LogUploader.getInstance().enqueueRecords(records);
            // Unlike sendIntent, mode 2 from either context counts.
            boolean hasError = (ctxData != null && ctxData.state.mode == 2)
                    || (urlCtx.state.mode == 2);
            if(hasError) {
                // An empty savedLabel suppresses the dialog, and null falls back to a default
                // message. In both cases the call returns true.
                if (!"".equals(PolicyLoader.savedLabel)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ctx)
                            .setPositiveButton("OK", new DismissClickListener());
                    if (PolicyLoader.savedLabel != null)
                        dialog.setMessage(PolicyLoader.savedLabel);
                    else
                        dialog.setMessage("Redirect canceled by Policy");
                    dialog.show();
                }
                return true;

            }

        }

        // Reached with data mode 2 only when the extras pass did not run, since hasError above
        // already covers that context.
        if(ctxData != null && ctxData.state.mode == 2) {
            if (!"".equals(PolicyLoader.savedLabel)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ctx)
                        .setPositiveButton("OK", new DismissOnClickListener());
                if (PolicyLoader.savedLabel != null)
                    dialog.setMessage(PolicyLoader.savedLabel);
                else
                    dialog.setMessage("Redirect canceled by Policy");
                dialog.show();
            }
            return true;
        }

        return false;
    }

    /**
     * Filters the URL's query under a type-1 context, opens the connection, and wraps it so the
     * context and record list travel with it. Records are not queued here; the list is handed to
     * the wrapper. Unlike submitRequest, no allowed-domain check is made.
     */
    @Override
    public final HttpURLConnection openConnection(final Network network, URL url, Proxy proxy) throws IOException {
        ArrayList<EventRecord> records = new ArrayList<>();
        final RequestParamFilter.RequestContext urlCtx = new RequestParamFilter.RequestContext(1, url.getHost(), url.getPath(), new PlainResultCollector(records));

        String urlQuery = url.getQuery();
        // An empty or absent query skips the build, and an unparseable rebuilt URL keeps the
        // original.
        if (urlQuery != null && urlQuery.length() > 0) {
            RequestParamFilter.EncodedResult result = urlCtx.build(null, urlQuery, null);
            if (result.state != 1) {
                StringBuilder sb = new StringBuilder(url.getProtocol());
                sb.append("://").append(url.getHost());
                if (url.getPort() != -1) {
                    sb.append(':').append(url.getPort());
                }
                sb.append(url.getPath()).append('?').append(result.output);
                try {
                    url = new URL(sb.toString());
                } catch (MalformedURLException ignore) {
                }
            }
        }

        URLConnection urlConnection;
        // A given Network opens the connection through that network, with the proxy when one was
        // passed.
        if (null != network) {
            if (null != proxy)
                urlConnection = network.openConnection(url, proxy);
            else
                urlConnection = network.openConnection(url);
        } else {
            if (null != proxy)
                urlConnection = url.openConnection(proxy);
            else {
                urlConnection = url.openConnection();
                // Only the connection opened with no network and no proxy is passed to ClickTracer
                // before wrapping. The wrapper is tracked in every case.
                ClickTracer.trackUrlConnection(urlConnection);
            }
        }
        HttpURLConnection proxyConn;
        // The protocol is read from the possibly rebuilt URL. Every protocol other than https, not
        // only http, gets BlockingHttpConnection.
        if (url.getProtocol().equals("https")) {
            proxyConn = new HttpsConnectionWrapper(url, urlConnection, urlCtx, records);
        } else {
            proxyConn = new BlockingHttpConnection(url, urlConnection, urlCtx, records);
        }
        ClickTracer.trackUrlConnection(proxyConn);
        return proxyConn;
    }

    @Override
    public final int getVersion() {
        // The value reported is the numeric value of the configured SdkConfig mode.
        return SdkConfig.getInstance().mode.value;
    }

    @Override
    public final void logMessage(String event, Object[] params) {
        // A null params array or a null element throws NullPointerException here. A null event is
        // recorded as the text null.
        String[] valuesString = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            valuesString[i] = params[i].toString();
        }
        ArrayList<EventRecord> records = new ArrayList<>();
        // One type-4 record with path / and key data carries the bracketed parameter list. For
        // example, params 1 and "a" give [1, a].
        records.add(new EventRecord(4, String.valueOf(event), "/", "data", Arrays.toString(valuesString), 1));
        LogUploader.getInstance().enqueueRecords(records);
    }

    /**
     * Recursively filters a value, rewriting containers in place and extending the key per level.
     * Bundle and map keys join with a dot, and list, array and set positions add [i]. For example,
     * bundle key user holding a list gives user[0]. Leaves go to ctx.build. For a container, the
     * returned result is whatever the last visited child returned, and null when it has no
     * children.
     */
    public static RequestParamFilter.EncodedResult filterValue(String key, Object value, RequestParamFilter.RequestContext ctx) {
        RequestParamFilter.EncodedResult result = null;
        // A null value is not built and yields null, so callers must accept a null result.
        if (value == null) return null;
        if (value.getClass().isArray()) {
            // Elements are read reflectively, so primitive arrays are visited too. Rewritten
            // elements are assigned in place only in reference arrays, so the caller's array changes.
            Object[] valueArr = value instanceof Object[] ? (Object[]) value : null;
            for (int i = 0; i < Array.getLength(value); i++) {
                // A null key counts as empty. Key tags with element 2 gives tags[2], and a null
                // key gives [2].
                String newKey = (key == null ? "" : key) + "[" + i + "]";
                result = filterValue(newKey, Array.get(value, i), ctx);
                if (result == null || result.state == 1 || valueArr == null) continue;
                valueArr[i] = result.output;
            }
        } else if (value instanceof Bundle) {
            Bundle bundle = (Bundle) value;
            for (String el : bundle.keySet()) {
                // With a null parent key the bundle key stands alone; otherwise it becomes
                // parent.child.
                String newKey = (key != null ? key + "." : "") + el;
                result = filterValue(newKey, bundle.get(el), ctx);
                if (result != null && result.state != 1) {
                    SensitiveDataMatchers.putTypedValue(bundle, el, result.output);
                }
            }
        } else if (value instanceof Map) {
            Map<Object, Object> map = (Map<Object, Object>) value;
            for (Object el : map.keySet()) {
                String newKey = (key != null ? key + "." : "") + el;
                result = filterValue(newKey, map.get(el), ctx);
                if (result != null && result.state != 1) {
                    map.put(el, result.output);
                }
            }
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                // Lists and sets use brackets without a dot, so key items with index 0 gives
                // items[0].
                String newKey = (key != null ? key : "") + "[" + i + "]";
                Object el = list.get(i);
                result = filterValue(newKey, el, ctx);
                if (result != null && result.state != 1) {
                    list.set(i, result.output);
                }
            }
        } else if (value instanceof Set) {
            // reaches the backing map and its PRESENT marker of a HashSet-like set by reflection
            Set<Object> theSet = (Set<Object>) value;
            Map<Object, Object> map;
            Object present;
            try {
                // getDeclaredField searches only the set's own class. A LinkedHashSet, whose
                // fields are declared in HashSet, or any set lacking these fields, therefore
                // returns the still-null result without filtering its elements.
                Field mapField = theSet.getClass().getDeclaredField("map");
                mapField.setAccessible(true);
                map = (Map<Object, Object>) mapField.get(theSet);
                Field presentField = theSet.getClass().getDeclaredField("PRESENT");
                presentField.setAccessible(true);
                present = presentField.get(null);
            } catch (Exception e) {
                return result;
            }
            int iter = 0;
            // Replacements are gathered first and applied after the loop, because changing the
            // backing map while iterating the set would break the iterator.
            Map<Object, Object> replaced = new HashMap<>();
            for (Object el : theSet) {
                String newKey = (key != null ? key : "") + "[" + iter + "]";
                result = filterValue(newKey, el, ctx);
                if (result != null && result.state != 1) {
                    replaced.put(el, result.output);
                }
                ++iter;
            }
            // Each changed element is removed, and its output is added as a new key mapped to
            // PRESENT. Two elements with the same output collapse into one.
            for (Map.Entry<Object, Object> en : replaced.entrySet()) {
                map.remove(en.getKey());
                map.put(en.getValue(), present);
            }

        } else if (value instanceof Intent) {
            // An intent is filtered through its extras bundle under the same key, without adding a
            // level.
            result = filterValue(key, ((Intent) value).getExtras(), ctx);
        } else {
            // Any other value is a leaf and is built as it is.
            result = ctx.build(key, value, null);
        }
        return result;
    }

    /**
     * Rewrites one recorded parcel entry at its original position after filtering its value, and
     * returns true when any part was replaced. entry.name picks the Parcel write call, and
     * entry.ints holds extra arguments such as a byte-array offset and length. Numeric
     * replacements are parsed back from the output text, so output that does not parse as that
     * type throws NumberFormatException.
     */
    public static boolean writeFilteredParcelable(ParcelEntries.ParcelEntry entry, Parcel parcel, String currentKey, RequestParamFilter.RequestContext ctx) {
        RequestParamFilter.EncodedResult filterResult;
        boolean isScrubbed = false;
        // Writing starts at the position the entry was read from, so the new bytes overwrite the
        // old ones from there on.
        parcel.setDataPosition(entry.position);

        switch (entry.name) {
            case "Int":
                // entry.value must hold the boxed type named by entry.name, or the cast throws
                // ClassCastException.
                int v = (Integer) entry.value;
                filterResult = ctx.build(currentKey, v, null);
                if(filterResult.state != 1) {
                    isScrubbed = true;
                    v = Integer.parseInt(filterResult.output);
                }
                parcel.writeInt(v);
                break;
            case "Long":
                long lv = (Long) entry.value;
                filterResult = ctx.build(currentKey, lv, null);
                if(filterResult.state != 1) {
                    isScrubbed = true;
                    lv = Long.parseLong(filterResult.output);
                }
                parcel.writeLong(lv);
                break;
            case "Double":
                double d = (Double) entry.value;
                filterResult = ctx.build(currentKey, d, null);
                if(filterResult.state != 1) {
                    isScrubbed = true;
                    d = Double.parseDouble(filterResult.output);
                }
                parcel.writeDouble(d);
                break;
            case "Byte":
                byte bv = (Byte) entry.value;
                filterResult = ctx.build(currentKey, bv, null);
                if(filterResult.state != 1) {
                    isScrubbed = true;
                    // The replacement is parsed as an int and then narrowed, so output 300 is
                    // written as the byte 44.
                    bv = (byte) Integer.parseInt(filterResult.output);
                }
                parcel.writeByte(bv);
                break;
            case "Float":
                float f = (Float) entry.value;
                filterResult = ctx.build(currentKey, f, null);
                if(filterResult.state != 1) {
                    isScrubbed = true;
                    f = Float.parseFloat(filterResult.output);
                }
                parcel.writeFloat(f);
                break;
            case "Size":
                Size size = (Size) entry.value;
                int w = size.getWidth(), h = size.getHeight();
                // Width and height are filtered separately under key[0] and key[1]. Each replaced
                // part is parsed back on its own.
                filterResult = ctx.build(currentKey + "[0]", size.getWidth(), null);
                if(filterResult.state != 1) {
                    isScrubbed = true;
                    w = Integer.parseInt(filterResult.output);
                }
                filterResult = ctx.build(currentKey + "[1]", size.getHeight(), null);
                if(filterResult.state != 1) {
                    isScrubbed = true;
                    h = Integer.parseInt(filterResult.output);
                }
                parcel.writeSize(new Size(w, h));
                break;
            case "SizeF":
                SizeF sizef = (SizeF) entry.value;
                float wf = sizef.getWidth(), hf = sizef.getHeight();
                filterResult = ctx.build(currentKey + "[0]", sizef.getWidth(), null);
                if(filterResult.state != 1) {
                    isScrubbed = true;
                    wf = Float.parseFloat(filterResult.output);
                }
                filterResult = ctx.build(currentKey + "[1]", sizef.getHeight(), null);
                if(filterResult.state != 1) {
                    isScrubbed = true;
                    hf = Float.parseFloat(filterResult.output);
                }
                parcel.writeSizeF(new SizeF(wf, hf));
                break;
            case "String":
                String sv = (String) entry.value;
                // A null string skips the build and is written as null.
                if(sv != null) {
                    filterResult = ctx.build(currentKey, sv, null);
                    if (filterResult.state != 1) {
                        isScrubbed = true;
                        sv = filterResult.output;
                    }
                }
                parcel.writeString(sv);
                break;
            case "IntArray":
                int[] iap = (int[]) entry.value;
                // Primitive arrays are changed in place, so entry.value itself carries the
                // replacements afterwards.
                if(iap != null) {
                    for (int i = 0; i < iap.length; i++) {
                        filterResult = ctx.build(currentKey + "[" + i + "]", iap[i], null);
                        if (filterResult.state != 1) {
                            isScrubbed = true;
                            iap[i] = Integer.parseInt(filterResult.output);
                        }
                    }
                }
                parcel.writeIntArray(iap);
                break;
            case "LongArray":
                long[] lap = (long[]) entry.value;
                if(lap != null) {
                    for (int i = 0; i < lap.length; i++) {
                        filterResult = ctx.build(currentKey + "[" + i + "]", lap[i], null);
                        if (filterResult.state != 1) {
                            isScrubbed = true;
                            lap[i] = Long.parseLong(filterResult.output);
                        }
                    }
                }
                parcel.writeLongArray(lap);
                break;
            case "ByteArray":
                byte[] bap = (byte[]) entry.value;
                if(bap != null) {
                    // The bytes are filtered as one string under the bare key.
                    String byteArrayAsString = SensitiveDataMatchers.bytesToString(bap);
                    // A null conversion breaks out of the switch before any write. Nothing is then
                    // written for this entry, and false is returned.
                    if (byteArrayAsString == null) break;
                    filterResult = ctx.build(currentKey, byteArrayAsString, null);
                    if (filterResult.state != 1) {
                        isScrubbed = true;
                        // Replacement bytes come from the platform default charset, so the length
                        // may differ from the original. The whole replacement is then written
                        // without the original offset and length.
                        bap = filterResult.output.getBytes();
                    }
                }
                // An unchanged array keeps the recorded sub-range. For example, ints {4, 10}
                // writes bytes 4 through 13.
                if(entry.ints.length > 0 && !isScrubbed) {
                    parcel.writeByteArray(bap, entry.ints[0], entry.ints[1]);
                }
                else {
                    parcel.writeByteArray(bap);
                }
                break;
            case "Array":
                Object[] oap = (Object[]) entry.value;
                if(oap != null) {
                    for (int i = 0; i < oap.length; i++) {
                        // Object array elements go through filterValue, so nested containers are
                        // walked too.
                        filterResult = filterValue(currentKey + "[" + i + "]", oap[i], ctx);
                        if (filterResult != null && filterResult.state != 1) {
                            isScrubbed = true;
                            oap[i] = filterResult.output;
                        }
                    }
                }
                parcel.writeArray(oap);
                break;
            case "SparseArray":
                SparseArray<Object> soap = (SparseArray<Object>) entry.value;
                if(soap != null) {
                    for (int i = 0; i < soap.size(); i++) {
                        // Keys use the sparse key, not the index, so key 42 under name gives
                        // name[42].
                        Integer soapKey = soap.keyAt(i);
                        Object o = soap.get(soapKey);
                        filterResult = filterValue(currentKey + "[" + soapKey + "]", o, ctx);
                        if (filterResult != null && filterResult.state != 1) {
                            isScrubbed = true;
                            soap.put(soapKey, filterResult.output);
                        }
                    }
                }
                parcel.writeSparseArray(soap);
                break;
            case "SparseBooleanArray":
                SparseBooleanArray sba = (SparseBooleanArray) entry.value;
                if(sba != null) {
                    for (int i = 0; i < sba.size(); i++) {
                        int sbaKey = sba.keyAt(i);
                        // put on a key that already exists keeps the size and key order, so index
                        // iteration stays valid.
                        filterResult = ctx.build(currentKey + "[" + sbaKey + "]", sba.get(sbaKey), null);
                        if (filterResult.state != 1) {
                            isScrubbed = true;
                            // Boolean.parseBoolean turns any output other than true, ignoring
                            // case, into false.
                            sba.put(sbaKey, Boolean.parseBoolean(filterResult.output));
                        }
                    }
                }
                parcel.writeSparseBooleanArray(sba);
                break;
            case "BooleanArray":
                boolean[] bo = (boolean[]) entry.value;
                if(bo != null) {
                    for (int i = 0; i < bo.length; i++) {
                        filterResult = ctx.build(currentKey + "[" + i + "]", bo[i], null);
                        if (filterResult.state != 1) {
                            isScrubbed = true;
                            bo[i] = Boolean.parseBoolean(filterResult.output);
                        }
                    }
                }
                parcel.writeBooleanArray(bo);
                break;
            case "CharArray":
                char[] cha = (char[]) entry.value;
                if(cha != null) {
                    // A char array is filtered as one string under the bare key, not per element,
                    // and a replacement may change its length.
                    String charValue = new String(cha);
                    filterResult = ctx.build(currentKey, charValue, null);
                    if (filterResult.state != 1) {
                        isScrubbed = true;
                        cha = filterResult.output.toCharArray();
                    }
                }
                parcel.writeCharArray(cha);
                break;
            case "StringList":
                List<String> strl = (List<String>) entry.value;
                if(strl != null) {
                    for (int i = 0; i < strl.size(); i++) {
                        // Null list elements are skipped and written as they are.
                        if (strl.get(i) == null) continue;
                        filterResult = ctx.build(currentKey + "[" + i + "]", strl.get(i), null);
                        if (filterResult.state != 1) {
                            isScrubbed = true;
                            strl.set(i, filterResult.output);
                        }
                    }
                }
                parcel.writeStringList(strl);
                break;
            case "StringArray":
                String[] stra = (String[]) entry.value;
                if(stra != null) {
                    for (int i = 0; i < stra.length; i++) {
                        String arrayElement = stra[i];
                        // Null and empty array elements are skipped and kept as they are.
                        if (arrayElement == null || arrayElement.length() == 0) continue;
                        filterResult = ctx.build(currentKey + "[" + i + "]", stra[i], null);
                        if (filterResult.state != 1) {
                            isScrubbed = true;
                            stra[i] = filterResult.output;
                        }
                    }
                }
                parcel.writeStringArray(stra);
                break;
            case "Bundle":
                Bundle bundle = (Bundle) entry.value;
                if(bundle != null) {
                    for (String el : bundle.keySet()) {
                        // Nested bundle keys always join to currentKey with a dot.
                        String newKey = currentKey + "." + el;
                        Object bundleValue = bundle.get(el);
                        filterResult = filterValue(newKey, bundleValue, ctx);
                        if (filterResult != null && filterResult.state != 1) {
                            isScrubbed = true;
                            SensitiveDataMatchers.putTypedValue(bundle, el, filterResult.output);
                        }
                    }
                }
                parcel.writeBundle(bundle);
                break;
            case "Map":
                Map<Object, Object> map = (Map<Object, Object>) entry.value;
                if(map != null) {
                    for (Object el : map.keySet()) {
                        String newKey = currentKey + "." + el;
                        filterResult = filterValue(newKey, map.get(el), ctx);
                        if (filterResult != null && filterResult.state != 1) {
                            isScrubbed = true;
                            map.put(el, filterResult.output);
                        }
                    }
                }
                parcel.writeMap(map);
                break;
            case "List":
                // A null value is written as it is, like the other container cases.
                List<Object> ls = (List<Object>) entry.value;
                for (int i = 0; ls != null && i < ls.size(); i++) {
                    String newKey = currentKey + "[" + i + "]";
                    filterResult = filterValue(newKey, ls.get(i), ctx);
                    if (filterResult != null && filterResult.state != 1) {
                        isScrubbed = true;
                        ls.set(i, filterResult.output);
                    }
                }
                parcel.writeList(ls);
                break;
            case "Value":
                Object val = entry.value;
                if(val != null) {
                    filterResult = filterValue(currentKey, val, ctx);
                    if (filterResult != null && filterResult.state != 1) {
                        isScrubbed = true;
                        val = filterResult.output;
                    }
                }
                // writeValue picks the type tag from val's runtime class, so a replaced value is
                // written as the output string's type.
                parcel.writeValue(val);
                break;
            case "NoException":
                // Written again unchanged; nothing here is filtered.
                parcel.writeNoException();
                break;
            case "FloatArray":
                float[] faa = (float[]) entry.value;
                if(faa != null) {
                    for (int i = 0; i < faa.length; i++) {
                        filterResult = ctx.build(currentKey + "[" + i + "]", faa[i], null);
                        if (filterResult.state != 1) {
                            isScrubbed = true;
                            faa[i] = Float.parseFloat(filterResult.output);
                        }
                    }
                }
                parcel.writeFloatArray(faa);
                break;
            case "DoubleArray":
                double[] da = (double[]) entry.value;
                if(da != null) {
                    for (int i = 0; i < da.length; i++) {
                        filterResult = ctx.build(currentKey + "[" + i + "]", da[i], null);
                        if (filterResult.state != 1) {
                            isScrubbed = true;
                            da[i] = Double.parseDouble(filterResult.output);
                        }
                    }
                }
                parcel.writeDoubleArray(da);
                break;
            default:
                //non-filterable part
                for (Method method : Parcel.class.getMethods()) {
                    // Any Parcel method named "write" plus the entry name is tried. Only the first
                    // match with that name and a fitting arity is invoked. Failures are
                    // swallowed, so the entry may end up not rewritten.
                    if (method.getName().equals("write" + entry.name)
                            && method.getParameterTypes().length == entry.ints.length + 1) {
                        try {
                            if (entry.ints.length == 0) {
                                method.invoke(parcel, entry.value);
                            } else if (entry.ints.length == 1) {
                                method.invoke(parcel, entry.value, entry.ints[0]);
                            } else if (entry.ints.length == 2) {
                                method.invoke(parcel, entry.value, entry.ints[0], entry.ints[1]);
                            }
                            break;
                        } catch (Exception ignored) {
                            break;
                        }
                    }
                }
        }

        // This stays false for NoException, the default case, and any entry whose filters returned
        // state 1.
        return isScrubbed;
    }
}
