package revenue;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.discount_business.ui.itemExpand.ItemInformation;

import java.util.ArrayList;

/**
 * Keeps a revenue/expenses expanded item's values (title, date, amount, rows, currency) so that the
 * expand screen shows the same item after a configuration change. The values are given once, by
 * the factory that creates the view model.
 */
public class RevenueExpensesViewModel extends ViewModel {

    private final String title;
    private final String date;
    private final String amount;
    private final ArrayList<ItemInformation> items;
    private final String currencyCode;

    public RevenueExpensesViewModel(String title, String date, String amount, ArrayList<ItemInformation> items, String currencyCode) {
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.items = items;
        this.currencyCode = currencyCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public ArrayList<ItemInformation> getItems() {
        return items;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Creates the view model with the item's values the first time it is asked for.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private final String title;
        private final String date;
        private final String amount;
        private final ArrayList<ItemInformation> items;
        private final String currencyCode;

        public Factory(String title, String date, String amount, ArrayList<ItemInformation> items, String currencyCode) {
            this.title = title;
            this.date = date;
            this.amount = amount;
            this.items = items;
            this.currencyCode = currencyCode;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new RevenueExpensesViewModel(title, date, amount, items, currencyCode);
        }
    }
}
