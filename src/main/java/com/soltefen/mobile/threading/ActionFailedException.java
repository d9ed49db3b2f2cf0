/*
 * Unchecked exception UiThreadExecutor throws when a waited UI action failed or its wait was
 * interrupted.
 */
package com.soltefen.mobile.threading;

public class ActionFailedException extends RuntimeException {

    public ActionFailedException() {
    }

    public ActionFailedException(String userText) {
        super(userText);
    }
}
