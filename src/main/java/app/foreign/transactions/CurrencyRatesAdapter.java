/*
 * Lists currency rate entries in a RecyclerView, with an id-to-symbol map built from the currency
 * details giving each row's title. The constructor puts six named currencies first and the rest by
 * name ignoring case, then displays all of them. refresh rebuilds the displayed list from the
 * sorted one, filters it by the query, then tells the listener whether matches exist and announces
 * the outcome for accessibility; setQuery and setListener must be called before it. Tapping a row
 * passes its entry and symbol to the inherited action listener.
 */
package app.foreign.transactions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Foreign.CurrencyRatesData;
import com.evnovia.discount_business.data.Foreign.CurrencyListResponse;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.databinding.ExchangeRatesHolderBinding;
import app.format.FormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

class CurrencyRatesAdapter extends ContextualActionAdapter {
	/**
	 * Sorted list built by sortRates; every refresh restarts filtering from this list.
	 */
	private ArrayList<CurrencyRatesData.CurrencyEntryClass> allRates;
	/**
	 * The rows actually displayed; getItemCount and onBindViewHolder read only this list.
	 */
	private ArrayList<CurrencyRatesData.CurrencyEntryClass> filteredRates;
	/**
	 * Maps a currency id to its symbol, used both as the row title and as a search target.
	 */
	private HashMap<Integer, String> symbolsById;
	private AdapterListener listener;
	private final Context context;
	/**
	 * Must be set through setQuery before refresh, since applyFilter reads it.
	 */
	private String query;
	private ArrayList<CurrencyListResponse.CurrencyList.LanguageCurrencies.CurrencyDetails> rateEntries;

	private class RateViewHolder extends RecyclerView.ViewHolder {
		private final ExchangeRatesHolderBinding binding;

		public RateViewHolder(ExchangeRatesHolderBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public CurrencyRatesAdapter(ArrayList<CurrencyRatesData.CurrencyEntryClass> allRates, ArrayList<CurrencyListResponse.CurrencyList.LanguageCurrencies.CurrencyDetails> rateEntries, Context context) {
		this.allRates = allRates;
		this.context = context;
		this.rateEntries = rateEntries;
		// sortRates runs before filteredRates is filled, so the first display already uses the
		// sorted order.
		sortRates();
		buildSymbolMap();
		filteredRates = new ArrayList<>();
		filteredRates.addAll(allRates);
		hasActions = false;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ExchangeRatesHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.exchange_rates_holder, parent, false);
		return new RateViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindRate((RateViewHolder) holder, filteredRates.get(position), position);
	}

	private void bindRate(RateViewHolder holder, CurrencyRatesData.CurrencyEntryClass cec, int position) {
		if (cec != null) {
			holder.binding.buyRateText.setText(cec.getCurrencyName());
			holder.binding.sellRateText.setText(cec.getRepresentativeRate());
			// The id string is parsed as an int to look up the symbol; an id absent from the map
			// gives a null title.
			holder.binding.titleText.setText(symbolsById.get(Integer.parseInt(cec.getCurrencyID())));
			// The listener captures the displayed title text, which is the symbol rather than the
			// currency name.
			holder.binding.getRoot().setOnClickListener(new RateClickListener(cec, holder.binding.titleText.getText().toString()));

			if (AccessibilityHelper.isAccessibilityEnabled(context)) {
				// Row ids are spaced 1000 apart by position, e.g. position 3 gets 3000 and is
				// linked to 2000, the id of the row above; the first row has no row above and is
				// skipped.
				holder.binding.getRoot().setId(position * 1000);
				if (position > 0) {
				    AccessibilityHelper.setTraversalOrder(holder.binding.getRoot(), holder.binding.getRoot().getId()-1000, 1);
				}
			}

			// The spoken row text joins title, name, a rates label, the rate and a button hint
			// into one content description.
			String boxAccessibilityString = holder.binding.titleText.getText() + " " + holder.binding.buyRateText.getText()+ " " + holder.binding.sellRateText.getContext().getString(R.string.exchangeRates) + ": " + holder.binding.sellRateText.getText() + ", " + context.getString(R.string.accessibility_button) + "\n. ";
			holder.binding.rowLayout.setContentDescription(boxAccessibilityString);
		}
	}

	private class RateClickListener implements View.OnClickListener {
		private CurrencyRatesData.CurrencyEntryClass rate;
		private final String currencyName;

		public RateClickListener(CurrencyRatesData.CurrencyEntryClass rate, String currencyName) {
			this.rate = rate;
			this.currencyName = currencyName;
		}

