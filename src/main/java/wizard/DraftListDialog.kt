/*
 * Bottom sheet that lists drafts passed in through its arguments and reports the user's choice or
 * dismissal to a DraftListDialogCallback. newInstance stores the data under "DATA" and the
 * empty-row title under "empty_title_rep". onViewCreated then wires the close button, sets up the
 * list and loads those arguments, showing either the list or the empty layout. The callback is a
 * plain field set through setCallback, so it must be set before the sheet is shown in order to
 * receive events.
 */
package wizard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData.DraftViewFileBean.DraftInfoListBean
import app.databinding.DraftsBottomSheetBinding
import recycler.RecyclerSnapHelper

class DraftListDialog : BottomSheetDialogFragment() {
    private var listener: DraftListDialogCallback? = null
    /**
     * Assigned in onCreateView. Every private helper reads it, so they may run only after the view
     * exists.
     */
    private lateinit var binding: DraftsBottomSheetBinding

    private fun showDrafts(drafts: ArrayList<DraftInfoListBean>) {
        binding.recyclerView.adapter = DraftListAdapter(
            context, AdapterSelectionListener(), drafts,
            arguments?.getString("empty_title_rep")
        )
    }

    private fun bindData(data: DraftViewFileData) {
        val drafts: ArrayList<DraftInfoListBean> = data.drafts
        // An empty list and missing data both lead to the same empty layout.
        if (drafts.isEmpty()) {
            showEmptyState()
        } else {
            showDrafts(drafts)
        }
    }

    private fun loadArguments() {
        val data: DraftViewFileData? = arguments?.getParcelable<DraftViewFileData>("DATA")
        if (data == null) {
            showEmptyState()
        } else {
            bindData(data)
        }
    }

    private fun setupList() {
        binding.recyclerView
            .addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        RecyclerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    /**
     * The close button reports onDismissed itself, because dismiss() does not go through onCancel.
     */
    private fun onCloseClicked() {
        listener?.onDismissed()
        dismiss()
    }

    private fun showEmptyState() {
        // INVISIBLE hides the list but keeps its space in the layout while the empty content is
        // shown.
        binding.recyclerView.visibility = View.INVISIBLE
        binding.contentLayout.visibility = View.VISIBLE
    }

    fun setCallback(listener: DraftListDialogCallback) {
        this.listener = listener
    }

    fun showIn(manager: FragmentManager) {
        show(manager, "")
    }

    /**
     * A back press or a tap outside the sheet cancels it, which reports onDismissed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DraftsBottomSheetBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageOne.setOnClickListener(View.OnClickListener { v -> onCloseClicked() })
        setupList()
        loadArguments()
    }

    interface DraftListDialogCallback {
        fun onDraftSelected(draft: DraftInfoListBean?)
        fun onDismissed()
    }

    inner class AdapterSelectionListener : DraftListAdapter.OnDraftClickListener {
        /**
         * A selection reports only onDraftSelected. The following dismiss() does not trigger
         * onCancel, so onDismissed is not called.
         */
        override fun onDraftClick(draft: DraftInfoListBean) {
            listener?.onDraftSelected(draft)
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: DraftViewFileData?, emptyTitle: String?): DraftListDialog {
            val dialog = DraftListDialog()
            val b = Bundle()
            b.putParcelable("DATA", data)
            b.putString("empty_title_rep", emptyTitle)
            dialog.arguments = b
            return dialog
        }
    }
}
