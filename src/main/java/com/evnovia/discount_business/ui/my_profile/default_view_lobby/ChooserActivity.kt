/*
 * Shows a list of parcelable items taken from the launching intent and returns the tapped one as
 * the result. onCreate reads the items, company name and preselected account from intent extras
 * and binds them to a ChoosableItemAdapter with this activity as the listener. It sets a cancel
 * result first, so any close other than a tap reports RESULT_CANCELED. A global layout listener
 * sizes the list to its row height. Taps on the backdrop, back, and a DSI code request all close
 * the screen without changing the result.
 */
package com.evnovia.discount_business.ui.my_profile.default_view_lobby

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnovia.discount_business.ui.BaseActivity
import app.databinding.MyProfileChooserBinding
import kotlin.math.min
import recycler.RecyclerSnapHelper

class ChooserActivity : BaseActivity(), ChoosableItemAdapter.ItemChosenListener {
    private var items: ArrayList<DefaultViewChoosableItem>? = null
    private lateinit var chooserBinding: MyProfileChooserBinding
    lateinit var adapter: ChoosableItemAdapter

    companion object {
        private val itemsKey = "ItemsToChooseFrom"
        private val companyNameKey = "campany_name"
        private val defaultAccountKey = "defuolt_account"
        private val chosenItemKey = "ChosenItem"
        /**
         * Lets callers read the chosen item from the result intent under the same key that
         * onItemChosen writes.
         */
        val chosenItemKey_: String
            get() = chosenItemKey
    }

    private fun setCompanyName(companyName: String?) {
        val textView = chooserBinding.titleText
        // A null or empty name hides the title instead of showing a blank line.
        if (companyName.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.text = companyName
        }
    }

    override fun onBackPressed() {
        closeScreen()
    }

    /** The chooser closes as a cancel, back to the profile screen under it. */
    override fun onDsiCodeRequested() {
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        chooserBinding = MyProfileChooserBinding.inflate(layoutInflater)
        setContentView(chooserBinding.root)
        items = intent.getParcelableArrayListExtra(itemsKey)
        val companyName = intent.getStringExtra(companyNameKey)
        val defaultAccount = intent.getStringExtra(defaultAccountKey)

        setCompanyName(companyName)

        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        chooserBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        RecyclerSnapHelper().attachToRecyclerView(chooserBinding.recyclerView)

        // With no items extra, onCreate stops here: there is no adapter, no cancel result, no
        // layout sizing and no backdrop click.
        val boundItems = items ?: return

        adapter = ChoosableItemAdapter(this, boundItems, defaultAccount, this)
        chooserBinding.recyclerView.adapter = adapter
        chooserBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        setResult(Activity.RESULT_CANCELED)
        chooserBinding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener())

        chooserBinding.rootLayout.setOnClickListener { closeScreen() }
    }

    fun closeScreen() {
        finish()
        overridePendingTransition(-1, -1)
    }

    override fun onItemChosen(item: DefaultViewChoosableItem?) {
        if (item != null) {
            val intent = Intent()
            // The item can go in as an extra because DefaultViewChoosableItem is Parcelable.
            intent.putExtra(chosenItemKey, item)
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED)
        }
        closeScreen()
    }

    inner class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            chooserBinding.let { b ->
                val view = b.recyclerView.getChildAt(0)

                // Fits the list height to at most 8 rows
                val rowHeight = view?.height ?: 0
                val frameHeight = b.frameLayout.height
                val rowCount = min(8, items?.size ?: 0)
                // For example, rows of 120 px, 20 items and a 200 px frame give 120 × 8 + 200 =
                // 1160 px; before the first row is laid out, the height is only the frame's.
                val listHeight = rowHeight * rowCount + frameHeight

                // The listener stays registered, so this runs on every layout pass and follows
                // later changes in row height.
                b.recyclerView.layoutParams.height = listHeight
                b.contentLayout.layoutParams.height = listHeight
            }
        }
    }
}
