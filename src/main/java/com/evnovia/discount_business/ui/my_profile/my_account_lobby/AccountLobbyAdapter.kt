/*
 * Drives a four-row RecyclerView for an account screen: row 0 shows contact details, row 1 the
 * signature and SMS alert toggles, row 2 two website action buttons, and row 3 a details card. The
 * adapter keeps display state in private fields. Each public setter or show/hide method changes a
 * field and then calls notifyItemChanged for the row that reads it, so RecyclerView rebinds that
 * row from the new values. Each inner ViewHolder's bind reads those fields, fills its binding and
 * wires taps and switch changes to AccountLobbyListener, wrapping taps in ClickTracer enter/exit
 * calls.
 */
package com.evnovia.discount_business.ui.my_profile.my_account_lobby

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoreSettingsBinding
import app.databinding.PersonalDetailsBinding
import app.databinding.TransactionManagementBinding
import app.databinding.WebsiteActionsBinding
import app.format.FormatUtils
import tracing.ClickTracer
import com.ideomobile.DiscountBusiness.R

/**
 * The context is used both to inflate rows and to look up every label and content description; the
 * listener receives every user action raised by the rows.
 */
class AccountLobbyAdapter(
    private val context: Context,
    private val listener: AccountLobbyListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only hideSignature clears this, and nothing in the adapter sets it back to true, so once
     * hidden the signature panel stays hidden for this adapter's life.
     */
    private var showSignature = true
    private var signatureUnavailable = false
    /**
     * Like showSignature, this starts true and is only ever cleared, by hideSmsAlert.
     */
    private var showSmsAlert = true
    private var smsAlertSelected = false
    /**
     * Starts false, so row 1 is bound as a gone card until showNotifications() is called.
     */
    private var showNotifications = false
    /**
     * Read by ContactInfoViewHolder on every bind of row 0; setEmail and setPhone replace these
     * values and trigger that rebind.
     */
    private var email = ""
    private var phone = ""

    /**
     * The two *Changed callbacks receive the switch's new checked state; the other callbacks
     * report plain taps.
     */
    interface AccountLobbyListener {
        fun onDetailsClick()
        fun onEmailEditClick()
        fun onCancelWebsiteClick()
        fun onSignatureClick()
        fun onSignatureAvailabilityChanged(signatureAvailable: Boolean)
        fun onSmsAlertClick()
        fun onSmsAlertChanged(smsAlert: Boolean)
    }

    /**
     * The row count is fixed, so adding or reordering rows means changing this, onCreateViewHolder
     * and onBindViewHolder together.
     */
    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Using the position as the view type gives each row its own type and holder pool, so a holder
     * is only ever rebound to the row it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The view type equals the position, so position 2 creates a CloseAccountViewHolder from
     * WebsiteActionsBinding; any type of 3 or more falls to the else branch and builds a
     * DetailsViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when(viewType) {
            0 -> ContactInfoViewHolder(PersonalDetailsBinding.inflate(inflater, parent, false))
            1 -> NotificationViewHolder(TransactionManagementBinding.inflate(inflater, parent, false))
            2 -> CloseAccountViewHolder(WebsiteActionsBinding.inflate(inflater, parent, false))
            else -> DetailsViewHolder(MoreSettingsBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts hold only because the view type equals the position; a position outside 0..3
     * matches no branch and binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(position) {
            0 -> (holder as ContactInfoViewHolder).bind(position)
            1 -> (holder as NotificationViewHolder).bind(position)
            2 ->(holder as CloseAccountViewHolder).bind(position)
            3 -> (holder as DetailsViewHolder).bind(position)
        }
    }

    /**
     * Each mutator below changes one field and then notifies only the row that reads it: email and
     * phone belong to row 0, and the signature, SMS and notification flags belong to row 1.
     */
    fun hideSignature() {
        showSignature = false
        notifyItemChanged(1)
    }

    fun hideNotifications() {
        showNotifications = false
        notifyItemChanged(1)
    }

    fun hideSmsAlert() {
        showSmsAlert = false
        notifyItemChanged(1)
    }

    fun setEmail(email: String) {
        this.email = email
        notifyItemChanged(0)
    }

    /**
     * True means the signature switch is bound unchecked; false, the default, binds it checked.
     */
    fun setSignatureUnavailable(signatureUnavailable: Boolean) {
        this.signatureUnavailable = signatureUnavailable
        notifyItemChanged(1)
    }

    fun setPhone(phone: String) {
        this.phone = phone
        notifyItemChanged(0)
    }

    fun setSmsAlertSelected(smsAlertSelected: Boolean) {
        this.smsAlertSelected = smsAlertSelected
        notifyItemChanged(1)
    }

    fun showNotifications() {
        showNotifications = true
        notifyItemChanged(1)
    }

    /**
     * The details card has no data of its own; bind only attaches a tap handler, replacing any
     * earlier one on the same view.
     */
    inner class DetailsViewHolder(private val binding: MoreSettingsBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.shadowLayout.setOnClickListener { trackDetailsClick() }
        }

        /**
         * ClickTracer.onClickEnter and onClickExit wrap the listener call in try/finally so onClickExit always runs even
         * if the listener throws; every click handler here follows this pattern.
         */
        private fun trackDetailsClick() {
            ClickTracer.onClickEnter(binding.shadowLayout)
            try {
                onDetailsClick()
            }
            finally {
                ClickTracer.onClickExit()
            }
        }

        private fun onDetailsClick() {
            listener.onDetailsClick()
        }
    }

    inner class CloseAccountViewHolder(private val binding: WebsiteActionsBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.secondActions.labelText.text = context.resources.getString(R.string.cancel_wesite)
            // The accessibility description joins two strings with a space, giving the details_for
            // text followed by the button's own label.
            binding.secondActions.actionButton.contentDescription = context.resources.getString(R.string.details_for) + " " + context.resources.getString(R.string.cancel_wesite)
            binding.secondActions.actionButton.setOnClickListener {
                trackCancelWebsiteClick()
            }

            binding.firstActions.labelText.text = context.resources.getString(R.string.close_account)
            binding.firstActions.actionButton.contentDescription = context.resources.getString(R.string.details_for) + " " + context.resources.getString(R.string.close_account)
            binding.firstActions.actionButton.setOnClickListener {
                trackCloseAccountClick()
            }
        }

        private fun trackCancelWebsiteClick() {
            ClickTracer.onClickEnter(binding.secondActions.actionButton)
            try {
                onCancelWebsiteClick()
            }
            finally {
                ClickTracer.onClickExit()
            }
        }

        private fun onCancelWebsiteClick() {
            listener.onCancelWebsiteClick()
        }

        private fun trackCloseAccountClick() {
            ClickTracer.onClickEnter(binding.firstActions.actionButton)
            try {
                onCloseAccountClick()
            }
            finally {
                ClickTracer.onClickExit()
            }
        }

        private fun onCloseAccountClick() {
            listener.onDetailsClick()
        }
    }

    inner class NotificationViewHolder(private val binding: TransactionManagementBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The card (the shadow container) is hidden for a user outside a work-flow company and
            // shown again when the notifications are.
            if(showNotifications) {
                bindNotifications()
            }
            else {
                binding.shadowContainer.visibility = View.GONE
            }
        }

        /**
         * The card is made visible first so that a rebind can reverse an earlier GONE. If both
         * panels are switched off, it is hidden again at the end; for example, showNotifications
         * true with showSignature and showSmsAlert false still yields a gone card.
         */
        private fun bindNotifications() {
            binding.shadowContainer.visibility = View.VISIBLE
            bindSignature()
            bindSmsAlert()
            if(!showSmsAlert && !showSignature) {
                binding.shadowContainer.visibility = View.GONE
            }
        }

        /**
         * When the alert is hidden only the right panel is collapsed, and this branch never
         * restores its visibility.
         */
        private fun bindSmsAlert() {
            if(showSmsAlert) {
                binding.rightPanel.valueText.text = context.resources.getString(R.string.sms_alert)
                binding.rightPanel.titleText.text = context.resources.getString(R.string.sms_alert_title)
                binding.rightPanel.iconImage.setImageResource(R.drawable.profile_sms_alert_icon)
                binding.rightPanel.dividerView.visibility = View.INVISIBLE
                binding.rightPanel.logoImage.contentDescription = context.resources.getString(R.string.sms_alert_info)
                binding.rightPanel.logoImage.setOnClickListener { trackSmsAlertClick() }
                bindSmsSwitch()
            }
            else {
                binding.rightPanel.root.visibility = View.GONE
            }
        }

        private fun trackSmsAlertClick() {
            ClickTracer.onClickEnter(binding.rightPanel.logoImage)
            try {
                onSmsAlertClick()
            }
            finally {
                ClickTracer.onClickExit()
            }
        }

        private fun onSmsAlertClick() {
            listener.onSmsAlertClick()
        }

        /**
         * Mirrors bindSmsAlert for the left panel: it fills icon, texts and the info-icon tap, or
         * collapses the panel with GONE.
         */
        private fun bindSignature() {
            if(showSignature) {
                binding.leftPanel.iconImage.setImageResource(R.drawable.profile_signature_icon)
                binding.leftPanel.valueText.text = context.resources.getString(R.string.signatue_availabillity)
                binding.leftPanel.titleText.text = context.resources.getString(R.string.signatue_availabillity_title)
                binding.leftPanel.logoImage.setOnClickListener { trackSignatureClick() }
                binding.leftPanel.logoImage.contentDescription = context.resources.getString(R.string.signatue_availabillity_info)
                bindSignatureSwitch()
            }
            else {
                binding.leftPanel.root.visibility = View.GONE
            }
        }

        private fun trackSignatureClick() {
            ClickTracer.onClickEnter(binding.leftPanel.logoImage)
            try {
                onSignatureClick()
            }
            finally {
                ClickTracer.onClickExit()
            }
        }

        private fun onSignatureClick() {
            listener.onSignatureClick()
        }

        /**
         * Sets the switch to the adapter's smsAlertSelected value and a matching spoken
         * description.
         */
        private fun bindSmsSwitch() {

            // Setting isChecked on a CompoundButton fires its OnCheckedChangeListener. Detaching
            // it first stops a rebind from reporting the bound value back to the listener as if
            // the user had toggled it.
            binding.rightPanel.toggleSwitch.setOnCheckedChangeListener(null)
            if(smsAlertSelected) {
                binding.rightPanel.toggleSwitch.isChecked = true
                binding.rightPanel.toggleSwitch.contentDescription = binding.rightPanel.toggleSwitch.context.resources.getString(R.string.sms_alert_selected)
            }
            else {
                binding.rightPanel.toggleSwitch.isChecked = false
                binding.rightPanel.toggleSwitch.contentDescription = binding.rightPanel.toggleSwitch.context.resources.getString(R.string.sms_alert_not_selected)
            }
            // The listener is attached only after the state is set, so only later user toggles
            // reach onSmsAlertChanged.
            binding.rightPanel.toggleSwitch.setOnCheckedChangeListener{ buttonView, isChecked ->
                onSmsSwitchChanged(buttonView, isChecked)
            }
        }

        private fun onSmsSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            listener.onSmsAlertChanged(isChecked)
        }

        /**
         * Works like bindSmsSwitch, but with inverted input: signatureUnavailable true binds the
         * switch unchecked.
         */
        private fun bindSignatureSwitch() {

            binding.leftPanel.toggleSwitch.setOnCheckedChangeListener(null)
            if(signatureUnavailable) {
                binding.leftPanel.toggleSwitch.isChecked = false
                binding.leftPanel.toggleSwitch.contentDescription = binding.leftPanel.toggleSwitch.context.resources.getString(R.string.signatue_availabillity_not_selected)
            }
            else {
                binding.leftPanel.toggleSwitch.isChecked = true
                binding.leftPanel.toggleSwitch.contentDescription = binding.leftPanel.toggleSwitch.context.resources.getString(R.string.signatue_availabillity_selected)
            }
            binding.leftPanel.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onSignatureSwitchChanged(buttonView, isChecked)
            }
        }

        /**
         * The checked state is passed as availability, so checked means the signature is
         * available, the inverse of the signatureUnavailable field.
         */
        private fun onSignatureSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            listener.onSignatureAvailabilityChanged(isChecked)
        }

    }

    inner class ContactInfoViewHolder(private val binding: PersonalDetailsBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Each call fills one of the three detail rows: phone goes to thirdDetail, email to
         * firstDetail and password to secondDetail.
         */
        fun bind(position: Int) {
            bindMobilePhone()
            bindEmail()
            bindPassword()
        }

        private fun bindMobilePhone() {
            binding.thirdDetail.binding.firstText.text = context.resources.getString(R.string.mobile_phone)
            binding.thirdDetail.binding.secondIcon.setImageResource(R.drawable.profile_mobile_phone_icon)
            // contains matches "-1" anywhere in the string. A phone with text that contains it
            // hides the value; a phone without it shows the value, even when
            // FormatUtils.hasText(phone) is false. The last branch is reached only when the phone
            // contains "-1" but hasText is false.
            if(FormatUtils.hasText(phone) && phone.contains("-1")) {
                hideMobileDash()
            }
            else if (!phone.contains("-1")) {
                bindMobileValue()
            }
            else {
                hideMobileUnset()
            }
            // The phone row never shows its edit icon, whichever branch ran above.
            binding.thirdDetail.binding.firstIcon.isVisible = false
        }

        private fun bindEmail() {
            binding.firstDetail.binding.firstText.text = context.resources.getString(R.string.email)
            binding.firstDetail.binding.secondIcon.setImageResource(R.drawable.profile_email_icon)
            // Three outcomes: text containing "-1" shows the no-mail text with the edit icon
            // hidden; other text shows the address with the edit icon; if
            // FormatUtils.hasText(email) is false, the no-mail text shows with the edit icon still
            // available.
            if(FormatUtils.hasText(email) && email.contains("-1")) {
                bindNoEmailHidden()
            }
            else if(FormatUtils.hasText(email) && !email.contains("-1")) {
                bindEmailAddress()
            }
            else {
                bindNoEmail()
            }
        }

        private fun bindPassword() {
            // The password row shows a fixed masked string resource, never a real value, and its
            // edit icon is the only tap target.
            binding.secondDetail.binding.secondText.text = context.resources.getString(R.string.password_14_stars)
            binding.secondDetail.binding.firstText.text = context.resources.getString(R.string.password)
            binding.secondDetail.binding.dividerView.visibility = View.INVISIBLE
            binding.secondDetail.binding.secondIcon.setImageResource(R.drawable.profile_password_icon)
            binding.secondDetail.binding.firstIcon.contentDescription = context.resources.getString(R.string.password_edit)
            binding.secondDetail.binding.firstIcon.setOnClickListener {
                trackPasswordEditClick()
            }
        }

        private fun trackPasswordEditClick() {
            ClickTracer.onClickEnter(binding.secondDetail.binding.firstIcon)
            try {
                onPasswordEditClick()
            }
            finally {
                ClickTracer.onClickExit()
            }
        }

        private fun onPasswordEditClick() {
            listener.onDetailsClick()
        }

        private fun bindEmailAddress() {
            binding.firstDetail.binding.secondText.text = email
            // The label is turned back on here because bindNoEmail or bindNoEmailHidden may have
            // made it invisible on an earlier bind of the same views.
            binding.firstDetail.binding.firstText.isVisible = true
            bindEmailEdit()
        }

        private fun bindNoEmailHidden() {
            // INVISIBLE rather than GONE keeps the icon's and label's space, so the row layout
            // does not shift. No click listener is set in this branch.
            binding.firstDetail.binding.firstIcon.visibility = View.INVISIBLE
            binding.firstDetail.binding.firstText.visibility = View.INVISIBLE
            binding.firstDetail.binding.secondText.text = context.getString(R.string.no_mail_new)
        }

        private fun bindNoEmail() {
            binding.firstDetail.binding.secondText.text = context.resources.getString(R.string.no_mail_new)
            binding.firstDetail.binding.firstText.visibility = View.INVISIBLE
            bindEmailEdit()
        }

        /**
         * Visibility is restored explicitly because bindNoEmailHidden may have left the icon
         * invisible on an earlier bind of this same holder.
         */
        private fun bindEmailEdit() {
            binding.firstDetail.binding.secondText.visibility = View.VISIBLE
            binding.firstDetail.binding.firstIcon.visibility = View.VISIBLE
            binding.firstDetail.binding.firstIcon.contentDescription =  context.getString(R.string.mail_new_edit)
            binding.firstDetail.binding.firstIcon.setOnClickListener {
                trackEmailEditClick()
            }
        }

        private fun trackEmailEditClick() {
            ClickTracer.onClickEnter(binding.firstDetail.binding.firstIcon)
            try {
                onEmailEditClick()
            }
            finally {
                ClickTracer.onClickExit()
            }
        }

        private fun onEmailEditClick() {
            listener.onEmailEditClick()
        }

        /**
         * This and hideMobileDash have identical bodies; both collapse the value text with GONE,
         * so the row keeps only its label and icon.
         */
        private fun hideMobileUnset() {
            binding.thirdDetail.binding.secondText.visibility = View.GONE
        }

        private fun hideMobileDash() {
            binding.thirdDetail.binding.secondText.visibility = View.GONE
        }

        private fun bindMobileValue() {
            binding.thirdDetail.binding.secondText.text = phone
            // The value text is made visible again because an earlier bind through either hide
            // method may have set it to GONE.
            binding.thirdDetail.binding.secondText.visibility = View.VISIBLE
        }
    }
}
