/*
 * Lists the entries of a string array resource in a RecyclerView, one text row per entry. The
 * array is read once in the constructor, so the count and texts stay fixed for the adapter's life.
 * Each holder keeps its own binding, and bindText writes a string into its label.
 */
package app.talmelia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.SecondGuideItemBinding;

public class TalmeliaGuidAdapter extends RecyclerView.Adapter<TalmeliaGuidAdapter.GuidViewHolder> {

    private String items[];
    /**
     * Overwritten on each onCreateViewHolder call, so it refers to the most recently inflated row
     * only; binding of rows goes through each holder's own binding.
     */
    SecondGuideItemBinding binding;

    public TalmeliaGuidAdapter(Context context){

        items = context.getResources().getStringArray(R.array.talmelia_guid_items);

    }

    @Override
    public void onBindViewHolder(GuidViewHolder holder, int position) {
        String item = items[position];
        holder.bindText(item);
    }

    @Override
    public GuidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = SecondGuideItemBinding.inflate(inflater,parent,false);
        return new GuidViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class GuidViewHolder extends RecyclerView.ViewHolder {

        private final SecondGuideItemBinding binding;

        public GuidViewHolder(SecondGuideItemBinding rowMahalList16) {
            super(rowMahalList16.getRoot());
            this.binding = rowMahalList16;

        }

        public void bindText(String text) {
            binding.labelText.setText(text);
        }
    }
}
