/*
 * Holds the views of one transaction row in the expandable accounts list: amount, balance, date,
 * title and an options icon, each looked up once by id when the holder is created.
 * TransactionsAdapter fills them on every bind and sets the options icon's visibility from whether
 * contextual actions are available.
 */
package app.accounts.transactions;

import android.view.View;
import android.widget.ImageView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountColoredAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

class TransactionViewHolder extends ChildViewHolder {
    public DiscountAmountTextView balanceView;
    public ImageView optionsIconView;
    public DiscountFontTextView titleView;
    public DiscountFontTextView dateView;
    public DiscountColoredAmountTextView amountView;

    public TransactionViewHolder(View itemView) {
        super(itemView);

        amountView = itemView.findViewById(R.id.transactionItemAmount);
        balanceView = itemView.findViewById(R.id.transactionItemBalance);
        dateView = itemView.findViewById(R.id.transactionItemDate);
        optionsIconView = itemView.findViewById(R.id.transactionItemOptionsIcon);
        titleView = itemView.findViewById(R.id.transactionItemTitle);
    }
}
