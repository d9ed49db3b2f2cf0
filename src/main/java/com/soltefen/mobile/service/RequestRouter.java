package com.soltefen.mobile.service;

import android.content.Context;

import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.handlers.AsyncRequestHandler;
import com.soltefen.mobile.handlers.RequestHandler;
import com.soltefen.mobile.handlers.ServiceRequestHandler;
import com.soltefen.mobile.handlers.ServiceResponse;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.storage.EventUploader;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps request types to handlers; unknown types get an unsuccessful response instead of an
 * exception.
 */
public class RequestRouter implements EventTransport {

    public static final Logger LOGGER = LogFactory.getLogger(RequestRouter.class);

    public final Map<Integer, RequestHandler> handlers;

    public RequestRouter(Map<Integer, RequestHandler> handlers) {
        this.handlers = handlers;
    }

    @Override
    public RequestHandler getHandler(int requestType) {
        return handlers.get(requestType);
    }

    @Override
    public AsyncRequestHandler getBatchHandler(int requestType) {
        RequestHandler handler = getHandler(requestType);
        // Returns null both for unknown types and for handlers that aren't async.
        return handler instanceof AsyncRequestHandler ? (AsyncRequestHandler) handler : null;
    }

    @Override
    public ServiceResponse handleRequest(ServiceRequest request) {
        RequestHandler handler = handlers.get(request.getRequestType());
        if (handler != null) {
            return handler.handle(request);
        }
        LOGGER.log('w', "No handler for request handler %s", request.getRequestType());
        return new ServiceResponse(false);
    }

    public static RequestRouter create(Context context, RequestExecutor executor){
        Map<Integer, RequestHandler> handlers = new HashMap<>();
        LOGGER.log('d', "populate request handlers map");
        // Types 0 and 5 share one sender built with enabled false; type 1 gets its own sender with
        // enabled true.
        EventBatchSender eventSender = new EventBatchSender(context, false);
        handlers.put(0, new ServiceRequestHandler<>(context, executor, eventSender));
        handlers.put(5, new ServiceRequestHandler<>(context, executor, eventSender));
        eventSender = new EventBatchSender(context, true);
        handlers.put(1,
                new ServiceRequestHandler<>(context, executor, eventSender));
        return new RequestRouter(handlers);
    }

    public static class EventBatchSender implements ServiceRequestHandler.BatchListener<Event> {

        public final Context context;
        public final boolean enabled;

        public EventBatchSender(Context context, boolean enabled) {
            this.context = context;
            this.enabled = enabled;
        }

        @Override
        public void sendEvents(Iterable<Event> batch) {
            // A new uploader is created for each batch; nothing is kept between calls.
            EventUploader uploader = new EventUploader(context);
            uploader.getWriter().write(batch);
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    }
}
