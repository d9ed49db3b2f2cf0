/*
 * Shows a label with an exchange date and a search field, and reports each edit of the field's
 * text to one registered listener as the full current text. The binding is created in
 * onCreateView, so setExchangeDescription and clearSearch work only after the view exists.
 */
package app.foreign.transactions;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.DateHelper;

import app.databinding.ForeignExchangeSearchBinding;

public class CurrencyDescriptionFragment extends Fragment {
    public interface SearchListener {
        void onSearchChanged(String query);
    }

    /**
     * Optional; when null, text edits are simply not reported.
     */
    private SearchListener searchListener;
    private ForeignExchangeSearchBinding binding;

    public static CurrencyDescriptionFragment newInstance() {
        return new CurrencyDescriptionFragment();
    }

    public void setSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    public void setExchangeDescription(String exchangeDate) {
        // Keeps day and month and shortens the year from four digits to two; the result is
        // appended after the localized description label with one space.
        String date = DateHelper.convertDate(exchangeDate, "dd.MM.yyyy", "dd.MM.yy");
        binding.labelText.setText(getString(R.string.exchange_description) + " " + date);
    }

    public void clearSearch() {
        // Setting the text fires afterTextChanged, so a registered listener also receives an empty
        // query.
        binding.searchEdit.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ForeignExchangeSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchEdit.addTextChangedListener(new SearchTextWatcher());
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (searchListener != null) {
                // Reads the whole field rather than the changed range, so the listener always gets
                // the complete query.
                searchListener.onSearchChanged(binding.searchEdit.getText().toString());
            }
        }
    }
}
