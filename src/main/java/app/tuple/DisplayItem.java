package app.tuple;

/**
 * Common base of the tuples a list shows as rows; the adapter tells the row kinds apart by their
 * class.
 */
public abstract class DisplayItem {
}
