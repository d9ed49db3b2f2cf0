/*
 * Models the loaded subscriber mobile-services data as nested read-only classes: service messages,
 * out-service attributes, and the terms of service for each service, each with a getter and no
 * setters. onDataLoaded does no processing, so callers walk the tree themselves, starting at
 * getSubscriberMobileServicesManage. Any field that loading did not fill stays null, so each level
 * needs a null check before it is used.
 */
package com.evnovia.discount_business.data.servicesRegistration;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * this class represents a response from the web server for retrieving the additional service data for a subscriber
 */
public class SubscriberMobileServicesResponse extends BaseResponseData {

    /**
     * service code for request for touch service data for the subscriber service registration
     */
    public static final String SERVICE_CODE_TOUCH = "7";

    /**
     * This is the root of the tree, and nothing in this class assigns it.
     */
    private SubscriberMobileServicesManage SubscriberMobileServicesManage;

    @Override
    public void onDataLoaded() {

    }

    public SubscriberMobileServicesManage getSubscriberMobileServicesManage() {
        return SubscriberMobileServicesManage;
    }

    public class SubscriberMobileServicesManage {

        private OutServicesAtributesBlock OutServicesAtributesBlock;
        private ServiceMessagesBlock ServiceMessagesBlock;
        private TermsOfServiceServiceBlock TermsOfServiceServiceBlock;

        public ServiceMessagesBlock getServiceMessagesBlock() {
            return ServiceMessagesBlock;
        }

        public OutServicesAtributesBlock getOutServicesAtributesBlock() {
            return OutServicesAtributesBlock;
        }

        public TermsOfServiceServiceBlock getTermsOfServiceServiceBlock() {
            return TermsOfServiceServiceBlock;
        }

        public class TermsOfServiceServiceBlock {
            /**
             * A list of services, each pairing a code string with its own terms block. A caller
             * that needs one service's terms has to search this list by code.
             */
            private List<TermsOfServiceService> ServiceEntry;

            public List<TermsOfServiceService> getServiceEntry() {
                return ServiceEntry;
            }

            public class TermsOfServiceService {
                private String ServiceCode;
                private TermsOfServiceBlock TermsOfServiceBlock;


                public String getServiceCode() {
                    return ServiceCode;
                }

                public TermsOfServiceBlock getTermsOfServiceBlock() {
                    return TermsOfServiceBlock;
                }

                public class TermsOfServiceBlock {
                    /**
                     * The terms text is kept as separate entries, each holding one Comment string,
                     * and joining them is left to the caller.
                     */
                    private List<TermsOfServiceEntry> TermsOfServiceEntry;

                    public List<TermsOfServiceEntry> getTermsOfServiceEntry() {
                        return TermsOfServiceEntry;
                    }

                    public class TermsOfServiceEntry {
                        private String Comment;

                        public String getComment() {
                            return Comment;
                        }
                    }
                }
            }
        }

        public class ServiceMessagesBlock {
            /**
             * Entries are typed as Object, so their shape is whatever loading built, and callers
             * must cast or inspect them before use.
             */
            private ArrayList<Object> ServiceMessagesEntry;

            public ArrayList<Object> getServiceMessagesEntry() {
                return ServiceMessagesEntry;
            }
        }

        public class OutServicesAtributesBlock {
            /**
             * Typed as Object, like the service messages, so each entry must be inspected before
             * use.
             */
            private ArrayList<Object> OutServicesAtributesEntry;

            public ArrayList<Object> getOutServicesAtributesEntry() {
                return OutServicesAtributesEntry;
            }
        }
    }
}
