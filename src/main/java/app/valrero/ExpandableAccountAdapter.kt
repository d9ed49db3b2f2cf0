/*
 * Base adapter for a list with one expandable group of account rows. Subclasses supply the
 * children, labels, icon, header text and a subtitle position. That position indexes resource
 * arrays of group titles, error texts and tooltips. Views are inflated fresh on every call, and
 * the subclass bind hooks run before the shared fields are filled.
 */
package app.valrero

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import app.databinding.QuanoRoAcceptTodoChildItemBinding
import app.databinding.QuanoRoAcceptTodoGroupItemBinding
import tracing.ClickTracer
import com.ideomobile.DiscountBusiness.R

abstract class ExpandableAccountAdapter(
    private val showSubtitle: Boolean,
    private val context: Context,
    private val tooltipListener: TooltipListener? = null
) : BaseExpandableListAdapter() {

    /**
     * Loaded once at construction, and getGroup indexes it without a bounds check, so
     * getSubtitlePos must be less than its size.
     */
    private val subtitles: Array<String> =
        context.resources.getStringArray(R.array.foreign_trade_receipts_accept_to_do_expand_subtitles)

    interface TooltipListener {
        fun onTooltipClick(text: CharSequence)
    }

    abstract fun getSubtitlePos(): Int

    abstract fun getIconRes(): Int

    abstract fun getChildLabel(index: Int): String

    abstract fun bindChild(index: Int, binding: QuanoRoAcceptTodoChildItemBinding)

    abstract fun bindGroup(binding: QuanoRoAcceptTodoGroupItemBinding)

    abstract fun getHeaderText(): String?

    open fun getErrorText(): String? {
        val errors = context.resources.getStringArray(R.array.foreign_trade_receipts_accept_to_do_expand_errors)
        // A position past the end gives null instead of throwing. For example, position 3 with a
        // three-entry array returns null, which hides the error container.
        return if (getSubtitlePos() < errors.size)
            errors[getSubtitlePos()]
        else null
    }

    override fun hasStableIds(): Boolean = false

    /**
     * There is always exactly one group, so groupPosition arguments are ignored throughout.
     */
    override fun getGroupCount(): Int = 1

    override fun getGroup(groupPosition: Int): String = subtitles[getSubtitlePos()]

    override fun getGroupId(groupPosition: Int): Long = 0

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = 0

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // convertView is never reused. bindChild runs before titleText is set, so anything a
        // subclass writes to titleText is replaced by getChildLabel.
        val binding = QuanoRoAcceptTodoChildItemBinding.inflate(LayoutInflater.from(context), parent, false)
        bindChild(childPosition, binding)
        binding.titleText.text = getChildLabel(childPosition)
        return binding.root
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = QuanoRoAcceptTodoGroupItemBinding.inflate(LayoutInflater.from(context), parent, false)
        bindGroup(binding)
        bindHeaderText(binding)
        binding.secondImage.apply {
            isSelected = isExpanded
            // With zero or one child, the expand indicator is hidden and the group row is
            // disabled.
            if (isSingleChild()) {
                binding.root.isEnabled = false
                visibility = View.GONE
            } else {
                binding.root.isEnabled = true
                visibility = View.VISIBLE
            }
        }

        binding.firstImage.setImageDrawable(ContextCompat.getDrawable(context, getIconRes()))
        binding.valueText.text = getGroup(groupPosition)
        binding.thirdImage.apply {
            // A non-null tooltip shows the third image and routes its taps to the listener. A null
            // tooltip hides the image.
            getTooltip()?.let { tooltip ->
                setOnClickListener { view ->
                    handleTooltipClick(tooltip, view)
                }
                visibility = View.VISIBLE
            } ?: run { visibility = View.GONE }
        }
        binding.containerLayout.apply {
            // The error container is visible only when showSubtitle is true and getErrorText is
            // non-null.
            if (showSubtitle) {
                getErrorText()?.let {
                    binding.titleText.text = it
                    visibility = View.VISIBLE
                } ?: run { visibility = View.GONE }
            } else {
                visibility = View.GONE
            }

        }

        return binding.root
    }

    // Click handling is wrapped in the tracer's enter/exit calls
    private fun handleTooltipClick(tooltip: CharSequence, view: View) {
        ClickTracer.onClickEnter(view)
        // The finally block ensures onClickExit runs even if the listener throws, so every enter
        // call is paired with an exit call.
        try {
            notifyTooltipClick(tooltip, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun notifyTooltipClick(tooltip: CharSequence, view: View) {
        tooltipListener?.onTooltipClick(tooltip)
    }

    open fun getTooltip(): CharSequence? {
        val tooltips = context.resources.getStringArray(R.array.foreign_trade_receipts_accept_to_do_expand_tooltips)
        return if (getSubtitlePos() < tooltips.size)
            tooltips[getSubtitlePos()]
        else null
    }

    /**
     * Counts the children of group 0, which is the only group.
     */
    open fun isSingleChild(): Boolean = getChildrenCount(0) <= 1

    fun bindHeaderText(binding: QuanoRoAcceptTodoGroupItemBinding) {
        getHeaderText()?.let {
            binding.apply {
                labelText.visibility = View.VISIBLE
                labelText.text = it
            }
        } ?: run {
            binding.labelText.visibility = View.GONE
        }
    }
}
