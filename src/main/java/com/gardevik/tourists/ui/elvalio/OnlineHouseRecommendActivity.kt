package com.gardevik.tourists.ui.elvalio

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.tourists.api.TouristsService
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.widget.IconView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HouseResBean
import app.ui.binding.ActivityOnlineHouseRecommendBinding
import app.density.dp
import image.applyRoundOutline
import kotlinx.coroutines.launch
import app.navigation.Router
import network.api.ApiConfig
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.StringUtil
import app.util2.awaitCommonResp

/**
 * 线上房源推荐列表
 */
class OnlineHouseRecommendActivity: BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityOnlineHouseRecommendBinding

    private val houseAdapter = HouseAdapter()

    private var pageNumber = 1
    private var imGroupId : String? = null
    private var selectedHouseIds = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineHouseRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After process death the saved state replaces the intent; only "im_group_id" is saved, so
        // the "groupId" fallback applies only to the first launch.
        val extras = savedInstanceState ?: intent.extras
        var id = extras?.getString("im_group_id")
        // An empty "im_group_id" counts as absent and falls back to "groupId", which may itself be
        // null.
        if(id==null||id.isEmpty()){
            imGroupId = extras?.getString("groupId")
        }else{
            imGroupId = id
        }

        dataHelper
            .bindTargetView(binding.rvHouses) { loadHouses(1) }
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.btnSend.setOnClickListener(this)
        binding.btnSelectAll.setOnClickListener(this)
        binding.rvHouses.adapter = houseAdapter
        houseAdapter.setOnLoadMoreListener({ loadNextPage() }, binding.rvHouses)
        houseAdapter.setOnItemChildClickListener(this::onItemChildClick)

        // 启动首次加载
        loadHouses(1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("im_group_id",imGroupId)

    }
    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun loadNextPage() {
        loadHouses(pageNumber + 1)
    }

    private fun loadHouses(page: Int) = lifecycleScope.launch {
        // Only the first page switches the whole list into the loading, content or error state;
        // later pages use the adapter's load-more footer.
        if (page == 1)
            dataHelper.showLoading()
        val result = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchHouseList(
                mapOf(
                    "share_house_page" to "1",
                    "P" to page.toString(),
                    "S" to 20.toString()
                )
            ).awaitCommonResp()
        if (result.code == 0) {
            if (page == 1)
                dataHelper.showContent()
            // A null result is treated as an empty list, so a successful but empty first page
            // shows no rows and ends paging.
            val data = result.result
            val list = data?.list ?: ArrayList<HouseResBean>()
            if (page == 1)
                houseAdapter.setNewData(list)
            else {
                houseAdapter.addData(list)
                houseAdapter.loadMoreComplete()
            }
            // A page shorter than the page size of 20 is taken as the last one and stops further
            // load-more requests.
            if (list.size < 20)
                houseAdapter.loadMoreEnd()
            // pageNumber advances only after a successful response, so a failed page is requested
            // again with the same number on the next load-more.
            pageNumber = page
        } else {
            if (page == 1)
                dataHelper.showError()
            else
                houseAdapter.loadMoreFail()
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = houseAdapter.getItem(position) ?: return
        when(view.id){
            R.id.ll_container -> {
                val bundle = Bundle()
                bundle.putString("house_id", item.house_id)
                bundle.putString("entrance", "29")
                Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
            }
            R.id.icon_check_box -> {
                if (selectedHouseIds.contains(item.house_id)){
                    selectedHouseIds.remove(item.house_id)
                }else{
                    // A null house_id is stored as an empty string, and convert then matches it
                    // against the null id, so such rows never show as checked.
                    selectedHouseIds.add(item.house_id?:"")
                }
                // The non-null payload asks the adapter for a partial rebind of this row, so only
                // the check box state is redrawn.
                houseAdapter.notifyItemChanged(position,1)

            }
        }
    }
    private fun submit() {
        // Sending with nothing selected is stopped here with a prompt and makes no request.
        if(selectedHouseIds.isEmpty()){
            ToastUtil.showNormal("请勾选房源")
            return
        }
        lifecycleScope.launch{
            val loadingDialog = LoadingDialogs.createLoadingDialog(this@OnlineHouseRecommendActivity)
            loadingDialog.show()
            val result = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .sendHouse(
                    selectedHouseIds.joinToString(","),
                    imGroupId?:""
                ).awaitCommonResp()
            // The dialog is dismissed before the result is checked, so it closes on both success
            // and failure.
            loadingDialog.dismiss()
            if (result.code == 0) {
                ToastUtil.showNormal("操作成功！")
                finish()
            }else{
                ToastUtil.showNormal(result.msg)
            }
        }
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_send -> {
                submit()
            }
            R.id.btn_select_all ->{
                // This only adds, so pressing it again never deselects; it covers just the pages
                // loaded so far.
                houseAdapter.data.forEach {
                    selectedHouseIds.add(it.house_id?:"")
                }
                houseAdapter.notifyDataSetChanged()
            }
        }
    }

    inner class HouseAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_online_house_recommend) {
        override fun convert(holder: BaseViewHolder, house: HouseResBean) {
            holder.getView<IconView>(R.id.icon_check_box).apply {
                if (!selectedHouseIds.contains(house.house_id)) {
                    setIcon(R.string.blt_danxuan1)
                    setTint(Color.parseColor("#CCCCCC"))
                }else{
                    setIcon(R.string.blt_duihao_gouxuan)
                    setTint(Color.parseColor("#ff3333"))
                }

            }
            holder.getView<ImageView>(R.id.iv_house_image).let { imageView ->
                if (imageView.tag != house.house_main_image) {
                    ImageLoader.loadUrl(mContext, house.house_main_image, imageView)
                    imageView.tag = house.house_main_image
                }
            }
            // The brand label is hidden explicitly when there is no URL, so a recycled row does
            // not keep an earlier house's label.
            if (StringUtil.isNotEmpty(house.brand_tag_img_url)) {
                holder.setVisible(R.id.iv_brand_label, true)
                ImageLoader.loadUrl(mContext, house.brand_tag_img_url, holder.getView(R.id.iv_brand_label))
            } else
                holder.setVisible(R.id.iv_brand_label, false)
            holder.setVisible(R.id.iv_vedio, TextUtils.equals(house.is_has_video, "1"))
            holder.setText(R.id.tv_house_title, house.house_title)
            holder.setText(R.id.tv_month_rent, house.month_rent)
            val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
            val llPerMoney = holder.getView<LinearLayout>(R.id.llPerMoney)
            // The rent-type block is shown only when rent_type has text and is collapsed
            // otherwise.
            if (StringUtil.hasText(house.rent_type)) {
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = house.rent_type

            } else {
                llPerMoney.visibility = View.GONE
            }
            holder.setText(R.id.tv_desc, house.house_desc)
            holder.setText(R.id.tv_location, house.house_address_desc)
            // A null tag list is passed as empty so labels from a recycled row are cleared.
            holder.getView<LabelsRow>(R.id.ll_house_labels).setLabels(house.house_tags ?: emptyList())
            holder.addOnClickListener(R.id.icon_check_box)
                .addOnClickListener(R.id.ll_container)
        }

        /**
         * The rounded outline is applied once when the holder is created, not on every bind.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val ret = super.onCreateDefViewHolder(parent, viewType)
            // 房源图片圆角
            ret.getView<View>(R.id.iv_house_image).let { view ->
                view.applyRoundOutline(radius = 4.dp())
            }
            return ret
        }
    }
}
