package com.gardevik.homemodule.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.SchemeRouter
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.MatchDemandDialogAdapter

class MatchDemandDialog() : DialogFragment(), ViewLookup by CachedViewLookup() {

    companion object {

        fun newInstance(confirmUrl: String?, needList: ArrayList<String>?): MatchDemandDialog {
            return MatchDemandDialog().apply {
                arguments = Bundle().apply {
                    putString("confirmUrl", confirmUrl)
                    putStringArrayList("needList", needList)
                }
            }
        }
    }

    /**
     * 确定按钮
     */
    private var confirmText: TextView? = null

    /**
     * 描述文案
     */
    private var descText: TextView? = null

    /**
     * 更多按钮
     */
    private var moreText: TextView? = null

    /**
     * 房源需求列表
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 确定按钮url
     */
    private var confirmUrl: String? = null

    /**
     * 房源需求列表
     */
    private var needList: ArrayList<String>? = null

    private var dismissListener: DismissListener? = null

    /**
     * The adapter is created on first use and then reused.
     */
    private val adapterLazy = lazy { MatchDemandDialogAdapter() }

    interface DismissListener {
        fun onDismiss()
    }

    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog cannot be closed by back or by an outside touch, so the confirm button is the
        // way out.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_match_demand)
        // Arguments are read here rather than in onViewCreated because the whole layout is built
        // on the dialog itself.
        confirmUrl = arguments?.getString("confirmUrl")
        needList = arguments?.getStringArrayList("needList")
        confirmText = dialog.findViewById(R.id.tvConfirm)
        descText = dialog.findViewById(R.id.tvDesc)
        moreText = dialog.findViewById(R.id.tvMore)
        recyclerView = dialog.findViewById(R.id.rvDemand)
        initView()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, then adds the
     * fragment with commit. Any exception, including a missing field, is only printed and the
     * dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.set(this, false)
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.set(this, true)
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = getAdapter()
        confirmText?.setOnClickListener {
            // The link opens only when there is at least one demand and a non-empty URL; the
            // dialog closes either way.
            if (!needList.isNullOrEmpty() && needList!!.size > 0) {
                if (!confirmUrl.isNullOrEmpty()) {
                    SchemeRouter.getInstance().openUrl(activity, confirmUrl)
                }
            }
            dismiss()
        }
        // The more button is shown only when there are at least two demands.
        if (needList != null && needList!!.size > 1) {
            moreText?.visibility = View.VISIBLE
        }
        // With a null list the count prints as the literal text null.
        descText?.text = "有${needList?.size}位租客的需求与你的房源十分匹配，快把您的房子发给他吧"
        getAdapter().setNewData(needList)
    }

    private fun getAdapter(): MatchDemandDialogAdapter {
        return adapterLazy.value
    }
}
