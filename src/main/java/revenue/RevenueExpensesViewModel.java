package revenue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.discount_business.ui.itemExpand.ItemInformation;

import java.util.ArrayList;

/**
 * Keeps a revenue or expenses row's expanded details (title, date, amount, currency and the detail
 * lines) across configuration changes of the expand screen.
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

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new RevenueExpensesViewModel(title, date, amount, items, currencyCode);
        }
    }
}
