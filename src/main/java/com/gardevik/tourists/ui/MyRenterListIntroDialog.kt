package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.BaseDialog
import kotlinx.android.synthetic.main.dialog_my_renter_list_intro.*

@StabilityInferred(parameters = 0)
class MyRenterListIntroDialog : BaseDialog(), View.OnClickListener {
    private val adapter : IntroAdapter = IntroAdapter()
    private var intro : MyRenterListIntroResp? = null
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A restored state takes priority over the creation arguments; if both are missing the
        // list stays empty.
        intro = bundle?.getParcelable("data") ?: arguments?.getParcelable("data")

        // Tapping anywhere on the root view closes the dialog, not only the button.
        view.setOnClickListener { dismiss() }
        rvInfo.adapter = adapter

        adapter.setNewData(intro?.list)
        tvKnow.setOnClickListener(this)
    }

    class IntroAdapter : BaseQuickAdapter<MyRenterListIntroResp.Content, BaseViewHolder>(R.layout.item_my_renter_list_intro) {

        override fun convert(helper: BaseViewHolder, item: MyRenterListIntroResp.Content) {
            helper.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvTips, item.tip)
                .setText(R.id.tvContent, item.content)
                .setGone(R.id.tvTitle, !item.title.isNullOrEmpty())
                .setGone(R.id.tvTips, !item.tip.isNullOrEmpty())
                .setGone(R.id.tvContent, !item.content.isNullOrEmpty())
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvKnow) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_my_renter_list_intro, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved so the content survives recreation without needing the arguments again.
        outState.putParcelable("data", intro)
    }

    companion object {
        /**
         * The intro goes into the arguments so the dialog can be rebuilt by the system after
         * recreation.
         */
        fun newInstance(intro: MyRenterListIntroResp): MyRenterListIntroDialog {
            val args = Bundle()
            args.putParcelable("data", intro)
            val fragment = MyRenterListIntroDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
