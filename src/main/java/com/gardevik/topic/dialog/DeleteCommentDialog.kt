package com.gardevik.topic.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gardevik.topic.R

/**
 * Bottom sheet that asks before a comment is deleted. The listener is a plain field and is not
 * restored if the fragment is recreated. In that case confirming only dismisses the sheet.
 */
class DeleteCommentDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var listener: DeleteConfirmListener? = null

    interface DeleteConfirmListener {
        fun onConfirm()
    }

    fun setListener(listener: DeleteConfirmListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A colour value of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(R.layout.dialog_delete_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvClose).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvConfirm -> {
                // The callback runs before dismiss(). With no listener set, confirming only closes
                // the sheet.
                listener?.onConfirm()
                dismiss()
            }

            R.id.tvClose -> {
                dismiss()
            }
        }
    }
}
