package com.soltefen.mobile.traversal;

import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.TerminationCallbackFactory;

import java.lang.reflect.Field;

/**
 * Performs reflection to get internal state of a ViewGroup if it is a ViewPager.
 * <p/>
 * Used to detect when a ViewPager is at rest (idle scroll state, no scroll transitions).
 */
public class ViewPagerReflector {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int UNKNOWN_STATE = -1;
    public static final String SCROLL_STATE_FIELD = "mScrollState";
    public static final String PAGE_TRANSFORMER_FIELD = "mPageTransformer";
    public static final Logger LOG = LogFactory.getLogger(ViewPagerReflector.class);
    public static final Class<?> VIEW_PAGER_CLASS = TerminationCallbackFactory.getViewPagerClass();
    public static final Class<?> PAGE_TRANSFORMER_CLASS = TerminationCallbackFactory.getPageTransformerClass();
    /**
     * Either field may stay null when the pager class lacks it. Callers then receive UNKNOWN_STATE
     * or noopTransformer.
     */
    public Field scrollStateField = null;
    public Field pageTransformerField = null;
    /**
     * A private marker object that identity comparison can tell apart from any real transformer or
     * from null.
     */
    public Object noopTransformer = new Object();

    public boolean available = false;

    /**
     * Initialize the reflection capability.
     */
    public ViewPagerReflector() {
        // Catches Throwable because reflection and setAccessible can throw errors, not just
        // exceptions. Any failure leaves the reflector unavailable.
        try {
            available = VIEW_PAGER_CLASS != null;
            if (available) {
                scrollStateField = findField(SCROLL_STATE_FIELD);
                if (scrollStateField != null) {
                    scrollStateField.setAccessible(true);
                }
                pageTransformerField = findField(PAGE_TRANSFORMER_FIELD);
                if (pageTransformerField != null) {
                    pageTransformerField.setAccessible(true);
                }
                findPageTransformerField();
            }
        } catch (Throwable t) {
            available = false;
            LOG.log('e', "Error trying Initialize Reflection ViewPager class", t);
        }
    }


    /**
     * A fallback for builds where the field is renamed: it scans the declared fields for one whose
     * type is exactly PAGE_TRANSFORMER_CLASS. If nothing is found, isViewPager reports false for
     * every view.
     */
    public final void findPageTransformerField() {
        if (PAGE_TRANSFORMER_CLASS != null && pageTransformerField == null) {
            // if the field wasn't found by name, look for a field of the PageTransformer type
            Field[] fields = VIEW_PAGER_CLASS.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType().equals(PAGE_TRANSFORMER_CLASS)) {
                    pageTransformerField = field;
                    break;
                }
            }
            // if we still didn't find a field then scroll transition idleness is not supported
            if (pageTransformerField != null) {
                pageTransformerField.setAccessible(true);
            } else {
                available = false;
            }
        }
    }

    /**
     * @param pager pager instance to process
     * @return the current scroll state of the ViewPager, or UNKNOWN_STATE if it cannot be read.
     */
    public Integer getScrollState(View pager) {
        // Illegal argument (a pager of the wrong class) and illegal access are logged and mapped
        // to UNKNOWN_STATE, -1, which never equals SCROLL_STATE_IDLE.
        if (scrollStateField != null) {
            try {
                return scrollStateField.getInt(pager);
            } catch (IllegalAccessException e) {
                LOG.log('e', "IllegalAccessException getting ViewPager scroll state", e);
            } catch (IllegalArgumentException e) {
                LOG.log('e', "IllegalArgumentException getting ViewPager scroll state", e);
            }
        } else {
            LOG.log('e', "No ViewPager scrollState available retuning unknown state");
        }
        return UNKNOWN_STATE; // Unknown
    }

    @Keep
    public Field getScrollStateField() {
        return scrollStateField;
    }

    /**
     * @param view view to process
     * @return true if the view is a ViewPager
     */
    public boolean isViewPager(View view) {
        // Gated on available, so a reflector that failed to initialize treats every view as a
        // non-pager.
        return (available && view instanceof ViewGroup && VIEW_PAGER_CLASS.isInstance(view));
    }

    /**
     * @param pager a ViewPager instance
     * @return the PageTransformer of the ViewPager (possibly null), or the no-op marker object if it cannot be read
     */
    public Object getPageTransformer(View pager) {
        // A null result means the pager has no transformer. The marker is returned only when the
        // field cannot be read.
        if (pageTransformerField != null) {
            try {
                return pageTransformerField.get(pager);
            } catch (IllegalAccessException e) {
                LOG.log('e', "IllegalAccessException getting ViewPager PageTransformer", e);
            } catch (IllegalArgumentException e) {
                LOG.log('e', "IllegalArgumentException getting ViewPager PageTransformer", e);
            }
        }
        LOG.log('e', "No ViewPager to fetch PageTransformer, returning Noop");
        return noopTransformer;
    }

    @Keep
    public Field getPageTransformerField() {
        return pageTransformerField;
    }

    /**
     * Checks if the provided ViewPager (ViewGroup) is at rest in terms of scrolling and scroll transitions
     *
     * @param pager pager ViewGroup
     * @return true if the ViewPager has no PageTransformer, or its scroll state is SCROLL_STATE_IDLE; false if the PageTransformer cannot be read or it is scrolling.
     */
    public boolean isPagerAtRest(View pager) {
        // No transformer means at rest regardless of scroll state. An unreadable transformer
        // always means not at rest. Otherwise the pager is at rest only when its scroll state
        // reads as idle.
        Object pageTransformer = getPageTransformer(pager);
        return (pageTransformer == null || (pageTransformer != noopTransformer && getScrollState(pager) == SCROLL_STATE_IDLE));
    }

    /**
     * Returns null when the field is absent, and logs it at error level.
     */
    public final Field findField(String name) {
        Field field = null;
        try {
            field = VIEW_PAGER_CLASS.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            LOG.log('e', "Exception field: %s not found", name, e);
        }
        return field;
    }
}
