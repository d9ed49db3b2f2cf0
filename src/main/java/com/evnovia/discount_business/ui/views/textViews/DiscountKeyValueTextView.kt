/*
 * Shows a key label beside one value view, either a plain text view or an amount view, inflated
 * from a view binding into this LinearLayout. When inflated from XML, the constructor reads the
 * attributes once, picks the value mode, styles the key and the chosen value view, and hides the
 * other value view. At runtime, setAmountValue and setTextViewText each show one value view, hide
 * the other, and rebuild the root's content description from the key and the value that valueType
 * points to. The other setters style child views directly and do not check the mode.
 */
package com.evnovia.discount_business.ui.views.textViews

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.attrs.AttrIds
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import app.databinding.SampleDiscountKeyValueTextViewBinding

class DiscountKeyValueTextView : LinearLayout {
   
    //// resources ////
    
    private val defaultTextSize = resources.getDimensionPixelSize(
        R.dimen.text_size5
    ).toFloat()
    
    /**
     * Fallback for the key color attribute, and the value that both apply helpers compare against
     * before they set a color.
     */
    @ColorRes
    private val defaultColor = R.color.grey_blue
    
    /**
     * Fallback for the color attributes at indexes 0 and 12, which means the text value falls back
     * to this color as well.
     */
    @ColorRes
    private val defaultValueColor = R.color.trout
    
    /**
     * Assigned in each constructor before anything reads it, so every later method can use it.
     */
    private val binding: SampleDiscountKeyValueTextViewBinding
    
    /**
     * Only applyAttributes assigns this, so after the code-only constructor it stays TEXT;
     * updateContentDescription uses it to pick which value view to read.
     */
    private var valueType: ValueType = ValueType.TEXT
    
    /**
     * Code-only constructor: it inflates the layout but applies no attributes, so the child views
     * keep their layout defaults.
     */
    constructor(context: Context) : super(context) {
        with (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater) {
            // Passing true for attachToRoot makes the inflated views children of this layout.
            binding = SampleDiscountKeyValueTextViewBinding.inflate(this, this@DiscountKeyValueTextView, true)
        }
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        with (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater) {
            binding = SampleDiscountKeyValueTextViewBinding.inflate(this, this@DiscountKeyValueTextView, true)
            // Runs after inflation because it writes into the binding's views.
            applyAttributes(attrs, 0)
        }
    }
    
    private fun applyAttributes(dataSet: AttributeSet?, style: Int) {
        // Every integer passed to the getters below is an index into the
        // AttrIds.DiscountKeyValueTextView styleable array, and style is passed as defStyleAttr.
        context.obtainStyledAttributes(dataSet, AttrIds.DiscountKeyValueTextView, style, 0).apply {
            // Looks up the enum by ordinal: 0 gives TEXT and 1 gives AMOUNT, and any other stored
            // value throws ArrayIndexOutOfBoundsException.
            valueType = ValueType.values()[getInt(16, 0)]
            
            // Colors are read as resource ids, not resolved colors; the apply helpers resolve them
            // through ContextCompat.
            val textViewValueColor = getResourceId(0, defaultValueColor)
            val amountSize = getDimension(4, defaultTextSize)
            val rightSize = getDimension(6, defaultTextSize)
            val leftSize = getDimension(5, defaultTextSize)
            val amountFontName = getString(1)
            val rightFontName = getString(3)
            val leftFontName = getString(2)
            val amountValue = getString(7)
            val textKeyColor = getResourceId(8, defaultColor)
            val keySize = getDimension(10, defaultTextSize)
            val keyFontName = getString(9)
            val keyText = getString(11)
            val textViewKeyColor = getResourceId(12, defaultValueColor)
            val textViewValueSize = getDimension(14, defaultTextSize)
            val textViewValueFontName = getString(13)
            val textViewValue = getString(15)
            val collapse = getBoolean(17, false)
            
            // Collapsing happens before styling and whatever the mode, so valueText loses its
            // width even in AMOUNT mode.
            if (collapse) {
                collapseTextValueWidth()
            }
            
            // The key is styled in both modes; if the key attribute is missing, the key text is
            // cleared to empty.
            applyTextStyle(binding.keyText, keyText, keySize, textKeyColor, keyFontName)
            
            when (valueType) {
                ValueType.TEXT -> {
                    binding.amountText.visibility = View.GONE
                    applyTextStyle(binding.valueText, textViewValue, textViewValueSize, textViewKeyColor, textViewValueFontName)
                }
                
                ValueType.AMOUNT -> {
                    binding.valueText.visibility = View.GONE
                    applyAmountStyle(amountValue, amountSize, textViewValueColor, amountFontName, leftSize, rightSize, leftFontName, rightFontName)
                }
            }
            
            // Runs after all the reads, because the TypedArray must not be touched once it is
            // recycled.
            recycle()
        }
    }
    
    /**
     * Joins the strings without a separator, so the key "Total" with the value "50" becomes
     * "Total50".
     */
    private fun updateContentDescription() {
        binding.root.contentDescription =
            binding.keyText.text.toString()+(if (valueType == ValueType.TEXT) binding.valueText.text.toString() else binding.amountText.text.toString())
    }
    
