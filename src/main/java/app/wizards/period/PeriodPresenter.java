package app.wizards.period;

/**
 * Minimal view callbacks for messages and the loading state.
 */
public interface PeriodPresenter {
    public void showMessage(String message);

    public void setLoading(boolean loading);
}
