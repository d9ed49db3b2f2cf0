/*
 * View holding one line of terms text, inflated into itself, with an option to switch that text to
 * a bold font.
 */
package app.bank;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.CheckDepositTermsItemBinding;

public class FontTextLayout extends ConstraintLayout {

    public CheckDepositTermsItemBinding binding;

    public FontTextLayout(Context context, @NonNull String text, boolean isBold) {
        super(context);
        init(context, text, isBold);
    }

    private void init(Context context, @NonNull String text, boolean isBold) {
        this.binding = CheckDepositTermsItemBinding.inflate(LayoutInflater.from(context), this, true);

        this.binding.termsText.setText(text);

        // When isBold is false, the font set in the layout stays; setFont takes a string resource
        // that names the font.
        if (isBold) {
            this.binding.termsText.setFont(R.string.rubik_bold);
        }
    }
}
