package com.soltefen.mobile.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.soltefen.mobile.SessionListener;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.ModelObject;
import com.soltefen.mobile.events.NonParcelableModel;
import com.soltefen.mobile.events.ParcelableModelWrapper;
import com.soltefen.mobile.exceptions.ScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ConfigManager;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.threading.TaskScheduler;
import com.soltefen.mobile.util.NonNull;
import com.soltefen.mobile.util.UrlUtils;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.viewelement.ActivityHolder;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Sends event batches and event-id lists to the service through a dispatcher, and holds at most
 * one pending response callback per request type. Replies come back on the handler thread's
 * ResultReceiver, which exists only once that thread's looper is prepared.
 */
public class SoltefenService implements ServiceApi, ServiceApi.ServiceReceiverListener,
        ViewEventListeners.ConfigListener, ConfigListener{

    public static final Logger LOGGER = LogFactory.getLogger(SoltefenService.class);

    public final Context context;
    public final ActivityHolder sessionSettings;
    public final SessionListener sessionListener;
    public final ConfigManager configManager;
    public final AgentMetadataStore agentMetadata;
    /**
     * Indexed by request type; a null slot means no request of that type is in flight. The array
     * has REQUEST_TYPES.length slots, so a type must be below that length or the index fails.
     */
    public final AtomicReferenceArray<ServiceResponseCallback> callbacks;
    public ServiceDispatcher dispatcher;
    public final ServiceFactory serviceFactory;
    public ResultReceiver receiver;
    public ServiceHandlerThread handlerThread;
    public Action<String, Void> clseCallback;
    public final CreditCurrencyLinkedPresenter securityManager;
    /**
     * Decides whether events travel in the bundle (type 0) or through ServiceRequest.pendingEvents
     * (type 5).
     */
    public boolean useRpc = true;

    public SoltefenService(Context context,
                            AgentMetadataStore agentMetadataStore,
                            ServiceFactory serviceFactory,
                            ConfigManager configManager,
                            ActivityHolder sessionSettings,
                            TaskScheduler timer,
                            SessionListener sessionListener,
                            CreditCurrencyLinkedPresenter securityManager) {
        this.context = context;
        agentMetadata = agentMetadataStore;
        callbacks = new AtomicReferenceArray<>(REQUEST_TYPES.length);
        this.serviceFactory = serviceFactory;
        dispatcher = serviceFactory.createDispatcher();
        this.configManager = configManager;
        this.sessionSettings = sessionSettings;
        this.sessionListener = sessionListener;
        this.securityManager = securityManager;
        // The thread starts inside the constructor, so the receiver stays null until
        // onLooperPrepared runs. A request built before then carries a null "receiver".
        handlerThread = new ServiceHandlerThread(timer);
        handlerThread.startThread(this);
    }

    public final RequestBundle<?> createRequestBundle(int requestType) {
        // Every request carries the reply receiver and the agent metadata. The metadata is cast to
        // Parcelable, so a store that isn't Parcelable throws ClassCastException here.
        RequestBundle<?> bundle = dispatcher.createRequest(context);
        bundle.putInt("Request", requestType);
        bundle.putParcelable("receiver", receiver);
        bundle.putParcelable("agentMetadata", (Parcelable) agentMetadata);
        return bundle;
    }

    @Override
    public void onStart(ServiceRegistry serviceUtilities) {
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    /**
     * A config version counts as new only if it is non-empty and not "0", and either differs from
     * the stored version or an update is forced.
     */
    public final boolean isValidSession(String sessionId) {
        return !TextUtils.isEmpty(sessionId)
                && !sessionId.equals("0") &&
                (sessionSettings.isConfigUpdateForced()
                        || !sessionSettings.getConfigVersion().equals(sessionId));
    }


    public final void handleConfigVersion(Map<String, String> tokens) {
        String sessionId = tokens.get("_cls_cfgver");
        if (isValidSession(sessionId)) {
            // The version token is dropped only when it triggers a sync. A stale or "0" version
            // stays in the map that is then stored as cookies.
            tokens.remove("_cls_cfgver");
            configManager.getSynchronizer().synchronize();
        }
    }

    @Override
    public void shutdown() {
        if (handlerThread != null) {
            handlerThread.quit();
        }
        // Pending callbacks are cleared without being notified, so their callers never get
        // onResult or onError after shutdown.
        for (int index = 0; index < callbacks.length(); index++) {
            callbacks.set(index, null);
        }
        receiver = null;
    }

    public static Parcelable toParcelable(ModelObject modelObject) {
        if (modelObject instanceof Parcelable) {
            return (Parcelable) modelObject;
        }
        if (modelObject instanceof NonParcelableModel) {
            return new ParcelableModelWrapper((NonParcelableModel) modelObject);
        }
        // Returns null for models that are neither Parcelable nor NonParcelableModel; the caller
        // drops them.
        return null;
    }

    public static ArrayList<Parcelable> toParcelableList(List<? extends ModelObject> data) {
        ArrayList<Parcelable> parcelables = new ArrayList<>(data.size());
        for (ModelObject modelObject : data) {
            Parcelable parcelable = toParcelable(modelObject);
            if (parcelable != null) {
                parcelables.add(parcelable);
            } else {
                // The model is skipped, so the list sent can be shorter than the input.
                LOGGER.log('e', "Converting Data from Model returned NULL!!");
            }
        }
        return parcelables;
    }

    @Override
    public void onFailure(Throwable e) {
        String message = e.getMessage();
        LOGGER.log('s', message);
        sessionListener.onSessionFailed(e);
    }

    @Override
    public boolean isReceiverReady() {
        return receiver != null;
    }

    @Override
    public boolean isTaskPending(int request) {
        return callbacks.get(request) != null;
    }

    @Override
    public void createReceiver(Looper looper) {
        receiver = new ServiceResultReceiver(new Handler(looper));
    }

    @Override
    public void onConfig(ConfigNode config) {
        dispatcher = serviceFactory.createDispatcher();
        // RPC stays on when the factory requires it, even if the config sets useRpc to false.
        useRpc = config.getOrDefault("useRpc", Boolean.TRUE) || serviceFactory.isRpcRequired();
        String url = null;
        AgentMetadataStore store;
        // Only state 1 may set an additional report URL, and only without RPC. When "reportUrl" is
        // absent, url stays null and the URL is cleared.
        if (config.getVersion() == 1) {
            if (useRpc) {
                LOGGER.log('w', "additional host reporting is not permitted when useRpc is set to true");
                // Returning here leaves any URL stored earlier unchanged.
                return;
            }
            store = agentMetadata;
            ConfigNode additionalReporting = config.section("additionalReportUrl");
            if (additionalReporting.contains("reportUrl")) {
                url = (String) additionalReporting.getOrDefault("reportUrl");
                if (!UrlUtils.isValidUrl(url)) {
                    LOGGER.log('w', "Received invalid url %s for additionalReportUrl config. ignoring...", url);
                    return;
                }
                String secondaryCuid = (String) additionalReporting.getOrDefault("cuid");
                if (secondaryCuid != null) {
                    url = UrlUtils.appendCuid(url, secondaryCuid);
                }
            }
        } else if (config.getOrDefault("disableAdditionalReportUrl", Boolean.FALSE)) {
            store = agentMetadata;
        } else {
            return;
        }
        store.setAdditionalReportUrl(url);
    }

    @Override
    public void sendEvents(List<? extends ModelObject> data, ServiceResponseCallback callback) {
        int requestType = useRpc ? 0 : 5;
        // Registration comes before dispatch so a reply arriving at once finds its callback. It
        // throws RejectedExecutionException if a request of this type is still pending.
        registerCallback(requestType, callback);
        RequestBundle<?> bundle = createRequestBundle(requestType);
        boolean hasProduct = agentMetadata.getProduct() != null;
        for (ModelObject model : data) {
            // The flag is set on every model before conversion so that both transports carry it.
            model.setHasProduct(hasProduct);
        }
        if (requestType == 0) {
            bundle.putParcelableList("events", SoltefenService.toParcelableList(data));
        }
        else{
            // the events are handed over through a static field instead of the bundle
            ServiceRequest.pendingEvents = data;
        }
        dispatchRequest(requestType, bundle);
    }

    @Override
    public void sendEventIds(List<Integer> ids, String sessionId, ServiceResponseCallback callback) {
        int requestType = 1;
        registerCallback(requestType, callback);
        RequestBundle<?> bundle = createRequestBundle(requestType);
        bundle.putIntegerList("event_ids", new ArrayList<>(ids));
        bundle.putString("session", sessionId);
        dispatchRequest(requestType, bundle);
    }

    /**
     * Sends the built up request
     */
    public final void dispatchRequest(final int requestType, RequestBundle<?> bundle) {
        try {
            dispatcher.executeRequest(context, bundle);
        } catch (Exception e) {
            ServiceResponseCallback callbackToCleanup = callbacks.getAndSet(requestType, null);
            if (callbackToCleanup != null) {
                callbackToCleanup.onError(e);
            }
        }
    }

    /**
     * sets a new response callback.
     * only one callback per request type is allowed.
     * callback cannot be registered if the same request type is currently being processed.
     *
     * @param type     request type
     * @param callback handler callback
     * @throws RejectedExecutionException if a request of same type was already registered.
     */
    public final void registerCallback(int type, ServiceResponseCallback callback) {
        // A null callback registers nothing, so such requests are never guarded against running in
        // parallel.
        if (callback == null) {
            return;
        }
        if (!callbacks.compareAndSet(type, null, callback)) {
            throw new RejectedExecutionException(String.format("Service already processing task %s with registered service callback", type));
        }
    }

    public void setClseCallback(Action<String, Void> callback) {
        clseCallback = callback;
    }

    public static class ServiceHandlerThread extends HandlerThread {
        public final TaskScheduler timer;
        public static final String HANDLER_THREAD_NAME = "SoltefenService.Handler";
        public ServiceReceiverListener receiverCallback;
        public static final long LOOPER_TIMEOUT_MS = 10000L;
        public static final Logger LOGGER = LogFactory.getLogger(ServiceHandlerThread.class);
        public long startTime;


        public ServiceHandlerThread(@NonNull final TaskScheduler timer) {
            super(HANDLER_THREAD_NAME);
            this.timer = timer;
        }

        public void startThread(@NonNull final ServiceReceiverListener callback) {
            this.receiverCallback = callback;
            startTime = System.currentTimeMillis();
            // The timeout is armed before start so that a looper that never prepares is still
            // reported, after 10000 ms.
            scheduleTimeout();
            super.start();
        }

        @Override
        public void onLooperPrepared() {
            // Cancelled first so a prepared looper does not also trigger the timeout failure.
            timer.cancelTask(TaskScheduler.TaskType.LooperTimer);
            long prepareTime = System.currentTimeMillis() - startTime;
            LOGGER.log('d', "Looper preparation duration: %s ms", prepareTime);
            Looper looper = getLooper();
            if (looper == null) {
                receiverCallback.onFailure(new Throwable("Initializing ServiceReceiver failed, Looper returned as NULL!"));
                return;
            }
            receiverCallback.createReceiver(looper);
        }

        public final void scheduleTimeout() {
            try {
                timer.scheduleTask(new Runnable() {
                                       @Override
                                       public void run() {
                                           final String message =
                                                   "Initializing ServiceReceiver failed, Looper preparation timed out!";
                                           receiverCallback.onFailure(createThrowable(message));

                                       }
                                   }, TaskScheduler.TaskType.LooperTimer, true,
                        LOOPER_TIMEOUT_MS);
            } catch (ScheduleException e) {
                // Without a timeout, startup is treated as failed right away instead of risking a
                // silent hang.
                LOGGER.log('e', "Exception when attempting to register Task HandlerThread preparation timeout", e);
                final String message =
                        "Initializing ServiceReceiver failed, Looper preparation timed out!";
                receiverCallback.onFailure(new Throwable(message));
            }
        }

        public final Throwable createThrowable(String s) {
            return new Throwable(s);
        }

    }

    @Override
    public void onReset() {

    }

    /**
     * class that receives callbacks from async service requests and updates the appropriate response callback.
     */
    public class ServiceResultReceiver extends ResultReceiver {

        public ServiceResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // indicate we've received a legal callback
            if (85492 != resultCode) {
                return;
            }
            // find out which request was fired
            int requestType = resultData.getInt("Request", -1);
            boolean certificatedDistrusted = resultData.getBoolean("securityBreach", false);
            if (certificatedDistrusted) {
                if (getSecurityManager(SoltefenService.this) != null) {
                    securityManager.handleSecurityBreach();
                }
                // finish processing current request without a callback
                callbacks.getAndSet(requestType, null);
            }
            Bundle tokens = resultData.getBundle("token");
            if (tokens != null) {
                Map<String, String> cookies = new HashMap<>();
                for (String key : tokens.keySet()) {
                    cookies.put(key, tokens.getString(key));
                }
                // An empty token bundle skips the config-version check but still replaces the
                // stored session cookies with an empty map.
                if (!cookies.isEmpty()) {
                    applyTokens(SoltefenService.this, cookies);
                }
                ((ServiceAgentMetadata) getAgentMetadata(SoltefenService.this)).storeCookies(cookies, true);
            }
            tokens = resultData.getBundle("additionalToken");
            if (tokens != null) {
                Map<String, String> cookies = new HashMap<>();
                for (String key : tokens.keySet()) {
                    cookies.put(key, tokens.getString(key));
                }
                ((ServiceAgentMetadata) getAgentMetadata(SoltefenService.this)).storeCookies(cookies, false);
            }

            String sessionKey = resultData.getString("clse");
            if(!TextUtils.isEmpty(sessionKey)){
                getAgentMetadata(SoltefenService.this).storeChallengeKey(sessionKey);
                // Read into a local once, so a concurrent setClseCallback cannot make it null
                // between the check and the call.
                Action<String,Void> instigator = SoltefenService.this.clseCallback;
                if (instigator != null){
                    try {
                        // Exceptions from the callback are logged so that cookie storage and the
                        // response callback below still run.
                        instigator.apply(sessionKey);
                    } catch (Exception e){
                        LOGGER.log('e', "error calling clseCallback ", e);
                    }
                }
            }
            // get the response callback and clean it up from the pending callbacks array.
            ServiceResponseCallback responseCallback =
                    (ServiceResponseCallback) getCallbacks(SoltefenService.this).getAndSet(requestType, null);
            if (responseCallback != null) {
                // return the results to the callback listener.
                responseCallback.onResult(new ServiceResult(resultData));
            }
        }
    }

    public static class ServiceResult implements BundleReader {

        public final Bundle bundle;

        public ServiceResult(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public int getInt(String s) {
            return bundle.getInt(s);
        }

        @Override
        public boolean getBoolean(String s) {
            return bundle.getBoolean(s);
        }

        @Override
        public String getString(String s) {
            return bundle.getString(s);
        }
    }

    public interface RequestBundle<TRANSPORT> {

        TRANSPORT getTransport();

        Object getExtra(String key);

        void putInt(String key, int value);

        void putString(String key, String value);

        void putParcelable(String key, Parcelable value);

        void putParcelableList(String key, ArrayList<Parcelable> data);

        void putIntegerList(String key, ArrayList<Integer> ids);
    }

    public interface ServiceDispatcher<T> {

        RequestBundle<T> createRequest(Context context);

        void executeRequest(Context context, RequestBundle<T> bundle);
    }

    public static CreditCurrencyLinkedPresenter getSecurityManager(SoltefenService soltefenService) {
        return soltefenService.securityManager;
    }

    public static AtomicReferenceArray getCallbacks(SoltefenService soltefenService) {
        return soltefenService.callbacks;
    }

    public static AgentMetadataStore getAgentMetadata(SoltefenService soltefenService) {
        return soltefenService.agentMetadata;
    }

    public static Action getClseCallback(SoltefenService soltefenService){
        return soltefenService.clseCallback;
    }

    public static void applyTokens(SoltefenService soltefenService, Map cookies) {
        soltefenService.handleConfigVersion(cookies);
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