		@Override
		public void onClick(View v) {
			Bundle bundle = new Bundle();
			// The title captured at bind time travels under the key "currType" together with the
			// entry.
			bundle.putString("currType", this.currencyName);

			actionListener.onActionResult(rate, bundle);
		}
	}

	private void buildSymbolMap() {
		symbolsById = new HashMap<>();
		for (CurrencyListResponse.CurrencyList.LanguageCurrencies.CurrencyDetails details : rateEntries) {
			// A repeated id keeps the symbol of the last details entry.
			symbolsById.put(details.getResponseCurrencyID(), details.getCurrencySymbol());
		}
	}

	private void sortRates() {
		ArrayList<CurrencyRatesData.CurrencyEntryClass> sortedRates = new ArrayList<>();
		// Keyed by name, so entries sharing a name collapse to the last one.
		HashMap<String, CurrencyRatesData.CurrencyEntryClass> m = new HashMap<>();
		for (CurrencyRatesData.CurrencyEntryClass cec : allRates) {
			m.put(cec.getCurrencyName(), cec);
		}

		// preferred currencies first, in a fixed order
		sortedRates.add(m.get("דולר ארה\"ב"));
		m.remove("דולר ארה\"ב");
		sortedRates.add(m.get("פרנק שווצרי"));
		m.remove("פרנק שווצרי");
		sortedRates.add(m.get("אירו"));
		m.remove("אירו");
		sortedRates.add(m.get("לירה שטרלינג בריטניה"));
		m.remove("לירה שטרלינג בריטניה");
		sortedRates.add(m.get("דולר קנדי"));
		m.remove("דולר קנדי");
		sortedRates.add(m.get("יין יפן"));
		m.remove("יין יפן");

		ArrayList<String> remaining = new ArrayList<>();

		for (String s : m.keySet()) {
			remaining.add(s);
		}
		// The remaining names follow the six fixed entries in case-insensitive order, e.g. "b" and
		// "A" become "A", "b".
		Collections.sort(remaining, new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return o1.compareToIgnoreCase(o2);
			}
		});

		for (String s : remaining) {
			sortedRates.add(m.get(s));
		}

		// Drops the nulls added for any of the six fixed names absent from the data, so only real
		// entries remain.
		sortedRates.removeAll(Collections.singleton(null));
		allRates = sortedRates;
	}

	@Override
	public int getItemCount() {
		return filteredRates.size();
	}

	public void applyFilter() {
		// An empty query leaves the full list in place and tells the listener through onClear.
		if (!query.isEmpty()) {
			ArrayList<CurrencyRatesData.CurrencyEntryClass> filter = new ArrayList<>();
			// Filters filteredRates, which refresh has just reset to all rates, so a new query
			// never narrows an earlier result.
			for (CurrencyRatesData.CurrencyEntryClass cec : filteredRates) {
				if (cec != null) {
					String name = cec.getCurrencyName();
					String symbol = symbolsById.get(Integer.parseInt(cec.getCurrencyID()));

					// Entries with an empty name are never matched.
					if (name.length() > 0) {
						// A row matches when its name with leading zeros and spaces trimmed equals
						// the query exactly, or when its name or symbol contains the query
						// regardless of case.
						boolean isMatch = FormatUtils.trimLeadingZerosAndSpaces(name).equals(query)
								|| FormatUtils.containsIgnoreCase(name, query)
								|| FormatUtils.containsIgnoreCase(symbol, query);
						if (isMatch) {
							filter.add(cec);
						}
					}
				}
			}
			filteredRates.clear();
			filteredRates.addAll(filter);
		} else {
			listener.onClear();
		}
	}

	void refresh() {
		// Filtering restarts from the full sorted list each time.
		filteredRates = new ArrayList<>();
		filteredRates.addAll(allRates);
		applyFilter();

		// With an empty query onClear has already been called, and a non-empty full list then also
		// triggers onResults.
		if (filteredRates.size() == 0) {
			listener.onEmpty();
			String announcementMessage = context.getResources().getString(R.string.list_announcement_for_accessibility_no_results);
			AccessibilityHelper.announce(announcementMessage, context);
		} else {
			listener.onResults();
			// The count is spoken between two localized phrases, e.g. 4 matches give the first
			// phrase, 4, then the second phrase.
			String numFound = context.getResources().getString(R.string.found_results1) + " " + filteredRates.size() + " " + context.getResources().getString(R.string.found_results12);
			AccessibilityHelper.announce(numFound, context);
		}
	}

	public interface AdapterListener {
		void onEmpty();

		void onClear();

		void onResults();
	}

	void setQuery(String query) {
		this.query = query;
	}

	public void setListener(AdapterListener listener) {
		this.listener = listener;
	}
}
