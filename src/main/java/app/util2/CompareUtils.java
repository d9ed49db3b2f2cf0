package app.util2;

import java.util.Comparator;

/**
 * Static entry points that delegate to {@link ComparatorFactory}.
 */
public final class CompareUtils extends ComparatorBase{
    /**
     * Static use only, so it is never instantiated.
     */
    private CompareUtils() {
    }

    /**
     * Result sign follows ComparatorFactory.compare for lhs and rhs.
     */
    public static int compare(Comparable lhs, Comparable rhs){
        return ComparatorFactory.compare(lhs,rhs);
    }

    public static Comparator comparator() {
        return ComparatorFactory.comparator();
    }
}
