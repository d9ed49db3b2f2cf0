/*
 * Holds the editable list of check numbers and shows each one as a row with a remove control. New
 * entries go to the top. Tapping a row's value view removes the first entry with the same text and
 * then tells the listener. The list given to the constructor is kept by reference and returned as
 * is by getItems, so changes made through either side show in both.
 */
package app.checkcancel.wizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.CheckCancellationItemBinding;

import tracing.ClickTracer;

public class CheckListAdapter extends RecyclerView.Adapter {

    private ArrayList<String> items;
    private final Context context;
    CheckListListener callback;

    public CheckListAdapter(Context context, ArrayList<String> items, CheckListListener cb) {

        this.context = context;
        // A null list becomes a new empty one, so the other methods never meet null.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        this.callback = cb;
    }

    public void addItem(String name) {
        // Index 0 puts the newest check first. Duplicates are not rejected, and the whole list is
        // redrawn.
        items.add(0, name);
        notifyDataSetChanged();
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void removeItem(String name) {
        for (int i = 0; i < items.size(); i++) {
            // Only the first equal entry is removed; a name not in the list changes nothing and
            // sends no notification.
            if (items.get(i).equals(name)) {
                items.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public interface CheckListListener {
        void onItemsChanged();
    }

    private class RecentItemViewHolder extends RecyclerView.ViewHolder {
        CheckCancellationItemBinding binding;

        public RecentItemViewHolder(CheckCancellationItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        public void bind(String name) {
            binding.titleText.setText(name);
            binding.valueText.setOnClickListener(new RemoveItemClickListener());
        }

        private class RemoveItemClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                ClickTracer.onClickEnter(view);
                try {
                // The name is read back from the row's title, so removal goes by value, not by row
                // position.
                String name = binding.titleText.getText().toString();
                CheckListAdapter.this.removeItem(name);
                // The listener is told only on this click path; addItem and removeItem called
                // directly do not notify it.
                CheckListAdapter.this.callback.onItemsChanged();
            } finally {
                    ClickTracer.onClickExit();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecentItemViewHolder recentHolder = (RecentItemViewHolder) holder;
        recentHolder.bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        CheckCancellationItemBinding b = CheckCancellationItemBinding.inflate(inflater, parent, false);
        return new RecentItemViewHolder(b);
    }
}
