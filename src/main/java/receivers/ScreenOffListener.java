package receivers;

/**
 * Told by ScreenOffReceiver when the screen turns off.
 */
public interface ScreenOffListener {

    void onScreenOff();
}
