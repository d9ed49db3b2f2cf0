/*
 * View that inflates a popup item layout into itself and puts the given text in its title. The
 * text is set once at construction; later changes go through the public binding.
 */
package app.bank;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.CheckDepositTermsPopUpItemBinding;

public class SimpleTextLayout extends ConstraintLayout {

    public CheckDepositTermsPopUpItemBinding binding;

    public SimpleTextLayout(Context context, String text) {
        super(context);
        init(context, text);
    }

    private void init(Context context, String text){
        this.binding = CheckDepositTermsPopUpItemBinding.inflate(LayoutInflater.from(context), this, true);

        this.binding.titleText.setText(text);
    }
}
