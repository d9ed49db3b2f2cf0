/*
 * Collects the root objects of the app's windows by reading a window-manager-global object's
 * internal view collection through reflection. A static initializer resolves the getInstance
 * method, the mViews field and a roots field once, on API 16 and above. The value supplier passed
 * to LazyValue fetches the global object through that getInstance method. getRootViews takes such
 * an object and walks its views. Each view is offered to the matchers in order, and the first
 * non-null extracted root is kept.
 */
package com.soltefen.mobile.window;

import android.os.Build;
import android.view.View;

import com.soltefen.mobile.exceptions.InternalSdkException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.viewelement.LazyValue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * {@link RootViewProvider} implementation that is using reflection to obtain
 * the Window group that contains all the {@link View}'s of the current
 * {@link android.app.Activity}.
 */
public class WindowRootViewFinder extends LazyValue<Object> implements RootViewProvider {

    public static final Logger LOG = LogFactory.getLogger(WindowRootViewFinder.class);

    /**
     * Filled by the static initializer; each stays null below API 16 or when its own lookup
     * failed.
     */
    public static Field viewsField;
    public static Field rootsField;
    public static Method instanceMethod;
    public static Class<?> windowManagerGlobalClass;

    /**
     * Order matters: the roots-field matcher is consulted first, then the version-dependent one.
     */
    public Iterable<DecorViewMatcher> rootViewMatchers;

    public WindowRootViewFinder() {
        super(new ValueSupplier<Object>() {
            @Override
            public Object create() {
                // Throws InternalSdkException when the static lookup never completed; later
                // reflection failures are only logged and yield null.
                ensureInitialized();
                Object windowManagerGlobal = null;
                try {
                    // Static method, so the receiver is null; a null instanceMethod from a failed
                    // lookup ends in the general catch.
                    windowManagerGlobal = getInstanceMethod().invoke(null);
                } catch (InvocationTargetException e) {
                    LOG.log('e', "Invocation target exception when trying to invoke method getInstance for " +
                            "class WindowManagerGlobal");
                } catch (IllegalAccessException e) {
                    LOG.log('e', "Illegal access exception when trying to invoke method getInstance for " +
                            "class WindowManagerGlobal");
                } catch (Exception e) {
                    LOG.log('e', "General exception when trying to obtain WindowManagerGlobal object", e);
                }
                return windowManagerGlobal;
            }
        });
        ArrayList<DecorViewMatcher> matchers = new ArrayList<>();
        // The static class and field are passed as found, so they are null if their lookup failed.
        matchers.add(new RootsFieldMatcher(windowManagerGlobalClass, rootsField));
        matchers.add(createDecorViewMatcher());
        rootViewMatchers = matchers;
    }

    /**
     * Set once the reflection lookup of the static initializer has completed.
     */
    public static boolean initialized = false;


