/*
 * A LinearLayout that inflates one label/value row into itself and fills both texts once, from
 * constructor arguments that default to empty strings.
 */
package app.creditcards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.CreditCardExpandRowBinding

class KeyValueLayout : LinearLayout {

    private val binding: CreditCardExpandRowBinding

    constructor(context: Context, attrs: AttributeSet? = null,
                defStyleAttr: Int = 0, defStyleRes: Int = 0,fieldName: String = "",fieldValue: String = "") : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        val inflater = LayoutInflater.from(getContext())
        binding = CreditCardExpandRowBinding.inflateWithParent(inflater, this, true)
        binding.labelText.text = fieldName
        binding.valueText.text = fieldValue
        // Read after both texts are set, so an accessibility service announces label and value
        // together, joined by one space.
        binding.labelText.contentDescription = "${binding.labelText.text} ${binding.valueText.text}"
    }


}
