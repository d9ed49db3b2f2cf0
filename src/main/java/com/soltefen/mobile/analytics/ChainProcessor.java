/*
 * Defines one link of a processor chain: process handles an event, while setNext and getNext join
 * and follow the links.
 */
package com.soltefen.mobile.analytics;

import com.soltefen.mobile.events.ActivityListener.EventType;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.exceptions.ProcessingException;

public interface ChainProcessor {

    void process(EventType eventType, EventInfo eventInfo) throws ProcessingException;

    void setNext(ChainProcessor aNext);

    ChainProcessor getNext();

}
