/*
 * Accumulates a campaign management request: the constructor sets the account, channel and session
 * flag, and contacts and events are then appended one at a time. Each list starts null and is
 * created on the first add. Every add or set updates the matching count field to the list's size,
 * so each count equals its list's size after the call. The constructor always picks
 * DISCOUNT_INTERACTIVE_CHANNEL.
 */
package com.evnovia.discount_business.data.campaignManagement;

import java.util.ArrayList;

/**
 * request for campaign management
 */
public class CampaignRequest {

    public static final String AUDIENCE_LEVEL = "CUST_HESHBON";

    public enum ContactType {View, Accept, Reject}

    private static final String MERCANTILE_INTERACTIVE_CHANNEL = "mar_app_private";
    private static final String DISCOUNT_INTERACTIVE_CHANNEL = "idb_app_private";

    String AccountNumber;

    String InteractiveChannel;

    //true, false
    String IsStartSessionRequired;

    //  CUST_HESHBON
    String AudienceLevel;

    ArrayList<ContactEntry> Contacts;

    //Number of contacts
    int ContactsNumber;

    ArrayList<EventEntry> Events;

    //Number of events
    int EventsNumber;

    //Number of offers to retrieve
    int OfferRequestsNumber;

    public CampaignRequest(String AccountNumber, boolean isStartSession, int numOfOfferRequests) {
        this.AccountNumber = AccountNumber;
        this.InteractiveChannel = DISCOUNT_INTERACTIVE_CHANNEL;
        // Stored as the text true or false, not as a boolean.
        this.IsStartSessionRequired = isStartSession ? "true" : "false";
        this.AudienceLevel = AUDIENCE_LEVEL;
        Contacts = null;
        ContactsNumber = 0;
        Events = null;
        EventsNumber = 0;
        // Contacts and Events stay null, with zero counts, until something is added.
        OfferRequestsNumber = numOfOfferRequests;
    }

    public void addContact(ContactType contactType, String offerCode, String treatmentCode) {
        ContactEntry entry = new ContactEntry();
        // Stored by the enum constant's name; for example, ContactType.Accept becomes Accept.
        entry.ContactType = contactType.name();
        entry.OfferCode = offerCode;
        entry.TreatmentCode = treatmentCode;

        if ( Contacts == null ) {
            Contacts = new ArrayList<>();
        }

        Contacts.add(entry);
        // For example, after two addContact calls ContactsNumber is 2.
        ContactsNumber = Contacts.size();
    }

    public void addEventAbandonment(String eventType, String eventContext, int atStep, double loanAmount, String loanPeriodInMonths) {
        EventEntry event = new EventEntry();
        event.EventType = eventType;
        event.EventContext = eventContext;
        event.AbandonmentInfo = new AbandonmentInfo();
        event.AbandonmentInfo.AtStep = String.valueOf(atStep);
        // A positive amount becomes its double text, so 5000 becomes 5000.0; zero or a negative
        // amount leaves AmountRequested null. An atStep of 3 becomes the text 3.
        event.AbandonmentInfo.AmountRequested = loanAmount > 0 ? String.valueOf(loanAmount) : null;
        event.AbandonmentInfo.PeriodInMonthRequested = loanPeriodInMonths;
        addEvent(event);
    }

    public void addEvent(String eventType, String eventContext) {
        EventEntry event = new EventEntry();
        event.EventType = eventType;
        event.EventContext = eventContext;
        addEvent(event);
    }

    /**
     * Shared by both public event adders; it creates the list lazily and resyncs EventsNumber.
     */
    private void addEvent(EventEntry event) {
        if ( Events == null ) {
            Events = new ArrayList<>();
        }

        Events.add(event);
        EventsNumber = Events.size();
    }

    /**
     * Replaces any events added so far. events must be non-null, because its size is read
     * immediately.
     */
    public void setEvents(ArrayList<EventEntry> events) {
        Events = events;
        EventsNumber = events.size();
    }

    public class EventEntry {
        String EventType;
        String EventContext;
        AbandonmentInfo AbandonmentInfo;
    }

    public class AbandonmentInfo {
        String AtStep;
        String AmountRequested;
        String PeriodInMonthRequested;
    }

    private class ContactEntry {
        String ContactType;
        String OfferCode;
        String TreatmentCode;
    }
}
