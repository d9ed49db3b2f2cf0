/*
 * Holds a nested login-event result: a status string and an optional error with a code, a type and
 * a message. onDataLoaded adds nothing of its own and only runs the parent class's post-load step.
 */
package com.evnovia.discount_business.data.personetics;

public class LoginEventResponse extends PersoneticsResponseData {

    //Event Login
    private EventLogin eventLogin;

    private class EventLogin {

        private String status;
        private EventError error;

        public EventError getError() {

            return error;
        }

        private class EventError {

            private String code;
            private String type;
            private String message;

            public String getCode() {

                return code;
            }

            public String getMessage() {

                return message;
            }

            public String getType() {

                return type;
            }

        }

    }

    public LoginEventResponse.EventLogin getEventLogin() {

        return eventLogin;
    }

    @Override
    public void onDataLoaded() {

        super.onDataLoaded();
    }


}
