/*
 * Wraps one value and flags when setValue replaces it with an unequal value; nothing in this class
 * clears the flag.
 */
package com.lanrara;

public final class DirtyValue<T>
{
    public T value;
    public boolean changed = false;

    public DirtyValue(T value){
        this.value=value;
    }
    public final T getValue()
    {
        return value;
    }

    public final void setValue(T value) {
        // Compares using the new value's equals, so a null argument throws NullPointerException.
        if (value.equals(this.value)) {
            return;
        } else {
            this.changed = true;
            this.value = value;
        }
    }

    public final boolean isChanged() {
        return this.changed;
    }

    @Override
    public final String toString() {
        Object current = this.value;
        return current != null ? current.toString() : "null";
    }
}
