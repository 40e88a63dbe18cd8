package com.gardevik.topic.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gardevik.topic.R

/**
 * Bottom sheet for choosing what kind of post to publish. The choice is passed to the listener as
 * a string type code.
 */
class PublishCheckDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var listener: PublishTypeListener? = null

    /**
     * The type is one of "1", "2" or "3", as sent by the buttons in onClick.
     */
    interface PublishTypeListener {
        fun onTypeSelected(type: String)
    }

    fun setListener(listener: PublishTypeListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A colour value of 0 is fully transparent, so the layout's own shaped background shows
        // through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(R.layout.dialog_publish_check, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.tvPublishNew).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvPublishQZ).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvPublishZZ).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvClose).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The publish buttons do not call dismiss() here. The listener decides whether the
            // sheet closes. With no listener set, these taps do nothing, and only tvClose still
            // closes the sheet.
            R.id.tvPublishNew -> {
                listener?.onTypeSelected("1")
            }

            R.id.tvPublishQZ -> {
                listener?.onTypeSelected("2")
            }

            R.id.tvPublishZZ -> {
                listener?.onTypeSelected("3")
            }

            R.id.tvClose -> {
                dismiss()
            }
        }
    }
}
