package com.gardevik.tourists.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.InquiryHouseDialogAdapter
import com.gardevik.tourists.entity.InquiryHouseTipsInfo

/**
 * Non-cancelable bottom sheet listing tips from the "info" argument; it closes only through the
 * close button.
 */
class InquiryHouseDialog : BottomSheetDialogFragment() {

    private var tipsInfo: InquiryHouseTipsInfo? = null

    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var tvClose: TextView? = null
    private var rvContent: RecyclerView? = null

    private val adapter: InquiryHouseDialogAdapter by lazy { InquiryHouseDialogAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Back press and outside taps do nothing, so the close button is the only exit.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Transparent window background so the style's rounded sheet shows; dialog may still be
        // null here, in which case nothing is set.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(R.layout.dialog_inquiry_house, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments tipsInfo stays null and initView leaves every view empty.
        arguments?.let { args ->
            tipsInfo = args.getParcelable("info")
        }
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDesc = view.findViewById(R.id.tvDesc)
        tvClose = view.findViewById(R.id.tvClose)
        rvContent = view.findViewById(R.id.rvContent)
        tvClose?.setOnClickListener { dismiss() }
        initView()
    }

    private fun initView() {
        // Without tips the close button still works but title, description and list stay blank.
        if (tipsInfo == null) return

        tvTitle?.text = tipsInfo?.title
        tvDesc?.text = tipsInfo?.desc
        rvContent?.layoutManager = LinearLayoutManager(context)
        rvContent?.adapter = adapter
        adapter.setNewData(tipsInfo?.list)
    }

    companion object {

        /**
         * Use this instead of the constructor so the info survives recreation through the
         * arguments bundle.
         */
        fun newInstance(info: InquiryHouseTipsInfo): InquiryHouseDialog {
            val dialog = InquiryHouseDialog()
            val args = Bundle()
            args.putParcelable("info", info)
            dialog.arguments = args
            return dialog
        }

    }

}
