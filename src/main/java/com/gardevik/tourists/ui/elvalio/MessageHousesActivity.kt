package com.gardevik.tourists.ui.elvalio

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.widget.LabelsRow
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HouseResBean
import app.ui.binding.MessageHousesBinding
import app.navigation.Router
import app.tourists.api.TouristsService
import app.util2.ImageLoader
import app.util2.StringUtil
import app.util2.awaitCommonResp
import app.density.DisplayUnits.dpToPx
import image.applyRoundOutline
import kotlinx.coroutines.launch
import network.api.ApiConfig

/**
 * 查看发送的房源列表页面
 */
class MessageHousesActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: MessageHousesBinding

    // 发送ID
    private var sendId: String? = null
    private val adapter = HouseAdapter()

    /**
     * 控件点击
     */
    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageHousesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A restored state takes priority over the launch intent, so a recreated activity reads
        // the id that onSaveInstanceState wrote under "send_id".
        val args = savedInstanceState ?: intent.extras
        sendId = args?.getString("send_id")
        if (sendId.isNullOrEmpty()) {
            // 兼容 sendId 参数名
            sendId = args?.getString("sendId")
        }

        // The retry action of the data helper calls loadHouses again with the same sendId.
        dataHelper.bindTargetView(binding.rvHouses) {
            loadHouses()
        }
        binding.rvHouses.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ll_container -> {
                    val bundle = Bundle()
                    bundle.putString("house_id", item.house_id)
                    bundle.putString("entrance", "29")
                    Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
                }
            }
        }

        loadHouses()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under "send_id", so on restore the first lookup in onCreate finds it without the
        // "sendId" fallback.
        outState.putString("send_id", sendId)
    }

    private fun loadHouses() {
        lifecycleScope.launch {
            dataHelper.showLoading()
            // If sendId is still null the coroutine ends here, after showLoading, so the loading
            // state stays shown and no request is sent.
            val call =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchShowSendHouse(
                    mapOf(
                        "send_id" to (sendId ?: return@launch),
                    )
                )
            val res = call.awaitCommonResp()
            if (res.code != 0) {
                dataHelper.showError()
                return@launch
            }
            dataHelper.showContent()
            // A successful response with no list is shown as an empty list, not as an error.
            val list = res.result?.list ?: ArrayList()
            adapter.setNewData(list)
        }
    }

    inner class HouseAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_message_houses) {

        override fun convert(holder: BaseViewHolder, house: HouseResBean) {
            val houseImage = holder.getView<ImageView>(R.id.iv_house_image)
            // 图片未变化时不重复加载
            if (houseImage.tag != house.house_main_image) {
                ImageLoader.loadUrl(mContext, house.house_main_image, houseImage)
                houseImage.tag = house.house_main_image
            }
            // 品牌标签
            if (StringUtil.isValidUrl(house.brand_tag_img_url)) {
                holder.setVisible(R.id.iv_brand_label, true)
                ImageLoader.loadUrl(mContext, house.brand_tag_img_url, holder.getView<ImageView>(R.id.iv_brand_label))
            } else {
                holder.setVisible(R.id.iv_brand_label, false)
            }
            // The video icon is shown only when is_has_video is exactly "1"; any other value,
            // including null, hides it.
            holder.setVisible(R.id.iv_vedio, TextUtils.equals(house.is_has_video, "1"))
            holder.setText(R.id.tv_house_title, house.house_title)
            holder.setText(R.id.tv_month_rent, house.month_rent)

            // 租赁类型
            val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
            val llPerMoney = holder.getView<LinearLayout>(R.id.llPerMoney)
            if (StringUtil.hasText(house.rent_type)) {
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = house.rent_type
            } else {
                llPerMoney.visibility = View.GONE
            }

            holder.setText(R.id.tv_desc, house.house_desc)
            holder.setText(R.id.tv_location, house.house_address_desc)
            // 房屋标签
            val labelsView = holder.getView<LabelsRow>(R.id.ll_house_labels)
            labelsView.setLabels(house.house_tags)

            // Registering ll_container as a child click target is what routes taps to the item
            // child listener set in onCreate.
            holder.addOnClickListener(R.id.ll_container)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            val houseCover = holder.getView<View>(R.id.iv_house_image)
            // The rounded outline is applied once when the holder is created, not on every bind,
            // because the cover view is reused across rows.
            houseCover.applyRoundOutline(dpToPx(4))
            return holder
        }
    }
}
