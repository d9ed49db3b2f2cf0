/*
 * Holds a left and a right value and exposes them also as a Map.Entry key and value. Equality
 * follows the Map.Entry rule, so a Pair equals any entry with equal key and value, and the hash
 * combines both parts as that rule requires. Ordering uses CompareToBuilder, left values first,
 * then right.
 */
package pair;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public abstract class Pair<L, R> implements Map.Entry<L, R>, Comparable<Pair<L, R>>, Serializable {
    private static final long serialVersionUID = 4954918890077093841L;

    public abstract R getRight();

    public abstract L getLeft();

    @Override
    public final L getKey() {
        return getLeft();
    }

    @Override
    public R getValue() {
        return getRight();
    }

    @Override
    public int compareTo(Pair<L, R> other) {
        // The left values decide; the right values only break ties.
        return new org.apache.commons.lang3.builder.CompareToBuilder().append(this.getLeft(), other.getLeft()).append(this.getRight(), other.getRight()).toComparison();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
            return Objects.equals(this.getKey(), other.getKey()) && Objects.equals(this.getValue(), other.getValue());
        }
    }

    @Override
    public int hashCode() {
        // A null part counts as 0; e.g. key hash 5 and value hash 3 give 5 XOR 3 = 6.
        return (this.getKey() == null ? 0 : this.getKey().hashCode()) ^ (this.getValue() == null ? 0 : this.getValue().hashCode());
    }

    @Override
    public String toString() {
        // Rendered as "(left,right)" with no space after the comma.
        return "(" + this.getLeft() + "," + this.getRight() + ")";
    }
}