    static {
        // Below API 16 nothing is looked up and initialized stays false, so every later check
        // throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Class<?> windowManagerGlobalCls = Class.forName(ReflectionUtils.WINDOW_MANAGER_GLOBAL_CLASS);
                try {
                    instanceMethod = windowManagerGlobalCls.getMethod(ReflectionUtils.GET_INSTANCE_METHOD);
                } catch (Exception e) {
                    LOG.log('e', "failed to init required fields, it might be related to unsupported sdk " +
                            "or a new untested sdk", e);
                }
                try {
                    viewsField = windowManagerGlobalCls.getDeclaredField("mViews");
                    // setAccessible is needed to read this non-public field in getRootViews.
                    viewsField.setAccessible(true);
                } catch (Exception e) {
                    LOG.log('e', "failed to init required fields, it might be related to unsupported sdk " +
                            "or a new untested sdk.", e);
                }
                try {
                    windowManagerGlobalClass = Class.forName(ReflectionUtils.ROOTS_HOLDER_CLASS);
                    rootsField = windowManagerGlobalClass.getDeclaredField(ReflectionUtils.ROOTS_FIELD);
                    rootsField.setAccessible(true);
                } catch (Exception e) {
                    LOG.log('e', "failed to init required fields, it might be related to unsupported " +
                            "sdk or a new untested sdk.", e);
                }
                // Reached once the outer class lookup succeeds; the inner lookups catch their own
                // failures, so initialized can be true with some fields still null.
                initialized = true;
            } catch (Exception fnfe) {
                LOG.log('e', "failed to init required fields, it might be related to unsupported sdk " +
                        "or a new untested sdk.", fnfe);
            }
        }
    }

    public static void ensureInitialized() {
        checkInitialized();
    }

    public static Method getInstanceMethod() {
        return instanceMethod;
    }

    public static Logger getLogger() {
        return LOG;
    }

    public static void checkInitialized() {
        if (!initialized) {
            throw new InternalSdkException("Failed to initialize WindowManagerGlobal reflection fields");
        }
    }

    @Override
    public List<Object> getRootViews(Object manager) {
        checkInitialized();
        // A null manager is rejected up front, because the field read below requires a receiver
        // instance.
        if (manager == null) {
            throw new InternalSdkException("Expecting windowManagerGlobal not null");
        }
        List<Object> result = new ArrayList<>();
        try {
            Object rootViews = viewsField.get(manager);
            // A null return means nothing is held, distinct from an empty list, so callers must
            // handle both.
            if (rootViews == null) {
                LOG.log('w', "WindowManagerGlobal does not hold any reference to any root views at this point");
                return null;
            }
            // Accepts a List or a View[]; any other type throws, is caught below, and yields the
            // still-empty result.
            ViewListIterable views = new ViewListIterable(rootViews);
            for (View window : views) {
                LOG.log('d', "current root view class %s hash %d", window.getClass(), window.hashCode());
                for (DecorViewMatcher matcher : rootViewMatchers) {
                    // A matcher that accepts the view but extracts null lets the next matcher try;
                    // break stops at the first non-null root.
                    if (matcher.isDecorView(window)) {
                        LOG.log('d', "current root view is indeed a window's DecorView");
                        Object windowRoot = matcher.extractWindowRoot(window);
                        if(windowRoot != null) {
                            result.add(windowRoot);
                            break;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            LOG.log('e', "Illegal access exception when trying to obtain mViews field from WindowManagerGlobal");
        } catch (ClassCastException e) {
            LOG.log('e', "ClassCastException when trying to cast mViews field of WindowManagerGlobal to List<View>");
        } catch (Exception e) {
            LOG.log('e', "General exception when trying to obtain Active stack window.", e);
        }
        return result;
    }

    public DecorViewMatcher createDecorViewMatcher() {
        // On API 28 and below, looks up the enclosing-instance field of the inner view class so
        // the outer object can be read from it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                Class<?> fieldsClass = Class.forName(ReflectionUtils.INNER_VIEW_CLASS);
                Field outerInstanceField = fieldsClass.getDeclaredField("this$0");
                outerInstanceField.setAccessible(true);
                return new OuterInstanceMatcher(fieldsClass, outerInstanceField);
            } catch (Exception e) {
                LOG.log('e', "failed to init required fields, it might be related to unsupported sdk " +
                        "or a new untested sdk.", e);
            }
        }
        // Fallback used above API 28 or when the reflective lookup fails.
        return new DefaultDecorViewMatcher();
    }

    public static class ViewListIterable implements Iterable<View> {

        public List<View> views;

        @SuppressWarnings("unchecked")
        public ViewListIterable(Object rootViews) {
            if (rootViews == null) {
                throw new InternalSdkException("mViews can't be null!");
            }
            List results;
            if (rootViews instanceof List<?>) {
                results = (List<?>) rootViews;
            } else if (rootViews instanceof View[]) {
                // Arrays.asList wraps the array as a fixed-size list backed by it.
                results = Arrays.asList((View[]) rootViews);
            } else {
                String msg = String.format("Expecting either Views [] or List<View>; actual %s", rootViews.getClass().getSimpleName());
                throw new InternalSdkException(msg);
            }
            this.views = results;
        }

        @Override
        public Iterator<View> iterator() {
            return views.iterator();
        }
    }
}
