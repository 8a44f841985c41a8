/*
 * Binds a list of Amount objects to item_amount rows and forwards taps to an optional
 * ItemClickListener. The list is held by reference, so later changes the caller makes to it show
 * after a notify call. A tap reports the row's shown text, suffix included.
 */
package com.gallaren.mellatdynamicpin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.mellatdynamicpin.R;
import com.gallaren.mellatdynamicpin.model.Amount;

import java.util.List;

/**
 * Rows of amounts, each shown with the rial suffix; a tap hands the row's text on.
 */
public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.ViewHolder> {

    private final List<Amount> amounts;
    private final LayoutInflater inflater;
    /**
     * Null until setClickListener is called; taps before then do nothing.
     */
    private ItemClickListener clickListener;

    public AmountAdapter(Context context, List<Amount> amounts) {
        this.inflater = LayoutInflater.from(context);
        this.amounts = amounts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_amount, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Appends a space and the rial word, so an amount of 30,000 shows as 30,000 followed by
        // the rial word. The stored string is not reformatted here.
        holder.amountText.setText(amounts.get(position).getAmount() + " ریال");
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, String data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView amountText;

        ViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.amount_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // Reads the text back from the view rather than from the list, so the listener
                // gets the suffixed string.
                clickListener.onItemClick(view, amountText.getText().toString());
            }
        }
    }
}
