package base;

import android.app.Application;

/**
 * Base of the application class: it runs the subclass's configure() hook while the process starts,
 * marks when the subclass has finished its own set-up, and keeps the session settings.
 */
public abstract class BaseApplication extends Application {

    /** Set by the subclass once its shared managers exist. */
    protected boolean initialized = false;

    private final SessionManager sessionManager = new SessionManager();

    @Override
    public void onCreate() {
        super.onCreate();
        configure();
    }

    /** Hook for subclasses, run from onCreate before the subclass's own set-up. */
    protected void configure() {
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Holds the session settings of the application. */
    public static class SessionManager {

        private long sessionTimeout;

        public void setSessionTimeout(long sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
        }

        public long getSessionTimeout() {
            return sessionTimeout;
        }
    }
}
