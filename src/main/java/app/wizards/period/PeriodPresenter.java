package app.wizards.period;

/**
 * Minimal presenter calls for messages and the enter-period text.
 */
public interface PeriodPresenter {
    public void showMessage(String message);

    public void showEnterPeriodText(boolean isOnlyOnePeriodType);
}
