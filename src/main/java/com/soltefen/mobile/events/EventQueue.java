/*
 * Interface for a store of EventInfo objects with single and batch adds, batch removal, clearing,
 * size queries and a reported capacity.
 */
package com.soltefen.mobile.events;

import java.util.List;

public interface EventQueue {

    public void add(EventInfo info);

    public void addAll(List<EventInfo> events);

    public void remove(List<EventInfo> events);

    public int size();

    public boolean isEmpty();

    public void clear();

    public int getCapacity();
}