    /**
     * Applies only the values that differ from the defaults; a null amountValue leaves the current
     * amount text in place.
     */
    private fun applyAmountStyle(
        amountValue: String?, amountSize: Float, textViewValueColor: Int,
        amountFontName: String?, leftSize: Float, rightSize: Float, leftFontName: String?, rightFontName: String?
    ) {
        val textView = binding.amountText
        amountValue?.let {
            textView.text = it
        }
        // Exact float comparison against the marker, so a size attribute that equals text_size5 is
        // treated as if it were absent.
        if (amountSize != defaultTextSize) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountSize)
        }
        if (leftSize != defaultTextSize) {
            // toInt drops any fraction, so 14.7 px becomes 14.
            textView.setCharacterStyleLeft(leftSize.toInt())
        }
        if (rightSize != defaultTextSize) {
            // The right size goes through setCharacterStyleRight, so it does not override a left
            // size.
            textView.setCharacterStyleRight(rightSize.toInt())
        }
        if (textViewValueColor != defaultColor) {
            textView.setTextColor(ContextCompat.getColor(textView.context, textViewValueColor))
        }
        if (leftFontName != null) {
            textView.setFaceSpanLeft(leftFontName)
        }
        if (rightFontName != null) {
            textView.setFaceSpanRight(rightFontName)
        }
        if (amountFontName != null) {
            // Loads the font from the assets folder "font/"; createFromAsset throws if the file is
            // missing, and the cast fails if the application is not a DiscountApplication.
            var tf = Typeface.createFromAsset((textView.context.applicationContext as DiscountApplication).assets, "font/" + amountFontName)
            textView.typeface = tf
        }
    }
    
    /**
     * Used for both the key and the text value; unlike the amount path, a null text clears the
     * view to an empty string.
     */
    private fun applyTextStyle(
        textView: DiscountFontTextView,
        textViewValue: String?,
        textViewValueSize: Float,
        textViewKeyColor: Int,
        textViewValueFontName: String?
    ) {
        textViewValue?.let {
            textView.text = it
        } ?: run {
            textView.text = ""
        }
        
        if (textViewValueSize != defaultTextSize) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewValueSize)
        }
        
        if (textViewKeyColor != defaultColor) {
            textView.setTextColor(ContextCompat.getColor(textView.context, textViewKeyColor))
        }
        if (textViewValueFontName != null) {
            var tf = Typeface.createFromAsset((textView.context.applicationContext as DiscountApplication).assets, "font/" + textViewValueFontName)
            textView.typeface = tf
        }
    }
    
    private fun collapseTextValueWidth() {
        // Setting the width to 0 and then assigning the params back to the view makes it request a
        // new layout.
        with (binding.valueText.layoutParams) {
            this.width = 0
            binding.valueText.layoutParams = this
        }
    }
    
    /**
     * Switches to amount display: it hides valueText, shows amountText, sets the decimal flag
     * (countDigit inverted) and the currency before the value, and then refreshes the content
     * description.
     */
    fun setAmountValue(
        value: String,
        currency: String? = null,
        countDigit: Boolean = true,
        sign: Boolean = true,
        isHebrew: Boolean = false
    ) {
        binding.valueText.visibility = View.GONE
        with (binding.amountText) {
            visibility = View.VISIBLE
            setRemoveDecimalDigits(!countDigit)
            setCurrency(currency)
            
            setText(value)
        }
        updateContentDescription()
    }
    
    /**
     * Switches to text display, the mirror of setAmountValue.
     */
    fun setTextViewText(value: CharSequence) {
        binding.amountText.visibility = View.GONE
        with (binding.valueText) {
            visibility = View.VISIBLE
            setText(value)
        }
        updateContentDescription()
    }
    
    /**
     * Does not refresh the content description, which keeps the key it had when a value was last
     * set.
     */
    fun setKeyText(key: String) {
        binding.keyText.setText(key)
    }
    
    /**
     * The size goes in as whole pixels, the same unit the attribute path passes after toInt.
     */
    fun setLeftSize(fontLeftSize: Int) {
        binding.amountText.setCharacterStyleLeft(fontLeftSize)
    }
    
    fun setRightSize(fontRightSize: Int) {
        // This calls setCharacterStyleRight, the counterpart of setLeftSize.
        binding.amountText.setCharacterStyleRight(fontRightSize)
    }
    
    fun setLeftFont(fontLeft: String) {
        binding.amountText.setFaceSpanLeft(fontLeft)
    }
    
    fun setRightFont(fontRight: String) {
        binding.amountText.setFaceSpanRight(fontRight)
    }
    
    fun setKeyColor(@ColorRes color: Int) {
        binding.keyText.setTextColor(ContextCompat.getColor(context, color))
    }
    
    /**
     * Converts the dimension resource to whole pixels before applying it as a pixel size.
     */
    fun setTextValueSize(@DimenRes size: Int) {
        binding.valueText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(size).toFloat()
        )
    }
    
    fun setAmountValueSize(@DimenRes size: Int) {
        binding.amountText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(size).toFloat()
        )
    }
    
    fun setAmountValueColor(@ColorRes color: Int) {
        binding.amountText.setTextColor(ContextCompat.getColor(context, color))
    }
    
    fun setTextValueColor(@ColorRes color: Int) {
        binding.valueText.setTextColor(ContextCompat.getColor(context, color))
    }
    
    /**
     * Always shows the icon and sets its accessibility description; a null icon keeps the current
     * drawable and a null listener keeps any existing click listener.
     */
    fun setInfoIcon(listener: OnClickListener?, @DrawableRes icon: Int? = null) {
        with (binding.iconImage) {
            visibility = View.VISIBLE
            contentDescription = context.getString(R.string.accessibility_double_click_for_more_info)
            icon?.let {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                )
            }
            listener?.let {
                setOnClickListener(it)
            }
        }
    }
    
    fun getKeyText(): CharSequence {
        return binding.keyText.text
    }
    
    /**
     * Lets links inside valueText react to taps.
     */
    fun enableLinkMovement() {
        binding.valueText.movementMethod = LinkMovementMethod.getInstance()
    }
    
    /**
     * Ordinals must match the integer stored at attribute index 16.
     */
    enum class ValueType {
        TEXT,
        AMOUNT
    }
}
