/*
 * Shows a business card for the user passed to the constructor: avatar, name, score, visit count,
 * evaluation count and three tag chips. The cancel and confirm buttons each post a
 * BusinessCardClickEvent (false or true) on the default EventBus and then dismiss. Callers
 * therefore learn the choice through an event subscriber, not through a return value. The card is
 * filled in onViewCreated, after onCreateView has set binding.
 */
package com.gardevik.homemodule.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.gardevik.base.component.BaseDialogFragment
import com.gardevik.base.entity.HouseLabel
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseMediaListResp
import binding.DialogBusinessCardBinding
import app.density.DisplayUnits
import event.BusinessCardClickEvent
import org.greenrobot.eventbus.EventBus
import app.util2.ImageLoader
import app.util2.HouseLabelViewFactory
import app.util2.WeChatShare
import kotlin.math.roundToInt

/**
 * A null user is allowed, because bindUserInfo reads every field through safe calls.
 */
class BusinessCardDialog(data:HouseMediaListResp.CgfUserInfo? = null) : BaseDialogFragment() {
    lateinit var binding: DialogBusinessCardBinding
    val userInfo=data
    private val tagAdapter = TagInfoAdapter()
    val bgColor = "#ffe8c6"
    var textColor: String = "#ad803f"
    /**
     * The dialog window is themed with R.style.alertViewStyle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), R.style.alertViewStyle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated without attaching it, because the fragment attaches the view it
        // returns.
        binding = DialogBusinessCardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.tvCancel.setOnClickListener {
            EventBus.getDefault().post(BusinessCardClickEvent(false))
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {

            EventBus.getDefault().post(BusinessCardClickEvent(true))
            dismiss()
        }
        // This runs only here, once binding is set and the fragment has a context for
        // requireContext.
        bindUserInfo(userInfo)


    }
    /**
     * 绑定用户结构
     */
    fun bindUserInfo(info: HouseMediaListResp.CgfUserInfo?) {
        ImageLoader.loadUrl(requireContext(), info?.head_portrait, binding.ivAvatar)
        binding.tvName.text = info?.real_name
        binding.tvScore.text = String.format("评分%s", info?.eval_score)
        binding.tvVisitCount.text = String.format("带看次数%s次", info?.demand_cnt)
        binding.tvEvalCount.text = String.format("%s次评价", info?.eval_cnt)
        binding.flTags.visibility = View.VISIBLE
        // Three labels are built in this order: position, self_desc and work_years. All three
        // share the same background and text colours.
        val list=ArrayList<HouseLabel>()
        list.add(HouseLabel().apply {
            text=info?.position
            bg_color=bgColor
            text_color=textColor
        })
        list.add(HouseLabel().apply {
            text=info?.self_desc
            bg_color=bgColor
            text_color=textColor
        })
        list.add(HouseLabel().apply {
            text=info?.work_years
            bg_color=bgColor
            text_color=textColor
        })
        // Labels are appended to flTags without clearing it first, so each call adds three more
        // views.
        list.forEach {
            // The cast requires the factory's view to carry MarginLayoutParams already. The bottom
            // margin is 5 dp rounded to pixels, so at a density of 3 it is 15 px.
            binding.flTags.addView(HouseLabelViewFactory.createLabelView(requireContext(),it).apply {  (this.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin=DisplayUnits.dpToPx(5).roundToInt()})
        }
    }

    /**
     * url becomes the page path of the mini program request, and the launch goes through
     * WeChatShare.
     */
    fun openMiniProgram(url: String) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_placeholder" // 填小程序原始id
        req.path = url//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
        WeChatShare.launchMiniProgram(requireContext(), req)
    }

    /**
     * Binds a property tag: item.text goes into tv_name, and tv_orientation turns red when isRed
     * is set and dark grey otherwise.
     */
    class TagInfoAdapter :
        BaseQuickAdapter<HouseDetailBean.PropertysBean, BaseViewHolder>(R.layout.item_home_tag) {
        override fun convert(helper: BaseViewHolder, item: HouseDetailBean.PropertysBean) {
            helper.setText(R.id.tv_name, item.text)
            item.run {
                if (isRed) {
                    helper.setTextColor(
                        R.id.tv_orientation,
                        Color.parseColor("#FF3E33")
                    )
                } else {
                    helper.setTextColor(
                        R.id.tv_orientation,
                        Color.parseColor("#333333")
                    )
                }
            }
        }
    }
}
